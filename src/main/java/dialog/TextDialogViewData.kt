package dialog

import com.evritro.totsuura.model.res.ResStringResource
import com.evritro.totsuura.model.res.StringResource

/**
 * Title and negative button are optional; a positive button and message are always required.
 */
data class TextDialogViewData(
    val title: StringResource?,
    val message: ResStringResource,
    val cancelable: Boolean,
    val onDismiss: () -> Unit,
    val positiveButton: Button,
    val negativeButton: Button?,
) {
    data class Button(
        val label: StringResource,
        val listener: () -> Unit,
    )
}
