/*
 * Shows the user's coupons in a list and sends a tapped coupon to the deposit, loss-order or
 * coupon-use screens, depending on page type, account checks and coupon fields. newInstance packs
 * six values into the argument bundle. onCreate copies them onto the presenter before calling
 * initCouponInfo. Each time the fragment becomes visible, freshList asks the presenter for the
 * list, and showCouponList redraws from the presenter's dataList, which the adapter was built
 * with. A select tap passes the position to queryMT4AccountType, while onSelectCoupon, a contract
 * callback, decides where to go and can show one of two bottom dialogs that lead to account
 * management.
 */
package cn.com.valbenia.page.coupon.couponList

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.fragment.BaseFrameFragment
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.DateUtils
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.MyRecyclerView
import cn.com.valbenia.common.view.dialog.ErrorDialog
import cn.com.valbenia.page.coupon.couponUse.CouponUseActivity
import cn.com.valbenia.page.coupon.couponUse.LossOrderActivity
import cn.com.valbenia.page.deposit.CouponListModel
import cn.com.valbenia.page.deposit.DepositActivity
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity

import com.blankj.utilcode.util.LogUtils

import kotlin.jvm.JvmStatic

/**
 * These bundle keys are shared by newInstance and onCreate, so renaming one side only would leave
 * the presenter's strings null and its ints 0.
 */
const val ARG_SELECT_COUPON_ID = "selectCouponId"
const val ARG_MT4_ACCOUNT_ID = "mt4AccountId"
const val ARG_CURRENCY = "currency"
const val ARG_PAY_TYPE = "payType"
const val ARG_IS_FROM = "isFrom"
const val ARG_PAGE_TYPE = "pageType"

/**
 * 优惠券
 */
class CouponFragment : BaseFrameFragment<CouponListPresenter, CouponListModel>(), CouponListContract.View {

    /**
     * Created in initView and null before that, which is why showCouponList uses a safe call on
     * it.
     */
    var mAdapter: CouponManagerAdapter ?= null

    companion object {
        /**
         * JvmStatic lets Java callers write CouponFragment.newInstance(...) without the Companion
         * qualifier.
         */
        @JvmStatic
        fun newInstance(selectCouponId: String, mt4AccountId: String, currency: String, payType: String,
                        isFrom: Int,pageType: Int) =
            CouponFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SELECT_COUPON_ID, selectCouponId)
                    putString(ARG_MT4_ACCOUNT_ID, mt4AccountId)
                    putString(ARG_CURRENCY, currency)
                    putString(ARG_PAY_TYPE, payType)
                    putInt(ARG_IS_FROM, isFrom)
                    putInt(ARG_PAGE_TYPE, pageType)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments nothing is copied and initCouponInfo is not called, so the presenter
        // keeps its default values.
        arguments?.let {
            mPresenter.selectCouponId = it.getString(ARG_SELECT_COUPON_ID)
            mPresenter.mt4AccountId = it.getString(ARG_MT4_ACCOUNT_ID)
            mPresenter.currency = it.getString(ARG_CURRENCY)
            mPresenter.payType = it.getString(ARG_PAY_TYPE)
            mPresenter.isFrom = it.getInt(ARG_IS_FROM)
            mPresenter.pageType = it.getInt(ARG_PAGE_TYPE)

            // Called only after all six fields are assigned, so any use of them inside sees the
            // values that were passed in.
            mPresenter.initCouponInfo()
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        super.initView()

        // The shared empty-state layout is cut down to a text message by hiding its refresh link
        // and image.
        requireView().findViewById<TextView>(R.id.tvNoData).text = getString(R.string.nothing_here_yet)
        requireView().findViewById<TextView>(R.id.tvRefresh).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivNoData).visibility = View.GONE

        requireView().findViewById<MyRecyclerView>(R.id.rcyCouponManager).layoutManager = LinearLayoutManager(
            ac, LinearLayoutManager.VERTICAL, false)

        // The adapter gets pageType and the presenter's dataList when it is built, so pageType
        // must already be set by onCreate.
        mAdapter = CouponManagerAdapter(ac,mPresenter.pageType,mPresenter.dataList,object :
            CouponManagerAdapter.OnItemOperateListener{
            override fun onSelect(position: Int) {
                // Selecting does not navigate here; the position goes to the presenter first.
                mPresenter.queryMT4AccountType(position)
            }

            // Opens the coupon's infoUrl in HtmlActivity with the passed type as the page title;
            // tradeType is always 3.
            override fun onDetail(position: Int, type: String) {
                val bundle = Bundle()
                bundle.putInt("tradeType",3)
                bundle.putString("title",type)
                bundle.putString("url",mPresenter.dataList[position].infoUrl)
                startActivity(
                    Intent(ac, HtmlActivity::class.java).putExtras(bundle)
                )
            }
        })
        requireView().findViewById<MyRecyclerView>(R.id.rcyCouponManager).adapter = mAdapter

