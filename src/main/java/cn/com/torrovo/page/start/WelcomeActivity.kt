/*
 * Welcome pager variant that replaces the default text pages with three image-only pages. The list
 * is built lazily on the first getPages call and reused on every later call.
 */
package cn.com.torrovo.page.start

import cn.com.torrovo.R
import unnamed.ActivityWelcomeBinding
/**
 * 引导页
 */
class WelcomeActivity : WelcomeActivityMain<ActivityWelcomeBinding>() {
    val welcomePages = lazy {
        createPages()
    }

    companion object {
        fun createPages(): List<WelcomeBean> = listOf(
            WelcomeBean("", "", R.drawable.img_welcome_01),
            WelcomeBean("", "", R.drawable.img_welcome_02),
            WelcomeBean("", "", R.drawable.img_welcome_03)
        )
    }

    override fun getPages(): List<WelcomeBean> = welcomePages.value
}
