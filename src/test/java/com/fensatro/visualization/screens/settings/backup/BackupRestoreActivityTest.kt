/*
 * Robolectric tests that run the backup and restore screen against a local DriveServer. The server
 * keeps each Drive file in a temporary folder as "<id>" for the content and "<id>.json" for its
 * metadata, so tests can seed the folder and read what a backup wrote. start points the app at the
 * server through the "visuapp.drive.rootUrl" system property, and stop clears it. Payment comes
 * from TestPurchases.pay in the billing stub's package. The Drive work runs off the main thread,
 * so clickAndWaitUntilFinished polls the main looper until the closing toast appears.
 */
package com.fensatro.visualization.screens.settings.backup

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import com.android.billingclient.api.TestPurchases
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.provider.DreamProvider
import com.fensatro.visualization.screens.settings.SettingsActivity
import com.google.gson.JsonParser
import driveserver.DriveServer
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import visu.core.VisuFileUtils
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class BackupRestoreActivityTest {

    private val sku = "bakapchikchtobnichegonepoteriatnikogdarestortozhe"
    /**
     * JUnit builds a new test object for each test, so each test gets its own empty folder.
     * startServer reuses the folder, so a restarted server serves whatever was written there.
     */
    private val driveFolder = Files.createTempDirectory("drive").toFile()
    private lateinit var server: DriveServer

    @Before
    fun start() {
        AppStart.awaitStartup()
        startServer()
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so nothing run later in the same JVM reaches a stopped server.
        System.clearProperty("visuapp.drive.rootUrl")
    }

    private fun startServer() {
        server = DriveServer(driveFolder, 0)
        System.setProperty("visuapp.drive.rootUrl", server.rootUrl())
    }

    // From the settings hub, as the person gets there
    private fun openBackupScreen(): BackupRestoreActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.settingsBackup)!!.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        val screen = Robolectric.buildActivity(BackupRestoreActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun addDream(name: String, description: String, link: String): File {
        // Each picture's content is "picture <name>", so a restore can be checked by reading the
        // file back. addDream must also record the dream's row.
        val file = File(VisuFileUtils.getVisuappFolder(), name)
        file.writeText("picture $name")
        assertTrue(DreamProvider.addDream(file.absolutePath, description, link))
        return file
    }

    private fun clickAndWaitUntilFinished(view: View) {
        // Only a toast newer than the click counts. The wait is 500 rounds of idling plus 10 ms
        // sleeps, and the first new toast must read "Finished ✅".
        val toasts = ShadowToast.shownToastCount()
        view.performClick()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.shownToastCount() > toasts) {
                assertEquals("Finished ✅", ShadowToast.getTextOfLatestToast())
                return
            }
            Thread.sleep(10)
        }
        fail("the Drive work did not finish")
    }

    // The server's files that are not folders: description by name
    private fun driveFiles() = driveFolder.listFiles { f -> f.name.endsWith(".json") }!!
        .map { JsonParser.parseString(it.readText()).asJsonObject }
        .filter { it["mimeType"].asString != "application/vnd.google-apps.folder" }
        .associate { it["name"].asString to it["description"]?.asString }

    private fun dreams(): Map<String, Pair<String, String>> {
        val realm = Realm.getDefaultInstance()
        // Keyed by file name, with the description and link as the pair. The Realm is closed once
        // the map is built.
        val dreams = DreamProvider.findUserAddedDreams(realm).associate { File(it.path).name to (it.description to it.link) }
        realm.close()
        return dreams
    }

    @Test
    fun unpaidTheScreenStaysLockedAndShowsTheUnlockText() {
        // Even with this preference set, the screen stays locked without payment: no dialog opens
        // and nothing reaches the Drive folder.
        RuntimeEnvironment.getApplication().getSharedPreferences("qa.prefs", 0).edit().putBoolean("qa.prefs.qaBackupRestore", true).commit()
        addDream("a.jpg", "a", "")
        val screen = openBackupScreen()
        screen.binding.unlockTv.performClick()
        screen.binding.backupBtn.performClick()
        screen.binding.restoreBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.entitled)
        assertEquals(View.VISIBLE, screen.binding.unlockTv.visibility)
        assertEquals("Unlock this feature: $0.99", screen.binding.unlockTv.text.toString())
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(driveFolder.list()!!.isEmpty())
    }

    @Test
    fun backupThenRestoreBringsTheDreamsBack() {
        TestPurchases.pay(sku)
        val a = addDream("a.jpg", "first dream", "https://a.example")
        val b = addDream("b.jpg", "second dream", "")
        val screen = openBackupScreen()
        assertEquals(View.GONE, screen.binding.unlockTv.visibility)
        clickAndWaitUntilFinished(screen.binding.backupBtn)
        // A backup joins each dream's description and link with "####" in the Drive file's
        // description. An empty link still leaves the separator, as b.jpg shows.
        val backup = mapOf("a.jpg" to "first dream####https://a.example", "b.jpg" to "second dream####")
        assertEquals(backup, driveFiles())
        // a second backup replaces the first
        clickAndWaitUntilFinished(screen.binding.backupBtn)
        assertEquals(backup, driveFiles())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The picture files are deleted before the restore, which writes back both their rows and
        // their contents.
        a.delete()
        b.delete()
        clickAndWaitUntilFinished(screen.binding.restoreBtn)
        assertEquals(mapOf("a.jpg" to ("first dream" to "https://a.example"), "b.jpg" to ("second dream" to "")), dreams())
        assertEquals("picture a.jpg", a.readText())
    }

    @Test
    fun restoreDropsRowsOfGoneFilesSkipsDuplicatesAndTakesFilesWithoutDescription() {
        TestPurchases.pay(sku)
        // The server is stopped while its folder is seeded by hand, then started again so it
        // serves these files. The folder holds a VISUAPP folder under root, containing dup.jpg
        // with a description and plain.jpg with none.
        server.stop()
        val folder = """{"id":"f","name":"VISUAPP","mimeType":"application/vnd.google-apps.folder","parents":["root"]}"""
        File(driveFolder, "f.json").writeText(folder)
        File(driveFolder, "d").writeText("picture from drive")
        File(driveFolder, "d.json").writeText("""{"id":"d","name":"dup.jpg","mimeType":"image/jpeg","parents":["f"],"description":"drive####x"}""")
        File(driveFolder, "p").writeText("plain picture")
        File(driveFolder, "p.json").writeText("""{"id":"p","name":"plain.jpg","mimeType":"image/jpeg","parents":["f"]}""")
        startServer()
        addDream("dup.jpg", "local", "y")
        addDream("gone.jpg", "gone", "").delete()

        clickAndWaitUntilFinished(openBackupScreen().binding.restoreBtn)
        // The local row of dup.jpg wins over Drive's description, and plain.jpg comes in with an
        // empty description and link. The row of gone.jpg, whose file was deleted, is dropped.
        assertEquals(mapOf("dup.jpg" to ("local" to "y"), "plain.jpg" to ("" to "")), dreams())
    }

    @Test
    fun stopCancelsTheWorkAndALaterRunStillWorks() {
        TestPurchases.pay(sku)
        addDream("a.jpg", "a", "")
        val screen = openBackupScreen()
        screen.binding.backupBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button of the progress dialog stops the work. The loop gives the background
        // thread time to wind down while the looper runs.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(dialog.isShowing)
        // There is no Finished toast and no uploaded file, yet the next backup below completes
        // normally.
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(driveFiles().isEmpty())

        clickAndWaitUntilFinished(screen.binding.backupBtn)
        assertEquals(mapOf("a.jpg" to "a####"), driveFiles())
    }
}
