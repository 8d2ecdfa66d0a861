/*
 * Binds each DeviceHistoryBean to an item_device_history row, and ListAdapter works out list
 * changes through the DIFF callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The rows of the device history: device name, sign-in time and IP. */
class DeviceHistoryAdapter : ListAdapter<DeviceHistoryBean, DeviceHistoryAdapter.Holder>(DIFF) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDevice: TextView = view.findViewById(R.id.tvDevice)
        val tvTime: TextView = view.findViewById(R.id.tvTime)
        val tvIp: TextView = view.findViewById(R.id.tvIp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_device_history, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.tvDevice.text = item.device
        // loginTime is read as epoch milliseconds and formatted in the device's default time zone.
        // A null time sets null text, which clears any value left in a recycled row.
        holder.tvTime.text = item.loginTime?.let { SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(Date(it)) }
        holder.tvIp.text = item.ip
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<DeviceHistoryBean>() {
            // Identity decides whether two entries are the same item, so a fresh list of equal
            // beans is diffed as removals and insertions. Contents are compared with the data
            // class's field equality.
            override fun areItemsTheSame(oldItem: DeviceHistoryBean, newItem: DeviceHistoryBean) = oldItem === newItem
            override fun areContentsTheSame(oldItem: DeviceHistoryBean, newItem: DeviceHistoryBean) = oldItem == newItem
        }
    }
}
