/*
 * Derives a URL by putting the number into the {index} placeholder of a configured template.
 */
package com.evritro.totsuura.model.fortune

import app.config.ApiConfig
import java.io.Serializable

data class MyNumber(val number: Int) : Serializable {
    val url: String
        get() = ApiConfig.getMyNumberUrl().replace("{index}", number.toString())
}
