/*
 * Describes a text dialog: an optional title, a required message, whether it can be cancelled, a
 * dismiss callback, a required positive button and an optional negative button.
 */
package dialog

import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource

data class TextDialogViewData(
    val title: StringResource?,
    val message: ResStringResource,
    val cancelable: Boolean,
    @JvmField val onDismiss: () -> Unit,
    val positiveButton: Button,
    val negativeButton: Button?,
) {
    data class Button(
        val label: StringResource,
        @JvmField val listener: () -> Unit,
    )
}
