/*
 * Builds a screen-wide popup that tells the user which document to supply when opening an account.
 * Its tip title and detail text are chosen from the type and supervisionType constructor values.
 */
package cn.com.valbenia.common.view.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.SupervisionUtil
import kotlinx.android.synthetic.main.popuwindow_open_account_prood_address.view.*

class OpenAccountProofAddressPopuwindow(val mContext: Context, val type: Int = 0,
                                        val supervisionType:Int) : PopupWindow() {
    //0 识别文件 // 1 地址证明
    init {
        initView()
    }

    fun initView(){
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_open_account_prood_address, null)
        contentView = view
        width = ScreenUtil.getScreenWidth(mContext)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // It is not focusable but takes outside touches and has a transparent background, so a
        // touch outside can dismiss it while the window underneath keeps input focus.
        isFocusable = false
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        // Any type other than 0 is treated as proof of address.
        view.tvTipTitle1.text = if(type == 0 )"""${mContext.getString(R.string.proof_of_identification)}""" else """${mContext.getString(R.string.proof_of_address)}"""
        // For type 0 the detail asks for one card; for any other type the months wording depends
        // on whether SupervisionUtil.isSVGbySupervisionType accepts supervisionType.
        view.tvTip1Detail1.text = if (type == 0 ) mContext.getString(R.string.choose_one_of_card) else
            if(SupervisionUtil.isSVGbySupervisionType(supervisionType))mContext.getString(R.string.please_choose_one_months) else
                mContext.getString(R.string.choose_one_of_months)
        view.cdRoot
    }
}
