/*
 * Lists AccountTypeObj entries as images and keeps a single selection inside the adapter. Binding
 * maps accountTypeName to a bundled picture and shows the highlight and check mark only on the row
 * whose position equals currentSelectAccountType. A tap stores that position, rebinds every row,
 * then tells the listener.
 */
package cn.com.valbenia.page.user.openAcountThird

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.user.openAcountThird.bean.AccountTypeObj

class AccountTypeAdapter(
    val context: Context, var accountTypeList: MutableList<AccountTypeObj>,
    val listener: OnAccountTypeSelected
) : RecyclerView.Adapter<AccountTypeAdapter.ViewHolder> () {

    interface OnAccountTypeSelected {
        fun onSelected(position: Int)
    }

    /**
     * -1 leaves every row unmarked; the value is an adapter position, not an item id.
     */
    var currentSelectAccountType = -1// 当前选中了哪种账户类型

    override fun getItemCount(): Int {
        return accountTypeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = accountTypeList[position]
        // Names must match exactly, case included; any other name falls back to the pro_ecn
        // picture.
        holder.itemView.findViewById<ImageView>(R.id.ivAccountType).setImageResource(when (obj.accountTypeName) {
            "Raw ECN" -> R.mipmap.raw
            "Standard STP" -> R.mipmap.standard
            "Islamic ECN" -> R.mipmap.islamic_ecn
            "Islamic STP" -> R.mipmap.islamic_stp
            else -> R.mipmap.pro_ecn
        })
        // INVISIBLE rather than GONE keeps the view's space, so a row keeps the same layout
        // whether or not it is selected.
        holder.itemView.findViewById<ImageView>(R.id.ivAccountTypeSelectedBack).visibility = if (currentSelectAccountType == position) View.VISIBLE else View.INVISIBLE

        holder.itemView.findViewById<ImageView>(R.id.ivAccountTypeChecked).visibility = if (currentSelectAccountType == position) View.VISIBLE else View.INVISIBLE
        // Only the account image reacts to taps, not the whole row.
        holder.itemView.findViewById<ImageView>(R.id.ivAccountType).setOnClickListener {
            currentSelectAccountType = position
            // A full refresh is needed so the previously selected row is rebound and hides its
            // marks. For example, going from 0 to 2 updates both row 0 and row 2.
            notifyDataSetChanged()
            listener.onSelected(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_acount_type, parent, false)
        )
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