        requireView().findViewById<MyRecyclerView>(R.id.rcyCouponManager).setEmptyView(
            requireView().findViewById<LinearLayout>(R.id.llNoData)
        )
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)

        // Reloads each time the base class reports the fragment as visible; becoming hidden does
        // nothing.
        if (isVisibleToUser){
            freshList()
        }
    }

    override fun freshList() {
        // Skips the request while the fragment is detached, since the later view and resource
        // access needs a host.
        if (!isAdded) return

        // For example, pageType 3 requests with queryType "1", while pageType 1 or any other value
        // sends an empty string.
        if (mPresenter.pageType==3){
            mPresenter.getCouponList("1")
        }else{
            mPresenter.getCouponList("")
        }
    }

    override fun showCouponList() {
        // With at least one coupon a "that's all" footer is added under the list; an empty list
        // clears the footer so it does not sit under the empty state.
        if (mPresenter.dataList.size > 0) {
            //有数据 RecyclerView设置FooterView
            val mView = View.inflate(activity, R.layout.footer_recycler_thats_all, null)
            requireView().findViewById<MyRecyclerView>(R.id.rcyCouponManager).addFooterView(mView)
        } else {
            requireView().findViewById<MyRecyclerView>(R.id.rcyCouponManager).clearFooterView()
        }

        // Safe call because showCouponList can run before initView has created the adapter.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * pageType 1 follows the deposit path and any other value the coupon-use path. For example, in
     * the deposit path with isStLogin false, a realAccount of 3 shows CouponCommonDialog when
     * isOpenRealAccount is "1" and an ErrorDialog otherwise, while a realAccount of 2 goes on to
     * the status and mt4State checks.
     */
    override fun onSelectCoupon(position: Int) {
        val couponBean = mPresenter.dataList[position]

        // Both flags are read from DbManager's userInfo at the moment of the tap.
        val isStLogin = DbManager.getInstance().userInfo.isStLogin
        val mt4State = DbManager.getInstance().userInfo.mt4State

        val bundle = Bundle()
        // The whole coupon is passed as a Serializable under "currentCoupon" for the result data,
        // DepositActivity or CouponUseActivity.
        bundle.putSerializable("currentCoupon", couponBean)

        if (mPresenter.pageType==1){
            // When isStLogin is true, all coupon checks are skipped and DepositActivity opens
            // without the coupon bundle.
            if (isStLogin) {
                openActivity(DepositActivity::class.java)
            }else{
                // A value of -1 sends the position back to queryMT4AccountType and returns without
                // navigating.
                if (mPresenter.realAccount == -1) {
                    mPresenter.queryMT4AccountType(position)
                    return
                }

                // In this path only a realAccount of 2, 4 or 5 gets past this gate; any other
                // value shows a dialog and returns.
                if (mPresenter.realAccount != 2 && mPresenter.realAccount != 4 && mPresenter.realAccount != 5){
                    // An isOpenRealAccount of "1" offers the account switch; any other value, null
                    // included, shows the error dialog instead.
                    if (DbManager.getInstance().userInfo.isOpenRealAccount == "1"){

                        CouponCommonDialog(ac,object : CouponCommonDialog.OnListener{
                            override fun onToLiveAccount() {
                                val bundle = Bundle()
                                bundle.putInt("is_from",2)
                                openActivity(AccountManagerActivity::class.java, bundle)
                            }
                        }).show()
                        return
                    }else{
                        // A single-button dialog whose button listener does nothing itself.
                        ErrorDialog(ac).setTitle(resources.getString(R.string.something_went_wrong)).singleButton(true)
                            .setMsg("${getString(R.string.your_coupons_will_opened)}").setButtonListener {  }.show()
                        return
                    }
                }

                // A userCouponStatus of "0" blocks use with a toast; any other value, including
                // null, goes on.
                if (couponBean.userCouponStatus == "0") {
                    ToastUtils.showToast(getString(R.string.this_service_is_unavailable))
                }else {
                    // Only an mt4State of "2" continues to the deposit; every other state gets the
                    // switch-account dialog.
                    if (mt4State == "2") {
                        // When isFrom is 1, the coupon goes back to the calling activity with
                        // result code 1 and that activity finishes, instead of a new
                        // DepositActivity opening.
                        if (mPresenter.isFrom == 1) {
                            // The coupon is added to the host activity's own intent, which is then
                            // handed back as the result data.
                            ac.setResult(1, ac.intent.putExtras(bundle))
                            ac.finish()
                        } else {
                            openActivity(DepositActivity::class.java, bundle)
                        }
                    } else {
                        CouponCommonDialog(ac,object : CouponCommonDialog.OnListener{
                            override fun onToLiveAccount() {
                                val bundle = Bundle()
                                bundle.putInt("is_from",2)
                                openActivity(AccountManagerActivity::class.java, bundle)
                            }
                        }).show()
                    }
                }
            }
        }else{
            LogUtils.w(couponBean)

            // This check comes first, so an unusable coupon shows the toast even when couponType
            // is "5".
            if (couponBean.userCouponStatus == "0") {
                ToastUtils.showToast(getString(R.string.the_voucher_can_be_tcs))
            }else if (couponBean.couponType == "5"){
                if (mPresenter.realAccount == -1) {
                    mPresenter.queryMT4AccountType(position)
                    return
                }

                // This gate also accepts 8 and 9, unlike the deposit path, which allows only 2, 4
                // and 5.
                if (mPresenter.realAccount != 2 && mPresenter.realAccount != 4
                    && mPresenter.realAccount != 5 && mPresenter.realAccount != 8
                    && mPresenter.realAccount != 9){
                    if (DbManager.getInstance().userInfo.isOpenRealAccount == "1"){

                        CouponLossOrderDialog(ac,object : CouponLossOrderDialog.OnListener{
                            override fun onToLiveAccount() {
                                val bundle = Bundle()
                                bundle.putInt("is_from",2)
                                openActivity(AccountManagerActivity::class.java, bundle)
                            }
                        }).show()
                        return
                    }else{
                        ErrorDialog(ac).setTitle(resources.getString(R.string.something_went_wrong)).singleButton(true)
                            .setMsg("${getString(R.string.your_coupons_will_opened)}").setButtonListener {

                            }.show()
                        return
                    }
                }

                // Here an mt4State of "5" is accepted as well as "2".
                if (mt4State == "2" || mt4State == "5") {

                    val bundle1 = Bundle()
                    // The IDs are concatenated onto an empty string, so a null couponId becomes
                    // the text "null" rather than a missing extra.
                    bundle1.putString("couponId",""+couponBean.couponId)
                    bundle1.putString("userCouponId",""+couponBean.userCouponId)
                    // The start, end and receive date strings are converted to timestamps with
                    // DateUtils.getDateToStamp before they are passed on.
                    bundle1.putLong("stime_stamp",DateUtils.getDateToStamp(couponBean.stime))
                    bundle1.putLong("etime_stamp",DateUtils.getDateToStamp(couponBean.etime))
                    bundle1.putLong("receiveTime",DateUtils.getDateToStamp(couponBean.receiveTime))
                    openActivity(LossOrderActivity::class.java,bundle1)

                } else {
                    CouponLossOrderDialog(ac,object : CouponLossOrderDialog.OnListener{
                        override fun onToLiveAccount() {
                            val bundle = Bundle()
                            bundle.putInt("is_from",2)
                            openActivity(AccountManagerActivity::class.java, bundle)
                        }
                    }).show()
                }
            } else{
                //打开使用页面
                startActivityForResult(
                    Intent(context, CouponUseActivity::class.java).putExtras(bundle),
                    2);
            }
        }
    }

    /**
     * A bottom dialog asking the user to switch account. Confirm calls the listener and then
     * dismisses, while cancel, back or an outside tap only dismisses.
     */
    class CouponCommonDialog(
        val mContext: Context,
        val listener: OnListener
    ): Dialog(mContext, R.style.commonDialog) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_common_coupon)
            initView()
            initListener()
        }

        private fun initView() {
            // Makes the dialog full width and content height, anchored to the bottom of the
            // screen.
            val params = window!!.attributes //获取对话框当前的参数值
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window!!.attributes = params //设置生效
            setCanceledOnTouchOutside(true)
            setCancelable(true)

            findViewById<TextView>(R.id.tvTitle).text = "${mContext.getString(R.string.switch_account)}?"
        }

        private fun initListener(){
            //退出
            findViewById<TextView>(R.id.tv_cancel)
                .setOnClickListener { dismiss() }
            findViewById<TextView>(R.id.tv_confirm)
                .setOnClickListener {
                    // The listener runs before dismiss, so navigation starts while the dialog is
                    // still showing.
                    listener.onToLiveAccount()
                    dismiss()
                }
        }

        interface OnListener{
            fun onToLiveAccount()
        }
    }

    /**
     * Has the same placement, title and buttons as CouponCommonDialog but uses its own layout; it
     * is shown for type "5" coupons.
     */
    class CouponLossOrderDialog(
        val mContext: Context,
        val listener: OnListener
    ): Dialog(mContext, R.style.commonDialog) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_loss_order_dialog)
            initView()
            initListener()
        }

        private fun initView() {
            val params = window!!.attributes //获取对话框当前的参数值
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window!!.attributes = params //设置生效
            setCanceledOnTouchOutside(true)
            setCancelable(true)

            findViewById<TextView>(R.id.tvTitle).text = "${mContext.getString(R.string.switch_account)}?"
        }

        private fun initListener(){
            //退出
            findViewById<TextView>(R.id.tv_cancel)
                .setOnClickListener { dismiss() }
            findViewById<TextView>(R.id.tv_confirm)
                .setOnClickListener {
                    listener.onToLiveAccount()
                    dismiss()
                }
        }

        interface OnListener{
            fun onToLiveAccount()
        }
    }

    /**
     * The layout given to the base class must contain rcyCouponManager and the llNoData, tvNoData,
     * tvRefresh and ivNoData views that initView looks up.
     */
    override fun getContentView(): Int {
        return R.layout.fragment_coupon_full_reduce
    }
}
