// Stand-in for an obfuscated SDK class: c.c.a(context) gives an id of the device.
package com.mediamain.android.gh

import android.content.Context
import android.provider.Settings

class c {

    fun a(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    companion object {
        val c = c()
    }
}
