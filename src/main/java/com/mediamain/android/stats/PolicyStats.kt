/*
 * Logs each policy dialog outcome as one debug line under a single tag.
 */
package com.mediamain.android.stats

import com.zm.common.util.LogUtils

object PolicyStats {

    private const val TAG = "PolicyStats"

    fun reportAgree() {
        LogUtils.debug(TAG, "policy agree")
    }

    fun reportDismiss() {
        LogUtils.debug(TAG, "policy dismiss")
    }

    fun reportDisagree() {
        LogUtils.debug(TAG, "policy disagree")
    }
}
