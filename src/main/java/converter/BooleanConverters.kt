/*
 * Builds the tutorial result fragment for a request and decodes its result, with Unit as both the
 * argument type and the result type.
 */
package converter

import android.os.Bundle
import androidx.core.os.bundleOf
import app.common.FragmentCodec
import app.tutorial.TutorialResultFragment

/**
 * The app branch of the merged app/util2/BooleanConverters: the tutorial's fragment codec. Only
 * the request key goes into the arguments, under "request_key"; any result bundle reads as Unit.
 */
class BooleanConverters : FragmentCodec<Unit, Unit, TutorialResultFragment> {
    override fun createFragment(salt: String, argument: Unit?): TutorialResultFragment {
        val fragment = TutorialResultFragment()
        // The argument is ignored; salt is the only thing stored, as the request key.
        fragment.arguments = bundleOf("request_key" to salt)
        return fragment
    }

    /**
     * Nothing is read from the bundle, so any result decodes to Unit.
     */
    override fun fromBundle(bundle: Bundle) = Unit
}
