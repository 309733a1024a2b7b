package app.lifecycle

import androidx.lifecycle.LifecycleObserver

/**
 * Adds no members of its own, so any LifecycleObserver can be passed where this type is expected.
 */
interface LifecycleAwareObserver : LifecycleObserver
