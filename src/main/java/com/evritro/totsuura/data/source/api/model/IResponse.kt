/*
 * Shared status field; isOk() is true only for exactly "OK", never null.
 */
package com.evritro.totsuura.data.source.api.model

interface IResponse {
    val status: String?

    fun isOk(): Boolean {
        return status == "OK"
    }
}
