package unnamed

import android.app.Activity
import android.os.Bundle

/**
 * The plain fragment base of the newer screens: the older BaseFragment (view, initParam, initView,
 * initData and initListener once the view exists, onClick, openActivity, visibility changes)
 * under the hook names these screens use. bindViews runs with initView, loadData with initData,
 * registerListeners and bindListeners with initListener. The request handles kept in
 * getCompositeDisposable() are cancelled when the fragment is destroyed.
 */
open class BaseFragment : cn.com.valbenia.common.base.fragment.BaseFragment() {

    private val dismissibles = ArrayList<Dismissible>()

    override fun initView() {
        super.initView()
        bindViews()
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    override fun initListener() {
        super.initListener()
        registerListeners()
        bindListeners()
    }

    open fun bindViews() {}

    open fun loadData() {}

    open fun registerListeners() {}

    open fun bindListeners() {}

    fun getCompositeDisposable(): MutableList<Dismissible> = dismissibles

    fun getDisposables(): MutableList<Dismissible> = dismissibles

    fun openActivityWithExtras(page: Class<out Activity>, extras: Bundle?) = openActivity(page, extras)

    override fun onDestroy() {
        dismissibles.forEach { it.run() }
        dismissibles.clear()
        super.onDestroy()
    }
}
