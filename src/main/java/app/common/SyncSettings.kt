package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The app-wide coroutine scope for work started from the process lifecycle; it lives as long as the
 * process and a failing child does not cancel the others.
 */
class SyncSettings : CoroutineScope by MainScope()
