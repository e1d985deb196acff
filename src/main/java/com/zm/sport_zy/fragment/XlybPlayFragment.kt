/*
 * Adds nothing to BaseFragment; reached through the /hw_run/xlyb_play route.
 */
package com.zm.sport_zy.fragment

import com.zm.common.BaseFragment

class XlybPlayFragment : BaseFragment()
