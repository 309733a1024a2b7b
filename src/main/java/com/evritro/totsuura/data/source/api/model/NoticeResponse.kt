/*
 * Models a notice payload split into ordinary and important notices, each optionally limited by an
 * Android version range.
 */
package com.evritro.totsuura.data.source.api.model

data class NoticeResponse(
        val notices: List<Notice>?,
        val importantNotices: List<ImportantNotice>?
){

    data class Notice(
            val detailUrl: String?,
            val id: Long?,
            val title: String?,
            val osVersion: OSVersion?,
            val date: String?
    )

    data class ImportantNotice(
            val id: Long?,
            val title: String?,
            val message: String?,
            val osVersion: OSVersion?
    )

    data class OSVersion(
            val android: Range?
    ) {

        /**
         * Both bounds are nullable, so either end of the range may be absent.
         */
        data class Range(
                val min: Int?,
                val max: Int?
        )
    }
}
