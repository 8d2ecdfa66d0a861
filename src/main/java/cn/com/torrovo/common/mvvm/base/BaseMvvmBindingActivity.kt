package cn.com.torrovo.common.mvvm.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity whose layout is the view binding named by its type argument VB (the binding's static
 * inflate(LayoutInflater) builds it). onCreate runs the screen's hooks in this order: reading its
 * parameters (initParam, readIntentData, parseIntent, parseIntentData, initData(Bundle)), then the
 * binding's root becomes the content, then initStatusBar, the views (initView, initViews,
 * initLayout, setupViews), the listeners (initListener, initListeners, bindListeners), the
 * observers (createObserver, observeEvents, observeViewModel, observeLiveData) and the first data
 * (initData, loadData, requestData, initRequest); onAppConnected follows once the device has a
 * network. Back presses go to handleBackPressed.
 */
abstract class BaseMvvmBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewBinding: VB

    val context: Context
        get() = this

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    val binding: VB
        get() = viewBinding

    val mBinding: VB
        get() = viewBinding

    val vb: VB
        get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })
        initParam(savedInstanceState)
        readIntentData(savedInstanceState)
        parseIntent(savedInstanceState)
        parseIntentData()
        initData(savedInstanceState)
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)
        initStatusBar()
        initView()
        initViews()
        initLayout()
        setupViews()
        initListener()
        initListeners()
        bindListeners()
        createObserver()
        observeEvents()
        observeViewModel()
        observeLiveData()
        initData()
        loadData()
        requestData()
        initRequest()
        waitForConnection()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewBinding(): VB =
        viewBindingClassOf(javaClass) { it as? Class<*> }.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB

    private fun waitForConnection() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (manager.activeNetworkInfo?.isConnected == true) {
            onAppConnected()
            return
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                runOnUiThread {
                    if (networkCallback === this) {
                        manager.unregisterNetworkCallback(this)
                        networkCallback = null
                        onAppConnected()
                    }
                }
            }
        }
        networkCallback = callback
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onDestroy() {
        hideLoadDialog()
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    open fun initParam(savedInstanceState: Bundle?) {}

    open fun readIntentData(savedInstanceState: Bundle?) {}

    open fun parseIntent(savedInstanceState: Bundle?) {}

    open fun parseIntentData() {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initStatusBar() {}

    open fun initView() {}

    open fun initViews() {}

    open fun initLayout() {}

    open fun setupViews() {}

    open fun initListener() {}

    open fun initListeners() {}

    open fun bindListeners() {}

    open fun createObserver() {}

    open fun observeEvents() {}

    open fun observeViewModel() {}

    open fun observeLiveData() {}

    open fun initData() {}

    open fun loadData() {}

    open fun requestData() {}

    open fun initRequest() {}

    /**
     * Whether the screen may be closed with a swipe from its edge.
     */
    open fun isSwipeBackEnabled(): Boolean = false

    open fun handleBackPressed() {
        finish()
    }

    /**
     * Called once, on the main thread, when the device has a network.
     */
    open fun onAppConnected() {}

    private var loadDialog: Dialog? = null

    /** The loading dialog shown while a request runs (the same plain progress dialog as V's BaseActivity). */
    fun showLoadDialog() {
        if (isFinishing || isDestroyed) return
        val dialog = loadDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(this@BaseMvvmBindingActivity))
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        loadDialog = dialog
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoadDialog() {
        loadDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Shows this screen's loading dialog while a request of any of these view models runs. */
    fun initViewModel(vararg viewModels: BaseViewModel) {
        viewModels.forEach { vm -> vm.loadingLiveData.observe(this) { if (it) showLoadDialog() else hideLoadDialog() } }
    }

    fun observeEvent(vararg viewModels: BaseViewModel) = initViewModel(*viewModels)

    fun bindViewModels(vararg viewModels: BaseViewModel) = initViewModel(*viewModels)

    fun bindViewModel(viewModel: BaseViewModel) = initViewModel(viewModel)

    fun addLoadingObserve(vararg viewModels: BaseViewModel) = initViewModel(*viewModels)

    /** The binding, in the call form some screens use. */
    @JvmName("getBindingOf")
    fun getBinding(): VB = viewBinding

    @JvmOverloads
    fun openActivity(page: Class<out Activity>, bundle: Bundle? = null) {
        val intent = Intent(this, page)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

    fun openPage(page: Class<out Activity>) {
        startActivity(Intent(this, page))
    }

    fun openPageWithBundle(page: Class<out Activity>, bundle: Bundle) {
        startActivity(Intent(this, page).putExtras(bundle))
    }

    fun openActivityWithBundle(page: Class<out Activity>, bundle: Bundle) = openPageWithBundle(page, bundle)

    @JvmOverloads
    fun startPage(page: Class<out Activity>, bundle: Bundle? = null) = openActivity(page, bundle)
}
