/*
 * Exception that wraps the cause when product details cannot be found.
 */
package com.evritro.totsuura.feature.billing.ui.model

class ProductDetailsNotFoundException(throwable: Throwable): Exception(throwable)
