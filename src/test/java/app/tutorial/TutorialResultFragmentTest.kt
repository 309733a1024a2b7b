package app.tutorial

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.calendar.data2.SessionRepositoryImpl2
import app.di.prefs.PreferencesModule
import app.store.TutorialStore
import com.evritro.totsuura.R
import com.google.android.material.button.MaterialButton
import converter.BooleanConverters
import launcher.registerFragmentLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.binds
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import premium.PremiumSource

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutorialResultFragmentTest {

    /** The definitions the tutorial needs, as the report asks the app's modules to hold them. */
    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(PreferencesModule.module, module {
            single { SessionRepositoryImpl2(get()) } binds arrayOf(PremiumSource::class, TutorialStore::class)
            viewModel { TutorialViewModel(get()) }
        })
    }.koin

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun pageButton(pager: ViewPager2, page: Int): MaterialButton {
        val recycler = pager.getChildAt(0) as RecyclerView
        val item = recycler.findViewHolderForAdapterPosition(page)!!.itemView as ViewGroup
        return (0 until item.childCount).map { item.getChildAt(it) }.filterIsInstance<MaterialButton>().single()
    }

    // Passed with mapper entries for fragment_tutorial and model_tutorial_page_1..4 (DataBindingUtil
    // needs androidx.databinding.DataBinderMapperImpl); runs once the mappers land.
    @Test
    fun finishingTheLastPageStoresTheFlagAndReturnsTheResult() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        var delivered = false
        // As TopActivity shows it: the codec's fragment under the launcher's request key.
        val launcher = registerFragmentLauncher(
            activity.supportFragmentManager, BooleanConverters(), activity, "tutorial_request_key"
        ) { delivered = true }
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, launcher.createFragment(Unit), null).commit()
        idle()
        assertFalse(koin.get<PremiumSource>().isPremium())

        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.itemCount)
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            pageButton(pager, page).performClick()
            idle()
        }
        assertEquals(3, pager.currentItem)
        pageButton(pager, 3).performClick()
        idle()

        assertTrue(koin.get<PremiumSource>().isPremium())
        assertTrue(delivered)
        assertNull(activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }
}
