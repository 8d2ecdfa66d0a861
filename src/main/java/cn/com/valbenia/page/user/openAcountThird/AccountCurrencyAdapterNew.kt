/*
 * Shows CurrencyBean items in a RecyclerView, one Glide-loaded image per row. Binding picks the
 * selected or normal image URL from the bean's own image list according to isSelected. A tap only
 * reports the position to the listener. The adapter never changes isSelected itself, so the caller
 * must update the bean and refresh the adapter before the picture changes.
 */
package cn.com.valbenia.page.user.openAcountThird

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.user.openSameNameAccount.bean.CurrencyBean

import com.bumptech.glide.Glide

class AccountCurrencyAdapterNew(
    var context: Context,
    var listData: MutableList<CurrencyBean>,
    var listener: OnAccountCurrencyItemSelected
) : RecyclerView.Adapter<AccountCurrencyAdapterNew.ViewHolder>() {

    interface OnAccountCurrencyItemSelected {
        fun onSelected(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_account_or_platform, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var bean = listData[position]
        var normalIcon = ""
        var selectIcon = ""
        // listImage must be non-null or binding throws; imgType 1 is the selected image and 0 the
        // normal one, the last match of each type wins, and a missing type leaves an empty URL.
        bean.listImage!!.forEach {
            if (it.imgType == 1) {
                selectIcon = it.imgUrl ?: ""
            }
            if (it.imgType == 0) {
                normalIcon = it.imgUrl ?: ""
            }
        }
        Glide.with(context).load(if (bean.isSelected) selectIcon else normalIcon)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivItem))
        // The position is captured at bind time, so the listener receives the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener {
            listener.onSelected(position)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
