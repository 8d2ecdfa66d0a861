package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.torrovo.R
import cn.com.torrovo.data.pricealtert.ProduceAlterData
import cn.com.torrovo.data.pricealtert.ProduceAlterSymbolListData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of the price-alert list: one per symbol (viewBg selects all its alerts in edit mode,
 * ivExtent opens or closes it), with its alerts below once opened. Each alert has its value, its
 * on/off switch and, in edit mode, its check box. The listeners get the symbol row and the alert.
 */
class PriceAlertSymbolAdapter :
    BaseQuickAdapter<ProduceAlterSymbolListData, BaseViewHolder>(R.layout.item_price_alert_symbol) {

    var isEditMode = false

    /** A tap on an alert: in edit mode after its selection is flipped. */
    var onSelectClickListener: ((ProduceAlterSymbolListData, ProduceAlterData) -> Unit)? = null

    /** The check box of an alert changed (edit mode). */
    var onSelectChangedListener: ((ProduceAlterSymbolListData, ProduceAlterData) -> Unit)? = null

    /** The switch of an alert was flipped; the alert's enable holds the new state ("1" on, "0" off). */
    var onPriceWarnToggledListener: ((ProduceAlterSymbolListData, ProduceAlterData) -> Unit)? = null

    init {
        addChildClickViewIds(R.id.viewBg, R.id.ivExtent)
    }

    override fun convert(holder: BaseViewHolder, item: ProduceAlterSymbolListData) {
        holder.setText(R.id.tvSymbol, item.symbol)
        val box = holder.getView<LinearLayout>(R.id.llAlerts)
        box.removeAllViews()
        box.visibility = if (item.isShowList == true) View.VISIBLE else View.GONE
        item.list.orEmpty().forEach { alert ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_price_alert, box, false)
            row.findViewById<TextView>(R.id.tvValue).text = alert.value
            val select = row.findViewById<CheckBox>(R.id.cbSelect)
            select.visibility = if (isEditMode) View.VISIBLE else View.GONE
            select.isChecked = alert.isSelect
            select.setOnClickListener {
                alert.isSelect = select.isChecked
                onSelectChangedListener?.invoke(item, alert)
            }
            val enable = row.findViewById<CompoundButton>(R.id.switchEnable)
            enable.isChecked = alert.enable == "1"
            enable.setOnClickListener {
                alert.enable = if (enable.isChecked) "1" else "0"
                onPriceWarnToggledListener?.invoke(item, alert)
            }
            row.setOnClickListener {
                if (isEditMode) alert.isSelect = !alert.isSelect
                onSelectClickListener?.invoke(item, alert)
            }
            box.addView(row)
        }
    }

    // "select", "edit", "price" and "show_list" all redraw the row from its data
    override fun convert(holder: BaseViewHolder, item: ProduceAlterSymbolListData, payloads: List<Any>) {
        convert(holder, item)
    }
}
