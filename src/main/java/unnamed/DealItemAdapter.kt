/*
 * Binds ShareProductData rows into one inflated layout that holds two panels, a classic panel and
 * a buy/sell panel, and the shared selectedTab (0 or 1) picks which one shows. onBindViewHolder
 * checks the tab, then bindItem builds the display strings for bid, ask, rose, spread and diff,
 * preferring each non-empty precomputed UI string. bindItem then picks colors and backgrounds from
 * lazily loaded theme resources, and bindStatusIcon picks a status icon. setSelectedTab changes
 * the tab and rebinds every row; the class is abstract.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.common.storage.SpManager
import cn.com.torrovo.data.init.ShareProductData
import kotlin.math.abs
import kotlin.math.pow

/**
 * 行情列表适配器
 */
abstract class DealItemAdapter(
    private var context: Context,
    private var items: ArrayList<ShareProductData>,
    private var selectedTab: Int
) : RecyclerView.Adapter<DealItemAdapter.DealViewHolder>() {

    /**
     * Each drawable and color is resolved once, on first use, from the constructor's context, so
     * theme attributes follow that context's theme.
     */
    val greenBackground by lazy { ContextCompat.getDrawable(context, R.drawable.shape_c00c79c_r4) }
    val redBackground by lazy { ContextCompat.getDrawable(context, R.drawable.shape_cf44040_r4) }
    val greenTransparentBackground by lazy { ContextCompat.getDrawable(context, R.drawable.shape_c1f00c79c_r4) }
    val redTransparentBackground by lazy { ContextCompat.getDrawable(context, R.drawable.shape_c1ff44040_r4) }

    val dimTextColor by lazy { ThemeColorUtil.getThemeColor(context, R.attr.color_c731e1e1e_c61ffffff) }
    private val primaryTextColor by lazy { ThemeColorUtil.getThemeColor(context, R.attr.color_c1e1e1e_cebffffff) }
    val neutralBackground by lazy { ContextCompat.getDrawable(context, R.drawable.draw_shape_c1f1e1e1e_c1fffffff_r4) }
    val grayBackground by lazy { ContextCompat.getDrawable(context, R.drawable.draw_shape_ce7e8eb_c20232b_r4) }
    val grayStrokeBackground by lazy { ContextCompat.getDrawable(context, R.drawable.draw_shape_stroke_ce7e8eb_c535b6d_r4) }
    private val secondaryTextColor by lazy { ThemeColorUtil.getThemeColor(context, R.attr.color_ca61e1e1e_c99ffffff) }

    private val greenColor by lazy { ContextCompat.getColor(context, R.color.c00c79c) }
    val redColor by lazy { ContextCompat.getColor(context, R.color.cf44040) }
    val whiteColor by lazy { ContextCompat.getColor(context, R.color.cffffff) }

    /**
     * These hold drawable resource ids resolved from theme attributes and are passed to
     * setImageResource.
     */
    val notTradableIcon by lazy { ThemeColorUtil.getThemeDrawableRes(context, R.attr.imgNotTradable) }
    val closeOnlyIcon by lazy { ThemeColorUtil.getThemeDrawableRes(context, R.attr.imgCloseOnly) }
    val marketClosedIcon by lazy { ThemeColorUtil.getThemeDrawableRes(context, R.attr.imgMarketClosed) }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_recycler_deal_item, parent, false)
        // The click handler is attached once per holder, and the position is read at click time,
        // so it follows moves since binding; it can be RecyclerView.NO_POSITION if the holder is
        // no longer bound. The listener is looked up on each click, so setting it after creation
        // still works.
        return DealViewHolder(view).also { holder ->
            holder.itemView.clickNoRepeat { onItemClickListener?.onItemClick(holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        // 边界校验：tab 非法时回落到经典模式并保存
        if (selectedTab !in 0..1) {
            // This check runs on every bind, so a bad value passed to setSelectedTab, e.g. 2, is
            // reset to 0 and saved on the next bind.
            selectedTab = 0
            SpManager.setTradeSwitchMode(selectedTab)
        }

        // A position past the end of items returns without binding, so the holder keeps whatever
        // it showed before.
        val data = items.getOrNull(position) ?: return
        bindItem(holder, data)
    }

    /**
     * 切换 Tab 并刷新列表
     */
    fun setSelectedTab(tab: Int) {
        selectedTab = tab
        // Every row must be rebound because panel visibility in bindItem depends on the tab.
        notifyDataSetChanged()
    }

    /**
     * 绑定商品基础信息
     * 根据 selectedTab 显示不同的布局与数据
     */
    fun bindItem(holder: DealViewHolder, data: ShareProductData) {

        // The later checks compare against the literal "--", so this default must stay "--".
        val bid = data.bidUI.ifEmpty { data.bid.formatNorDef(data.digits, true, default = "--") }
        val ask = data.askUI.ifEmpty { data.ask.formatNorDef(data.digits, true, default = "--") }

        // 涨跌幅：无收盘价或无买价时显示 --
        val rose = data.roseUI.ifEmpty {
            // A missing rose cascades: diff becomes "--" and both panels switch to dim or gray
            // styling.
            if (data.closePrice.toFloatOrDefult() == 0f || bid == "--") "--" else
                data.rose.formatNor(digits = 2, fillZero = true)
        }
        // This is zero after the same formatting as rose, so comparing strings detects a change
        // that rounds to zero, e.g. rose 0.001, which then gets neutral styling and no plus sign.
        val doubleZero = 0.formatNor(digits = 2, fillZero = true)
        // 价差
        val spread = data.spreadUI.ifEmpty {
            // The spread is in price points: |ask − bid| scaled by 10^digits with no decimals,
            // e.g. ask 1.10025, bid 1.10010, digits 5 gives 0.00015 × 100000 ≈ 15.
            val spread =
                if (bid != "--" && ask != "--") (abs(data.ask - data.bid) * 10.0.pow(data.digits)).toFloat()
                    .formatNor(0, fillZero = true) else "--"
            spread
        }
        // diff is tied to rose, so it also shows "--" when the close price or bid is missing.
        val diff = data.diffUI.ifEmpty { if (rose == "--") "--" else data.diff.formatNor(digits = data.digits, fillZero = true) }
        // The sign comes from the raw diff, so a zero diff also gets "+".
        val colorSymbol = if (data.diff >= 0) "+" else ""
        // Classic 与 BuySell 面板通过分组和图标显示隐藏
        holder.classicGroup.isVisible = selectedTab == 0
        // The icon visibility set here is only a default; each branch below may hide it again.
        holder.classicTradeTypeIcon.isVisible = selectedTab == 0
        holder.buySellGroup.isVisible = selectedTab == 1
        holder.buySellTradeTypeIcon.isVisible = selectedTab == 1

        when (selectedTab) {
            0 -> {
                // Classic 模式绑定
                holder.classicSymbol.updateText(data.symbol)
                // 不可交易且无涨跌幅时降低名称亮度
                holder.classicSymbol.updateTextColor(
                    if (data.enable == "0" && rose == "--") dimTextColor else primaryTextColor
                )
                holder.classicFullName.updateText(data.description.ifNull("--"))
                // The icon is hidden only when enable is "2" and the market is open. Otherwise it
                // is made visible and bindStatusIcon chooses the image.
                val hideClassicIcon = data.enable == "2" && !data.isMarketClose
                holder.classicTradeTypeIcon.isVisible = !hideClassicIcon
                if (!hideClassicIcon) {
                    bindStatusIcon(holder.classicTradeTypeIcon, data)
                }
                // Text is primary when unchanged and dim when missing; otherwise it is white over
                // the green or red background chosen below.
                holder.classicRose.updateTextColor(
                    if (rose == doubleZero) primaryTextColor else if (rose == "--") dimTextColor else whiteColor
                )
                // A plus sign needs both a positive raw rose and a formatted value that is not
                // zero.
                holder.classicRose.updateText("${if (data.rose > 0 && rose != doubleZero) "+" else ""}${rose}%")
                holder.classicRose.background =  if (rose == doubleZero) neutralBackground else if(rose=="--") grayBackground else if (data.rose > 0) greenBackground else redBackground
                holder.classicBid.updateText(bid)
                // The bid is colored by direction only when bid and rose are present and rose is
                // nonzero; otherwise it uses the primary color.
                holder.classicBid.updateTextColor(
                    if (bid != "--" && rose != "--" && rose != doubleZero)
                        (if (data.rose > 0) greenColor else redColor)
                    else
                        primaryTextColor
                )
                holder.classicDiff.updateText(if (diff != "--") "$colorSymbol$diff" else "--")
            }

            1 -> {
                // BuySell 模式绑定
                holder.buySellSymbol.updateText(data.symbol)
                // 不可交易且无涨跌幅时降低名称亮度
                holder.buySellSymbol.updateTextColor(
                    if (data.enable == "0" && rose == "--") dimTextColor else primaryTextColor
                )
                holder.buySellFullName.updateText(data.description.ifNull("--"))
                // The same hide rule as in the classic panel applies here.
                val hideBuySellIcon = data.enable == "2" && !data.isMarketClose
                holder.buySellTradeTypeIcon.isVisible = !hideBuySellIcon
                if (!hideBuySellIcon) {
                    bindStatusIcon(holder.buySellTradeTypeIcon, data)
                }

                holder.buySellRose.updateText("${if (data.rose > 0 && rose != doubleZero) "+" else ""}${rose}%")
                // In this panel, rose direction shows through text color only: secondary when
                // missing, primary when unchanged, green when positive, and red otherwise, e.g.
                // -0.5.
                holder.buySellRose.updateTextColor(
                    if (rose == "--") secondaryTextColor
                    else if (rose == doubleZero) primaryTextColor
                    else if (data.rose > 0) greenColor
                    else redColor
                )
                holder.buySellDiff.updateText(if (diff == "--") "--" else "$colorSymbol${diff}")

                holder.buySellBid.updateText(bid)
                // Bid is red and ask is green only when bid, ask and rose are all present; their
                // backgrounds depend on rose alone.
                holder.buySellBid.updateTextColor(
                    if (bid != "--" && ask != "--" && rose != "--") redColor else dimTextColor
                )
                holder.buySellBid.background = if(rose == "--") grayStrokeBackground else redTransparentBackground

                holder.buySellAsk.updateText(ask)
                holder.buySellAsk.updateTextColor(
                    if (bid != "--" && ask != "--" && rose != "--") greenColor else dimTextColor
                )
                holder.buySellAsk.background = if(rose == "--") grayStrokeBackground else greenTransparentBackground

                // The spread shows "--" unless both prices are present.
                holder.buySellSpread.updateText(spread)
            }
        }
    }

    fun bindStatusIcon(view: AppCompatImageView, data: ShareProductData) {
        // "0" shows the not-tradable icon, and "1" shows the market-closed icon when closed or the
        // close-only icon when open. Any other value shows the market-closed icon only when
        // closed; otherwise visibility is left as the caller set it.
        when (data.enable) {
            "0" -> {
                view.isVisible = true
                view.setImageResource(notTradableIcon)
            }

            "1" -> {
                view.isVisible = true
                if (data.isMarketClose) {
                    view.setImageResource(marketClosedIcon)
                } else {
                    view.setImageResource(closeOnlyIcon)
                }
            }

            else -> {
                if (data.isMarketClose) {
                    view.isVisible = true
                    view.setImageResource(marketClosedIcon)
                }
            }
        }
    }

    /**
     * ViewHolder：所有 View 通过 findViewById 获取
     */
    class DealViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**** BuySell ****/
        val buySellBid: AppCompatTextView = view.findViewById(R.id.tvBuySellBid)
        /**
         * The views are found once per holder, and each is declared non-null, so a layout missing
         * one of these ids fails when the holder is created.
         */
        val buySellAsk: AppCompatTextView = view.findViewById(R.id.tvBuySellAsk)
        val buySellSpread: AppCompatTextView = view.findViewById(R.id.tvBuySellSpread)
        val buySellSymbol: AppCompatTextView = view.findViewById(R.id.tvBuySellSymbol)
        val buySellFullName: AppCompatTextView = view.findViewById(R.id.tvBuySellFullName)
        val buySellRose: AppCompatTextView = view.findViewById(R.id.tvBuySellRose)
        val buySellDiff: AppCompatTextView = view.findViewById(R.id.tvBuySellDiff)
        val buySellTradeTypeIcon: AppCompatImageView = view.findViewById(R.id.ivBuySellTradeTypeIcon)

        /**** Classic ****/
        val classicBid: AppCompatTextView = view.findViewById(R.id.tvClassicBid)
        val classicDiff: AppCompatTextView = view.findViewById(R.id.tvClassicDiff)
        val classicRose: AppCompatTextView = view.findViewById(R.id.tvClassicRose)
        val classicSymbol: AppCompatTextView = view.findViewById(R.id.tvClassicSymbol)
        val classicFullName: AppCompatTextView = view.findViewById(R.id.tvClassicFullName)
        val classicTradeTypeIcon: AppCompatImageView = view.findViewById(R.id.ivClassicTradeTypeIcon)

        /**** Group ****/
        val buySellGroup: Group = view.findViewById(R.id.groupBuySell)
        val classicGroup: Group = view.findViewById(R.id.groupClassic)
    }
}
