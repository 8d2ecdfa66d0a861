/*
 * Checks the message inbox against the test server. The first test sends a customer-service
 * question, opens the inbox, waits for the reply in the other list and confirms it is absent from
 * the system list. It then reads the unread count raw before and after tab index 2 is selected.
 * The second test swaps in a token the server refuses, pulls the system list and expects the
 * refresh to end. Sign-in, waiting and text search come from CustomerServiceActivityTest's static
 * helpers.
 */
package cn.com.valbenia.page.msg;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.page.msg.activity.msg.MsgActivity;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.profile.IBClientsActivityTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.android.material.tabs.TabLayout;
import host.AppTestRunner;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Inbox (V): an agent's reply lands in the "other" tab and not among the system messages; choosing that tab marks it read on the server. */
@RunWith(AppTestRunner.class)
public class MsgActivityTest {

    @Test
    public void replyShowsInOtherTabAndIsMarkedReadWhenTheTabIsChosen() {
        signIn("447700900252");
        String token = DbManager.getInstance().getUserInfo().getLoginToken();
        HashMap<String, String> q = new HashMap<>();
        q.put("token", token);
        q.put("content", "Is the market open?");
        // Blocks until the server has answered, so the reply already exists when the inbox first
        // loads its lists.
        RetrofitHelper.getHttpService().getCSReply(q).blockingFirst();

        MsgActivity a = Robolectric.buildActivity(MsgActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> findText(a.findViewById(R.id.mRecyclerView_Other), "We received: Is the market open?") != null);
        assertNotNull(findText(a.findViewById(R.id.mRecyclerView_Other), "Customer service replied"));
        RecyclerView system = a.findViewById(R.id.mRecyclerView_System);
        await(() -> system.getAdapter() != null);
        // A RecyclerView that is never measured and laid out binds no rows, so without these two
        // calls the null check below would pass on an empty list.
        system.measure(0, 0);
        system.layout(0, 0, 1000, 2000);
        assertNull(findText(system, "We received")); // the reply is no system message

        // The raw body is the failure message, so a wrong count shows the whole response; the
        // server is queried once for the message and again for the check.
        assertTrue(unread(token), unread(token).contains("\"count\":1"));
        TabLayout tabs = a.findViewById(R.id.tab_msg);
        // Index 2 is the third tab, the one whose selection the test expects to mark the reply
        // read; the count is then polled until the server reports 0.
        tabs.getTabAt(2).select();
        await(() -> unread(token).contains("\"count\":0"));
        assertTrue(unread(token), unread(token).contains("\"count\":0"));
    }

    @Test
    public void systemMessagesRefreshTheServerRefusesEnds() throws InterruptedException {
        signIn("447700991102");
        MsgActivity a = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView system = a.findViewById(R.id.mRecyclerView_System);
        await(() -> system.getAdapter() != null);
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setLoginToken("ended"); // the session has ended: the server refuses the list
        // Writing the changed token through the DAO makes the refresh request send it.
        DbManager.getInstance().getDao().update(u);
        SmartRefreshLayout list = a.findViewById(R.id.mRefreshLayout_System);
        assertTrue(list.autoRefresh()); // pulled down
        // The refresh must end and the layout return to its idle state once the server refuses,
        // rather than stay refreshing.
        IBClientsActivityTest.settle(list, RefreshState.None);
    }

    /** The server's unread count (message/count), read raw: the app's bean for it holds no count. */
    static String unread(String token) {
        try {
            // The token travels in the query string; the POST sends no body.
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestRunner.server().httpUrl() + "message/count?token=" + token).openConnection();
            c.setRequestMethod("POST");
            try (Scanner sc = new Scanner(c.getInputStream(), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // response as one string.
                return sc.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            // HttpURLConnection throws IOException for error statuses as well as for connection
            // faults; either becomes a test failure that carries the cause.
            throw new AssertionError(e);
        }
    }
}
