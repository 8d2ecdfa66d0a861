package cn.com.torrovo.util.widget.dialog.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BottomPopupView
import unnamed.BaseDialog
import unnamed.EventBusHelper
import unnamed.Refreshable

/**
 * A bottom sheet with a title over a content binding and its own view model. It is a lifecycle
 * owner (started while shown, destroyed when its window goes) and keeps its view models until then; a
 * Refreshable dialog is redrawn on each EventBusHelper tick while shown.
 */
abstract class BaseMvvmBottomDialog<VB : ViewBinding, VM : ViewModel>(
    context: FragmentActivity,
    private val title: CharSequence?,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomPopupView(context), BaseDialog, LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val viewModelStore = ViewModelStore()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /** The dialog's own view-model store. */
    val myViewModelStoreOwner: ViewModelStoreOwner = object : ViewModelStoreOwner {
        override val viewModelStore: ViewModelStore
            get() = this@BaseMvvmBottomDialog.viewModelStore
    }

    lateinit var mContentBinding: VB
    val mViewModel: VM by lazy { createViewModel() }

    /** Whether the sheet fills the screen's height. */
    open val isFullHeight: Boolean
        get() = false

    abstract fun createViewModel(): VM

    /** Called once, after the content is made. */
    open fun onInitialized() {}

    /** Called when the dialog is dismissed. */
    open fun onDestroyView() {}

    override fun getPopupHeight(): Int =
        if (isFullHeight) ViewGroup.LayoutParams.MATCH_PARENT else super.getPopupHeight()

    override fun onCreate() {
        super.onCreate()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (!title.isNullOrEmpty()) {
            column.addView(TextView(context).apply { text = title; textSize = 18f })
        }
        mContentBinding = inflate(LayoutInflater.from(context), column, false)
        column.addView(mContentBinding.root)
        addView(column)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        onInitialized()
    }

    override fun show(): BottomPopupView {
        super.show()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        if (this is Refreshable) EventBusHelper.getInstance().addListener(this)
        return this
    }

    /** The dialog window went away (dismissed in code, by the back key or by a touch outside). */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this is Refreshable) EventBusHelper.getInstance().removeListener(this)
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            onDestroyView()
            viewModelStore.clear()
        }
    }
}
