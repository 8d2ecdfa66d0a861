/*
 * Collects the fund security code for a pending withdrawal or transfer and sends it through the
 * presenter. initParam reads the launching Intent's extras into sourceType, the withdrawal bean
 * and the presenter's public account and amount fields, which goTransfer later reads. initView
 * binds the views and routes clicks to onClick. Tapping Next checks that the trimmed code is not
 * empty, then sends it either to inputPWDWithdrawal or to mPresenter.goTransfer, depending on
 * sourceType. The presenter answers through refreshWithdrawal, showTransferSuccessDialog or
 * showTransferErrorDialog, while a text watcher clears the red error state once the field has
 * text.
 */
package cn.com.valbenia.profile.activity.inputPWD;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.Constants;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.view.dialog.ErrorDialog;
import cn.com.valbenia.common.view.dialog.TransferSuccessDialog;
import cn.com.valbenia.common.view.dialog.WithdrawalSuccessDialog;
import cn.com.valbenia.profile.activity.setSecurityCode.SetSecurityCodeActivity;
import cn.com.valbenia.profile.bean.withdrawal.WithdrawalBundleBean;

import org.greenrobot.eventbus.EventBus;

/**
 * View half of the input-PWD contract; the presenter and model types are bound by the generic
 * parameters, and the activity is the click listener for its own views.
 */
public class InputPWDActivity extends BaseFrameActivity<InputPWDPresenter, InputPWDModel> implements InputPWDContract.View {


