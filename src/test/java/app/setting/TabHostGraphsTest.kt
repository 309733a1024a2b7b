/*
 * Inflates the fortune and setting tab graphs from resources and checks their start screens. It
 * also checks that the global actions used by the Safe Args direction classes, and the setting
 * graph's explicit action ids, resolve to the expected destinations. For the setting graph it
 * checks that the nodes match the SettingDestination entries by label and by count.
 */
package app.setting

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.fortune.navigation.NavGraphDirections
import app.navigation.NoticeListDirections
import app.navigation.WebViewDirections
import com.evritro.totsuura.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The two tab hosts' graphs (res/xml) inflate, start at the tab's top screen and hold the global
 * actions their view models send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TabHostGraphsTest {
    /**
     * Builds a new activity each time, so every graph gets its own fragment manager.
     */
    private fun inflate(graphId: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The inflater needs one navigator for the graph element and one for the fragment
        // elements; a graph using another element name would not inflate here.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            // The container id only matters for actual navigation, which these tests never
            // perform.
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        }
        return NavInflater(activity, provider).inflate(graphId)
    }

    @Test
    fun fortuneGraphStartsAtTopAndHoldsPurchaseAndWebView() {
        val graph = inflate(R.xml.nav_fortune)
        assertEquals(R.id.fortuneTopFragment, graph.startDestinationId)
        val toPurchase = NavGraphDirections.actionToPurchase()
        // The action id from the generated directions is looked up on the graph itself, so the
        // action must be declared globally.
        assertEquals(R.id.fortunePurchaseFragment, graph.getAction(toPurchase.actionId)?.destinationId)
        val toWeb = NavGraphDirections.actionToWebView(kind = "tensei", url = "https://example.com/")
        assertEquals(R.id.fortuneWebViewFragment, graph.getAction(toWeb.actionId)?.destinationId)
        // The direction's bundle carries the url argument under the name "url".
        assertEquals("https://example.com/", toWeb.arguments.getString("url"))
    }

    @Test
    fun settingGraphLabelsAreDestinationsAndHoldTheGlobalActions() {
        val graph = inflate(R.xml.nav_setting)
        assertEquals(R.id.settingTopFragment, graph.startDestinationId)
        // Every direct child's label must equal some SettingDestination name.
        assertTrue(graph.all { node -> SettingDestination.entries.any { it.name == node.label } })
        // With equal counts, the graph has as many nodes as there are entries.
        assertEquals(SettingDestination.entries.size, graph.count())
        assertEquals(R.id.webViewFragment, graph.getAction(WebViewDirections("https://example.com/", null).actionId)?.destinationId)
        assertEquals(R.id.noticeListFragment, graph.getAction(NoticeListDirections(null).actionId)?.destinationId)
        // These two actions are checked by resource id because no directions class is used for
        // them.
        assertEquals(R.id.aboutAppSettingFragment, graph.getAction(R.id.action_global_aboutAppSetting)?.destinationId)
        assertEquals(R.id.calendarCustomizeFragment, graph.getAction(R.id.action_global_calendarCustomize)?.destinationId)
    }
}
