package cn.com.torrovo.common.base.mvvm

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import cn.com.torrovo.common.mvvm.base.viewBindingClassOf
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen of the Rx view models (BaseViewModel of this package): the screen makes its view model
 * (createViewModel), whose loading state shows a loading dialog, reads its intent
 * (parseIntentData), then its layout (getLayoutId) becomes the binding named by the type argument
 * VB, and its hooks run: initViews, bindListeners, initData. It is the click listener of the views
 * it is set on (onClick), and while registered on the event bus it hears the tags posted there
 * (onMsgEvent).
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: VB

    lateinit var viewModel: VM

    private var loadDialog: Dialog? = null

    abstract fun createViewModel(): VM

    abstract fun getLayoutId(): Int

    fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, modelClass: Class<T>): T =
        ViewModelProvider(owner)[modelClass]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        viewModel.loadingLiveData.observe(this) { if (it) showLoadDialog() else hideLoadDialog() }
        parseIntentData()
        binding = bindLayout(layoutInflater.inflate(getLayoutId(), null))
        setContentView(binding.root)
        initViews()
        bindListeners()
        initData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindLayout(root: View): VB =
        viewBindingClassOf(javaClass) { it as? Class<*> }.getMethod("bind", View::class.java).invoke(null, root) as VB

    open fun parseIntentData() {}

    open fun initViews() {}

    open fun bindListeners() {}

    open fun initData() {}

    override fun onClick(view: View?) {}

    /** The tags posted on the event bus while the screen is registered there. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMsgEvent(tag: String?) {}

    @JvmOverloads
    fun openActivity(page: Class<out Activity>, bundle: Bundle? = null) {
        val intent = Intent(this, page)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun showLoadDialog() {
        if (isFinishing || isDestroyed) return
        val dialog = loadDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(this@BaseMvvmActivity))
            setCanceledOnTouchOutside(false)
        }
        loadDialog = dialog
        if (!dialog.isShowing) dialog.show()
    }

    private fun hideLoadDialog() {
        loadDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        hideLoadDialog()
        super.onDestroy()
    }
}
