/*
 * Hosts two pages for one signal id, the watchlist and the fans list, each an
 * STFansAndWatchFragment built with mode 0 or 1, under a tab strip bound to a ViewPager2. The
 * launch Intent carries the signal id and a type that picks the starting tab. initParam fills the
 * fragment and title lists, and initView then builds the pager and tabs from them, so those lists
 * must be filled before initView runs.
 */
package cn.com.valbenia.page.st.activity

import cn.com.valbenia.common.utils.attrColor
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseActivity
import cn.com.valbenia.common.base.adapter.BasePager2Adapter
import cn.com.valbenia.page.st.fragment.STFansAndWatchFragment
import com.zhengsr.tablib.bean.TabConfig
import com.zhengsr.tablib.view.adapter.TabFlowAdapter
import com.zhengsr.tablib.view.flow.TabVpFlowLayout

class FansAndWatchActivity : BaseActivity() {
    /**
     * Either 0 (Type_watch) or 1 (Type_fans), defaulting to 0 when the extra is absent; it is used
     * only as the tab index chosen at startup.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val signalId by lazy { intent.getStringExtra("signalId") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fans_and_watch)
    }

    override fun initParam() {
        super.initParam()
        fragmentList.add(STFansAndWatchFragment.newInstance(signalId,0))
        fragmentList.add(STFansAndWatchFragment.newInstance(signalId,1))
        titleList.add(getString(R.string.watchlist))
        titleList.add(getString(R.string.fans))
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvTitle).setText(resources.getString(R.string.personal_information))
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener {
            finish()
        }
        initViewPager()
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Kept in the same order as titleList, so page i carries title i.
     */
    private var fragmentList = arrayListOf<Fragment>()
    private var titleList = arrayListOf<String>()
    private fun initViewPager() {
        findViewById<ViewPager2>(R.id.fans_view_pager).adapter = BasePager2Adapter(this, fragmentList)
        // With the two pages this is 1, which keeps the other page alive while one is shown.
        findViewById<ViewPager2>(R.id.fans_view_pager).offscreenPageLimit = fragmentList.size - 1
        val config: TabConfig = TabConfig.Builder()
            .setViewpager(findViewById(R.id.fans_view_pager))
            .setTextId(R.id.item_text) // 选中颜色
            .setSelectedColor(R.attr.colorPrimary.attrColor(this)) // 未选中颜色
            .setUnSelectColor(R.attr.c898787.attrColor(this)).build()
        findViewById<TabVpFlowLayout>(R.id.fans_labelFlow).setTabConfig(config)
        findViewById<TabVpFlowLayout>(R.id.fans_labelFlow).adapter = object : TabFlowAdapter<String>(R.layout.item_msg, titleList) {
            override fun bindView(tabView: View, msg: String, position: Int) {
                setText(tabView, R.id.item_text, msg)
            }
        }
        // Selecting by type works because titleList puts the watchlist at index 0 and fans at
        // index 1, matching Type_watch and Type_fans.
        findViewById<TabVpFlowLayout>(R.id.fans_labelFlow).chooseItem(type)
    }


    companion object {
        const val Type_watch = 0
        const val Type_fans = 1
        /**
         * Starts the activity directly instead of returning an instance; type should be Type_watch
         * or Type_fans.
         */
        fun newInstance(context: Context, type: Int, signalId: String) {
            val intent = Intent(context, FansAndWatchActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("signalId", signalId)
            context.startActivity(intent)
        }
    }
}
