/*
 * Fills each row of the copy-trading layout for an order that is still being followed, deriving
 * its figures from the bean instead of showing them directly. Historical profit plus current
 * profit gives the displayed profit, which also sets the percentage and the colour of the two
 * profit fields. Equity is balance plus profit and is coloured by profit alone. A status tag
 * appears only for the two pending states.
 */
package cn.com.valbenia.trade.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.com.valbenia.R
import cn.com.valbenia.common.StFollowOrderBean
import cn.com.valbenia.common.utils.ifNull
import cn.com.valbenia.common.utils.numCurrencyFormat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StCopyTradingOrderAdapter :
    BaseQuickAdapter<StFollowOrderBean, BaseViewHolder>(R.layout.item_copy_trading) {
    override fun convert(holder: BaseViewHolder, item: StFollowOrderBean) {
        Glide.with(holder.getView<ImageView>(R.id.iv_avatar))
            .load(item.profilePictureUrl)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.ic_launcher)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(
            R.id.tv_profit_usd,
            context.getString(R.string.profit) + "(USD)"
        )
        holder.setText(
            R.id.tv_profit_percent,
            context.getString(R.string.profit) + "(%)"
        )

        // Uses layoutPosition for the one-based row number, so position 0 shows 1.
        holder.setText(R.id.tv_number, (holder.layoutPosition + 1).toString())
        // 跟随订单 标题
        holder.setText(
            R.id.tv_copy_number,
            item.signalName.ifNull()
        )

        // The pending-close text is preset here, and every status branch below either overwrites
        // it or hides the tag.
        holder.setText(R.id.tv_tag, context.getString(R.string.pending_close))
        // item.followingStatus 跟随交易状态: PENDING_CLOSE-待关闭，PENDING_OPEN-待开啟
        if (item.followingStatus == "PENDING_CLOSE") { // 待关闭 # 显示tag,tag背景颜色为红色
            holder.setText(R.id.tv_tag, context.getString(R.string.pending_close))
            holder.setVisible(R.id.tv_tag, true)
            // Each visible branch sets both the text and the background, because a recycled holder
            // may still carry the other state's styling.
            holder.setBackgroundResource(R.id.tv_tag, R.drawable.shape_ee5253_20_left_bottom_corner)
        } else if (item.followingStatus == "PENDING_OPEN") { // 待开啟 # 显示tag,tag背景颜色为蓝色
            holder.setText(R.id.tv_tag, context.getString(R.string.pending_open))
            holder.setVisible(R.id.tv_tag, true)
            holder.setBackgroundResource(R.id.tv_tag, R.drawable.shape_004abc_20_left_bottom_corner)
        } else {
            holder.setVisible(R.id.tv_tag, false)
        }

        holder.setText(R.id.tv_invested_value, item.totalAmount.numCurrencyFormat())
        // 历史盈利 = 历史订单 + 盈利
        val totalHistoryProfit = item.totalHistoryProfit + item.profit
        //  历史盈利比率%,当历史盈利或总金额为零时为0；否则，将历史盈利除以总金额，再乘以100
        val rate = if (totalHistoryProfit == 0.0 || item.totalAmount == 0.0) {
            0.0
        } else {
            // Example: a historical 50 plus a current 25 over a total of 300 gives 75 / 300 * 100
            // = 25.0; the zero check on the total keeps the division from yielding an infinite or
            // NaN rate.
            totalHistoryProfit / item.totalAmount * 100
        }
        holder.setText(R.id.tv_profit_percent_value, rate.numCurrencyFormat())

        holder.setText(R.id.tv_profit_usd_value, totalHistoryProfit.numCurrencyFormat())
        // Equity is balance plus current profit, so a balance of 1000 with a profit of -40 shows
        // 960.
        holder.setText(R.id.tv_equity_value, (item.balance + item.profit).numCurrencyFormat())


        // 设置历史盈利和历史盈利 的颜色 ，正在跟随订单中,根据 totalHistoryProfit 盈利 >= 0 为绿色，否则为红色
        holder.setTextColor(
            R.id.tv_profit_percent_value,
            ContextCompat.getColor(
                context, if (totalHistoryProfit >= 0.0) R.color.green_00dac4 else R.color.red_ee5253
            )
        )
        holder.setTextColor(
            R.id.tv_profit_usd_value,
            ContextCompat.getColor(
                context, if (totalHistoryProfit >= 0.0) R.color.green_00dac4 else R.color.red_ee5253
            )
        )
        // Equity's colour follows only the current profit, so it can differ from the two profit
        // fields when historical gains outweigh a current loss.
        holder.setTextColor(
            R.id.tv_equity_value,
            ContextCompat.getColor(
                context, if (item.profit >= 0.0) R.color.green_00dac4 else R.color.red_ee5253
            )
        )
    }
}
