/*
 * Shows commission records for one trading account in three tabbed fragments, filtered by a date
 * range and an account. The three fragments are queried with status 0, 1 and 2 respectively.
 * initParam loads the stored user and the fragment list, and initView binds the views; initData
 * relies on both. initData sets up the tabs and a default range of one month up to today, then
 * requests the account list. Picking the first type "3" account runs the first refreshCommission.
 * queryFrom, queryTo and selectedAccountCd are shared state, written by the date dialogs, the
 * account dialog and the account-list response, and read by refreshCommission.
 */
package cn.com.valbenia.profile.activity.iBCommission;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseActivity;
import cn.com.valbenia.common.base.adapter.BasePagerAdapter;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.ScreenUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.view.dialog.CommonListDialog;
import com.google.android.material.tabs.TabLayout;
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo;
import cn.com.valbenia.page.user.transfer.bean.TransferAcountListBean;
import cn.com.valbenia.profile.fragment.iBCommissionCompleted.IBCommissionCompletedFragment;
import cn.com.valbenia.profile.fragment.iBCommissionInProgress.IBCommissionInProgressFragment;
import cn.com.valbenia.profile.fragment.iBCommissionIncomplete.IBCommissionIncompleteFragment;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class IBCommissionActivity extends BaseActivity {

    private ImageView ivLeft;
    private TextView tvTitle;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private BasePagerAdapter basePagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The fragments are created with the activity and held in fields, so refreshCommission can
     * call their presenters directly without looking them up in the pager.
     */
    private IBCommissionIncompleteFragment ibCommissionIncompleteFragment = new IBCommissionIncompleteFragment();
    private IBCommissionInProgressFragment ibCommissionInProgressFragment = new IBCommissionInProgressFragment();
    private IBCommissionCompletedFragment ibCommissionCompletedFragment = new IBCommissionCompletedFragment();
    private DatePickerDialog dateDialog;
    private TextView tvStartTime;
    private TextView tvEndTime;
    Calendar calendar ;
    private ImageView ivCalendar;
    private TextView tvAccount;
    private LinearLayout llAccount;
    UserInfoDetail userInfo;
    private int tempSelectedPosition = 0;

    /**
     * Both query bounds are kept as yyyy-MM-dd for the requests, while the text views show the
     * same dates as dd/MM/yyyy.
     */
    private String queryFrom = "";
    private String queryTo = "";
    /**
     * Every query sent from here asks for the first page of 20 rows.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * refreshCommission passes this to Integer.valueOf, so it must hold a decimal integer by then
     * or a NumberFormatException is thrown.
     */
    private String selectedAccountCd = "";

    /**
     * Holds only the accounts whose type is "3", and feeds the account selection dialog.
     */
    private List<TransferAcountInfo> accountListData=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ibcommission);
    }

    @Override
    public void initParam() {
        super.initParam();

        userInfo = DbManager.getInstance().getUserInfo();


        // The adding order sets the pager positions, so position 0, 1 and 2 must match the tab
        // titles set in initData.
        fragmentList.add(ibCommissionIncompleteFragment);
        fragmentList.add(ibCommissionInProgressFragment);
        fragmentList.add(ibCommissionCompletedFragment);
    }

    @Override
    public void initView() {
        super.initView();

        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mTabLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);
        tvStartTime = findViewById(R.id.tv_StartTime);
        tvEndTime = findViewById(R.id.tv_EndTime);
        ivCalendar = findViewById(R.id.iv_calendar);
        tvAccount=findViewById(R.id.tv_account);
        llAccount=findViewById(R.id.layout_account);

        ivLeft.setOnClickListener(this);
        ivCalendar.setOnClickListener(this);
        llAccount.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        tvTitle.setText(getResources().getString(R.string.ib_commissions));

        basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(basePagerAdapter);
        // With three pages, a limit of 3 keeps every created page retained instead of destroyed,
        // so refreshCommission can reach the pages that are off screen.
        mViewPager.setOffscreenPageLimit(3);
        //添加多个tab
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.apply_ib)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.processing)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.completed)));
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the titles are set again
        // on the new tabs below.
        mTabLayout.setupWithViewPager(mViewPager);
        //设置tab文字
        mTabLayout.getTabAt(0).setText(getResources().getString(R.string.apply_ib));
        mTabLayout.getTabAt(1).setText(getResources().getString(R.string.processing));
        mTabLayout.getTabAt(2).setText(getResources().getString(R.string.completed));

        // The TabLayout's first child is the strip that holds one view per tab; each tab view gets
        // a 12dp right margin, and the cast assumes margin layout params.
        ViewGroup tabStrip = (ViewGroup) mTabLayout.getChildAt(0);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            p.setMargins(0, 0, ScreenUtil.dip2px(context, 12), 0);
            tabView.requestLayout();
        }

        // The default range ends today and starts one month earlier. Calendar.add clamps the day,
        // so a 31st becomes the last day of a shorter previous month.
        Calendar endCalendar = Calendar.getInstance();
        String endTime = new SimpleDateFormat("dd/MM/yyyy").format(endCalendar.getTimeInMillis());
        endCalendar.add(Calendar.MONTH, -1);
        String startTime = new SimpleDateFormat("dd/MM/yyyy").format(endCalendar.getTimeInMillis());

        // The displayed dd/MM/yyyy text is reformatted into the yyyy-MM-dd form the queries use.
        queryFrom = DateUtils.getStrTime(DateUtils.getTimeStr(startTime,"dd/MM/yyyy"),"yyyy-MM-dd");
        tvStartTime.setText(startTime);
        queryTo = DateUtils.getStrTime(DateUtils.getTimeStr(endTime,"dd/MM/yyyy"),"yyyy-MM-dd");
        tvEndTime.setText(endTime);

        // The stored account is shown only until the account list arrives, which replaces it with
        // the first type "3" account.
        selectedAccountCd = userInfo.getAccountCd();
        tvAccount.setText(selectedAccountCd);

        getAccountList();
    }

    @Override
    public void initListener() {
        super.initListener();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tempSelectedPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        }else if (id == R.id.iv_calendar) {
            showSelectDateDialog(0);
        }else if (id == R.id.layout_account) {
            // The current label is handed to the dialog as the code to preselect.
            String defaultSelectedCode=tvAccount.getText().toString();
            new CommonListDialog(this,defaultSelectedCode,2).setCommonData(accountListData).setOnSelectListener(new CommonListDialog.OnSelectListener() {
                @Override
                public void onClickOkayBtn(Object entity) {
                    if (entity instanceof TransferAcountInfo) {
                        String accountCd=((TransferAcountInfo)entity).getCode();

                        // The new account is stored and shown at once, but no query runs here. The
                        // calendar click restarts the two-step date selection, and only finishing
                        // both dates refreshes the lists for the new account.
                        selectedAccountCd=accountCd;

                        tvAccount.setText(selectedAccountCd);

                        ivCalendar.performClick();
                    }
                }

                @Override
                public void onSelect(Object entity) {

                }
            }).show();

        }
    }

    /**
     * Builds one Bundle holding the range and account, and sets it as the arguments of all three
     * fragments. It then asks each fragment's presenter for page pageNo with the status that
     * fragment shows: 0, 1 or 2.
     */
    private void refreshCommission(){

        Bundle mBundle = new Bundle();
        mBundle.putString("queryFrom", queryFrom);
        mBundle.putString("queryTo", queryTo);
        mBundle.putString("mt4AccountId", selectedAccountCd);
        ibCommissionIncompleteFragment.setArguments(mBundle);
        ibCommissionIncompleteFragment.mPresenter.queryIBCommission(userInfo.getLoginToken(),Integer.valueOf(selectedAccountCd), 0,queryFrom, queryTo, pageNo,
                pageSize,0);

        ibCommissionInProgressFragment.setArguments(mBundle);
        ibCommissionInProgressFragment.mPresenter.queryIBCommission(userInfo.getLoginToken(),Integer.valueOf(selectedAccountCd), 1,queryFrom, queryTo, pageNo,
                pageSize,0);

        ibCommissionCompletedFragment.setArguments(mBundle);
        ibCommissionCompletedFragment.mPresenter.queryIBCommission(userInfo.getLoginToken(),Integer.valueOf(selectedAccountCd),2,queryFrom, queryTo, pageNo,
                pageSize,0);

    }

    /**
     * state 0 picks the start date and then reopens the picker with state 1 for the end date. Only
     * the end date triggers refreshCommission. Each picker opens on today's date, not on the
     * current range.
     */
    private void showSelectDateDialog(int state) {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        dateDialog = new DatePickerDialog(this, R.style.VFXDateDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // Writes the picked day into the calendar field, which was just reset to now in
                // this call. The date is then formatted back to the displayed dd/MM/yyyy pattern.
                calendar.set(Calendar.YEAR,selectedYear);
                calendar.set(Calendar.MONTH,selectedMonth);
                calendar.set(Calendar.DAY_OF_MONTH,selectedDay);

                String selectedDate=new SimpleDateFormat("dd/MM/yyyy").format(new Date(calendar.getTimeInMillis()));
                if (state==0) {
                    queryFrom=DateUtils.getStrTime(DateUtils.getTimeStr(selectedDate,"dd/MM/yyyy"),"yyyy-MM-dd");
                    tvStartTime.setText(selectedDate);
                    showSelectDateDialog(1);
                }else {
                    queryTo=DateUtils.getStrTime(DateUtils.getTimeStr(selectedDate,"dd/MM/yyyy"),"yyyy-MM-dd");
                    tvEndTime.setText(selectedDate);
                    refreshCommission();
                }
            }
        }, year, month, day);
        // The newest dialog is kept in dateDialog so onPause can cancel it.
        dateDialog.show();
    }

    /**
     * Requests the user's accounts using the login token, user id and current account code. The
     * subscription is registered with the activity's Rx manager.
     */
    private void getAccountList() {
        showNetDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", userInfo.getLoginToken());
        hashMap.put("loginUserId", userInfo.getUserId());
        hashMap.put("mt4AccountId", selectedAccountCd);

        HttpUtils.loadData(RetrofitHelper.getHttpService().getTransferAcountList(hashMap), new BaseObserver<TransferAcountListBean>() {

            @Override
            protected void onHandleSubscribe(Disposable d) {
                getRxManager().add(d);
            }

            @Override
            public void onNext(TransferAcountListBean bean) {
                // The list is cleared before the result code is checked, so a failed response
                // leaves the account dialog empty.
                accountListData.clear();
                // Only the result code V00000 is treated as success; any other code shows the
                // server's message and leaves the selection unchanged.
                if (bean.getResultCode().equals("V00000")) {
                    List<TransferAcountInfo> accountInfos=bean.getData().getObj().getFromMT4AccountList();

                    for (TransferAcountInfo accountInfo:accountInfos) {
                        if (accountInfo.getMt4AccountType().equals("3")) {
                            accountListData.add(accountInfo);
                        }
                    }

                    // When at least one type "3" account exists, the first becomes the selection
                    // and starts the first query. When none exists, the activity shows a notice
                    // and closes.
                    if (accountListData.size()>0) {
                        tvAccount.setText(accountListData.get(0).getCode());
                        selectedAccountCd=accountListData.get(0).getCode();
                        refreshCommission();
                    }else {
                        showAccountArchived();
                    }

                } else {
                    ToastUtils.showToast(bean.getMsgInfo());
                }
                // The progress dialog is hidden here after a response has been handled, and in
                // onError when the request fails.
                hideNetDialog();
            }

            // The base observer handles the error first; hiding the progress dialog here keeps it
            // from staying open after a failed request.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideNetDialog();
            }
        });
    }

    //Show this account has been archived.
    private void showAccountArchived(){
        ToastUtils.showToast(getString(R.string.your_rebate_account_archived));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling the picker on pause does not fire onDateSet, so a half-finished start/end
        // selection is dropped and no refresh runs.
        if (dateDialog != null && dateDialog.isShowing()){
            dateDialog.cancel();
        }
    }
}
