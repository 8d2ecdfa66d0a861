/*
 * Shows an analysis list with an image carousel as its header, both fed from a view model shared
 * with the parent fragment. setupBanner shows loading and wires the carousel and list. observeData
 * sends carousel data to bindBanner and list data to the adapter. bindListeners connects refresh,
 * paging, page changes and clicks. Carousel and list clicks both go through openAnalysis.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.com.torrovo.R
import cn.com.torrovo.common.mvvm.base.BaseFragment
import cn.com.valbenia.home.bean.newsletter.NewsLetterObjData
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.torrovo.signals.viewModel.AnalysesViewModel
import cn.com.torrovo.util.widget.NoDataScrollView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.json.JSONObject

class AnalysesFragment : BaseFragment<AnalysesBinding>() {

    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and any sibling
     * using that scope.
     */
    private val viewModel: AnalysesViewModel by viewModels({ requireParentFragment() })
    private val headerBinding: AnalysesHeaderBinding by lazy { AnalysesHeaderBinding.inflate(layoutInflater) }
    private val listAdapter: ItemClickAdapter by lazy { createListAdapter() }

    /**
     * Fields other than mkt_id, mkt_rank and target_url are sent empty; mkt_rank is 1-based, so
     * position 0 is sent as 1.
     */
    private fun trackBannerClick(mktId: String, mktPos: Int, targetUrl: String) {

        val properties = JSONObject()
        properties.put("belong_tab_name","")
        properties.put("module_id","")
        properties.put("module_name","")
        properties.put("module_rank","")
        properties.put("mkt_id",mktId)
        properties.put("mkt_name","")
        properties.put("mkt_rank",mktPos + 1)
        properties.put("target_url",targetUrl)
        EventTracker.track("App_DiscoverPage_Click", properties)

    }

    /**
     * Appends h5/feature/nativeTitle/analysis/ and the id to the global H5 base, so the base must
     * end with a slash; the same URL is tracked.
     */
    private fun openAnalysis(selectData: NewsLetterObjData?, position: Int) {

        val globalH5Url = AppUrlConfig.getCurrentGlobalH5Url()
        val urlNewsletter: String? = selectData?.id
        val tempUrl = "${globalH5Url}h5/feature/nativeTitle/analysis/${urlNewsletter.ifNull()}"
        NewHtmlActivity.openActivity(requireContext(), tempUrl)

        trackBannerClick(selectData?.id.ifNull(), position, tempUrl)

    }

    /**
     * Runs on first access to listAdapter and calls requireContext(), so that access needs an
     * attached fragment; it also inflates the header.
     */
    private fun createListAdapter(): ItemClickAdapter {
        return ItemClickAdapter().apply {
            // 添加轮播图头部布局
            addHeaderView(headerBinding.root)
            // 设置自定义空布局
            val noDataScrollView = NoDataScrollView(requireContext())
            noDataScrollView.hintMessage = getString(R.string.no_records_found)
            setEmptyView(noDataScrollView)
        }
    }

    private fun bindBanner(dataList: List<NewsLetterObjData>?) {
        // Null or empty data hides carousel and indicator. Otherwise dots show only for more than
        // one image: 3 items give 3 dots, 1 item none. Product and intro start from item 0; the
        // date is set only in onPageSelected.
        if (dataList.isNullOrEmpty()) {
            // 无数据时隐藏轮播图
            headerBinding.banner.visibility = View.GONE
            headerBinding.indicator.visibility = View.GONE
        } else {
            // 有数据时显示轮播图
            headerBinding.indicator.visibility = if (dataList.size > 1) View.VISIBLE else View.GONE
            headerBinding.indicator.initIndicatorCount(dataList.size)
            headerBinding.tvProduct.text = viewModel.bannerLiveData.value?.getOrNull(0)?.product.ifNull()
            headerBinding.tvContent.text = viewModel.bannerLiveData.value?.getOrNull(0)?.intro.ifNull()
            headerBinding.banner.visibility = View.VISIBLE
            headerBinding.banner.setDatas(dataList.map { it.img.ifNull() }).start()
        }
    }


    override fun observeData() {
        super.observeData()
        // 轮播图数据观察
        viewModel.bannerLiveData.observe(this) { dataList ->
            bindBanner(dataList)
        }

        viewModel.uiListLiveData.observeUiList(viewLifecycleOwner, listAdapter, binding.listLayout.refreshLayout) {
            binding.loadingLayout.hideLoading()
        }
    }

    /**
     * Banner clicks index the current bannerLiveData list; an out-of-range position gives null,
     * and openAnalysis still runs with it.
     */
    override fun bindListeners() {
        super.bindListeners()

        binding.listLayout.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.refresh()
        }

        binding.listLayout.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel.loadMore()
        }

        // 轮播图点击事件
        headerBinding.banner.setOnBannerListener { data, position ->
            openAnalysis(viewModel.bannerLiveData.value?.getOrNull(position), position)
        }

        // 监听轮播图页面变化
        headerBinding.banner.addOnPageChangeListener(object : OnBannerPageChangeListener() {

            // Texts change only when an item exists at this position, but the indicator moves for
            // every page.
            override fun onPageSelected(position: Int) {
                viewModel.bannerLiveData.value?.let {
                    if (it.isNotEmpty()) {
                        val newsLetterBean = it.getOrNull(position)
                        newsLetterBean?.let { nb ->
                            headerBinding.tvDate.text = nb.date + " " + nb.time
                            headerBinding.tvProduct.text = nb.product ?: ""
                            headerBinding.tvContent.text = nb.intro ?: ""
                        }
                    }
                }
                headerBinding.indicator.changeIndicator(position)

            }
        })

        // List clicks reuse trackBannerClick with the list position, then log a signals event;
        // title A and date B give ns+A+B, and a null field prints as null.
        listAdapter.setNoRepeatItemClickListener { adapter, view, position ->

            val selectData = listAdapter.data.getOrNull(position)
            openAnalysis(selectData, position)

            val properties = Bundle()
            properties.putString("categroy_title", "ns+${selectData?.title}+${selectData?.date}")
            Analytics.logEvent("signals", properties)

        }
    }

    /**
     * Loading stays until the list observer's callback hides it; the adapter starts empty and is
     * filled by setDatas in bindBanner.
     */
    override fun setupBanner() {
        binding.loadingLayout.showLoading()

        headerBinding.banner.apply {
            setAdapter(
                object : BannerImageAdapter<String>(emptyList()) {
                    override fun onBindView(
                        holder: BannerImageHolder?,
                        data: String?,
                        position: Int,
                        size: Int
                    ) {
                        //图片加载自己实现
                        val options = ImageRequestOptions()
                            .placeholder(R.drawable.shape_placeholder)
                            .error(R.drawable.shape_placeholder)
                        ImageLoader2.loadImage(
                            requireContext(),
                            data,
                            holder?.imageView, options
                        )
                    }
                }
            ).setScrollTime(1000).addBannerLifecycleObserver(this@AnalysesFragment)
        }

        // First access to listAdapter, creating it with header and empty view; rows get a 0.5dp
        // themed divider.
        binding.listLayout.recyclerView.adapter = listAdapter
        binding.listLayout.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                DimenUtil.dp2px(0.5), dividerColor = ThemeColorUtil.getAttrColor(
                    requireContext(),
                    R.attr.color_c1f1e1e1e_c1fffffff
                ), divideType = 1
            )
        )
    }
}
