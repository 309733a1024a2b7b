/*
 * Contact reply with only a status; isOk() checks it.
 */
package com.evritro.totsuura.data.source.api.model

data class ContactsResponse(
    override val status: String?
) : IResponse
