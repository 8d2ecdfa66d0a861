/*
 * Shows a read-only account summary for the stored user. It loads the user record from the local
 * database, asks the presenter for the summary, and fills a fixed set of labels when the presenter
 * calls back through refreshInfo. The user record read in initParam is needed twice: for the ids
 * sent with the request and for the currency label in the result. So initParam has to run before
 * initData and refreshInfo. Only the back icon gets a click listener here, and it just closes the
 * screen.
 */
package cn.com.valbenia.profile.activity.accountSummary;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.profile.bean.accountSummary.AccountSummaryObj;

public class AccountSummaryActivity extends BaseFrameActivity<AccountSummaryPresenter, AccountSummaryModel> implements AccountSummaryContract.View{

    UserInfoDetail userInfo;

    private ImageView ivLeft;
    private TextView tvTitle,tvRegistration,tvFirstProfit,tvFirstTrade,tvDays,tvProfit,tvProfitTrade,
            tvProfitPips,tvAverageProfitPips,tvLeverage,tvTotalVolume,tvTradeQuantity,tvTradePeriod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_summary);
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
        tvRegistration = findViewById(R.id.tvRegistration);
        tvFirstProfit = findViewById(R.id.tvFirstProfit);
        tvFirstTrade = findViewById(R.id.tvFirstTrade);
        tvDays = findViewById(R.id.tvDays);
        tvProfit = findViewById(R.id.tvProfit);
        tvProfitTrade = findViewById(R.id.tvProfitTrade);
        tvProfitPips = findViewById(R.id.tvProfitPips);
        tvAverageProfitPips = findViewById(R.id.tvAverageProfitPips);
        tvLeverage= findViewById(R.id.tvLeverage);
        tvTotalVolume= findViewById(R.id.tvTotalVolume);
        tvTradeQuantity= findViewById(R.id.tvTradeQuantity);
        tvTradePeriod= findViewById(R.id.tvTradePeriod);

        // Routes the back icon to this activity's onClick, which closes the screen.
        ivLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.account_Summary));

        // Sends the stored user id and account code with the fixed data source id 5; the answer
        // arrives later through refreshInfo, not as a return value.
        mPresenter.queryAccountSummary(userInfo.getUserId(),userInfo.getAccountCd(),5);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ivLeft){
            finish();
        }
    }

    @Override
    public void refreshInfo(AccountSummaryObj accountSummaryBean) {

        tvRegistration.setText(accountSummaryBean.getCreateTime());
        tvFirstProfit.setText(accountSummaryBean.getFirstProfitTime());
        tvFirstTrade.setText(accountSummaryBean.getFirstBusinessTime());
        // The day count is padded with a space on each side, so 12 shows as " 12 ".
        tvDays.setText(" " + accountSummaryBean.getDayNum() + " ");

        // Money, pip, volume and period values all pass through DataUtil.format with the same
        // arguments 2 and true, then get a unit suffix: the user's currency type for profit, and
        // string resources for the rest.
        tvProfit.setText(DataUtil.format(accountSummaryBean.getTotalRevenue(),2,true) + " " + userInfo.getCurrencyType());
        tvProfitTrade.setText(String.valueOf(accountSummaryBean.getProfitableTrading()));
        tvProfitPips.setText(DataUtil.format(accountSummaryBean.getProfitPoint(),2,true) + " " + context.getString(R.string.pips));
        tvAverageProfitPips.setText(DataUtil.format(accountSummaryBean.getProfitPointAvg(),2,true) + " " + context.getString(R.string.pips));
        // Leverage is shown as a ratio with a full-width colon, so a value of 100 becomes 100：1.
        tvLeverage.setText(accountSummaryBean.getLeverage() + "：1");
        tvTotalVolume.setText(DataUtil.format(accountSummaryBean.getTradingVolume(),2,true) + " " + context.getString(R.string.lots));
        tvTradeQuantity.setText(String.valueOf(accountSummaryBean.getTransactionsNum()));
        tvTradePeriod.setText(DataUtil.format(accountSummaryBean.getTransactionCycles(),2,true) + " " + context.getString(R.string.hours_account_summary));

    }
}
