package cn.com.torrovo.common.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * BaseMvvmBindingActivity with a view model of the type named by the type argument VM, made
 * through ViewModelProvider before the layout is built. It is the click listener of the views it
 * is set on (onClick), and while registered on the event bus it hears the tags posted there
 * (onMsgEvent).
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseMvvmBindingActivity<VB>(), View.OnClickListener {

    lateinit var mViewModel: VM

    val viewModel: VM
        get() = mViewModel

    val vm: VM
        get() = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        initViewModel(mViewModel)
        super.onCreate(savedInstanceState)
    }

    override fun onClick(v: View?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMsgEvent(tag: String?) {}

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        var type = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                val modelClass = type.actualTypeArguments
                    .firstOrNull { it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it) } as Class<VM>?
                if (modelClass != null) {
                    return ViewModelProvider(this)[modelClass]
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        throw IllegalStateException("no view model type argument on " + javaClass.name)
    }
}
