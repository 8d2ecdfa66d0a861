/*
 * Uses the same host layout and Up handling as RegisterActivity. Pressing back on the result
 * screen closes the activity instead of returning to earlier registration steps.
 */
package cn.com.valbenia.page.user.register

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity

class RegisterFirstActivity : BaseActivity() {

    /**
     * Lazy, so the lookup happens only after onCreate has set the content view that contains the
     * host.
     */
    val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.registerFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * Only a fragment destination whose class is RegisterResultFragment finishes the activity.
     * Every other destination, including one that is not a fragment, gets the default back
     * handling.
     */
    override fun onBackPressed() {
        val currentDestination = navController.currentDestination
        if (currentDestination is FragmentNavigator.Destination
            && currentDestination.className == RegisterResultFragment::class.java.name) {
            finish()
        } else {
            super.onBackPressed()
        }

    }
}
