package app.ui.ext

import com.airbnb.epoxy.p_2
import com.evritro.totsuura.model.exception.AppError
import app.ui.models.ErrorModel

/**
 * Adds one error row whose message comes from AppError.get(e). Dismissing the row calls onClick.
 */
fun p_2.addErrorItem(e: Throwable, onClick: () -> Unit) {
    val model = ErrorModel()
    // Called with no arguments, so the model gets an id with no key from e.
    model.id()
    model.message(AppError.get(e))
    model.listener(object : Dismissible {
        override fun dismiss() {
            onClick()
        }
    })
    add(model)
}
