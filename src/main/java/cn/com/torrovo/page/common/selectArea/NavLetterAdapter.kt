/*
 * Renders a vertical letter index in which every row takes a fixed share of the screen height. Row
 * 0 shows no text, and every other row shows a space followed by its entry's letter. One field
 * holds the current letter, and bind time compares each row against it to pick the highlight
 * color. syncLetter changes that letter and redraws the whole list, while setCurrentLetter changes
 * it and rebinds only the rows near entries with the old or new letter. A tap forwards the row
 * position to the listener and the click tracker.
 */
package cn.com.torrovo.page.common.selectArea

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.torrovo.R
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObj
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.DimenUtil
import unnamed.ThemeColorUtil

class NavLetterAdapter(
    private val context: Context,
    private val countries: List<SelectCountryNumberObj>,
    private val listener: OnLetterClickListener,
) : RecyclerView.Adapter<NavLetterAdapter.LetterViewHolder>() {

    /**
     * Stored without the leading space; bindLetter adds the space before comparing it with the row
     * text.
     */
    private var currentLetter = ""

    class LetterViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    /**
     * 填充 item 内容：设置文字、高度、点击事件和选中样式。
     */
    private fun bindLetter(holder: LetterViewHolder, position: Int) {
        val root = holder.itemView.findViewById<TextView>(R.id.tvNavLetterRoot)
        val lp = root.layoutParams
        /**
         * Takes the screen height, subtracts 100 dp and the status bar, and splits the rest into
         * 27 rows by integer division. For example, 1600 px left over gives 59 px per row.
         */
        val targetHeight = (DimenUtil.screenHeight() - DimenUtil.dp2px(100).toInt() - DimenUtil.statusBarHeight(context)) / 27
        lp.height = targetHeight
        root.layoutParams = lp

        if (position == 0) {
            root.text = ""
        } else {
            val letter = countries.getOrNull(position)?.lettername.orEmpty()
            root.text = " $letter"
            root.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        if (root.text == " $currentLetter") {
            root.setTextColor(context.resources.getColor(R.color.ce35728))
        } else {
            root.setTextColor(ThemeColorUtil.getThemeColor(context, R.attr.color_ca61e1e1e_c99ffffff))
        }
        root.setOnClickListener {
            listener.onPositionClick(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int) =
        LetterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nav_letter, group, false))

    override fun onBindViewHolder(holder: LetterViewHolder, position: Int) = bindLetter(holder, position)

    /** Row 0 has its own view type, so its holder never comes from a row that cleared the drawable. */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

    fun syncLetter(position: Int) {
        // Ignores positions past the end, entries with no letter, and a letter that is already
        // current. A full redraw therefore happens only on a real change.
        if (countries.getOrNull(position)?.lettername != null) {
            if (currentLetter != countries.getOrNull(position)?.lettername) {
                currentLetter = countries.getOrNull(position)?.lettername ?: currentLetter
                notifyDataSetChanged()
            }
        }

    }

    /**
     * For each entry whose lettername equals the new or the previous letter, three rows are
     * rebound, starting one before that entry.
     */
    fun setCurrentLetter(letter: String) {
        if (letter != this.currentLetter) {
            val previousLetter = this.currentLetter
            this.currentLetter = letter
            countries.forEachIndexed { index, obj ->
                if (obj.lettername == currentLetter || obj.lettername == previousLetter)
                    // Both letters are rebound so that the old row loses its highlight and the new
                    // row gains it.
                    notifyItemRangeChanged(index - 1, 3)
            }
        }
    }

    override fun getItemCount() = countries.size

    interface OnLetterClickListener {
        fun onPositionClick(position: Int)
    }
}
