package com.zm.sdk.launcher.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object EventCenter {

    private val policyAgree = MutableLiveData<Boolean>()

    /** True when the policy was agreed, false when it was refused. */
    val policyEvent: LiveData<Boolean> = policyAgree

    fun postPolicyAgree() {
        policyAgree.value = true
    }

    fun postPolicyDisAgree() {
        policyAgree.value = false
    }
}
