package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.base.mvp.BaseModel
import cn.com.valbenia.common.base.mvp.BasePresenter

/**
 * The MVP fragment base of the newer screens: V's BaseFrameFragment (presenter and model from the
 * type arguments) with the names these fragments use for the host activity and for opening a
 * screen.
 */
open class BaseMvpFragment<P : BasePresenter<*, *>, M : BaseModel> : BaseFrameFragment<P, M>() {

    val hostActivity: Activity
        get() = requireActivity()

    /** Opens the screen for a result; the answer arrives in this fragment's onActivityResult. */
    fun openActivityForResult(toActivity: Class<out Activity>, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(requireContext(), toActivity)
        if (bundle != null) intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    fun openActivityWithBundle(toActivity: Class<out Activity>, bundle: Bundle?) = openActivity(toActivity, bundle)

    fun openActivityWithExtras(toActivity: Class<out Activity>, bundle: Bundle?) = openActivity(toActivity, bundle)

    val presenter: P
        get() = mPresenter

    open fun showLoading() = showNetDialog()

    open fun hideLoading() = hideNetDialog()

    /** Called on each resume, to bring the shown data up to date. */
    open fun onResumeRefresh() {}

    /** Called when the fragment comes into or goes out of the user's sight. */
    open fun onUserVisibilityChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {}

    /** The newer screens' hooks, run when the view is made: onPageStart, then initViews, then initListeners. */
    open fun onPageStart() {}

    open fun initViews() {}

    open fun initListeners() {}

    /** The newer screens' name of onUserVisibilityChanged. */
    open fun onFragmentVisibilityChanged(isVisible: Boolean, fromResumePause: Boolean) {}

    override fun initParam() {
        super.initParam()
        onPageStart()
    }

    override fun initView() {
        super.initView()
        initViews()
    }

    override fun initListener() {
        super.initListener()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        onResumeRefresh()
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        onUserVisibilityChanged(isVisibleToUser, invokeInResumeOrPause)
        onFragmentVisibilityChanged(isVisibleToUser, invokeInResumeOrPause)
    }
}
