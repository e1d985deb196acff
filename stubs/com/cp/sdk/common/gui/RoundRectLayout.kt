// Stand-in for the launcher SDK's RoundRectLayout: a FrameLayout that clips its child to a rounded rectangle.
package com.cp.sdk.common.gui

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

class RoundRectLayout(context: Context) : FrameLayout(context) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, SizeHelper.dp2px(12f))
            }
        }
        clipToOutline = true
    }
}
