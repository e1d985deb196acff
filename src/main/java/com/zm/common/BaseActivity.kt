package com.zm.common

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    companion object {
        /** The current activity: the one created or resumed last. */
        lateinit var activity: BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
    }

    override fun onResume() {
        super.onResume()
        activity = this
    }

    /** The shown BaseFragment gets the press first; the default runs only when it returns false. */
    override fun onBackPressed() {
        val shown = supportFragmentManager.fragments.lastOrNull { it is BaseFragment && !it.isHidden } as BaseFragment?
        if (shown?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
