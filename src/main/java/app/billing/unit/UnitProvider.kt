package app.billing.unit

import kotlin.jvm.internal.Lambda

/** Shared no-argument function that only returns [Unit]. */
object UnitProvider : Lambda<Unit>(0), () -> Unit {
    /**
     * Returns Unit, so callers needing a () -> Unit can share this single instance.
     */
    override fun invoke() = Unit
}
