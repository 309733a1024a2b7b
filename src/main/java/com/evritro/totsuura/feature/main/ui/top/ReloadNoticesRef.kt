/*
 * Callable reference on a TopViewModel receiver: reloads the notice repository synchronously, then
 * launches the popup positive-click handler in that view model's scope, which cancels it when the
 * view model is cleared.
 */
package com.evritro.totsuura.feature.main.ui.top

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference

internal class ReloadNoticesRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        (this.receiver as TopViewModel).let { viewModel ->
            viewModel.noticeRepository.reload()
            viewModel.viewModelScope.launch {
                handleNoticePopupClickPositive(viewModel)
            }
        }
    }
}
