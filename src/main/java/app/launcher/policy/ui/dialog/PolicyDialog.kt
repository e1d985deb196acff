/*
 * Shows a policy dialog that wraps a caller-supplied body view in a rounded layout and routes its
 * agree, disagree, link, layout-tap and dismiss events by policyType. Construction stores the
 * arguments, prepares SizeHelper, builds the content and then binds the listeners. For
 * POLICY_TYPE_CHANGE, agreement is saved, reported and posted only on the agree button. For
 * POLICY_TYPE_APP, the same three steps run on any dismissal. Most handlers also notify
 * PolicyConfig.listener when it is non-null.
 */
package app.launcher.policy.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.Window
import com.cp.sdk.common.gui.RoundRectLayout
import com.cp.sdk.common.gui.SizeHelper
import com.mediamain.android.policy.PolicyConfig
import com.mediamain.android.record.PolicyClickRecorder
import com.mediamain.android.stats.PolicyStats
import com.mediamain.android.util.AppUtil
import com.mediamain.android.util.LogUtil
import com.zm.sdk.launcher.events.EventCenter
import com.zm.sdk.launcher.ui.PolicyDialogLayout
import com.zm.sdk.launcher.utils.LauncherSP

class PolicyDialog(activity: Activity, themeResId: Int, bodyView: View, policyType: Int, isHome: Boolean)
    : Dialog(activity, themeResId) {
    private var activity: Activity? = null
    private var policyType: Int = 0
    private var isHome: Boolean = false
    private var bodyView: View? = null
    private var policyLayout: PolicyDialogLayout? = null

    constructor(activity: Activity, bodyView: View, policyType: Int, isHome: Boolean) : this(activity, 0, bodyView, policyType, isHome)

    /**
     * These fields must be declared above this block: Kotlin runs initializers and init blocks in
     * source order, so initView can read bodyView and policyType here, and no later initializer
     * resets them to their defaults.
     */
    init {
        this.activity = activity
        this.policyType = policyType
        this.isHome = isHome
        this.bodyView = bodyView
        SizeHelper.prepare(context)
        initView()
    }

    fun initView() {
        // The no-title feature has to be requested before setContentView, which runs further down
        // in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layout = RoundRectLayout(context)
        policyLayout = PolicyDialogLayout(context, bodyView, policyType)
        // This listener only fires for taps on the layout itself; the buttons and text views get
        // their own listeners in bindListeners.
        policyLayout!!.setOnClickListener { view -> onLayoutClick(this, view) }
        layout.addView(policyLayout)
        setContentView(layout)
        bindListeners()
    }

    fun bindListeners() {
        // The dismiss listener fires whatever closes the dialog, including the dismiss calls made
        // by the agree, disagree and layout-tap handlers.
        setOnDismissListener { dialog -> onDialogDismiss(this, dialog) }
        policyLayout?.disAgreeBtn?.setOnClickListener { view -> onDisAgreeClick(this, view) }
        policyLayout?.agreeBtn?.setOnClickListener { view -> onAgreeClick(this, view) }
        policyLayout?.userText?.setOnClickListener { view -> onUserAgreementClick(view) }
        policyLayout?.privateText?.setOnClickListener { view -> onPrivacyClick(view) }
    }


    private fun onAgreeClick(dialog: PolicyDialog, view: View) {
        dialog.dismiss()
        LogUtil.log("Agree policy：" + dialog.policyType)
        // POLICY_TYPE_APP is not handled here, because its agreement is recorded by
        // onDialogDismiss once the dismiss above takes effect.
        if (dialog.policyType == PolicyConfig.POLICY_TYPE_CHANGE) {
            LauncherSP.saveFullAgreePolicyState()
            PolicyStats.reportAgree()
            EventCenter.postPolicyAgree()
        }
    }

    private fun onPrivacyClick(view: View) {
        PolicyClickRecorder.recordPrivacyClick(System.currentTimeMillis())
        PolicyConfig.listener?.onPrivacyClick()
    }

    private fun onDialogDismiss(dialog: PolicyDialog, di: DialogInterface) {
        LogUtil.log("dialog dismiss：" + dialog.policyType)
        // For POLICY_TYPE_APP every dismissal counts as agreement, whether it comes from a button,
        // a layout tap or any other close.
        if (dialog.policyType == PolicyConfig.POLICY_TYPE_APP) {
            LauncherSP.saveFullAgreePolicyState()
            PolicyStats.reportDismiss()
            EventCenter.postPolicyAgree()
        }
        PolicyConfig.listener?.onDismiss()
    }

    /**
     * 用户不同意，则退出当前页面
     */
    private fun onDisAgreeClick(dialog: PolicyDialog, view: View) {
        if (dialog.policyType == PolicyConfig.POLICY_TYPE_CHANGE) {
            PolicyStats.reportDisagree()
            PolicyConfig.listener?.onDisagree()
            EventCenter.postPolicyDisAgree()
            // When shown outside home, the dialog just closes. On home the activity is finished
            // instead, except when getApkFileVersion returns 1; in that case the dialog stays
            // open.
            if (!dialog.isHome) {
                dialog.dismiss()
            } else {
                if (AppUtil.getApkFileVersion(dialog.context) != 1) {
                    dialog.activity?.finish()
                }
            }
        } else {
            // Types other than POLICY_TYPE_CHANGE just close here; for POLICY_TYPE_APP this still
            // triggers the agreement path in onDialogDismiss.
            dialog.dismiss()
        }
    }


    /**
     * 协议页的用户协议文字点击事件
     */
    private fun onUserAgreementClick(view: View) {
        PolicyClickRecorder.recordUserAgreementClick(System.currentTimeMillis())
        PolicyConfig.listener?.onUserAgreementClick()
    }

    private fun onLayoutClick(dialog: PolicyDialog, view: View) {
        PolicyConfig.listener?.onLayoutClick()
        // A layout tap closes the dialog only for POLICY_TYPE_APP; the listener is notified
        // regardless.
        if (dialog.policyType == PolicyConfig.POLICY_TYPE_APP) {
            dialog.dismiss()
        }
    }
}
