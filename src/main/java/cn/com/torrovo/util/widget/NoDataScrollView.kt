/*
 * A scrollable empty-state view that shows an icon, a hint message, an optional title and an
 * optional bottom button. The constructor reads the message, button text and icon from XML
 * attributes, inflates its layout into itself and binds the views. The icon is first given the
 * theme's imgNoDataBase image, and an XML icon replaces it when one was set. The bottom button
 * view is looked up only when non-empty text first arrives, so the methods that touch it have no
 * effect before then.
 */
package cn.com.torrovo.util.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import cn.com.torrovo.R
import unnamed.DimenUtil
import unnamed.ImageLoader2
import unnamed.ThemeColorUtil

class NoDataScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private var iconDrawable: Drawable? = null //设置图标

    private var hintMessage: String? = ""

    private var bottomButtonText: String? = ""

    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView

    private lateinit var messageView: TextView

    private var bottomButtonView: TextView? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NoDataScrollView
        )

        hintMessage = typedArray.getString(R.styleable.NoDataScrollView_ndsv_hintMessage)
        bottomButtonText = typedArray.getString(R.styleable.NoDataScrollView_ndsv_bottomButtonText)
        iconDrawable = typedArray.getDrawable(R.styleable.NoDataScrollView_ndsv_icon)

        initView()

        // The attribute values were already copied into fields above, so the TypedArray is no
        // longer needed here.
        typedArray.recycle()
    }

    private fun initView() {
        inflate(context, R.layout.layout_no_data_scroll_view, this)
        iconView = findViewById(R.id.ivIconNd)
        val imgNoDataBase = ThemeColorUtil.getAttrResourceId(context, R.attr.imgNoDataBase)
        ImageLoader2.loadImage(context, imgNoDataBase, iconView)

        titleView = findViewById(R.id.tvTitleNd)

        messageView = findViewById(R.id.tvMsgNd)
        messageView.text = hintMessage ?: ""

        updateBottomButton(bottomButtonText)

        // Runs after the theme default is requested, so an icon given in XML replaces it.
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable)
        }
    }

    fun hideBottomButton() {
        bottomButtonView?.visibility = View.GONE
    }

    /**
     * The first non-empty text reveals the tvNextNd view, binds tvBottomBtn and caches it, and
     * later calls reuse the cached view. Empty or null text only clears the text of a button
     * already bound and leaves its visibility as it was.
     */
    private fun updateBottomButton(bottomText: String?) {
        if (!TextUtils.isEmpty(bottomText)) {
            if (bottomButtonView == null) {
                findViewById<View>(R.id.tvNextNd).visibility = View.VISIBLE
                bottomButtonView = findViewById(R.id.tvBottomBtn)
                bottomButtonView?.text = bottomText
            } else {
                bottomButtonView?.text = bottomText
            }

            bottomButtonView?.visibility = View.VISIBLE

        } else {
            bottomButtonView?.text = bottomText
        }
    }

    /**
     * A non-empty title shows the title, hides the icon and puts the message 4dp below it.
     * Otherwise the title is hidden, the icon returns and the margin becomes 12dp. The params are
     * assigned back so the new margin takes effect.
     */
    fun updateHintTitle(hintTitle: String?) {
        val layoutParams =
            messageView.layoutParams as LinearLayout.LayoutParams
        if (!TextUtils.isEmpty(hintTitle)) {
            titleView.text = hintTitle
            titleView.visibility = View.VISIBLE
            iconView.visibility = View.GONE
            layoutParams.topMargin = DimenUtil.dp2px(4).toInt()
        } else {
            titleView.visibility = View.GONE
            iconView.visibility = View.VISIBLE
            layoutParams.topMargin = DimenUtil.dp2px(12).toInt()
        }

        messageView.layoutParams = layoutParams
    }

    fun setBottomBtnText(text: String?) {
        updateBottomButton(text)
    }

    /**
     * Does nothing if the button was never bound, so it must follow non-empty button text from XML
     * or setBottomBtnText. A null listener still installs a click handler that does nothing.
     */
    fun setBottomBtnViewClickListener(listener: (() -> Unit)?) {
        bottomButtonView?.setOnClickListener{
            listener?.invoke()
        }
    }

    /**
     * 设置提示内容
     *
     * @param hintMessage
     */
    fun setHintMessage(hintMessage: String?) {
        messageView.text = hintMessage ?: ""
    }

    /**
     * 设置空page图标
     *
     * @param drawable
     */
    fun setIconDrawable(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
    }

    /**
     * 设置空page 图标
     *
     * @param resId
     */
    fun setIconResource(resId: Int) {
        iconView.setImageResource(resId)
    }

}
