package app

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.launcher.policy.ui.dialog.PolicyDialog
import com.whjby.xlyb.R
import com.zm.sdk.launcher.ui.PolicyDialogLayout
import com.zm.sdk.launcher.utils.LauncherSP
import com.zm.sport_zy.fragment.ZyMainFragment

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Starts the launcher with the policy agreed, as on any start after the first. */
fun launchHome(): Pair<LauncherActivity, ZyMainFragment> {
    LauncherSP.saveFullAgreePolicyState()
    val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    idle()
    return activity to activity.supportFragmentManager.fragments[0] as ZyMainFragment
}

/** Runs the main looper until the run tab shows the server's home data, 10 s at most. */
fun awaitHomeData(activity: Activity) {
    val deadline = System.currentTimeMillis() + 10_000
    while (activity.findViewById<RecyclerView>(R.id.rv_home).childCount == 0 && System.currentTimeMillis() < deadline) {
        Thread.sleep(50)
        idle()
    }
}

/** The PolicyDialogLayout inside the dialog's RoundRectLayout. */
fun PolicyDialog.policyLayout() =
    (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as PolicyDialogLayout
