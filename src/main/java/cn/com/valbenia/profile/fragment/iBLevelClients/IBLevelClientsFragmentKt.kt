/*
 * Lists an IB level's clients page by page, with pull-to-refresh and load-more. The arguments
 * choose between the "my" list and another account's list, filtered by email and account id. Each
 * request goes to the presenter. refreshIBLevelClients handles the first load and refreshes by
 * replacing mList. loadMoreIBLevelClients handles further pages by appending to mList. mList is
 * the one list the adapter shows, and pageNo holds the last page received.
 */
package cn.com.valbenia.profile.fragment.iBLevelClients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail
import cn.com.valbenia.profile.adapter.IBLevelClientsAdapter
import cn.com.valbenia.profile.bean.iBLevel.IBLevelObj

import kotlinx.android.synthetic.main.fragment_iblevel_clients.*

class IBLevelClientsFragmentKt : BaseFrameFragment<IBLevelClientsPresenter,IBLevelClientsModel>()
    , IBLevelClientsContract.View{

    private var ibLevelClientsAdapter: IBLevelClientsAdapter? = null
    var userInfo: UserInfoDetail? = null
    // Backing list shared with the adapter; it is cleared on every first load or refresh and
    // appended to on each further page.
    var mList = ArrayList<IBLevelObj>()
    // When this is "my", queries send an empty email; any other value sends the email field.
    var sourceType = "my"
    var email = ""
    var mt4AccountId = ""
    // Last page received, starting at 1; it only moves forward once a further page actually
    // arrives.
    var pageNo = 1
    var pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_iblevel_clients, container, false)
    }

    override fun initParam() {
        super.initParam()
        userInfo = DbManager.getInstance().userInfo
        // Missing arguments fall back to the defaults above, so the first query can still be
        // built.
        sourceType = arguments?.getString("sourceType") ?: "my"
        email = arguments?.getString("email") ?: ""
        mt4AccountId = arguments?.getString("mt4AccountId") ?: ""
    }

    override fun initData() {
        super.initData()

        ibLevelClientsAdapter = IBLevelClientsAdapter(activity, mList)

        val isMy = "my" == sourceType
        // An empty account id is sent as 0, and the trailing 0 tags this as the first load;
        // refresh sends 1 and load-more sends 2.
        mPresenter.queryIBLevelUsers(userInfo?.loginToken ?: "", 1,
            if (mt4AccountId.isNullOrEmpty()) 0 else mt4AccountId.toInt(), pageNo,pageSize,
            if (isMy) "" else email, 0)

    }

    override fun initListener() {
        super.initListener()

        mRefreshLayout_Clients.setOnRefreshListener {
            val isMy = "my" == sourceType
            // A refresh starts over from the first page.
            pageNo = 1
            mPresenter.queryIBLevelUsers(userInfo?.loginToken ?: "", 1,
                if (mt4AccountId.isNullOrEmpty()) 0 else mt4AccountId.toInt(), pageNo,pageSize,
                if (isMy) "" else email, 1)
        }
        mRefreshLayout_Clients.setOnLoadMoreListener {
            val isMy = "my" == sourceType
            // The next page is requested; the page number goes up once that page arrives.
            mPresenter.queryIBLevelUsers(userInfo?.loginToken ?: "", 1,
                if (mt4AccountId.isNullOrEmpty()) 0 else mt4AccountId.toInt(), pageNo + 1,pageSize,
                if (isMy) "" else email, 2)
        }
        
    }



    override fun loadMoreIBLevelClients(list: List<IBLevelObj>?) {

        // An empty page means nothing is left, so pageNo stays where it is.
        if (list?.size == 0) {
            mRefreshLayout_Clients.finishLoadMoreWithNoMoreData()
            return
        }

        pageNo++
        mList.addAll(list!!)
        ibLevelClientsAdapter!!.notifyDataSetChanged()

        // A full page may have more behind it: with pageSize 20, a page of 20 keeps load-more open
        // after an 800 ms delay, while a page of 12 ends it.
        if(list.size >= pageSize) {
            mRefreshLayout_Clients.finishLoadMore(800)
        } else{
            mRefreshLayout_Clients.finishLoadMoreWithNoMoreData()
        }

    }

    // Ends both the refresh and the load-more indicators at once.
    override fun stopLoading() {
        mRefreshLayout_Clients.finishRefresh()
        mRefreshLayout_Clients.finishLoadMore()
    }

    // Replaces mList with a new first page; state 0 sets the list up on first display, any other
    // value redraws the existing list and closes the refresh indicator.
    override fun refreshIBLevelClients(list: List<IBLevelObj>?, state:Int) {
        mList.clear()
        if (state == 0){
            // With no clients, the list and footer are hidden and the empty view is shown instead.
            if (list?.size == 0) {
                mRefreshLayout_Clients.finishLoadMoreWithNoMoreData()
                mRefreshLayout_Clients.visibility = View.GONE
                tv_Listview_Footer.visibility = View.GONE
                ll_Empty_Clients.visibility = View.VISIBLE
                return
            }
            mList.addAll(list!!)

            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            mRecyclerView_Clients.layoutManager = linearLayoutManager


            // The adapter is attached only the first time; attaching it makes it read the mList
            // just filled.
            if (mRecyclerView_Clients.adapter == null){
                mRecyclerView_Clients.adapter = ibLevelClientsAdapter
            }
            mRefreshLayout_Clients.visibility = View.VISIBLE
            tv_Listview_Footer.visibility = View.VISIBLE
            ll_Empty_Clients.visibility = View.GONE

        }else{
            if (list?.size == 0) {
                mRefreshLayout_Clients.visibility = View.GONE
                tv_Listview_Footer.visibility = View.GONE
                ll_Empty_Clients.visibility = View.VISIBLE
            }else{
                mList.addAll(list!!)
                ibLevelClientsAdapter!!.notifyDataSetChanged()
                mRefreshLayout_Clients.visibility = View.VISIBLE
                tv_Listview_Footer.visibility = View.VISIBLE
                ll_Empty_Clients.visibility = View.GONE
            }
            // The refresh indicator closes after 800 ms whether or not clients came back.
            mRefreshLayout_Clients.finishRefresh(800)
        }


    }

    // Replaces the three query inputs from a new bundle without querying; the next refresh or
    // load-more uses them, and each key is read with !!, so all three must be present.
    fun updateArguments(bundle: Bundle?) {
        bundle?.apply {
            sourceType = this.getString( "sourceType")!!
            email = this.getString( "email")!!
            mt4AccountId = this.getString( "mt4AccountId")!!
        }
    }
}
