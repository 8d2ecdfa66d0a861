package cn.com.torrovo.util.widget.dialog.base

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import unnamed.BaseDialog

/**
 * A bottom sheet with an optional title over a content binding. The binding is made on first use,
 * so a caller may fill it before the sheet is shown; initView and initContent run once, when the
 * sheet is first shown. Subclasses pass their binding's inflate; the Builder makes a plain one from
 * a title and a binding.
 */
open class BottomDialog<VB : ViewBinding>(
    context: Context,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomPopupView(context), BaseDialog {

    private var title: CharSequence? = null

    @get:JvmName("contentBinding")
    val mContentBinding: VB by lazy { inflate(LayoutInflater.from(context), null, false) }

    fun getMContentBinding(): VB = mContentBinding

    fun getContentViewBinding(): VB = mContentBinding

    fun setTitle(title: CharSequence?) = apply { this.title = title }

    /** True once the sheet is made and its content is in place. */
    var isContentReady = false
        private set

    /** Called once, when the sheet is made, before initContent. */
    open fun initView() {}

    /** Called once, after initView. */
    open fun initContent() {}

    override fun onCreate() {
        super.onCreate()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (!title.isNullOrEmpty()) {
            column.addView(TextView(context).apply { text = title; textSize = 18f })
        }
        column.addView(mContentBinding.root)
        addView(column)
        isContentReady = true
        initView()
        initContent()
    }

    /** The popup that showDialog shows. */
    open fun createPopupView(): BasePopupView = XPopup.Builder(context).asCustom(this)

    fun showDialog() {
        createPopupView().show()
    }

    fun dismissDialog() = dismiss()

    class Builder(private val activity: Activity) {
        private var title: CharSequence? = null
        private var inflate: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }

        fun setViewBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) = apply { this.inflate = inflate }

        /** No dialog without a binding. */
        fun build(): BottomDialog<ViewBinding>? {
            val inflate = inflate ?: return null
            return BottomDialog(activity, inflate).setTitle(title)
        }
    }
}
