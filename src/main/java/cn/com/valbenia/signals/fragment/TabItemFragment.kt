/*
 * Shows up to five symbols from one named quote group in a list and keeps their prices fresh. The
 * group name comes from the arguments set by newInstance. initParam registers for EventBus and
 * fills the list when the user is logged in, and a "refresh_data_goods" event picks new symbols.
 * While the fragment is resumed, a flow ticking every 600 ms calls updateOrderQuotes, which swaps
 * each shown item for the matching entry in the shared group list. Tapping a row opens product
 * details for its symbol.
 */
package cn.com.valbenia.signals.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.socket.data.ShareSymbolData
import cn.com.valbenia.common.utils.GsonUtil
import cn.com.valbenia.common.utils.TradeDataUtils
import cn.com.valbenia.signals.adapter.TabItemAdapter
import cn.com.valbenia.trade.activity.ProductDetailsActivity
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.take
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc : 均是 base 的封装不使用MV(I)P的写法
 */
class TabItemFragment : BaseFragment() {

    /**
     * Read lazily, once; falls back to an empty string when the arguments or the key are absent.
     */
    private val name by lazy { arguments?.getString(KEY_INDEX) ?: "" }

    private val adapter by lazy { TabItemAdapter() }

    override fun initParam() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        //自选组数据
        try {
            if (DbManager.getInstance().userInfo.isStLogin) {

                adapter.setNewInstance(pickSymbols())

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /** Up to 5 random symbols without "." from this tab's group; a missing group gives an empty list. */
    private fun pickSymbols() =
        TradeDataUtils.getInstance().shareGoodList.firstOrNull { it.groupname == name }?.symbolList
            ?.filter { !it.symbol.contains(".") }?.shuffled()?.take(5)?.toMutableList() ?: mutableListOf()

    /**
     * 更新自选引报价数据
     */
    private fun updateOrderQuotes() {
        if (TradeDataUtils.getInstance().shareGoodList.isEmpty()) {
            return
        }
        try {
            //仅仅获取一次数据
            if (adapter.data.size == 0) {
                // An empty adapter gets a fresh random pick, so later ticks refresh the same
                // symbols instead of reshuffling them. If the group has no eligible symbols, the
                // pick is retried on every tick.
                adapter.setList(pickSymbols())
            }
            // Nested scan: five shown items against a group of 40 symbols gives 200 comparisons
            // per tick. A match replaces the item with the group's current object, and a null
            // payload makes the row rebind fully.
            adapter.data.forEachIndexed { index, good ->
                TradeDataUtils.getInstance().shareGoodList.firstOrNull { it.groupname == name }?.symbolList?.forEach {
                    if (it.symbol == good.symbol) {
                        adapter.data[index] = it
                        adapter.notifyItemChanged(index, null)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        super.initView()

        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // With no animator, the frequent notifyItemChanged calls do not make rows flash.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null

        adapter.setOnItemClickListener { _, _, position ->

            LogUtils.e(GsonUtil.buildGson().toJson(adapter.data[position]))
            val bundle = Bundle()
            // The cast assumes every adapter item is a ShareSymbolData; the symbol goes to
            // ProductDetailsActivity under this key.
            bundle.putString("product_name_en", (adapter.data[position] as ShareSymbolData).symbol)
            openActivity(ProductDetailsActivity::class.java, bundle)
        }
    }

    override fun initData() {
        super.initData()
        // launchWhenResumed suspends collection while the fragment is not resumed, so updates stop
        // off-screen and continue on return.
        lifecycleScope.launchWhenResumed {
            // take caps the flow at a million ticks, about 600,000 seconds (roughly 6.9 days) at
            // 600 ms each. flowOn(IO) moves only the emitting side, so collect and its adapter
            // changes stay on lifecycleScope's main dispatcher.
            createFlow().take(1000_000).flowOn(Dispatchers.IO).collect {
                updateOrderQuotes()
            }
        }
    }

    /**
     * Endless counter: the first value comes after 600 ms, then one every 600 ms. The collector
     * ignores the values.
     */
    private fun createFlow(): Flow<Int> = flow {
        delay(600L)
        var i = 0
        while (true) {
            emit(i)
            i++
            delay(600)
        }
    }


    override fun getContentView(): Int {
        return R.layout.fragment_tab_item
    }

    override fun onDestroy() {
        // Pairs with the registration in initParam.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 获取标签数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(tag: String) {
        // Any other String posted on the bus, or a logged-out user, leaves the list unchanged.
        if (DbManager.getInstance().userInfo.isStLogin && tag == "refresh_data_goods") {
            LogUtils.w("-----" + tag)

            adapter.setNewInstance(pickSymbols())

        }

    }

    companion object {

        private const val KEY_INDEX = "index"

        /**
         * 创建带分组名的实例
         */
        fun newInstance(name: String): TabItemFragment {
            val bundle = Bundle()
            // Stored under KEY_INDEX so the lazy name field can read it back, including after the
            // fragment is recreated.
            bundle.putString(KEY_INDEX, name)
            val fragment = TabItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
