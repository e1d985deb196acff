/*
 * A home tab whose whole view is the hw_tab_1 string, centred.
 */
package com.zm.sport_zy.fragment.v2

import com.zm.sport_zy.R

class FoodRecordFragment : TabTitleFragment(R.string.hw_tab_1)
