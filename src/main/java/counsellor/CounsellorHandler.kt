/*
 * A function object that, given a counsellor, asks the FortuneProvider from Koin to show it with
 * the fragment's context.
 */
package counsellor

import androidx.fragment.app.Fragment
import app.contract.FortuneProvider
import com.evritro.totsuura.model.fortune.Counsellor
import org.koin.android.ext.android.get

/**
 * Opens the subscription appeal screen on the counsellor picked in a fragment's page.
 */
class CounsellorHandler(private val fragment: Fragment) : (Counsellor) -> Unit {
    override fun invoke(counsellor: Counsellor) {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // handler runs.
        fragment.get<FortuneProvider>().showCounsellor(fragment.requireContext(), counsellor)
    }
}
