/*
 * Shows a signal's watchers or fans in a RecyclerView. newInstance stores the signal id and list
 * type in arguments, which lazy properties read on first use; initData asks the presenter for the
 * list, and the presenter reports back through getWatchFansListSuccess, which fills the adapter or
 * shows an empty view.
 */
package cn.com.valbenia.page.st.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.databinding.FragmentFansAndWatchBinding
import cn.com.valbenia.page.st.adapter.FansAndWatchAdapter
import cn.com.valbenia.page.st.bean.SignalWatchFans
import cn.com.valbenia.page.st.contract.StWatchContract
import cn.com.valbenia.page.st.model.StWatchFansModel
import cn.com.valbenia.page.st.presenter.StWatchFansPresenter

class STFansAndWatchFragment : BaseFrameFragment<StWatchFansPresenter, StWatchFansModel>() , StWatchContract.WatchFansView{



    private lateinit var mBinding:FragmentFansAndWatchBinding

    /**
     * Defaults to 0, the watcher list, when the key is absent; requireArguments throws if no
     * Bundle was set, so create the fragment via newInstance.
     */
    private val type by lazy { requireArguments().getInt("type",0) }

    private val signalId by lazy { requireArguments().getString("signalId","") }

    private val adapter by lazy { FansAndWatchAdapter() }

    companion object {

        fun newInstance(signalId:String,type:Int) = STFansAndWatchFragment().apply {
            arguments = Bundle().apply {
                putInt("type",type)
                putString("signalId",signalId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       // initView reads this binding, so it has to be assigned here before the views are set up.
       mBinding = FragmentFansAndWatchBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initView() {
        super.initView()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter

    }

    /**
     * Requests page 1 with size 10000, so the whole list arrives in one call; a type other than 0
     * or 1 requests nothing.
     */
    override fun initData() {
        super.initData()
        // type 0 lists watchers ("W"), type 1 lists fans ("F")
        when(type){
            0 -> {mPresenter.getWatchFansList(signalId,"W",1,10000)}
            1 -> {mPresenter.getWatchFansList(signalId,"F",1,10000)}
        }
    }

    /**
     * Errors are ignored, so the list keeps whatever it already showed.
     */
    override fun getError(msg: String?) {

    }

    override fun getWatchFansListSuccess(watchOrFans: SignalWatchFans?) {
        // A null or empty list shows the empty layout instead of replacing the rows.
        if (watchOrFans?.listOfSignals == null ||  watchOrFans?.listOfSignals?.isEmpty() == true){
            adapter.setEmptyView(R.layout.empty_recycler_product)
        }else{
            adapter.setList( watchOrFans?.listOfSignals)
        }

    }

    override fun getFanSuccess(watchOrFans: Boolean, position: Int) {
    }


}
