/*
 * Shows the commission balance and a seven-point weekly commission chart, with arrows to step one
 * week back or forward. initData asks the presenter for the balance and, through initChart, for
 * profile data; refreshMyData then sets how many weeks back the chart may go and requests the
 * chart, and refreshChart fills the chart and shows or hides the arrows. All chart state sits in
 * the single entry at dataList index 0, whose query range and date labels
 * initIbAccountChartDateParam rebuilds before each arrow request. Week index 0 is the most recent
 * window; larger indexes reach further back.
 */
package cn.com.valbenia.profile.activity.commissionManage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.view.VAUBesselChart;
import cn.com.valbenia.profile.bean.MineChartsBean;
import cn.com.valbenia.profile.bean.MyIbChartBean;
import cn.com.valbenia.profile.bean.commissionManage.CommissionManageObj;
import cn.com.valbenia.profile.bean.main.MineFragmentNetBean;
import cn.com.valbenia.profile.bean.main.ProfileObjData;
import cn.com.valbenia.profile.bean.main.ProfileSortData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CommissionManageActivity extends BaseFrameActivity<CommissionManagePresenter, CommissionManageModel> implements CommissionManageContract.View{

    private ImageView ivLeft;
    private TextView tvTitle;

    private TextView tvAmount;
    private TextView tvCurrency;
    private TextView tvTime;
    private TextView tvIncome;
    private TextView tvPutForward;

    private VAUBesselChart mBesselChart;
    private ImageView ivLeftChart;
    private ImageView ivRightChart;

    /**
     * Formats only today's date for the time label; the chart's date strings come from DateUtils
     * instead.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    UserInfoDetail userInfo;

    //图表筛选条件
    private MineFragmentNetBean netBean = new MineFragmentNetBean();
    //图标数据实体
    private List<MineChartsBean> dataList = new ArrayList<>();
    //查询项
    private List<String> commQueryDateList = new ArrayList<>();
    //最近一次请求的周索引
    private int requestedWeekIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission_manage);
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
        tvTitle = findViewById(R.id.tvTitle);

        tvAmount = findViewById(R.id.tvAmount);
        tvCurrency = findViewById(R.id.tvCurrency);
        tvTime = findViewById(R.id.tvTime);
        tvIncome = findViewById(R.id.tv_Income);
        tvPutForward = findViewById(R.id.tv_PutForward);
        mBesselChart = findViewById(R.id.mBesselChart);
        ivLeftChart = findViewById(R.id.ivLeftChart);
        ivRightChart = findViewById(R.id.ivRightChart);

        ivLeft.setOnClickListener(this);
        tvPutForward.setOnClickListener(this);
        ivLeftChart.setOnClickListener(this);
        ivRightChart.setOnClickListener(this);

    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.equity_Management));
        tvCurrency.setText(userInfo.getCurrencyType());
        tvTime.setText(sdf.format(new Date()));

        // Integer.valueOf throws NumberFormatException if the stored account code is not numeric.
        // The three empty strings are sent as queryFrom, queryTo and taskId.
        mPresenter.queryCommissionManage(userInfo.getUserId(),"","","", Integer.valueOf(userInfo.getAccountCd()));//请求账户信息
        // initChart adds the entry at dataList index 0 that refreshMyData, refreshChart and the
        // arrow clicks all read, so it must run before any of them.
        initChart();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBesselChart.setOnItemClickListener(new VAUBesselChart.OnChartClickListener() {
            @Override
            public void onItemClick(String time, String dateTime) {
                // dateTime carries no year, so the matching query date is shown, else the current
                // year is prepended for display.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                tvTime.setText(calendar.get(Calendar.YEAR) + "-" +dateTime);
                // Later matches overwrite earlier ones, and with no match the year-prefixed text
                // set above stays.
                for (String date : commQueryDateList) {
                    if (date.endsWith(dateTime)) {
                        tvTime.setText(date);
                    }
                }
                // The tapped point's value text replaces the income figure set by
                // refreshCommission.
                tvIncome.setText(time);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivLeft:

                finish();
                break;

            case R.id.ivLeftChart://向左

                netBean.setLeftRightSwitch(0);
                netBean.setCurrentChart(IBAccount_chart);//初始化IB MT4 账号图表显示参数

                // Moves one week further back; the new index waits in requestedWeekIndex until
                // refreshChart commits it, so a failed request leaves the chart entry's own index
                // unchanged.
                requestedWeekIndex = dataList.get(0).getWeekIndex() + 1;
                // Must run before the query below, which reads the query range this call has just
                // rewritten on dataList index 0.
                initIbAccountChartDateParam(requestedWeekIndex);//初始化ib account图表日期参数
                mPresenter.queryIBChart(userInfo.getAccountCd(), userInfo.getUserId(), dataList.get(0).getQueryFrom(), dataList.get(0).getQueryTo());
                break;

            case R.id.ivRightChart://向右

                netBean.setLeftRightSwitch(1);
                netBean.setCurrentChart(IBAccount_chart);//初始化IB MT4 账号图表显示参数
                // Moves one week nearer; refreshChart hides this arrow at index 0.
                requestedWeekIndex = dataList.get(0).getWeekIndex() - 1;
                initIbAccountChartDateParam(requestedWeekIndex);//初始化ib account图表日期参数
                mPresenter.queryIBChart(userInfo.getAccountCd(), userInfo.getUserId(), dataList.get(0).getQueryFrom(), dataList.get(0).getQueryTo());
                break;

            case R.id.tv_PutForward:
                // Passes the displayed balance text, as formatted by refreshCommission, not a raw
                // number.
                mPresenter.needUploadAddressProof(tvAmount.getText().toString().trim());
                break;

        }

    }

    @Override
    public void refreshCommission(CommissionManageObj commissionManageBean) {
        // Both figures are formatted with two decimals by DataUtil.format.
        tvAmount.setText(DataUtil.format(commissionManageBean.getCommissionBalance(), 2, true));
        tvIncome.setText(DataUtil.format(commissionManageBean.getIncome(), 2, true));
    }

    @Override
    public void refreshMyData(ProfileObjData profileObjData) {
        List<ProfileSortData> sort = profileObjData.getSort();
        int num = 0;
        String type = userInfo.getAccountType();
        // With mt4State '3' nothing is read from sort and num stays 0; otherwise account type
        // V10017 reads the first three sort entries, V10016 the first two, and any other type
        // none.
        if ("3".equals(userInfo.getMt4State())) {

        } else {
            if ("V10017".equals(type)) {
                num = 3;
            } else if ("V10016".equals(type)) {
                num = 2;
            }
        }
        // Each pass writes the same max index, so the last entry read decides it. A null start
        // date sets 99; otherwise it is whole weeks since the start date plus one, so 20 days
        // gives 20/7 + 1 = 3, allowing week indexes 0 to 2.
        for (int i = 0; i < num; i++) {
            ProfileSortData profileSortData = sort.get(i);
            if (profileSortData.getDataStartDate() == null) {
                dataList.get(0).setMaxIndex(99);
            } else {
                int maxIndex = DateUtils.getBeforeToTodayDay(profileSortData.getDataStartDate()) / 7 + 1;
                dataList.get(0).setMaxIndex(maxIndex);
            }

        }

        // Requested whatever num is, using the range initChart set for week 0 unless an arrow has
        // changed it.
        mPresenter.queryIBChart(userInfo.getAccountCd(), userInfo.getUserId(), dataList.get(0).getQueryFrom(), dataList.get(0).getQueryTo());

    }

    @Override
    public void refreshChart(MyIbChartBean.DataBean.ObjBean chartData) {

        // Commits the requested week only after an arrow has set the chart type and direction; the
        // first load keeps the week index the entry already has.
        if (netBean.getCurrentChart() == IBAccount_chart) {
            if (netBean.getLeftRightSwitch() == 0 || netBean.getLeftRightSwitch() == 1) {
                dataList.get(0).setWeekIndex(requestedWeekIndex);
            }
        }

        MineChartsBean chartsBean = dataList.get(0);

        // With no commission list, all seven dates get a point of 0.
        if (chartData.getUserCommission() == null) {
            List<MineChartsBean.DataBean> beanList = new ArrayList<>();
            for (int n = 0; n < 7; n++) {

                MineChartsBean.DataBean dataBean = new MineChartsBean.DataBean();
                String date = commQueryDateList.get(n);
                // Drops the first five characters, which for a yyyy-MM-dd string leaves MM-dd, the
                // form the click listener matches back against the query dates.
                dataBean.setDateStr(date.substring(5, date.length()));
                dataBean.setPoint(0);
                beanList.add(dataBean);

            }
            chartsBean.setDatas(beanList);
        } else {
            List<MyIbChartBean.DataBean.ObjBean.UserCommissionBean> userCommission = chartData.getUserCommission();
            List<MineChartsBean.DataBean> beanList = new ArrayList<>();

            for (int i = 0; i < 7; i++) {

                MineChartsBean.DataBean dataBean = new MineChartsBean.DataBean();
                String date = commQueryDateList.get(i);
                dataBean.setDateStr(date.substring(5, date.length()));

                // Takes the first commission entry whose date equals this query date exactly; a
                // date with no entry gets no setPoint call.
                for (int j = 0; j < userCommission.size(); j++) {

                    MyIbChartBean.DataBean.ObjBean.UserCommissionBean commissionBean = userCommission.get(j);
                    if (commissionBean.getDate().equals(date)) {
                        dataBean.setPoint(commissionBean.getPipCommission());
                        break;
                    }
                }
                beanList.add(dataBean);
            }
            chartsBean.setDatas(beanList);
            dataList.set(0, chartsBean);
        }

        // Re-read so both branches pass the same entry to the chart.
        chartsBean = dataList.get(0);
        mBesselChart.setData(chartsBean);

        //控制向左和向右的显示隐藏

        if (chartsBean.getWeekIndex() + 1 == chartsBean.getMaxIndex()) {
            // The left arrow hides when the week index reaches maxIndex - 1, the oldest allowed
            // week; with maxIndex 3 that is index 2.
            ivLeftChart.setVisibility(View.GONE);
        } else {
            ivLeftChart.setVisibility(View.VISIBLE);
        }
        if (chartsBean.getWeekIndex() == 0) {
            // Index 0 is the newest week, so there is nothing further right.
            ivRightChart.setVisibility(View.GONE);
        } else {
            ivRightChart.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Chart type that the arrow clicks store in netBean and that refreshChart and
     * initIbAccountChartDateParam check; it is also the sort index of the chart entry.
     */
    private static final int IBAccount_chart = 5;


    /**
     * 初始化图标参数
     */
    private void initChart() {

        // Creates the single chart entry at index 0; it must exist before queryMyData returns,
        // because refreshMyData and refreshChart read dataList.get(0).
        MineChartsBean mineChartsBean = new MineChartsBean();
        mineChartsBean.setTitle(getResources().getString(R.string.equity_ib));
        mineChartsBean.setSortIndex(IBAccount_chart);
        mineChartsBean.setDatas(new ArrayList<>());
        dataList.add(mineChartsBean);

        // Week 0 sets the first query range and the seven labels before the profile request.
        initIbAccountChartDateParam(0);
        mPresenter.queryMyData(userInfo.getUserId(), userInfo.getAccountCd(), userInfo.getMt4State());

    }

    /**
     * 初始化ib account图表日期参数
     *
     * @param chart 向前偏移的周数
     */
    public void initIbAccountChartDateParam(int chart) {
        // Also accepts a chart type of 0, so initChart's call works before any arrow has set the
        // chart to IBAccount_chart; any other type leaves the range and labels untouched.
        if ((netBean.getCurrentChart() == IBAccount_chart) || (netBean.getCurrentChart() == 0)) {
            // For week index w, the range runs from offset -7(w+1) to offset -(7w+1) of
            // DateUtils.getBeforeDate: w = 0 gives -7 to -1, w = 1 gives -14 to -8.
            dataList.get(0).setQueryFrom(DateUtils.getBeforeDate(7 * (chart + 1) * -1));
            dataList.get(0).setQueryTo(DateUtils.getBeforeDate((7*chart + 1) * -1));

            // Cleared first so the list holds exactly seven dates for the current week.
            commQueryDateList.clear();

            for (int n = 0; n < 7; n++) {

                // Fills offsets -(7w+1) down to -(7w+7); the reverse below orders the seven labels
                // from the queryFrom end to the queryTo end, matching the range above.
                commQueryDateList.add(DateUtils.getBeforeDate((n + chart * 7 + 1) * -1));
            }
            Collections.reverse(commQueryDateList);
        }
    }

}
