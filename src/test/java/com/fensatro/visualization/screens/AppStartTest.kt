/*
 * Checks the app's start-up on three points: the preinstalled dreams are seeded once, the splash
 * hands over to the main board, and the board's grid reloads on resume. dreamCount counts every
 * DreamModel row, not only the preinstalled ones.
 */
package com.fensatro.visualization.screens

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.bizlogic.model.DreamModel
import com.fensatro.visualization.free.R
import com.fensatro.visualization.helpers.provider.DreamProvider
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.StartupTask
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun start() = AppStart.awaitStartup()

    private fun dreamCount(): Int {
        val realm = Realm.getDefaultInstance()
        val count = realm.where(DreamModel::class.java).findAll().size
        realm.close()
        return count
    }

    @Test
    fun startSeedsThePreinstalledDreamsOnce() {
        // Five rows right after start-up means only the preinstalled set exists, and the app
        // folder has its .nomedia file.
        assertEquals(5, dreamCount())
        assertTrue(File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Visualization/.nomedia").exists())
        // a second start reads the stored dreams back and adds none
        Realm.init(RuntimeEnvironment.getApplication())
        // StartupTask runs again on the test thread inside runBlocking's scope. The count staying
        // at 5 shows the task adds no dream that is already stored.
        runBlocking { StartupTask(null).invoke(this) }
        assertEquals(5, dreamCount())
    }

    @Test
    fun splashOpensTheMainBoard() {
        val splash = Robolectric.buildActivity(BrandingActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        // The splash gets up to 40 rounds of 50 ms, about two seconds, with the main looper
        // drained each round, to start its next activity.
        for (i in 0 until 40) {
            if (next != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainBoardListsTheDreamsAndANewOneAfterResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val grid = controller.get().findViewById<RecyclerView>(R.id.mainBoardGrid)!!
        assertEquals(5, grid.adapter!!.itemCount)
        assertTrue(DreamProvider.addDream("/sdcard/new.jpg", "new"))
        // The pause and resume make the board read the database again, so the count goes from 5 to
        // 6.
        controller.pause().resume()
        assertEquals(6, grid.adapter!!.itemCount)
    }
}
