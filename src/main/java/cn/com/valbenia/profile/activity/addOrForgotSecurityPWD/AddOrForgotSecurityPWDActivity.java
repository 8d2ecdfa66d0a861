/*
 * Collects a new security (fund) password twice, checks it locally, and sends it either as a
 * first-time setting or as a forgotten-password reset, depending on the sourceType extra. The
 * phone number, country code and one-time code it sends arrive as extras from the screen that
 * launched it. When the presenter reports through refreshFundPWD, the sourceState extra decides
 * what happens next: close, return the password to a transfer caller, or submit a withdrawal with
 * the bundled form data. The withdrawal's result comes back through refreshWithdrawal.
 */
package cn.com.valbenia.profile.activity.addOrForgotSecurityPWD;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.ActivityManagerUtil;
import cn.com.valbenia.common.utils.ClickUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.view.dialog.WithdrawalSuccessDialog;
import cn.com.valbenia.profile.activity.inputPWD.InputPWDActivity;
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBundleBean;

public class AddOrForgotSecurityPWDActivity extends BaseFrameActivity<AddOrForgotSecurityPWDPresenter, AddOrForgotSecurityPWDModel> implements AddOrForgotSecurityPWDContract.View {


    /**
     * Read from DbManager in initParam; supplies the login token for every request and the account
     * code and currency type for withdrawals.
     */
    UserInfoDetail userInfo;

    private int sourceType = 0;//  0：设置账户交易钱包支付密码   1：忘记账户交易钱包支付密码
    private String sourceState = "";  //来源 setup:设置密码   transfer:划转   withdrawal:申请出金
    /**
     * inputPWDWithdrawal also accepts 7, which sends the same X5 fields as 5; any other value,
     * including the default 0, sends no withdrawal request.
     */
    private int withdrawalType = 0;  //提现银行  1：X1  2：X2  3：X3  4：X4  5：X5  6：X6
    /**
     * Form data from the withdrawal screen, read only when sourceState is withdrawal; the branch
     * for the chosen withdrawalType picks its X-suffixed fields.
     */
    private WithdrawalBundleBean withdrawalBundleBean;
    private String verificationCode = "";
    private String mobileNumber = "";
    private String telCode = "";//国家代码
    private String countryCode = "";//国家国别码

    private TextView tvTitle,tvTitleSec,tvPwdError,tvPwdRepeatError,tvOk;
    private EditText etPwd,etPwdRepeat;

