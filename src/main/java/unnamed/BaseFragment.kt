package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * The plain fragment base of the newer screens: the older BaseFragment (view, initParam, initView,
 * initData and initListener once the view exists, onClick, openActivity, visibility changes)
 * under the hook names these screens use. readArgumentsAndTrackPage and initTabTitles run with initParam; bindViews,
 * setupViews and setupRecyclerViews with initView; loadData, loadProcessData, onPageTrack and
 * onTrackPageView with initData;
 * registerListeners, bindListeners, initListeners, observeViewModel and observeLiveData with initListener;
 * onVisibilityChanged with onVisibleToUserChanged. The
 * loading calls show and hide the hosting screen's loading dialog. The request handles kept in
 * getCompositeDisposable() are cancelled when the fragment is destroyed.
 */
open class BaseFragment : cn.com.valbenia.common.base.fragment.BaseFragment() {

    private val dismissibles = ArrayList<Dismissible>()

    override fun initParam() {
        super.initParam()
        readArgumentsAndTrackPage()
        initTabTitles()
    }

    override fun initView() {
        super.initView()
        bindViews()
        setupViews()
        setupRecyclerViews()
    }

    override fun initData() {
        super.initData()
        loadData()
        loadProcessData()
        onPageTrack()
        onTrackPageView()
    }

    override fun initListener() {
        super.initListener()
        registerListeners()
        bindListeners()
        initListeners()
        observeViewModel()
        observeLiveData()
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        onVisibilityChanged(isVisibleToUser, invokeInResumeOrPause)
    }

    open fun onVisibilityChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {}

    open fun initTabTitles() {}

    open fun initListeners() {}

    open fun bindViews() {}

    open fun loadData() {}

    open fun registerListeners() {}

    open fun bindListeners() {}

    open fun readArgumentsAndTrackPage() {}

    open fun setupViews() {}

    open fun setupRecyclerViews() {}

    open fun observeViewModel() {}

    open fun observeLiveData() {}

    open fun onPageTrack() {}

    open fun loadProcessData() {}

    open fun onTrackPageView() {}

    fun showLoading() = showNetDialog()

    fun hideLoading() = hideNetDialog()

    fun showLoadDialog() = showNetDialog()

    fun hideLoadDialog() = hideNetDialog()

    fun getCompositeDisposable(): MutableList<Dismissible> = dismissibles

    fun getDisposables(): MutableList<Dismissible> = dismissibles

    fun openActivityWithExtras(page: Class<out Activity>, extras: Bundle?) = openActivity(page, extras)

    override fun onDestroy() {
        dismissibles.forEach { it.run() }
        dismissibles.clear()
        super.onDestroy()
    }
}
