/*
 * Presents a bottom sheet that offers two fixed choices, taken from string resources: pick from
 * the album or take a photo. The same two strings feed both a PickerView and a RecyclerView list.
 * Only a tap on a list row reaches the caller, through setOnSelectListener, after which the dialog
 * closes. The Finish button just dismisses, and a tap outside or a back press cancels. The context
 * passed in must be an Activity, because the adapter is built with a cast to one.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.view.timeSelection.view.PickerView

/**
 * 显示dialog选择 从相册获取 或者 拍照
 * @param commonStyle 普通的样式  2：常用的样式
 */
class CameraListDialog(val mContext: Context, val commonStyle : Int = 2) : Dialog(mContext, R.style.commonDialog) {
    private var listener: OnSelectListener? = null
    private var sekectStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_list)
        initView()
        initListener()
    }

    private fun initView() {
        val layoutparams: WindowManager.LayoutParams = window!!.attributes
        layoutparams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Full width, wrapped height and bottom gravity make the dialog sit as a sheet along the
        // lower edge of the screen.
        layoutparams.gravity = Gravity.BOTTOM
        window!!.attributes = layoutparams

        findViewById<TextView>(R.id.tvListTitle).visibility = View.GONE
        // Only style 2, the default, restyles the picker and turns the Finish text light blue; any
        // other value keeps the layout's own look.
        if (commonStyle == 2) {
            findViewById<PickerView>(R.id.mPickerView).setCommonStyle(commonStyle)
            findViewById<TextView>(R.id.tvFinish).setTextColor(ContextCompat.getColor(mContext, R.color.blue_bfdcff))
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Order matters: index 0 is the album entry and index 1 the camera entry, and the first
        // entry becomes the picker's initial value.
        var data = mutableListOf<String>()
        data.add(mContext.resources.getString(R.string.choose_from_album))
        data.add(mContext.resources.getString(R.string.take_photo))

        findViewById<PickerView>(R.id.mPickerView).setData(data)
        sekectStr = data[0]

        findViewById<RecyclerView>(R.id.rcyList).layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcyList).adapter = ListAdapter(mContext as Activity, data, object: ListAdapter.OnItemClickLitener {
            override fun onSelect(select: Any) {
                // The selected value is the displayed string itself, so the caller tells the
                // choices apart by comparing it with the same string resources.
                listener?.onSelect(select)
                findViewById<RecyclerView>(R.id.rcyList).adapter?.notifyDataSetChanged()
                dismiss()
            }
        })

        findViewById<PickerView>(R.id.mPickerView).setSelected(0)
    }

    private fun initListener() {

        findViewById<PickerView>(R.id.mPickerView).setOnSelectListener() {
            sekectStr = it
        }
        findViewById<TextView>(R.id.tvFinish).setOnClickListener() {
            dismiss()
        }
    }

    fun setOnSelectListener(listener: OnSelectListener): CameraListDialog {
        this.listener = listener
        return this
    }

    interface OnSelectListener {
        fun onSelect(select: Any)
    }

    class ListAdapter(val context: Activity, val data: MutableList<String>?, val listenerAdapter: OnItemClickLitener) : RecyclerView.Adapter<ListAdapter.ViewHolder>() {

        private var mOnItemClickLitener: OnItemClickLitener? = null

        /**
         * Every row is bound with the same gray text and transparent background, so rows carry no
         * selected state.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val select = data?.get(position)
            holder.itemView.findViewById<TextView>(R.id.tvProductName).text = select
            holder.itemView.findViewById<TextView>(R.id.tvProductName).setTextColor(ContextCompat.getColor(context, R.color.gray_666666))
            holder.itemView.findViewById<LinearLayout>(R.id.layoutmain).setBackgroundResource(R.color.transparent)

            // A click passes the row's string to the dialog's callback, which forwards it to the
            // caller and then dismisses.
            holder.itemView.setOnClickListener {
                listenerAdapter.onSelect(select!!)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
            return if (data == null) {
                0
            } else {
                data.size
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_acount_list, parent, false)
            return ViewHolder(view)
        }

        fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
            mOnItemClickLitener = onItemClickLitener
        }

        interface OnItemClickLitener {
            fun onSelect(select: Any)
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        }

    }

}
