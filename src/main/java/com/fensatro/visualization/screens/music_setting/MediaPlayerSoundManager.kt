package com.fensatro.visualization.screens.music_setting

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/** Plays the music: one track at a time, in a loop; pauses and resumes it. */
object MediaPlayerSoundManager {

    enum class State { Playing, Paused, Stopped }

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
