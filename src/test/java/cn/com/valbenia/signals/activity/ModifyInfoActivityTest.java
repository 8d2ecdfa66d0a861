package cn.com.valbenia.signals.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 12: edit the nickname; an empty one is refused, a new one is saved by the server and kept locally. */
@RunWith(AppTestRunner.class)
public class ModifyInfoActivityTest {

    @Test
    public void emptyNicknameIsRefusedAndANewOneIsSaved() throws InterruptedException {
        signIn("447700900401");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ModifyInfoActivity.class).putExtra("sourceState", 0).putExtra("nickName", "Old");
        Activity a = Robolectric.buildActivity(ModifyInfoActivity.class, i).setup().get();
        EditText name = a.findViewById(R.id.et_InputName);
        assertEquals("17/20", ((TextView) a.findViewById(R.id.tvNickLength)).getText().toString());

        a.findViewById(R.id.iv_DeleteName).performClick();
        Thread.sleep(1100); // tv_Save ignores a tap within a second of the last (ClickUtil reads the wall clock)
        a.findViewById(R.id.tv_Save).performClick();
        assertEquals(a.getString(R.string.please_enter_nickname), ShadowToast.getTextOfLatestToast());

        name.setText("Trader Joe");
        Thread.sleep(1100);
        a.findViewById(R.id.tv_Save).performClick();
        await(a::isFinishing);
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("Trader Joe", shadowOf(a).getResultIntent().getStringExtra("nickName"));
        assertEquals("Trader Joe", DbManager.getInstance().getUserInfo().getUserNick());
    }
}
