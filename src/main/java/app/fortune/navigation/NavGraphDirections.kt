/*
 * Builds NavDirections for the fortune graph's global actions. One data class picks the purchase
 * or content action from whichever args are present and packs the product and title into a Bundle;
 * the other packs a web view's kind and url. Callers go through the companion factories only,
 * because the constructor and both directions types are private.
 */
package app.fortune.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.factory2.PurchaseContentArgs
import app.factory2.PurchaseFortuneArgs
import com.evritro.totsuura.R

/**
 * Global actions of the fortune nav graph (xml/nav_fortune), in the Safe Args shape. A product not
 * bought yet goes to its purchase screen, a bought one ([PurchaseContentArgs]) to its content; both
 * destinations read the product as `data` and the toolbar title as `title` (yd.FortuneDetailArgs).
 */
class NavGraphDirections private constructor() {
    private data class ActionToPurchase(
        val fortuneArgs: PurchaseFortuneArgs?,
        val contentArgs: PurchaseContentArgs?,
    ) : NavDirections {
        /**
         * Content args win when both are given; with neither, the purchase action is chosen and
         * its Bundle holds a null data and title.
         */
        override val actionId: Int = if (contentArgs != null) R.id.action_to_content else R.id.action_to_purchase

        /**
         * A fresh Bundle is built on every read.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("data", contentArgs?.product ?: fortuneArgs?.product)
                putString("title", contentArgs?.title ?: fortuneArgs?.title)
            }
    }

    private data class ActionToWebView(val kind: String, val url: String) : NavDirections {
        override val actionId: Int = R.id.action_to_web_view

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("kind", kind)
                putString("url", url)
            }
    }

    companion object {
        fun actionToPurchase(
            fortuneArgs: PurchaseFortuneArgs? = null,
            contentArgs: PurchaseContentArgs? = null,
        ): NavDirections = ActionToPurchase(fortuneArgs, contentArgs)

        fun actionToWebView(kind: String, url: String): NavDirections = ActionToWebView(kind, url)
    }
}
