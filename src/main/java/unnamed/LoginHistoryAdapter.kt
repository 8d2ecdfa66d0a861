package unnamed

import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.torrovo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Lists login history entries and highlights the entry whose title matches selectedTitle.
 * Subclasses supply the highlight background colour. Selecting a title rebinds every row, so the
 * earlier highlight is cleared.
 */
abstract class LoginHistoryAdapter : BaseQuickAdapter<LoginHistory, BaseViewHolder>(R.layout.item_login_history) {

    var selectedTitle: String? = null

    val selectedColor by lazy { ContextCompat.getColor(context, R.color.c0e00c79c) }

    override fun convert(holder: BaseViewHolder, item: LoginHistory) {
        holder.setText(R.id.tvHistory, item.title)
        // The match is on title text, so every entry that shares the selected title is
        // highlighted.
        if (selectedTitle == item.title) {
            holder.setBackgroundColor(R.id.tvHistory, getSelectedBackgroundColor())
                .setTextColor(R.id.tvHistory, ThemeColorUtil.getColor(context,R.attr.color_c1e1e1e_cebffffff))
            ViewUtil.setSelectedStyle(holder.getView<TextView>(R.id.tvHistory))
        } else {
            holder.setBackgroundColor(R.id.tvHistory, ThemeColorUtil.getColor(context,R.attr.color_c0a1e1e1e_c262930))
                .setTextColor(R.id.tvHistory, ThemeColorUtil.getColor(context,R.attr.color_ca61e1e1e_c99ffffff))
            ViewUtil.setNormalStyle(holder.getView<TextView>(R.id.tvHistory))
        }
    }

    abstract fun getSelectedBackgroundColor(): Int

    fun selectTitle(title: String?) {
        selectedTitle = title
        // A full refresh is needed because both the old and the new selected rows change
        // appearance.
        notifyDataSetChanged()
    }

}
