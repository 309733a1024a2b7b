/*
 * Launches the app under Robolectric at a fixed phone size and records what it shows. The backend
 * starts in @BeforeClass and Host.start runs startup. System properties choose the tutorial state
 * and the calendar view. Then the launcher activity is built, the main looper runs forward, the
 * screen is drawn to a PNG, and its texts are printed. The internal helpers below walk a view tree
 * to collect texts, find a text view, tap it as a user would, test whether a view draws anything,
 * and pick the control beside a label.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.store.TutorialStore
import calendar.source.DateEventRemover
import com.evritro.totsuura.R
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): Robolectric is the host. The manifest's App starts, then the
 * manifest's launcher activity comes up with the stand-ins registered; the screen goes to
 * target/screen.png and the texts on it (and on any dialog over it) are printed. Not a test:
 * surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() {
            Host.backend
        }
    }

    @Test
    fun start() {
        Host.start()
        // -DtutorialDone starts as the tests do, after the tutorial, so the Calendar tab shows.
        if (System.getProperty("tutorialDone") != null) GlobalContext.get().get<TutorialStore>().markTutorialShown()
        val context = RuntimeEnvironment.getApplication()
        // The launcher intent's component names the activity class, so the class is loaded by that
        // name rather than written here.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // Twenty idles of 100 ms move the main looper on by two seconds of its clock.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        // -DcalendarView=list taps the Calendar tab's List switch; =week selects today, which opens the week panel.
        when (System.getProperty("calendarView")) {
            "list" -> activity.findViewById<View>(R.id.listTab).performClick()
            "week" -> runBlocking { GlobalContext.get().get<DateEventRemover>().remove(LocalDate.now()) }
        }
        // Frames drawn as time passes, as on a device: the week panel's MotionLayout moves only while it draws.
        val frame = Canvas(Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888))
        // Real 20 ms sleeps give the app's own threads time to post their results before each 100
        // ms looper step and redraw.
        repeat(20) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            activity.window.decorView.draw(frame)
        }

        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size. createBitmap throws if either side is
        // zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${type.simpleName}: texts on screen (target/screen.png)")
        texts(root).forEach { println(it) }
        // Prints only dialogs that are still showing, each under its own header.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("== dialog")
            texts(dialog.window!!.decorView).forEach { println(it) }
        }
    }
}

/** The non-blank texts of the visible views under [view], in layout order. */
internal fun texts(view: View): List<String> = when {
    // A view that is not VISIBLE hides its whole subtree, so this returns before descending.
    view.visibility != View.VISIBLE -> emptyList()
    // Walks the children in index order, which gives layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}

/** Lets the main looper run as time passes, with short real pauses for the app's IO threads. */
internal fun settle() = repeat(30) {
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
}

/** The text view showing [text] under [view]. */
internal fun find(view: View, text: String): TextView? = when (view) {
    is TextView -> view.takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/** Taps the view showing [text] under [root] as a finger would (its nearest parent with a click listener), then settles. */
internal fun tap(root: View, text: String) {
    // Fails with the missing text named, so a run shows what was expected.
    var view: View = find(root, text) ?: error("no \"$text\" on screen")
    // Climbs from the text view to the first ancestor with a click listener, as a finger lands on
    // the whole row. The tree must hold such an ancestor below its root.
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    settle()
}

/** Whether [view] shows with a size and something to draw: an image view its image, a text view its text, any other its background. */
internal fun draws(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0 && when (view) {
    is ImageView -> view.drawable != null
    is TextView -> view.text.isNotEmpty()
    else -> view.background != null
}

/** The one [T] (a check, a mark, a switch) on the row showing [text] under [root]. */
internal inline fun <reified T : View> besideText(root: View, text: String): T {
    // The text must be shown, or !! throws. Its parent must be a ViewGroup, and single throws
    // unless exactly one child of type T sits in that row.
    val row = find(root, text)!!.parent as ViewGroup
    return (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<T>().single()
}
