/*
 * Lets the user edit the favourites list, which is the optionalList held on the TradeDataUtils
 * singleton. One list shows those favourites, with drag-to-reorder and delete. A second list, fed
 * by the presenter's unSelectDataList, toggles symbols in and out of the favourites. The first tab
 * shows the favourites list and every later tab shows the other list. Each edit changes
 * optionalList directly, then calls the presenter's updOptionalProd and then refreshAdapter. Drag
 * positions are kept in the presenter's netBean from the long-click that starts a drag until the
 * clearView that ends it.
 */
package cn.com.valbenia.trade.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.socket.data.ShareGoodData
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.common.view.MyRecyclerView
import com.google.android.material.tabs.TabLayout
import cn.com.valbenia.trade.adapter.OptionalSelectedRecyclerAdapter
import cn.com.valbenia.trade.adapter.OptionalUnselectedRecyclerAdapter
import cn.com.valbenia.trade.model.ManageSymbolsModel
import cn.com.valbenia.trade.presenter.ManageSymbolsContract
import cn.com.valbenia.trade.presenter.ManageSymbolsPresenter
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class ManageSymbolsActivity:BaseFrameActivity<ManageSymbolsPresenter, ManageSymbolsModel>(), ManageSymbolsContract.View {
    /**
     * Built over optionalList, so the handlers below change that list and then only call notify on
     * this adapter.
     */
    private var onAdapter: OptionalSelectedRecyclerAdapter?=null
    private var unAdapter: OptionalUnselectedRecyclerAdapter?=null
    /**
     * Drags start only through its startDrag, called from the long-click handler.
     */
    var itemTouchHelper: ItemTouchHelper?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_symbols)
    }

    override fun initView() {
        super.initView()

        // Each entry becomes one tab after Favourites, in list order; the tab listener relies on
        // this when it subtracts one from the tab position.
        val shareGoodList: CopyOnWriteArrayList<ShareGoodData> = TradeDataUtils.getInstance().shareGoodList
        findViewById<TextView>(R.id.tvTitle).text = resources.getString(R.string.add_symbols)
        //初始化我选择的资产列表
        findViewById<RecyclerView>(R.id.onRecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.onRecyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.onRecyclerView).setNestedScrollingEnabled(false)
        // The singleton's list is handed over as it is, not rebuilt here.
        val optionalList = TradeDataUtils.getInstance().optionalList
        onAdapter = OptionalSelectedRecyclerAdapter(context,optionalList)
        findViewById<RecyclerView>(R.id.onRecyclerView).adapter = onAdapter
        // + 添加的自选Tab
        findViewById<TabLayout>(R.id.mTabLayout).addTab(
            findViewById<TabLayout>(R.id.mTabLayout).newTab().setText(resources.getString(R.string.favourites))
        )

        // tab
        for (good in shareGoodList) {
            // Known category names map to localized strings; any other name is shown as it stands.
            findViewById<TabLayout>(R.id.mTabLayout).addTab(
                findViewById<TabLayout>(R.id.mTabLayout).newTab().setText(
                    when (good.component1()) {
                        "Metals" -> resources.getString(R.string.metals)
                        "Indices" -> resources.getString(R.string.indices)
                        "Commodities" -> resources.getString(R.string.commodities)
                        "Bond" -> resources.getString(R.string.bond)
                        "Forex" -> resources.getString(R.string.forex)
                        "Share CFDs" -> resources.getString(R.string.share_cfds)
                        "Crypto" -> resources.getString(R.string.crypto)
                        else -> good.component1()
                    }
                )
            )
        }

        val callback = object :  ItemTouchHelper.Callback(){
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Grid layouts may drag in all four directions and linear ones only up and down;
                // the swipe flags are zero, so swiping is off.
                return if (recyclerView.layoutManager is GridLayoutManager){
                    makeMovementFlags(  ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,0)
                }else{
                    makeMovementFlags(  ItemTouchHelper.UP or ItemTouchHelper.DOWN ,0)
                }
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // Moving by adjacent swaps keeps the order of the other rows: moving from 1 to 4
                // swaps (1,2), (2,3) and (3,4), so the item lands at 4 and items 2 to 4 each shift
                // up one place.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(TradeDataUtils.getInstance().optionalList,i,i+1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(TradeDataUtils.getInstance().optionalList,i,i-1)
                    }
                }
                // Only the target is recorded here, because moveFromIndex was set when the drag
                // began; after several onMove calls, the pair spans the whole drag.
                mPresenter.netBean.moveToIndex=toPosition
                onAdapter?.notifyItemMoved(fromPosition,toPosition)
                return true
            }
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
            // With long press off, a drag can begin only from onItemEditLongClickListener, which
            // records the start indices first.
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE){
                    // The dragged row's background alpha is 25 when the drag's start index is even
                    // and 200 when it is odd.
                    viewHolder?.itemView?.background?.alpha=if (mPresenter.netBean.moveFromIndex%2==0) 25 else 200
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // A drop on the starting slot leaves from and to equal, so the presenter update is
                // skipped; the adapters are refreshed either way.
                if (mPresenter.netBean.moveFromIndex!=mPresenter.netBean.moveToIndex){
                    mPresenter.updOptionalProd()
                }
                refreshAdapter()
            }
            override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }
        itemTouchHelper = ItemTouchHelper(callback).apply {
            attachToRecyclerView(findViewById(R.id.onRecyclerView))
        }

        findViewById<MyRecyclerView>(R.id.unRecyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<MyRecyclerView>(R.id.unRecyclerView).setHasFixedSize(true)
        findViewById<MyRecyclerView>(R.id.unRecyclerView).setNestedScrollingEnabled(false)
        // Backed by the presenter's unSelectDataList, whose isAddOptional flags the click handler
        // below toggles.
        unAdapter = OptionalUnselectedRecyclerAdapter(context,mPresenter.unSelectDataList)
        findViewById<MyRecyclerView>(R.id.unRecyclerView).adapter = unAdapter

        // The tab strip is the TabLayout's first child. Tab 0 gets 12 dip on both sides and every
        // other tab only on its right, so neighbouring tabs sit 12 dip apart.
        for (i in 0 until findViewById<TabLayout>(R.id.mTabLayout).tabCount) {
            // 设置每个tab的左右间距
            val mLinearLayout = findViewById<TabLayout>(R.id.mTabLayout).getChildAt(0) as ViewGroup
            val mView: View = mLinearLayout.getChildAt(i)
            val tabLayoutLp = mView.layoutParams as ViewGroup.MarginLayoutParams
            if (i == 0) {
                tabLayoutLp.setMargins(ScreenUtil.dip2px(context, 12f),0,
                    ScreenUtil.dip2px(context, 12f),0)
            } else {
                tabLayoutLp.setMargins(0, 0, ScreenUtil.dip2px(context, 12f),0)
            }
            mView.requestLayout()

        }
    }

    override fun initData() {
        super.initData()
        // Opens on the favourites list, matching tab 0.
        selectFavourite(true)

    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_Input).setOnClickListener(this)
        findViewById<EditText>(R.id.et_Input).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener(this)
        findViewById<TabLayout>(R.id.mTabLayout).setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position

                // Tab 0 is Favourites, and tab n stands for entry n-1 of shareGoodList; for
                // example, tab 2 sets index 1 before initAddOptionalData is called.
                if (position==0){
                    selectFavourite(true)
                }else{
                    selectFavourite(false)
                    mPresenter.netBean.setrBtnIndex(position-1)
                    mPresenter.initAddOptionalData()
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
        onAdapter?.setOnItemClickLitener(object :OptionalSelectedRecyclerAdapter.OnItemClickListener{
            override fun onItemDeleteClickListener(position: Int) {
                // Deletes are ignored while the presenter reports isLoading, and a position past
                // the end of the list is dropped so removeAt cannot fail.
                if (mPresenter.isLoading)return
                if (position>=TradeDataUtils.getInstance().optionalList.size)return
                TradeDataUtils.getInstance().optionalList.removeAt(position)
                mPresenter.initAddOptionalData()
                mPresenter.updOptionalProd()
                refreshAdapter()
            }

            // From and to both start at the pressed row, so a drag released without moving leaves
            // them equal and clearView skips the update.
            override fun onItemEditLongClickListener(holder: RecyclerView.ViewHolder, position: Int) {
                mPresenter.netBean.moveFromNameEn = TradeDataUtils.getInstance().optionalList[position].symbol
                mPresenter.netBean.moveFromIndex = position
                mPresenter.netBean.moveToIndex = position
                itemTouchHelper?.startDrag(holder)
            }
        })
        unAdapter?.setOnItemClickLitener(object :OptionalUnselectedRecyclerAdapter.OnItemClickListener{
            override fun onItemClickListener(position: Int) {
                if (mPresenter.isLoading)return
                val shareSymbolData = mPresenter.unSelectDataList[position]
                // A symbol that is not yet a favourite is appended to the end of optionalList and
                // its row is flagged.
                if (!shareSymbolData.isAddOptional){
                    TradeDataUtils.getInstance().optionalList.add(shareSymbolData)
                    mPresenter.unSelectDataList[position].isAddOptional=true
                    mPresenter.updOptionalProd()
                    refreshAdapter()
                    ToastUtils.showToast(context.getString(R.string.added_new_symbol_in_fav))
                }else{
                    // Removal first tries equality; if that fails, the first entry with the same
                    // symbol is removed, and nothing is removed when no entry matches.
                    if (!TradeDataUtils.getInstance().optionalList.remove(shareSymbolData)){
                        val indexOfFirst = TradeDataUtils.getInstance().optionalList.indexOfFirst {
                            it.symbol == shareSymbolData.symbol
                        }
                        if (indexOfFirst!=-1){
                            TradeDataUtils.getInstance().optionalList.removeAt(indexOfFirst)
                        }
                    }
                    mPresenter.unSelectDataList[position].isAddOptional=false
                    mPresenter.updOptionalProd()
                    refreshAdapter()
                }
            }
        })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // The back arrow closes the screen; the search row, its field and the search icon all open
        // SearchProductActivity.
        when(view?.id){
            R.id.ivLeft->{
                finish()
            }
            R.id.rl_Input,R.id.et_Input,R.id.ivSearch->{
                openActivity(SearchProductActivity::class.java)
            }
        }

    }

    /**
     * Only the visible list is notified and sets the footer: favourites show the empty text when
     * optionalList has no items, and the category list always shows the closing text.
     */
    override fun refreshAdapter() {
        if (findViewById<RecyclerView>(R.id.onRecyclerView).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.tv_Footer).text = if (TradeDataUtils.getInstance().optionalList.size <= 0) getString(R.string.nothing_here_yet) else getString(R.string.thats_all_for_now)
            onAdapter?.notifyDataSetChanged()
        }
        if (findViewById<MyRecyclerView>(R.id.unRecyclerView).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.tv_Footer).text =getString(R.string.thats_all_for_now)
            unAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 切换选中收藏还是没有收藏
     */
    fun selectFavourite(selectFav: Boolean) {
        // Exactly one list is visible at a time, and refreshAdapter relies on this to decide which
        // adapter to update.
        if (selectFav) {
            findViewById<RecyclerView>(R.id.onRecyclerView).visibility = View.VISIBLE
            findViewById<MyRecyclerView>(R.id.unRecyclerView).visibility = View.GONE
            findViewById<TextView>(R.id.tv_Footer).text = if (TradeDataUtils.getInstance().optionalList.size <= 0) getString(R.string.nothing_here_yet) else getString(R.string.thats_all_for_now)
        } else {
            findViewById<RecyclerView>(R.id.onRecyclerView).visibility = View.GONE
            findViewById<MyRecyclerView>(R.id.unRecyclerView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_Footer).text = getString(R.string.thats_all_for_now)
        }
    }


}
