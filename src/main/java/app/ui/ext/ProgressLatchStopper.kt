package app.ui.ext

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel

// Waits for the minimum display time to pass before hiding the latch.
suspend fun progressLatchStopper(
        job: Ref.ObjectRef<Job?>,
        latch: SendChannel<Boolean>,
        enabled: Ref.BooleanRef,
        hideJob: Ref.ObjectRef<Job?>
) {
    // If job is null, the minimum display time has already passed and the latch hides right away.
    job.element?.join()
    latch.send(false)
    enabled.element = false
    hideJob.element = null
}
