package com.mediamain.android.policy

object PolicyConfig {

    /** The policy has changed and must be agreed to again. */
    const val POLICY_TYPE_CHANGE = 1

    /** The app's own policy notice: any dismiss counts as agreeing. */
    const val POLICY_TYPE_APP = 2

    /** Handed in by a caller that wants the dialog's events. */
    var listener: PolicyListener? = null

    interface PolicyListener {
        fun onPrivacyClick()
        fun onDismiss()
        fun onDisagree()
        fun onUserAgreementClick()
        fun onLayoutClick()
    }
}
