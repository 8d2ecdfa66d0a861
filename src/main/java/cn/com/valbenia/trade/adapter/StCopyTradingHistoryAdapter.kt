/*
 * Fills each row of the copy-trading layout for a historical follow order: avatar, title, invested
 * amount, profit figures and equity, each formatted with numCurrencyFormat. Values are shown as
 * they come from StFollowHistoryOrderData.Data, with no arithmetic on them. A single sign check on
 * totalHistoryProfit decides the colour of all three value fields.
 */
package cn.com.valbenia.trade.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.ifNullToDouble
import cn.com.valbenia.common.utils.numCurrencyFormat
import cn.com.valbenia.page.st.bean.StFollowHistoryOrderData

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StCopyTradingHistoryAdapter :
    BaseQuickAdapter<StFollowHistoryOrderData.Data, BaseViewHolder>(R.layout.item_copy_trading) {
    override fun convert(holder: BaseViewHolder, item: StFollowHistoryOrderData.Data) {
        // Glide ties the load to the avatar view's lifecycle; the launcher icon shows until the
        // image arrives, which is then centre-cropped and cut to a circle.
        Glide.with(holder.getView<ImageView>(R.id.iv_avatar))
            .load(item.profilePictureUrl)
            .placeholder(R.mipmap.ic_launcher)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .into(holder.getView<ImageView>(R.id.iv_avatar))
        // The column captions are built on each bind by appending a unit suffix, "(USD)" or "(%)",
        // to the localized profit string.
        holder.setText(
            R.id.tv_profit_usd,
            context.getString(R.string.profit) + "(USD)"
        )
        holder.setText(
            R.id.tv_profit_percent,
            context.getString(R.string.profit) + "(%)"
        )


        // The row number is one-based, so the first item shows 1.
        holder.setText(R.id.tv_number, (holder.absoluteAdapterPosition + 1).toString())
        // 跟随订单 标题
        holder.setText(
            R.id.tv_copy_number,
            item.signalName.ifNull()
        )
        // The status tag is always hidden for history rows, because this layout is shared with the
        // active-order adapter, which uses the tag.
        holder.setVisible(R.id.tv_tag, false)

        // 投资金额，为空时显示 —
        holder.setText(R.id.tv_invested_value, item.totalAmount?.numCurrencyFormat() ?: "—")
        //历史盈利百分比
        holder.setText(R.id.tv_profit_percent_value, item.profitPercent?.numCurrencyFormat())
        // 历史盈利
        holder.setText(R.id.tv_profit_usd_value, item.totalHistoryProfit?.numCurrencyFormat())
        // 权益
        holder.setText(R.id.tv_equity_value, item.equity?.numCurrencyFormat())


        // 设置历史盈利和历史盈利 的颜色 ，历史持仓中颜色根据 totalHistoryProfit 盈利 >= 0 为绿色，否则为红色
        holder.setTextColor(
            R.id.tv_profit_percent_value,
            ContextCompat.getColor(
                context, if (
                    item.totalHistoryProfit.ifNullToDouble() >= 0.0
                ) R.color.green_00dac4 else R.color.red_ee5253
            )
        )
        // totalHistoryProfit goes through ifNullToDouble before the comparison, and a value of
        // exactly zero counts as a gain and shows green.
        holder.setTextColor(
            R.id.tv_profit_usd_value,
            ContextCompat.getColor(
                context, if (
                    item.totalHistoryProfit.ifNullToDouble() >= 0.0
                ) R.color.green_00dac4 else R.color.red_ee5253
            )
        )
        // Equity is coloured by the sign of the profit, not by its own value.
        holder.setTextColor(
            R.id.tv_equity_value,
            ContextCompat.getColor(
                context, if (
                    item.totalHistoryProfit.ifNullToDouble() >= 0.0
                ) R.color.green_00dac4 else R.color.red_ee5253
            )
        )
    }
}
