package cn.com.torrovo.profile.activity.updateMobileNumber

import android.app.Activity
import android.os.Bundle

/**
 * The names this screen's code uses for what V's BaseFrameActivity holds under others: the
 * presenter (mPresenter) and opening a screen (openActivity).
 */
internal val UpdateMobileNumberActivity.presenter: UpdateMobileNumberPresenter
    get() = mPresenter

internal fun UpdateMobileNumberActivity.navigateTo(toActivity: Class<out Activity>) = openActivity(toActivity)

internal fun UpdateMobileNumberActivity.navigateToForResult(toActivity: Class<out Activity>, bundle: Bundle, requestCode: Int) =
    openActivity(toActivity, bundle, requestCode)
