package app.user

import app.calendar.data.AppPrefs
import com.evritro.totsuura.model.user.MyInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's info, from the user id stored in the preferences.
 */
class UserFlow(prefs: AppPrefs) {
    private val info = MutableStateFlow(MyInfo(prefs.userId))

    fun myInfo(): StateFlow<MyInfo> = info
}
