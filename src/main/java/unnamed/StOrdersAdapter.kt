package unnamed

import androidx.core.content.ContextCompat

import cn.com.torrovo.R

/**
 * Closed deals and fund movements of a copied strategy; Sell rows are red on a red rounded tag.
 */
class StOrdersAdapter(source: String) : OrderHistoryAdapter(source) {

    private val redColor by lazy { ContextCompat.getColor(context, R.color.cf44040) }

    override fun getSellBackground(): Int = R.drawable.shape_c1ff44040_r100

    override fun getSellColor(): Int = redColor
}
