/*
 * A variant of the generic agreement screen with its own binding and view model, hiding extraView
 * after the base setup.
 */
package cn.com.torrovo.page.login.activity

import android.view.View
import cn.com.torrovo.page.login.viewmodel.activity.SignUpAsicViewModel
import unnamed.ActivitySignUpAsicBinding

class SignUpAsicActivity: SignUpAsicActivityMain<ActivitySignUpAsicBinding, SignUpAsicViewModel>() {
    override fun setupViews() {
        super.setupViews()
        binding.extraView.visibility = View.GONE
    }
}
