package app.fortune3

import com.evritro.totsuura.model.fortune.MyNumber

interface NumberStateHolder {
    val state: NumberState

    /** The my-number page's url; null while a profile is required (or the number fails). */
    fun buildUrl(): String? = (state as? NumberState.Success)?.data?.url

    sealed class NumberState {
        /**
         * A state of its own for when a profile is required, kept apart from Error.
         */
        data object RequiredProfile: NumberState()
        data class Success(val data: MyNumber): NumberState()
        data class Error(val throwable: Throwable): NumberState()
    }
}
