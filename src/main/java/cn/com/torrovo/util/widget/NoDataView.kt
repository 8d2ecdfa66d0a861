/*
 * A vertically centred empty-state layout with an icon, a hint message, an optional title and an
 * optional bottom button. The constructor reads the message, button text and icon from XML,
 * inflates its layout into itself and binds the views. The icon gets the theme's imgNoDataBase
 * image unless an XML icon is set. The bottom button is brought in from viewStubBottomBtn only
 * when non-empty text first arrives, and it is styled once by ViewUtil, so the button methods have
 * no effect before then.
 */
package cn.com.torrovo.util.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.torrovo.R
import unnamed.DimenUtil
import unnamed.ImageLoader2
import unnamed.ThemeColorUtil
import unnamed.ViewUtil

class NoDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var iconDrawable: Drawable? = null //设置图标

    private var hintMessage: String? = ""

    private var bottomButtonText: String? = ""

    private lateinit var iconView: ImageView

    private lateinit var hintMessageView: TextView

    private var bottomButton: TextView? = null

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.NoDataView
        )

        hintMessage = typedArray.getString(R.styleable.NoDataView_ndv_hintMessage)
        bottomButtonText = typedArray.getString(R.styleable.NoDataView_ndv_bottomButtonText)
        iconDrawable = typedArray.getDrawable(R.styleable.NoDataView_ndv_icon)

        initView()

        typedArray.recycle()
    }

    private fun initView() {
        inflate(context, R.layout.layout_no_data_view, this)
        // These are set on this view itself, because the layout was inflated into it as the
        // parent.
        orientation = VERTICAL
        gravity = Gravity.CENTER

        iconView = findViewById(R.id.ivIconNd)
        val imgNoDataBase = ThemeColorUtil.getAttrResourceId(context, R.attr.imgNoDataBase)
        ImageLoader2.loadImage(context, imgNoDataBase, iconView)

        hintMessageView = findViewById(R.id.tvMsgNd)
        hintMessageView.text = hintMessage ?: ""

        updateBottomButton(bottomButtonText)

        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable)
        }
    }

    private fun updateBottomButton(bottomText: String?) {
        if (!TextUtils.isEmpty(bottomText)) {
            if (bottomButton == null) {
                // The stub is shown before tvBottomBtn is looked up. The style is applied only on
                // this first binding, since later calls skip this branch.
                findViewById<View>(R.id.viewStubBottomBtn).visibility = View.VISIBLE
                bottomButton = findViewById(R.id.tvBottomBtn)
                bottomButton?.let {
                    ViewUtil.applyButtonStyle(it)
                }
            }
            bottomButton?.text = bottomText
            bottomButton?.visibility = View.VISIBLE
        } else {
            // Empty or null text clears the text of an already-bound button but leaves it visible;
            // hideBottomButton is what hides it.
            bottomButton?.text = bottomText
        }
    }

    /** Hides the bottom button (shown again by a non-empty setBottomBtnText). */
    fun hideBottomButton() {
        bottomButton?.visibility = View.GONE
    }

    /** With a title, it shows above the message in place of the icon; an empty one hides it. */
    fun updateHintTitle(hintTitle: String?) {
        // The title view is looked up on each call rather than cached, and the message's margins
        // are not touched here.
        val titleView = findViewById<TextView>(R.id.tvTitleNd)
        titleView.text = hintTitle ?: ""
        titleView.visibility = if (TextUtils.isEmpty(hintTitle)) View.GONE else View.VISIBLE
        iconView.visibility = if (TextUtils.isEmpty(hintTitle)) View.VISIBLE else View.GONE
    }

    /**
     * Returns the same message view that setHintMessage writes to.
     */
    fun getHintMessageView(): TextView {
        return hintMessageView
    }

    fun setBottomBtnText(text: String?) {
        updateBottomButton(text)
    }

    /**
     * Has no effect unless the bottom button has already been bound by non-empty text. A null
     * listener leaves a handler that does nothing.
     */
    fun setBottomBtnViewClickListener(listener: (() -> Unit)?) {
        bottomButton?.setOnClickListener{
            listener?.invoke()
        }
    }

    /**
     * 设置提示内容
     *
     * @param hintMessage
     */
    fun setHintMessage(hintMessage: String?) {
        hintMessageView.text = hintMessage ?: ""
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

    fun setIconVisible(visible: Boolean) {
        iconView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Changes gravity from CENTER to CENTER_HORIZONTAL so the content stacks from the top, then
     * pushes it down by the given dp converted with DimenUtil.dp2px. The left, right and bottom
     * padding are kept.
     */
    fun setPaddingTop(paddingTopDp: Int) {
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(paddingLeft, DimenUtil.dp2px(paddingTopDp).toInt(), paddingRight, paddingBottom)
    }


}
