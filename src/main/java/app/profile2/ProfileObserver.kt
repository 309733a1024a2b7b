package app.profile2

import com.evritro.totsuura.model.profile.Profile

/**
 * Profileの変更通知を観測する
 */
interface ProfileObserver {
    /**
     * 新規に選択されたProfileを通知する
     */
    fun onProfileSelected(profile: Profile)

    /**
     * 削除されたProfileを通知する
     */
    fun onProfileDeleted(profile: Profile)
}
