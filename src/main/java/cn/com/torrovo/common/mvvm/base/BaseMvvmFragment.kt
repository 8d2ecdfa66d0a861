package cn.com.torrovo.common.mvvm.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * BaseFragment with a view model of the type named by the type argument VM (a type variable
 * stands for its bound), made through ViewModelProvider in onCreate, before the fragment's hooks.
 */
abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment<VB>() {

    lateinit var mViewModel: VM

    val viewModel: VM
        get() = mViewModel

    /** Whether a load of the page's view model is under way: a refresh then leaves it to that load. */
    fun isLoaded(): Boolean = mViewModel.requestsRunning > 0

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        super.onCreate(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        var type = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                val modelClass = type.actualTypeArguments.map(::boundClass)
                    .firstOrNull { it != null && BaseViewModel::class.java.isAssignableFrom(it) } as Class<VM>?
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
