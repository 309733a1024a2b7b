/*
 * Turns throwables into errors and delivers each one through a channel, launched in the view
 * model's scope so callers need not suspend.
 */
package app.ui.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.totsuura.model.exception.AppError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ErrorViewModel : ViewModel() {
    internal val mutableErrors = Channel<AppError>()
    val errors = mutableErrors

    fun set(throwable: Throwable) {
        viewModelScope.launch {
            mutableErrors.send(AppError.of(throwable))
        }
    }
}
