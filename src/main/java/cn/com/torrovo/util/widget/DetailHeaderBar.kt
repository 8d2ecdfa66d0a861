package cn.com.torrovo.util.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.torrovo.R

/**
 * Title bar of the detail screens: back icon (closes the page), title, and at the end the
 * favourite, price-alert and share icons, each calling the listener set for it.
 */
class DetailHeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val startBackIcon = ImageView(context).apply {
        id = R.id.ivLeft
        setImageResource(R.drawable.draw_bitmap2_arrow_end10x10_c1e1e1e_cebffffff)
        rotation = 180f
    }

    val titleView: TextView = TextView(context).apply {
        textSize = 18f
        gravity = Gravity.CENTER
    }

    private val collectIcon = ImageView(context).apply {
        setImageResource(R.drawable.draw_bitmap1_favorite_c1e1e1e_cebffffff)
    }

    private val priceAlertIcon = ImageView(context).apply {
        setImageResource(R.drawable.img_alert_warning)
    }

    private val shareIcon = ImageView(context).apply {
        setImageResource(R.drawable.draw_bitmap2_arrow_end10x10_c1e1e1e_cebffffff)
        rotation = -90f
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(startBackIcon)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(collectIcon)
        addView(priceAlertIcon)
        addView(shareIcon)
        startBackIcon.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTitleText(title: CharSequence?) = apply { titleView.text = title }

    fun setShareClick(listener: () -> Unit) = apply { shareIcon.setOnClickListener { listener() } }

    fun setCollectClick(listener: () -> Unit) = apply { collectIcon.setOnClickListener { listener() } }

    fun setPriceAlertClick(listener: () -> Unit) = apply { priceAlertIcon.setOnClickListener { listener() } }

    fun setCollectIcon(resId: Int) = apply { collectIcon.setImageResource(resId) }
}
