/*
 * Sign-up screen that keeps the shared SignUpAsicActivityMain setup but hides the optional layout
 * once that setup has run.
 */
package cn.com.torrovo.page.login.activity

import android.view.View
import cn.com.torrovo.page.login.viewmodel.activity.SignUpAsicViewModel
import unnamed.ActivitySignUpAsicBinding

class SignUpActivity : SignUpAsicActivityMain<ActivitySignUpAsicBinding, SignUpAsicViewModel>() {
    override fun initViews() {
        super.initViews()
        vb.optionalLayout.setVisibility(View.GONE)
    }
}
