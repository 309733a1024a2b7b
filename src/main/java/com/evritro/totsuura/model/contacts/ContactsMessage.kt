package com.evritro.totsuura.model.contacts

import java.io.Serializable

/**
 * お問い合わせメッセージ
 */
data class ContactsMessage(
    /** ニックネーム */
    val nickname: String,
    /** メールアドレス */
    val email: String,
    /** メッセージ */
    val message: String
) : Serializable
