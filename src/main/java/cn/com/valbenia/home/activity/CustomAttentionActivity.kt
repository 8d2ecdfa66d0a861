/*
 * Screen for arranging followed items: a horizontal top row reordered by drag and a three-column
 * grid below whose items can be added. The two lists and netBean are created here and handed to
 * the presenter in initParam; each user action writes its kind and positions onto netBean, posts
 * "custom_attention" on EventBus, then calls the matching presenter method. refreshAdapter is the
 * contract callback that redraws both lists. While the screen is resumed, a handler calls
 * updateProdData every 333 ms.
 */
package cn.com.valbenia.home.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.home.adapter.CustomAttentionRecyclerAdapter
import cn.com.valbenia.home.bean.attention.CustomAttentionNetBean
import cn.com.valbenia.home.bean.home.CustomFollowDataBean
import cn.com.valbenia.home.model.CustomAttentionModel
import cn.com.valbenia.home.presenter.CustomAttentionPresenter
import cn.com.valbenia.page.user.accountManager.CustomAttentionContract
import java.lang.ref.WeakReference
import java.util.Collections
import org.greenrobot.eventbus.EventBus

class CustomAttentionActivity : BaseFrameActivity<CustomAttentionPresenter,CustomAttentionModel>(), CustomAttentionContract.View{
    /**
     * Drives the 333 ms polling loop; started in onResume and cleared in onPause and onDestroy.
     */
    private val mHandler = MyHandler(this)
    /**
     * Carries the pending action to the presenter: updateType 0 is delete, 1 is add, 2 is move,
     * plus the position or move indexes.
     */
    var netBean: CustomAttentionNetBean?=null
    /**
     * Backs the draggable top row; onMove swaps items in it directly, so its order is the shown
     * order.
     */
    var topDataList =ArrayList<CustomFollowDataBean>()
    private var bottomDataList =ArrayList<CustomFollowDataBean>()
    var topAdapter: CustomAttentionRecyclerAdapter? = null
    private var bottomAdapter: CustomAttentionRecyclerAdapter? = null


    private var hotProdNameList:ArrayList<String>? = null

