/*
 * Shows the current account's orders from the server, computes each order's profit from shared
 * product data, and lets the user open a chart or close an order. Each load writes into one list
 * that the adapter also holds, then notifies the adapter. Successful closes remove the order
 * locally and post an event on the bus. Event-bus messages either reload the list or clear it.
 * Registration is held on two event buses: one only while the fragment is visible, the other from
 * initParam until onDestroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.torrovo.R
import cn.com.valbenia.common.base.BaseBean
import cn.com.torrovo.data.trade.FreeOrdersBean
import cn.com.torrovo.trade.activity.KLineActivity
import cn.com.torrovo.util.widget.dialog.CenterActionWithIconDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FreeOrdersFragment : BaseFragment(), Refreshable, EventListener {
    /**
     * The adapter is built on this same list, so every clear, add or remove here must be followed
     * by an adapter notify call to keep rows in step.
     */
    val orders = ArrayList<FreeOrdersBean.Obj>()
    private var adapter: FreeOrdersAdapter? = null
    /**
     * Runs only after a successful load started with runCloseCallback set, which only onRefresh
     * does.
     */
    var closeCallback: (() -> Unit)? = null
    val binding by lazy { FragmentBinding.inflate(layoutInflater) }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            // Unregistering first means repeated visible callbacks never leave the fragment
            // registered twice.
            EventBusHelper.instance.unregister(this@FreeOrdersFragment)
            EventBusHelper.instance.register(this@FreeOrdersFragment)
        } else {
            EventBusHelper.instance.unregister(this@FreeOrdersFragment)
        }
    }

    override fun onRefresh() {
        loadOrders(true)
    }

    /**
     * Both the success and error paths call hideLoading, so a preceding showLoading is always
     * balanced.
     */
    fun loadOrders(runCloseCallback: Boolean) {
        val params = HashMap<String, Any>()
        params["login"] = UserSession.getLogin()
        params["serverID"] = UserSession.getServerId()

        RequestHelper.subscribe(
            ApiService2.getInstance().stockListDetail(params),
            object : ResponseCallback<FreeOrdersBean>() {
                override fun onError(dismissible: Dismissible) {
                    getDisposables().add(dismissible)
                }

                override fun onSuccess(bean: FreeOrdersBean?) {
                    load(bean)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                }

                fun load(bean: FreeOrdersBean?) {
                    hideLoading()
                    // A null bean also fails this check, so the toast shows and the current list
                    // stays unchanged.
                    if ("V00000" != bean?.resultCode) {
                        ToastUtil.showToast(bean?.msgInfo)
                        return
                    }
                    orders.clear()
                    // A null data or obj gives an empty list rather than keeping old rows.
                    orders.addAll(bean?.data?.obj ?: arrayListOf())
                    adapter?.notifyDataSetChanged()
                    updateProfits()
                    if (runCloseCallback) closeCallback?.invoke()
                }
            }
        )
    }

    fun updateProfits() {
        // With no orders it returns before notifyData, so nothing is redrawn.
        if (orders.size <= 0) return
        for (p in orders) {
            // Orders whose symbol matches no shared product keep their previous profit value.
            val product = ShareDataManager.getProducts().find { (it.symbol == p.symbol) }
            if (product != null) {
                p.profit = ShareDataManager.calculateProfit(product, "0", NumberUtil.ifNull(p.volume), "0").toDouble()
            }
        }
        // Only profits changed, so rows get payload notifications instead of a full data-set
        // change.
        notifyData(false)
    }

    override fun loadData() {
        super.loadData()
        showLoading()
        loadOrders(false)
    }

    override fun bindListeners() {
        super.bindListeners()
        adapter?.setOnItemClickListener(object : OrderListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val bundle = Bundle()
                // getOrNull turns a stale position into a null symbol instead of an exception.
                bundle.putString("param_product_name", NumberUtil.ifNull(orders.getOrNull(position)?.symbol))
                openActivity(KLineActivity::class.java, bundle)
            }

            override fun onCloseClick(position: Int) {
                closeOrder(position)
            }
        })
    }

    override fun initParam() {
        super.initParam()
        EventBusManager.getInstance().register(this@FreeOrdersFragment)
    }

    override fun initView() {
        super.initView()
        // The hint is set only when the empty-view stub is actually inflated.
        binding.emptyStub.setOnInflateListener { _, inflated ->
            BindingUtil2.bind(inflated).layoutNoData.setHintMessage(getString(R.string.no_positions))
        }
        adapter = FreeOrdersAdapter(requireContext(), orders)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmptyView(binding.emptyStub)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this@FreeOrdersFragment)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msgTag: String) {
        // These tags trigger a silent reload: no loading indicator and no close callback.
        if ("data_request_order" == msgTag || "change_of_order_free" == msgTag || "change_of_pending_order" == msgTag) {
            loadOrders(false)
        }
        // On account switch or logout the rows are dropped locally without a request.
        if ("switch_account" == msgTag || "after_logout_reset" == msgTag) {
            orders.clear()
            adapter?.notifyDataSetChanged()
        }
    }

    private fun notifyData(state: Boolean) {
        if (state) {
            adapter?.notifyDataSetChanged()
        } else {
            for (i in orders.indices) {
                // With three orders this sends three notifyItemChanged calls, for rows 0, 1 and 2,
                // each carrying the same payload.
                adapter?.notifyItemChanged(i, "vau_payload")
            }
        }
    }

    /**
     * 一键平仓
     */
    private fun closeOrder(closeStockPosition: Int) {
        // A position that no longer maps to an order is ignored and no close request is sent.
        val closePosition = orders.getOrNull(closeStockPosition) ?: return
        showLoading()
        // A missing order id is sent as "-1", and the same value is used to remove rows after
        // success.
        val order = closePosition.order ?: "-1"
        val params = HashMap<String, Any>()
        params["login"] = UserSession.getLogin()
        params["serverID"] = UserSession.getServerId()
        params["token"] = UserSession.getToken()
        params["order"] = order
        // The close request sends the order's name, not its symbol, as the symbol parameter.
        params["symbol"] = closePosition.name ?: "-1"
        RequestHelper.subscribe(ApiService2.getInstance().closeStock(params), object : ResponseCallback<BaseBean>() {
            override fun onError(dismissible: Dismissible) {
                getDisposables().add(dismissible)
            }

            override fun onSuccess(bean: BaseBean?) {
                hideLoading()
                if ("V00000" != bean?.resultCode) {
                    ToastUtil.showToast(bean?.msgInfo ?: "")
                    return
                }
                // Every row with this order id is removed locally, with no reload from the server.
                orders.removeAll { it.order == order }
                adapter?.notifyDataSetChanged()
                DialogHelper.showLottieDialog(
                    CenterActionWithIconDialog.Builder(requireActivity())
                        .setTitle(getString(R.string.close_confirmed)),
                    cn.com.torrovo.R.raw.lottie_dialog_ok
                )
                    .setCancelable(true)
                    .setConfirmText(getString(R.string.ok))
                    .build()
                    .show()
                //刷新持仓
                EventBusManager.getInstance().post("change_of_open_order")
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                hideLoading()
            }
        })
    }

    companion object
}
