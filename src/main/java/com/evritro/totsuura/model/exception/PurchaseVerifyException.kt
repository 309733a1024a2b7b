package com.evritro.totsuura.model.exception

/**
 * 購入検証例外
 */
class PurchaseVerifyException : Exception()
