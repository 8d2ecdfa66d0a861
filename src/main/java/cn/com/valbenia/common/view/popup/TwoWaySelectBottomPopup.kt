/*
 * A PopupWindow whose three buttons only call the listener and never dismiss, so the caller must
 * close it. The listener is read at click time and may be set after creation; until it is, clicks
 * do nothing. The popup is focusable and has a background, so the back key and outside touches
 * close it without a callback.
 */
package cn.com.valbenia.common.view.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.com.valbenia.R

/**
 * A bottom sheet with two choices and a cancel button. A choice is reported to onSelectOne or
 * onSelectTwo and then to onSelectCancel with its number (1 or 2); cancel reports 0. The screen
 * closes the sheet.
 */
class TwoWaySelectBottomPopup(context: Context) : PopupWindow(context) {

    private val view = LayoutInflater.from(context).inflate(R.layout.popup_two_way_select_bottom, null)
    private val tvSelectOne: TextView = view.findViewById(R.id.tv_SelectOne)
    private val tvSelectTwo: TextView = view.findViewById(R.id.tv_SelectTwo)
    private val tvSelectCancel: TextView = view.findViewById(R.id.tv_SelectCancel)
    private var onPopupClickLitener: OnPopupClickLitener? = null

    init {
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvSelectOne.setOnClickListener {
            onPopupClickLitener?.onSelectOne()
            // Because onSelectCancel follows every button, code placed there runs for all three,
            // with 1, 2 or 0 telling which one was pressed.
            onPopupClickLitener?.onSelectCancel(1)
        }
        tvSelectTwo.setOnClickListener {
            onPopupClickLitener?.onSelectTwo()
            onPopupClickLitener?.onSelectCancel(2)
        }
        tvSelectCancel.setOnClickListener {
            onPopupClickLitener?.onSelectCancel(0)
        }
    }

    fun setData(one: String, two: String, cancel: String) {
        tvSelectOne.text = one
        tvSelectTwo.text = two
        tvSelectCancel.text = cancel
    }

    fun setOnPopupClickLitener(listener: OnPopupClickLitener) {
        onPopupClickLitener = listener
    }

    interface OnPopupClickLitener {
        fun onSelectOne()
        fun onSelectTwo()
        fun onSelectCancel(select: Int)
    }
}
