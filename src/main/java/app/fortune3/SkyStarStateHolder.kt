package app.fortune3

import com.evritro.totsuura.model.fortune.SkyStar

interface SkyStarStateHolder {
    val state: SkyStarState

    /** The tensei page's url; null while a profile is required (or the star fails). */
    fun buildUrl(): String? = (state as? SkyStarState.Success)?.data?.url

    sealed class SkyStarState {
        /**
         * No profile yet, so no star.
         */
        object RequiredProfile: SkyStarState()
        data class Success(val data: SkyStar): SkyStarState()
        data class Error(val throwable: Throwable): SkyStarState()
    }
}
