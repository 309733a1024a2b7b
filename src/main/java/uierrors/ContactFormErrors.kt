package uierrors

import androidx.fragment.app.Fragment
import com.evritro.totsuura.core.ui.widget.BackPressedWhenStartedObserver

/** The contact form screens' form of [observeErrors]: [fragment]'s Back goes through [observer]. */
@JvmName("observeFormErrors")
fun observeErrors(fragment: Fragment, observer: BackPressedWhenStartedObserver) = fragment.observeErrors(observer)
