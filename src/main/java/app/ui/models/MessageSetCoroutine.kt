/*
 * Sends a message resource, suspending until a collector takes it.
 */
package app.ui.models

import com.evritro.totsuura.model.res.StringResource

suspend fun MessageViewModel.MessageSetCoroutine(res: StringResource) {
    mutableMessages.send(res)
}
