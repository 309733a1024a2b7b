/*
 * Rebuilds the arguments from a Bundle under the keys data and title.
 */
package yd

import android.os.Bundle
import androidx.navigation.NavArgs
import com.evritro.totsuura.model.fortune.FortuneProductDetail

/**
 * The arguments of the Fortune tab's purchase and content screens: the product and the toolbar
 * title, as app.fortune.navigation.NavGraphDirections puts them (navArgs reads them here).
 */
data class FortuneDetailArgs(val data: FortuneProductDetail, val title: String?) : NavArgs {
    companion object {
        /**
         * A missing or null data entry throws IllegalArgumentException from requireNotNull, and a
         * value of another type throws ClassCastException at the cast; a missing title gives null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FortuneDetailArgs(
            requireNotNull(bundle.getSerializable("data") as FortuneProductDetail?),
            bundle.getString("title"),
        )
    }
}
