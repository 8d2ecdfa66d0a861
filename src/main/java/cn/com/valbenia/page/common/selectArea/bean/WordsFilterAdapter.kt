/*
 * Binds SelectCountryNumberObjDetail rows into a RecyclerView, each showing the name with its code
 * and the number after a plus sign. The row whose countryNum equals selectedCountryNumber gets a
 * highlight shape and light text, while other rows get a transparent background and the theme's
 * main text color. Tapping a row passes its position to the optional listener. refreshData swaps
 * the whole list, and the list must be non-null before any count or bind.
 */
package cn.com.valbenia.page.common.selectArea.bean

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R

/**
 * selectedCountryNumber is fixed at construction, so refreshData changes rows but never which
 * number is highlighted.
 */
class WordsFilterAdapter(var mContext: Context, var list: ArrayList<SelectCountryNumberObjDetail>?, val selectedCountryNumber:String, var listener: onItemClickListener?) :
    RecyclerView.Adapter<WordsFilterAdapter.ViewHolder>() {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_select_country_number, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Resolves textColorMain from the current theme on every bind to get the color resource
        // for unselected rows.
        val typedValue = TypedValue()
        mContext.theme.resolveAttribute(R.attr.textColorMain, typedValue, true)

        val bean = list!![position]
        // A null name or code shows as empty, so name A with code B reads "A(B)" and with both
        // null reads "()".
        holder.itemView.findViewById<TextView>(R.id.tvCountryName).text =
            "${bean.countryName ?: ""}(${bean.countryCode ?: ""})"
        holder.itemView.findViewById<TextView>(R.id.tvCountryNumber).text =
            "+${bean.countryNum ?: ""}"
        // The last item has no divider; recycled views need it restored
        if (position == list!!.size - 1) {
            holder.itemView.findViewById<View>(R.id.gapline).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.gapline).visibility = View.VISIBLE
        }
        // Both branches set the background and both text colors, because a recycled view would
        // otherwise keep the previous row's highlight.
        if (bean.countryNum == selectedCountryNumber) {
            holder.itemView.setBackgroundResource(R.drawable.shape_mainblue_r20)
            holder.itemView.findViewById<TextView>(R.id.tvCountryName).setTextColor(ContextCompat.getColor(mContext,R.color.blue_bfdcff))
            holder.itemView.findViewById<TextView>(R.id.tvCountryNumber).setTextColor(ContextCompat.getColor(mContext,R.color.blue_bfdcff))
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.itemView.findViewById<TextView>(R.id.tvCountryName).setTextColor(
                mContext.resources.getColor(
                    typedValue.resourceId
                )
            )
            holder.itemView.findViewById<TextView>(R.id.tvCountryNumber).setTextColor(
                mContext.resources.getColor(
                    typedValue.resourceId
                )
            )
        }
        // Captures the position at bind time, and the listener treats it as an index into list.
        holder.itemView.setOnClickListener {
            listener?.onItemSelect(position)
        }
    }

    override fun getItemCount(): Int {
        return list!!.size
    }


    interface onItemClickListener {
        fun onItemSelect(position: Int)
    }

    /**
     * Replaces the list reference rather than copying into it, then rebinds every row since no
     * finer change is reported.
     */
    fun refreshData(list: ArrayList<SelectCountryNumberObjDetail>) {
        this.list = list
        notifyDataSetChanged()
    }
}
