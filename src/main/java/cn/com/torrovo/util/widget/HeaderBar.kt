package cn.com.torrovo.util.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import cn.com.torrovo.R
import unnamed.DimenUtil

/**
 * 页面标题栏：左侧返回图标（默认关闭所在页面）、标题、右侧两个图标（设置图标或点击事件后显示）
 */
class HeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val startBackIcon = ImageView(context).apply {
        id = R.id.ivLeft
        setImageResource(R.drawable.draw_bitmap2_arrow_end10x10_c1e1e1e_cebffffff)
        rotation = 180f
        DimenUtil.dp2px(12).toInt().let { setPadding(it, it, it, it) }
    }

    val titleView: TextView = TextView(context).apply {
        textSize = 18f
        gravity = Gravity.CENTER
    }

    private val endIcon1 = ImageView(context).apply { visibility = View.GONE }

    private val endIcon = ImageView(context).apply {
        setImageResource(R.drawable.draw_bitmap2_info14x14_c731e1e1e_c61ffffff)
        visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(startBackIcon, LayoutParams(DimenUtil.dp2px(48).toInt(), DimenUtil.dp2px(48).toInt()))
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endIcon1)
        addView(endIcon)
        startBackIcon.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTitle(title: CharSequence?) = apply { titleView.text = title }

    fun setTitleText(title: CharSequence?) = setTitle(title)

    fun setStartBackIconResource(resId: Int) = apply { startBackIcon.setImageResource(resId) }

    fun setStartBackIconClickListener(listener: () -> Unit) = apply {
        startBackIcon.setOnClickListener { listener() }
    }

    fun setOnBackClickListener(listener: () -> Unit) = setStartBackIconClickListener(listener)

    fun setBackClickListener(listener: () -> Unit) = setStartBackIconClickListener(listener)

    fun setEndIconClickListener(listener: () -> Unit) = apply {
        endIcon.visibility = View.VISIBLE
        endIcon.setOnClickListener { listener() }
    }

    fun setOnEndIconClickListener(listener: () -> Unit) = setEndIconClickListener(listener)

    fun setOnRightClickListener(listener: () -> Unit) = setEndIconClickListener(listener)

    /** The end icon is the help icon on the code screens. */
    fun setOnHelpClickListener(listener: () -> Unit) = setEndIconClickListener(listener)

    fun setIconClickListener(listener: () -> Unit) = setEndIconClickListener(listener)

    fun setEndIconVisible(visible: Boolean) = apply { endIcon.visibility = if (visible) View.VISIBLE else View.GONE }

    fun setEndIcon1Resource(resId: Int) = apply {
        endIcon1.setImageResource(resId)
        endIcon1.visibility = View.VISIBLE
    }

    fun setEndIcon1Visible(visible: Boolean) = apply { endIcon1.visibility = if (visible) View.VISIBLE else View.GONE }

    fun setEndIconTint(color: Int) = apply {
        ImageViewCompat.setImageTintList(endIcon, ColorStateList.valueOf(color))
        ImageViewCompat.setImageTintList(endIcon1, ColorStateList.valueOf(color))
    }
}
