/*
 * Holds a user's ID string as a Serializable data value.
 */
package com.evritro.totsuura.model.user

import java.io.Serializable

data class MyInfo(
    val userId: String,
) : Serializable
