/*
 * Lets the user manage a favourites list: the first tab shows favourites, which can be reordered
 * by dragging or deleted, and each later tab shows one symbol category whose rows toggle favourite
 * membership when tapped. Favourites live in the shared TradeDataUtils optionalList, which both
 * the drag callback and the click handlers edit directly before asking the presenter to sync with
 * updSTOptionalProd. Drag state is kept in mPresenter.netBean: a long press records the start
 * index, onMove tracks the latest target, and clearView syncs only if they differ. Only one of the
 * two recycler views is visible at a time, and refreshAdapter redraws whichever one that is.
 */
package cn.com.valbenia.trade.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.valbenia.R
import cn.com.valbenia.common.Constants
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.utils.ScreenUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.utils.TradeDataUtils
import com.google.android.material.tabs.TabLayout
import cn.com.valbenia.trade.adapter.OptionalSelectedRecyclerAdapter
import cn.com.valbenia.trade.adapter.OptionalUnselectedRecyclerAdapter
import cn.com.valbenia.trade.model.StManageSymbolsModel
import cn.com.valbenia.trade.presenter.StManageSymbolsContract
import cn.com.valbenia.trade.presenter.StManageSymbolsPresenter
import kotlinx.android.synthetic.main.activity_manage_symbols.*

import java.util.Collections

