package kotlinx.android.synthetic.main.hwmain_fragment

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zm.sport_zy.R

/*
 * The view accessor that Kotlin's Android extensions generated for layout hwmain_fragment, written
 * by hand: that compiler plugin is not available to Maven.
 */
val Fragment.hw_bottom_navigation: BottomNavigationView
    get() = requireView().findViewById(R.id.hw_bottom_navigation)
