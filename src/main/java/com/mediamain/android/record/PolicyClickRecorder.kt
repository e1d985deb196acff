/*
 * Stores the time passed in for each policy link under that link's own key in Kue's shared
 * preferences, so a later click overwrites the earlier time.
 */
package com.mediamain.android.record

import androidx.core.content.edit

import com.zm.common.Kue

import configs.getSp

/** Keeps the last click time of each policy link. */
object PolicyClickRecorder {

    const val KEY_PRIVACY_CLICK = "policy_privacy_click"
    const val KEY_USER_AGREEMENT_CLICK = "policy_user_agreement_click"

    fun recordPrivacyClick(time: Long) {
        Kue.kue.getSp().edit { putLong(KEY_PRIVACY_CLICK, time) }
    }

    fun recordUserAgreementClick(time: Long) {
        Kue.kue.getSp().edit { putLong(KEY_USER_AGREEMENT_CLICK, time) }
    }
}
