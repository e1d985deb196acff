/*
 * Forwards a debug message to Android's Log.d with the caller's tag.
 */
package com.zm.common.util

import android.util.Log

object LogUtils {

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
