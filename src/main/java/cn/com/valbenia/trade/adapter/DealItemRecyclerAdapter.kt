/*
 * Shows a list of quote rows, one per ShareSymbolData, with the symbol name, last update time,
 * high and low, bid and ask to the symbol's digits, and the spread scaled by 10^digits. The enable
 * value drives both appearance and clicks. At 0 the row is greyed and every click is blocked. At 1
 * the row is marked and only the bid and ask areas are blocked. Other values leave the row open.
 * Click handlers are attached once per holder in onCreateViewHolder and look up the row by
 * adapterPosition when the click happens, while ViewHolder.bindTo rewrites text and colours on
 * every bind. Constants.TRADE_SHOW_MODE is read on each bind and decides whether the time view and
 * the status label show.
 */
package cn.com.valbenia.trade.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.ToastUtils

class DealItemRecyclerAdapter(var mContext: Context, var dataList: ArrayList<ShareSymbolData>, var showChart: Boolean) :
        RecyclerView.Adapter<DealItemRecyclerAdapter.ViewHolder>() {


    /**
     * Receives row, sell and buy clicks; while it is null, clicks that pass the enable checks do
     * nothing, and setting a new listener replaces the old one.
     */
    private var mOnItemClickListener: DealItemRecyclerAdapter.OnItemClickListener? = null


    /**
     * Handlers are set here once per holder, not in onBindViewHolder, so they read adapterPosition
     * at click time and follow the holder as it is reused for other rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext!!).inflate(R.layout.item_recycler_quotes_trades, parent, false)
        val viewHolder = ViewHolder(itemView)
        viewHolder.itemView.setOnClickListener {
            // getOrNull yields null for positions outside the list, such as
            // RecyclerView.NO_POSITION (-1) while an item is being removed, so the check cannot
            // throw. A row with enable 0 shows a toast instead of reaching the listener; enable 1
            // passes here, so close-only rows can still be opened.
            if (dataList.getOrNull(viewHolder.adapterPosition)?.enable == 0) {
                ToastUtils.showToast(mContext.resources.getString(R.string.this_symbol_is_untradable))
                return@setOnClickListener
            }
            mOnItemClickListener?.onItemClick(viewHolder.adapterPosition)
        }
        // The bid area reports a sell and is blocked for both enable 0 and enable 1, each with its
        // own toast, so only rows with other enable values reach onItemSellClick.
        viewHolder.itemView.findViewById<LinearLayout>(R.id.bidView).setOnClickListener(View.OnClickListener {
            if (dataList.getOrNull(viewHolder.adapterPosition)?.enable == 0) {
                ToastUtils.showToast(mContext.resources.getString(R.string.this_symbol_is_untradable))
                return@OnClickListener
            }
            if (dataList.getOrNull(viewHolder.adapterPosition)?.enable == 1) {
                ToastUtils.showToast(mContext.resources.getString(R.string.this_symbol_can_only_be_closed))
                return@OnClickListener
            }
            mOnItemClickListener?.onItemSellClick(viewHolder.adapterPosition)
        })
        // The ask area applies the same two checks as the bid area but reports a buy through
        // onItemBuyClick.
        viewHolder.itemView.findViewById<LinearLayout>(R.id.askView).setOnClickListener(View.OnClickListener {
            if (dataList.getOrNull(viewHolder.adapterPosition)?.enable == 0) {
                ToastUtils.showToast(mContext.resources.getString(R.string.this_symbol_is_untradable))
                return@OnClickListener
            }
            if (dataList.getOrNull(viewHolder.adapterPosition)?.enable == 1) {
                ToastUtils.showToast(mContext.resources.getString(R.string.this_symbol_can_only_be_closed))
                return@OnClickListener
            }
            mOnItemClickListener?.onItemBuyClick(viewHolder.adapterPosition)
        })
        return viewHolder
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Tags record the position at bind time; the click handlers above use adapterPosition
        // instead, because a tag goes stale when rows shift without a rebind.
        holder.itemView.setTag(position)
        holder.itemView.findViewById<LinearLayout>(R.id.bidView).setTag(position)
        holder.itemView.findViewById<LinearLayout>(R.id.askView).setTag(position)
        // dataList.get throws for an out-of-range position, so the list must not shrink without a
        // matching notify call before the next layout.
        holder.bindTo(mContext, dataList.get(position), showChart)
    }


    /**
     * The count reads the live list, so replacing or mutating dataList must be followed by a
     * notify call on this adapter.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemSellClick(position: Int)
        fun onItemBuyClick(position: Int)
    }


    /**
     * Views are looked up by id on every bind instead of being cached, and each bind sets text and
     * colours afresh so values from the previously bound row do not carry over.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindTo(mContext: Context, dataBean: ShareSymbolData, showChart: Boolean) {

            // Only modes 1 and 0 change the time view's visibility; any other mode leaves whatever
            // visibility the reused view last had.
            if (Constants.TRADE_SHOW_MODE == 1) {
                itemView.findViewById<TextView>(R.id.tvLastTime).setVisibility(View.VISIBLE)
            } else if (Constants.TRADE_SHOW_MODE == 0) {
                itemView.findViewById<TextView>(R.id.tvLastTime).setVisibility(View.GONE)
            }
            val ask = dataBean.ask
            val bid = dataBean.bid
            // The status label is INVISIBLE, so it keeps its space, whenever the mode is 0. It is
            // also hidden when the symbol is neither disabled, close-only nor market-closed, e.g.
            // enable 2 with an open market. In every other case it shows.
            itemView.findViewById<TextView>(R.id.tvTradeType).setVisibility(if ((dataBean.enable != 0 && dataBean.enable != 1 && !dataBean.marketClose) || Constants.TRADE_SHOW_MODE == 0) View.INVISIBLE else View.VISIBLE)
            itemView.findViewById<TextView>(R.id.tvName).text = dataBean.symbol
            itemView.findViewById<TextView>(R.id.tvLastTime).text = DateUtils.getSocketDateToString(dataBean.lasttime)
            // Cleared first so that the else branch below, which sets nothing for an open market,
            // does not keep text left by a reused row.
            itemView.findViewById<TextView>(R.id.tvTradeType).text = ""
            // enable 0 gets its own background and the untradable text. enable 1, and any other
            // value with a closed market, use the red background. When the market is closed, the
            // closed text wins over the close-only text.
            when (dataBean.enable) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tvTradeType).setBackgroundResource(R.drawable.shape_mainblue_topright_r4)
                    itemView.findViewById<TextView>(R.id.tvTradeType).text = mContext.resources.getString(R.string.untradable)
                }
                1 -> {
                    if (dataBean.marketClose) {
                        itemView.findViewById<TextView>(R.id.tvTradeType).setBackgroundResource(R.drawable.shape_redee5253_topright_r4)
                        itemView.findViewById<TextView>(R.id.tvTradeType).text = mContext.resources.getString(R.string.closed)
                    } else {
                        itemView.findViewById<TextView>(R.id.tvTradeType).setBackgroundResource(R.drawable.shape_redee5253_topright_r4)
                        itemView.findViewById<TextView>(R.id.tvTradeType).text = mContext.resources.getString(R.string.close_only)
                    }
                }
                else -> {
                    if (dataBean.marketClose) {
                        itemView.findViewById<TextView>(R.id.tvTradeType).setBackgroundResource(R.drawable.shape_redee5253_topright_r4)
                        itemView.findViewById<TextView>(R.id.tvTradeType).text = mContext.resources.getString(R.string.closed)
                    }
                }
            }
            itemView.findViewById<TextView>(R.id.tvMaxPrice).setText(mContext.resources.getString(R.string.high_most) + " " + dataBean.maxprice)
            itemView.findViewById<TextView>(R.id.tvMinPrice).setText(mContext.resources.getString(R.string.low_most) + " " + dataBean.minprice)
            itemView.findViewById<TextView>(R.id.tvBid).text = DataUtil.format(bid.toDouble(), Integer.valueOf(dataBean.digits), true)
            itemView.findViewById<TextView>(R.id.tvAsk).text = DataUtil.format(ask.toDouble(), Integer.valueOf(dataBean.digits), true)
            // The spread is the absolute ask-bid gap scaled by 10^digits and shown with no
            // decimals, e.g. ask 1.5, bid 1.25, digits 2 gives 0.25 × 100 = 25. The same digits
            // value sets the decimal places for bid and ask just above.
            val spread = (Math.abs(ask - bid) * Math.pow(10.0, Integer.valueOf(dataBean.digits).toDouble())).toFloat()
            itemView.findViewById<TextView>(R.id.tvSpread).text = DataUtil.format(spread.toDouble(), 0, true)
            // Disabled rows paint every text view grey, and the tick colouring in the else branch
            // is skipped.
            if (dataBean.enable == 0) {
                itemView.findViewById<TextView>(R.id.tvName).setTextColor(ContextCompat.getColor(mContext, R.color.gray_4d666666))
                itemView.findViewById<TextView>(R.id.tvLastTime).setTextColor(ContextCompat.getColor(mContext, R.color.gray_4d666666))
                itemView.findViewById<TextView>(R.id.tvAsk).setTextColor(ContextCompat.getColor(mContext, R.color.gray_4d666666))
                itemView.findViewById<TextView>(R.id.tvBid).setTextColor(ContextCompat.getColor(mContext, R.color.gray_4d666666))
                itemView.findViewById<TextView>(R.id.tvSpread).setTextColor(ContextCompat.getColor(mContext, R.color.gray_4d666666))
                itemView.findViewById<TextView>(R.id.tvMaxPrice).setTextColor(ContextCompat.getColor(mContext, R.color.gray_4d666666))
                itemView.findViewById<TextView>(R.id.tvMinPrice).setTextColor(ContextCompat.getColor(mContext, R.color.gray_4d666666))
            } else {
                // The colours come from theme attributes so they follow the active theme:
                // textColorSymbol for the name and textColorMain for the other texts. getColor
                // uses resourceId, so the theme must define both attributes as references to
                // colour resources.
                val textColorTheme = TypedValue()
                mContext.theme.resolveAttribute(R.attr.textColorSymbol, textColorTheme, true)
                val textColorLable = TypedValue()
                mContext.theme.resolveAttribute(R.attr.textColorMain, textColorLable, true)
                itemView.findViewById<TextView>(R.id.tvName).setTextColor(ContextCompat.getColor(mContext, textColorTheme.resourceId))
                itemView.findViewById<TextView>(R.id.tvLastTime).setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))
                itemView.findViewById<TextView>(R.id.tvAsk).setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))
                itemView.findViewById<TextView>(R.id.tvBid).setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))
                itemView.findViewById<TextView>(R.id.tvSpread).setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))
                itemView.findViewById<TextView>(R.id.tvMaxPrice).setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))
                itemView.findViewById<TextView>(R.id.tvMinPrice).setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))
                // bidType 1 turns the bid green and 2 turns it red; 0 sets the main colour again,
                // and any other value keeps the main colour set just above.
                when (dataBean.bidType) {
                    0 ->                          //bid,ask颜色不变
                        itemView.findViewById<TextView>(R.id.tvBid).setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))

                    1 -> itemView.findViewById<TextView>(R.id.tvBid).setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))

                    2 -> itemView.findViewById<TextView>(R.id.tvBid).setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
                }
                // askType colours the ask by the same rule that bidType applies to the bid.
                when (dataBean.askType) {
                    0 ->                          //bid,ask颜色不变
                        itemView.findViewById<TextView>(R.id.tvAsk).setTextColor(ContextCompat.getColor(mContext, textColorLable.resourceId))

                    1 -> itemView.findViewById<TextView>(R.id.tvAsk).setTextColor(ContextCompat.getColor(mContext, R.color.green_1dd1a1))

                    2 -> itemView.findViewById<TextView>(R.id.tvAsk).setTextColor(ContextCompat.getColor(mContext, R.color.red_ee5253))
                }
            }

        }
    }


}
