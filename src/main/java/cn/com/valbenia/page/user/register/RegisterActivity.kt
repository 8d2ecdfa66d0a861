/*
 * Hosts the registration navigation graph inside activity_register and sends the toolbar Up action
 * to its NavController.
 */
package cn.com.valbenia.page.user.register

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.Navigation

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity

class RegisterActivity : BaseActivity() {

    /**
     * Lazy, so the lookup runs only after setContentView has created the R.id.registerFragment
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

}
