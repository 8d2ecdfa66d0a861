/*
 * Displays settlement breakdown rows from SettlementFollowerBean in a RecyclerView. initView
 * builds the adapter over the fragment's own breakDataList. setDataList refills that same list in
 * place and then tells the adapter to redraw.
 */
package cn.com.valbenia.page.st.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.page.st.adapter.StCopySettlementDetailAdapter
import cn.com.valbenia.page.st.bean.SettlementFollowerBean

class StCopySettlementFragment : BaseFragment() {
    companion object {

        fun newInstance(): StCopySettlementFragment {
            return StCopySettlementFragment()
        }
    }

    private var adapter: StCopySettlementDetailAdapter? = null
    /**
     * The adapter is given this list instance, so updates must change its contents rather than
     * replace the list.
     */
    private val breakDataList = mutableListOf<SettlementFollowerBean.Data.Breakdown>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_st_copy_settlement, container, false)
    }

    override fun initView() {
        super.initView()
        adapter = StCopySettlementDetailAdapter(R.layout.item_st_copy_settlement_detail, breakDataList)
        // view!! needs onCreateView to have already returned the inflated layout.
        view!!.findViewById<RecyclerView>(R.id.rv_recycler_view).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rv_recycler_view).adapter = adapter
    }

    fun setDataList(data:List<SettlementFollowerBean.Data.Breakdown>){

        // The old rows are cleared before the new ones are added. If setDataList runs before
        // initView, adapter is still null, but the rows are kept and appear once the adapter is
        // built.
        if(breakDataList.isNotEmpty()){
            breakDataList.clear()
        }

        breakDataList.addAll(data)

        // The whole list is rebound, because only the full contents are replaced.
        adapter?.notifyDataSetChanged()
    }
}
