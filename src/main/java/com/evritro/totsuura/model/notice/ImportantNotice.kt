/*
 * Holds one important notice's id, title and message as a serializable value.
 */
package com.evritro.totsuura.model.notice

import java.io.Serializable

data class ImportantNotice(
    val id: Long,
    val title: String,
    val message: String
) : Serializable
