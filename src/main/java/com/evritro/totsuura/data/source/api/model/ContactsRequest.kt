/*
 * Fields of a contact message with app, device, user and language details; all nullable.
 */
package com.evritro.totsuura.data.source.api.model

data class ContactsRequest(
    val name: String?,
    val mail_address: String?,
    val mail_body: String?,
    val app_version_string: String?,
    val app_build_number: Int?,
    val os_name: String?,
    val os_version: String?,
    val device_model: String?,
    val user_id: String?,
    val lang: String?
)
