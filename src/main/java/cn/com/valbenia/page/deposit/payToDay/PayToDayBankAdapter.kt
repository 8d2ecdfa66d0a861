/*
 * Draws the bank list as selectable cells. The one cell whose index equals selectBankPosition
 * shows a check mark. Each cell's image is chosen from its bank code. A tap moves the mark,
 * redraws every cell and reports the new index to the listener.
 */
package cn.com.valbenia.page.deposit.payToDay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.page.deposit.data.ThaiBanListObj

class PayToDayBankAdapter(
        var mContext: Context,
        var bankList: List<ThaiBanListObj>,
        var listener: OnBankSelectListener
) : RecyclerView.Adapter<PayToDayBankAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first bank shows as checked before any tap, even when the list is empty.
     */
    var selectBankPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var contentView = LayoutInflater.from(mContext).inflate(R.layout.item_pay_to_day_bank, parent, false)
        return ViewHolder(contentView)
    }

    override fun getItemCount(): Int {
        return bankList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bankObj = bankList[position]
        // Hides the mark on every other cell. The full redraw on tap depends on this so that the
        // old mark disappears.
        holder.itemView.findViewById<ImageView>(R.id.ivSelectBank).visibility =
                if (position == selectBankPosition) View.VISIBLE else View.GONE

        holder.itemView.findViewById<ImageView>(R.id.cbBank).setImageResource(
                when (bankObj.bankCode) {
                    "SCB" -> R.mipmap.scb
                    "KTB" -> R.mipmap.krungthai
                    "BBL" -> R.mipmap.bangkok
                    "KBANK" -> R.mipmap.kasikorn
                    "mijiBank" -> R.mipmap.online_banking
                    else -> {
                        // Any unmatched code, null included, gets this image.
                        R.mipmap.krungsri
                    }
                }
        )

        holder.itemView.findViewById<ConstraintLayout>(R.id.rlBank).setOnClickListener {
            // Stores the index this cell had when it was bound.
            selectBankPosition = position
            // Rebinds all cells so that exactly one mark is shown.
            notifyDataSetChanged()
            listener.onSelectDeposit(selectBankPosition)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnBankSelectListener {
        fun onSelectDeposit(position: Int)
    }

}
