/*
 * Presents a full-width share sheet for a URL, anchored to the bottom of the screen. Three icons
 * pass a numeric choice to OnSelectListener.onSelect. The copy icon handles the URL itself by
 * placing it on the clipboard and showing a success toast. After any click, whichever icon it was,
 * the dialog dismisses and calls onCancel, so callers receive onCancel even after a selection.
 */
package cn.com.valbenia.common.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ToastUtils

//自定义的分享
class InviteShareDialog(val mContext: Context, val shareUrl:String, val listener: OnSelectListener) : Dialog(mContext,R.style.commonDialog),View.OnClickListener{
    
    interface OnSelectListener{
        fun onSelect(selectType: Int) //分享类型  0Facebook 1保存本地 2更多
        fun onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_invite_share)
        initView()
    }

    private fun initView() {
        // Window attributes are set after setContentView so the sheet spans the width, wraps its
        // content and sits at the bottom edge.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        window!!.attributes = layoutParams
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        findViewById<ImageView>(R.id.ivShareFacebook)
            .setOnClickListener(this)
        findViewById<ImageView>(R.id.ivCopyUrl)
            .setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSaveLocal)
            .setOnClickListener(this)
        findViewById<ImageView>(R.id.ivShareMore)
            .setOnClickListener(this)
    }
    
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivShareFacebook -> {
                listener.onSelect(0)
            }
            R.id.ivSaveLocal -> {
                listener.onSelect(1)
            }
            R.id.ivShareMore -> {
                listener.onSelect(2)
            }
            R.id.ivCopyUrl -> {
                // Copying never reaches onSelect; the caller learns of it only through the
                // onCancel that follows.
                val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", shareUrl)
                cm.setPrimaryClip(mClipData)
                ToastUtils.showToast(mContext.resources.getString(R.string.success))
            }
        }
        // Runs after every click; tapping outside or pressing back dismisses the dialog without
        // passing here, so onCancel is not called then.
        dismiss()
        listener.onCancel()
    }
    
}
