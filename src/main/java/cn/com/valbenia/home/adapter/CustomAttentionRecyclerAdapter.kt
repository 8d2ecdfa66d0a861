/*
 * Renders followed products as cards. Each item's tag picks between an add-product entry (-1) and
 * a product card, and it also drives the card's colour and arrow. The adapter-wide type decides
 * whether add or delete icons appear and whether the left spacer shows. Spacer widths depend on
 * login and account state. A non-zero Constants.initState masks every value with "- -". Taps and
 * long presses are passed to optional listeners with the bound position.
 */
package cn.com.valbenia.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.home.bean.home.CustomFollowDataBean

import kotlinx.android.synthetic.main.item_recycler_home_alerts.view.*

import kotlin.math.abs

class CustomAttentionRecyclerAdapter(
    var mContext: Context,
    var dataList: List<CustomFollowDataBean>,
    var type: Int
) : RecyclerView.Adapter<CustomAttentionRecyclerAdapter.ViewHolder>() {

    /**
     * Both listeners are optional; while unset, taps do nothing and long presses are still
     * consumed.
     */
    private var mOnItemClickLitener: OnItemClickListener? = null
    private var mOnItemLongClickLitener: OnItemLongClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_home_alerts, parent,false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(position<0){
            return
        }

        var item = dataList[position]
        var tag = item.tag
        val priceType = item.priceType

        // Tag -1 swaps the whole product card for the add image.
        holder.itemView.ivAddProd.visibility = if (tag==-1) View.VISIBLE else View.GONE
        holder.itemView.llHotProd.visibility = if (tag==-1) View.GONE else View.VISIBLE
        holder.itemView.ivAdd.visibility = if (type==2) View.VISIBLE else View.GONE
        // Delete shows only in type 1 mode, and never on items whose type equals the hot_symbol
        // string.
        holder.itemView.ivDelete.visibility = if (type==1 && item.type != mContext.resources.getString(R.string.hot_symbol)) View.VISIBLE else View.GONE
        holder.itemView.ivArrow.visibility = if (tag==2 || Constants.initState!=0) View.GONE else View.VISIBLE
        // Tag 0 gets a red gradient with a white up arrow when priceType is 1, else a green
        // gradient with a white down arrow. All other tags share a gray gradient with a red-up or
        // green-down arrow.
        if (tag == 0) {
            if (priceType == 1) {
                holder.itemView.llHotProd.background = mContext.getDrawable(R.drawable.shape_gradient_rede8614e_reda0302e_r4)
                holder.itemView.ivArrow.setImageResource(R.mipmap.arrowhead_up_white)
            } else {
                holder.itemView.llHotProd.background = mContext.getDrawable(R.drawable.shape_gradient_green8cb249_green477d31_r4)
                holder.itemView.ivArrow.setImageResource(R.mipmap.arrowhead_down_white)
            }
        } else {
            holder.itemView.llHotProd.background = mContext.getDrawable(R.drawable.shape_gradient_gray61696e_black252d37_r4)
            if (priceType == 1) {
                holder.itemView.ivArrow.setImageResource(R.mipmap.arrowhead_up_red)
            } else {
                holder.itemView.ivArrow.setImageResource(R.mipmap.arrowhead_down_green)
            }
        }

        var leftParam = holder.itemView.leftView.layoutParams
        var rightParam = holder.itemView.rightView.layoutParams

        var addParam = holder.itemView.ivAddProd.layoutParams
        // The add entry is as wide as a product card, so the cards after it start inside the window.
        addParam.width  = holder.itemView.llHotProd.layoutParams.width
        holder.itemView.ivAddProd.layoutParams = addParam

        // A logged-in user whose mt4State is not "4" gets fixed 10dp spacers. Everyone else gets a
        // quarter of the width left after 282dp. Example: a 1080px-wide screen at density 3 leaves
        // about (1080 - 846) / 4 = 58px per spacer.
        if(DbManager.getInstance().isLogin() && DbManager.getInstance().userInfo.mt4State!="4"){
            leftParam.width = ScreenUtil.dip2px(mContext, 10f)
            rightParam.width = ScreenUtil.dip2px(mContext, 10f)
        }else{
            leftParam.width = (ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dip2px(mContext, 282f))/4
            rightParam.width = (ScreenUtil.getScreenWidth(mContext)-ScreenUtil.dip2px(mContext, 282f))/4
        }

        // The spacers only reserve horizontal room, so their height is zeroed.
        leftParam.height = 0
        rightParam.height = 0

        holder.itemView.leftView.layoutParams = leftParam
        holder.itemView.rightView.layoutParams = rightParam

        // Only the first item carries a left spacer, and none appears in type 2 mode.
        holder.itemView.leftView.visibility = if (position == 0 && type!=2) View.VISIBLE else View.GONE

        holder.itemView.tvTypeProd.text = item.type

        if(Constants.initState != 0) {
            holder.itemView.tvName.text = "- -"
            holder.itemView.tvContent.text = "- -"
            holder.itemView.tvRate.text = "- -"
        }else {
            holder.itemView.tvName.text = item.nameEn
            // For tags 3 to 6, large magnitudes are shortened while the sign is kept. Values under
            // 1000 show the raw content string. For 2500, the text is DataUtil.format(2.5, 2,
            // true) followed by "K". For -3000000, it is the formatted -3.0 followed by "M".
            if (tag == 3 || tag == 4 || tag == 5 || tag == 6) {
                var amount = DataUtil.parseString2Double(item.content)
                if(abs(amount)<1000) {
                    holder.itemView.tvContent.text = item.content
                }else if(abs(amount)<1000000){
                    holder.itemView.tvContent.text =  DataUtil.format(amount/1000.0, 2, true)+"K"
                }else{
                    holder.itemView.tvContent.text =  DataUtil.format(amount/1000000.0, 2, true)+"M"
                }
            } else {
                holder.itemView.tvContent.text = item.content
            }

            // Items flagged isOrderIsNull show a zero rate instead of their rate field.
            val rate = if(item.isOrderIsNull) "0.00%" else item.rate
            holder.itemView.tvRate.text = rate
        }

        holder.itemView.setOnClickListener {
            // Any tap on the card goes to onItemDeleteClickListener with the position captured
            // when the card was bound.
            if (mOnItemClickLitener!=null)  mOnItemClickLitener?.onItemDeleteClickListener(position)
        }
        holder.itemView.setOnLongClickListener {
            if (mOnItemLongClickLitener!=null)  mOnItemLongClickLitener?.onItemEditLongClickListener(holder,position)
            // Returning true consumes the long press even when no listener is set.
            true
        }
    }

    fun setOnItemClickLitener(mOnItemClickLitener: OnItemClickListener) {
        this.mOnItemClickLitener = mOnItemClickLitener
    }

    fun setOnItemLongClickLitener(mOnItemLongClickLitener: OnItemLongClickListener) {
        this.mOnItemLongClickLitener = mOnItemLongClickLitener
    }

    interface OnItemClickListener {
        fun onItemDeleteClickListener(position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemEditLongClickListener(holder: RecyclerView.ViewHolder,position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