    var itemTouchHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_attention)
    }

    override fun initParam() {
        super.initParam()
        // A missing extra makes this cast throw, since the target type is non-null.
        hotProdNameList = intent.getSerializableExtra("hot_prods_list") as ArrayList<String>
        netBean = CustomAttentionNetBean()
        mPresenter.setParamData(netBean!!,topDataList,bottomDataList,hotProdNameList!!)

    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.assets)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.topRecyclerView).layoutManager = linearLayoutManager
        topAdapter = CustomAttentionRecyclerAdapter(context, topDataList, 1)
        findViewById<RecyclerView>(R.id.topRecyclerView).adapter = topAdapter

        // Allows drag in all four directions and no swipe; drags only begin through startDrag in
        // the long-click listener, because long-press drag is disabled.
        val itemTouchHelperCallback = object :ItemTouchHelper.Callback(){
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {

                val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                val swipeFlags = 0

                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Runs on every step of a drag, so the event may be posted several times per
                // gesture.
                netBean?.updateType = 2
                EventBus.getDefault().post("custom_attention")

                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // The last four items stay fixed at the end of the list
                val toPosTo = if (toPosition > topDataList.size - 4) {
                    topDataList.size - 4
                } else{
                    toPosition
                }
                // Swapping one neighbour at a time shifts the items in between by one place rather
                // than exchanging only the two ends.
                if (fromPosition < toPosTo) {
                    for (i in fromPosition until (toPosTo)) {
                        Collections.swap(topDataList, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo (toPosTo + 1)) {
                        Collections.swap(topDataList, i, i - 1)
                    }
                }
                // Kept up to date on each step, so after the drop it holds the final index
                // compared in clearView.
                netBean?.moveToIndex = toPosTo
                topAdapter?.notifyItemMoved(fromPosition, toPosTo)
                return true
            }
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // Not null here, because a non-idle state always comes with the selected
                    // holder.
                    viewHolder!!.itemView
                        .setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.main_black_101
                            )
                        )
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                      context,
                        R.color.main_black_151
                    )
                )
                // Long-click sets both indexes to the start position, so a drop back in place
                // skips moveProd.
                if (netBean?.moveFromIndex != netBean?.moveToIndex){
                    mPresenter.moveProd()
                }
            }

            override fun canDropOver(
                recyclerView: RecyclerView,
                current: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }

        }
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper?.attachToRecyclerView(findViewById<RecyclerView>(R.id.topRecyclerView))


        // Grid of three columns; tvEmpty is passed as its empty view.
        findViewById<MyRecyclerView>(R.id.bottomRecyclerView).layoutManager = GridLayoutManager(context,3)
        bottomAdapter = CustomAttentionRecyclerAdapter(context, bottomDataList, 2)
        findViewById<MyRecyclerView>(R.id.bottomRecyclerView).setHasFixedSize(true)
        findViewById<MyRecyclerView>(R.id.bottomRecyclerView).adapter = bottomAdapter
        findViewById<MyRecyclerView>(R.id.bottomRecyclerView).setEmptyView(findViewById<TextView>(R.id.tvEmpty))

    }

    override fun initData() {
        super.initData()
        mPresenter.userSetAccountSelect()
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener(this)

        topAdapter?.setOnItemClickLitener(object :CustomAttentionRecyclerAdapter.OnItemClickListener{
            override fun onItemDeleteClickListener(position: Int) {
                // With 10 items positions 7 to 9 are ignored, matching the onMove clamp, so the
                // tail rows are never deleted or dragged.
                if (position<topDataList.size&&position>topDataList.size-4){
                    return
                }
                netBean!!.updateType = 0
                EventBus.getDefault().post("custom_attention")
                netBean!!.updatePosition = position
                mPresenter.deleteProd()
            }
        })
        topAdapter?.setOnItemLongClickLitener(object :CustomAttentionRecyclerAdapter.OnItemLongClickListener{
            override fun onItemEditLongClickListener(holder: RecyclerView.ViewHolder, position: Int) {
                if (position<topDataList.size&&position>topDataList.size-4){
                    return
                }
                itemTouchHelper!!.startDrag(holder)
                netBean!!.moveFromIndex = position
                netBean!!.moveToIndex = position
            }
        })
        bottomAdapter?.setOnItemClickLitener(object :CustomAttentionRecyclerAdapter.OnItemClickListener{
            override fun onItemDeleteClickListener(position: Int) {
                // updatePosition here indexes the bottom list, not the top one.
                netBean!!.updateType = 1
                EventBus.getDefault().post("custom_attention")
                netBean!!.updatePosition = position
                mPresenter.addProd()
            }
        })
    }
    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            R.id.ivLeft -> finish()
        }
    }

    override fun refreshAdapter(refreshState:Boolean) {
        // true rebinds both lists fully; false notifies every row with the payload "pu", keeping
        // the row set and positions unchanged.
        if (refreshState){
            topAdapter?.notifyDataSetChanged()
            bottomAdapter?.notifyDataSetChanged()
        }else{
            for (i in topDataList.indices) {
                topAdapter?.notifyItemChanged(i,"pu")
            }
            for (i in bottomDataList.indices) {
                bottomAdapter?.notifyItemChanged(i,"pu")
            }
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a destroyed screen alive.
     */
    private class MyHandler(activity: Activity) : Handler() {
        internal var weakReference: WeakReference<Activity>
        init {
            this.weakReference = WeakReference(activity)
        }
        override fun handleMessage(msg: Message) {
            val activity = weakReference.get() as CustomAttentionActivity
            when (msg.what) {
                333 -> {
                    // Refreshes the data, then re-queues the same message, giving a repeating poll
                    // every 333 ms.
                    activity.mPresenter.updateProdData()
                    activity.mHandler.sendEmptyMessageDelayed(333, 333)
                }

            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Clearing first ensures only one polling loop runs after repeated resumes.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessage(333)
    }

    override fun onPause()  {
        super.onPause()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }
}
