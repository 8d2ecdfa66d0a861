package cn.com.valbenia.page.deposit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valbenia.R
import cn.com.valbenia.common.base.activity.BaseFrameActivity
import cn.com.valbenia.common.greendao.dbUtils.DbManager
import cn.com.valbenia.common.utils.AppsFlyerBuryPoint
import cn.com.valbenia.common.utils.AttrResourceUtil
import cn.com.valbenia.common.utils.ClickUtil
import cn.com.valbenia.common.utils.DataUtil
import cn.com.valbenia.common.utils.StringToNumberUtil
import cn.com.valbenia.common.utils.ToastUtils
import cn.com.valbenia.common.view.CustomTextWatcher
import cn.com.valbenia.common.view.dialog.ActivityAgreementDialog
import cn.com.valbenia.common.view.dialog.BaseDialog
import cn.com.valbenia.common.view.dialog.CommonListDialog
import cn.com.valbenia.common.view.dialog.DisclaimerListDialog
import cn.com.valbenia.page.coupon.SelectCouponActivity
import cn.com.valbenia.page.coupon.couponExchange.CouponExchangeDialog
import cn.com.valbenia.page.deposit.data.DepositCouponDetail
import cn.com.valbenia.page.html.HtmlActivity
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_deposit.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 入金
 */
class DepositActivity : BaseFrameActivity<DepositPresenter, DepositModel>(), DepositContract.View {
    /**
     * Created on first access in initView and then reused, so the list that showRecycleView fills
     * and the selected-code highlight that showDepositMethod sets both act on the same adapter
     * instance.
     */
    private val depositAdapter: DepositAdapter by lazy {
        DepositAdapter()
    }

    /**
     * True while the payment-method list replaces the deposit form. showRecycleView sets it and
     * showDetails clears it; the back button reads it to decide between going back to the form and
     * finishing the activity.
     */
    var ivPencilClick = false

