package cn.com.torrovo.common.mvvm.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Activity whose layout is the view binding named by its type argument VB (the binding's static
 * inflate(LayoutInflater) builds it). onCreate runs initParam, sets the binding's root as content,
 * then initStatusBar, initView, initListener, createObserver and initData; onAppConnected follows
 * once the device has a network.
 */
abstract class BaseMvvmBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewBinding: VB

    val context: Context
        get() = this

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam(savedInstanceState)
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)
        initStatusBar()
        initView()
        initListener()
        createObserver()
        initData()
        waitForConnection()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewBinding(): VB {
        var type = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                val bindingClass = type.actualTypeArguments
                    .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
                if (bindingClass != null) {
                    return bindingClass.getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, layoutInflater) as VB
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        throw IllegalStateException("no view binding type argument on " + javaClass.name)
    }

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
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    open fun initParam(savedInstanceState: Bundle?) {}

    open fun initStatusBar() {}

    open fun initView() {}

    open fun initListener() {}

    open fun createObserver() {}

    open fun initData() {}

    /**
     * Called once, on the main thread, when the device has a network.
     */
    open fun onAppConnected() {}

    fun openPage(page: Class<out Activity>) {
        startActivity(Intent(this, page))
    }

    fun openPageWithBundle(page: Class<out Activity>, bundle: Bundle) {
        startActivity(Intent(this, page).putExtras(bundle))
    }
}
