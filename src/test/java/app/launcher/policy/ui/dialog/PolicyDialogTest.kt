/*
 * Tests PolicyDialog by policy type through its PolicyDialogLayout. For each button, layout tap
 * and link it checks what gets dismissed, whether LauncherSP saves the agree flag, which values
 * EventCenter's policyEvent posts, and what each link click stores in Kue's shared preferences.
 */
package app.launcher.policy.ui.dialog

import android.app.Activity
import android.widget.TextView

import androidx.lifecycle.Observer

import app.idle
import app.policyLayout
import com.mediamain.android.policy.PolicyConfig
import com.mediamain.android.record.PolicyClickRecorder
import com.zm.common.Kue
import com.zm.sdk.launcher.events.EventCenter
import com.zm.sdk.launcher.utils.LauncherSP

import configs.getSp

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolicyDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<Boolean>()
    private val sp = Kue.kue.getSp()

    private val observer = Observer<Boolean> { events.add(it) }

    /**
     * LiveData hands a new observer the value it already holds, so the list is cleared after
     * observing to drop a value left by an earlier test.
     */
    @Before
    fun observeEvents() = EventCenter.policyEvent.observeForever(observer).also { events.clear() }

    @After
    fun stopObserving() = EventCenter.policyEvent.removeObserver(observer)

    /**
     * isHome defaults to false, the case where the dialog is not over the home screen.
     */
    private fun show(type: Int, isHome: Boolean = false) =
        PolicyDialog(activity, TextView(activity), type, isHome).apply { show() }

    @Test
    fun agreeOnAChangeSavesTheStateAndPostsAgree() {
        val dialog = show(PolicyConfig.POLICY_TYPE_CHANGE)
        dialog.policyLayout().agreeBtn.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(LauncherSP.isFullAgreePolicy())
        assertEquals(listOf(true), events)
    }

    @Test
    fun disagreeOnAChangePostsDisagreeAndLeavesAsWhereShown() {
        val away = show(PolicyConfig.POLICY_TYPE_CHANGE)
        away.policyLayout().disAgreeBtn.performClick()
        assertFalse(away.isShowing)
        val home = show(PolicyConfig.POLICY_TYPE_CHANGE, isHome = true)
        home.policyLayout().disAgreeBtn.performClick()
        assertTrue(home.isShowing)
        assertFalse(activity.isFinishing)
        // On the home screen a disagree first keeps the dialog open and the activity running. With
        // the package's version code set to 2, the same press finishes the activity. All three
        // presses post false and leave the flag unsaved.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).versionCode = 2
        home.policyLayout().disAgreeBtn.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf(false, false, false), events)
        assertFalse(LauncherSP.isFullAgreePolicy())
    }

    @Test
    fun disagreeOnAnotherTypeOnlyDismisses() {
        // 0 is neither named type, so a disagree only dismisses.
        val dialog = show(0, isHome = true)
        dialog.policyLayout().disAgreeBtn.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(emptyList<Boolean>(), events)
        assertFalse(LauncherSP.isFullAgreePolicy())
    }

    @Test
    fun appPolicyDismissesOnALayoutTapAndAnyDismissAgrees() {
        val dialog = show(PolicyConfig.POLICY_TYPE_APP)
        dialog.policyLayout().performClick()
        // The dismiss is checked after idle, so it may arrive through the main looper.
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(LauncherSP.isFullAgreePolicy())
        assertEquals(listOf(true), events)
        // A layout tap on a change-type dialog posts no event.
        show(PolicyConfig.POLICY_TYPE_CHANGE).policyLayout().performClick()
        assertEquals(listOf(true), events)
    }

    @Test
    fun eachLinkClickRecordsItsTime() {
        val layout = show(PolicyConfig.POLICY_TYPE_CHANGE).policyLayout()
        layout.userText.performClick()
        // Comparing the whole key set shows that the user link stored only its own key.
        assertEquals(setOf(PolicyClickRecorder.KEY_USER_AGREEMENT_CLICK), sp.all.keys)
        layout.privateText.performClick()
        // Any positive value shows that the privacy link stored a time.
        assertTrue(sp.getLong(PolicyClickRecorder.KEY_PRIVACY_CLICK, 0) > 0)
    }
}
