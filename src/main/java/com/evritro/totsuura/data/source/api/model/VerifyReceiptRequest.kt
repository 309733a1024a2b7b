/*
 * Carries a user id, a type and receipt strings for receipt verification.
 */
package com.evritro.totsuura.data.source.api.model

data class VerifyReceiptRequest(
        val user_id: String?,
        val type: String?,
        val receipt: List<String>?
){
    companion object {
        var TYPE_INAPP = "inapp"
        var TYPE_SUBS = "subs"
    }

}
