/*
 * Hosts four child fragments behind a bottom navigation bar and switches between them by hiding
 * and showing them rather than replacing them. The first child is created reflectively in the init
 * block, and then all four are built once into a fixed list whose indexes match the menu items
 * hw_navigation_0 to hw_navigation_3. onActivityCreated shows index 0 and registers the listener;
 * after that, onNavigationItemSelected and selectTab drive switchFragment, with selectedIndex
 * tracking the visible child. On first visibility it also runs a once-per-day call and sets up the
 * status bar.
 */
package com.zm.sport_zy.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mediamain.android.gh.c
import com.mediamain.android.xd.d
import com.zm.common.BaseActivity
import com.zm.common.BaseFragment
import com.zm.common.ImmersiveModeUtil
import com.zm.common.Kue
import com.zm.common.util.LogUtils
import com.zm.sport_zy.R
import com.zm.sport_zy.fragment.v2.DrinkExamineFragment
import com.zm.sport_zy.fragment.v2.FoodRecordFragment
import com.zm.sport_zy.fragment.v2.UserCenterFragment

import configs.Constants
import configs.getSp

import datareport.ReportUtils

import java.util.Calendar

import kotlinx.android.synthetic.main.hwmain_fragment.*

import magicx.device.Device

@Route(path = "/sport_zy/zy_index")
class ZyMainFragment : BaseFragment() , BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Index into fragments of the child currently shown. It starts at 0 to match the child placed
     * in onActivityCreated, and it is the lastIndex that switchFragment hides.
     */
    var selectedIndex = 0

    var runFragment:Fragment? = null

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * above fragments, which reads runFragment while the list is being built.
     */
    init {
        // The first tab is instantiated by its class name
        try {
            runFragment = Class.forName("com.zm.sport_zy.fragment.ZyRunFragment").newInstance() as Fragment
        } catch (e:Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Built once per ZyMainFragment instance, and the same child instances are reused for every
     * switch, so each child keeps its state while hidden.
     */
    val fragments = listOf(
        runFragment!!,
        FoodRecordFragment(),
        DrinkExamineFragment(),
        UserCenterFragment(),
        )

    /**
     * Hides the outgoing child, attaches the incoming one to hw_main_pager only the first time it
     * is shown, then shows it. For example, with index 0 visible and tab 2 tapped, fragments[0] is
     * hidden and fragments[2] is added and shown; coming back to tab 2 later skips the add.
     */
    private fun switchFragment(lastIndex: Int, index: Int) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.hide(fragments[lastIndex])
        if (!fragments[index].isAdded) {
            transaction.add(R.id.hw_main_pager, fragments[index])
        }
        // commitAllowingStateLoss lets the switch go through even after the host's state was
        // saved, at the cost that such a switch may not be restored.
        transaction.show(fragments[index]).commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(): ZyMainFragment {
            return ZyMainFragment()
        }
    }

    /**
     * Positions 0 to 3 are handled; any other value leaves the selection unchanged.
     */
    fun selectTab(position:Int) {
        // Setting selectedItemId makes BottomNavigationView call onNavigationItemSelected, which
        // performs the actual switch and updates selectedIndex.
        if (position == 0) {
            hw_bottom_navigation.selectedItemId = R.id.hw_navigation_0
        } else if (position == 1) {
            hw_bottom_navigation.selectedItemId = R.id.hw_navigation_1
        }else if (position == 2) {
            hw_bottom_navigation.selectedItemId = R.id.hw_navigation_2
        } else if (position == 3) {
            hw_bottom_navigation.selectedItemId = R.id.hw_navigation_3
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // replace puts fragments[0] in the container directly, matching the initial selectedIndex
        // of 0; the other children are added lazily by switchFragment.
        childFragmentManager.beginTransaction().replace(R.id.hw_main_pager, fragments[0]).show(fragments[0]).commit()
        hw_bottom_navigation.setOnNavigationItemSelectedListener(this)
        // A null tint list leaves the menu icons in their own drawable colours instead of the
        // default tint.
        hw_bottom_navigation.itemIconTintList = null
    }

    override fun onBackPressed(): Boolean {
        // When this inherited flag is set, one back press is swallowed and the flag is cleared.
        if (isPressBackFaked) {
            isPressBackFaked = false
            return true
        }
        // When canClick() is false, the base handling runs and the home screen is launched;
        // otherwise a toast is shown. Both branches return true, so the press is always reported
        // as handled.
        return if (!canClick()) {
            super.onBackPressed()
            val homeIntent = Intent(Intent.ACTION_MAIN)
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            startActivity(homeIntent)
            true
        } else {
            val toast = Toast.makeText(context,"再按一次退出程序" , Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 300)
            toast.show()
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hwmain_fragment, container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        Handler().postDelayed({

        }, 3000)
        // Runs once per day, tracked by a flag keyed on the date (year and day of the year)
        val sp = Kue.kue.getSp()
        // The key changes each calendar day. For example, day-of-year 45 gives a key ending in
        // _45, so a new day has no stored value and the default true lets the call below run
        // again.
        val key = Calendar.getInstance().let { "sh_first_day_${it.get(Calendar.YEAR)}_${it.get(Calendar.DAY_OF_YEAR)}" }
        if (sp.getBoolean(key, true)) {
            d.a.t(c.c.a(activity!!), Device.getMac())
            // Writing false after the call stops it from repeating on the same day, even across
            // new instances of this fragment.
            sp.edit {
                putBoolean(key, false)
            }
        }

        // The window restyled here belongs to BaseActivity.activity, while the colour lookup and
        // the immersive-mode helpers use this fragment's own activity.
        if(activity != null){
            BaseActivity.activity.window.decorView.background = ColorDrawable(ContextCompat.getColor(activity!!, R.color.light_white))
            ImmersiveModeUtil.quitFullScreen(activity!!)
            ImmersiveModeUtil.setStatusBarTransparent(activity!!)
            ImmersiveModeUtil.setStatusBarDarkMode(activity!!, true)
        }
    }

    /**
     * Each menu id maps to the fragments index of the same number, and re-tapping the current tab
     * returns true without any transaction. Unknown ids return false, so the item is not marked
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.hw_navigation_0 -> {
                if (selectedIndex != 0) {
                    switchFragment(selectedIndex, 0)
                    selectedIndex = 0
                }
                true
            }
            R.id.hw_navigation_1 -> {
                if (selectedIndex != 1) {
                    switchFragment(selectedIndex, 1)
                    selectedIndex = 1
                }
                true
            }
            R.id.hw_navigation_2 -> {
                if (selectedIndex != 2) {
                    switchFragment(selectedIndex, 2)
                    selectedIndex = 2
                }
                true
            }
            R.id.hw_navigation_3 -> {
                if (selectedIndex != 3) {
                    switchFragment(selectedIndex, 3)
                    selectedIndex = 3
                }
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both onResume and onVisible clear this shared flag, so it is false whenever this screen
        // returns to the foreground.
        Constants.currentIsNormalPage = false
    }

    override fun onVisible() {
        super.onVisible()
        Constants.currentIsNormalPage = false
        LogUtils.debug("LAUNCHER", "当前已进入审核版界面")
        // Called on every onVisible, not only the first, so the report is sent each time this hook
        // fires.
        ReportUtils.reportHomeUI(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
