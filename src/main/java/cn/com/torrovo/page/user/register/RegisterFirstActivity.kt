/*
 * Hosts the registration screens: it sets the register layout, passes the launch intent's account
 * type to the shared RegisterViewModel, and sends up navigation to the nav controller inside
 * registerFragment.
 */
package cn.com.torrovo.page.user.register

import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.base.activity.BaseActivity
import cn.com.torrovo.util.KeyboardUtil
import unnamed.EventBusHelper
import unnamed.NavigationUtil

class RegisterFirstActivity : BaseActivity() {

    /**
     * Looked up lazily, so the lookup happens only after onCreate has set the layout that contains
     * registerFragment.
     */
    private val navController by lazy {
        NavigationUtil.findNavController(this, R.id.registerFragment)
    }

    val viewModel by viewModels<RegisterViewModel>()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Hides the soft keyboard for touches outside the input before normal dispatch continues.
        KeyboardUtil.hideKeyboardOnTouchOutside(this, currentFocus?.rootView, ev, R.id.bgView)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置布局内容
        this.setContentView(R.layout.activity_register)

        // Defaults to 0 when the intent has no accountType.
        viewModel.accountType = intent.getIntExtra("accountType",0)

        EventBusHelper.getDefault().post("logout_guide_clear")
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.T()
    }
}
