/*
 * Shows one withdrawal form picked by the integer sourceType from the launching intent, checks
 * what the user typed into that form, and passes the data on to a funds-password step. initParam
 * reads the extras, loads the stored user info and asks the presenter for account credit. The
 * presenter's refreshCredit callback sets finalAmount, the cap for every amount field. Tapping
 * Next re-checks credit data, validates the visible form, copies it into a WithdrawalBundleBean
 * and asks the presenter whether a funds password exists; refreshWhetherSetUpFundsPWD then opens
 * the password entry or setup screen with that bean. EventBus carries the chosen bank region and a
 * finish signal; initParam registers and onDestroy unregisters.
 */
package cn.com.valbenia.profile.activity.withdrawalProcess;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.utils.RegexUtil;
import cn.com.valbenia.common.utils.StringToNumberUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.common.view.dialog.SelectMonthYearDialog;
import cn.com.valbenia.page.common.selectResidence.activity.SelectProvinceActivity;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt;
import cn.com.valbenia.profile.activity.inputPWD.InputPWDActivity;
import cn.com.valbenia.profile.activity.setSecurityCode.SetSecurityCodeActivity;
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBundleBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter and model types come from the base class's generics, and the contract View
 * callbacks (refreshCredit, refreshWhetherSetUpFundsPWD) are how the presenter reports back to
 * this screen.
 */
public class WithdrawalProcessActivity extends BaseFrameActivity<WithdrawalProcessPresenter, WithdrawalProcessModel> implements WithdrawalProcessContract.View {

    /**
     * Chooses the form: 1 credit card, 2 Australia, 3 international payment, 4 China, 5 and 7
     * share one email form with different titles, 6 the bank form with a region picker; 0 matches
     * no branch, so no form is shown and no field is checked.
     */
    private int sourceType = 0;//提币页面item相应的类型
    /**
     * Defaults to true only when there are no extras; Bundle.getBoolean returns false for a
     * missing key, so a launch with extras but without this key sends false. It is only copied
     * into the bean.
     */
    private boolean agreeed = true;//账户选择资金比分
    /**
     * Starts as an empty string and is overwritten only by a non-null extra, so it never holds
     * null.
     */
    private String ibAmount = "";//该变量记录可转出金额
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvHint, tvNext;
    private LinearLayout llCreditCard, llAustralia, llInternationalPayment, llChina, llSkrillNeteller, llUnionPay;
    //信用卡
    private EditText etNameOnCardX1, etFirst4DigitsX1, etLast3DigitsX1, etAmountX1, etImportantNotesX1;
    /**
     * A TextView rather than an EditText: its text comes only from the month/year dialog opened by
     * tapping it.
     */
    private TextView etCardExpiryX1;

    //澳洲
    private EditText etAustralianBankNameX2, etBSBX2, etBankBeneficiaryNameX2, etBankAccountNumberX2, etAmountX2, etImportantNotesX2, etSwiftX2;
    //国际
    private EditText etBankNameX3, etBankAddressX3, etBankBeneficiaryNameX3, etAccountNumberX3, etAccountHolderAddressX3, etSwiftX3, etABASortCodeX3, etAmountX3, etImportantNotesX3;
    // 中国
    private EditText etBankNameX4, etBankAccountNumberX4, etBankBranchX4, etBankAddressX4, etBankBeneficiaryNameX4, etAccountHolderAddressX4, etAmountX4, etImportantNotesX4;
    private TextView tvChina;
    // Skrill或Neteller
    private EditText etSkrillNetellerEmailX5, etAmountX5, etImportantNotesX5;

    //银联
    private EditText etBankNameX6, etBankAccountNumberX6, etBankBranchX6, etBankAccountNameX6, etAmountX6, etImportantNotesX6;
    /**
     * Filled only by onDataEvent after the region picker returns, never typed directly.
     */
    private TextView etBankBranchRegionX6;
    private TextView tvSwiftX2;
    /**
     * Set in initData to one of two titles, since types 5 and 7 reuse the same container and
     * fields.
     */
    private TextView tvEmailTitle;//Skrill或Neteller的区分标题
    private TextView tvAmountX2;

