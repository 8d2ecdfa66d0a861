/*
 * Shows a tabbed pager with one content page per product group from ShareDataManager, plus a
 * search bar that opens the product search screen. The presenter keeps the selected tab index in
 * netBean. On first load, and whenever a tab is chosen, that index is set and initAddOptionalData
 * is called. When refreshAdapter runs, it sends the presenter's unSelectDataList to the page at
 * that index. Reload requests go out as a string tag through EventBusManager and come back to
 * onMsgEvent on the main thread, so this fragment must stay registered from initParam until
 * onDestroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import cn.com.torrovo.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.trade.activity.SearchProductActivity
import cn.com.valbenia.trade.model.StManageSymbolsModel
import cn.com.valbenia.trade.presenter.StManageSymbolsContract
import cn.com.valbenia.trade.presenter.StManageSymbolsPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AddSymbolsFragment : BaseFrameFragment<StManageSymbolsPresenter, StManageSymbolsModel>(),FragmentRefreshListener, StManageSymbolsContract.View {

    /**
     * Inflated lazily on first access, so onCreateView and every later use share the same root
     * view.
     */
    val binding: AddSymbolsBinding by lazy { AddSymbolsBinding.inflate(layoutInflater) }
    /**
     * The search bar is bound onto the same root, so its views must be part of this fragment's
     * layout.
     */
    private val searchBinding: SearchBarBinding by lazy { SearchBarBinding.bind(binding.root) }
    /**
     * Filled in step with pageTitles in initView, so index i in both lists is product group i, and
     * the presenter's tab index selects from this list.
     */
    private val pageFragments: MutableList<Fragment> = mutableListOf()
    private val pageTitles: ArrayList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The index is stored before loading, so the first load fetches data for page 0.
        mPresenter.netBean.setrBtnIndex(0)
        mPresenter.initAddOptionalData()

    }

    override fun initListener() {
        super.initListener()
        searchBinding.etSearch.setHint(R.string.search_instruments)
        // Together with inputType 0, this stops the field from taking focus or raising the
        // keyboard, so a tap only reaches onClick and acts like a button.
        searchBinding.etSearch.isFocusable = false
        searchBinding.etSearch.isFocusableInTouchMode = false
        searchBinding.etSearch.inputType = 0
        searchBinding.etSearch.setOnClickListener(this)
    }

    override fun initParam() {
        super.initParam()
        // The check avoids a second registration if initParam runs again.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this)
        }
    }

    override fun initView() {
        super.initView()
        // One page and one tab title per product group
        ShareDataManager.getProductGroups().forEachIndexed { idx, (productType) ->
            pageFragments.add(
                AddSymbolsContentFragment.newInstance(idx)
            )
            pageTitles.add(
                ShareDataManager.getProductTypeName(requireContext(),
                    productType.orEmpty()
                ))
        }
        binding.viewPager.initFragments(
            pageFragments, pageTitles, childFragmentManager, this)
        binding.tabLayout.bindViewPager(
            binding.viewPager,
            pageTitles, IndicatorType.WRAP_INDICATOR
        ) {
            // The tapped tab index is stored first so the reload, and the later refreshAdapter,
            // both target that page.
            mPresenter.netBean.setrBtnIndex(it)
            mPresenter.initAddOptionalData()
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.etSearch -> {
                openActivity(SearchProductActivity::class.java)

                // Account_type is "Demo" if the session is a demo account, even when it is also
                // copy trading, then "Copy_trading", otherwise "Live".
                Analytics.logEventWithParams(
                    "general_search_button_click", bundleOf(
                    "Position" to "watchlist", "Type" to "-",
                    "Account_type" to if (UserSession.isDemoAccount()) "Demo" else if (UserSession.isCopyTradingAccount()) "Copy_trading" else "Live")
                )
                // Sensors analytics event
                val mJsonObject = JSONObject()
                mJsonObject.put("current_page_name", AddSymbolsFragment::class.java.simpleName)
                SensorsAnalyticsManager.INSTANCE.trackEvent("SearchBtn_Click", mJsonObject)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(tag: String) {
        // Only the tag posted by refreshAddSymbolsList triggers a reload; any other string event
        // is ignored.
        if (tag == "refresh_add_symbols_list") {
            mPresenter.initAddOptionalData()
        }
    }

    /**
     * If the stored index is out of range, or the page is not an AddSymbolsContentFragment,
     * nothing is shown.
     */
    override fun refreshAdapter() {
        (pageFragments.getOrNull(mPresenter.netBean.getrBtnIndex()) as? AddSymbolsContentFragment)?.showSymbols(mPresenter.unSelectDataList)
    }

    fun refreshAddSymbolsList() {
        // This reaches every subscriber registered for String events, including this fragment
        // through onMsgEvent.
        EventBusManager.getInstance().post("refresh_add_symbols_list")
    }
}
