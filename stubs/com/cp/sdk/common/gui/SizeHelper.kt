// Stand-in for the launcher SDK's size helper: only what the app and RoundRectLayout use.
package com.cp.sdk.common.gui

import android.content.Context

object SizeHelper {

    private var density = 1f

    /** Takes the display metrics for later conversions. */
    fun prepare(context: Context) {
        density = context.resources.displayMetrics.density
    }

    fun dp2px(dp: Float): Float = dp * density
}
