package com.zm.common

import android.os.SystemClock

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    /** A back press that is to be swallowed once. */
    var isPressBackFaked = false

    val router by lazy { Router(this) }

    private var firstVisible = true
    private var lastClickTime = -CLICK_INTERVAL

    /** Called once, the first time this fragment is visible. */
    open fun onFragmentFirstVisible() {}

    /** Called each time this fragment becomes visible: resumed and not hidden. */
    open fun onVisible() {}

    /** Returns true when the fragment handled the back press. */
    open fun onBackPressed(): Boolean = false

    /** False when the previous call was less than CLICK_INTERVAL ago. */
    fun canClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val can = now - lastClickTime >= CLICK_INTERVAL
        lastClickTime = now
        return can
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            dispatchVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            dispatchVisible()
        }
    }

    private fun dispatchVisible() {
        if (firstVisible) {
            firstVisible = false
            onFragmentFirstVisible()
        }
        onVisible()
    }

    companion object {
        const val CLICK_INTERVAL = 2000L
    }
}
