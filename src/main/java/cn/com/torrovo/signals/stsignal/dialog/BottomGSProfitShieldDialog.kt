package cn.com.torrovo.signals.stsignal.dialog

import android.content.Context
import cn.com.torrovo.R
import cn.com.torrovo.common.view.popup.bean.HintLocalData
import cn.com.torrovo.util.widget.dialog.BottomInfoListDialog

/**
 * The bottom sheet explaining the growth shield (profit shield) of copy trading, opened from the profit-shield icon:
 * the cover it gives (as the discover page words it) and its two conditions, the funds that qualify and the losses it
 * covers (the texts of BottomGSTipDialog).
 */
class BottomGSProfitShieldDialog private constructor(private val dialog: BottomInfoListDialog) {

    fun showDialog() = dialog.showDialog()

    fun dismiss() = dialog.dismiss()

    class Builder(private val context: Context) {

        fun build(): BottomGSProfitShieldDialog = BottomGSProfitShieldDialog(
            BottomInfoListDialog.Builder(context)
                .setTitle(context.getString(R.string.earn_x_of_cover_from_copying, context.getString(R.string.up_to_100_p_a)))
                .setDataList(arrayListOf(
                    HintLocalData(content = context.getString(R.string.growth_shield_fund_eligible_funds)),
                    HintLocalData(content = context.getString(R.string.growth_shield_can_for_example))
                )).build()
        )
    }
}
