/*
 * Shows a bottom-anchored, full-width list of strings and reports which one the user picks.
 * Callers configure it through the chained setters before it is first shown, because onCreate
 * reads title, data and commonData only once. The list comes either from plain strings (setData)
 * or from BaseListBean items shown through getShowItemValue (setCommonData, which takes
 * precedence), and accountCd marks the entry highlighted at start. Each tap goes through the
 * nested ListAdapter to OnSelectListener.onSelect and updates selectedData. The finish button
 * hands the last selection to onClickOkayBtn before dismissing.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.page.common.BaseListBean
import kotlinx.android.synthetic.main.dialog_common_list.*

class CommonListDialog(val mContext: Context, var accountCd: String, val commonStyle: Int = 2) :
    Dialog(mContext, R.style.commonDialog) {

    // Shown as the header; when left null the account string resource is used instead.
    private var title: String? = null
    private var commonData: List<BaseListBean>? = null
    private var cameraData: MutableList<String>? = null
    private var data: MutableList<String>? = null
    private var listener: OnSelectListener? = null
    // Current choice: a String in the plain-data path, a BaseListBean in the commonData path, and
    // null until an entry matching accountCd is found or tapped.
    private var selectedData: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_list)
        initView()
        initListener();

    }

    private fun initView() {
        val params = this.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        this.window!!.attributes = params

        if (title != null) {
            tvListTitle.text = title
        } else {
            tvListTitle.text = mContext.resources.getString(R.string.account)
        }

        // Only style 2, the default, recolours the finish button; other values keep the layout's
        // colour.
        if (commonStyle == 2) {
            tvFinish.setTextColor(ContextCompat.getColor(mContext, R.color.blue_004abc))
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // commonData wins over data when both are set, and data is only read when commonData is
        // null, so one of them must be set before showing.
        if (commonData == null) {
            val list = mutableListOf<String>()
            data!!.forEach {
                list.add(it)
                // Preselects the entry equal to accountCd, so pressing finish without tapping
                // still returns it.
                if(it == accountCd){
                    selectedData= it
                }
            }

            rcyList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            val adapter =
                ListAdapter(
                    mContext as Activity,
                    list,
                    accountCd,
                    object : ListAdapter.OnItemClickLitener {
                        // The adapter passes the tapped row text, so in this path the selection is
                        // the string itself.
                        override fun onSelect(select: Any) {
                            listener?.onSelect(select)
                            selectedData = select as String
                            rcyList.adapter?.notifyDataSetChanged()
                        }
                    })
            rcyList.adapter = adapter
        } else {
            val list = mutableListOf<String>()
            commonData!!.forEach {
                list.add(it.getShowItemValue())
                if(it.getShowItemValue() == accountCd){
                    selectedData = it
                }
            }
            rcyList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            val adapter =
                ListAdapter(
                    mContext as Activity,
                    list,
                    accountCd,
                    object : ListAdapter.OnItemClickLitener {
                        override fun onSelect(select: Any) {
                            // The adapter only knows display strings, so the tapped text is mapped
                            // back to its bean: the first bean whose getShowItemValue equals it
                            // wins, e.g. two beans both showing USD resolve to the first one.
                            var select = select
                            if (commonData != null) {
                                select = commonData!!.filter {
                                    TextUtils.equals(
                                        select as CharSequence,
                                        it.getShowItemValue()
                                    )
                                }.get(0)
                            }
                            // Here selectedData is updated before the listener runs, unlike the
                            // plain-data path.
                            selectedData = select as BaseListBean
                            listener?.onSelect(select)
                            rcyList.adapter?.notifyDataSetChanged()
                        }
                    })
            rcyList.adapter = adapter
        }

    }

    private fun initListener() {
        tvFinish.setOnClickListener {
            // With no preselection and no tap, finish just dismisses without calling
            // onClickOkayBtn.
            if(selectedData != null){
                listener?.onClickOkayBtn(selectedData!!)
            }
            dismiss()
        }

    }

    fun setCommonTitle(title: String): CommonListDialog {
        this.title = title
        return this
    }

    fun setCommonData(data: List<BaseListBean>): CommonListDialog {
        commonData = data
        return this
    }

    fun setCameraData(cameraData: MutableList<String>): CommonListDialog {
        this.cameraData = cameraData
        return this
    }

    fun setData(data: MutableList<String>): CommonListDialog {
        this.data = data
        return this
    }

    fun setOnSelectListener(listener: OnSelectListener): CommonListDialog {
        this.listener = listener
        return this
    }

    interface OnSelectListener {
        fun onSelect(select: Any)
        fun onClickOkayBtn(select: Any)
    }

    class ListAdapter(
        val context: Activity,
        val data: MutableList<String>?,
        var selectAccountName: String,
        val listenerAdapter: OnItemClickLitener
    ) : RecyclerView.Adapter<ListAdapter.ViewHolder>() {


        /**
         * Text and highlight both come from comparing the row with selectAccountName: the match
         * gets white text on the blue rounded background, and every other row gets gray text on a
         * transparent one.
         */
        override fun onBindViewHolder(vh: ViewHolder, position: Int) {

            val s = if (data != null) data!!.get(position) else null

            vh.itemView.findViewById<TextView>(R.id.tvProductName).text = s
            vh.itemView.findViewById<TextView>(R.id.tvProductName)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (TextUtils.equals(selectAccountName, s)) R.color.white else R.color.gray_666666
                    )
                )

            vh.itemView.findViewById<LinearLayout>(R.id.layoutmain).setBackgroundResource(
                if (TextUtils.equals(selectAccountName, s)) R.drawable.shape_mainblue_r20 else R.color.transparent
            )


            vh.itemView.setOnClickListener {

                if (null != s) {
                    // The adapter keeps its own copy of the selected name, so the highlight moves
                    // even before the dialog reacts; notifyDataSetChanged then rebinds every row
                    // so the old highlight is cleared.
                    selectAccountName = s
                }

                listenerAdapter?.onSelect(s!!)
                notifyDataSetChanged()
            }

        }

        override fun getItemCount(): Int {
            // A null list yields zero rows rather than failing.
            return if (data != null) data!!.size else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_acount_list, parent, false
            )
            return ViewHolder(view)
        }

        private var mOnItemClickLitener: OnItemClickLitener? = null


        fun setOnItemClickLitener(onItemClickLitener: OnItemClickLitener) {
            this.mOnItemClickLitener = onItemClickLitener
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        }


        interface OnItemClickLitener {
            fun onSelect(select: Any)
        }
    }

}
