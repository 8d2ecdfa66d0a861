package cn.com.valbenia.profile.activity.iBCommission;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.msg.CustomerServiceActivityTest;
import cn.com.valbenia.page.user.transfer.bean.TransferAcountInfo;
import cn.com.valbenia.profile.IBClientsActivityTest;
import cn.com.valbenia.profile.activity.iBCommissionDetails.IBCommissionDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.AppTestRunner;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** IB commission: a client's trades show as commission to apply for; applying moves it to "in progress"; a day opens its details by client account. */
@RunWith(AppTestRunner.class)
public class IBCommissionActivityTest {

    /** Registers an IB (with a rebate account), signs in as it and returns the rebate account. */
    public static String signInIb(String phone) {
        String id = AppTestRunner.server().addIb(phone, "Secret123");
        CustomerServiceActivityTest.logIn(phone);
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setMt4State("2");
        DbManager.getInstance().getDao().update(u);
        HashMap<String, String> q = new HashMap<>();
        q.put("loginUserId", id);
        for (TransferAcountInfo a : RetrofitHelper.getHttpService().getTransferAcountList(q).blockingFirst().getData().getObj().getFromMT4AccountList()) {
            if ("3".equals(a.getMt4AccountType())) {
                return a.getCode();
            }
        }
        throw new AssertionError("no rebate account");
    }

    /** A call to the server stand-in as another user's app would make it (form fields). */
    static JsonObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestRunner.server().httpUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A client registers with the IB's invite code, opens a live account, funds it and trades these lots (one order each); returns the account. */
    public static String clientTrades(String ibId, String phone, double... lots) {
        post("getTelSms", "userTel", phone);
        String token = post("registerNew", "userTel", phone, "code", AppTestRunner.server().lastCode(phone), "userPassword", "Secret123",
                "firstName", "Clara", "lastName", "Client", "inviteCode", ibId).getAsJsonObject("data").getAsJsonObject("obj").get("token").getAsString();
        String acc = post("applyTradeAccount", "token", token).getAsJsonObject("data").getAsJsonObject("obj").get("accountId").getAsString();
        post("fund/fundDeposit", "userToken", token, "accountId", acc, "amount", "20000");
        for (double l : lots) {
            post("trade/position/open", "token", token, "accountId", acc, "symbol", "EURUSD", "cmd", "0", "volume", String.valueOf(l));
        }
        return acc;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void clientsLotsBecomeCommissionToApplyForThenInProgressWithDetailsByAccount() throws InterruptedException {
        String rebate = signInIb("447700900601");
        UserInfoDetail u = DbManager.getInstance().getUserInfo(); // signed in on the rebate account, not one an earlier class left
        u.setAccountCd(rebate);
        DbManager.getInstance().getDao().update(u);
        clientTrades(DbManager.getInstance().getUserInfo().getUserId(), "447700900602", 1.5, 0.5);
        String today = LocalDate.now().toString();

        IBCommissionActivity a = Robolectric.buildActivity(IBCommissionActivity.class).setup().get();
        // the rebate account is picked; the day's 2 lots at 5 USD a lot wait to be applied for
        await(() -> findText(a.findViewById(R.id.mRecyclerView_Incomplete), "10.00") != null);
        assertEquals(rebate, ((TextView) a.findViewById(R.id.tv_account)).getText().toString());
        host.LoginJobsTest.noFaults(a.getWindow().getDecorView(), "ib-commission");
        assertNotNull(findText(a.getWindow().getDecorView(), "To apply")); // the tab of the commission waiting to be applied for
        assertNotNull(findText(a.findViewById(R.id.mRecyclerView_Incomplete), today));
        assertNotNull(findText(a.findViewById(R.id.mRecyclerView_Incomplete), "2.00"));

        Thread.sleep(1100); // a tap within a second of another is ignored
        a.findViewById(R.id.tv_Next).performClick();
        await(() -> findText(a.findViewById(R.id.mRecyclerView_InProgress), "10.00") != null);
        assertEquals("Applied for 10.00 USD", ShadowToast.getTextOfLatestToast());
        // the two lists reload by separate requests: the emptied list may answer after the other
        await(() -> a.findViewById(R.id.ll_Empty_Incomplete).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_Empty_Incomplete).getVisibility());

        // the day in progress opens its details: the client's account with its lots and commission
        Thread.sleep(1100);
        ((View) findText(a.findViewById(R.id.mRecyclerView_InProgress), "10.00").getParent()).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(IBCommissionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(today, next.getStringExtra("time"));
        IBCommissionDetailsActivity d = Robolectric.buildActivity(IBCommissionDetailsActivity.class, next).setup().get();
        await(() -> findText(d.findViewById(R.id.mRecyclerView), "10.0") != null);
        assertNotNull(findText(d.findViewById(R.id.mRecyclerView), "2.00"));
    }

    @Test
    public void paidCommissionRefreshTheServerRefusesEnds() throws InterruptedException {
        String rebate = signInIb("447700991301");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setAccountCd(rebate);
        DbManager.getInstance().getDao().update(u);

        IBCommissionActivity a = Robolectric.buildActivity(IBCommissionActivity.class).setup().get();
        await(() -> a.findViewById(R.id.ll_Empty_Completed).getVisibility() == View.VISIBLE); // nothing paid yet
        u.setLoginToken("ended"); // the session has ended: the server refuses the list
        DbManager.getInstance().getDao().update(u);
        SmartRefreshLayout paid = a.findViewById(R.id.mRefreshLayout_Completed);
        assertTrue(paid.autoRefresh()); // pulled down
        IBClientsActivityTest.settle(paid, RefreshState.None);
    }
}
