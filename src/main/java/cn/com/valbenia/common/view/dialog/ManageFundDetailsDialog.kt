/*
 * Shows a full-width detail sheet, anchored to the bottom, for one deposit or withdrawal record.
 * onCreate sizes the window, then initData fills the shared views from bean and chooses the fields
 * by actionCode. The code "00" reads the deposit fields, and any other code reads the withdrawal
 * fields into the same views. The close button, an outside touch or the back key all dismiss it.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.TextView

import cn.com.valbenia.R
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.profile.bean.manageFundsDetails.ManageFundsDetailsObj

class ManageFundDetailsDialog(
    context: Context,
    val actionCode: String,
    val bean: ManageFundsDetailsObj
) : Dialog(context, R.style.commonDialog) {

    /**
     * initData runs after setContentView because it looks up the views of that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_manage_fund_details)

        initView()
        initData(bean)
        initListener()
    }

    private fun initView() {
        //宽度铺满,底部显示
        window!!.attributes.apply {
            width = LayoutParams.MATCH_PARENT
            height = LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            window!!.attributes = this
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)

    }

    /**
     * It is public, so it can refill the views with another record, but only once the layout
     * exists, that is after onCreate.
     */
    fun initData(bean: ManageFundsDetailsObj) {
        findViewById<TextView>(R.id.tv_Account).text = bean.accountId
        findViewById<TextView>(R.id.tv_Currency).text = bean.currency
        findViewById<TextView>(R.id.tv_Amount).text = DataUtil.format(bean.amount, 2, true)

        // Example: actionCode "00" shows orderNo and createdTime under the deposit title, while
        // "01" or any other value shows orderNum and applyTime under the withdrawal title.
        if (actionCode == "00") {//00 存款, 否则提款
            val proccessNote = bean.proccessNote ?: ""
            findViewById<TextView>(R.id.tv_Status).text = bean.tranStatus
            findViewById<TextView>(R.id.tvTitleDetails).text = context.resources.getString(R.string.deposit_Details)
            findViewById<TextView>(R.id.tv_PaymentMethod).text = bean.payType
            findViewById<TextView>(R.id.tvTime).text = bean.createdTime
            findViewById<TextView>(R.id.tv_Code).text = bean.orderNo
            // A null or empty note, turned into "" above, is shown as "-", so this row is never
            // blank.
            findViewById<TextView>(R.id.tv_ProcessedNotes).text = if (TextUtils.isEmpty(proccessNote)) "-" else proccessNote
        } else {
            val failReason = bean.failReason ?: ""
            findViewById<TextView>(R.id.tv_Code).text = bean.orderNum
            findViewById<TextView>(R.id.tvTime).text = bean.applyTime
            findViewById<TextView>(R.id.tvTitleDetails).text = context.resources.getString(R.string.withdrawal_details)
            findViewById<TextView>(R.id.tv_Status).text = bean.orderStatus
            findViewById<TextView>(R.id.tv_PaymentMethod).text = bean.withdrawMethod
            findViewById<TextView>(R.id.tv_ProcessedNotes).text = if (TextUtils.isEmpty(failReason)) "-" else failReason
        }
    }

    private fun initListener() {
        findViewById<Button>(R.id.btnClose).setOnClickListener {
            dismiss()
        }
    }
}
