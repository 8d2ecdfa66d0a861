/*
 * Shows a gift popup, built from a PushBean, that is 90% of the screen wide and cannot be
 * cancelled by back or an outside tap. The close icon only dismisses it. The obtain button passes
 * the PushBean to OpenStartUtils.openActivity, dismisses, then notifies the optional
 * OnCloseListener, so the listener hears only about the obtain path.
 */
package cn.com.valbenia.common.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.OpenStartUtils
import cn.com.valbenia.home.bean.push.PushBean
import com.blankj.utilcode.util.ScreenUtils

class InviteGiftDialog(val mContext: Context, val pushBean: PushBean?, var listener: OnCloseListener? = null) :
    Dialog(mContext, R.style.commonDialog) {

    fun interface OnCloseListener{
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_invite_gift_activity)

        // The width is written back through window.attributes after setContentView; on a
        // 1080px-wide screen it becomes 972px.
        val dialogLp = window!!.attributes
        dialogLp.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        window!!.attributes = dialogLp
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        // Content area keeps a 3:4 aspect ratio relative to the dialog width
        val layoutParams = findViewById<ConstraintLayout>(R.id.clCloseDialog).layoutParams
        // For a 1080px-wide screen this is 1080 × 0.9 × 4 / 3 = 1296px, with toInt dropping any
        // fraction.
        layoutParams.height = (ScreenUtils.getScreenWidth() * 0.9*4/3).toInt()
        findViewById<ConstraintLayout>(R.id.clCloseDialog).layoutParams = layoutParams
        
    }
    
    private fun initView() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvObtain).setOnClickListener {
            OpenStartUtils.openActivity(mContext, pushBean)
            dismiss()
            listener?.onClose()
        }
    }
    
}
