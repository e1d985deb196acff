/*
 * Writes a message as a debug log under a fixed tag.
 */
package com.mediamain.android.util

import com.zm.common.util.LogUtils

object LogUtil {

    fun log(msg: String) {
        LogUtils.debug("LogUtil", msg)
    }
}
