/*
 * Wraps a platform single-choice list dialog. The builder collects a title, the option strings,
 * the starting index and a listener, and build() hands them to AlertDialog.Builder. The wrapper
 * forwards show and dismiss, and can move the check mark on the built list.
 */
package cn.com.torrovo.util.widget.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A list of options with the current one checked. Picking an option runs the listener with its
 * index and closes the dialog.
 */
class BottomSelectListDialog private constructor(private val dialog: AlertDialog) {

    fun show() = dialog.show()

    fun showDialog() = show()

    fun dismiss() = dialog.dismiss()

    /** Checks the option at index; -1 checks none. */
    fun setSelectedIndex(index: Int) {
        if (index < 0) dialog.listView.clearChoices() else dialog.listView.setItemChecked(index, true)
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        /**
         * A null list passed to setDataList becomes this empty list, so build() always has an
         * array to hand over.
         */
        private var items: List<String> = emptyList()
        /**
         * The default of -1 starts the list with no row checked.
         */
        private var selectIndex = -1
        private var onSelect: ((Int) -> Unit)? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun setDialogTitle(title: String?) = setTitle(title)

        fun setDataList(items: List<String>?) = apply { this.items = items ?: emptyList() }
        fun setItems(items: List<String>?) = setDataList(items)

        fun setSelectIndex(index: Int) = apply { selectIndex = index }
        fun setDefaultIndex(index: Int) = setSelectIndex(index)
        fun setSelectedIndex(index: Int) = setSelectIndex(index)
        fun setSelectedPosition(index: Int) = setSelectIndex(index)

        fun setOnItemClickListener(listener: (Int) -> Unit) = apply { onSelect = listener }
        fun setOnItemSelectListener(listener: (Int) -> Unit) = setOnItemClickListener(listener)
        fun setOnSelectListener(listener: (Int) -> Unit) = setOnItemClickListener(listener)

        fun build(): BottomSelectListDialog {
            val dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items.toTypedArray(), selectIndex) { d, which ->
                    selectIndex = which
                    // The pick was written back into selectIndex, so a second build() from this
                    // builder starts on it. The dialog closes before the listener runs; for
                    // example, tapping the third row closes the list and then calls the listener
                    // with 2.
                    d.dismiss()
                    onSelect?.invoke(which)
                }
                .create()
            return BottomSelectListDialog(dialog)
        }
    }
}
