/*
 * Presents a product picker with one tab per product group and a list of the presenter's
 * unselected products. Tab names come from the group names in TradeDataUtils' shared goods list,
 * with known groups swapped for localized strings. Picking a tab sets the presenter's button index
 * and reloads the data. Tapping a row returns the symbol and its favourite state to the caller and
 * closes the screen. Tapping the heart adds the product to or removes it from the shared optional
 * list, flips its isAddOptional flag and calls updOptionalProd. The presenter calls refreshAdapter
 * through the contract view when the list changes.
 */
package cn.com.valbenia.trade.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import com.google.android.material.tabs.TabLayout
import cn.com.valbenia.trade.adapter.ProductListAdapter
import cn.com.valbenia.trade.model.ManageSymbolsModel
import cn.com.valbenia.trade.presenter.ManageSymbolsContract
import cn.com.valbenia.trade.presenter.ManageSymbolsPresenter

import kotlinx.android.synthetic.main.activity_product_list.*

import java.util.ArrayList

class ProductListActivity: BaseFrameActivity<ManageSymbolsPresenter, ManageSymbolsModel>(), ManageSymbolsContract.View {

    var fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    private var unAdapter: ProductListAdapter? = null
    /**
     * Comes from the "selectProductName" extra and is null when that extra is absent; it is handed
     * to the adapter, so it has to be read before initView builds the adapter.
     */
    private var selectProductName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
    }

    override fun initParam() {
        super.initParam()
        selectProductName = intent.getStringExtra("selectProductName")
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.change_symbols)
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)

        TradeDataUtils.getInstance().shareGoodList.forEachIndexed { index, s ->
            var name = s.groupname
            // Any group name not in this list is shown as its raw groupname.
            when (name) {
                "Metals" -> {
                    name = resources.getString(R.string.metals)
                }
                "Indices" -> {
                    name = resources.getString(R.string.indices)
                }
                "Commodities" -> {
                    name = resources.getString(R.string.commodities)
                }
                "Bond" -> {
                    name = resources.getString(R.string.bond)
                }
                "Forex" -> {
                    name = resources.getString(R.string.forex)
                }
                "Share CFDs" -> {
                    name = resources.getString(R.string.share_cfds)
                }
                "Crypto" -> {
                    name = resources.getString(R.string.crypto)
                }
            }
            // Tabs are added in the shared list's order, so a tab's position equals its group's
            // index, and onTabSelected passes that position to the presenter.
            mTabLayout.addTab(mTabLayout.newTab().setText(name))
        }

        unRecyclerView.layoutManager = LinearLayoutManager(context)
        unRecyclerView.setHasFixedSize(true)
        unRecyclerView.isNestedScrollingEnabled = false
        // The adapter is given the presenter's own list, so changes made to that list only show up
        // on screen after refreshAdapter calls notifyDataSetChanged.
        unAdapter = ProductListAdapter(context, mPresenter.unSelectDataList, selectProductName, object :
                ProductListAdapter.OnItemClickLitener {
            override fun onItemClick(position: Int, symbol: String) {
                // The row's current favourite flag goes back to the caller as "show", alongside
                // the symbol under "product_name".
                var show = mPresenter.unSelectDataList.get(position).isAddOptional
                var bundle = Bundle()
                bundle.putString("product_name", symbol)
                bundle.putBoolean("show", show)

                // The result code is the literal 1, and the host activity finishes straight after
                // the result is set.
                ac.setResult(1, Intent().putExtras(bundle))
                ac.finish()
            }

            override fun onHeartClick(position: Int, symbol: String) {
                var data = mPresenter.unSelectDataList.get(position)

                // An unmarked product is added to the shared optional list, marked, and saved
                // through updOptionalProd before the list is redrawn.
                if(!data.isAddOptional){
                    TradeDataUtils.getInstance().optionalList.add(data)
                    mPresenter.unSelectDataList.get(position).isAddOptional = true
                    mPresenter.updOptionalProd()
                    refreshAdapter()

                    ToastUtils.showToast(ac.getString(R.string.added_new_symbol_in_fav))
                } else {
                    // Fall back to matching by symbol when the exact instance is not in the list
                    if(!TradeDataUtils.getInstance().optionalList.remove(data)){
                        var index = TradeDataUtils.getInstance().optionalList.indexOfFirst {
                            it.symbol == data.symbol
                        }
                        // If neither the instance nor any item with the same symbol is found,
                        // nothing is removed, but the flag below is still cleared.
                        if (index != -1){
                            TradeDataUtils.getInstance().optionalList.removeAt(index)
                        }
                    }

                    mPresenter.unSelectDataList.get(position).isAddOptional = false
                    mPresenter.updOptionalProd()
                    refreshAdapter()
                }
            }
        })
        unRecyclerView.adapter = unAdapter

        // Space out the tab views: the first tab gets a left and right margin, the rest only a right one
        for (i in 0..(mTabLayout.tabCount -1)){
            val mTabStrip: ViewGroup = mTabLayout.getChildAt(0) as ViewGroup
            val mTextView: View = mTabStrip.getChildAt(i)
            val p: ViewGroup.MarginLayoutParams = mTextView.layoutParams as ViewGroup.MarginLayoutParams
            if(i == 0){
                p.setMargins(ScreenUtil.dip2px(context, 12f), 0, ScreenUtil.dip2px(context, 12f), 0)
            } else {
                p.setMargins(0, 0, ScreenUtil.dip2px(context, 12f), 0)
            }
            mTextView.requestLayout()
        }
        // The first load runs with whatever button index netBean already holds, since no
        // tab-selected callback has fired yet.
        mPresenter.initAddOptionalData()

        mTabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The index has to be set before the reload so that the reload uses the newly
                // chosen tab.
                mPresenter.netBean.setrBtnIndex(tab.getPosition())
                mPresenter.initAddOptionalData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.ivLeft -> {
                finish()
            }
        }
    }

    /**
     * The adapter is null until initView creates it, so a call made before then does nothing.
     */
    override fun refreshAdapter() {
        if(unAdapter != null){
            unAdapter!!.notifyDataSetChanged()
        }
    }
}
