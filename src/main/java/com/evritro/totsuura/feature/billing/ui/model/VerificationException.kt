package com.evritro.totsuura.feature.billing.ui.model

/**
 * 領収書認証時のエラークラス
 */
class VerificationException(throwable: Throwable): Exception(throwable)
