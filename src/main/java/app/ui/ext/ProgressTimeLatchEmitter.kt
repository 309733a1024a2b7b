package app.ui.ext

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shows the latch after timeoutMillis; hideJob stays set for delayMillis so the latch is kept shown at least that long.
internal suspend fun CoroutineScope.progressTimeLatchEmitter(
        timeoutMillis: Long,
        latch: SendChannel<Boolean>,
        enabled: Ref.BooleanRef,
        resetJob: Ref.ObjectRef<Job?>,
        hideJob: Ref.ObjectRef<Job?>,
        delayMillis: Long
) {
    // If the progress stops before this delay ends, the collector cancels this job and the latch
    // is never shown.
    delay(timeoutMillis)
    latch.send(true)
    enabled.element = true
    resetJob.element = null
    // While this job is still active, the stopper's join waits, so the latch stays shown for at
    // least delayMillis.
    hideJob.element = launch {
        delay(delayMillis)
        hideJob.element = null
    }
}