    private ImageView ivLeft;
    private TextView tvTitle;
    private EditText etInputPWD;
    private ImageView ivPWD;
    private TextView tvForgotPWD;
    private TextView tvNext;
    private TextView tvForgotPWDError;
    private LinearLayout layoutEditCode;
    /**
     * Loaded once in initParam from DbManager; every withdrawal request takes its login token,
     * account code and currency from it.
     */
    UserInfoDetail userInfo;
    /**
     * Defaults to 0 when there are no extras, and getInt also yields 0 for a missing key, so such
     * a launch takes the withdrawal path; any value other than 0 or 3 makes Next do nothing after
     * validation.
     */
    private int sourceType = 0;//0为提现，3为转账
    /**
     * True while the code is shown in plain text; each tap on iv_PWD flips it together with the
     * icon and the transformation method.
     */
    private boolean flagPWD = false;
    /**
     * Chooses which bean getters feed the withdrawal request; only read when sourceType is 0, and
     * only 1 to 7 start a request.
     */
    private int withdrawalType = 0;
    /**
     * Only set when sourceType is 0, and inputPWDWithdrawal reads it without a null check, so a
     * withdrawal launch must carry the withdrawalBean extra.
     */
    private WithdrawalBundleBean withdrawalBundleBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pwd);
    }

    /**
     * Only onTextChanged does anything: once the field holds any text it restores the normal
     * background and hides the error set by the Next check. Clearing the field again does not
     * bring the error back; only Next does.
     */
    TextWatcher customTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                layoutEditCode.setBackgroundResource(R.drawable.shape_white_r28);
                tvForgotPWDError.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void initParam() {
        super.initParam();
        // The user record is read here once, not per request, so withdrawals use the token as it
        // was when the screen opened.
        userInfo = DbManager.getInstance().getUserInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sourceType = bundle.getInt("sourceType");
            // Transfer values go straight into public presenter fields, and missing keys fall back
            // to "" through the default argument.
            mPresenter.selectFromAccountCode = bundle.getString("fromAccountCode", "");
            mPresenter.amount = bundle.getString("transferAmount", "");
            mPresenter.selectToAccountCode = bundle.getString("toAccountCode", "");
            // Withdrawal extras are read only for sourceType 0, so on the transfer path
            // withdrawalType stays 0 and withdrawalBundleBean stays null.
            if (sourceType == 0) {
                withdrawalType = bundle.getInt("withdrawalType");
                withdrawalBundleBean = (WithdrawalBundleBean) bundle.getSerializable("withdrawalBean");
            }
        }

    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = (ImageView) findViewById(R.id.iv_Left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etInputPWD = (EditText) findViewById(R.id.et_InputPWD);
        // The watcher is attached before any input, so the first keystroke after a failed Next
        // already clears the error styling.
        etInputPWD.addTextChangedListener(customTextWatcher);
        ivPWD = (ImageView) findViewById(R.id.iv_PWD);
        tvForgotPWD = (TextView) findViewById(R.id.tv_ForgotPWD);
        tvNext = (TextView) findViewById(R.id.tv_Next);
        tvForgotPWDError = (TextView) findViewById(R.id.tv_ForgotPWDError);
        layoutEditCode = (LinearLayout) findViewById(R.id.layoutEditCode);
        ivLeft.setOnClickListener(this);
        ivPWD.setOnClickListener(this);
        tvForgotPWD.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The title text is set but the view stays GONE, so it is never shown on this screen.
        tvTitle.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.enter_your_security_code));
        tvForgotPWDError.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A fresh bundle is made on every click, but only the forgot-code branch puts anything in
        // it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_Left:
                finish();
                break;
            case R.id.iv_PWD:
                // Toggle example: on the first tap flagPWD is false, so the else branch shows the
                // open-eye icon, switches to plain text and sets the flag to true; the next tap
                // reverses all three.
                if (flagPWD) {
                    ivPWD.setImageResource(R.drawable.ic_password_hide);
                    etInputPWD.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flagPWD = false;
                } else {
                    ivPWD.setImageResource(R.drawable.ic_password_show);
                    etInputPWD.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    flagPWD = true;
                }
                // Puts the cursor at the end after the display mode changes, so further typing is
                // appended to the code.
                etInputPWD.setSelection(etInputPWD.getText().length());
                break;
            case R.id.tv_ForgotPWD:
                // Opens the security-code screen with sourceType 1 in the bundle.
                bundle.putInt("sourceType", 1);
                openActivity(SetSecurityCodeActivity.class, bundle);
                break;
            case R.id.tv_Next:
                // Checks the trimmed text, so "   " counts as empty and turns the border red;
                // otherwise only the trimmed value is ever sent.
                if (TextUtils.isEmpty(etInputPWD.getText().toString().trim())) {
                    layoutEditCode.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20);
                    tvForgotPWDError.setVisibility(View.VISIBLE);
                } else {
                    tvForgotPWDError.setVisibility(View.INVISIBLE);
                    if (sourceType == 0) {
                        inputPWDWithdrawal();
                    } else if (sourceType == 3) {
                        mPresenter.goTransfer(etInputPWD.getText().toString().trim());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取款输入密码
     */
    private void inputPWDWithdrawal() {
        // Trimmed the same way as the check in onClick, so the value sent matches what was
        // validated.
        String inputPWD = etInputPWD.getText().toString().trim();//输入的密码
        // Each branch maps the bean's type-specific getters onto the presenter's 24 positional
        // parameters and fills unused slots with "". Order matters, because the presenter reads
        // each slot by position: for type 1 the card-holder name goes in the sixth slot, and the
        // first-four and last-three card digits and the expiry go in the tenth to twelfth slots.
        if (withdrawalType==1){
            //信用卡取款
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
                    inputPWD,
                    withdrawalType);
        } else if (withdrawalType==2){
            //澳元电汇取款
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
                    inputPWD,
                    withdrawalType);
        } else if (withdrawalType==3){
            //国际电汇取款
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
                    inputPWD,
                    withdrawalType);
        } else if (withdrawalType==4){
            // Type 4 fills the bank name, account number, beneficiary, bank address, holder
            // address and branch slots from the X4 getters, and leaves the BSB, SWIFT and
            // sort-code slots empty.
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
                    inputPWD,
                    withdrawalType);
        } else if (withdrawalType == 5){
            // Type 5 passes only the amount, the notes and the Skrill/Neteller email slot, and
            // leaves every bank and card slot empty.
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
                    inputPWD,
                    withdrawalType);
        }else if (withdrawalType == 7){
            // Type 7 sends the same X5 values as type 5; only the withdrawalType argument differs,
            // and the presenter maps it to a different withdrawMethod.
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
                    inputPWD,
                    withdrawalType);
        }else if (withdrawalType==6){
            //支行地区格式为"省 市"
            String[] bankBranch = withdrawalBundleBean.getBankBranchRegionX6().split(" ");
            // The two split parts fill the province and city slots, so "A B" gives province "A"
            // and city "B". The account name goes in both the card-holder and beneficiary slots.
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
                    bankBranch[0],
                    bankBranch[1],
                    inputPWD,
                    withdrawalType
            );
        }
    }

    @Override
    public void refreshWithdrawal(String transNumber) {
        // transNumber is the obj value from a successful withdrawal response, shown after the
        // localized "number" label and a colon.
        WithdrawalSuccessDialog dialog = new WithdrawalSuccessDialog(this, getString(R.string.number) + ":" + transNumber, getString(R.string.congratulations_your_withdrawal_request_days));
        dialog.show();
    }

    @Override
    public void showTransferErrorDialog() {
        // A one-button error dialog whose confirm listener does nothing, so the screen stays open
        // and the user can enter the code again.
        ErrorDialog transferDialog = new ErrorDialog(this);
        transferDialog.setTitle(getString(R.string.something_went_wrong))
                .singleButton(true)
                .setMsg(getString(R.string.unable_to_transfer))
                .setButtonListener(new ErrorDialog.ConfirmButtonListener() {
                    @Override
                    public void onConfirmButtonListener() {

                    }
                })
                .show();
    }

    @Override
    public void showTransferSuccessDialog(String tradingCode) {
        new TransferSuccessDialog(InputPWDActivity.this, getString(R.string.transferred_successfully), getString(R.string.complete_transfer, tradingCode), new TransferSuccessDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Runs only when the user confirms the success dialog: it returns result code 3
                // with the original intent, posts TRANSFER_ACCOUNTS_SUCCESS on the default
                // EventBus so subscribers can react, and then closes.
                setResult(3, getIntent());
                EventBus.getDefault().post(Constants.TRANSFER_ACCOUNTS_SUCCESS);
                finish();
            }
        }, false, false).show();
    }
}
