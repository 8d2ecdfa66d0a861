/*
 * Shows one tab of a user's coupon list, whose tab value comes from the fragment arguments and is
 * passed to CouponViewModel. Button taps, long presses and the account-type success event from the
 * activity-scoped CouponManagerViewModel all lead to onCouponAction and openCouponPage. These pick
 * a dialog or screen from the coupon's status and type and from the account's applyTpe and status.
 * The list loads in lazyLoad and reloads after exchange, resume-refresh and activation-result
 * events, and when the activation result dialog's button is pressed.
 */
package cn.com.torrovo.page.coupon

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.com.torrovo.R
import cn.com.torrovo.common.base.DataEvent
import cn.com.torrovo.common.mvvm.base.BaseMvvmFragment
import cn.com.torrovo.common.mvvm.network.ApiResponse
import cn.com.valbenia.page.user.accountManager.bean.MT4AccountTypeObj
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.torrovo.page.coupon.couponUse.CouponDetailActivity
import cn.com.torrovo.page.html.NewHtmlActivity
import cn.com.valbenia.page.coupon.couponUse.LossOrderActivity
import cn.com.torrovo.util.widget.NoDataView
import cn.com.torrovo.util.widget.dialog.CenterActionDialog
import kotlinx.coroutines.launch
import unnamed.AppUrls
import unnamed.CouponAdapter
import unnamed.DensityUtils
import unnamed.EventBusHelper
import unnamed.FragmentCouponBinding
import unnamed.PushRouter
import unnamed.SpaceItemDecoration
import unnamed.ToastUtils
import unnamed.bind
import unnamed.collectFlow
import unnamed.onItemChildClick
import unnamed.onItemChildLongClick

class CouponFragment : BaseMvvmFragment<FragmentCouponBinding, CouponViewModel>() {

