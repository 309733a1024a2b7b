package com.evritro.totsuura.model.exception

import java.io.IOException

/**
 * Web 例外
 */
open class WebException(message: String) : IOException(message)
