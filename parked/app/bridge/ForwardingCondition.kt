/*
 * Adapts a ForwardingTarget to ConditionContract, returning the target's check result unchanged.
 */
package app.bridge

import app.callback.ConditionContract
import app.delegate.ForwardingTarget

class ForwardingCondition(private val delegate: ForwardingTarget) : ConditionContract {
    override fun check(): Boolean = delegate.check()
}
