package app.lifecycle

import androidx.lifecycle.o_2

/**
 * Adds no members of its own, so any o_2 can be passed where this type is expected.
 */
interface LifecycleAwareObserver : o_2
