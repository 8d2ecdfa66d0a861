package cn.com.torrovo.common.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cn.com.torrovo.util.widget.dialog.BottomSelectListDialog

/**
 * A field showing the chosen one of a list of options; a tap opens the list (titled) and a pick
 * shows it and reports its index.
 */
class SelectDropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var options: List<String> = emptyList()
    private var selected = -1
    private var title: String? = null
    private var onSelect: ((Int) -> Unit)? = null

    init {
        setOnClickListener {
            BottomSelectListDialog.Builder(context).setTitle(title).setDataList(options).setSelectIndex(selected)
                .setOnSelectListener { select(it) }.build().showDialog()
        }
    }

    fun setData(options: List<String>, selected: Int, title: String?) = apply {
        this.options = options
        this.title = title
        this.selected = selected
        text = options.getOrNull(selected).orEmpty()
    }

    fun setOnSelectListener(listener: (Int) -> Unit) = apply { onSelect = listener }

    /** Shows the option at index and reports it. */
    fun select(index: Int) {
        selected = index
        text = options.getOrNull(index).orEmpty()
        onSelect?.invoke(index)
    }
}
