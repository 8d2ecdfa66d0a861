package cn.com.valbenia.profile.activity.commissionManage;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivityTest.clientTrades;
import static cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivityTest.signInIb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.profile.activity.iBEquity.IBEquityKt;
import cn.com.valbenia.profile.activity.withdrawal.WithdrawalActivity;
import host.AppTestRunner;
import java.time.LocalDate;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** IB commission wallet and equity: the rebate account's balance is the commission paid, and today's income all the clients' lots
 * earned today, and Withdraw opens the withdrawal screen; the equity page lists the paid commission by month (commissionManage, fund/fundDetails). */
@RunWith(AppTestRunner.class)
public class CommissionManageActivityTest {

    @Test
    public void balanceIsThePaidCommissionAndIncomeWhatTodaysLotsEarned() throws InterruptedException {
        String rebate = signInIb("447700900611");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        String ib = u.getUserId();
        clientTrades(ib, "447700900612", 2);

        applyToday(u, rebate);
        clientTrades(ib, "447700900613", 1); // not applied for yet
        await(() -> balance(u, rebate) > 0); // paid
        useRebateAccount(u, rebate);
        CommissionManageActivity a = Robolectric.buildActivity(CommissionManageActivity.class).setup().get();
        TextView amount = a.findViewById(R.id.tvAmount);
        await(() -> !amount.getText().toString().isEmpty());
        assertEquals("10.00", amount.getText().toString());
        assertEquals("15.00", ((TextView) a.findViewById(R.id.tv_Income)).getText().toString());
        assertEquals("USD", ((TextView) a.findViewById(R.id.tvCurrency)).getText().toString());

        // with a proof of address on file, Withdraw opens the withdrawal screen with the balance
        HashMap<String, Object> proof = new HashMap<>();
        proof.put("token", u.getLoginToken());
        RetrofitHelper.getHttpService().fileUploadSave(proof).blockingFirst();
        Thread.sleep(1100); // a tap within a second of another is ignored
        a.findViewById(R.id.tv_PutForward).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10.00", next.getStringExtra("ibAmount"));
    }

    /** The IB applies for today's commission; the broker pays it two seconds later. */
    static void applyToday(UserInfoDetail u, String rebate) {
        String today = LocalDate.now().toString();
        HashMap<String, Object> apply = new HashMap<>();
        apply.put("token", u.getLoginToken());
        apply.put("mt4AccountId", Integer.valueOf(rebate));
        apply.put("queryFrom", today);
        apply.put("queryTo", today);
        assertEquals("00000000", RetrofitHelper.getHttpService().applyIBCommission(apply).blockingFirst().getResultCode());
    }

    /** The rebate account's balance as the server holds it (0 until the broker pays). */
    public static double balance(UserInfoDetail u, String rebate) {
        HashMap<String, Object> q = new HashMap<>();
        q.put("userId", u.getUserId());
        q.put("mt4AccountId", Integer.valueOf(rebate));
        return RetrofitHelper.getHttpService().queryCommissionManage(q).blockingFirst().getData().getObj().getCommissionBalance();
    }

    /** The IB's rebate account is the current one, as the account screen sets it. */
    static void useRebateAccount(UserInfoDetail u, String rebate) {
        u.setAccountCd(rebate);
        u.setMt4State("4");
        u.setCurrencyType("USD");
        DbManager.getInstance().getDao().update(u);
    }

    /** IB equity: the paid commission is the equity and a "+" movement of this month, gone under last month's tab. */
    @Test
    public void equityListsThePaidCommissionUnderThisMonth() throws InterruptedException {
        String rebate = signInIb("447700900614");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        clientTrades(u.getUserId(), "447700900615", 1.2);
        applyToday(u, rebate);
        await(() -> balance(u, rebate) > 0); // paid
        useRebateAccount(u, rebate);

        IBEquityKt a = Robolectric.buildActivity(IBEquityKt.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcyDetails);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("6.00", ((TextView) a.findViewById(R.id.tv_Equity)).getText().toString());
        assertEquals(rebate, ((TextView) a.findViewById(R.id.tv_Account)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "Commission"));
        assertNotNull(findText(list, "+6.00"));

        Thread.sleep(1100); // a tap within a second of another is ignored
        a.findViewById(R.id.tv_Month5).performClick();
        await(() -> a.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
