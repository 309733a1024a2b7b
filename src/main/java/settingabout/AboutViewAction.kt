package settingabout

/** What the about screen asks its fragment to do. */
sealed interface AboutViewAction {
    /** Finish the host activity. */
    data object FinishActivity : AboutViewAction
}
