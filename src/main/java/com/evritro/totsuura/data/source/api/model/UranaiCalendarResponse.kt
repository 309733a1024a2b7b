/*
 * Models a status, shared through IResponse, plus a nullable list of dated text items.
 */
package com.evritro.totsuura.data.source.api.model

data class UranaiCalendarResponse(
        override val status: String?,
        val calendar: List<Item>?
) : IResponse{

    data class Item(
            val date: String?,
            val text_type: String?,
            val text: String?
    )

}
