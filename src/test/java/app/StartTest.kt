/*
 * Checks a first start and a later start of the launcher. The policy dialog shows until it is
 * agreed. After that, the home fragment opens with four bottom items, the first one selected, and
 * the run tab shown.
 */
package app

import app.launcher.policy.ui.dialog.PolicyDialog
import com.zm.sport_zy.R
import com.zm.sport_zy.fragment.ZyMainFragment
import com.zm.sport_zy.fragment.ZyRunFragment

import kotlinx.android.synthetic.main.hwmain_fragment.hw_bottom_navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun policyDialogUntilAgreedThenHomeWithRunTabFirst() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PolicyDialog
        assertTrue(dialog.isShowing)
        dialog.policyLayout().agreeBtn.performClick()
        assertFalse(dialog.isShowing)

        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle()
        // Only the first launch's dialog was ever shown, so agreeing kept the second launch from
        // showing one.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val main = activity.supportFragmentManager.fragments.single() as ZyMainFragment
        assertEquals(4, main.hw_bottom_navigation.menu.size())
        assertEquals(R.id.hw_navigation_0, main.hw_bottom_navigation.selectedItemId)
        // single() also proves that no other tab fragment has been added yet.
        val tab = main.childFragmentManager.fragments.single()
        assertTrue(tab is ZyRunFragment && tab.isVisible)
    }
}
