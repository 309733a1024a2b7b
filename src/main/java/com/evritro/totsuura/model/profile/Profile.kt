package com.evritro.totsuura.model.profile

import java.io.Serializable
import java.time.LocalDate

/**
 * プロフィールのデータ構造
 */
data class Profile(
    // プロフィール名
    val name: String,
    // 生年月日
    val birthday: LocalDate,
) : Serializable {
}
