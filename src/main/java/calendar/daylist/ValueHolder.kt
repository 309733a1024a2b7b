/*
 * Holds one integer StateFlow starting at 0; stateAlias refers to that same instance.
 */
package calendar.daylist

import kotlinx.coroutines.flow.MutableStateFlow

class ValueHolder {
    val state = MutableStateFlow(0)
    val stateAlias = state
}
