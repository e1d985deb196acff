/*
 * Builds the policy dialog's content as a vertical white column: the optional body view, then a
 * row with the two links, then a row with the two buttons.
 */
package com.zm.sdk.launcher.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The policy dialog's content: the body view, the two policy links, and the two buttons. */
class PolicyDialogLayout(context: Context, bodyView: View?, policyType: Int) : LinearLayout(context) {

    val userText = link("用户协议")
    val privateText = link("隐私政策")
    val disAgreeBtn = Button(context).apply { text = "不同意" }
    val agreeBtn = Button(context).apply { text = "同意" }

    /**
     * The views above already exist here because property initializers and init blocks run in
     * declaration order.
     */
    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(48, 48, 48, 24)
        bodyView?.let { addView(it) }
        addView(row(userText, privateText))
        addView(row(disAgreeBtn, agreeBtn))
    }

    private fun link(label: String) = TextView(context).apply {
        text = label
        setTextColor(Color.rgb(0x1E, 0x6F, 0xD9))
        setPadding(0, 24, 0, 24)
    }

    private fun row(vararg views: View) = LinearLayout(context).apply {
        // Zero width with weight 1 splits each row evenly: two views in a 600 px row get 300 px
        // each.
        views.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }
}
