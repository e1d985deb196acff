package com.zm.common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens ARouter's fragment routes. ARouter's own navigation() sets arguments only on support
 * fragments, so the route is looked up in its table and the androidx fragment is made here.
 */
class Router(private val fragment: Fragment) {

    /** Shows the fragment of [path], with [params] as its arguments, over the screen on the back stack. */
    fun push(path: String, params: Map<String, Any?> = emptyMap()) {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        val target = postcard.destination.getDeclaredConstructor().newInstance() as Fragment
        target.arguments = bundleOf(*params.toList().toTypedArray())
        fragment.requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, target)
            .addToBackStack(path)
            .commit()
    }
}
