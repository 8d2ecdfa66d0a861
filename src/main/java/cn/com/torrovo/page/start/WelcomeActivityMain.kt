/*
 * First-launch guide screen showing WelcomeBean pages in a ViewPager2, with skip and start buttons
 * that both open MainActivity, clear the first-launch flag and finish. Subclasses supply other
 * pages through getPages, and that list feeds both the adapter and the last-page check. On Android
 * 13 and later it also requests the notification permission during initialisation.
 */
package cn.com.torrovo.page.start

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cn.com.torrovo.MainActivity
import cn.com.torrovo.common.mvvm.base.BaseMvvmBindingActivity
import cn.com.torrovo.common.storage.SpManager
import unnamed.ActivityWelcomeBinding
import unnamed.PermissionUtil
import unnamed.StatusBarUtil
import unnamed.WelcomeAdapter

/**
 * 引导页
 */
open class WelcomeActivityMain<VB : ActivityWelcomeBinding> : BaseMvvmBindingActivity<VB>() {
    val defaultPages: List<WelcomeBean> by lazy { createPages() }

    private fun createPages(): List<WelcomeBean> = listOf(
        WelcomeBean("Trade faster", "Seamless execution &\nstable performance"),
        WelcomeBean("Trade better", "Lower trading costs &\npeace of mind"),
        WelcomeBean(
            "Trade smarter",
            "Leading global multi-asset broker\nwith 12+ years\u2019 experience"
        )
    )

    open fun getPages(): List<WelcomeBean> = defaultPages
    override fun initView() {
        viewBinding.viewPager.adapter = WelcomeAdapter(getPages())
        // Keeps up to two pages on each side alive, so all three pages in the default list stay
        // attached.
        viewBinding.viewPager.offscreenPageLimit = 2
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // With three pages the start button appears when index 2 is selected; nothing
                // hides it again afterwards.
                if (position == getPages().size - 1) {
                    viewBinding.startButton.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 进入主页
     */
    fun openMainAndFinish() {
        openPage(MainActivity::class.java)
        // Clearing this flag makes SplashActivityMain.navigateToMain skip the welcome screen on
        // later starts.
        SpManager.setAppStartFirst(false)
        finish()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        val window = window
        StatusBarUtil.initWindow(window)
        StatusBarUtil.applyWindow(window)
    }

    private fun onSkipClick(it: View) {
        openMainAndFinish()
    }

    private fun onStartClick(it: View) {
        openMainAndFinish()
    }

    override fun initListener() {
        super.initListener()
        viewBinding.skipButton.setOnClickListener {
            onSkipClick(it)
        }
        viewBinding.startButton.setOnClickListener {
            onStartClick(it)
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }
}