    /**
     * Filled in initData from the theme attribute colorManageSymbolDots; the text watcher uses its
     * resourceId as the OK text colour while either field is empty.
     */
    TypedValue colorText = new TypedValue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_forgot_security_pwd);
    }

    @Override
    public void initParam() {
        super.initParam();

        userInfo = DbManager.getInstance().getUserInfo();

        // Without extras every field keeps its default, so the screen acts as a first-time setting
        // with empty phone and code values, and the presenter is never told a source state.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sourceType = extras.getInt("sourceType");
            // Bundle.getString returns null for a missing key; every sourceState comparison in
            // this class puts the literal first, so a null value matches no branch.
            sourceState = extras.getString("sourceState");
            // The presenter must already exist here, since it is told the source state before any
            // request is built.
            mPresenter.setSourceState(sourceState);//设置是提现还是设置密码或者划转
            if ("withdrawal".equals(sourceState))
            {
                withdrawalType = extras.getInt("withdrawalType");
                withdrawalBundleBean = (WithdrawalBundleBean) extras.getSerializable("withdrawalBean");
            }
            verificationCode = extras.getString("otpText");
            mobileNumber = extras.getString("mobile_number");
            telCode = extras.getString("tel_code");
            countryCode = extras.getString("country_code");
        }
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle = findViewById(R.id.tvTitle);
        tvTitleSec = findViewById(R.id.tvTitleSec);
        etPwd = findViewById(R.id.etPwd);
        etPwdRepeat = findViewById(R.id.etPwdRepeat);
        tvPwdError = findViewById(R.id.tvPwdError);
        tvPwdRepeatError = findViewById(R.id.tvPwdRepeatError);
        tvOk = findViewById(R.id.tvOk);
    }

    @Override
    public void initData() {
        super.initData();
        getTheme().resolveAttribute(R.attr.colorManageSymbolDots, colorText, true);

        // sourceType 0 selects the set-password title and hint; every other value gets the
        // forgot-password texts.
        tvTitle.setText(sourceType == 0 ? getResources().getString(R.string.set_security_code) : getResources().getString(R.string.forgot_security_code));
        tvTitleSec.setText(sourceType == 0 ? getResources().getString(R.string.pls_note_it_is_8_16_digits_code_not_login_pwd) : getResources().getString(R.string.security_code_set_for_protect_funds));
    }

    @Override
    public void initListener() {
        super.initListener();

        etPwd.addTextChangedListener(customTextWatcher);
        // Both fields share one watcher, which rereads both fields on every change, so editing
        // either one updates both error hints and the OK button.
        etPwdRepeat.addTextChangedListener(customTextWatcher);

        findViewById(R.id.ivLeft).setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ivLeft)
        {
            finish();
        }
        else if (view.getId() == R.id.tvOk)
        {
            // The rest of the handler runs only when ClickUtil.isFastClick() returns true.
            if (ClickUtil.isFastClick()){
                String fundPwd = etPwd.getText().toString().trim();
                String confirmPwd = etPwdRepeat.getText().toString().trim();

                boolean flag = false;

                // Clears earlier error styling first, so only problems found on this press are
                // shown.
                etPwd.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
                etPwdRepeat.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);

                tvPwdError.setVisibility(View.INVISIBLE);
                tvPwdRepeatError.setVisibility(View.INVISIBLE);

                // Both empty checks run before returning, so two empty fields are flagged together
                // rather than one per press.
                if (TextUtils.isEmpty(fundPwd)){
                    etPwd.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20);
                    tvPwdError.setVisibility(View.VISIBLE);
                    flag = true;
                }
                if (TextUtils.isEmpty(confirmPwd)){
                    etPwdRepeat.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20);
                    tvPwdRepeatError.setVisibility(View.VISIBLE);
                    flag = true;
                }

                if (flag){
                    return;
                }

                // Length is checked on the trimmed first entry and must be 8 to 16 characters
                // inclusive: "abcd1234" (8) passes, while "abc1234" (7) or a 17-character entry
                // shows a toast and sends nothing.
                if (fundPwd.length()<8 || fundPwd.length()>16){
                    ToastUtils.showToast(getResources().getString(R.string.please_enter_correct_8_16_pw));
                    return;
                }

                // Comparison is exact after trimming, so a case difference counts as a mismatch
                // while leading or trailing spaces do not.
                if (!confirmPwd.equals(fundPwd)){
                    ToastUtils.showToast(getResources().getString(R.string.the_two_passwords_re_enter));
                    return;
                }

                // sourceType 0 calls insertFundPWD with type "0"; any other sourceType goes to
                // forgotFundPWD, which takes no type argument.
                if (sourceType == 0)//设置
                {
                    mPresenter.insertFundPWD(userInfo.getLoginToken(),"0",mobileNumber,verificationCode,fundPwd,confirmPwd,telCode);
                }
                else//忘记
                {
                    mPresenter.forgotFundPWD(userInfo.getLoginToken(),mobileNumber,verificationCode,fundPwd,confirmPwd,telCode);
                }
            }
        }
    }

    /**
     * Only afterTextChanged does anything, and it changes appearance alone; the OK button stays
     * clickable either way because onClick does its own checks.
     */
    TextWatcher customTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String fundPwd = etPwd.getText().toString().trim();
            String confirmPwd = etPwdRepeat.getText().toString().trim();

            if (!TextUtils.isEmpty(fundPwd)){
                etPwd.setBackgroundResource(R.drawable.shape_white_r28);
                tvPwdError.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(confirmPwd)){
                etPwdRepeat.setBackgroundResource(R.drawable.shape_white_r28);
                tvPwdRepeatError.setVisibility(View.INVISIBLE);
            }
            // The OK button gets the blue look only when both trimmed fields are non-empty;
            // otherwise it falls back to the theme colour resolved into colorText.
            if (!TextUtils.isEmpty(fundPwd) && !TextUtils.isEmpty(confirmPwd)){
                tvOk.setTextColor(ContextCompat.getColor(AddOrForgotSecurityPWDActivity.this,R.color.blue_bfdcff));
                tvOk.setBackgroundResource(R.drawable.shape_mainblue_r20);
            }else{
                tvOk.setTextColor(ContextCompat.getColor(AddOrForgotSecurityPWDActivity.this,colorText.resourceId));
                tvOk.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
            }
        }
    };

    /**
     * A source of 0 leads to the next step chosen by sourceState; if sourceState is none of setup,
     * withdrawal or transfer, the screen stays open. Any other source value just closes the
     * screen.
     */
    @Override
    public void refreshFundPWD(int source) {
        if (source == 0)
        {
            if ("setup".equals(sourceState))//设置组合支付密码来源
            {
                finish();
            }
            else if ("withdrawal".equals(sourceState))//提款
            {
                inputPWDWithdrawal();
            }
            else if ("transfer".equals(sourceState))//划转
            {
                // Closes the InputPWDActivity instance held by ActivityManagerUtil before
                // returning to the transfer caller.
                ActivityManagerUtil.getInstance().finishActivity(InputPWDActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("payPwd",etPwd.getText().toString().trim());
                // Returns result code 1 with this activity's own launch intent, so the caller gets
                // back the original extras plus payPwd, the trimmed first password.
                setResult(1,getIntent().putExtras(bundle));
                finish();
            }
        }
        else
        {
            finish();
        }
    }

    @Override
    public void refreshWithdrawal(String wdTraxNo) {
        // The dialog text is the localized number label, a colon and the server's transaction
        // number, so 12345 shows as label:12345.
        WithdrawalSuccessDialog withdrawalSuccessDialog = new WithdrawalSuccessDialog(this,getString(R.string.number) + ":" + wdTraxNo,getString(R.string.congratulations_your_withdrawal_request_days));
        withdrawalSuccessDialog.show();
    }

    /**
     * Sends the withdrawal with the just-set password, read from the repeat field, which equals
     * the first after validation in onClick. Arguments are positional against the presenter's
     * 24-parameter withdrawal method. The X1-named amount, name and notes slots carry the chosen
     * type's amount, name and notes; other slots get the type's own fields or an empty string.
     */
    private void inputPWDWithdrawal(){
        String strPwd= etPwdRepeat.getText().toString().trim();
        // Type 1 fills the card slots (first four digits, last three digits and expiry), and all
        // bank slots are empty.
        if (withdrawalType == 1)
        {
            mPresenter.withdrawal(userInfo.getLoginToken(),
                    userInfo.getAccountCd(),
                    userInfo.getCurrencyType(),
                    withdrawalBundleBean.isAgreeed(),
                    withdrawalBundleBean.getAmountX1(),
                    withdrawalBundleBean.getNameOnCardX1(),
                    withdrawalBundleBean.getImportantNotesX1(),
                    "",
                    "",
                    withdrawalBundleBean.getFirst4DigitsX1(),
                    withdrawalBundleBean.getLast3DigitsX1(),
                    withdrawalBundleBean.getCardExpiryX1(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    strPwd,
                    withdrawalType
            );
        }
        else if (withdrawalType == 2)
        {
            // Type 2 sends the beneficiary name twice, in the name slot and the beneficiary slot,
            // plus bank name, account number, BSB and SWIFT.
            mPresenter.withdrawal(userInfo.getLoginToken(),
                    userInfo.getAccountCd(),
                    userInfo.getCurrencyType(),
                    withdrawalBundleBean.isAgreeed(),
                    withdrawalBundleBean.getAmountX2(),
                    withdrawalBundleBean.getBankBeneficiaryNameX2(),
                    withdrawalBundleBean.getImportantNotesX2(),
                    withdrawalBundleBean.getAustralianBankNameX2(),
                    withdrawalBundleBean.getBankAccountNumberX2(),
                    "",
                    "",
                    "",
                    withdrawalBundleBean.getbSBX2(),
                    withdrawalBundleBean.getBankBeneficiaryNameX2(),
                    withdrawalBundleBean.getSwiftX2(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    strPwd,
                    withdrawalType
            );

        }
        else if (withdrawalType == 3)
        {
            // Type 3 reuses the X2-named bank name and account slots for its bank name and IBAN,
            // and also fills bank address, holder address and the ABA/sort code slot.
            mPresenter.withdrawal(userInfo.getLoginToken(),
                    userInfo.getAccountCd(),
                    userInfo.getCurrencyType(),
                    withdrawalBundleBean.isAgreeed(),
                    withdrawalBundleBean.getAmountX3(),
                    withdrawalBundleBean.getBankBeneficiaryNameX3(),
                    withdrawalBundleBean.getImportantNotesX3(),
                    withdrawalBundleBean.getBankNameX3(),
                    withdrawalBundleBean.getAccountNumberIBANX3(),
                    "",
                    "",
                    "",
                    "",
                    withdrawalBundleBean.getBankBeneficiaryNameX3(),
                    withdrawalBundleBean.getSwiftX3(),
                    withdrawalBundleBean.getBankAddressX3(),
                    withdrawalBundleBean.getAccountHolderAddressX3(),
                    withdrawalBundleBean.getaBASortCodeX3(),
                    "",
                    "",
                    "",
                    "",
                    strPwd,
                    withdrawalType
            );
        }
        else if (withdrawalType == 4)
        {
            // Type 4 sends no SWIFT or ABA code and puts its bank branch in the X6-named branch
            // slot.
            mPresenter.withdrawal(userInfo.getLoginToken(),
                    userInfo.getAccountCd(),
                    userInfo.getCurrencyType(),
                    withdrawalBundleBean.isAgreeed(),
                    withdrawalBundleBean.getAmountX4(),
                    withdrawalBundleBean.getBankBeneficiaryNameX4(),
                    withdrawalBundleBean.getImportantNotesX4(),
                    withdrawalBundleBean.getBankNameX4(),
                    withdrawalBundleBean.getBankAccountNumberX4(),
                    "",
                    "",
                    "",
                    "",
                    withdrawalBundleBean.getBankBeneficiaryNameX4(),
                    "",
                    withdrawalBundleBean.getBankAddressX4(),
                    withdrawalBundleBean.getAccountHolderAddressX4(),
                    "",
                    withdrawalBundleBean.getBankBranchX4(),
                    "",
                    "",
                    "",
                    strPwd,
                    withdrawalType
            );
        }
        else if (withdrawalType == 5)
        {
            // Type 5 sends only amount, notes and the email; both name slots stay empty.
            mPresenter.withdrawal(userInfo.getLoginToken(),
                    userInfo.getAccountCd(),
                    userInfo.getCurrencyType(),
                    withdrawalBundleBean.isAgreeed(),
                    withdrawalBundleBean.getAmountX5(),
                    "",
                    withdrawalBundleBean.getImportantNotesX5(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    withdrawalBundleBean.getSkrillNetellerEmailX5(),
                    "",
                    "",
                    strPwd,
                    withdrawalType
            );
        }
        else if (withdrawalType == 7)
        {
            // Type 7 builds the same request as type 5, reading the X5 amount, notes and email;
            // only the withdrawalType value differs.
            mPresenter.withdrawal(userInfo.getLoginToken(),
                    userInfo.getAccountCd(),
                    userInfo.getCurrencyType(),
                    withdrawalBundleBean.isAgreeed(),
                    withdrawalBundleBean.getAmountX5(),
                    "",
                    withdrawalBundleBean.getImportantNotesX5(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    withdrawalBundleBean.getSkrillNetellerEmailX5(),
                    "",
                    "",
                    strPwd,
                    withdrawalType
            );
        }
        else if (withdrawalType == 6)
        {
            // The region string is split on single spaces and its first two pieces fill the two
            // region slots, so "A B" gives "A" and "B"; pieces after the second are not sent.
            String regionStr = withdrawalBundleBean.getBankBranchRegionX6();
            String regionOne = regionStr.split(" ")[0];
            String regionTwo = regionStr.split(" ")[1];

            // Type 6 sends the account name in both name slots, plus bank name, account number and
            // branch.
            mPresenter.withdrawal(userInfo.getLoginToken(),
                    userInfo.getAccountCd(),
                    userInfo.getCurrencyType(),
                    withdrawalBundleBean.isAgreeed(),
                    withdrawalBundleBean.getAmountX6(),
                    withdrawalBundleBean.getBankAccountNameX6(),
                    withdrawalBundleBean.getImportantNotesX6(),
                    withdrawalBundleBean.getBankNameX6(),
                    withdrawalBundleBean.getBankAccountNumberX6(),
                    "",
                    "",
                    "",
                    "",
                    withdrawalBundleBean.getBankAccountNameX6(),
                    "",
                    "",
                    "",
                    "",
                    withdrawalBundleBean.getBankBranchX6(),
                    "",
                    regionOne,
                    regionTwo,
                    strPwd,
                    withdrawalType
            );
        }
    }
}
