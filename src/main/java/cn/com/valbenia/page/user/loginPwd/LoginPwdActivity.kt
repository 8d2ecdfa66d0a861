/*
 * Hosts the password-login navigation graph and adjusts how it is entered and left in special
 * cases. When the isFrom extra is 1, initParam jumps straight to forgetPwdFirstFragment with
 * isHidePhone set to true, and onBackPressed checks the same extra so that back from that page
 * closes the activity instead of popping to a screen the user never opened.
 */
package cn.com.valbenia.page.user.loginPwd

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.page.user.login.ForgetPwdFirstFragment
import cn.com.valbenia.page.user.register.RegisterResultFragment

class LoginPwdActivity: BaseActivity() {

    /**
     * Lazy, so the lookup waits until first use, when the layout holding the loginFragment host
     * must already be inflated.
     */
    val navController: NavController by lazy { Navigation.findNavController(this, R.id.loginFragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_pwd)
    }

    override fun initParam() {
        super.initParam()
        intent.extras?.apply {
            // A missing isFrom reads as 0, which keeps the graph on its start destination.
            if(getInt("isFrom",0) == 1){
                val bundle = Bundle()
                bundle.putBoolean("isHidePhone",true)
                navController.navigate(R.id.forgetPwdFirstFragment,bundle)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun onBackPressed() {
        when(navController.currentDestination){
            is FragmentNavigator.Destination -> {
                // Destinations are matched by fragment class name, so renaming or moving a
                // fragment class changes which branch is taken.
                when((navController.currentDestination as FragmentNavigator.Destination).className){
                    // Back from the registration result page ends the activity instead of popping
                    // the graph.
                    RegisterResultFragment::class.java.name -> {
                        finish()
                    }
                    ForgetPwdFirstFragment::class.java.name -> {
                        // Opened directly on the forgot-password page: leave the activity
                        if(intent.extras?.getInt("isFrom",0) == 1){
                            finish()
                        }else{
                            super.onBackPressed()
                        }
                    }

                    else -> {
                        super.onBackPressed()
                    }
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
}
