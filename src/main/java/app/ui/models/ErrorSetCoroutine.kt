/*
 * Sends a plain text message as an error, suspending until a collector receives it.
 */
package app.ui.models

import com.evritro.totsuura.model.exception.AppError
import com.evritro.totsuura.model.res.ConstStringResource

suspend fun ErrorViewModel.ErrorSetCoroutine(message: String) {
    mutableErrors.send(AppError(ConstStringResource(message)))
}
