/*
 * A home tab whose whole view is the hw_tab_2 string, centred.
 */
package com.zm.sport_zy.fragment.v2

import com.zm.sport_zy.R

class DrinkExamineFragment : TabTitleFragment(R.string.hw_tab_2)
