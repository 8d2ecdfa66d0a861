/*
 * Lists saved credit cards as selectable rows, each with a brand icon picked from cardType and a
 * masked card number. One selected index, starting at 0, drives the highlighted border and the
 * select marker. Tapping a row first reports its position to the listener, then moves the
 * selection and redraws every row.
 */
package cn.com.valbenia.page.deposit.credictManager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.page.deposit.data.CreditDetailObj

class CreditAdapter (val mContext: Context, var dataList: MutableList<CreditDetailObj>,
                     val listener: OnItemOperateListener) : RecyclerView.Adapter<CreditAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first card looks selected before any tap; CreditManagerActivity's
     * finalposition also starts at 0 to match.
     */
    private var mCheckPosition = 0
    /**
     * Image height in pixels, computed once from screen width minus 30dp; the multiply runs before
     * the integer divide, e.g. 1080 px wide with 30dp as 90 px gives 990*374/988 = 374.
     */
    var height = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext,30f))*374/988
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val itemView = inflater.inflate(R.layout.item_credit, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var lay = holder.itemView.findViewById<ImageView>(R.id.ivCredit).layoutParams
        lay.height = height
        holder.itemView.findViewById<ImageView>(R.id.ivCredit).layoutParams = lay
        val obj = dataList[position]
        holder.itemView.findViewById<ImageView>(R.id.ivCredit).setImageResource(
            when (obj.cardType) {
                "02" -> {
                    R.mipmap.ic_mastercard
                }
                "01" -> {
                    R.mipmap.icn_visa
                }
                else -> {
                    R.mipmap.back_no_black
                }
            }
        )
        // preFourNum needs at least four characters or substring(0,4) throws; e.g. "123456" with
        // lastFourNum "7890" renders "1234 56** **** 7890", while a lastFourNum of "890" gets a
        // leading star, "*890".
        holder.itemView.findViewById<TextView>(R.id.tvCreditNumber).text = "${obj.preFourNum?.substring(0,4)} ${obj.preFourNum?.substring(4)}** **** ${if (obj.lastFourNum?.length == 4) "" else "*"}${obj.lastFourNum}"
        // The position used here is the one captured at bind time, and the whole list is redrawn
        // so only the new row shows as selected.
        holder.itemView.setOnClickListener {
            listener.onSelect(position)
            mCheckPosition = position
            notifyDataSetChanged()
        }
        // The selected row gets the stroke background with the marker visible, and every other row
        // gets the white background with the marker hidden.
        if (mCheckPosition == position){
            holder.itemView.findViewById<LinearLayout>(R.id.rlCredit).setBackgroundResource(R.drawable.drawable_selected_stroke)
            holder.itemView.findViewById<ImageView>(R.id.tvSelect).setVisibility(View.GONE)
            holder.itemView.findViewById<ImageView>(R.id.tvSelect).setVisibility(View.VISIBLE)
        }else{
            holder.itemView.findViewById<LinearLayout>(R.id.rlCredit).setBackgroundResource(R.drawable.shape_white_r15)
            holder.itemView.findViewById<ImageView>(R.id.tvSelect).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<ImageView>(R.id.tvSelect).setVisibility(View.GONE)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnItemOperateListener {
        fun onSelect(position: Int)
    }
}
