/*
 * Screen where the user picks a withdrawal method, accepts a disclaimer and moves on to
 * WithdrawalProcessActivity. initParam loads the stored user and registers for EventBus. initView
 * binds views and click handlers. initData fills the amount label and account code and asks the
 * presenter for withdrawal method data. initListener hooks up the method picker, which initData
 * must already have created. The Next button turns the chosen method label plus the presenter's
 * supervision and deposit flags into an integer sourceType and passes it on in a Bundle. A posted
 * EventBus string closes the screen, and onDestroy unregisters.
 */
package cn.com.valbenia.profile.activity.withdrawal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.AttrResourceUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.view.dialog.DialogCommon;
import cn.com.valbenia.common.view.popup.RollSelectBottomPopup;
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt;
import cn.com.valbenia.profile.activity.withdrawalProcess.WithdrawalProcessActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalActivity extends BaseFrameActivity<WithdrawalPresenter, WithdrawalModel> implements WithdrawalContract.View {

    EditText etAmount;
    /**
     * Stored user read once in initParam; initData takes the currency type and account code from
     * it, so initParam has to run before initData.
     */
    UserInfoDetail userInfo;
    private RollSelectBottomPopup rollSelectBottomPopup;
    private TextView tvWithdrawalMethod;
    private CheckBox checkOut;
    /**
     * Labels shown in the method picker; rebuilt each time the method row is tapped.
     */
    private List<String> dataList = new ArrayList<>();
    /**
     * Label of the chosen method, starting as the please_Select text. onClick compares it by
     * string equality to the resource labels, so the value set by onSelectOK has to match one of
     * those resource strings exactly to map to a sourceType.
     */
    private String withdrawMethodStr = "";
    private TextView tv_amount;
    private TextView tv_Account;
    private TextView tvTitle;
    private TextView tvAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
    }

    @Override
    public void initParam() {
        super.initParam();
        withdrawMethodStr = getResources().getString(R.string.please_Select);
        userInfo= DbManager.getInstance().getUserInfo();
        // Pairs with the unregister in onDestroy; without this registration refreshFinish never
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle = findViewById(R.id.toolbar_title);
        tv_amount = findViewById(R.id.tv_amount);
        tv_Account = findViewById(R.id.tv_Account);
        etAmount = findViewById(R.id.et_amount);
        tvWithdrawalMethod = findViewById(R.id.tv_WithdrawalMethod);
        checkOut = findViewById(R.id.checkOut);

        ImageView ivService = findViewById(R.id.iv_right_msg);
        ivService.setVisibility(View.VISIBLE);
        ivService.setImageResource(R.mipmap.pu_quotes_msg);
        ivService.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_WithdrawalMethod).setOnClickListener(this);
        findViewById(R.id.tv_Next).setOnClickListener(this);
        findViewById(R.id.tv_Disclaimer).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.withdraw));
        rollSelectBottomPopup = new RollSelectBottomPopup(this);
        // Label is the amount string followed by a space and the user's currency type in
        // parentheses.
        tv_amount.setText(context.getResources().getString(R.string.amount)+" ("+userInfo.getCurrencyType()+")");
        tv_Account.setText(userInfo.getAccountCd());
        // Loads the method data that the method row and Next button depend on; until it arrives
        // those clicks see a supervision value of -1 and repeat this request instead of acting.
        mPresenter.withDrawMethods();
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Uses the popup built in initData, so initData has to run before initListener or this
        // call finds the field still null.
        rollSelectBottomPopup.setOnPopupClickLitener(new RollSelectBottomPopup.OnPopupClickLitener() {
            @Override
            public void onSelectCancel() {
                rollSelectBottomPopup.dismiss();
            }

            @Override
            public void onSelectOK(String value) {
                tvWithdrawalMethod.setText(value);
                // Once a choice is confirmed the label switches to the theme's main text color,
                // read from the textColorMain attribute.
                tvWithdrawalMethod.setTextColor(AttrResourceUtil.getInstance().getColor(WithdrawalActivity.this, R.attr.textColorMain));
                withdrawMethodStr = value;
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Filled only on the Next path; the other cases ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right_msg:
                openActivity(CustomServiceKt.class);
                break;
            case R.id.ll_WithdrawalMethod:
                // withdrawal methods not loaded yet: request them again
                if (mPresenter.getSupervision() == -1) {
                    mPresenter.withDrawMethods();
                    return;
                }
                // Cleared first so repeated opens don't stack duplicate entries. The placeholder
                // stays first in the list, so confirming it leaves withdrawMethodStr equal to the
                // placeholder and Next then shows the select-method toast.
                dataList.clear();
                dataList.add(getResources().getString(R.string.please_Select));
                dataList.add(getResources().getString(R.string.credit_card));
                dataList.add(getResources().getString(R.string.bank_transfer_poli_payment));
                dataList.add(getResources().getString(R.string.skrill));
                dataList.add(getResources().getString(R.string.neteller));
                dataList.add(getResources().getString(R.string.unionPay));
                rollSelectBottomPopup.setData(getResources().getString(R.string.cancel), getResources().getString(R.string.ok), dataList, tvWithdrawalMethod.getText().toString());
                rollSelectBottomPopup.showAtLocation(this.<View>findViewById(R.id.llWithdrawal), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_Disclaimer:
                showDisclaimerDialog();
                break;
            case R.id.tv_Next:
                // Supervision is checked before the deposit flag; whichever is still -1 triggers
                // its own request and the tap ends without navigating, so the user must tap Next
                // again after the data has arrived.
                if (mPresenter.getSupervision() == -1) {
                    mPresenter.withDrawMethods();
                    return;
                }
                if (mPresenter.getHasDeposited() == -1) {
                    mPresenter.checkUserChannelDeposit();
                    return;
                }
                // Validation order: a method must be chosen first, and only then is the disclaimer
                // checkbox checked.
                if (withdrawMethodStr.equals(getResources().getString(R.string.please_Select))) {
                    ToastUtils.showToast(getResources().getString(R.string.please_select_the_withdraw_method));
                } else if (!checkOut.isChecked()) {
                    ToastUtils.showToast(getResources().getString(R.string.please_read_and_accept_the_disclaimer));
                } else {
                    // Credit card maps to sourceType 1 when supervision is 1 or the user has
                    // deposited, otherwise 3; e.g. supervision 0 with hasDeposited 1 gives 1,
                    // while both 0 gives 3.
                    if (withdrawMethodStr.equals(getResources().getString(R.string.credit_card))) {
                        if (mPresenter.getSupervision() == 1) {
                            bundle.putInt("sourceType", 1);
                        } else if (mPresenter.getHasDeposited() == 1) {
                            bundle.putInt("sourceType", 1);
                        } else {
                            bundle.putInt("sourceType", 3);
                        }
                    } else if (withdrawMethodStr.equals(getResources().getString(R.string.bank_transfer_poli_payment))) {
                        // Bank transfer ignores the deposit flag: supervision 1 gives 2, any other
                        // value gives 3.
                        if (mPresenter.getSupervision() == 1) {
                            bundle.putInt("sourceType", 2);
                        } else {
                            bundle.putInt("sourceType", 3);
                        }
                    } else if (withdrawMethodStr.equals(getResources().getString(R.string.skrill))) {
                        // The remaining methods map to fixed codes whatever the flags say: Skrill
                        // 5, UnionPay 6, Neteller 7.
                        bundle.putInt("sourceType", 5);
                    } else if (withdrawMethodStr.equals(getResources().getString(R.string.neteller))) {
                        bundle.putInt("sourceType", 7);
                    } else if (withdrawMethodStr.equals(getResources().getString(R.string.unionPay))) {
                        bundle.putInt("sourceType", 6);
                    }
                    // This is always true here, because this branch is reached only with the
                    // checkbox checked.
                    bundle.putBoolean("agreeed", checkOut.isChecked());
                    // The ibAmount extra from the launching intent is forwarded only when present,
                    // so the next screen receives it only for launches that supplied it.
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        String ibAmount = extras.getString("ibAmount");
                        if (ibAmount != null) {
                            bundle.putString("ibAmount", extras.getString("ibAmount"));
                        }
                    }
                    openActivity(WithdrawalProcessActivity.class, bundle);
                }
                break;
        }
    }

    //免责声明
    public void showDisclaimerDialog(){
        new DialogCommon(context).setTitle(getResources().getString(R.string.disclaimer)).setMsg(getResources().getString(R.string.withdrawal_Disclaimer_x1)+"\n\n"+getResources().getString(R.string.withdrawal_Disclaimer_x2)+"\n\n"+getResources().getString(R.string.withdrawal_Disclaimer_x3)
                +"\n\n"+getResources().getString(R.string.withdrawal_Disclaimer_x4)+"\n\n"+getResources().getString(R.string.withdrawal_Disclaimer_x5)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFinish(String data) {
        if("refresh_withdrawal_finish".equals(data)){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus. getDefault().unregister(this);
    }
}
