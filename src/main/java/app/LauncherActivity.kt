/*
 * Starts the app on the home fragment, which fills the activity's content view. While the saved
 * agree flag is unset, it also shows a change-type policy dialog over the home fragment, with a
 * TextView body.
 */
package app

import android.os.Bundle
import android.widget.TextView

import app.launcher.policy.ui.dialog.PolicyDialog
import com.mediamain.android.policy.PolicyConfig
import com.whjby.xlyb.R
import com.zm.common.BaseActivity
import com.zm.sdk.launcher.utils.LauncherSP
import com.zm.sport_zy.fragment.ZyMainFragment

/** Shows the home, and the policy dialog over it until the policy is agreed. */
class LauncherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, ZyMainFragment.newInstance()).commit()
        // The flag reads false until it is saved, so the dialog comes back on each start until
        // then.
        if (!LauncherSP.isFullAgreePolicy()) {
            val body = TextView(this).apply { setText(R.string.policy_text) }
            PolicyDialog(this, body, PolicyConfig.POLICY_TYPE_CHANGE, true).show()
        }
    }
}
