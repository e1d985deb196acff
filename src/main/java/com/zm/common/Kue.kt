package com.zm.common

import android.content.Context

/** Holds the application context, set by the application at start. */
class Kue private constructor() {

    lateinit var context: Context

    companion object {
        val kue = Kue()
    }
}
