/*
 * Tests two Lorneto screens: picking a picture from a category list, and the share dialog shown
 * over the unlocked screen. The first test builds LornetoCategoryActivity for category 8, lays out
 * its list so view holders exist, taps the only cell, and checks through DreamProvider that the
 * picture became the cover. The second test drives ShareDialog's buttons directly and checks the
 * clipboard, the share chooser and the dismiss action.
 */
package com.fensatro.visualization.screens.lorneto

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.lorneto.ShareDialog
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.provider.DreamProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LornetoCategoryActivityTest {

    @Before
    fun start() = AppStart.awaitStartup()

    @Test
    fun aTappedPictureBecomesItsCategorysCoverAndTheListCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LornetoCategoryActivity::class.java)
            .putExtra(LornetoCategoryActivity.EXTRA_CATEGORY, 8)
        val activity = Robolectric.buildActivity(LornetoCategoryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.lornetoCategoryList)!!
        // A manual measure and layout in a 1000 by 1000 area makes sure position 0 has a bound
        // view holder before it is looked up.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // the preinstalled "nature" dream is the one picture of category 8
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.adapter_lorneto_category_cell)!!.performClick()
        // single() fails if category 8 holds anything other than exactly one dream.
        val nature = DreamProvider.getPhotosFromDb(8, null).second.single().path!!
        assertTrue(DreamProvider.isDreamSetForCover(nature))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareDialogCopiesTheHashtagsSharesTheTextAndRunsItsActionOnOk() {
        val activity = Robolectric.buildActivity(LornetoUnLockedActivity::class.java).setup().get()
        var actionRan = false
        // The DismissAction only sets a flag, so the test can tell whether OK ran it.
        val dialog = ShareDialog(activity, "a quote", "#visuapp", ShareDialog.DismissAction { actionRan = true })
        dialog.show()
        dialog.findViewById<Button>(R.id.copy_hashtags)!!.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("#visuapp", clipboard.primaryClip!!.getItemAt(0).text.toString())
        dialog.findViewById<Button>(R.id.share)!!.performClick()
        // Share starts a chooser that wraps the send intent, and it also closes the dialog.
        val chooser = shadowOf(activity).nextStartedActivity
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the ending is checked: the shared text finishes with a newline and then the quote.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\na quote"))
        assertFalse(dialog.isShowing)
        // Shown again so the OK button can be tested on an open dialog.
        dialog.show()
        dialog.findViewById<Button>(R.id.ok)!!.performClick()
        assertTrue(actionRan)
        assertFalse(dialog.isShowing)
        activity.findViewById<Button>(R.id.lornetoUnlockedClose)!!.performClick()
        // Idles before the check, so a finish done through posted work is also counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
