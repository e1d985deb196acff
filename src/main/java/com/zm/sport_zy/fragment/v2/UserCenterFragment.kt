package com.zm.sport_zy.fragment.v2

import com.zm.sport_zy.R

/**
 * A home tab whose whole view is the hw_tab_3 string, centred.
 */
class UserCenterFragment : TabTitleFragment(R.string.hw_tab_3)
