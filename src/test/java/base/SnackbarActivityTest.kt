/*
 * Checks snackbars on a Robolectric MainActivity. shownTexts idles the main looper and collects
 * every TextView's text under the content frame's children after the first, so an empty list means
 * nothing extra is shown.
 */
package base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.screens.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SnackbarActivityTest {

    @Before
    fun start() = AppStart.awaitStartup()

    /**
     * Walks the tree depth first: a TextView gives its text, a ViewGroup gives its children's
     * texts in order, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownTexts(activity: SnackbarActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // Child 0 is skipped as the activity's own layout; only views added on top of it are read.
        return (1 until content.childCount).flatMap { texts(content.getChildAt(it)) }
    }

    @Test
    fun storageWarningShowsWithItsOkAction() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showStorageWarning()
        assertEquals(listOf(activity.getString(R.string.ls_feature_wont_work_without_storage), "OK"), shownTexts(activity))
    }

    @Test
    fun snackbarShowsTheMessageOrTheTextResourceAndNothingWithNeither() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showSnackbar(null, 0, null)
        assertEquals(emptyList<String>(), shownTexts(activity))
        activity.showSnackbar(null, R.string.main_info, null)
        // A snackbar without an action still yields a second, empty text.
        assertEquals(listOf("Info", ""), shownTexts(activity))
    }

    @Test
    fun snackbarRunsTheCallerCallbackOnceTheMessageHasGone() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var runs = 0
        activity.showSnackbar("Saved", 0) { runs++ }
        assertEquals(listOf("Saved", ""), shownTexts(activity))
        assertEquals(0, runs)
        // Five seconds of looper time lets the snackbar's timeout pass. It is then removed and the
        // callback runs exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(emptyList<String>(), shownTexts(activity))
        assertEquals(1, runs)
    }
}
