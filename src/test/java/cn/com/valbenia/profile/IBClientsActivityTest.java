package cn.com.valbenia.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import cn.com.valbenia.common.http.utils.RetrofitHelper;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.msg.CustomerServiceActivityTest;
import cn.com.valbenia.page.user.loginPwd.bean.LoginObjBean;
import java.util.function.BooleanSupplier;
import cn.com.valbenia.R;
import cn.com.valbenia.profile.activity.iBClients.IBClientsActivity;
import cn.com.valbenia.profile.activity.iBCommission.IBCommissionActivityTest;
import cn.com.valbenia.profile.activity.iBLevel.IBLevelKt;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** IB clients and levels: a client registered with the IB's invite code is listed on the IB's clients screen (myCustomer/query),
 * among the active ones once funded (a search of those leaves out the others), and on the IB levels' clients tab with the lots and commission of its trades, but not under the sub-IBs' rebates (iblayer/queryUsers). */
@RunWith(AppTestRunner.class)
public class IBClientsActivityTest {

    static String signIn(String phone) {
        AppTestRunner.server().addUser(phone, "Secret123");
        LoginObjBean obj = CustomerServiceActivityTest.logIn(phone);
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setAccountCd(obj.getAccountMN().getAcountCd());
        DbManager.getInstance().getDao().update(u);
        return obj.getUserId();
    }

    /** Registers tel with the IB's invite code. */
    static void registerClient(String ibId, String tel, String firstName, String lastName) {
        HashMap<String, Object> sms = new HashMap<>();
        sms.put("userTel", tel);
        RetrofitHelper.getHttpService().getTelSMS(sms).blockingFirst();
        HashMap<String, Object> reg = new HashMap<>();
        reg.put("userTel", tel);
        reg.put("code", AppTestRunner.server().lastCode(tel));
        reg.put("userPassword", "Secret123");
        reg.put("firstName", firstName);
        reg.put("lastName", lastName);
        reg.put("inviteCode", ibId);
        RetrofitHelper.getHttpService().registerAcount(reg).blockingFirst();
    }

