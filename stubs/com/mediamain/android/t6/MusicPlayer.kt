// Stand-in for the obfuscated music-player SDK. A player is a device: this one keeps the URL and the
// stage (its LiveData, V()) and plays no sound.
package com.mediamain.android.t6

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class e private constructor() {

    class Stage(private val name: String) {
        fun d(): String = name
    }

    private val stage = MutableLiveData(Stage("IDLE"))

    var url: String? = null
        private set

    /** Set-up option; nothing to set without sound. */
    fun o0(flag: Boolean): e = this

    /** Ends the set-up. */
    fun E(): e = this

    /** Plays [url]. */
    fun T(url: String) {
        this.url = url
        stage.value = Stage("PLAYING")
    }

    /** Pauses, when playing. */
    fun P() {
        if (L()) stage.value = Stage("PAUSE")
    }

    fun L(): Boolean = stage.value?.d() == "PLAYING"

    /** Sets the repeat mode: without sound, playback never ends, so there is nothing to repeat. */
    fun m0(mode: Int, flag: Boolean) {}

    fun V(): LiveData<Stage> = stage

    companion object {
        private val player = e()

        fun U(context: Context): e = player

        fun u0(): e = player
    }
}
