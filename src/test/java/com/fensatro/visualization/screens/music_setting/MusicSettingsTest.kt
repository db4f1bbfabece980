/*
 * Robolectric tests that drive the music settings screen, the detail screen's music button and
 * MediaPlayerSoundManager itself, and check each step both on the views and on the shadow
 * MediaPlayer's state. start registers media info for the raw drive resource, because
 * Robolectric's shadow player rejects a data source it has no info for. stopMusic stops playback
 * after every test, because the manager is reached statically and no test should leave a player
 * running for the next. The chosen track is read back from AppSettings preferences under
 * "selected_music".
 */
package com.fensatro.visualization.screens.music_setting

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.music.MusicAdapter
import com.fensatro.visualization.AppStart
import com.fensatro.visualization.free.R
import com.fensatro.visualization.screens.MainActivity
import com.fensatro.visualization.screens.detail.DreamDetail2Activity
import com.fensatro.visualization.screens.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import settings.AppSettings

@RunWith(RobolectricTestRunner::class)
class MusicSettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the selection in the form the screen stores it. The first test expects exactly this
     * string in "selected_music" after a click, and start registers the same URI with the shadow
     * player.
     */
    private val drive = "android.resource://${app.packageName}/raw/drive"

    @Before
    fun start() {
        AppStart.awaitStartup()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(drive)), ShadowMediaPlayer.MediaInfo())
    }

    @After
    fun stopMusic() = MediaPlayerSoundManager.stop()

    /** Settings > Music, as the settings hub opens it. */
    private fun openMusicSettings(): ActivityController<MusicSettingsActivity> {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.settingsMusic)!!.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        // The intent the hub started is passed on, so the screen opens with whatever extras the
        // hub puts in. Idling the main looper afterwards lets posted work, such as binding the
        // list, run before the views are read.
        val music = Robolectric.buildActivity(MusicSettingsActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return music
    }

    /**
     * Idles before looking, since a click can post a rebind, and fetches the holder anew on each
     * call instead of keeping one. Position 0 is the only row, as the first test checks with
     * itemCount 1.
     */
    private fun row(music: MusicSettingsActivity): MusicAdapter.MusicViewHolder {
        shadowOf(Looper.getMainLooper()).idle()
        val list = music.findViewById<RecyclerView>(R.id.musicSettingsList)!!
        return list.findViewHolderForAdapterPosition(0) as MusicAdapter.MusicViewHolder
    }

    private fun selectedMusic() = AppSettings.getInstance().preferences.getString("selected_music", null)

    @Test
    fun musicSettingsListsTheTrackSelectionStoresAndPlaysItTheActionIconStopsIt() {
        val music = openMusicSettings().get()
        assertEquals(1, music.findViewById<RecyclerView>(R.id.musicSettingsList)!!.adapter!!.itemCount)
        assertEquals("Drive", row(music).titleText.text.toString())
        // Tapping the title both stores the track's URI and starts it, leaving the shadow player
        // STARTED.
        row(music).titleText.performClick()
        assertEquals(drive, selectedMusic())
        assertTrue(MediaPlayerSoundManager.isPlaying())
        val player = MediaPlayerSoundManager.player
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        // The holder is kept here so the asserts after the stop look at the same row that showed
        // the icon.
        val shown = row(music)
        assertEquals(View.VISIBLE, shown.actionIcon.visibility)
        shown.actionIcon.performClick()
        // Stopping through the icon ends the manager in Stopped and hides the icon again. It also
        // leaves the shadow player in END, the state Robolectric gives a released player.
        assertEquals(MediaPlayerSoundManager.State.Stopped, MediaPlayerSoundManager.state)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertEquals(View.INVISIBLE, shown.actionIcon.visibility)
    }

    @Test
    fun licenceDialogOpensAndClosesBackClosesTheScreenAndStopsThePreview() {
        val controller = openMusicSettings()
        val music = controller.get()
        row(music).titleText.performClick()
        // Captured before the dialog opens, so the last assert can check this very player after
        // the screen is destroyed.
        val player = MediaPlayerSoundManager.player
        music.findViewById<View>(R.id.musicSettingsLicense)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("DRIVE by Nicolai Heidlas"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        music.findViewById<View>(R.id.musicSettingsBack)!!.performClick()
        assertTrue(music.isFinishing)
        // Back only marks the activity as finishing. Taking it through pause, stop and destroy is
        // what stops the preview, which shows as END on the captured player.
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun aRowIsMarkedOnlyWhileItIsTheSelectionAcrossRebinds() {
        // A row's marking as one value: title colour, the status icon's resource and the action
        // icon's visibility, so each assert checks all three together.
        fun marked(holder: MusicAdapter.MusicViewHolder) = Triple(holder.titleText.currentTextColor,
            shadowOf(holder.statusIcon.drawable).createdFromResId, holder.actionIcon.visibility)
        val accent = app.getColor(R.color.colorAccent)
        val black = app.getColor(R.color.black)
        // a stored choice that no shipped track has: nothing is marked, nothing plays
        AppSettings.getInstance().preferences.edit().putString("selected_music", "android.resource://gone").apply()
        val music = openMusicSettings().get()
        assertEquals(Triple(black, R.drawable.ic_music_radio_button, View.INVISIBLE), marked(row(music)))
        // The status icon selects too, not only the title. After the click the row takes the
        // accent colour, the selected radio icon and a visible action icon.
        row(music).statusIcon.performClick()
        assertEquals(Triple(accent, R.drawable.ic_music_radio_button_selected, View.VISIBLE), marked(row(music)))
        // the stored choice is marked when the screen opens again
        MediaPlayerSoundManager.stop()
        assertEquals(Triple(accent, R.drawable.ic_music_radio_button_selected, View.VISIBLE), marked(row(openMusicSettings().get())))
    }

    @Test
    fun playerPausesOnlyWhilePlayingAndANewStartReplacesThePlayer() {
        MediaPlayerSoundManager.select(drive)
        MediaPlayerSoundManager.playSelected(app)
        val first = MediaPlayerSoundManager.player
        assertTrue(first.isLooping)
        MediaPlayerSoundManager.pause()
        // The second pause, made while already paused, changes nothing: the state stays Paused and
        // the shadow player stays PAUSED.
        MediaPlayerSoundManager.pause()
        assertEquals(MediaPlayerSoundManager.State.Paused, MediaPlayerSoundManager.state)
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(first).state)
        assertFalse(MediaPlayerSoundManager.isPlaying())
        // Starting again from Paused does not resume. The first player goes to END and a new one
        // is STARTED in its place.
        MediaPlayerSoundManager.playSelected(app)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MediaPlayerSoundManager.player).state)
        MediaPlayerSoundManager.stop()
        // Pause after stop leaves the state Stopped, since pause acts only on a playing player.
        MediaPlayerSoundManager.pause()
        assertEquals(MediaPlayerSoundManager.State.Stopped, MediaPlayerSoundManager.state)
    }

    @Test
    fun detailMusicButtonStartsPausesAndResumesTheSelectedTrackLeavingStopsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Opens the detail the way a person does, by tapping the first board card, and builds that
        // activity from the intent MainActivity started.
        main.findViewById<RecyclerView>(R.id.mainBoardGrid)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(DreamDetail2Activity::class.java, shadowOf(main).nextStartedActivity).setup()
        val button = detail.get().binding.musicButton
        fun icon() = shadowOf(button.drawable).createdFromResId
        button.performClick()
        val player = MediaPlayerSoundManager.player
        // The player is given the drive resource, compared in the same DataSource form that start
        // registered.
        assertEquals(DataSource.toDataSource(app, Uri.parse(drive)), shadowOf(player).dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        assertEquals(R.drawable.ic_music_on_visualization, icon())
        button.performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).state)
        assertEquals(R.drawable.ic_music_off_visualization, icon())
        button.performClick()
        // A third tap resumes rather than restarts: the manager still holds the same player
        // object, and it is STARTED again.
        assertSame(player, MediaPlayerSoundManager.player)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).state)
        assertEquals(R.drawable.ic_music_on_visualization, icon())
        detail.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }
}
