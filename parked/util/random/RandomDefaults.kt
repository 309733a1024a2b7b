package util.random

import android.os.Build
import java.io.Serializable

abstract class RandomDefaults {

    companion object {
        /**
         * Companion values are set once, on first use, so the provider choice stays fixed for the
         * process.
         */
        val Default = SerializableRandomDefaults()

        // Below API 34 the stored provider is used; a newer or unknown SDK version gets the other one.
        val randomProvider: RandomProvider = when (
            ag.a_2.a_3.a.let { sdkVersion ->
                sdkVersion != null && sdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            }
        ) {
            true -> // Android < API 34
                StoredRandomProvider()
            false ->
                jg.a_2()
        }
    }

    /**
     * Serializable instance held by [Default].
     */
    class SerializableRandomDefaults : RandomDefaults(), Serializable
}
