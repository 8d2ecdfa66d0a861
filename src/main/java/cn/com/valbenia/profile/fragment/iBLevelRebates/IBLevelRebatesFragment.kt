/*
 * Shows a paged, pull-to-refresh list of IB level rebate records fetched through the presenter's
 * queryIBLevelUsers call. initParam reads the logged-in user and the bundle arguments. initData
 * builds the adapter over the shared mList and sends the first query with a last argument of 0;
 * the refresh and load-more listeners send it again with 1 and 2 after resetting or advancing
 * pageNo. Results come back through refreshIBLevelRebates, which replaces mList, or
 * loadMoreIBLevelRebates, which appends to it. Tapping a row opens IBLevelKt for that row's
 * account with sourceType "ta".
 */
package cn.com.valbenia.profile.fragment.iBLevelRebates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.profile.activity.iBLevel.IBLevelKt
import cn.com.valbenia.profile.adapter.IBLevelRebatesAdapter
import cn.com.valbenia.profile.bean.iBLevel.IBLevelObj

import kotlinx.android.synthetic.main.fragment_iblevel_rebates.*

class IBLevelRebatesFragmentKt :
    BaseFrameFragment<IBLevelRebatesPresenter, IBLevelRebatesModel>(),
    IBLevelRebatesContract.View {

    private var ibLevelRebatesAdapter: IBLevelRebatesAdapter? = null
    var userInfo: UserInfoDetail? = null
    var mList: ArrayList<IBLevelObj> = ArrayList()
    // When this is "my" the query sends an empty email; any other value sends the email field
    // instead.
    var sourceType = "my"
    var email = ""
    // Parsed with toInt for each query; an empty string is sent as 0.
    var mt4AccountId = ""
    // One-based page index: refresh resets it to 1, and load more increments it before querying,
    // so the second page is requested as 2.
    var pageNo = 1
    var pageSize = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_iblevel_rebates, container, false)
    }

    override fun initParam() {
        super.initParam()
        userInfo = DbManager.getInstance().userInfo
        sourceType = arguments?.getString("sourceType")?:"my"
        email = arguments?.getString("email")?:""
        mt4AccountId = arguments?.getString("mt4AccountId")?:""

    }

    override fun initData() {
        super.initData()
        ibLevelRebatesAdapter = IBLevelRebatesAdapter(activity, mList)

        // With the defaults (mt4AccountId "" and sourceType "my"), this asks for page 1 of 20 with
        // account 0 and an empty email.
        mPresenter.queryIBLevelUsers(
            userInfo?.loginToken ?: "",
            3,
            if (mt4AccountId.isEmpty()) 0 else mt4AccountId.toInt(),
            pageNo,
            pageSize,
            if ("my" == sourceType) "" else email,
            0
        )
    }

    override fun initListener() {
        super.initListener()
        mRefreshLayout_Rebates.setOnRefreshListener {
            pageNo = 1
            mPresenter.queryIBLevelUsers(
                userInfo?.loginToken ?: "",
                3,
                if (mt4AccountId.isEmpty()) 0 else mt4AccountId.toInt(),
                pageNo,
                pageSize,
                if ("my" == sourceType) "" else email,
                1
            )
        }

        mRefreshLayout_Rebates.setOnLoadMoreListener {
            pageNo++
            mPresenter.queryIBLevelUsers(
                userInfo?.loginToken ?: "",
                3,
                if (mt4AccountId.isEmpty()) 0 else mt4AccountId.toInt(),
                pageNo,
                pageSize,
                if ("my" == sourceType) "" else email,
                2
            )
        }

        // Uses the adapter created in initData, so this must run after initData has built it.
        ibLevelRebatesAdapter!!.setOnItemClickListener { view, i ->
            var bundle = Bundle().apply {
                putString("sourceType", "ta")
                putString("name",mList[i].user.real_name)
                putString("email",mList[i].mt4Users.email)
                putString("mt4AccountId",mList[i].mt4Users.login)
            }
            openActivity(IBLevelKt::class.java,bundle)
        }
    }

    override fun loadMoreIBLevelRebates(list: List<IBLevelObj>?) {
        // A non-null empty page ends paging without touching the list that is already shown.
        if (list != null && list?.size == 0) {
            mRefreshLayout_Rebates.finishLoadMoreWithNoMoreData()
        } else {
            mList.addAll(list!!)
            ibLevelRebatesAdapter!!.notifyDataSetChanged()
            // A full page (20 rows when pageSize is 20) may mean more rows follow, so loading
            // stays open; a shorter page is treated as the last one.
            if (list!!.size >= pageSize) {
                mRefreshLayout_Rebates.finishLoadMore(800)
            } else {
                mRefreshLayout_Rebates.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun stopLoading() {
        mRefreshLayout_Rebates.finishRefresh()
        mRefreshLayout_Rebates.finishLoadMore()
    }

    override fun refreshIBLevelRebates(list: List<IBLevelObj>?, state: Int) {
        // The list is cleared before either branch, so an empty result also removes the rows shown
        // before.
        mList.clear()
        when(state){
            // This branch also sets up the layout manager and attaches the adapter; the branch
            // below only notifies the adapter and ends the refresh animation after 800 ms.
            0->{
                if (list != null && list?.size == 0) {
                    mRefreshLayout_Rebates.finishLoadMoreWithNoMoreData()
                    mRefreshLayout_Rebates.visibility = View.GONE
                    tv_Listview_Footer.visibility = View.GONE
                    ll_Empty_Rebates.visibility = View.VISIBLE
                }
                else{
                    mList.addAll(list!!)
                    var manager: LinearLayoutManager = LinearLayoutManager(activity)
                    manager.orientation = LinearLayoutManager.VERTICAL
                    mRecyclerView_Rebates.layoutManager = manager//这里用线性显示 类似于listview
                    // The adapter is attached only once, so later refreshes keep the same adapter
                    // instance.
                    if (mRecyclerView_Rebates.adapter == null) {
                        mRecyclerView_Rebates.adapter = ibLevelRebatesAdapter
                    }

                    mRefreshLayout_Rebates.visibility = View.VISIBLE
                    tv_Listview_Footer.visibility = View.VISIBLE
                    ll_Empty_Rebates.visibility = View.GONE
                }
            }
            else->{
                if (list != null && list?.size == 0) {
                    mRefreshLayout_Rebates.visibility = View.GONE
                    tv_Listview_Footer.visibility = View.GONE
                    ll_Empty_Rebates.visibility = View.VISIBLE
                }else{
                    mList.addAll(list!!)
                    ibLevelRebatesAdapter!!.notifyDataSetChanged()
                    mRefreshLayout_Rebates.visibility = View.VISIBLE
                    tv_Listview_Footer.visibility = View.VISIBLE
                    ll_Empty_Rebates.visibility = View.GONE
                }
                mRefreshLayout_Rebates.finishRefresh(800)
            }
        }
    }

    // Replaces the query parameters without sending a new query or resetting pageNo; each key must
    // be present in the bundle, or the !! throws.
    fun updateArguments(bundle: Bundle?){
        bundle?.let {
            sourceType = it.getString("sourceType")!!
            email = it.getString("email")!!
            mt4AccountId = it.getString("mt4AccountId")!!
        }
    }

}
