/*
 * Lets the user write a reminder for one product, pick its date and time, and send it through the
 * presenter. Tapping the time row opens a date dialog and then a time dialog. The choice is shown
 * as dd/MM/yyyy HH:mm and kept in remindTime as yyyy-MM-dd HH:mm:ss. The post button needs both a
 * time and non-blank text before it calls publishProductRemind with the login token and product
 * name. When the presenter calls refreshCurrentPage, a reminders_add event is posted and the
 * screen closes.
 */
package cn.com.valbenia.trade.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.trade.model.PublishRemindModel;
import cn.com.valbenia.trade.presenter.PublishRemindContract;
import cn.com.valbenia.trade.presenter.PublishRemindPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PublishRemindActivity extends BaseFrameActivity<PublishRemindPresenter, PublishRemindModel> implements PublishRemindContract.View {

    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView btnRight;
    private RelativeLayout rlSelectTime;
    private TextView tvTime;
    private EditText etInput;
    private TextView tvLengthLimit;

    /**
     * Stays empty when the intent carries no extras.
     */
    private String productEn = "";
    /**
     * Empty until a time is picked; the post button checks it first.
     */
    private String remindTime = "";

    /**
     * Shared by the date and time callbacks, so the time callback builds on the chosen day.
     */
    Calendar calendar;
    UserInfoDetail userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_remind);
    }

    @Override
    public void initParam() {
        super.initParam();

        // Read once here; its login token is sent with every post.
        userInfo = DbManager.getInstance().getUserInfo();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productEn = bundle.getString("product_name_en");
        }
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        btnRight = findViewById(R.id.btnRight);
        rlSelectTime = findViewById(R.id.rl_SelectTime);
        tvTime = findViewById(R.id.tv_time);
        etInput = findViewById(R.id.et_input);
        tvLengthLimit = findViewById(R.id.tv_LengthLimit);

        ivLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        rlSelectTime.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // 标题
        tvTitle.setText(getResources().getString(R.string.reminders));
        // 右边按钮
        btnRight.setText(getResources().getString(R.string.post));
        btnRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        etInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 300, so 42 characters give "42/300"; it only
                // displays the count.
                tvLengthLimit.setText(etInput.getText().length() + "/300");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btnRight:
                // Checks run in order: time first, then trimmed text. The text is trimmed again
                // when sent, so leading and trailing spaces are not posted.
                if (TextUtils.isEmpty(remindTime)) {
                    ToastUtils.showToast(getResources().getString(R.string.choose_time));
                } else if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtils.showToast(getResources().getString(R.string.add_text));
                } else {
                    mPresenter.publishProductRemind(userInfo.getLoginToken(), remindTime, etInput.getText().toString().trim(), productEn);
                }

                break;
            case R.id.rl_SelectTime:
                showSelectDateDialog();
                break;
        }
    }

    @Override
    public void refreshCurrentPage() {
        // Posts the reminders_add string to EventBus subscribers, then closes the screen.
        EventBus.getDefault().post("reminders_add");
        finish();
    }

    private void showSelectDateDialog() {
        // A fresh calendar set to now makes the dialog open on today's date.
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.VFXDateDialogTheme,  new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The chosen day goes into the shared calendar before the time dialog opens; that
                // dialog still starts at the current hour and minute.
                calendar.set(Calendar.YEAR,year);
                calendar.set(Calendar.MONTH,month);
                calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                // The final true argument selects a 24-hour clock.
                TimePickerDialog tpd = new TimePickerDialog(PublishRemindActivity.this, R.style.VFXDateDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        // Formats to minutes, appends :00 as seconds, and converts through
                        // DateUtils to yyyy-MM-dd HH:mm:ss. A pick of 14:30 is shown ending in
                        // 14:30 and stored ending in 14:30:00.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm") ;
                        String time = sdf.format(new Date(calendar.getTimeInMillis()) );
                        remindTime = DateUtils.getStrTime(DateUtils.getTimeStr(time + ":00","dd/MM/yyyy HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");

                        tvTime.setText(time);

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),true );
                tpd.show();
            }
        },year,month,day);

        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());//当前时间之前的日期不可选
        datePickerDialog.show();

    }

}
