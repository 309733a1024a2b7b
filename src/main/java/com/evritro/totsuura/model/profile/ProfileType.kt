package com.evritro.totsuura.model.profile

/**
 * プロフィールの種類
 */
enum class ProfileType {
    // 自分 or 自分達
    MY,
    // パートナー or 相手達
    PARTNER,
    ;

    /**
     * Only MY counts as true, and PARTNER gives false.
     */
    val isMy: Boolean
        get() = this == MY
}
