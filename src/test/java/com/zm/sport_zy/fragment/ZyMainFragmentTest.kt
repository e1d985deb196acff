/*
 * Drives the home fragment, launched with the policy already agreed. It covers tab switching
 * through the bottom navigation and selectTab, the back press that asks again before going home,
 * and the once-a-day device report keyed by year and day.
 */
package com.zm.sport_zy.fragment

import android.content.Intent

import androidx.core.content.edit

import app.idle
import app.launchHome
import com.zm.common.Kue
import com.zm.sport_zy.R

import configs.getSp

import java.util.Calendar

import kotlinx.android.synthetic.main.hwmain_fragment.hw_bottom_navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ZyMainFragmentTest {

    /**
     * idle lets pending fragment transactions run. A tab counts as shown when it is added and not
     * hidden, and only the tab at index may be shown.
     */
    private fun ZyMainFragment.assertShown(index: Int) {
        idle()
        assertEquals(index, selectedIndex)
        fragments.forEachIndexed { i, tab -> assertEquals(i == index, tab.isAdded && !tab.isHidden) }
    }

    @Test
    fun bottomNavigationAndSelectTabSwitchTabs() {
        val (_, main) = launchHome()
        main.hw_bottom_navigation.selectedItemId = R.id.hw_navigation_2
        main.assertShown(2)
        // Reselecting the shown item still returns true and keeps tab 2.
        assertTrue(main.onNavigationItemSelected(main.hw_bottom_navigation.menu.findItem(R.id.hw_navigation_2)))
        main.assertShown(2)
        assertFalse(main.onNavigationItemSelected(RoboMenuItem(12345)))
        for (position in listOf(1, 3, 0)) {
            main.selectTab(position)
            main.assertShown(position)
        }
    }

    @Test
    fun backPressAsksAgainThenGoesHomeAndSwallowsAFakePress() {
        val (activity, main) = launchHome()
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // The first press only shows the toast and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.onBackPressed()
        // The second press starts an intent with the home category.
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))

        // A faked press is swallowed: the flag resets, the toast count stays 1, and nothing is
        // started.
        main.isPressBackFaked = true
        activity.onBackPressed()
        assertFalse(main.isPressBackFaked)
        assertEquals(1, ShadowToast.shownToastCount())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun dailyReportRunsOnlyWhileTheDaysFlagIsUnset() {
        // On day 45 of year Y, the seeded key ends in _(Y-1)_45 and today's key ends in _Y_45.
        val today = Calendar.getInstance()
        // The same day of last year does not count as today.
        Kue.kue.getSp().edit { putBoolean("sh_first_day_${today.get(Calendar.YEAR) - 1}_${today.get(Calendar.DAY_OF_YEAR)}", false) }
        launchHome()
        assertEquals(1, ShadowLog.getLogsForTag("DeviceReport").size)
        // The default of true means this passes only if the launch stored false under today's key.
        assertFalse(Kue.kue.getSp().getBoolean("sh_first_day_${today.get(Calendar.YEAR)}_${today.get(Calendar.DAY_OF_YEAR)}", true))
        launchHome()
        // The second launch finds today's key and logs no new report.
        assertEquals(1, ShadowLog.getLogsForTag("DeviceReport").size)
    }
}
