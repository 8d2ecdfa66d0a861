package cn.com.torrovo.common.mvvm.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * BaseMvvmBindingActivity with a view model of the type named by the type argument VM, made
 * through ViewModelProvider before the layout is built.
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseMvvmBindingActivity<VB>() {

    lateinit var mViewModel: VM

    val viewModel: VM
        get() = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
    }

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
