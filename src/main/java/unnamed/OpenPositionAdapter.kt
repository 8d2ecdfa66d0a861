/*
 * Adapts a list of open trading positions into RecyclerView rows, each showing symbol, side,
 * volume, open price, floating profit and an optional take-profit/stop-loss panel. The constructor
 * takes the shared order list and the screen the list sits on. Click handlers are wired once per
 * ViewHolder in onCreateViewHolder and forward the row's current adapter position to a single
 * OpenPositionListener. onBindViewHolder then fills the views from each ShareOrderData and its
 * PositionBean. updateOrders replaces the list contents in place and redraws every row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.data.enums.EnumAdapterPosition
import cn.com.torrovo.data.init.ShareOrderData
import cn.com.torrovo.data.trade.PositionBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The items list is mutated directly by updateOrders, so the caller that passed it in sees the
 * same contents. position selects which header icons show.
 */
class OpenPositionAdapter(
    private var context: Context,
    private var items: CopyOnWriteArrayList<ShareOrderData>,
    private var position: EnumAdapterPosition,
) : RecyclerView.Adapter<OpenPositionAdapter.ViewHolder>() {

    // ==========================================
    // 内部列表点击事件监听器
    // ==========================================
    interface OpenPositionListener {
        /**
         * Row-level tap, fired by a click anywhere on the item view that no child control handles.
         */
        fun onItemClick(position: Int)
        /**
         * Fired by both the K-line icon and the product name.
         */
        fun onKLineClick(position: Int)
        /**
         * Fired by the share icon, which also reports the click to the Sensors analytics helper.
         */
        fun onShareClick(position: Int)
        fun onCloseClick(position: Int)
        /**
         * Fired by both the status arrow and the TP/SL title, which toggle between collapsed and
         * expanded.
         */
        fun onTpSlStatusClick(position: Int)
        fun onCloseByClick(position: Int)
        fun onQuickCloseClick(position: Int)
        fun onReverseClick(position: Int)
        /**
         * Fired by both the edit icon and the TP/SL text view.
         */
        fun onTpSlEditClick(position: Int)
        fun onTpSlDeleteClick(position: Int)
    }

    // ==========================================
    // ViewHolder 类定义
    // ==========================================
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once, when the holder is created, and reused across rebinds.
         */
        val productName: TextView = view.findViewById(R.id.tvProdName)
        val kLineIcon: ImageView = view.findViewById(R.id.ivKLine)
        val shareIcon: androidx.appcompat.widget.AppCompatImageView = view.findViewById(R.id.ivShare)
        // 订单方向文本的控件
        val orderType: TextView = view.findViewById(R.id.tvOrderType)
        val pnlTitleView: TextView = view.findViewById(R.id.tvPnlTitle)
        // 显示持仓盈亏的控件
        val pnlView: TextView = view.findViewById(R.id.tvPnl)
        // 体积标题控件
        val volumeTitleView: TextView = view.findViewById(R.id.tvVolTitle)
        // 显示持仓体积的控件
        val volumeView: TextView = view.findViewById(R.id.tvVolume)
        // 显示持仓开仓价格标题的控件
        val openPriceTitleView: TextView = view.findViewById(R.id.tvOpenPriceTitle)
        // 显示持仓开仓价格的控件
        val openPriceView: TextView = view.findViewById(R.id.tvOpenPrice)
        // 止盈止损组的控件（Group 用于统一控制显隐）
        val tpSlGroup: androidx.constraintlayout.widget.Group = view.findViewById(R.id.ptSlGP)
        // 止盈止损布局的控件（ConstraintLayout）
        val tpSlLayout: androidx.constraintlayout.widget.ConstraintLayout = view.findViewById(R.id.clSetTpSl)
        // 显示止盈止损标题的控件
        val tpSlTitleView: TextView = view.findViewById(R.id.tvTpSlTitle)
        // 止盈止损状态图标控件
        val tpSlStatusIcon: ImageView = view.findViewById(R.id.ivPtSlStatue)
        // 止盈止损删除图标控件
        val tpSlDeleteIcon: ImageView = view.findViewById(R.id.ivTpSlDelete)
        // 止盈止损编辑图标控件
        val tpSlEditIcon: ImageView = view.findViewById(R.id.ivTpSlEdit)
        // 显示止盈止损体积标题的控件
        val tpSlVolumeTitleView: TextView = view.findViewById(R.id.tvTpSlVolumeTitle)
        // 止盈标题控件
        val tpTitleView: TextView = view.findViewById(R.id.tvTpTitle)
        // 止盈值控件
        val tpView: TextView = view.findViewById(R.id.tvTp)
        // 止损标题控件
        val slTitleView: TextView = view.findViewById(R.id.tvSlTitle)
        // 止损值控件
        val slView: TextView = view.findViewById(R.id.tvSl)
        // 反转图标控件
        val reverseIcon: ImageView = view.findViewById(R.id.ivReverse)
        // 止盈止损文本控件
        val tpSlView: TextView = view.findViewById(R.id.tvTpSl)
        // Close By 按钮控件
        val closeByButton: TextView = view.findViewById(R.id.tvCloseBy)
        // 关闭按钮控件
        val closeButton: TextView = view.findViewById(R.id.tvClose)
        // 快速关闭按钮控件
        val quickCloseButton: TextView = view.findViewById(R.id.tvQuickClose)
        // offView 控件
        val offView: View = view.findViewById(R.id.offView)
    }

    // ==========================================
    // 颜色与文案懒加载
    // ==========================================
    private val defaultText by lazy { UserSession.getCurrency() }
    /**
     * Resolved on first use and then cached for the adapter's lifetime, like the other lazy values
     * here.
     */
    private val buyColor by lazy { ContextCompat.getColor(context, R.color.c00c79c) }
    private val sellColor by lazy { ContextCompat.getColor(context, R.color.cf44040) }
    private val textColorPrimary by lazy { ThemeColorUtil.getThemeColor(context, R.attr.color_c1e1e1e_cebffffff) }
    /**
     * Public, unlike most of its siblings, and applied to offView on every bind.
     */
    val offColor by lazy { ThemeColorUtil.getThemeColor(context, R.attr.color_c1f1e1e1e_c1fffffff) }
    private val lotsText by lazy { context.getString(R.string.lots) }
    private val pnlTitle by lazy { context.getString(R.string.pnl) }
    val slTitle by lazy { context.getString(R.string.majuscule_sl) }
    val tpSlTitle by lazy { context.getString(R.string.tp_sl) }
    val tpTitle by lazy { context.getString(R.string.majuscule_tp) }
    private val volumeTitle by lazy { context.getString(R.string.volume) }

    // 对外暴露的点击事件监听器
    private var listener: OpenPositionListener? = null

    // ==========================================
    // onCreateViewHolder
    // 创建持仓项的 ViewHolder 视图
    // ==========================================
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_recycler_open_position, parent, false)
        val viewHolder = ViewHolder(view)

        // 绑定各个子控件的点击事件
        viewHolder.kLineIcon.click {
            // The position is read at click time, not captured at creation, so it stays correct
            // after the holder is rebound to another row. It can be RecyclerView.NO_POSITION if
            // the holder is no longer bound.
            listener?.onKLineClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.productName.click {
            listener?.onKLineClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.shareIcon.setOnClickListener {
            listener?.onShareClick(viewHolder.bindingAdapterPosition)
            // Only this listener uses setOnClickListener plus explicit tracking. The others use
            // the click extension.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        viewHolder.tpSlStatusIcon.click {
            listener?.onTpSlStatusClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.tpSlTitleView.click {
            listener?.onTpSlStatusClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.tpSlEditIcon.click {
            listener?.onTpSlEditClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.tpSlDeleteIcon.click {
            listener?.onTpSlDeleteClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.reverseIcon.click {
            listener?.onReverseClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.tpSlView.click {
            listener?.onTpSlEditClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.closeByButton.click {
            listener?.onCloseByClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.closeButton.click {
            listener?.onCloseClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.quickCloseButton.click {
            listener?.onQuickCloseClick(viewHolder.bindingAdapterPosition)
        }
        viewHolder.itemView.click {
            // Registered on the row root, so it fires only for taps that no child handler above
            // consumes.
            listener?.onItemClick(viewHolder.bindingAdapterPosition)
        }
        return viewHolder
    }

    // ==========================================
    // getItemCount
    // 获取总数据条目
    // ==========================================
    override fun getItemCount(): Int = items.size

    // ==========================================
    // onBindViewHolder
    // 将持仓数据的各个字段绑定到 ViewHolder 子视图上
    // ==========================================
    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        // 安全获取订单数据，若无数据直接返回
        val data = items.getOrNull(index) ?: return
        // A missing bean is replaced by a default PositionBean. The tpSlStatus checks below then
        // always have a value to read, while other fields still read data.positionBean and may
        // come out null.
        var positionBean = data.positionBean
        if (positionBean == null) {
            positionBean = PositionBean()
        }

        // 根据所在页面控制 K 线与分享图标显隐
        val isMainTab = position == EnumAdapterPosition.MAIN_ORDER
        // Every branch sets both icons explicitly (8 is GONE, 0 is VISIBLE), so a recycled holder
        // never keeps the previous row's visibility. The K-line screen hides both icons. The main
        // order tab shows both. Any other screen shows only the K-line icon.
        if (position == EnumAdapterPosition.K_LINE) {
            holder.kLineIcon.setVisibility(8)
            holder.shareIcon.setVisibility(8)
        } else {
            holder.kLineIcon.setVisibility(0)
            if (isMainTab) {
                holder.shareIcon.setVisibility(0)
            } else {
                holder.shareIcon.setVisibility(8)
            }
        }

        // 绑定产品名称
        holder.productName.setTextValue(data.symbol.ifNull())
        // 绑定买卖符号并根据买或卖更新图标背景
        if (TradeCalculator.isBuyType(data.cmd)) {
            // A single-letter side badge, with a background colour that matches the buy or sell
            // text colours.
            holder.orderType.setTextValue("B")
            holder.orderType.background = ContextCompat.getDrawable(context, R.drawable.shape_c00c79c_r2_8)
        } else {
            holder.orderType.setTextValue("S")
            holder.orderType.background = ContextCompat.getDrawable(context, R.drawable.shape_cf44040_r2_8)
        }

        // 判断绑定总体积或总金额
        if (PositionUiMapper.isAmountMode()) {
            // In amount mode the title carries the currency read fresh from UserSession and the
            // value comes from volumeAmount. Otherwise the title shows lots and the value comes
            // from volumeUI.
            holder.volumeTitleView.text = volumeTitle + " (" + UserSession.getCurrency() + ")"
            holder.volumeView.setTextValue(data.positionBean?.volumeAmount.ifNull())
        } else {
            holder.volumeTitleView.text = volumeTitle + " (" + lotsText + ")"
            holder.volumeView.setTextValue(data.volumeUI.ifNull())
        }

        // 绑定开仓价及浮动盈亏
        holder.openPriceView.setTextValue(data.positionBean?.openPriceUI.ifNull())
        // The title has spacing adjusted both before and after the currency suffix is appended.
        // defaultText is the currency as first read, not re-read on each bind.
        holder.pnlTitleView.setTextValue((pnlTitle.adjustSpacing(" ").ifNull() + " (" + defaultText + ")").adjustSpacing(" ").ifNull())
        // A close price of exactly "-" means no quote yet. The profit is then shown as a
        // placeholder in the primary text colour instead of a coloured number.
        if ("-" == data.closePrice) {
            holder.pnlView.setTextValue("-")
        } else {
            holder.pnlView.setTextValue(data.positionBean?.profitUI.ifNull())
        }

        // 绑定盈亏显示颜色
        if ("-" == data.closePrice) {
            holder.pnlView.setTextColorValue(textColorPrimary)
        } else {
            // Colour is chosen from the sign of the formatted profit string. For example, "12.50"
            // gets buyColor, while "-3.20" or a null profitUI gets sellColor, so zero written as
            // "0.00" shows as buy colour.
            val styleColor = data.positionBean?.profitUI?.let {
                if (!it.startsWith("-")) buyColor else sellColor
            } ?: sellColor
            holder.pnlView.setTextColorValue(styleColor)
        }

        // 绑定止盈止损信息
        if (positionBean.tpSlStatus != 0) {
            // Status 0 means no TP/SL panel. Any other value shows the title row, and only 2
            // expands the detail block. The arrow points up when expanded and down otherwise.
            holder.tpSlTitleView.setTextValue("$tpSlTitle (1)")
            if (positionBean.tpSlStatus == 2) {
                // 展开状态显示向上箭头
                holder.tpSlStatusIcon.setImageResource(R.drawable.draw_bitmap2_arrow_top10x10_c1e1e1e_cebffffff)
            } else {
                // 收起状态显示向下箭头
                holder.tpSlStatusIcon.setImageResource(R.drawable.draw_bitmap2_arrow_bottom10x10_c1e1e1e_cebffffff)
            }
            if (positionBean.tpSlStatus == 2) {
                holder.tpSlVolumeTitleView.setTextValue(context.getString(R.string.volume) + " (" + context.getString(R.string.lots) + ")")
                // The comparison signs flip with side. For a buy, SL shows "≤" and TP shows "≥".
                // For a sell, SL shows "≥" and TP shows "≤".
                val slLimitSymbol = if (TradeCalculator.isBuyType(data.cmd)) "≤" else "≥"
                val tpLimitSymbol = if (TradeCalculator.isBuyType(data.cmd)) "≥" else "≤"
                
                // 设置止盈 (Take Profit / TP)
                val tpVal = if (DecimalFormatUtils.compareStrings(data.takeProfit, "0") == 1) {
                    tpLimitSymbol + (data.positionBean?.tpUI ?: "0")
                } else {
                    "--"
                }
                holder.tpView.setTextValue(tpVal)

                // 设置止损 (Stop Loss / SL)
                val slVal = if (DecimalFormatUtils.compareStrings(data.stopLoss, "0") == 1) {
                    slLimitSymbol + (data.positionBean?.slUI ?: "0")
                } else {
                    "--"
                }
                holder.slView.setTextValue(slVal)

                // 设置止损和止盈标题显示
                holder.slTitleView.setTextValue(slTitle + " (" + data.priceCurrency + ")")
                holder.tpTitleView.setTextValue(tpTitle + " (" + data.priceCurrency + ")")
                
                // 设置数量 (Volume)
                if (PositionUiMapper.isAmountMode()) {
                    holder.tpSlVolumeTitleView.setTextValue(volumeTitle + " (" + UserSession.getCurrency() + ")")
                } else {
                    holder.tpSlVolumeTitleView.setTextValue(volumeTitle + " (" + lotsText + ")")
                }
            }
        }

        // 控制止盈止损条显示
        holder.tpSlLayout.setVisibility(if (positionBean.tpSlStatus == 2) 0 else 8)
        // The expanded layout needs status 2, while the group needs any non-zero status. So status
        // 1 shows the title row with the detail block hidden. Setting both on every bind resets
        // recycled rows.
        holder.tpSlGroup.setVisibility(if (positionBean.tpSlStatus == 0) 8 else 0)

        // 设置 offView 背景色
        holder.offView.setBackgroundColor(offColor)
    }

    // ==========================================
    // updateOrders
    // 更新整个订单数据集合并刷新 UI
    // ==========================================
    fun updateOrders(list: CopyOnWriteArrayList<ShareOrderData>?) {
        // Clears and refills the same list object instead of swapping the reference. A null
        // argument leaves the adapter empty, and notifyDataSetChanged rebinds every visible row.
        items.clear()
        items.addAll(if (list != null) list else ArrayList<ShareOrderData>())
        notifyDataSetChanged()
    }

    // ==========================================
    // setOnItemClickListener
    // 注册列表项、K线或分享等点击事件回调
    // ==========================================
    fun setOnItemClickListener(listener: OpenPositionListener) {
        // Only one listener is kept. A later call replaces the earlier one, and clicks before any
        // call are dropped by the null-safe calls.
        this.listener = listener
    }
}
