/*
 * Runs the screen where a signed-in user changes a security password by typing the old one, a new
 * one and a repeat. A shared text watcher restyles the three fields and the confirm button as the
 * user types. The confirm tap checks the input locally before handing it to
 * ChangeSecurityPWDPresenter, which sends it through ChangeSecurityPWDModel. The stored user
 * record is read in initParam and its login token goes out with the request, so initParam must
 * have run before the confirm tap.
 */
package cn.com.valbenia.profile.activity.changeSecurityPWD;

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
import cn.com.valbenia.common.utils.ClickUtil;
import cn.com.valbenia.common.utils.ToastUtils;

public class ChangeSecurityPWDActivity extends BaseFrameActivity<ChangeSecurityPWDPresenter, ChangeSecurityPWDModel> implements ChangeSecurityPWDContract.View {

    private EditText etOldPwd;
    private EditText etPwdNew;
    private EditText etPwdRepeat;
    private TextView tvOldPwdError;
    private TextView tvPwdNewError;
    private TextView tvPwdRepeatError;
    private TextView tvOk;

    /**
     * Read from DbManager in initParam; only its login token is used here, as the first argument
     * of the update request.
     */
    UserInfoDetail userInfo;

    /**
     * Filled in initData from the theme's colorManageSymbolDots attribute; the watcher uses its
     * resourceId as the confirm text colour whenever a field is still empty.
     */
    TypedValue colorText = new TypedValue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_security_pwd);
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();
    }

    @Override
    public void initView() {
        super.initView();
        etOldPwd = findViewById(R.id.etOldPwd);
        etPwdNew = findViewById(R.id.etPwdNew);
        etPwdRepeat = findViewById(R.id.etPwdRepeat);
        tvOldPwdError = findViewById(R.id.tvOldPwdError);
        tvPwdNewError = findViewById(R.id.tvPwdNewError);
        tvPwdRepeatError = findViewById(R.id.tvPwdRepeatError);
        tvOk = findViewById(R.id.tvOk);

    }

    @Override
    public void initData() {
        super.initData();
        // Passing true resolves references, so colorText ends up with a resourceId that
        // ContextCompat.getColor can load in the watcher.
        getTheme().resolveAttribute(R.attr.colorManageSymbolDots,colorText, true);

    }

    @Override
    public void initListener() {
        super.initListener();
        // The same watcher instance serves all three fields, because it re-reads every field on
        // each change rather than only the one that fired.
        etOldPwd.addTextChangedListener(customTextWatcher);
        etPwdNew.addTextChangedListener(customTextWatcher);
        etPwdRepeat.addTextChangedListener(customTextWatcher);
        findViewById(R.id.ivLeft).setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id){
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvOk:
                // The confirm action goes on only when ClickUtil.isFastClick returns true; a false
                // result drops the tap with no feedback.
                if (!ClickUtil.isFastClick()) {
                    return;
                }
                // Leading and trailing spaces are trimmed before every check and before sending,
                // so ' abc ' is handled as 'abc'.
                String oldPwdStr = etOldPwd.getText().toString().trim();
                String pwdNewStr = etPwdNew.getText().toString().trim();
                String pwdRepeatStr = etPwdRepeat.getText().toString().trim();
                // All three fields are reset to the normal look first, so a field flagged on an
                // earlier tap but now filled loses its red border.
                etOldPwd.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
                etPwdNew.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
                etPwdRepeat.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
                tvOldPwdError.setVisibility(View.INVISIBLE);
                tvPwdNewError.setVisibility(View.INVISIBLE);
                tvPwdRepeatError.setVisibility(View.INVISIBLE);
                // Set by any empty field; every empty field is marked before returning, so leaving
                // all three blank flags all three at once.
                boolean flag = false;
                if (TextUtils.isEmpty(oldPwdStr)){
                    etOldPwd.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20);
                    tvOldPwdError.setVisibility(View.VISIBLE);
                    flag = true;
                }
                if (TextUtils.isEmpty(pwdNewStr)){
                    etPwdNew.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20);
                    tvPwdNewError.setVisibility(View.VISIBLE);
                    flag = true;
                }
                if (TextUtils.isEmpty(pwdRepeatStr)){
                    etPwdRepeat.setBackgroundResource(R.drawable.shape_borderee5253_bgcolorsec_r20);
                    tvPwdRepeatError.setVisibility(View.VISIBLE);
                    flag = true;
                }
                if (flag){
                    return;
                }
                // Length check on the trimmed new password: 7 characters is rejected, 8 and 16
                // pass, 17 is rejected. The old and repeat entries get no length check.
                if (pwdNewStr.length()<8 ||pwdNewStr.length()>16){
                    ToastUtils.showToast(getResources().getString(R.string.please_enter_correct_8_16_pw));
                    return;
                }
                if (!pwdRepeatStr.equals(pwdNewStr)){
                    ToastUtils.showToast(getResources().getString(R.string.the_two_passwords_re_enter));
                    return;
                }
                // By this point the repeat equals the new password, so this rejects a new password
                // identical to the old one.
                if(pwdRepeatStr.equals(oldPwdStr)){
                    ToastUtils.showToast(getResources().getString(R.string.the_new_password_password));
                    return;
                }

                // The literal '1' goes out as optType, and the repeat is sent as confirmPwd
                // alongside the new password.
                mPresenter.updateFundPWD(userInfo.getLoginToken(), "1",oldPwdStr,pwdNewStr,pwdRepeatStr);
                break;
        }
    }

    @Override
    public void refreshFundPWD() {
        // Part of the view contract; it closes this screen.
        finish();
    }

    /**
     * Only clears error marks and restyles the confirm button; errors are set only by the confirm
     * tap. The button's look does not disable it, since its click listener stays attached.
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
            String oldPwdStr = etOldPwd.getText().toString().trim();
            String pwdNewStr = etPwdNew.getText().toString().trim();
            String pwdRepeatStr = etPwdRepeat.getText().toString().trim();
            if (!TextUtils.isEmpty(oldPwdStr)) {
                etOldPwd.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
                tvOldPwdError.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(pwdNewStr)) {
                etPwdNew.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
                tvPwdNewError.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(pwdRepeatStr)) {
                etPwdRepeat.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
                tvPwdRepeatError.setVisibility(View.INVISIBLE);
            }
            // Confirm shows the blue style only when all three trimmed fields are non-empty; a
            // field holding only spaces counts as empty.
            if (!TextUtils.isEmpty(oldPwdStr) && !TextUtils.isEmpty(pwdNewStr) && !TextUtils.isEmpty(pwdRepeatStr)) {
                tvOk.setTextColor(ContextCompat.getColor(ChangeSecurityPWDActivity.this, R.color.blue_bfdcff));
                tvOk.setBackgroundResource(R.drawable.shape_mainblue_r20);
            } else {
                tvOk.setTextColor(ContextCompat.getColor(ChangeSecurityPWDActivity.this, colorText.resourceId));
                tvOk.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
            }
        }
    };


}