    /**
     * The owner, extras and factory all come from the activity, so every CouponFragment in that
     * activity shares one CouponManagerViewModel, its accountTypeObj and its eventFlow.
     */
    private val couponManagerViewModel by viewModels<CouponManagerViewModel>(ownerProducer = {
        requireActivity()
    }, extrasProducer = {
        requireActivity().defaultViewModelCreationExtras
    }, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })

    private val type by lazy {
        // Falls back to 0 when there are no arguments; 0 is also the only tab where a long press
        // does anything.
        arguments?.getInt("type") ?: 0
    }

    private val adapter by lazy {
        CouponAdapter(type).apply {
            emptyView = NoDataView(requireContext()).apply {
                setHintMessage(getString(R.string.no_coupon))
            }
            // setHasStableIds must be called before the adapter is attached, which holds because
            // the lazy adapter is built by the assignment in initView.
            setHasStableIds(true)
            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter
            // has items.
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    private val itemDecoration by lazy {
        SpaceItemDecoration(
            DensityUtils.dpToPx(12),
            DensityUtils.dpToPx(20),
            top = DensityUtils.dpToPx(12)
        )
    }

    companion object {
        fun newInstance(
            type: Int
        ) = CouponFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Gives the view model the tab value, the only place in this class where it is passed on.
        viewModel.type = type
    }

    override fun initView() {
        binding.refreshLayout.apply {
            // The pull gesture is turned off, yet an onRefresh handler is still set to reload the
            // list.
            enableRefresh(false)
            onRefresh { viewModel.getCouponList() }
        }

        binding.recyclerView.apply {
            addItemDecoration(itemDecoration)
            adapter = this@CouponFragment.adapter
        }

        adapter.onItemChildClick { _, view, position ->
            if (view.id == R.id.tvButton) {
                // getOrNull returns from the lambda instead of throwing when the position is
                // outside the current data; true marks this as a button tap, the only way the
                // release dialog can open.
                onCouponAction(adapter.data.getOrNull(position) ?: return@onItemChildClick, true)
            } else if (view.id == R.id.tvDetails) {
                NewHtmlActivity.open(
                    requireContext(),
                    adapter.data.getOrNull(position)?.infoUrl.orEmpty(),
                    getString(R.string.deposit_coupon)
                )

                viewModel.sensorsButtonTrack("Terms&Conditions")
            }
        }

        adapter.onItemChildLongClick { _, _, position ->
            if (type != 0) return@onItemChildLongClick

            onCouponAction(adapter.data.getOrNull(position) ?: return@onItemChildLongClick, false)
        }
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.uiListLiveData.bind(viewLifecycleOwner, adapter, binding.refreshLayout) {
            // Runs each time the bound list is delivered: it clears the first flag and reports
            // whether the list has items.
            viewModel.first = false

            viewModel.sensorsTrack(adapter.data.isNotEmpty())
        }

        // Bound to the view's lifecycle rather than the fragment's, so collection lasts until the
        // view is destroyed and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            couponManagerViewModel.eventFlow.collectFlow {
                if (it !is DataEvent) return@collectFlow
                when (it.tag) {
                    "EVENT_GET_ACCOUNTTYPEDATA_SUCCESS" -> {
                        // The event's data is the coupon that onCouponAction handed to
                        // queryStAccountType; if either the account object or a
                        // DepositCouponDetail is missing, the event is ignored.
                        val stAccountBean = couponManagerViewModel.accountTypeObj ?: return@collectFlow
                        val currentCoupon = it.data as? DepositCouponDetail ?: return@collectFlow
                        openCouponPage(currentCoupon, stAccountBean)
                    }

                    "EVENT_USERCOUPON_EXCHANGE_SUCCESS",
                        "EVENT_RESUME_REFRESH" -> {
                        viewModel.getCouponList()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collectFlow {
                if (it !is DataEvent) return@collectFlow

                when (it.tag) {
                    "EVENT_COUPON_ACTIVATE" -> {
                        if (it.data !is Pair<*, *>)
                            return@collectFlow

                        // Only the outer Pair type is checked; the element types are an unchecked
                        // cast, so other contents would fail when used in showActivateResult.
                        val (couponType, data) = it.data as Pair<String?, ApiResponse<*>>
                        showActivateResult(couponType, data)
                    }
                }
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // The first load happens here rather than in initView, so a tab fetches its list only when
        // lazyLoad runs.
        viewModel.getCouponList()
    }

    override fun onResume() {
        super.onResume()

        // Reported on every resume, using whatever data the adapter holds at that moment.
        viewModel.sensorsTrack(adapter.data.isNotEmpty())
    }

    private fun showActivateResult(couponType: String?, data: ApiResponse<*>) {
        // On success the title becomes the success text, a newline and the coupon's name, with the
        // button reading Close; for example type "12" gives the profit booster title and
        // explanation. An unknown type leaves the title ending in a newline with an empty
        // explanation.
        var message = getString(R.string.activation_successful) + "\n"
        var buttonText = getString(R.string.confirm)
        val explanation = when (data.isSuccess) {
            true -> {
                buttonText = getString(R.string.close)

                when (couponType) {
                    "9" -> {
                        message += getString(R.string.loss_protection)
                        getString(R.string.coupon_success_msg_loss_protection)
                    }
                    "12" -> {
                        message += getString(R.string.profit_booster)
                        getString(R.string.coupon_success_msg_profit_booster)
                    }
                    "11" -> {
                        message += getString(R.string.commission_fee)
                        getString(R.string.coupon_success_msg_commission_fee)
                    }
                    else -> ""
                }
            }
            else -> {
                // Failure replaces the whole title and uses the server message as the explanation,
                // keeping the Confirm button.
                message = getString(R.string.activation_failed)
                data.message()
            }
        }

        CenterActionDialog.Builder(requireActivity())
            .setTitle(message)
            .setMessage(explanation)
            .setCancelable(true)
            .setButtonText(buttonText)
            .setButtonClick {
                // Whatever the result, pressing the button reloads the list so the coupon's new
                // state is shown.
                viewModel.getCouponList()
            }
            .build()
            .show()
    }

    private fun showReleaseDialog(currentCoupon: DepositCouponDetail) {
        CenterActionDialog.Builder(requireActivity())
            .setMessage(getString(R.string.is_the_release_after_the_deposit_order))
            .setConfirmClick {
                // Only the confirm button triggers the release; dismissing the dialog leaves the
                // coupon unchanged.
                viewModel.usercouponReleaseCoupon(currentCoupon)
            }
            .build()
            .show()
    }

    private fun showCouponDetail(currentCoupon: DepositCouponDetail?, bundle: Bundle) {
        // Types "1", "6" and "10" go to the deposit web page, "5" to LossOrderActivity with
        // request code 5, and "9", "11" and "12" to an activation confirm dialog; any other type
        // or a null coupon opens CouponDetailActivity.
        if (currentCoupon?.couponType == "1" || currentCoupon?.couponType == "6" || currentCoupon?.couponType == "10") {
            NewHtmlActivity.open(context, AppUrls.depositUrl())
        } else if (currentCoupon?.couponType == "5") {
            startActivityForResult(
                Intent(context, LossOrderActivity::class.java)
                    .putExtras(bundle),
                5
            )
        } else if (
            currentCoupon?.couponType == "9"
            || currentCoupon?.couponType == "11"
            || currentCoupon?.couponType == "12"
        ) {
            val title: String
            val message: String
            when (currentCoupon?.couponType) {
                "9" -> {
                    title = getString(R.string.loss_protection)
                    message = getString(R.string.coupon_msg_loss_protection)
                }
                "11" -> {
                    title = getString(R.string.commission_fee)
                    message = getString(R.string.coupon_msg_commission_fee)
                }
                "12" -> {
                    title = getString(R.string.profit_booster)
                    message = getString(R.string.coupon_msg_profit_booster)
                }
                else -> {
                    title = ""
                    message = ""
                }
            }

            CenterActionDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.confirm))
                .setConfirmClick {
                    viewModel.usercouponActivateCoupon(currentCoupon)
                }
                .build()
                .show()
        } else {
            startPage(CouponDetailActivity::class.java, bundle)
        }
    }

    private fun showOpenAccountDialog(stAccountBean: MT4AccountTypeObj) {
        CenterActionDialog.Builder(requireActivity())
            .setMessage(getString(R.string.your_coupons_will_opened))
            .setCancelable(true)
            .setButtonText(getString(R.string.open_live_account))
            .setButtonClick {
                if (stAccountBean.applyTpe == 0) { //开户记录处于申请中，无法开户
                    ToastUtils.show(getString(R.string.your_account_application_processed))
                } else {
                    PushRouter.openAccount(requireContext(), stAccountBean)
                }
            }
            .build()
            .show()
    }

    private fun openCouponPage(currentCoupon: DepositCouponDetail?, stAccountBean: MT4AccountTypeObj) {
        val bundle = Bundle().apply {
            // The same bundle goes to LossOrderActivity or CouponDetailActivity, so both receive
            // the coupon under the key currentCoupon.
            putSerializable("currentCoupon", currentCoupon)
        }

        // applyTpe 2, 8 and 9 show the coupon, 1 and 3 ask to open an account, and 6 posts a
        // logout event and closes the activity. Any other value falls back to status: 5 shows the
        // coupon unless its type is "5". For example, applyTpe 4, status 5 and coupon type "5"
        // gives the open-account dialog.
        when (stAccountBean.applyTpe) {
            2 -> {
                showCouponDetail(currentCoupon, bundle)
            }
            1,
            3 -> {
                showOpenAccountDialog(stAccountBean)
            }
            6 -> {
                EventBusHelper.getInstance().post("logout_account")
                requireActivity().finish()
            }
            8,
            9 -> {
                showCouponDetail(currentCoupon, bundle)
            }
            else -> when (stAccountBean.status) {
                5 -> {
                    if ("5" != currentCoupon?.couponType) {
                        showCouponDetail(currentCoupon, bundle)
                    } else {
                        showOpenAccountDialog(stAccountBean)
                    }
                }
                else -> {
                    showOpenAccountDialog(stAccountBean)
                }
            }
        }
    }

    private fun onCouponAction(
        currentCoupon: DepositCouponDetail,
        isClickButton: Boolean = false,
    ) {
        // 只有点击按钮才弹出释放确认框，点击券本身不处理
        if ("2" == currentCoupon.userCouponStatus && (currentCoupon.couponType == "1" || currentCoupon.couponType == "6" || currentCoupon.couponType == "10")) {
            if (isClickButton) {
                showReleaseDialog(currentCoupon)
                viewModel.sensorsButtonTrack("Release")
            }
            return
        }

        // Status "4" coupons take no action from either a tap or a long press.
        if ("4" == currentCoupon.userCouponStatus) {
            return
        }

        // Only null or exactly 0.0 lets the action continue; any other value, negative included,
        // stops it silently.
        if (currentCoupon.requiredLots != null && currentCoupon.requiredLots != 0.0) {
            return
        }

        // Status "0" only shows a hint toast and never queries the account.
        if ("0" == currentCoupon.userCouponStatus) {
            ToastUtils.show(getString(R.string.the_voucher_can_find_tcs))
            return
        }

        if (couponManagerViewModel.accountTypeObj == null) {
            // With no account object yet, the coupon travels with the query, and the
            // EVENT_GET_ACCOUNTTYPEDATA_SUCCESS collector continues with openCouponPage once
            // accountTypeObj is set.
            couponManagerViewModel.queryStAccountType(
                currentCoupon,
                true,
                true
            )
        } else {
            // Read again with ?: return because the shared property cannot be smart-cast after the
            // null check.
            val stAccountBean = couponManagerViewModel.accountTypeObj ?: return
            openCouponPage(currentCoupon, stAccountBean)

            // "Use" is tracked only on this path, not when the page opens later from the query's
            // success event.
            viewModel.sensorsButtonTrack("Use")
        }
    }
}