    /**
     * Kept as a field so that onDestroy can remove the same watcher instance that initListener
     * added to etDepositCount.
     */
    private var depositCountChangedListener: CustomTextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deposit)
        // Pairs with the unregister in onDestroy. While registered, onRefresh receives String
        // events posted on the default bus.
        EventBus.getDefault().register(this)
    }

    override fun initParam() {
        super.initParam()
        // A coupon passed in the starting intent under currentCoupon becomes the presenter's
        // current coupon. A missing extra leaves it null.
        mPresenter.currentCoupon = intent.extras?.getSerializable("currentCoupon") as DepositCouponDetail?
    }

    override fun initView() {
        super.initView()
        // Runs before the currency label and account text below, which read the presenter's
        // currentCurrency and currentAccount.
        mPresenter.initAccount()
        tvTitle.maxLines = 2
        tvTitle.text = resources.getString(R.string.deposit)
        ivRight.visibility = View.GONE
        ivRight.setImageResource(R.mipmap.pu_quotes_msg)
        // The payment-method list starts hidden; only showRecycleView makes it visible.
        layoutrecycle.visibility = View.GONE
        tvCouponDesc.text = resources.getString(R.string.total_amount) + " (${mPresenter.currentCurrency})"
        rcyDeposit.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcyDeposit.adapter = depositAdapter
        //发起/入账账户列表
        var userId: String = DbManager.getInstance().getUserInfo().accountCd
            ?: DbManager.getInstance().stAccountInfo.accountId
        // userId falls back to the copy-trading account id when the user's accountCd is null.
        // showTransferFromDialog later reads the fetched list from fromMT4AccountList.
        mPresenter.getTransferAcountList(userId)

        // Copy-trading logins show a fixed label instead of the presenter's account code.
        tv_Account.text = if (DbManager.getInstance().getUserInfo().isStLogin)
            getString(R.string.copy_trading_main)
        else
            mPresenter.currentAccount
        // Sets up the total and coupon state from the current amount field, where an empty field
        // counts as 0.00.
        showTotalAmount("${etDepositCount.text}")

        initDepositChange()
        // JPY amounts are whole numbers, and other currencies allow two decimals.
        selectInputType()
    }

    override fun initListener() {
        super.initListener()
        layoutaccount.setOnClickListener(this)
        ivLeft.setOnClickListener(this)
        tvNext.setOnClickListener(this)
        tvDiscount.setOnClickListener(this)

        llDepositStart.setOnClickListener(this)
        llDepositCenter.setOnClickListener(this)
        llDepositEnd.setOnClickListener(this)
        tvPrivacyPolicy.setOnClickListener(this)
        tvChangePayMethod.setOnClickListener(this)

        // Only the unlock button inside a row is handled; it asks the presenter to check the bank
        // ID/POA status.
        depositAdapter.setOnItemChildClickListener { adapter, view, position ->
            val depositObj = depositAdapter.data[position]
            when (view.id) {
                R.id.tvUnLock -> {
                    mPresenter.validateBankIdPoaStatus()
                }
            }
        }

        depositAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val depositObj = depositAdapter.data[position]
            // Rows whose isPassIdPoa is exactly false cannot be chosen. A null value does not
            // equal false, so such a row is treated as selectable.
            if (depositObj.isPassIdPoa == false) {
                return@setOnItemClickListener
            }
            // Only deposit type 3 passes its h5Path on. Every other type passes an empty string,
            // which showDetails ignores, so the presenter keeps its previous h5path. A null code
            // is sent as -1.
            if (depositObj.depositType == "3") {
                showDetails(
                    depositObj.code ?: "-1",
                    depositObj.name,
                    depositObj.iconUrl,
                    depositObj.depositAging,
                    depositObj.h5Path,
                    depositObj.typeCoupons
                )
            } else {
                showDetails(
                    depositObj.code ?: "-1",
                    depositObj.name,
                    depositObj.iconUrl,
                    depositObj.depositAging,
                    "",
                    depositObj.typeCoupons
                )
            }
        }

        depositCountChangedListener = object : CustomTextWatcher() {
            // Normalises the typed amount in up to three steps. Each step rewrites the field with
            // setText, which calls this watcher again with the new text.
            override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
                var text = text ?: ""
                if ("$text".contains(".")) {
                    // Digits after the dot are length - 1 - dot index. For 12.345 that is 6 - 1 -
                    // 2 = 3, so the text is cut to subSequence(0, 5), which gives 12.34.
                    if (text.length - 1 - "$text".indexOf(".") > 2) {
                        text = "$text".subSequence(0, "$text".indexOf(".") + 2 + 1)
                        etDepositCount.setText(text)
                        etDepositCount.setSelection(text.length)
                    }
                }
                // A field that holds only a dot becomes 0., and the cursor is placed at index 2,
                // after the dot.
                if (text.trim().substring(0).equals(".")) {
                    text = "0" + "$text"
                    etDepositCount.setText(text)
                    etDepositCount.setSelection(2)
                }
                // A leading zero may only be followed by a dot. For example, 05 is reset to 0 and
                // the method returns without updating the total, while 0.5 passes.
                if ("$text".startsWith("0") && "$text".trim().length > 1) {
                    if (!"$text".substring(1, 2).equals(".")) {
                        etDepositCount.setText(text.subSequence(0, 1))
                        etDepositCount.setSelection(1)
                        return
                    }
                }
                // Uses the normalised local text, which can differ from the field until the
                // repeated callback runs.
                showTotalAmount("$text")
            }

            override fun afterTextChanged(edt: Editable) {
                // Any edit clears customSelect, the flag that onActivityResult sets when a coupon
                // comes back from the picker.
                mPresenter.customSelect = false
                var s = edt.toString()
                // Empty input is treated as 0.00, so the presenter always receives a number
                // string.
                if (TextUtils.isEmpty(s)) {
                    s = "0.00"
                }
                // Amounts such as 05 are skipped here, because onTextChanged has already set the
                // field to 0, which triggers another callback.
                if (s.startsWith("0") && s.trim().length > 1) {
                    if (!s.substring(1, 2).equals(".")) {
                        return
                    }
                }
                // The best coupon is looked up only for complete amounts. For example, 12. and
                // 12.345 are skipped, while 12, 12.3 and 12.34 call getMaxCoupon.
                if (s.endsWith(".")) {

                } else if (s.contains(".")) {
                    if (s.split(".")[1].length > 2) {

                    } else {
                        mPresenter.getMaxCoupon(s)
                    }

                } else {
                    mPresenter.getMaxCoupon(s)
                }

                // Runs for every amount that passed the leading-zero guard, including amounts
                // skipped for the coupon lookup.
                showTotalAmount(s)
            }
        }
        etDepositCount.addTextChangedListener(depositCountChangedListener)
    }

    private fun showRecycleView() {
        // Without a selected method there is no code to highlight, so the list is not shown. The
        // non-null assertion below relies on this check.
        if (mPresenter.selectPayMethod == null) {
            return
        }
        scrollView.visibility = View.GONE
        layoutBelow.visibility = View.GONE
        layoutrecycle.visibility = View.VISIBLE
        tvTitle.text = resources.getString(R.string.payment_method)
        depositAdapter.selectPayMethodCode = mPresenter.selectPayMethod?.code!!
        depositAdapter.setList(mPresenter.depositList)
        ivPencilClick = true
    }

    /**
     * Switches back to the form for the chosen method and sends its code, h5 path and the current
     * amount to the presenter. Limits are refreshed first, then selectDeposit runs. Next comes the
     * max-coupon lookup when coupon selection is on, and finally dealCoupon, which decides what
     * the coupon row shows.
     */
    fun showDetails(
        type: String,
        name: String?,
        icon: String?,
        depositAging: String?,
        h5path: String?,
        typeCoupons: List<DepositCouponDetail>?
    ) {
        tvDelayTimeMain.visibility = View.VISIBLE
        // Falls back to a default icon when the method icon fails to load.
        Glide.with(context).load(icon).error(R.mipmap.ic_group).into(cbCreditMain)
        tvCreditMain.text = name
        tvDelayTimeMain.text = depositAging
        scrollView.visibility = View.VISIBLE
        layoutBelow.visibility = View.VISIBLE
        layoutrecycle.visibility = View.GONE
        tvTitle.text = resources.getString(R.string.deposit)
        // An empty or null coupon list hides the badge with INVISIBLE, so its space in the layout
        // is kept.
        if (typeCoupons?.size ?: 0 == 0) {
            ivCouponEnableMain.visibility = View.INVISIBLE
        } else {
            // Only coupons whose limitPayTypes contain all or this method's code are considered.
            // The one with the highest amount, parsed as a Double, supplies the badge icon; for
            // amounts 10 and 50, the 50 coupon wins.
            var maxAmount = typeCoupons?.filter { it.limitPayTypes.contains("all") || it.limitPayTypes.contains(type) }?.maxByOrNull {
                StringToNumberUtil.StringToDouble(it.amount)
            }
            if (maxAmount == null) {
                ivCouponEnableMain.visibility = View.INVISIBLE
            } else {
                Glide.with(context).load(maxAmount.iconUrl).into(ivCouponEnableMain)
                ivCouponEnableMain.visibility = View.VISIBLE
            }
        }
        // customSelect is cleared here, just as it is in afterTextChanged.
        mPresenter.payType = type
        mPresenter.customSelect = false
        // An empty h5path leaves the presenter's stored value unchanged.
        if (!TextUtils.isEmpty(h5path)) {
            mPresenter.h5path = h5path ?: ""
        }
        mPresenter.freshDepositLimit()
        var depositCount = etDepositCount.text.toString().trim()
        if (TextUtils.isEmpty(depositCount)) {
            depositCount = "0.00"
        }
        mPresenter.selectDeposit(depositCount)
        if (mPresenter.isCouponSelect && mPresenter.selectPayMethod != null) {
            mPresenter.getMaxCoupon(depositCount)
        }
        mPresenter.dealCoupon(depositCount)
        ivPencilClick = false
    }

    /**
     * The label shows the text passed in, but the presenter calls below read the amount field
     * itself. The two can differ inside onTextChanged, just after the text was truncated.
     */
    fun showTotalAmount(totalamount: String) {
        tvDeposit.text = if (TextUtils.isEmpty(totalamount))
            "0.00"
        else
            DataUtil.format(totalamount, 2, false)

        var deposit = etDepositCount.text.toString().trim()
        if (TextUtils.isEmpty(deposit)) {
            deposit = "0.00"
        }
        mPresenter.selectDeposit(deposit)
        if (mPresenter.isCouponSelect && mPresenter.selectPayMethod != null) {
            mPresenter.getMaxCoupon(deposit)
        }
        mPresenter.dealCoupon(deposit)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            //切换账号
            R.id.layoutaccount -> {
                showTransferFromDialog()
            }
            R.id.ivLeft -> {
                // When the method list is showing, back restores the form and title instead of
                // closing the screen.
                if (ivPencilClick) {
                    ivPencilClick = false
                    scrollView.visibility = View.VISIBLE
                    layoutBelow.visibility = View.VISIBLE
                    layoutrecycle.visibility = View.GONE
                    tvTitle.text = resources.getString(R.string.deposit)
                } else {
                    finish()
                }
            }

            R.id.llDepositStart -> {
                depositChange(0)
            }
            R.id.llDepositCenter -> {
                depositChange(1)
            }
            R.id.llDepositEnd -> {
                depositChange(2)
            }
            R.id.tvNext -> {
                // goPay runs only when ClickUtil.isFastClick() returns true; otherwise the tap is
                // dropped.
                if (!ClickUtil.isFastClick()) {
                    return
                }
                mPresenter.goPay(etDepositCount.text.toString().trim())
            }
            // The coupon picker needs a selected payment method. It receives the current coupon
            // ids, the amount (empty becomes 0.00), the selection flag and the current button
            // text, and is opened with request code 1.
            R.id.tvDiscount -> {
                var depositCount = etDepositCount.text.toString().trim()
                if (TextUtils.isEmpty(depositCount)) {
                    depositCount = "0.00"
                }
                if (mPresenter.selectPayMethod == null) {
                    ToastUtils.showToast(ac.resources.getString(R.string.please_select_a_deposit_method))
                    return
                }
                val bundle = Bundle()
                bundle.putString("selectCouponId", mPresenter.couponId)
                bundle.putString("selectUserCouponId", mPresenter.userCouponId)
                bundle.putString("depositAmount", depositCount)
                bundle.putBoolean("isSelected", mPresenter.isCouponSelect)
                bundle.putSerializable("payMethod", mPresenter.selectPayMethod)
                bundle.putString("tvDiscountText", tvDiscount.text.toString())
                openActivity(SelectCouponActivity::class.java, bundle, 1)
            }
            R.id.tvChangePayMethod -> {
                showRecycleView()
            }
            R.id.tvPrivacyPolicy -> {
                showPrivacyPolicyDialog()
            }
        }
    }


    /***
     * 显示切换账号列表
     */
    fun showTransferFromDialog() {
        // Nothing is shown until the account list has been loaded into fromMT4AccountList.
        val data = mPresenter.fromMT4AccountList ?: return
        // The dialog receives the account name currently on screen.
        val content = tv_Account.text.toString()


        CommonListDialog(this, content).setCommonData(data)
            .setOnSelectListener(object : CommonListDialog.OnSelectListener {

                // Switching account resets the currency, the account code and the coupon. Clearing
                // the amount fires the text watcher with an empty value, which is treated as 0.00.
                // Payment methods are then reloaded for the new account and the quick-add presets
                // are redrawn.
                override fun onSelect(any: Any) {
                    val obj = any as TransferAcountInfo
                    mPresenter.selectFromAcount = obj
                    tv_Account.text = obj.name
                    mPresenter.currentCurrency = obj.currency
                    mPresenter.currentAccount = obj.code
                    mPresenter.currentCoupon = null
                    etDepositCount.text.clear()
                    mPresenter.getPayMethod(true)
                    initDepositChange()
                }

                override fun onClickOkayBtn(any: Any) {
                }
            }).show()
    }

    /**
     * Uses the first non-header entry as the default method. If its code is null, showDetails is
     * skipped, but the adapter's selected code is still set to null.
     */
    override fun showDepositMethod() {
        if (mPresenter.depositList.isNotEmpty()) {
            var firstMethod = mPresenter.depositList.firstOrNull { !it.isHeader }
            if (firstMethod != null) {
                if (firstMethod.depositType == "3") {
                    firstMethod.code?.let {
                        showDetails(
                            it,
                            firstMethod.name,
                            firstMethod.iconUrl,
                            firstMethod.depositAging,
                            firstMethod.h5Path,
                            firstMethod.typeCoupons
                        )
                    }
                } else {
                    firstMethod.code?.let {
                        showDetails(
                            it,
                            firstMethod.name,
                            firstMethod.iconUrl,
                            firstMethod.depositAging,
                            "",
                            firstMethod.typeCoupons
                        )
                    }
                }
                depositAdapter.selectPayMethodCode = firstMethod.code
                depositAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the plain amount with no discount, formatted by DataUtil.format with 2 as the decimal
     * argument; empty input shows 0.00.
     */
    override fun showNoCoupon(depositCount: String) {
        tvCouponCount.text =
            if (TextUtils.isEmpty(depositCount)) "0.00" else DataUtil.format(depositCount, 2, false)
        tvDiscount.text = getString(R.string.no_coupon)
    }

    /**
     * Matches showNoCoupon: with no coupon chosen, the payable total equals the amount and the
     * no-coupon label is shown.
     */
    override fun showCouponUnselected(depositCount: String) {
        tvCouponCount.text =
            if (TextUtils.isEmpty(depositCount)) "0.00" else DataUtil.format(depositCount, 2, false)
        tvDiscount.text = getString(R.string.no_coupon)
    }

    override fun showCouponSelected(depositCount: String, couponData: DepositCouponDetail) {
        // With a coupon, the payable total comes from the presenter's getPayCount, and the
        // discount label shows the coupon amount with a minus sign and 0 as the decimal argument.
        tvCouponCount.text = DataUtil.format(mPresenter.getPayCount(depositCount, couponData), 2, false)
        tvDiscount.text = "-" + DataUtil.format(couponData.amount, 0, false)
    }

    /**
     * Called on the main thread for every String posted to the default bus. Only fresh_pay_result
     * reloads the methods; other tags, such as refresh_coupon posted by this class, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(tag: String) {
        if (tag == "fresh_pay_result") {
            mPresenter.getPayMethod(true)
        }
    }

    /**
     * 按币种刷新快捷入金金额
     */
    override fun initDepositChange() {
        var currentCurrency = mPresenter.currentCurrency
        // JPY presets are 100 times the others: 50000, 100000 and 500000 against 500, 1000 and
        // 5000. These match the amounts that depositChange adds.
        tvDepositStart.text = if (TextUtils.equals(currentCurrency, "JPY")) "+50000" else "+500"
        tvDepositCenter.text = if (TextUtils.equals(currentCurrency, "JPY")) "+100000" else "+1000"
        tvDepositEnd.text = if (TextUtils.equals(currentCurrency, "JPY")) "+500000" else "+5000"
        tvCouponDesc.text = resources.getString(R.string.total_amount) + " (${currentCurrency})"
    }

    /**
     * 显示隐私政策
     */
    fun showPrivacyPolicyDialog() {
        DisclaimerListDialog(
            context,
            getString(R.string.privacy_Policy),
            object : DisclaimerListDialog.OnConfirmListener {
                override fun onConfirm() {
                }
            }).setMsg1(getString(R.string.private_policy_1))
            .setMsg2(getString(R.string.private_policy_2))
            .setMsg3(getString(R.string.private_policy_3))
            .setMsg4(getString(R.string.private_policy_4))
            .setMsg5(getString(R.string.private_policy_5)).show()
    }

    /**
     * Adds the preset for index 0, 1 or 2 to the current amount, and any other index adds nothing.
     * For a non-JPY currency, 12.5 with index 1 gives 1012.5. Setting the text runs the watcher,
     * which updates the total and the coupon.
     */
    override fun depositChange(type: Int) {
        var currentCurrency = mPresenter.currentCurrency

        // The current field text is parsed with StringToNumberUtil.StringToDouble before the
        // preset is added.
        var count = StringToNumberUtil.StringToDouble(etDepositCount.text.toString())
        when (type) {
            0 -> {
                count += if (TextUtils.equals(currentCurrency, "JPY")) 50000 else 500
            }
            1 -> {
                count += if (TextUtils.equals(currentCurrency, "JPY")) 100000 else 1000
            }
            2 -> {
                count += if (TextUtils.equals(currentCurrency, "JPY")) 500000 else 5000
            }
        }
        var stringCount = DataUtil.format(count, 2, false);
        etDepositCount.setText(stringCount)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes the watcher kept in depositCountChangedListener, the same instance added in
        // initListener.
        etDepositCount.removeTextChangedListener(depositCountChangedListener)
    }

    override fun showAgreementDialog() {
        // Viewing the agreement opens the coupon details through the presenter; agreeing sets
        // agreeCouponRule to 1.
        ActivityAgreementDialog(this, object : ActivityAgreementDialog.OnConfirmListener {
            override fun lookAgreement() {
                mPresenter.goCouponDetail()
            }

            override fun onAgree() {
                mPresenter.agreeCouponRule = 1
            }
        }).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch is chosen by resultCode, not requestCode. Result 1 carries a chosen coupon;
        // result 100 carries only the selection flag and clears the coupon.
        when (resultCode) {
            1 -> {
                // If the result has no currentCoupon, the coupon stays null while selection is
                // still marked true.
                mPresenter.currentCoupon = data?.extras?.getSerializable("currentCoupon") as DepositCouponDetail?
                mPresenter.isCouponSelect = true
                mPresenter.customSelect = true
                var depositCount = etDepositCount.text.toString().trim()
                if (TextUtils.isEmpty(depositCount)) {
                    depositCount = "0.00"
                }
                mPresenter.dealCoupon(depositCount)
                // Other EventBus subscribers get refresh_coupon; onRefresh in this class ignores
                // that tag.
                EventBus.getDefault().post("refresh_coupon")
                depositAdapter.notifyDataSetChanged()
            }

            100 -> {
                // A missing isSelected extra defaults to true.
                mPresenter.isCouponSelect = data?.extras?.getBoolean("isSelected") ?: true
                mPresenter.currentCoupon = null
                var depositCount = etDepositCount.text.toString().trim()
                if (TextUtils.isEmpty(depositCount)) {
                    depositCount = "0.00"
                }
                mPresenter.dealCoupon(depositCount)
            }
        }
    }

    /**
     * Recomputes the coupon row from the current amount (empty becomes 0.00) and redraws the
     * method list.
     */
    override fun displayCoupon() {
        var depositCount = etDepositCount.text.toString().trim()
        if (TextUtils.isEmpty(depositCount)) {
            depositCount = "0.00"
        }
        mPresenter.dealCoupon(depositCount)
        depositAdapter.notifyDataSetChanged()
    }

    override fun selectInputType() {
        // decimalCount is 0 for JPY and 2 otherwise. The input type matches, so for JPY the
        // keyboard offers no decimal point.
        mPresenter.decimalCount = if (mPresenter.currentCurrency == "JPY") 0 else 2
        etDepositCount.inputType =
            if (mPresenter.currentCurrency == "JPY") InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
    }

    override fun getRealCount(): String {
        // Returns the payable-total label as last written by showNoCoupon, showCouponUnselected or
        // showCouponSelected.
        return tvCouponCount.text.toString().trim()
    }

    override fun showCouponDialog() {
        CouponExchangeDialog(this, object : CouponExchangeDialog.OnDepositListener {
            override fun onDeposit() {

            }
        }).show()
    }

    /**
     * A null code does nothing. Code 1 means success, 2 means incorrect information, 3 means under
     * review, and any other code offers verification.
     */
    override fun showBankStatusPopup(code: Int?) {
        if (code == null) {
            return
        }
        when (code) {
            // The single button opens a new DepositActivity.
            1 -> BaseDialog(this).singleButton(true)
                .setIcon(R.drawable.ic_tick_button)
                .setTitle(getString(R.string.bank_channel_authentication_successfully))
                .setTitleColor(ContextCompat.getColor(this, R.color.green_1dd1a1))
                .setMsg(getString(R.string.you_can_make_a_deposit_via_bank_channel_now_))
                .setTextSize(16f)
                .setConfirmStr(getString(R.string.deposit))
                .setButtonListener { openActivity(DepositActivity::class.java) }
                .show()

            2 -> BaseDialog(this)
                .setIcon(R.mipmap.btn_error)
                .setTitle(getString(R.string.bank_channel_information_incorrect))
                .setTitleColor(ContextCompat.getColor(this, R.color.red_ee5253))
                .setMsg(getString(R.string.please_edit_your_information_and_resubmit_to_continue_))
                .setTextSize(16f)
                .setConfirmStr(getString(R.string.resubmit_other))
                .setCancelStr(getString(R.string.txt_later))
                .setButtonListener{
                    // The resubmit path logs the same event as the verify path in the else branch,
                    // and both open HtmlActivity with tradeType 23.
                    AppsFlyerBuryPoint.send("deposit_bank_wire_transfer_verify_button_click", hashMapOf("Page_name" to "Deposit"))

                    val bundle = Bundle()
                    bundle.putInt("tradeType", 23)
                    openActivity(HtmlActivity::class.java, bundle)
                }
                .show()

            // The button's listener is empty, so this dialog only informs the user.
            3 -> BaseDialog(this).singleButton(true)
                .setIcon(R.mipmap.open_account_location)
                .setTitle(getString(R.string.your_submission_is_under_review))
                .setTitleColor(AttrResourceUtil.getInstance().getColor(this, R.attr.textColorMain))
                .setMsg(getString(R.string.your_documents_for_bank_transfer_are_still_under_review))
                .setTextSize(16f)
                .setConfirmStr(getString(R.string.deposit_via_other_channel))
                .setButtonListener { }
                .show()

            else -> BaseDialog(this)
                .setTitle(getString(R.string.bank_channel_authentication))
                .setIcon(R.mipmap.tip)
                .setMsg(resources.getString(R.string.update_id_opa_you_can_use_the_bank_channel))
                .setTextSize(16f)
                .setConfirmStr(getString(R.string.verify))
                .setCancelStr(getString(R.string.cancel))
                .setButtonListener{
                    AppsFlyerBuryPoint.send("deposit_bank_wire_transfer_verify_button_click", hashMapOf("Page_name" to "Deposit"))

                    val bundle = Bundle()
                    bundle.putInt("tradeType", 23)
                    openActivity(HtmlActivity::class.java, bundle)
                }
                .show()
        }
    }

    /**
     * Refreshes the account label, the currency label and the presets, then picks the default
     * payment method through showDepositMethod.
     */
    override fun updateView(name: String) {
        tv_Account.text = name //选中的账户显示
        tvCouponDesc.text = resources.getString(R.string.total_amount) + " (${mPresenter.currentCurrency})"
        initDepositChange()//充值金额快速选择器
        showDepositMethod()//显示默认存款方式
    }

}
