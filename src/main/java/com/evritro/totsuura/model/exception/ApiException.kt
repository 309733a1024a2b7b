package com.evritro.totsuura.model.exception

import java.io.IOException
import java.net.HttpURLConnection

/**
 * API 例外
 */
open class ApiException(message: String, val httpStatus: Int = HttpURLConnection.HTTP_OK) : IOException(message)
