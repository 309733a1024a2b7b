package com.evritro.totsuura.model.exception

/**
 * プロフィールが必要例外
 */
class RequireProfileException : Exception()