    static void await(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView findText(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void clientRegisteredWithTheInviteCodeIsListed() {
        String ibId = signIn("447700900801");

        registerClient(ibId, "447700900802", "Clara", "Client");
        IBCommissionActivityTest.clientTrades(ibId, "447700900813", 1); // a second client funds an account and trades

        IBClientsActivity a = Robolectric.buildActivity(IBClientsActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView inactive = a.findViewById(R.id.mRecyclerView_Inactive);
        RecyclerView active = a.findViewById(R.id.mRecyclerView_Active);
        await(() -> inactive.getAdapter() != null && active.getAdapter() != null);
        for (RecyclerView list : new RecyclerView[]{inactive, active}) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
        }
        assertNotNull(findText(inactive, "Clara Client"));
        assertNotNull(findText(inactive, "900802"));
        assertNull(findText(inactive, "900813"));
        assertNotNull(findText(active, "900813"));
        assertNull(findText(active, "900802"));
        assertNull(findText(root, "User" + ibId));

        // the active clients searched for the unfunded client's phone: none
        ((TabLayout) a.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        ((EditText) a.findViewById(R.id.etInput)).setText("447700900802");
        a.findViewById(R.id.ivSearch).performClick();
        await(() -> a.findViewById(R.id.ll_Empty_Active).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_Empty_Active).getVisibility());
    }

    @Test
    public void searchedClientsLoadOnlyTheirNextPage() throws InterruptedException {
        String ibId = signIn("447700983200");
        for (int i = 1; i <= 22; i++) { // 21 clients named "Searched", then one other: the whole list's second page holds the last match and the other
            registerClient(ibId, String.format("4477009832%02d", i), i < 22 ? "Client" + i : "Other", i < 22 ? "Searched" : "Person");
        }

        IBClientsActivity a = Robolectric.buildActivity(IBClientsActivity.class).setup().get();
        RecyclerView inactive = a.findViewById(R.id.mRecyclerView_Inactive);
        await(() -> inactive.getAdapter() != null);
        RecyclerView.Adapter<?> whole = inactive.getAdapter();
        ((EditText) a.findViewById(R.id.etInput)).setText("Searched");
        host.LoginJobsTest.tap(a.getWindow().getDecorView(), a.findViewById(R.id.ivSearch));
        await(() -> inactive.getAdapter() != whole); // the search's first page, 20 matches
        ((SmartRefreshLayout) a.findViewById(R.id.mRefreshLayout_Inactive)).autoLoadMore(); // the list pulled up at its end
        await(() -> inactive.getAdapter().getItemCount() > 20);
        inactive.measure(0, 0);
        inactive.layout(0, 0, 1000, 40000);
        assertEquals(21, inactive.getAdapter().getItemCount()); // the 21st match only
        assertNull(findText(inactive, "Other Person"));
        assertNotNull(findText(inactive, "Client21 Searched"));
    }

    @Test
    public void levelsListTheClientUnderClientsButNotUnderSubIbRebates() {
        String rebate = IBCommissionActivityTest.signInIb("447700900811");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setAccountCd(rebate);
        DbManager.getInstance().getDao().update(u);
        IBCommissionActivityTest.clientTrades(u.getUserId(), "447700900812", 1);

        IBLevelKt a = Robolectric.buildActivity(IBLevelKt.class).setup().get();
        RecyclerView clients = a.findViewById(R.id.mRecyclerView_Clients);
        View subIbs = a.findViewById(R.id.mRefreshLayout_Rebates); // hidden once an empty list of sub-IBs arrives
        await(() -> clients.getAdapter() != null && clients.getAdapter().getItemCount() > 0 && subIbs.getVisibility() == View.GONE);
        clients.measure(0, 0);
        clients.layout(0, 0, 1000, 2000);
        assertNotNull(findText(clients, "Clara Client"));
        assertNotNull(findText(clients, "5.00")); // 1 lot at 5 USD a lot
        assertEquals(rebate, ((TextView) a.findViewById(R.id.tv_Account)).getText().toString());
        assertEquals(View.GONE, subIbs.getVisibility()); // the client is no IB: no sub-IB rebates
    }

    @Test
    public void levelsClientsRefreshAndLoadMoreTheServerRefusesStillEnd() throws InterruptedException {
        IBCommissionActivityTest.signInIb("447700900821");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        registerClient(u.getUserId(), "447700900822", "Clara", "Client");

        IBLevelKt a = Robolectric.buildActivity(IBLevelKt.class).setup().get();
        RecyclerView clients = a.findViewById(R.id.mRecyclerView_Clients);
        await(() -> clients.getAdapter() != null && clients.getAdapter().getItemCount() > 0);
        u.setLoginToken("ended"); // the session has ended: the server refuses the list
        DbManager.getInstance().getDao().update(u);
        SmartRefreshLayout list = a.findViewById(R.id.mRefreshLayout_Clients);
        assertTrue(list.autoRefresh()); // pulled down
        settle(list, RefreshState.None);
        assertTrue(list.autoLoadMore()); // pulled up at its end
        settle(list, RefreshState.None);
    }

    @Test
    public void clientsRefreshAndLoadMoreTheServerRefusesEndAndThePageIsAskedForAgain() throws InterruptedException {
        String ibId = signIn("447700991200");
        for (int i = 1; i <= 21; i++) { // 21 unfunded clients: a first page of 20, a second of 1
            registerClient(ibId, String.format("4477009912%02d", i), "Client" + i, "Waiting");
        }

        IBClientsActivity a = Robolectric.buildActivity(IBClientsActivity.class).setup().get();
        RecyclerView inactive = a.findViewById(R.id.mRecyclerView_Inactive);
        await(() -> inactive.getAdapter() != null && a.findViewById(R.id.ll_Empty_Active).getVisibility() == View.VISIBLE);
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setUserId("gone"); // the server knows no such IB: it refuses the lists
        SmartRefreshLayout active = a.findViewById(R.id.mRefreshLayout_Active);
        assertTrue(active.autoRefresh()); // the active clients pulled down
        settle(active, RefreshState.None);
        SmartRefreshLayout waiting = a.findViewById(R.id.mRefreshLayout_Inactive);
        assertTrue(waiting.autoLoadMore()); // the inactive clients pulled up at their end
        settle(waiting, RefreshState.None);

        u.setUserId(ibId);
        assertTrue(waiting.autoLoadMore()); // pulled up again: the second page, not the third
        await(() -> inactive.getAdapter().getItemCount() > 20);
        assertEquals(21, inactive.getAdapter().getItemCount());
    }

    /** Lets the clock run until the list's indicator is in state s. */
    public static void settle(SmartRefreshLayout list, RefreshState s) throws InterruptedException {
        for (int i = 0; i < 200 && list.getState() != s; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        assertEquals(s, list.getState());
    }
}
