/*
 * Pull-to-refresh header that switches between two Lottie views as the refresh state changes: one
 * animates while the user pulls, and the other takes over once the pull passes the release point,
 * with a short vibration at that moment. Both views start hidden and are hidden again when the
 * layout returns to idle.
 */
package cn.com.torrovo.common.application

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import cn.com.torrovo.R
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import unnamed.DeviceInfo

/**
 * 自定义下拉刷新头部（SmartRefreshLayout RefreshHeader 插件）。
 * 监听刷新状态变化来驱动Lottie动画和震动反馈。
 */
class HytechClassicHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    lateinit var ivLogo: LottieAnimationView
    lateinit var lavRefresh: LottieAnimationView

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // States not listed, such as Refreshing, fall into the empty branch, so whichever
        // animation is playing keeps running until the state returns to None.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                lavRefresh.cancelAnimation()
                lavRefresh.visibility = GONE
                ivLogo.visibility = VISIBLE
                ivLogo.playAnimation()
            }
            RefreshState.ReleaseToRefresh -> {
                // Cancelling the pull animation before starting the release one keeps only one of
                // the two views visible and running.
                ivLogo.visibility = GONE
                ivLogo.cancelAnimation()
                lavRefresh.visibility = VISIBLE
                lavRefresh.playAnimation()
                //震动反馈
                vibrate()
            }
            RefreshState.None -> {
                lavRefresh.cancelAnimation()
                ivLogo.visibility = GONE
                lavRefresh.visibility = GONE
            }

            else -> {}
        }
    }

    /**
     * Buzzes for 10 ms: Android O and later take a VibrationEffect, and older versions take the
     * plain duration. Any exception, such as one from a missing vibrate permission, is swallowed
     * so a vibration failure does not interrupt the state change.
     */
    fun vibrate() {
        try {
            val vibrate = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrate.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrate.vibrate(10)
            }
        } catch (e: Exception) {

        }
    }

    init {
        // Inflates the layout into this view, so both Lottie views exist before the first
        // onStateChanged call.
        inflate(context, R.layout.srl_classics_header_hytech, this)

        ivLogo = findViewById(R.id.iv_logo)
        ivLogo.visibility = GONE
        ivLogo.setAnimation(if (DeviceInfo.isFirstLaunch()) R.raw.loading else R.raw.loading)
        lavRefresh = findViewById(R.id.lav_refresh)
        lavRefresh.visibility = GONE
        lavRefresh.setAnimation(if (DeviceInfo.isFirstLaunch()) R.raw.loading else R.raw.loading)
    }
}
