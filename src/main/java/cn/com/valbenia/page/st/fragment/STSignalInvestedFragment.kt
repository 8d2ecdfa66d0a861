/*
 * Shows the presenter's invest data for one portfolio in a list, switching between the list and an
 * empty view. A sticky EventBus event supplies the portfolio id to getPortfolioId, which stores it
 * and requests data at once. initData also starts a coroutine that requests the data again every
 * 1.5 s while the fragment is resumed, but only once an id is set. The presenter answers through
 * updateInvestData. A non-empty result replaces the adapter's list, and an empty one hides the
 * group and stops the polling for good.
 */
package cn.com.valbenia.page.st.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.socket.data.ShareOrderBean
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.databinding.FragmentStSignalInvestedBinding
import cn.com.valbenia.page.st.adapter.STSignalInvestedAdapter
import cn.com.valbenia.page.st.contract.StSignalContract
import cn.com.valbenia.page.st.model.StSignalModel
import cn.com.valbenia.page.st.presenter.StSignalInvestPresenter

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class STSignalInvestedFragment : BaseFrameFragment<StSignalInvestPresenter, StSignalModel>(),
    StSignalContract.InvestView {
    private val mAdapter: STSignalInvestedAdapter by lazy {
        STSignalInvestedAdapter()
    }
    private lateinit var mBinding: FragmentStSignalInvestedBinding

    var portfolioId = ""
    /**
     * Holds the polling coroutine started in initData. updateInvestData cancels it the first time
     * an empty list arrives, and nothing restarts it.
     */
    private lateinit var job: Job

    companion object {
        fun newInstance(): STSignalInvestedFragment {
            return STSignalInvestedFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentStSignalInvestedBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initParam() {
        super.initParam()
        // Because the subscription is sticky, registering here delivers an already posted
        // PortfolioIdEvent to getPortfolioId straight away.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        super.initView()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.empty_recycler_product)
    }

    override fun initData() {
        super.initData()
        // Refresh the invest data every 1.5 s while the fragment is resumed
        job = lifecycleScope.launchWhenResumed {
            // The emitted counter only paces the loop. The collector ignores its value.
            var tag = 0
            flow<Int> {
                while (true) {
                    emit(tag++)
                    delay(1500L)
                }
            }.collect {
                // Ticks before an id arrives do nothing. launchWhenResumed suspends the collector
                // while the fragment is not resumed, so polling pauses in the background.
                if (portfolioId.isNotEmpty()) {
                    initLayout()
                }
            }
        }
    }

    fun initLayout() {
        LogUtils.w(portfolioId)
        if (portfolioId.isNotEmpty()) {
            mPresenter.getInvestData(portfolioId)
        } else {
            // With no id, the adapter shows its empty layout and the group is hidden.
            mAdapter.isUseEmpty = true
            mBinding.group.visibility = View.GONE
        }
    }

    override fun errorReturn(responseMsg: String?) {
        ToastUtils.showToast(responseMsg)
    }

    override fun updateInvestData(data: List<ShareOrderBean>) {
        // An empty result hides the group, shows the empty view and cancels the polling job.
        if (data.isEmpty()) {
            mBinding.group.visibility = View.GONE
            mAdapter.isUseEmpty = true
            job.cancel()
        } else {
            mAdapter.setList(data)
            mBinding.group.visibility = View.VISIBLE
        }

    }

    /**
     * This runs on the main thread. A null id becomes an empty string, which sends initLayout to
     * its empty branch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getPortfolioId(event: PortfolioIdEvent) {
        LogUtils.w("__________")
        LogUtils.w("---->" + event.portfolioId)
        portfolioId = event.portfolioId ?: ""
        initLayout()
    }
}
