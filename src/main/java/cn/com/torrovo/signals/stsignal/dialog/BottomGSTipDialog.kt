package cn.com.torrovo.signals.stsignal.dialog

import android.content.Context
import cn.com.torrovo.R
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.util.widget.dialog.BottomInfoListDialog

/**
 * The bottom sheet explaining a growth-shield (profit-shield) strategy's condition: the balance the
 * copy needs (BALANCE) or the stop loss it covers (STOPLOSS), titled by its type, with the text
 * given.
 */
class BottomGSTipDialog private constructor(private val dialog: BottomInfoListDialog) {

    enum class Type(val titleRes: Int) {
        BALANCE(R.string.balance),
        STOPLOSS(R.string.stop_loss)
    }

    fun showDialog() = dialog.showDialog()

    fun dismiss() = dialog.dismiss()

    class Builder(private val context: Context, private val type: Type) {
        private var content: String? = null

        fun setContent(content: String?) = apply { this.content = content }

        fun build(): BottomGSTipDialog = BottomGSTipDialog(
            BottomInfoListDialog.Builder(context).setTitle(context.getString(type.titleRes))
                .setDataList(arrayListOf(HintLocalData(content))).build()
        )
    }
}
