/*
 * Signs in twice with one number so the server holds two sign-ins, then opens the device history
 * screen. It reads the screen's RecyclerView adapter and expects exactly two rows. The password
 * link is a ClickableSpan inside the text, so the test clicks the span directly. The click must
 * start the change-password screen and finish the history screen.
 */
package cn.com.torrovo.page.setting.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.logIn;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.valbenia.profile.activity.changeLoginPWD.ChangeLoginPWDActivity;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.DeviceHistoryAdapter;
import unnamed.DeviceHistoryBean;

/** Newer version: the device history lists the user's sign-ins from the server, and its link opens the change-password screen. */
@RunWith(AppTestRunner.class)
public class DeviceHistoryActivityTest {

    @Test
    public void listsEachSignInAndLinksToChangePassword() {
        signIn("447700900581");
        logIn("447700900581"); // a second sign-in
        DeviceHistoryActivity a = Robolectric.buildActivity(DeviceHistoryActivity.class).setup().get();
        DeviceHistoryAdapter adapter = (DeviceHistoryAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
        await(() -> adapter.getItemCount() > 0);
        assertEquals(2, adapter.getItemCount());
        DeviceHistoryBean row = adapter.getCurrentList().get(0);
        // The first row's device and ip, joined with one space, must read Android and the loopback
        // address.
        assertEquals("Android 127.0.0.1", row.getDevice() + " " + row.getIp());

        TextView link = a.findViewById(R.id.tvChangePassword);
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class);
        spans[0].onClick(link);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChangeLoginPWDActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