class StManageSymbolsActivity : BaseFrameActivity<StManageSymbolsPresenter, StManageSymbolsModel>(),
    StManageSymbolsContract.View,View.OnClickListener {
    /**
     * Built on the shared optionalList object, so edits made to that list elsewhere in this class
     * appear after a notify call without building a new adapter.
     */
    private var onAdapter: OptionalSelectedRecyclerAdapter? = null
    private var unAdapter: OptionalUnselectedRecyclerAdapter? = null
    /**
     * Kept as a field so the long-press handler can start a drag by hand, because
     * isLongPressDragEnabled returns false.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_manage_symbols)
    }

    override fun initView() {
        super.initView()
        // Raised here and cleared again in onDestroy, so it stays true only while this screen
        // exists.
        Constants.ADD_SELF_SELECTION = true
        val shareGoodList = TradeDataUtils.getInstance().shareGoodList
        tvTitle.text = getString(R.string.add_symbols)
        onRecyclerView.layoutManager = LinearLayoutManager(context)
        onRecyclerView.setHasFixedSize(true)
        onRecyclerView.isNestedScrollingEnabled = false
        val stOptionalList = TradeDataUtils.getInstance().optionalList
        onAdapter = OptionalSelectedRecyclerAdapter(context,stOptionalList)
        onRecyclerView.adapter = onAdapter

        mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.favourites)))
        // Tab i + 1 shows shareGoodList entry i, which onTabSelected depends on when it subtracts
        // one; names outside the listed categories are shown as they are.
        shareGoodList.forEach {
            val shareGood = it.component1()
            var tabText = shareGood
            when(shareGood){
                "Metals"-> tabText = getString(R.string.metals)
                "Indices"-> tabText = getString(R.string.indices)
                "Commodities"-> tabText = getString(R.string.commodities)
                "Bond"-> tabText = getString(R.string.bond)
                "Forex"-> tabText = getString(R.string.forex)
                "Share CFDs"-> tabText = getString(R.string.share_cfds)
                "Crypto"-> tabText = getString(R.string.crypto)
            }
            mTabLayout.addTab(mTabLayout.newTab().setText(tabText))
        }

        ////////拖动框架/////////////////////
        val callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // The four-way branch only applies to a grid; this list uses LinearLayoutManager,
                // so dragging is up or down only.
                val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN //表示Item拖拽的方向
                } else {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN //表示Item拖拽的方向
                }
                // Zero swipe flags turn swiping off, which leaves onSwiped empty.
                val swipeFlags = 0 //表示Item侧滑的方向
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition: Int = viewHolder.adapterPosition //得到拖动ViewHolder的position
                val toPosition: Int = target.adapterPosition //得到目标ViewHolder的position
                // 逐个交换列表中的元素
                if (fromPosition < toPosition) {
                    // Adjacent swaps move every item in between by one place. For example, going
                    // from 1 to 4 swaps (1,2), (2,3) and (3,4): the dragged item lands at 4 and
                    // the old items 2 to 4 move up to 1 to 3. A single swap(1,4) would only
                    // exchange the two ends.
                    for (i in fromPosition until toPosition) {
                        Collections.swap(TradeDataUtils.getInstance().optionalList, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(TradeDataUtils.getInstance().optionalList, i, i - 1)
                    }
                }
                // Overwritten on every step, so when the drag ends it holds the final drop
                // position that clearView compares against moveFromIndex.
                mPresenter.netBean.moveToIndex = toPosition
                onAdapter?.notifyItemMoved(fromPosition,toPosition)
                return true
            }

            // Drags start only through startDrag in onItemEditLongClickListener.
            override fun isLongPressDragEnabled(): Boolean {
                //是否可拖拽
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //设置选中时背景透明度
                    val alpha = if (mPresenter.netBean.moveFromIndex % 2 == 0) {
                        25
                    } else {
                        200
                    }
                    viewHolder?.itemView?.background?.setAlpha(alpha)
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Runs when the drag ends. If a row is dragged away and then back to its starting
                // index, the indices match, nothing is sent, and the list is still redrawn.
                if (mPresenter.netBean.moveFromIndex != mPresenter.netBean.moveToIndex) {
                    mPresenter.updSTOptionalProd()
                }
                refreshAdapter()
            }

        }
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(onRecyclerView)
        ///////拖动框架/////////////////////


        unRecyclerView.layoutManager = LinearLayoutManager(context)
        unRecyclerView.setHasFixedSize(true)
        unRecyclerView.isNestedScrollingEnabled = false
        // The adapter reads the presenter's unSelectDataList, which the tab handler refills
        // through initAddOptionalData whenever a category tab is chosen.
        val listUnSelect = mPresenter.unSelectDataList
        unAdapter = OptionalUnselectedRecyclerAdapter(context,listUnSelect)
        unRecyclerView.adapter = unAdapter

        // getChildAt(0) is the TabLayout's inner strip of tab views. The first tab gets 12dp on
        // both sides and each later tab only on its right, so every gap is 12dp.
        for (i in 0 until mTabLayout.tabCount) {
            //设置每个tab之间的间隔
            val view = (mTabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val tabLp = view.layoutParams as ViewGroup.MarginLayoutParams
            if (i == 0) {
                tabLp.setMargins(ScreenUtil.dip2px(context,12f),0, ScreenUtil.dip2px(context,12f),0)
            } else{
                tabLp.setMargins(0,0,ScreenUtil.dip2px(context,12f),0)
            }
            view.requestLayout()
        }
    }
    override fun initData() {
        super.initData()
        // The screen starts on the favourites view, which matches tab 0.
        selectFavourite(true)
    }

    override fun initListener() {
        super.initListener()
        ivLeft.setOnClickListener(this)
        rl_Input.setOnClickListener(this)
        et_Input.setOnClickListener(this)
        ivSearch.setOnClickListener(this)
        mTabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0){
                    selectFavourite(true)
                }else{
                    selectFavourite(false)
                    // Tab 0 is favourites, so category tabs are shifted by one: tab 2 gives
                    // rBtnIndex 1, the second shareGoodList entry.
                    val rBtnIndex = tab.position - 1
                    mPresenter.netBean.setrBtnIndex(rBtnIndex)
                    mPresenter.initAddOptionalData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        onAdapter?.setOnItemClickLitener(object : OptionalSelectedRecyclerAdapter.OnItemClickListener{
            override fun onItemDeleteClickListener(position: Int) {
                // Ignored while the presenter is loading, and positions past the end of the list
                // are dropped instead of throwing.
                if (mPresenter.isLoading) return
                if (position >= TradeDataUtils.getInstance().optionalList.size) return
                TradeDataUtils.getInstance().optionalList.removeAt(position)
                mPresenter.initAddOptionalData()
                mPresenter.updSTOptionalProd()
                refreshAdapter()
            }

            override fun onItemEditLongClickListener(holder: RecyclerView.ViewHolder,position: Int) {
                // moveToIndex starts equal to moveFromIndex, so a drag that ends where it began
                // causes no sync in clearView.
                mPresenter.netBean.moveFromNameEn = TradeDataUtils.getInstance().optionalList[position].symbol
                mPresenter.netBean.moveFromIndex = position
                mPresenter.netBean.moveToIndex = position
                itemTouchHelper?.startDrag(holder)
            }
        })

        unAdapter?.setOnItemClickLitener(object : OptionalUnselectedRecyclerAdapter.OnItemClickListener{
            override fun onItemClickListener(position: Int) {
                if (mPresenter.isLoading) return
                // A row not yet added is appended to the end of the favourites; an added row is
                // taken out of them.
                val dataUnSelect = mPresenter.unSelectDataList[position]
                if (!dataUnSelect.isAddOptional){
                    TradeDataUtils.getInstance().optionalList.add(dataUnSelect)
                    mPresenter.unSelectDataList[position].isAddOptional = true
                    mPresenter.updSTOptionalProd()
                    refreshAdapter()
                    ToastUtils.showToast(getString(R.string.added_new_symbol_in_fav))
                }else{
                    // First tries removal by equality. If no element is equal, it falls back to
                    // the first favourite with the same symbol, so a different object standing for
                    // that symbol is still removed.
                    val removeBoolean = TradeDataUtils.getInstance().optionalList.remove(dataUnSelect)
                    if (!removeBoolean){
                        var filterIndex = -1
                        TradeDataUtils.getInstance().optionalList.forEachIndexed { index, it ->
                            if (filterIndex == -1 && it.symbol == dataUnSelect.symbol){
                                filterIndex = index
                            }
                        }
                        if (filterIndex != -1) TradeDataUtils.getInstance().optionalList.removeAt(filterIndex)
                    }

                    // The flag is reset and a sync is sent even if neither removal step found a
                    // match.
                    mPresenter.unSelectDataList[position].isAddOptional = false
                    mPresenter.updSTOptionalProd()
                    refreshAdapter()
                }
            }
        })

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.ivLeft -> finish()
            R.id.rl_Input,R.id.et_Input,R.id.ivSearch ->{
                openActivity(SearchProductActivity::class.java)
            }
        }
    }


    /**
     * selectFavourite makes only one list visible, so normally just one branch runs and sets the
     * footer text for that list.
     */
    override fun refreshAdapter() {
        if (onRecyclerView.visibility == View.VISIBLE){
            tv_Footer.text = if (TradeDataUtils.getInstance().optionalList.size > 0) getString(R.string.thats_all_for_now) else getString(R.string.nothing_here_yet)
            onAdapter?.notifyDataSetChanged()
        }

        if (unRecyclerView.visibility == View.VISIBLE){
            tv_Footer.text = getString(R.string.thats_all_for_now)
            unAdapter?.notifyDataSetChanged()
        }
    }
    /**
     * Shows one list, hides the other, and sets the footer: empty favourites show the nothing-here
     * text, while a category list always shows the that's-all text.
     */
    fun selectFavourite(selectFav:Boolean) {
        if (selectFav) {
            onRecyclerView.visibility = View.VISIBLE
            unRecyclerView.visibility = View.GONE
            tv_Footer.text = if (TradeDataUtils.getInstance().optionalList.size > 0) getString(R.string.thats_all_for_now) else getString(R.string.nothing_here_yet)
        } else {
            onRecyclerView.visibility = View.GONE
            unRecyclerView.visibility = View.VISIBLE
            tv_Footer.text = getString(R.string.thats_all_for_now)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Lowers the flag that initView raised for the life of this screen.
        Constants.ADD_SELF_SELECTION = false
    }
}
