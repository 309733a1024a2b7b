package hooks

import androidx.lifecycle.LifecycleOwner

/**
 * The empty default bodies of DefaultLifecycleObserver's callbacks, which the shrunk build calls
 * from the observers that override them (desugared default-method calls). They do nothing.
 */
object Lifecycles {
    fun attach(owner: LifecycleOwner) = Unit

    fun detach(owner: LifecycleOwner) = Unit
}
