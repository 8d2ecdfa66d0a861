/*
 * Binds ShareSymbolData rows that show the symbol name and a heart icon, and sends heart and name
 * taps back through OnItemClickLitener. The row whose symbol equals selectProductName gets a
 * highlighted background and, unless the symbol is already in optional, a blue heart. Each bind
 * looks up its views with findViewById instead of keeping them in the holder.
 */
package cn.com.valbenia.trade.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.socket.data.ShareSymbolData

class ProductListAdapter(
    var context: Context,
    var data: ArrayList<ShareSymbolData>,
    val selectProductName: String?,
    var listener: OnItemClickLitener,
) : RecyclerView.Adapter<ProductListAdapter.ViewHolder>() {

    var show = true

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        /**
         * The local data shadows the list field, so from here on data means this single row's
         * item.
         */
        val data = data[position]
        holder.itemView.findViewById<TextView>(R.id.tvProductName).text = data.symbol

        /**
         * A symbol already in optional always shows the selected heart, whether or not it is the
         * current selection.
         */
        if (data.isAddOptional) {
            holder.itemView.findViewById<ImageView>(R.id.ivHeart)
                .setImageResource(R.drawable.icon_favourite_select)
        } else {
            // 当前选中的品种显示蓝色图标
            holder.itemView.findViewById<ImageView>(R.id.ivHeart)
                .setImageResource(
                    if (TextUtils.equals(
                            selectProductName,
                            data.symbol
                        )
                    ) R.mipmap.heart_line_blue else R.mipmap.heart_line
                )
        }

        /**
         * The background is set on every bind, not only for the match, so a recycled row never
         * keeps the highlight of an earlier symbol; a null selectProductName matches no non-null
         * symbol.
         */
        holder.itemView.findViewById<LinearLayout>(R.id.layoutmain).setBackgroundResource(
            if (TextUtils.equals(
                    selectProductName,
                    data.symbol
                )
            ) R.drawable.shape_mainblue_r20 else R.color.transparent
        )

        /**
         * The position is captured at bind time, so it can go stale if items move without a
         * rebind.
         */
        holder.itemView.findViewById<ImageView>(R.id.ivHeart).setOnClickListener {
            listener.onHeartClick(position, data.symbol)
        }

        holder.itemView.findViewById<TextView>(R.id.tvProductName).setOnClickListener {
            listener.onItemClick(position, data.symbol)
        }
    }

    interface OnItemClickLitener {
        fun onHeartClick(position: Int, symbol: String)
        fun onItemClick(position: Int, symbol: String)
    }
}
