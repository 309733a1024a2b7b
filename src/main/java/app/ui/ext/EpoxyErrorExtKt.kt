package app.ui.ext

import com.airbnb.epoxy.EpoxyController
import com.evritro.totsuura.model.exception.AppError
import app.ui.models.ErrorModel

/**
 * Adds one error row whose message comes from AppError.get(e). Dismissing the row calls onClick.
 */
fun EpoxyController.addErrorItem(e: Throwable, onClick: () -> Unit) {
    val model = ErrorModel()
    // One error row a list, so a fixed id.
    model.id("error")
    model.setMessage(AppError.get(e))
    model.setListener { _, _, _, _ -> onClick() }
    add(model)
}
