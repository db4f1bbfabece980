/*
 * Covers the info screen opened from the main board: its social links, its back button, the
 * support mail it builds, and the StorageStats folder summary. click() taps a view and returns the
 * intent that tap started, or null if it started none. supportMail() first overrides the package's
 * versionName, then opens a fresh info screen and unwraps the chooser to reach the mail intent
 * inside it.
 */
package com.fensatro.visualization.screens.info

import android.content.Intent
import android.net.Uri
import app.billing.flow.StorageStats
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.screens.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {

    @Before
    fun start() = AppStart.awaitStartup()

    private fun openInfo(): InfoActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.mainInfo)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
    }

    private fun click(info: InfoActivity, id: Int): Intent? {
        info.findViewById<android.view.View>(id)!!.performClick()
        return shadowOf(info).nextStartedActivity
    }

    @Test
    fun linksOpenTheirPagesAndBackCloses() {
        val info = openInfo()
        // Each social button is expected to start ACTION_VIEW with exactly its own page address.
        val pages = mapOf(R.id.infoTelegram to "https://t.me/exampleapp", R.id.infoFacebook to "https://www.facebook.com/exampleapp/",
            R.id.infoInstagram to "https://www.instagram.com/exampleapp/", R.id.infoTwitter to "https://twitter.com/exampleapp")
        for ((id, url) in pages) {
            val intent = click(info, id)!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        // Back starts nothing that is checked; only the screen finishing matters.
        click(info, R.id.infoBack)
        assertTrue(info.isFinishing)
    }

    private fun supportMail(versionName: String?): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Changes the versionName Robolectric reports for this package before the info screen
        // reads it; null is allowed and is tested below.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = versionName
        val chooser = click(openInfo(), R.id.infoSupportMail)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The String-only getParcelableExtra overload is deprecated on newer API levels in favour
        // of the class-typed one.
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun supportMailSendsTheReportWithTheLogAttached() {
        // A name with a suffix after "-", so the subject can be shown to cut the version number at
        // the first dash.
        val mail = supportMail("2.5.1-free-2")
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("message/rfc822", mail.type)
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("VISUAPP-Android support request [ vCode: "))
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.startsWith("Device: ") && text.contains("Available MB : "))
        @Suppress("DEPRECATION")
        val uri = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The attachment is served through the app's FileProvider authority, and its last path
        // segment is taken as the file name inside externalCacheDir.
        assertEquals("com.fensatro.visualization.free.provider", uri.authority)
        val log = File(RuntimeEnvironment.getApplication().externalCacheDir, uri.lastPathSegment!!)
        assertTrue(log.name.matches(Regex("Log_.*\\.log")))
        // the file holds the mail's text and then the log section
        assertTrue(log.readText().startsWith(text + "\n\n\n\nLog:\n"))
        // The version number is the name before the first "-". (Kept in this test: FileProvider caches
        // its folders per process, and each Robolectric test has its own cache folder.)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" vNumber: 2.5.1 ]"))
        // A name without "-" is used whole, and a null name leaves the number empty, which gives
        // two spaces before the closing bracket.
        assertTrue(supportMail("3.0").getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" vNumber: 3.0 ]"))
        assertTrue(supportMail(null).getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(" vNumber:  ]"))
    }

    @Test
    fun storageFiguresCountTheFilesBelowAFolder() {
        val folder = File(RuntimeEnvironment.getApplication().cacheDir, "stats")
        File(folder, "a/b").mkdirs()
        File(folder, "one.jpg").writeText("abc")
        File(folder, "a/b/two.jpg").writeText("de")
        // Both files are counted, including the one nested in a/b, for 3 + 2 = 5 bytes in total.
        assertEquals("files=2 bytes=5", StorageStats().calculate(folder))
        // A folder that does not exist gives zero counts instead of failing.
        assertEquals("files=0 bytes=0", StorageStats().calculate(File(folder, "missing")))
    }
}
