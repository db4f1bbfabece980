package com.fensatro.visualization.screens.music_setting

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import settings.AppSettings

/** Plays the music: one track at a time, in a loop; pauses and resumes it. */
object MediaPlayerSoundManager {

    enum class State { Playing, Paused, Stopped }

    /** The preference that holds the chosen track's path. */
    private const val SELECTED_MUSIC = "selected_music"

    @JvmField
    var state = State.Stopped

    lateinit var player: MediaPlayer

    /** Starts the given track from its beginning, in a loop. */
    fun play(context: Context, musicPath: String) {
        stop()
        player = MediaPlayer().apply {
            setDataSource(context, Uri.parse(musicPath))
            isLooping = true
            prepare()
            start()
        }
        state = State.Playing
    }

    /** The chosen track's path; the first track the app ships until one is chosen. */
    fun selectedMusic(context: Context): String =
        AppSettings.getInstance().preferences.getString(SELECTED_MUSIC, null)
            ?: MusicSettingsActivity.shippedTracks(context)[0].musicPath

    fun select(musicPath: String) {
        AppSettings.getInstance().preferences.edit().putString(SELECTED_MUSIC, musicPath).apply()
    }

    /** Starts the chosen track from its beginning (the dream detail's music). */
    fun playSelected(context: Context) = play(context, selectedMusic(context))

    fun isPlaying(): Boolean = state == State.Playing

    fun pause() {
        if (state == State.Playing) {
            player.pause()
            state = State.Paused
        }
    }

    fun stop() {
        if (state != State.Stopped) {
            player.stop()
            player.release()
            state = State.Stopped
        }
    }
}
