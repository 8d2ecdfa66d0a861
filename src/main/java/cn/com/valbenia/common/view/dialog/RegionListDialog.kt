/*
 * Shows a full-width sheet anchored to the bottom of the screen that lists regions from a list of
 * FiltersCountryObj and reports the tapped one to an OnSelectListener. Callers configure it
 * through the chained setters, which must run before the dialog is first shown, because onCreate
 * reads commonData and title once while it builds the views. The nested ListAdapter tracks the
 * highlighted region by name, starting from the region passed in, and forwards each tap to the
 * dialog. The dialog swaps the tapped name for the matching FiltersCountryObj before calling the
 * outer listener, and the finish button only dismisses.
 */
package cn.com.valbenia.common.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.home.bean.filters.FiltersCountryObj

/**
 * 地区选择弹窗
 * data 列表数据
 */
class RegionListDialog(
    val mContext: Context,
    var region: String,
    val commonStyle: Int = 2): Dialog(mContext, R.style.commonDialog){

    private var data: MutableList<String>? = null
    private var commonData: MutableList<out FiltersCountryObj>? = null
    /**
     * Read only in initView, so calling setTitle after the dialog has been created does not change
     * the title on screen.
     */
    private var title = mContext.resources.getString(R.string.choose_a_region)


    /**
     * 选择事件
     */
    private var listener: OnSelectListener? = null
    private var sekectStr : String? = null

    /**
     * 选择事件回调
     */
    interface OnSelectListener {
        /**
         * When commonData is set, select carries the FiltersCountryObj whose areaName matches the
         * tapped row rather than the name itself, and areaCode is that row's code.
         */
        fun onSelect( position: Int, select: Any, areaCode: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_region_list)
        initView()
        initListener()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        // Width, height and gravity are written back through attributes so the window fills the
        // screen width, sits at the bottom and is sized to its content.
        val dialogWindow: Window = window!!
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window!!.attributes = lp
        // Only the default style value 2 recolours the finish button; any other value keeps the
        // colour from the layout.
        if (commonStyle == 2) {
            findViewById<TextView>(R.id.tvFinish).setTextColor(ContextCompat.getColor(mContext, R.color.blue_bfdcff)) //text颜色
        }
        findViewById<TextView>(R.id.tvListTitle).text = title
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val list = mutableListOf<String>()
        val areaCodeList = mutableListOf<String>()
        // Requires setCommonData before the dialog is created: a null list fails here, and an
        // empty list fails at list[0] below.
        commonData!!.forEach {
            list.add(it.areaName)
            areaCodeList.add(it.areaCode)
        }
        sekectStr = list[0]

        findViewById<RecyclerView>(R.id.rcyList).layoutManager = LinearLayoutManager(mContext)
        // The adapter receives the same commonData list, so when it renames entries in place, the
        // lookup in onSelect sees the new names. mContext must be an Activity for this cast to
        // succeed.
        findViewById<RecyclerView>(R.id.rcyList).adapter = ListAdapter(
            mContext as Activity,
            commonData,
            region,
            object : ListAdapter.OnItemClickLitener{
            override fun onSelect(position: Int, areaName: Any, areaCode: String) {
                // Replaces the tapped name with the first commonData entry whose areaName equals
                // it, so duplicate names resolve to the earliest entry.
                var areaName = areaName
                if (commonData != null) {
                    areaName = commonData!!.filter {
                        TextUtils.equals(areaName as CharSequence?, it.areaName)
                    }[0]
                }
                listener?.onSelect(position, areaName, areaCode)

                // Redraws the rows so the highlight follows the selection the adapter has just
                // recorded.
                findViewById<RecyclerView>(R.id.rcyList).adapter?.notifyDataSetChanged()
            }

        })
    }

    /**
     * 按钮事件
     */
    private fun initListener() {
        findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            dismiss()
        }
    }

    /**
     * 传递数据源
     */
    fun setCommonData(data: MutableList<out FiltersCountryObj>): RegionListDialog {
        // The list is only stored here and takes effect when onCreate runs, so this must be called
        // before show().
        commonData = data
        return this
    }

    /**
     * 传递数据源
     */
    fun setData(data: MutableList<String>): RegionListDialog {
        this.data = data
        return this
    }

    /**
     * 传递标题
     */
    fun setTitle(title: String): RegionListDialog {
        this.title = title
        return this
    }

    /**
     * 传递回调事件
     */
    fun setOnSelectListener(listener: OnSelectListener): RegionListDialog {
        this.listener = listener
        return this
    }

    /**
     * 列表适配器
     */
    class  ListAdapter(val context: Activity,
                               val data: MutableList<out FiltersCountryObj>?,
                               var selectRegionName: String,
                               val listenerAdapter: OnItemClickLitener): RecyclerView.Adapter<ListAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_acount_list, parent, false)
            )
        }

        /**
         * A row is highlighted when its areaName equals selectRegionName as text, so the initial
         * region must match one name exactly to start highlighted.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = data!![position]
            // Mutates the shared item, so a "Select all" entry is renamed to the localized all
            // string; from then on, selection and the dialog's lookup compare against the
            // localized text.
            if (item.areaName == "Select all") {
                item.areaName = context.resources.getString(R.string.all)
            }
            if (position != 0) {
                holder.itemView.findViewById<TextView>(R.id.tvProductName).text = item.areaName
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvProductName).text = context.resources.getString(R.string.all)
            }
            // Whichever branch ran above, the row finally shows item.areaName.
            holder.itemView.findViewById<TextView>(R.id.tvProductName).text = item.areaName
            holder.itemView.findViewById<TextView>(R.id.tvProductName).setTextColor(
                ContextCompat.getColor(context, if (TextUtils.equals(selectRegionName, item.areaName)) R.color.blue_bfdcff else R.color.gray_666666))
            holder.itemView.findViewById<LinearLayout>(R.id.layoutmain).setBackgroundResource(
                if (TextUtils.equals(selectRegionName, item.areaName)) R.drawable.shape_mainblue_r20 else R.color.transparent)
            // A tap records the new name before notifying, so the rebind highlights only the
            // tapped row.
            holder.itemView.setOnClickListener {
                selectRegionName = item.areaName
                listenerAdapter.onSelect(position, item.areaName, item.areaCode)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            // A null list shows no rows.
            return data?.size ?: 0
        }

        private var mOnItemClickLitener: OnItemClickLitener? = null

        interface OnItemClickLitener {
            fun onSelect( position: Int, areaName: Any, areaCode: String)
        }

        fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
            mOnItemClickLitener = onItemClickLitener
        }
    }
}
