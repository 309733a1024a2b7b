/*
 * Version check reply: status plus the Android version code and name.
 */
package com.evritro.totsuura.data.source.api.model

data class GetVersionResponse(
    override val status: String?,
    val android_version_code: Int?,
    val android_version_name: String?
) : IResponse
