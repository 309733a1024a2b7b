/*
 * A function object that routes any failure to the activity-scoped ErrorViewModel, which every
 * fragment of the same activity shares.
 */
package exceptions

import androidx.fragment.app.Fragment
import app.ui.models.ErrorViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Shows a setting screen's failures in the main screen's snackbar (its ErrorViewModel). */
class ExceptionCollector(private val fragment: Fragment) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // The view model is looked up on each call, so the fragment must be attached when invoke
        // runs.
        val errorViewModel by fragment.activityViewModel<ErrorViewModel>()
        errorViewModel.set(exception)
    }
}
