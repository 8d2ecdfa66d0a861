/*
 * One row of a symbol search list, made of a name row with the search key tinted in symbol and
 * description, a price row with bid and change percentage, and a favorite button. bindItem fills
 * all three parts, and the refresh methods rebind a single part so a list can update prices or
 * favorite state without redrawing the rest. Taps report the bound SymbolItemBean through the
 * listeners set by setOnFollowClick and setOnItemClick. A favorite tap opens LoginActivity instead
 * when UserSession reports no login.
 */
package cn.com.torrovo.trade.view

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import cn.com.torrovo.page.user.login.LoginActivity
import cn.com.torrovo.trade.bean.SymbolItemBean
import unnamed.SymbolSearchItemBinding
import unnamed.ThemeColorUtil
import unnamed.UserSession
import unnamed.applyText
import unnamed.applyTextColor
import unnamed.formatNumber
import unnamed.formatNumberOrDefault
import unnamed.nullToEmpty
import unnamed.setClickListener
import unnamed.toFloatOrDefault

class SymbolSearchItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 延迟初始化资源
    private val binding by lazy { SymbolSearchItemBinding.inflate(LayoutInflater.from(context), this) }
    private var onFollowClickListener: ((SymbolItemBean) -> Unit)? = null
    private var onItemClickListener: ((SymbolItemBean) -> Unit)? = null

    // 延迟初始化资源
    private val favoriteIcon by lazy {
        ContextCompat.getDrawable(context, R.drawable.bitmap2_favorite_cff8e5c)
    }
    private val favoriteIconSmall by lazy {
        ContextCompat.getDrawable(
            context, R.drawable.draw_bitmap2_favorite20x20_c1f1e1e1e_c1fffffff
        )
    }

    private val defaultTextColor by lazy {
        ThemeColorUtil.getColor(context, R.attr.color_c1e1e1e_cebffffff)
    }
    private val dimTextColor by lazy {
        ThemeColorUtil.getColor(context, R.attr.color_ca61e1e1e_c99ffffff)
    }
    private val upColor by lazy { ContextCompat.getColor(context, R.color.c00c79c) }
    private val downColor by lazy { ContextCompat.getColor(context, R.color.cf44040) }

    fun highlightDescription(itemBean: SymbolItemBean): CharSequence {
        val description = itemBean.product.description.nullToEmpty()
        var text: CharSequence = description
        // Matching ignores case and tints only the first occurrence, using the key's own length;
        // e.g. "Gold Spot" with key "spot" tints indices 5 to 9. An empty key matches at 0 and
        // yields an empty span.
        if (description.lowercase().contains(itemBean.searchKey.lowercase())) {
            val spannable = SpannableString(text)
            val searchIndex = description.lowercase().indexOf(itemBean.searchKey.lowercase())
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.ce35728)),
                searchIndex,
                searchIndex + itemBean.searchKey.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            text = spannable
        }
        return text
    }

    fun highlightSymbol(itemBean: SymbolItemBean): CharSequence {

        // Same matching as highlightDescription, applied to the symbol, which is used as is rather
        // than passed through nullToEmpty.
        val text: CharSequence = if (itemBean.product.symbol.lowercase().contains(itemBean.searchKey.lowercase())) {
            val spannable = SpannableString(itemBean.product.symbol)
            val searchIndex = itemBean.product.symbol.lowercase().indexOf(itemBean.searchKey.lowercase())
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.ce35728)),
                searchIndex,
                searchIndex + itemBean.searchKey.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannable
        } else itemBean.product.symbol
        return text
    }

    fun bindItem(itemBean: SymbolItemBean) {
        val productBean = itemBean.product
        binding.apply {
            // 第一行：symbol和description
            bindNameRow(itemBean)

            // 第二行：rose和bid
            bindPriceRow(itemBean)

            // 收藏按钮
            bindFavorite(itemBean)
        }
    }


    fun refreshNameRow(itemBean: SymbolItemBean) {
        bindNameRow(itemBean)
    }

    fun refreshPriceRow(itemBean: SymbolItemBean) {
        bindPriceRow(itemBean)
    }


    fun setOnFollowClick(listener: ((SymbolItemBean) -> Unit)?) {
        onFollowClickListener = listener
    }

    fun setOnItemClick(listener: ((SymbolItemBean) -> Unit)?) {
        onItemClickListener = listener
    }

    fun refreshFavorite(itemBean: SymbolItemBean) {
        bindFavorite(itemBean)
    }

    fun bindFavorite(itemBean: SymbolItemBean) {
        val productBean = itemBean.product
        binding.ivFavorite.setImageDrawable(
            if (itemBean.isSelected) {
                favoriteIcon
            } else {
                favoriteIconSmall
            }
        )
        // Listeners are re-set on every bind so a reused row reports the bean it was last bound
        // to, and the login check happens at tap time, not at bind time.
        binding.ivFavorite.setClickListener {
            if (!UserSession.isLogin()) {
                val intent = Intent(context, LoginActivity::class.java)
                context.startActivity(intent)
                return@setClickListener
            }
            onFollowClickListener?.invoke(itemBean)
        }

        // 设置项目点击监听器
        binding.root.setClickListener {
            onItemClickListener?.invoke(itemBean)
        }
    }

    fun bindNameRow(itemBean: SymbolItemBean) {
        val productBean = itemBean.product
        binding.tvSymbol.text = highlightSymbol(itemBean)
        // 设置描述
        binding.tvDescription.visibility = if (productBean.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDescription.text = highlightDescription(itemBean)
    }

    fun bindPriceRow(itemBean: SymbolItemBean) {
        val productBean = itemBean.product
        // 设置价格 - 处理异常值
        // 如果bidUI为空，则使用bid
        val bid = productBean.bidUI.ifEmpty { productBean.bid.formatNumberOrDefault(productBean.digits,true,"--") }
        // 如果roseUI为空，则计算涨跌幅
        val rose = productBean.roseUI.ifEmpty { if (productBean.closePrice.toFloatOrDefault() == 0f || bid == "--") "--" else productBean.rose.formatNumber(2,true) }
        // The formatted zero, compared against rose so that a zero change keeps defaultTextColor
        // and gets no "+" sign.
        val zeroRose = 0.formatNumber(2,true)
        // 判断rose是否为异常值
        when (rose) {
            "--", zeroRose -> rose to defaultTextColor
            else -> if (productBean.rose > 0) rose to upColor else rose to downColor
        }.let {
            binding.tvRose.applyTextColor(it.second)
            // "%" is appended in every case, so a missing value shows as "--%"; e.g. rose 1.5
            // shows "+", the formatted value and "%" in upColor, while rose -0.8 shows no "+" and
            // uses downColor.
            binding.tvRose.applyText((if(productBean.rose>0&&rose!=zeroRose)"+" else "")+it.first+"%")
        }

        binding.tvBid.applyText(bid)
        binding.tvBid.applyTextColor(dimTextColor)
    }
}
