/*
 * Covers the add-dream screen in two ways of reaching it: from the main board's add button and
 * from a shared text. fromMainBoard builds the activity from the intent the board's button
 * started. shared builds it from an ACTION_SEND intent carrying the text. After a save,
 * openedDetailAt checks that the dream detail is the next activity and returns the path passed in
 * its extra, while description reads the stored row's text.
 */
package com.fensatro.visualization.screens.add_dream

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.provider.DreamProvider
import com.fensatro.visualization.screens.MainActivity
import com.fensatro.visualization.screens.detail.DreamDetail2Activity
import com.sun.net.httpserver.HttpServer
import io.realm.Realm
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import visu.core.VisuFileUtils
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AddDream2ActivityTest {

    /**
     * As a getter, it asks for the current application on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These bytes serve only as file content that is compared byte for byte after copying or
     * downloading.
     */
    private val picture = byteArrayOf(1, 2, 3, 4)

    @Before
    fun start() = AppStart.awaitStartup()

    private fun fromMainBoard(): AddDream2Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.mainAddDream)!!.performClick()
        return Robolectric.buildActivity(AddDream2Activity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun shared(text: String) = Robolectric.buildActivity(
        AddDream2Activity::class.java, Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text)).setup().get()

    private fun description(path: String): String? {
        val realm = Realm.getDefaultInstance()
        // also closes the realm once the description is read, and the result is null when no dream
        // has that path.
        return DreamProvider.findDream(realm, path)?.description.also { realm.close() }
    }

    private fun openedDetailAt(activity: Activity): String? {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DreamDetail2Activity::class.java.name, next.component!!.className)
        return next.getStringExtra(DreamDetail2Activity.EXTRA_DREAM_PATH)
    }

    @Test
    fun pickedPictureIsCopiedAndSavedWithItsDescriptionThenTheDetailOpens() {
        val add = fromMainBoard()
        // a picture that can no longer be opened is not taken
        val gone = Uri.parse("content://media/external/images/media/6")
        // Opening this address throws FileNotFoundException, as for a picture that can no longer
        // be read.
        shadowOf(app.contentResolver).registerInputStreamSupplier(gone) { throw FileNotFoundException() }
        add.binding.addDreamPick.performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(gone))
        // A failed open leaves sourcePath null, so nothing is taken.
        assertNull(add.viewModel.sourcePath)
        val uri = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(picture))
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        val path = add.viewModel.sourcePath!!
        // The picked picture is copied into the app folder with the same bytes; the dream does not
        // keep the content address.
        assertEquals(VisuFileUtils.getVisuappFolder(), File(path).parentFile)
        assertArrayEquals(picture, File(path).readBytes())
        add.binding.activityAddDream2Et.setText("A house by the sea")
        add.binding.addDreamSave.performClick()
        assertEquals("A house by the sea", description(path))
        // Saving opens the detail at the new path and finishes this screen.
        assertEquals(path, openedDetailAt(add))
        assertTrue(add.isFinishing)
    }

    @Test
    fun doneHidesTheKeyboardAndCancelCloses() {
        val add = fromMainBoard()
        val input = add.binding.activityAddDream2Et
        val keyboard = app.getSystemService(InputMethodManager::class.java)!!
        // The keyboard is shown first, so the check that the done action hides it has meaning.
        keyboard.showSoftInput(input, 0)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
        // Cancel finishes the screen without starting any other.
        add.binding.addDreamCancel.performClick()
        assertTrue(add.isFinishing)
        assertNull(shadowOf(add).nextStartedActivity)
    }

    @Test
    fun sharedPictureAddressIsDownloadedIntoTheAppFolder() {
        // Port 0 lets the system choose a free port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/dream.jpg") { exchange ->
            exchange.sendResponseHeaders(200, picture.size.toLong())
            exchange.responseBody.use { it.write(picture) }
        }
        server.start()
        try {
            val add = shared("http://127.0.0.1:${server.address.port}/dream.jpg")
            // The download gets up to 100 rounds of 50 ms, about five seconds, to set savedPath,
            // with the looper drained each round.
            for (i in 0 until 100) {
                if (add.viewModel.savedPath != null) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val saved = File(add.viewModel.savedPath!!)
            assertEquals(VisuFileUtils.getVisuappFolder(), saved.parentFile)
            assertArrayEquals(picture, saved.readBytes())
            add.binding.addDreamSave.performClick()
            assertEquals(saved.path, openedDetailAt(add))
            // A shared picture saved without any text stores an empty description.
            assertEquals("", description(saved.path))
        } finally {
            // The server is stopped in finally, so the port is freed even when an assert fails.
            server.stop(0)
        }
    }

    @Test
    fun aPathAddedTwiceShowsTheErrorAndOnlyASharedPictureGoesOn() {
        // nothing answers there: the download fails and the dream keeps the picture's address
        val address = "http://127.0.0.1:1/dream.jpg"
        // The first share stores the address itself as the dream's path and opens its detail.
        val first = shared(address)
        first.binding.addDreamSave.performClick()
        assertEquals(address, openedDetailAt(first))
        assertEquals("", description(address))
        // A second share of the same address shows the already-added toast, yet still opens the
        // detail at the stored dream.
        val again = shared(address)
        again.binding.addDreamSave.performClick()
        val error = app.getString(R.string.ls_error_photo_already_added)
        assertEquals(error, ShadowToast.getTextOfLatestToast())
        assertEquals(address, openedDetailAt(again))
        // The toast record is cleared, so the next assert can only see the toast from the board
        // case.
        ShadowToast.reset()
        val fromBoard = fromMainBoard()
        // From the board, the same duplicate only shows the toast and finishes, with no detail
        // opened.
        fromBoard.viewModel.sourcePath = address
        fromBoard.binding.addDreamSave.performClick()
        assertEquals(error, ShadowToast.getTextOfLatestToast())
        assertTrue(fromBoard.isFinishing)
        assertNull(shadowOf(fromBoard).nextStartedActivity)
    }
}
