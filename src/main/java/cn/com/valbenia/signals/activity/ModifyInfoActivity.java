/*
 * Lets the user edit either the nickname or the about-me text, chosen by the sourceState extra,
 * and saves the change to the server. initParam reads the extras, initView and initData fill the
 * fields and hide the section not being edited, and text watchers keep the remaining-character
 * counters current. Leaving by the back key or the left icon compares the trimmed input with the
 * starting value, then either closes or asks whether to save. A successful save updates the stored
 * user record, returns the new value to the caller, and posts a refresh event as the page closes.
 */
package cn.com.valbenia.signals.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseActivity;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.ClickUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.view.dialog.BaseDialog;
import cn.com.valbenia.signals.bean.personalInfo.PersonalInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ModifyInfoActivity extends BaseActivity {
    //标题
    private TextView tvTitle;
    //左侧按钮
    private ImageView ivLeft;
    //保存
    private TextView tvSave;
    //输入名字
    private RelativeLayout rlModifyName;
    //昵称输入框
    private EditText etInputName;
    //清空昵称内容
    private ImageView ivDeleteName;
    //关于我
    private RelativeLayout llModifyAboutMe;
    //输入
    private EditText etInputAboutMe;
    //输入昵称长度
    private TextView tvNickLength;
    //关于我输入长度
    private TextView tvAboutLength;

    //进入当前页面
    private int sourceState=0;
    //昵称内容
    private String nickName="";
    //关于我内容
    private String autograph="";
    //是否刷新
    private boolean refreshProfile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle extras = getIntent().getExtras();
        if(extras!=null) {
            // A missing "sourceState" extra reads as 0, so the page opens in nickname mode. The
            // nickname is read in both modes: the save checks and sends it with the about-me text.
            sourceState = extras.getInt("sourceState");
            nickName = extras.getString("nickName", "");
            if(sourceState!=0){
                // The about-me text is read only in about-me mode, so in nickname mode autograph
                // stays empty.
                autograph = extras.getString("autograph", "");
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        //左侧按钮
        ivLeft = findViewById(R.id.iv_left);
        //标题
        tvTitle = findViewById(R.id.tv_title);
        //昵称输入长度
        tvNickLength = findViewById(R.id.tvNickLength);
        // Shows the characters left out of 20, so a starting nickname "Ann" gives "17/20"; the
        // name field's watcher keeps it current after edits.
        tvNickLength.setText(String.valueOf(20-nickName.length()+"/20"));
        //输入名字
        rlModifyName = findViewById(R.id.rl_ModifyName);
        //昵称输入框
        etInputName = findViewById(R.id.et_InputName);
        //清空昵称内容
        ivDeleteName = findViewById(R.id.iv_DeleteName);
        //关于我
        llModifyAboutMe = findViewById(R.id.ll_ModifyAboutMe);
        //输入
        etInputAboutMe = findViewById(R.id.et_InputAboutMe);
        //关于我输入长度
        tvAboutLength = findViewById(R.id.tvAboutLength);
        // In nickname mode autograph is still empty here, so this shows "100/100" for the hidden
        // section.
        tvAboutLength.setText(String.valueOf(100-autograph.length()+"/100"));
        //保存
        tvSave = findViewById(R.id.tv_Save);
    }

    @Override
    public void initData() {
        super.initData();
        // The name field is filled in both modes, because the save reads it even when its row is
        // hidden.
        etInputName.setText(nickName);
        if (sourceState == 0) {
            //从昵称进入
            tvTitle.setText(getResources().getString(R.string.edit_nickname));
            llModifyAboutMe.setVisibility(View.GONE);
        } else {
            //从关于我进入
            tvTitle.setText(getResources().getString(R.string.about_me));
            etInputAboutMe.setText(autograph);
            rlModifyName.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // All three views send clicks to this activity's onClick, which picks the action by view
        // id.
        ivLeft.setOnClickListener(this);
        ivDeleteName.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        //昵称输入长度
        etInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count uses the untrimmed text, while saving and the change check both trim
                // it.
                tvNickLength.setText(String.valueOf(20-s.toString().length()+"/20"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        //关于我输入长度
        etInputAboutMe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvAboutLength.setText(String.valueOf(100-s.toString().length()+"/100"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                //保存确认弹窗
                checkContentChange();
                break;
            case R.id.iv_DeleteName:
                //清空昵称内容
                etInputName.setText("");
                break;
            case R.id.tv_Save:
                //保存
                if (ClickUtil.isFastClick()){
                    updateContent();
                }
                break;

        }
    }

    //保存确认弹窗
    private void checkContentChange() {
        if (sourceState == 0) {
            // Only the input is trimmed, not the stored value, before comparing. An unchanged
            // field closes at once without a prompt.
            if (etInputName.getText().toString().trim().equals(nickName)) {
                finish();
            } else {
                showSaveDialog();
            }
        } else {
            if (etInputAboutMe.getText().toString().trim().equals(autograph)) {
                finish();
            } else {
                showSaveDialog();
            }
        }
    }

    //保存信息弹窗提醒
    private void showSaveDialog() {
        // The prompt is anchored to the bottom. Cancel closes without saving, and confirm runs the
        // same save path as the Save button, including the empty-nickname check.
        new BaseDialog(context, Gravity.BOTTOM)
                .setMsg(getResources().getString(R.string.do_you_want_to_save))
                .setCancelStr(getResources().getString(R.string.no))
                .setButtonListener(new BaseDialog.CancelButtonListener() {
                    @Override
                    public void onCancelButtonListener() {
                        finish();
                    }

                    @Override
                    public void onConfirmButtonListener() {
                        updateContent();
                    }
                }).show();
    }

    //更新信息
    private void updateContent() {
        // This always reads the nickname field, whatever the mode (in about-me mode it holds the
        // passed nickname, hidden). An empty trimmed nickname stops here with a toast, and no
        // request is sent.
        String nickName = etInputName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(getString(R.string.please_enter_nickname));
            return;
        }

        updatePersonalInfo(nickName);
    }


    private void updatePersonalInfoPage() {
        Intent intent = new Intent();
        // Result code 1 carries the new nickname and code 2 the about-me text, so the caller can
        // tell which mode finished.
        if (sourceState == 0) {
            if (!TextUtils.isEmpty(etInputName.getText().toString().trim())) {
                intent.putExtra("nickName", etInputName.getText().toString().trim());
                setResult(1, intent);
                finish();
            }
        } else {
            // The about-me text may be saved empty, so its result is set and the page closed
            // either way.
            intent.putExtra("autograph", etInputAboutMe.getText().toString().trim());
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not close the page;
        // checkContentChange decides whether to finish or prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //保存确认弹窗
            checkContentChange();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 更新个人信息
     */
    private void updatePersonalInfo(String nickName) {
        // The progress dialog opened here is hidden on a failed result code or an error; on
        // success the page closes instead.
        showNetDialog();
        // The login token comes from the user record held by DbManager.
        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", userInfo.getLoginToken());
        if (!TextUtils.isEmpty(nickName)) {
            params.put("userNick", nickName);
        }
        // The about-me text is sent as signcontent only in about-me mode, so a nickname save
        // leaves it out. An empty about-me text is still sent.
        if (sourceState != 0) {
            params.put("signcontent", etInputAboutMe.getText().toString().trim());
        }
        HttpUtils.loadData(RetrofitHelper.getHttpService().updatePersonalInfo(params), new BaseObserver<PersonalInfoBean>() {
            @Override
            public void onNext(PersonalInfoBean personalInfoBean) {
                ToastUtils.showToast(personalInfoBean.getMsgInfo());
                // The server's message is shown whatever the outcome. Any result code other than
                // V00000 leaves the page open for another try.
                if (!personalInfoBean.getResultCode().equals("V00000")) {
                    hideNetDialog();
                    return;
                }

                // The nickname passed on is the one the server returns, not the local input.
                finishPage(personalInfoBean.getData().getObj().getUserNick());
            }

            @Override
            protected void onHandleSubscribe(Disposable d) {
                // Registers the subscription with the activity's Rx manager.
                getRxManager().add(d);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideNetDialog();
            }
        });
    }

    //结束本页面
    private void finishPage(String tempNick ) {
        // The stored user record is rewritten with the server's nickname before the page result is
        // set, so later reads through DbManager see the new name.
        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
        userInfo.setUserNick(tempNick);
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(userInfo);

        // Marks the save as done so that finish() posts the refresh event; closing without a
        // successful save posts nothing.
        refreshProfile = true;
        updatePersonalInfoPage();
    }


    @Override
    public void finish() {
        if (refreshProfile) {
            // The refresh is posted as a plain string event on the default EventBus, and only
            // after a successful save.
            EventBus.getDefault().post("refresh_personal_info_data");
        }
        super.finish();
    }


}
