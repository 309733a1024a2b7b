/*
 * Carries a product not bought yet and its toolbar title as one serializable value for navigation.
 */
package app.factory2

import com.evritro.totsuura.model.fortune.FortuneProductDetail
import java.io.Serializable

/**
 * Navigation event to the purchase screen for a product not bought yet; [title] is the toolbar
 * title. [navArgs] is the value the purchase action carries.
 */
data class PurchaseFortuneArgs(val product: FortuneProductDetail, val title: String) : Serializable {
    /**
     * Returns the same instance unchanged.
     */
    fun navArgs(): PurchaseFortuneArgs = this
}
