/*
 * Koin parameter holder that starts from any restored parameters. It answers requests for
 * SavedStateHandle by building one from the view model creation extras.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

class KoinSavedStateViewModel(
    restoredState: (() -> ParametersHolder?)?,
    savedStateHandle: MutableCreationExtras) : ParametersHolder(
    restoredState?.invoke()?.values?.toMutableList() ?: arrayListOf()
) {
    val savedStateHandle: CreationExtras = savedStateHandle

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? =
        when (clazz) {
            // Builds a new handle on every lookup. The extras must carry the owner keys that
            // createSavedStateHandle requires, or it throws.
            SavedStateHandle::class -> savedStateHandle.createSavedStateHandle() as T
            else -> super.getOrNull<T>(clazz)
        }
}
