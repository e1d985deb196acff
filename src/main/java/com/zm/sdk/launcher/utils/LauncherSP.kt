/*
 * Keeps in Kue's shared preferences whether the policy was fully agreed. The value can only be set
 * to true, and it reads false until saved.
 */
package com.zm.sdk.launcher.utils

import androidx.core.content.edit

import com.zm.common.Kue

import configs.getSp

object LauncherSP {

    private const val KEY_FULL_AGREE_POLICY = "full_agree_policy"

    fun saveFullAgreePolicyState() {
        Kue.kue.getSp().edit { putBoolean(KEY_FULL_AGREE_POLICY, true) }
    }

    fun isFullAgreePolicy(): Boolean = Kue.kue.getSp().getBoolean(KEY_FULL_AGREE_POLICY, false)
}
