/*
 * Plain Exception subclass that carries only a message string.
 */
package com.evritro.totsuura.core.billing

class BillingClientException(message: String) : Exception(message)
