/*
 * Adapts a ForwardingTarget to ActionContract by passing each execute call straight through to it.
 */
package app.bridge

import app.callback.ActionContract
import app.delegate.ForwardingTarget

class ForwardingAction(private val delegate: ForwardingTarget) : ActionContract {
    override fun execute() {
        delegate.execute()
    }
}
