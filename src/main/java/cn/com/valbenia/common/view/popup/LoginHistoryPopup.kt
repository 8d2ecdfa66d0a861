/*
 * Shows a dropdown, sized by the caller, that lists earlier login emails or phone numbers. The
 * constructor inflates the layout and configures the window first, then builds one
 * LoginHistoryAdapter that is kept for the popup's lifetime. The two setData overloads, told apart
 * by argument order, pass the list and its type to that adapter. They also cap the list height
 * once it holds more than four entries.
 */
package cn.com.valbenia.common.view.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.greendao.dbUtils.UserEmailHistory
import cn.com.valbenia.common.greendao.dbUtils.UserPhoneHistory
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.view.RecyclerViewDivider
import cn.com.valbenia.page.user.loginPwd.LoginHistoryAdapter

class LoginHistoryPopup(val mContext: Context, var realWidth: Int, val listener: LoginHistoryAdapter.OnSelectListener) : PopupWindow() {

    var rcyLoginHistory: RecyclerView? = null
    var adapter: LoginHistoryAdapter? = null

    init {
        // initSteup must run first because it assigns rcyLoginHistory; otherwise every safe call
        // in initView would be skipped and the list would have no adapter.
        initSteup()
        initView()
    }

    /**
     * 设置数据
     */
    fun setData(type: Int, dataList: List<UserEmailHistory>) {
        adapter?.apply {
            this.type = type
        }
        adapter?.apply {
            this.emailList = dataList
        }
        adapter?.apply {
            this.notifyDataSetChanged()
        }
        // Example: 5 entries fix the list at 150dp and make it scroll, while 4 entries let it wrap
        // its content.
        changeHeight(dataList.size > 4)
    }
    /**
     * Same as the email overload, but it fills phoneList instead; the swapped argument order keeps
     * the two signatures apart.
     */
    fun setData(dataList: List<UserPhoneHistory>, type: Int) {
        adapter?.apply {
            this.type = type
        }
        adapter?.apply {
            this.phoneList = dataList
        }
        adapter?.apply {
            this.notifyDataSetChanged()
        }
        changeHeight(dataList.size > 4)
    }

    /**
     * 数据超过4个则高度固定，否则高度为自适应
     */
    private fun changeHeight(isFixed: Boolean) {
        val params = rcyLoginHistory?.layoutParams
        params?.apply {
            if (isFixed) {
                this.height = ScreenUtil.dip2px(mContext, 150f)
            } else {
                this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Assigning the params back makes the view request a new layout, so the height change
        // shows up.
        rcyLoginHistory?.layoutParams = params
    }

    private fun initView() {
        val manager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // Adds 1-pixel dark dividers between the rows.
        rcyLoginHistory?.addItemDecoration(RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL,1, ContextCompat.getColor(mContext, R.color.black_1d252d)))
        rcyLoginHistory?.layoutManager = manager
        adapter = LoginHistoryAdapter(mContext, listener)
        rcyLoginHistory?.adapter = adapter
    }

    /**
     * 初始化弹窗
     */
    private fun initSteup() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.lauout_pop_login_history, null)
        rcyLoginHistory = view.findViewById(R.id.rcyLoginHistory)
        contentView = view
        width = realWidth
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Not focusable, so the input field underneath keeps focus and the keyboard stays open,
        // while outside touches can still close the popup.
        isFocusable = false
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    }

}
