/*
 * Builds each tab's whole view as one centred TextView showing the title string its subclass
 * passes in. No layout is inflated and the container is not used.
 */
package com.zm.sport_zy.fragment.v2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zm.common.BaseFragment

/** A tab of the home screen that shows its title. */
open class TabTitleFragment(private val titleRes: Int) : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return TextView(inflater.context).apply {
            setText(titleRes)
            gravity = Gravity.CENTER
        }
    }
}
