/*
 * Carries a bought product and its toolbar title as one serializable value for navigation.
 */
package app.factory2

import com.evritro.totsuura.model.fortune.FortuneProductDetail
import java.io.Serializable

/**
 * Navigation event for a bought product, whose content opens; [title] is the toolbar title.
 * [navArgs] is the value the purchase action carries.
 */
data class PurchaseContentArgs(val product: FortuneProductDetail, val title: String) : Serializable {
    /**
     * Returns the same instance unchanged.
     */
    fun navArgs(): PurchaseContentArgs = this
}
