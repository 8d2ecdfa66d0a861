/*
 * Shows the security settings menu and routes each entry to a follow-up screen: the phone number,
 * the login password through SMS verification, the funds password, and unlock settings. The user
 * record is read from the local database at start-up and supplies the token and user id for
 * presenter calls. The funds-password entry does not open a screen directly; it asks the presenter
 * whether such a password exists, and the reply in refreshwhetherSetUpFundsPWD picks the screen. A
 * successful phone removal ends in loginOut, which clears local session state and closes this
 * screen.
 */
package cn.com.valbenia.profile.activity.securitySettings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.Constants;
import cn.com.torrovo.common.application.VauApplication;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.ActivityManagerUtil;
import cn.com.valbenia.common.utils.SPSearchUtil;
import cn.com.valbenia.common.utils.SPUtil;
import cn.com.valbenia.common.view.dialog.BaseDialog;
import cn.com.valbenia.page.setting.SettingActivity;
import cn.com.valbenia.profile.activity.UnlockSettingsActivity;
import cn.com.valbenia.profile.activity.changePhoneNumber.ChangePhoneNumberActivity;
import cn.com.valbenia.profile.activity.changeSecurityPWD.ChangeSecurityPWDActivity;
import cn.com.valbenia.profile.activity.setSecurityCode.SetSecurityCodeActivity;
import cn.com.valbenia.profile.activity.smsVerification.SmsVerificationActivity;
import cn.com.valbenia.signals.activity.personalInfo.PersonalInfoKt;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SecuritySettingsActivity extends BaseFrameActivity<SecuritySettingsPresenter, SecuritySettingsModel> implements SecuritySettingsContract.View {

    /**
     * Loaded once in initParam from DbManager. Later clicks read its login token and user id, so
     * it must be set before any click is handled.
     */
    UserInfoDetail userInfo;
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvChangePhoneNumber;
    private TextView tvChangeLoginPWD;
    private TextView tvChangeSecurityPWD;
    private TextView tvUnlockSettings;
    /**
     * Stays 0 unless the launching intent carries extras. The value 1 trims the menu in initView.
     */
    private int sourceType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_settings);
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();


        // With no extras bundle, sourceType keeps its field default of 0. With a bundle that lacks
        // the key, getIntExtra also gives 0.
        if (getIntent().getExtras() != null) {
            sourceType = getIntent().getIntExtra("source_type", 0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvChangePhoneNumber = (TextView) findViewById(R.id.tvChangePhoneNumber);
        tvChangeLoginPWD = (TextView) findViewById(R.id.tvChangeLoginPWD);
        tvChangeSecurityPWD = (TextView) findViewById(R.id.tvChangeSecurityPWD);
        tvUnlockSettings = (TextView) findViewById(R.id.tvUnlockSettings);

        // With source type 1 only the phone number entry stays visible
        if (sourceType == 1) {
            tvChangeLoginPWD.setVisibility(View.GONE);
            tvChangeSecurityPWD.setVisibility(View.GONE);
            tvUnlockSettings.setVisibility(View.GONE);
        }

        // Hidden entries still get listeners, but views set to GONE receive no taps, so onClick
        // only sees visible entries.
        ivLeft.setOnClickListener(this);
        tvChangePhoneNumber.setOnClickListener(this);
        tvChangeLoginPWD.setOnClickListener(this);
        tvChangeSecurityPWD.setOnClickListener(this);
        tvUnlockSettings.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.security_Settings));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvChangePhoneNumber:
                openActivity(ChangePhoneNumberActivity.class);
                break;
            case R.id.tvChangeLoginPWD:
                Bundle bundle = new Bundle();
                // Login password changes go through SMS verification first, tagged with
                // Constants.FROM_CHANGE_PASSWORD under the from_page key.
                bundle.putInt("from_page", Constants.FROM_CHANGE_PASSWORD);
                openActivity(SmsVerificationActivity.class, bundle);
                break;
            case R.id.tvChangeSecurityPWD:
                // No screen opens here. The presenter shows a loading dialog and queries the
                // server, and on success calls refreshwhetherSetUpFundsPWD with the answer.
                mPresenter.whetherSetUpFundsPWD(userInfo.getLoginToken());
                break;
            case R.id.tvUnlockSettings:
                openActivity(UnlockSettingsActivity.class);
                break;
        }
    }

    private void showUnBundlePhoneDialog() {
        // Confirming asks the presenter to remove the phone number. A success response then leads
        // to loginOut.
        new BaseDialog(context)
                .setTitle(getResources().getString(R.string.are_you_remove_number))
                .setConfirmStr(getResources().getString(R.string.yes))
                .setMsg(getResources().getString(R.string.you_will_need_log_account))
                .setButtonListener(new BaseDialog.ConfirmButtonListener() {
                    @Override
                    public void onConfirmButtonListener() {
                        mPresenter.deletePhone(userInfo.getUserId());
                    }
                }).show();
    }

    @Override
    public void loginOut() {
        // This block stops at the first exception, for example requireNonNull throwing when the
        // application has no push helper, and its remaining steps are skipped. The lines after the
        // catch still run either way, so the red-point flag, search history and logout event are
        // handled and the screen finishes.
        try {
            DbManager.getInstance().loginOut();
            Objects.requireNonNull(VauApplication.AppContextHolder.getMApplication().getAliyunPsuhUtils()).initAliYunPushInfo();
            EventBus.getDefault().post("subscribe_topic");
            ActivityManagerUtil.getInstance().finishOtherActivity(PersonalInfoKt.class);
            ActivityManagerUtil.getInstance().finishActivity(PersonalInfoKt.class);
            ActivityManagerUtil.getInstance().finishActivity(SettingActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SPUtil.saveData(context, "red_point_state", false);
        EventBus.getDefault().post("hidder_red_point");
        SPSearchUtil.clearStorageSearch();
        EventBus.getDefault().post("logout_account");
        finish();
    }

    @Override
    public void refreshwhetherSetUpFundsPWD(String obj) {
        // The constant comes first and the comparison is exact and case-sensitive. So null, "yes"
        // or any other reply falls through to the set-up screen rather than throwing.
        if ("YES".equals(obj)) {
            openActivity(ChangeSecurityPWDActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // The set-up screen receives fixed values: sourceType 0 and sourceState "setup".
            bundle.putInt("sourceType", 0);
            bundle.putString("sourceState", "setup");
            openActivity(SetSecurityCodeActivity.class, bundle);
        }
    }
}
