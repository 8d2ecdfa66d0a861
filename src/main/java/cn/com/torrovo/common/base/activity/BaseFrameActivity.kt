package cn.com.torrovo.common.base.activity

import android.app.Activity
import android.os.Bundle
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter

/**
 * The MVP screen base of the newer screens: V's BaseFrameActivity (presenter and model from the
 * type arguments, initParam, initView, initData and initListener once the content view is set)
 * under the hook names these screens use. handleIntentExtras runs with initParam,
 * adjustLayoutMargins with initView, initListeners with initListener.
 */
open class BaseFrameActivity<P : BasePresenter<*, *>, M : BaseModel> :
    cn.com.valbenia.common.base.activity.BaseFrameActivity<P, M>() {

    override fun initParam() {
        super.initParam()
        initWindow()
        handleIntentExtras()
    }

    override fun initView() {
        super.initView()
        adjustLayoutMargins()
    }

    override fun initListener() {
        super.initListener()
        initListeners()
    }

    /** The screen's window flags, set up before the intent extras are read. */
    open fun initWindow() {}

    open fun handleIntentExtras() {}

    open fun adjustLayoutMargins() {}

    open fun initListeners() {}

    fun navigateTo(toActivity: Class<out Activity>) = openActivity(toActivity)

    fun openActivityWithBundle(toActivity: Class<out Activity>, bundle: Bundle?) = openActivity(toActivity, bundle)
}
