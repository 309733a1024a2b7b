package uierrors

import androidx.fragment.app.Fragment
import app.ui.ext.collectWhenStarted
import app.ui.models.ErrorViewModel
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** A setting screen's errors show in the main screen's snackbar (its ErrorViewModel). */
fun Fragment.observeErrors(errors: Flow<Throwable>) {
    val errorViewModel by activityViewModel<ErrorViewModel>()
    errors.collectWhenStarted(viewLifecycleOwner) { errorViewModel.set(it) }
}
