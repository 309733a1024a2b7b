package com.evritro.totsuura.model.notice

import java.io.Serializable
import java.util.Date

/**
 * ユーザーに対する通知情報
 */
data class Notice(
    val id: Long,
    val title: String,
    val date: Date,
    val url: String,
    val isImportant: Boolean,
    val isReadDone: Boolean
): Serializable
