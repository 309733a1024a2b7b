package app.fortune3

import com.evritro.totsuura.model.fortune.SkyStar

interface SkyStarStateHolder {
    val state: SkyStarState

    sealed class SkyStarState {
        /**
         * Idle is the state before either a success or an error.
         */
        object Idle: SkyStarState()
        data class Success(val data: SkyStar): SkyStarState()
        data class Error(val throwable: Throwable): SkyStarState()
    }
}