    private TextView tvAmountCurrency;

    private WithdrawalBundleBean withdrawalBundleBean;
    /**
     * The most that may be withdrawn; stays 0 until refreshCredit runs, and every form's "exceeds
     * balance" check compares against it.
     */
    private double finalAmount = 0;
    /**
     * Province and city from the last ResidenceEvent, joined into the region field for type 6.
     */
    private String tempProvinceEn = "";
    private String tempCityEn = "";
    /**
     * Loaded in initParam; initData and the Next checks read its currency type and login token, so
     * they depend on this being set first.
     */
    UserInfoDetail userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_withdrawal_process);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Must run before events are posted so refreshFinish and onDataEvent receive them;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this);//注册EventBus
        userInfo = DbManager.getInstance().getUserInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, which leaves the screen with no visible
            // form.
            sourceType = bundle.getInt("sourceType");//从这里判断进入到提币页面哪一类item
            agreeed = bundle.getBoolean("agreeed");//从这里判断进入到提币账户选择哪一类资金比分
            // getString returns null for a missing key; the check keeps the empty-string default
            // instead.
            if (bundle.getString("ibAmount") != null) {
                ibAmount = bundle.getString("ibAmount");
            }
            // The credit request is sent only when extras exist; otherwise creditData stays null
            // until the first Next tap requests it.
            mPresenter.getAccountCredit();
        }
    }

    /**
     * Example: free margin 1000.00 and credit "200" give finalAmount 800.00, so any entry above
     * 800.00 is rejected and replaced with the cap.
     */
    @Override
    public void refreshCredit() {
        //可提现金额
        finalAmount = TradeDataUtils.getInstance().shareAccountBean().getFreeMargin() - StringToNumberUtil.StringToDouble(mPresenter.creditData.getCredit());
    }

    @Override
    public void initView() {
        super.initView();

        ivLeft = findViewById(R.id.iv_common_head_back);
        tvTitle = findViewById(R.id.tv_common_head_title);
        tvHint = findViewById(R.id.tv_Hint);
        tvNext = findViewById(R.id.tv_Next);

        llCreditCard = findViewById(R.id.ll_CreditCard);
        etNameOnCardX1 = findViewById(R.id.et_NameOnCard_X1);
        etFirst4DigitsX1 = findViewById(R.id.et_First4Digits_X1);
        etLast3DigitsX1 = findViewById(R.id.et_Last3Digits_X1);
        etCardExpiryX1 = findViewById(R.id.et_CardExpiry_X1);
        etAmountX1 = findViewById(R.id.et_Amount_X1);
        etImportantNotesX1 = findViewById(R.id.et_ImportantNotes_X1);

        llAustralia = findViewById(R.id.ll_Australia);
        etAustralianBankNameX2 = findViewById(R.id.et_AustralianBankName_X2);
        etBSBX2 = findViewById(R.id.et_BSB_X2);
        etBankBeneficiaryNameX2 = findViewById(R.id.et_BankBeneficiaryName_X2);
        tvSwiftX2 = findViewById(R.id.tv_Swift_X2);
        etSwiftX2 = findViewById(R.id.et_Swift_X2);
        etBankAccountNumberX2 = findViewById(R.id.et_BankAccountNumber_X2);
        tvAmountX2 = findViewById(R.id.tv_Amount_X2);
        etAmountX2 = findViewById(R.id.et_Amount_X2);
        etImportantNotesX2 = findViewById(R.id.et_ImportantNotes_X2);

        llInternationalPayment = findViewById(R.id.ll_InternationalPayment);
        etBankNameX3 = findViewById(R.id.et_BankName_X3);
        etBankAddressX3 = findViewById(R.id.et_BankAddress_X3);
        etBankBeneficiaryNameX3 = findViewById(R.id.et_BankBeneficiaryName_X3);
        etAccountNumberX3 = findViewById(R.id.et_AccountNumber_X3);
        etAccountHolderAddressX3 = findViewById(R.id.et_AccountHolderAddress_X3);
        etSwiftX3 = findViewById(R.id.et_Swift_X3);
        etABASortCodeX3 = findViewById(R.id.et_ABASortCode_X3);
        etAmountX3 = findViewById(R.id.et_Amount_X3);
        etImportantNotesX3 = findViewById(R.id.et_ImportantNotes_X3);

        llChina = findViewById(R.id.ll_China);
        tvChina = findViewById(R.id.tv_China);
        etBankNameX4 = findViewById(R.id.et_BankName_X4);
        etBankAccountNumberX4 = findViewById(R.id.et_BankAccountNumber_X4);
        etBankBranchX4 = findViewById(R.id.et_BankBranch_X4);
        etBankAddressX4 = findViewById(R.id.et_BankAddress_X4);
        etBankBeneficiaryNameX4 = findViewById(R.id.et_BankBeneficiaryName_X4);
        etAccountHolderAddressX4 = findViewById(R.id.et_AccountHolderAddress_X4);
        etAmountX4 = findViewById(R.id.et_Amount_X4);
        etImportantNotesX4 = findViewById(R.id.et_ImportantNotes_X4);

        llSkrillNeteller = findViewById(R.id.ll_SkrillNeteller);
        etSkrillNetellerEmailX5 = findViewById(R.id.et_SkrillNetellerEmail_X5);
        etAmountX5 = findViewById(R.id.et_Amount_X5);
        etImportantNotesX5 = findViewById(R.id.et_ImportantNotes_X5);

        llUnionPay = findViewById(R.id.ll_UnionPay);
        etBankNameX6 = findViewById(R.id.et_BankName_X6);
        etBankAccountNumberX6 = findViewById(R.id.et_BankAccountNumber_X6);
        etBankBranchRegionX6 = findViewById(R.id.et_BankBranchRegion_X6);
        etBankBranchX6 = findViewById(R.id.et_BankBranch_X6);
        etBankAccountNameX6 = findViewById(R.id.et_BankAccountName_X6);
        etAmountX6 = findViewById(R.id.et_Amount_X6);
        etImportantNotesX6 = findViewById(R.id.et_ImportantNotes_X6);

        tvEmailTitle = findViewById(R.id.tvEmailTitle);

        tvAmountCurrency = findViewById(R.id.tvAmountCurrency);
        /*点击监听*/
        ivLeft.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        etBankBranchRegionX6.setOnClickListener(this);
        // The expiry hint is built from the month and year strings joined by a space, matching the
        // "month year" text the dialog writes.
        etCardExpiryX1.setHint(getString(R.string.mm) + " " + getString(R.string.yy));
        etCardExpiryX1.setOnClickListener(this);
        // The header's right icon is hidden by default in the shared layout and is shown here as
        // the entry to the CustomServiceKt screen.
        ImageView ivRight = findViewById(R.id.iv_common_head_right);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.pu_quotes_msg);
        ivRight.setOnClickListener(this);
        // The amount label appends the account currency in parentheses, read again from DbManager
        // rather than from the userInfo field.
        tvAmountCurrency.setText(getString(R.string.x_Amount) + "  (" + DbManager.getInstance().getUserInfo().getCurrencyType() + ")");

    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.withdraw));
        // Only the container that matches sourceType is made visible; types 5 and 7 show the same
        // container and differ only in the email title.
        if (sourceType == 1) {
            llCreditCard.setVisibility(View.VISIBLE);
        } else if (sourceType == 2) {
            llAustralia.setVisibility(View.VISIBLE);
            // An AUD account gets the plain Swift label and a fixed AUD amount label; any other
            // currency also shows the hint and builds the amount label from a prefix string, the
            // currency code and a closing parenthesis.
            if (userInfo.getCurrencyType().equals("AUD")) {
                tvSwiftX2.setText(getResources().getString(R.string.swift_Non_AUD_Accounts));
                tvAmountX2.setText(getResources().getString(R.string.x_Amount_AUD));
            } else {
                tvHint.setVisibility(View.VISIBLE);
                tvSwiftX2.setText(getResources().getString(R.string.x_Swift_Non_AUD_Accounts));
                tvAmountX2.setText(getResources().getString(R.string.x_Amount_) + userInfo.getCurrencyType() + ")");
            }
        } else if (sourceType == 3) {
            llInternationalPayment.setVisibility(View.VISIBLE);
            // Types 2 (non-AUD only), 3 and 4 show tvHint; the others leave it as the layout sets
            // it.
            tvHint.setVisibility(View.VISIBLE);
        } else if (sourceType == 4) {
            llChina.setVisibility(View.VISIBLE);
            tvChina.setVisibility(View.VISIBLE);
            tvHint.setVisibility(View.VISIBLE);
        } else if (sourceType == 5) {
            llSkrillNeteller.setVisibility(View.VISIBLE);
            tvEmailTitle.setText(getString(R.string.x_skrill));
        } else if (sourceType == 7) {
            llSkrillNeteller.setVisibility(View.VISIBLE);
            tvEmailTitle.setText(getString(R.string.x_neteller_email));
        } else if (sourceType == 6) {
            llUnionPay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each amount field gets its own watcher bound to that field, because the watcher writes
        // the corrected text back to the EditText it was given.
        etAmountX1.addTextChangedListener(new CustomTextWatcher(etAmountX1));
        etAmountX2.addTextChangedListener(new CustomTextWatcher(etAmountX2));
        etAmountX3.addTextChangedListener(new CustomTextWatcher(etAmountX3));
        etAmountX4.addTextChangedListener(new CustomTextWatcher(etAmountX4));
        etAmountX5.addTextChangedListener(new CustomTextWatcher(etAmountX5));
        etAmountX6.addTextChangedListener(new CustomTextWatcher(etAmountX6));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A fresh Bundle is made on every click but is only filled and used by the region-picker
        // case.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_common_head_back://返回
                finish();
                break;
            case R.id.et_BankBranchRegion_X6://选择银联账户开户地点

                // The picker is opened with the country fixed to id "1" / "China"; its choice
                // comes back through EventBus to onDataEvent, not through an activity result.
                bundle.putString("countryId", "1");
                bundle.putString("countryEn", "China");
                openActivity(SelectProvinceActivity.class, bundle);
                break;

            case R.id.et_CardExpiry_X1:
                showMonthYearDialog();
                break;
            case R.id.iv_common_head_right:
                openActivity(CustomServiceKt.class);
                break;
            case R.id.tv_Next:
                // Without credit data finalAmount is not trustworthy, so the request is re-sent
                // and the tap ends here; the user has to tap Next again once the data has arrived.
                if (mPresenter.creditData == null) {//未能获取账户信用额度数据进行重新获取，并return
                    mPresenter.getAccountCredit();
                    return;
                }
                //这里对相应的输入框进行非空判断
                if (sourceType == 1) {//信用卡相关
                    if (TextUtils.isEmpty(etNameOnCardX1.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_card));
                        return;
                    } else if (TextUtils.isEmpty(etFirst4DigitsX1.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_card_6));
                        return;
                    } else if (TextUtils.isEmpty(etLast3DigitsX1.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_card_4));
                        return;
                    } else if (TextUtils.isEmpty(etCardExpiryX1.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_expiry));
                        return;
                    } else if (TextUtils.isEmpty(etAmountX1.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_Amount));
                        return;
                    }
                    // Example: with finalAmount 800 and input "950", num is 950, so the toast
                    // shows, the field is reset to 800 formatted to two decimals and the cursor
                    // moves to the end; the user must tap Next again to submit.
                    double num = StringToNumberUtil.StringToDouble(etAmountX1.getText().toString().trim());
                    // Inputs such as "0" or "0.00" give exactly 0 and are rejected before the
                    // balance check.
                    if (num == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.the_withdrawal_amount_cannot_be0));
                        return;
                    } else if (num > finalAmount) {
                        ToastUtils.showToast(getResources().getString(R.string.withdrawal_amount_exceeds_balance));
                        etAmountX1.setText(DataUtil.format(finalAmount, 2, true));
                        etAmountX1.setSelection(etAmountX1.getText().length());
                        return;
                    }

                } else if (sourceType == 2) {//澳洲相关
                    // Swift is required only when the account currency differs from R.string.aud;
                    // for that currency an empty Swift field passes.
                    if (TextUtils.isEmpty(etAustralianBankNameX2.getText().toString().trim()) || TextUtils.isEmpty(etBSBX2.getText().toString().trim())
                            || TextUtils.isEmpty(etBankBeneficiaryNameX2.getText().toString().trim()) || TextUtils.isEmpty(etBankAccountNumberX2.getText().toString().trim())
                            || (TextUtils.isEmpty(etSwiftX2.getText().toString().trim()) && (!TextUtils.equals(getString(R.string.aud), userInfo.getCurrencyType())))) {//非澳元户AUD情况下才需non-AUD账户withdrawals
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_correct_information));
                        return;
                    }
                    if (TextUtils.isEmpty(etAmountX2.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_Amount));
                        return;
                    }
                    double num = StringToNumberUtil.StringToDouble(etAmountX2.getText().toString().trim());
                    if (num == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.the_withdrawal_amount_cannot_be0));
                        return;
                    } else if (num > finalAmount) {
                        ToastUtils.showToast(getResources().getString(R.string.withdrawal_amount_exceeds_balance));
                        etAmountX2.setText(DataUtil.format(finalAmount, 2, true));
                        etAmountX2.setSelection(etAmountX2.getText().length());
                        return;
                    }

                } else if (sourceType == 3) {//国际
                    // ABA/sort code and important notes are not checked, so they may be left
                    // empty.
                    if (TextUtils.isEmpty(etBankNameX3.getText().toString().trim()) || TextUtils.isEmpty(etBankAddressX3.getText().toString().trim())
                            || TextUtils.isEmpty(etBankBeneficiaryNameX3.getText().toString().trim()) || TextUtils.isEmpty(etAccountNumberX3.getText().toString().trim())
                            || TextUtils.isEmpty(etAccountHolderAddressX3.getText().toString().trim())
                            || TextUtils.isEmpty(etSwiftX3.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_correct_information));
                        return;
                    }
                    if (TextUtils.isEmpty(etAmountX3.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_Amount));
                        return;
                    }
                    double num = StringToNumberUtil.StringToDouble(etAmountX3.getText().toString().trim());
                    if (num == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.the_withdrawal_amount_cannot_be0));
                        return;
                    } else if (num > finalAmount) {
                        ToastUtils.showToast(getResources().getString(R.string.withdrawal_amount_exceeds_balance));
                        etAmountX3.setText(DataUtil.format(finalAmount, 2, true));
                        etAmountX3.setSelection(etAmountX3.getText().length());
                        return;
                    }
                } else if (sourceType == 4) {//中国
                    // All six bank and holder fields must be filled; the notes field is optional.
                    if (TextUtils.isEmpty(etBankNameX4.getText().toString().trim()) || TextUtils.isEmpty(etBankAccountNumberX4.getText().toString().trim())
                            || TextUtils.isEmpty(etBankBranchX4.getText().toString().trim()) || TextUtils.isEmpty(etBankAddressX4.getText().toString().trim())
                            || TextUtils.isEmpty(etBankBeneficiaryNameX4.getText().toString().trim()) || TextUtils.isEmpty(etAccountHolderAddressX4.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_correct_information));
                        return;
                    }
                    if (TextUtils.isEmpty(etAmountX4.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_Amount));
                        return;
                    }
                    double num = StringToNumberUtil.StringToDouble(etAmountX4.getText().toString().trim());
                    if (num == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.the_withdrawal_amount_cannot_be0));
                        return;
                    } else if (num > finalAmount) {
                        ToastUtils.showToast(getResources().getString(R.string.withdrawal_amount_exceeds_balance));
                        etAmountX4.setText(DataUtil.format(finalAmount, 2, true));
                        etAmountX4.setSelection(etAmountX4.getText().length());
                        return;
                    }
                } else if (sourceType == 5 || sourceType == 7) {//Skrill和Neteller
                    // The email must be non-empty and also pass RegexUtil.isEmail; types 5 and 7
                    // share these fields and checks.
                    if (TextUtils.isEmpty(etSkrillNetellerEmailX5.getText().toString().trim())
                            || !RegexUtil.isEmail(etSkrillNetellerEmailX5.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_correct_information));
                        return;
                    }
                    if (TextUtils.isEmpty(etAmountX5.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_Amount));
                        return;
                    }
                    double num = StringToNumberUtil.StringToDouble(etAmountX5.getText().toString().trim());
                    if (num == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.the_withdrawal_amount_cannot_be0));
                        return;
                    } else if (num > finalAmount) {
                        ToastUtils.showToast(getResources().getString(R.string.withdrawal_amount_exceeds_balance));
                        etAmountX5.setText(DataUtil.format(finalAmount, 2, true));
                        etAmountX5.setSelection(etAmountX5.getText().length());
                        return;
                    }
                } else if (sourceType == 6) {//银联

                    // The region field counts as empty until the picker has written a province and
                    // city into it.
                    if (TextUtils.isEmpty(etBankNameX6.getText().toString().trim()) || TextUtils.isEmpty(etBankAccountNumberX6.getText().toString().trim())
                            || TextUtils.isEmpty(etBankBranchRegionX6.getText().toString().trim()) || TextUtils.isEmpty(etBankBranchX6.getText().toString().trim())
                            || TextUtils.isEmpty(etBankAccountNameX6.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_correct_information));
                        return;
                    }
                    if (TextUtils.isEmpty(etAmountX6.getText().toString().trim())) {
                        ToastUtils.showToast(getResources().getString(R.string.please_enter_the_Amount));
                        return;
                    }
                    double num = StringToNumberUtil.StringToDouble(etAmountX6.getText().toString().trim());
                    if (num == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.the_withdrawal_amount_cannot_be0));
                        return;
                    } else if (num > finalAmount) {
                        ToastUtils.showToast(getResources().getString(R.string.withdrawal_amount_exceeds_balance));
                        etAmountX6.setText(DataUtil.format(finalAmount, 2, true));
                        etAmountX6.setSelection(etAmountX6.getText().length());
                        return;
                    }
                }
                // The bean must be built before the presenter call, because
                // refreshWhetherSetUpFundsPWD reads withdrawalBundleBean when the answer comes
                // back.
                getPageInputData();
                // The presenter's answer arrives through refreshWhetherSetUpFundsPWD, which
                // decides the next screen.
                mPresenter.whetherSetUpFundsPWD(userInfo.getLoginToken());
                break;
        }

    }

    /**
     * The dialog returns year and month separately; the field shows them as month first, then
     * year, separated by a space.
     */
    private void showMonthYearDialog() {
        new SelectMonthYearDialog(this).setOnSelectListener(new SelectMonthYearDialog.OnSelectListener() {
            @Override
            public void onSelect(String year, String month) {
                etCardExpiryX1.setText(month + " " + year);
            }
        }).show();
    }

    //获取页面输入数据
    private void getPageInputData() {
        // A new bean is built on every submit, so fields from an earlier attempt never carry over;
        // agreeed is always copied, and only the setters for the current sourceType are called.
        withdrawalBundleBean = new WithdrawalBundleBean();
        withdrawalBundleBean.setAgreeed(agreeed);
        if (sourceType == 1) {
            withdrawalBundleBean.setNameOnCardX1(etNameOnCardX1.getText().toString().trim());
            withdrawalBundleBean.setFirst4DigitsX1(etFirst4DigitsX1.getText().toString().trim());
            withdrawalBundleBean.setLast3DigitsX1(etLast3DigitsX1.getText().toString().trim());
            withdrawalBundleBean.setCardExpiryX1(etCardExpiryX1.getText().toString().trim());
            withdrawalBundleBean.setAmountX1(etAmountX1.getText().toString().trim());
            withdrawalBundleBean.setImportantNotesX1(etImportantNotesX1.getText().toString().trim());
        } else if (sourceType == 2) {
            withdrawalBundleBean.setAustralianBankNameX2(etAustralianBankNameX2.getText().toString().trim());
            withdrawalBundleBean.setbSBX2(etBSBX2.getText().toString().trim());
            withdrawalBundleBean.setBankBeneficiaryNameX2(etBankBeneficiaryNameX2.getText().toString().trim());
            withdrawalBundleBean.setSwiftX2(etSwiftX2.getText().toString().trim());
            withdrawalBundleBean.setBankAccountNumberX2(etBankAccountNumberX2.getText().toString().trim());
            withdrawalBundleBean.setAmountX2(etAmountX2.getText().toString().trim());
            withdrawalBundleBean.setImportantNotesX2(etImportantNotesX2.getText().toString().trim());
        } else if (sourceType == 3) {
            withdrawalBundleBean.setBankNameX3(etBankNameX3.getText().toString().trim());
            withdrawalBundleBean.setBankAddressX3(etBankAddressX3.getText().toString().trim());
            withdrawalBundleBean.setBankBeneficiaryNameX3(etBankBeneficiaryNameX3.getText().toString().trim());
            // The international account number goes into the IBAN-named setter.
            withdrawalBundleBean.setAccountNumberIBANX3(etAccountNumberX3.getText().toString().trim());
            withdrawalBundleBean.setAccountHolderAddressX3(etAccountHolderAddressX3.getText().toString().trim());
            withdrawalBundleBean.setSwiftX3(etSwiftX3.getText().toString().trim());
            withdrawalBundleBean.setaBASortCodeX3(etABASortCodeX3.getText().toString().trim());
            withdrawalBundleBean.setAmountX3(etAmountX3.getText().toString().trim());
            withdrawalBundleBean.setImportantNotesX3(etImportantNotesX3.getText().toString().trim());
        } else if (sourceType == 4) {
            withdrawalBundleBean.setBankNameX4(etBankNameX4.getText().toString().trim());
            withdrawalBundleBean.setBankAccountNumberX4(etBankAccountNumberX4.getText().toString().trim());
            withdrawalBundleBean.setBankBranchX4(etBankBranchX4.getText().toString().trim());
            withdrawalBundleBean.setBankAddressX4(etBankAddressX4.getText().toString().trim());
            withdrawalBundleBean.setBankBeneficiaryNameX4(etBankBeneficiaryNameX4.getText().toString().trim());
            withdrawalBundleBean.setAccountHolderAddressX4(etAccountHolderAddressX4.getText().toString().trim());
            withdrawalBundleBean.setAmountX4(etAmountX4.getText().toString().trim());
            withdrawalBundleBean.setImportantNotesX4(etImportantNotesX4.getText().toString().trim());
        } else if (sourceType == 5 || sourceType == 7) {
            // Types 5 and 7 fill the same setters; the receiving screen can tell them apart only
            // by the withdrawalType extra.
            withdrawalBundleBean.setSkrillNetellerEmailX5(etSkrillNetellerEmailX5.getText().toString().trim());
            withdrawalBundleBean.setAmountX5(etAmountX5.getText().toString().trim());
            withdrawalBundleBean.setImportantNotesX5(etImportantNotesX5.getText().toString().trim());
        } else if (sourceType == 6) {
            withdrawalBundleBean.setBankNameX6(etBankNameX6.getText().toString().trim());
            withdrawalBundleBean.setBankAccountNumberX6(etBankAccountNumberX6.getText().toString().trim());
            withdrawalBundleBean.setBankBranchRegionX6(etBankBranchRegionX6.getText().toString().trim());
            withdrawalBundleBean.setBankBranchX6(etBankBranchX6.getText().toString().trim());
            withdrawalBundleBean.setBankAccountNameX6(etBankAccountNameX6.getText().toString().trim());
            withdrawalBundleBean.setAmountX6(etAmountX6.getText().toString().trim());
            withdrawalBundleBean.setImportantNotesX6(etImportantNotesX6.getText().toString().trim());
        }
    }


    //是否设置资金密码后续操作
    @Override
    public void refreshWhetherSetUpFundsPWD(String data) {
        // Both targets get the same withdrawalType and withdrawalBean extras plus sourceType 0;
        // only the setup screen also gets sourceState "withdrawal".
        Bundle bundle = new Bundle();
        bundle.putInt("withdrawalType", sourceType);
        bundle.putSerializable("withdrawalBean", withdrawalBundleBean);
        // Only the exact string "YES" counts as a password being set; any other value, null
        // included, goes to the setup screen.
        if ("YES".equals(data)) {//是
            bundle.putInt("sourceType", 0);
            openActivity(InputPWDActivity.class, bundle);
        } else {//未设置资金密码跳转先设置
            bundle.putInt("sourceType", 0);
            bundle.putString("sourceState", "withdrawal");
            openActivity(SetSecurityCodeActivity.class, bundle);
        }
    }


    /**
     * Delivered on the main thread, so finish() runs on the UI thread; any other String event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFinish(String event) {
        if ("refresh_withdrawal_finish".equals(event)) {
            finish();
        }
    }


    /*银联选择开户地EventBus*/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(ResidenceEvent event) {
        // The region text is province then city separated by a space, e.g. a province "Guangdong"
        // and city "Shenzhen" become "Guangdong Shenzhen".
        tempProvinceEn = event.getProvinceEn();
        tempCityEn = event.getCityEn();
        etBankBranchRegionX6.setText(tempProvinceEn + " " + tempCityEn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initParam so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);//解绑事件
    }


    /**
     * 限制输入框只能输入2位小数
     */
    class CustomTextWatcher implements TextWatcher {
        /**
         * Maximum number of digits kept after the decimal point.
         */
        final int digits = 2;//限制多少位小数
        private EditText mEditText;

        public CustomTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // Example: "12.345" has length 6 and the dot at index 2, so 6 - 1 - 2 = 3 > 2 and
                // the text is cut to index 2 + 2 + 1 = 5, giving "12.34" with the cursor at the
                // end.
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + digits + 1);
                    mEditText.setText(s);
                    mEditText.setSelection(s.length());
                }
            }
            // substring(0) is the whole trimmed text, so this matches only a lone "."; it becomes
            // "0." with the cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                mEditText.setText(s);
                mEditText.setSelection(2);
            }

            // A leading zero must be followed by a dot: "05" becomes "0", and so does a pasted
            // "0123", since only the first character is kept; "0.5" is left alone.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                // s may already be the value rewritten by the earlier steps, so this check sees
                // the truncated or zero-prefixed text.
                if (!s.toString().substring(1, 2).equals(".")) {
                    mEditText.setText(s.subSequence(0, 1));
                    mEditText.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
