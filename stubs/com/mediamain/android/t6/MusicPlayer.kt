// Stand-in for the obfuscated music-player SDK. A player is a device: this one keeps the URL and the
// stage (its LiveData, state()) and plays no sound.
package com.mediamain.android.t6

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class MusicPlayer private constructor() {

    class Stage(val name: String)

    private val stage = MutableLiveData(Stage("IDLE"))

    var url: String? = null
        private set

    /** Set-up option; nothing to set without sound. */
    fun o0(flag: Boolean): MusicPlayer = this

    /** Ends the set-up. */
    fun E(): MusicPlayer = this

    fun play(url: String) {
        this.url = url
        stage.value = Stage("PLAYING")
    }

    /** Pauses, when playing. */
    fun pause() {
        if (isPlaying()) stage.value = Stage("PAUSE")
    }

    fun isPlaying(): Boolean = stage.value?.name == "PLAYING"

    /** Sets the repeat mode: without sound, playback never ends, so there is nothing to repeat. */
    fun m0(mode: Int, flag: Boolean) {}

    fun state(): LiveData<Stage> = stage

    companion object {
        private val player = MusicPlayer()

        fun init(context: Context): MusicPlayer = player

        fun get(): MusicPlayer = player
    }
}
