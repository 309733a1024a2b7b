/*
 * Debounces a progress Flow into show and hide values on this channel: true is sent only after
 * progress stays on for delayMillis, and false only once the latch has been shown for
 * hideDelayMillis. Shared Ref state links this collector, the emitter and the stopper.
 */
package app.ui.ext

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal suspend fun ProducerScope<Boolean>.progressTimeLatchCollector(
        flow: Flow<Boolean>,
        delayMillis: Long,
        hideDelayMillis: Long,
        enabled: Ref.BooleanRef,
        resetJob: Ref.ObjectRef<Job?>,
        hideJob: Ref.ObjectRef<Job?>,
        latchJob: Ref.ObjectRef<Job?>
) {
    send(false)
    flow.collect { progress ->
        resetJob.element?.cancel()
        resetJob.element = null
        hideJob.element?.cancel()
        hideJob.element = null
        if (progress && !enabled.element) {
            hideJob.element = launch {
                progressTimeLatchEmitter(
                        delayMillis,
                        this@progressTimeLatchCollector,
                        enabled,
                        hideJob,
                        latchJob,
                        hideDelayMillis
                )
            }
        } else if (!progress && enabled.element) {
            // Example with hideDelayMillis 1000: the latch is shown at 500 and progress goes off
            // at 600. The latch is hidden at 1500, after latchJob ends.
            resetJob.element = launch {
                progressLatchStopper(
                        latchJob,
                        this@progressTimeLatchCollector,
                        enabled,
                        resetJob
                )
            }
        }
    }
}
