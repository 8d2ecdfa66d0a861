/*
 * Binds a nullable list of country details to rows. Each row shows the name with its code, the
 * dialing number after a plus sign, and a divider that is hidden on the last row. The row whose
 * number equals the preselected number gets a theme-colored name background. A tap passes the
 * position bound at bind time to the listener, then to the click tracker. setDetails replaces the
 * whole list and redraws every row.
 */
package cn.com.torrovo.page.common.selectArea

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.torrovo.R
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.ThemeColorUtil

class CountryNumberAdapter(
    private var context: Context,
    private var details: ArrayList<SelectCountryNumberObjDetail>?,
    private val selectedNumber: String?,
    private var listener: OnItemClickListener?,
) : RecyclerView.Adapter<CountryNumberAdapter.CountryViewHolder>() {

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tvCountryName)
        val numberView: TextView = view.findViewById(R.id.tvCountryNumber)
        val divider: View = view.findViewById(R.id.gapline)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int) = CountryViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_select_country_number_words, group, false)
    )

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) = bindItem(holder, position)

    /**
     * Each field falls back to an empty string, so a missing detail renders as "()" and "+". For
     * example, name France, code FR and number 33 render as France(FR) and +33. With five rows,
     * only position 4 hides its divider.
     */
    private fun bindItem(holder: CountryViewHolder, position: Int) {
        val detail = details?.getOrNull(position)
        val name = detail?.countryName.orEmpty()
        val code = detail?.countryCode.orEmpty()
        holder.nameView.text = "$name($code)"

        val number = detail?.countryNum.orEmpty()
        holder.numberView.text = "+$number"

        holder.divider.visibility = if (position == (details?.size ?: 0) - 1) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            listener?.onPositionClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Both branches set the background because holders are recycled. A null number matches
        // when selectedNumber is also null.
        if (selectedNumber == detail?.countryNum) {
            holder.nameView.setBackgroundColor(
                ThemeColorUtil.getThemeColor(context, R.attr.color_c0a1e1e1e_c0affffff),
            )
        } else {
            holder.nameView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun getItemCount() = details?.size ?: 0

    fun setDetails(details: ArrayList<SelectCountryNumberObjDetail>) {
        this.details = details
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onPositionClick(position: Int)
    }
}
