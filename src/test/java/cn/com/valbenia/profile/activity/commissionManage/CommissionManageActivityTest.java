package cn.com.valbenia.profile.activity.commissionManage;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivityTest.clientTrades;
import static cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivityTest.signInIb;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import host.AppTestRunner;
import java.time.LocalDate;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 47, IB commission wallet: the rebate account's balance is the commission paid, and today's income all the clients' lots earned today. */
@RunWith(AppTestRunner.class)
public class CommissionManageActivityTest {

    @Test
    public void balanceIsThePaidCommissionAndIncomeWhatTodaysLotsEarned() throws InterruptedException {
        String rebate = signInIb("447700900611");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        String ib = u.getUserId();
        clientTrades(ib, "447700900612", 2);

        // the IB applies for today's commission; the broker pays it two seconds later
        String today = LocalDate.now().toString();
        HashMap<String, Object> apply = new HashMap<>();
        apply.put("token", u.getLoginToken());
        apply.put("mt4AccountId", Integer.valueOf(rebate));
        apply.put("queryFrom", today);
        apply.put("queryTo", today);
        assertEquals("00000000", RetrofitHelper.getHttpService().applyIBCommission(apply).blockingFirst().getResultCode());
        clientTrades(ib, "447700900613", 1); // not applied for yet
        Thread.sleep(3000);

        // the IB's rebate account is the current one, as the account screen sets it
        u.setAccountCd(rebate);
        u.setMt4State("4");
        u.setCurrencyType("USD");
        DbManager.getInstance().getDao().update(u);
        CommissionManageActivity a = Robolectric.buildActivity(CommissionManageActivity.class).setup().get();
        TextView amount = a.findViewById(R.id.tvAmount);
        await(() -> !amount.getText().toString().isEmpty());
        assertEquals("10.00", amount.getText().toString());
        assertEquals("15.00", ((TextView) a.findViewById(R.id.tv_Income)).getText().toString());
        assertEquals("USD", ((TextView) a.findViewById(R.id.tvCurrency)).getText().toString());
    }
}
