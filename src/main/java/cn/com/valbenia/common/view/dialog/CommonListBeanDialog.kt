/*
 * Presents a bottom-sheet picker fed either with plain strings through setData or with
 * BaseListBean items through setCommonData; the bean list wins when both are set. Both setters
 * must be called before the dialog first shows, because initView reads them once during onCreate.
 * The picker reports each change as a display string kept in sekectStr. The Finish button turns
 * that string back into a result, hands it to the listener and dismisses.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.valbenia.R
import cn.com.valbenia.common.view.timeSelection.view.PickerView
import cn.com.valbenia.page.common.BaseListBean

/**
 * 显示dialog列表选择
 * @param commonStyle 普通的样式  2：常用的样式
 */
class CommonListBeanDialog(val mContext: Context, val commonStyle : Int = 2) : Dialog(mContext, R.style.commonDialog) {

    private var listener: OnSelectListener? = null
    private var sekectStr: String? = null
    private var data: MutableList<String>? = null
    private var commonData: List<BaseListBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_list_bean)
        initView()
        initListener()
    }

    private fun initView() {
        val layoutparams: WindowManager.LayoutParams = window!!.attributes
        layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutparams.gravity = Gravity.BOTTOM
        window!!.attributes = layoutparams

        if (commonStyle == 2) {
            findViewById<PickerView>(R.id.mPickerView).setCommonStyle(commonStyle)
            findViewById<TextView>(R.id.tvFinish).setTextColor(ContextCompat.getColor(mContext, R.color.blue_004abc))
            findViewById<ConstraintLayout>(R.id.clRoot).setBackgroundResource(R.drawable.shape_blue_ecf5ff_top_r30)
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // Beans are turned into their display strings for the picker, and the first entry is the
        // initial choice, so the list must not be empty.
        if (commonData == null) {
            findViewById<PickerView>(R.id.mPickerView).setData(data)
            sekectStr = data?.get(0)
        } else {
            val data: MutableList<String> = mutableListOf()
            commonData?.forEach {
                data.add(it.getShowItemValue())
            }

            findViewById<PickerView>(R.id.mPickerView).setData(data)
            sekectStr = data[0]
        }

        findViewById<PickerView>(R.id.mPickerView).setSelected(0)
    }

    private fun initListener() {
        findViewById<PickerView>(R.id.mPickerView).setOnSelectListener() {
            sekectStr = it
        }
        findViewById<TextView>(R.id.tvFinish).setOnClickListener() {
            var selectBean :Any?
            if (commonData == null) {
                // In string mode, the result is the chosen string itself.
                selectBean = sekectStr
            } else {
                // The bean is found by matching its display string, so if two beans show the same
                // text, the first one in the list is returned.
                val list = commonData?.filter { item -> TextUtils.equals(sekectStr, item.getShowItemValue())}
                selectBean = list!!.get(0)
            }
            // The result is a String or a BaseListBean depending on which setter was used, so the
            // listener must cast it accordingly.
            listener?.onSelect(selectBean!!)
            dismiss()
        }
    }

    fun setCommonData(data: List<BaseListBean>): CommonListBeanDialog {
        this.commonData = data
        return this
    }

    fun setData(data: MutableList<String>): CommonListBeanDialog {
        this.data = data
        return this
    }

    fun setOnSelectListener(listener: OnSelectListener): CommonListBeanDialog {
        this.listener = listener
        return this
    }

    fun interface OnSelectListener {
        fun onSelect(select: Any)
    }

}
