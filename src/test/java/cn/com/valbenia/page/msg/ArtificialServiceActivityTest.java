package cn.com.valbenia.page.msg;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.msg.activity.artificialService.ArtificialServiceActivity;
import cn.com.valbenia.profile.IBClientsActivityTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Live chat with an agent (V): the welcome line, an empty message refused, a sent message kept by the server with the agent's answer. */
@RunWith(AppTestRunner.class)
public class ArtificialServiceActivityTest {

    private static ArtificialServiceActivity open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ArtificialServiceActivity.class).putExtra("customWelcom", "Hello from support");
        return Robolectric.buildActivity(ArtificialServiceActivity.class, i).setup().get();
    }

    @Test
    public void messageGoesToTheAgentAndTheAnswerComesBack() throws InterruptedException {
        signIn("447700900202");
        ArtificialServiceActivity a = open();
        View root = a.getWindow().getDecorView();
        await(() -> findText(root, "Hello from support") != null);

        Thread.sleep(1100); // a tap in another test within the last second would be ignored
        a.findViewById(R.id.tv_Send).performClick();
        assertEquals(a.getString(R.string.add_a_comment), ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // the send button ignores a second tap within a second (ClickUtil reads the wall clock)
        ((EditText) a.findViewById(R.id.etInput)).setText("Where is my deposit?");
        a.findViewById(R.id.tv_Send).performClick();
        await(() -> ((EditText) a.findViewById(R.id.etInput)).getText().length() == 0);

        ArtificialServiceActivity again = open();
        View root2 = again.getWindow().getDecorView();
        await(() -> findText(root2, "We received: Where is my deposit?") != null);
        assertNotNull(findText(root2, "Where is my deposit?"));
    }

    @Test
    public void olderHistoryTheServerRefusesEndsThePull() throws InterruptedException {
        signIn("447700991101");
        ArtificialServiceActivity a = open();
        await(() -> findText(a.getWindow().getDecorView(), "Hello from support") != null);
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setLoginToken("ended"); // the session has ended: the server refuses the older history
        DbManager.getInstance().getDao().update(u);
        SmartRefreshLayout chat = a.findViewById(R.id.mRefreshLayout);
        assertTrue(chat.autoRefresh()); // pulled down for older messages
        IBClientsActivityTest.settle(chat, RefreshState.None);
    }
}
