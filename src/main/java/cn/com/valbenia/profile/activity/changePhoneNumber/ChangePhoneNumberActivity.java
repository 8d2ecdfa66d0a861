/*
 * Lets the user enter a new mobile number and area code and asks the server to send a verification
 * SMS to it. initView fills the area code from the stored user info or the app default. A tap on
 * the area code opens a picker whose result comes back through onActivityResult and replaces
 * telCode, countryCode and countryName. Tapping OK checks that the number is not empty, then calls
 * the presenter. The presenter calls proceedNextPage after the SMS request succeeds, which passes
 * the number and area fields to SmsVerificationActivity and closes this screen.
 */
package cn.com.valbenia.profile.activity.changePhoneNumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.com.valbenia.common.utils.SupervisionUtil;
import cn.com.valbenia.common.utils.recordEvent.AppsflyerEventUtil;
import cn.com.valbenia.page.common.selectArea.SelectAreaCodeActivity;
import cn.com.valbenia.page.common.selectArea.bean.SelectCountryNumberObjDetail;
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt;
import cn.com.valbenia.profile.activity.smsVerification.SmsVerificationActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * 变更手机号码
 */
public class ChangePhoneNumberActivity extends BaseFrameActivity<ChangePhoneNumberPresenter, ChangePhoneNumberModel> implements ChangePhoneNumberContract.View {

    private ImageView ivLeft;
    private TextView topRightbuttonNeedHelp;
    private LinearLayout llNewMobileNo;
    private TextView tvAreaCode;
    private EditText etMobile;
    private TextView tvNewMobileNoError;
    private TextView tvOk;

    /**
     * Defaults used until initView or the area picker replace them; countryName is changed only by
     * the picker.
     */
    private String telCode = SupervisionUtil.Companion.getSVGdefaultCountryNum();
    private String countryCode = SupervisionUtil.Companion.getSVGdefaultCountryCode();
    private String countryName = SupervisionUtil.Companion.getSVGdefaultCountryName();
    /**
     * Loaded in initParam; initView reads the user info again into a local variable of the same
     * name.
     */
    UserInfoDetail userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = findViewById(R.id.ivLeft);
        topRightbuttonNeedHelp = findViewById(R.id.top_rightbutton_needhelp);
        llNewMobileNo = findViewById(R.id.llNewMobileNo);
        tvAreaCode = findViewById(R.id.tvAreaCode);
        etMobile = findViewById(R.id.etMobile);
        tvNewMobileNoError = findViewById(R.id.tvNewMobileNoError);
        tvOk = findViewById(R.id.tvOk);

        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
        // An empty stored area code falls back to the default number, so the label always shows
        // "+" followed by a code.
        tvAreaCode.setText("+" + (TextUtils.isEmpty(userInfo.getAreaCode()) ? SupervisionUtil.Companion.getSVGdefaultCountryNum() : userInfo.getAreaCode()));
        telCode = TextUtils.isEmpty(userInfo.getAreaCode()) ? SupervisionUtil.Companion.getSVGdefaultCountryNum() : userInfo.getAreaCode();
        // If the chosen number equals the default, the default country code is used; otherwise it
        // is the stored country code. For example, with an empty stored area code, telCode becomes
        // the default number, so countryCode becomes the default country code.
        countryCode = telCode.equals(SupervisionUtil.Companion.getSVGdefaultCountryNum()) ? SupervisionUtil.Companion.getSVGdefaultCountryCode() : userInfo.getCountryCode();

    }

    @Override
    public void initListener() {
        super.initListener();
        ivLeft.setOnClickListener(this);
        topRightbuttonNeedHelp.setOnClickListener(this);
        tvAreaCode.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        etMobile.addTextChangedListener(customTextWatcher);
    }

    /**
     * Clears the empty-number error as soon as the field holds non-blank text, but does not show
     * the error again when the field is emptied.
     */
    TextWatcher customTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                tvNewMobileNoError.setVisibility(View.INVISIBLE);
                llNewMobileNo.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A new bundle for each click, filled only by the branches that need it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.top_rightbutton_needhelp:
                // Logs the same "cs_button" event with process_name to each analytics tracker
                // before opening the customer-service chat.
                bundle.putString("process_name", "Demo_SignUp");
                mFirebaseAnalytics.logEvent("cs_button", bundle);
                AppsflyerEventUtil.getInstance().logEvent("cs_button", bundle);
                logger.logEvent("cs_button", bundle);

                AdjustEvent adjustEvent = new AdjustEvent("efbv5p");
                adjustEvent.addCallbackParameter("process_name", "Demo_SignUp");
                Adjust.trackEvent(adjustEvent);

                CustomServiceKt.Companion.toChatting(this);
                break;
            case R.id.tvAreaCode:
                // Passes the current telCode to the picker, which is opened with request code
                // SELECT_AREA.
                bundle.putString("selectAreaCode", telCode);
                openActivity(SelectAreaCodeActivity.class,bundle, Constants.SELECT_AREA);
                break;
            case R.id.tvOk:
                String mobileNo = etMobile.getText().toString().trim();
                // A blank number, after trimming, shows the error text and the error border and
                // sends nothing.
                if (TextUtils.isEmpty(mobileNo)) {
                    tvNewMobileNoError.setVisibility(View.VISIBLE);
                    llNewMobileNo.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20);
                    return;
                } else {
                    tvNewMobileNoError.setVisibility(View.INVISIBLE);
                    llNewMobileNo.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);

                    // 调用绑定发送验证码
                    mPresenter.getBindingTelSMS(mobileNo, countryCode, telCode, "4");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void proceedNextPage() {
        String mobileNo = etMobile.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putInt("from_page", Constants.FROM_CHANGE_MOBILE_NO);// 变更手机号
        bundle.putString("mobile_number", mobileNo);
        bundle.putString("tel_code", telCode);
        bundle.putString("country_code", countryCode);
        bundle.putString("country_name", countryName);
        openActivity(SmsVerificationActivity.class, bundle);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The picker's reply is matched on the result code, not on the request code, and is read
        // from the "select_area_code" extra.
        if (intent != null && resultCode == Constants.SELECT_AREA) {
            Bundle in = intent.getExtras();
            if (in != null) {
                SelectCountryNumberObjDetail selectAreaCodeObj = (SelectCountryNumberObjDetail) in.getSerializable("select_area_code");
                telCode = selectAreaCodeObj.getCountryNum();
                countryCode = selectAreaCodeObj.getCountryCode();
                countryName = selectAreaCodeObj.getCountryName();
                tvAreaCode.setText("+" + telCode);
            }
        }
    }
}
