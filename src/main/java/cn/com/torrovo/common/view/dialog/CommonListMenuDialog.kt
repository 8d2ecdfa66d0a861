/*
 * Shows a full-width, bottom-anchored dialog that lists items in a vertical RecyclerView. Callers
 * set the data, the last-item highlight and the style through the chained setters before the
 * dialog is shown, because onCreate reads them only once, when it builds the adapter. If no list
 * was set, the dialog shows a toast and dismisses itself. The adapter receives both the listener
 * and the dialog, so a tapped row can close the dialog and then report its position.
 */
package cn.com.torrovo.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.torrovo.page.common.CommonListMenuAdapter
import cn.com.valbenia.R
import cn.com.valbenia.common.utils.ToastUtils
import kotlinx.android.synthetic.main.dialog_common_list_menu.*

class CommonListMenuDialog(val mContext: Context, val listener: CommonListMenuAdapter.OnSelectListener) :
    Dialog(mContext, R.style.commonDialog) {

    private var data: List<Any>? = null
    private var isShow = false
    // The default here is 0, while the adapter's default is 1; this dialog always passes its own
    // value, so the adapter's default never applies to it.
    var styleType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_list_menu)
        initView()
    }

    private fun initView() {
        window!!.let {
            var params: WindowManager.LayoutParams = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            it.attributes = params
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        // Only a missing list stops here. An empty list passes the check and produces a menu with
        // no rows.
        if (data == null) {
            ToastUtils.showToast("!data is empty!")
            dismiss()
            return
        }
        rcyCommonList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter gets this dialog so a tapped row can dismiss it. The current isShow and
        // styleType values are copied into the adapter at this point.
        rcyCommonList.adapter = CommonListMenuAdapter(context, data!!, listener, isShow, this,  styleType)
    }

    fun setData(data: List<Any>): CommonListMenuDialog {
        this.data = data
        return this
    }

    fun setLastItemShowLight(isShow : Boolean): CommonListMenuDialog {
        this.isShow = isShow
        return this
    }

    fun setStyleId(styleType: Int): CommonListMenuDialog {
        this.styleType = styleType
        return this
    }

}
