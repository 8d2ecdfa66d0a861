package cn.com.torrovo.history.ui

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.torrovo.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Date
import unnamed.DateFormatter
import unnamed.TimeFilterCallback

/**
 * The time filter of a history list: today, the last month or the last three months, each ending
 * today. A tapped option goes to the callback as its window (start of the first day, end of today,
 * yyyy-MM-dd HH:mm:ss) with the option's label; the screen then closes this.
 */
class BottomTimeDialog private constructor(private val dialog: BottomSheetDialog) {

    fun showDialog() = dialog.show()

    fun dismissDialog() = dialog.dismiss()

    class Builder(private val activity: Activity, private val callback: TimeFilterCallback) {

        fun build(): BottomTimeDialog {
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            val view = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                for (months in listOf(0, 1, 3)) {
                    val label = if (months == 0) activity.getString(R.string.today) else activity.getString(R.string.last_x_months, months.toString())
                    addView(TextView(activity).apply {
                        text = label
                        setPadding(0, padding, 0, padding)
                        setOnClickListener {
                            val start = Calendar.getInstance().also { it.add(Calendar.MONTH, -months) }
                            val from = DateFormatter.format(start.time, "yyyy-MM-dd 00:00:00") ?: ""
                            val to = DateFormatter.format(Date(), "yyyy-MM-dd 23:59:59") ?: ""
                            callback.updateTimeFilter(Pair(from, to), label)
                        }
                    })
                }
            }
            val dialog = BottomSheetDialog(activity)
            dialog.setContentView(view)
            return BottomTimeDialog(dialog)
        }
    }
}
