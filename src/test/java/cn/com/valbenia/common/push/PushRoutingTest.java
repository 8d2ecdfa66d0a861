/*
 * This test simulates a Firebase data message arriving at MyFirebaseMessagingService and then
 * follows the tap on the resulting notification. It reads the posted notification from the shadow
 * NotificationManager and takes the intents saved in its content PendingIntent. It then walks the
 * screens one by one with next(), building each activity from the intent the previous one started,
 * until it reaches the deposit screen.
 */
package cn.com.valbenia.common.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import cn.com.torrovo.MainActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.home.activity.FcmSkipActivity;
import cn.com.valbenia.home.activity.FcmTransitActivity;
import cn.com.valbenia.page.deposit.DepositActivity;
import cn.com.valbenia.page.msg.CustomerServiceActivityTest;
import com.google.firebase.messaging.RemoteMessage;
import host.AppTestRunner;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push routing: a deposit push becomes a notification whose tap leads through the transit screens to the deposit screen. */
@RunWith(AppTestRunner.class)
public class PushRoutingTest {

    /** Starts the screen with the intent and returns the intent of the screen it opens next. */
    static Intent next(Class<? extends Activity> screen, Intent intent) {
        // peekNextStartedActivity only looks at the queue, so the wait does not consume the
        // intent; getNextStartedActivity then removes it and returns it.
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        CustomerServiceActivityTest.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void depositPushOpensTheDepositScreen() {
        CustomerServiceActivityTest.signIn("447700900531");
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        // The user's mt4State is changed and written back through the DAO before the push is
        // handled.
        user.setMt4State("2");
        DbManager.getInstance().getDao().update(user);
        Map<String, String> data = new HashMap<>();
        data.put("title", "Funds");
        data.put("body", "Top up now");
        data.put("openType", "appview");
        data.put("viewType", "103");
        data.put("param", "{\"ruleId\":\"r1\"}");
        // The map becomes the message's data payload; the test expects this combination of fields
        // to end on the deposit screen.
        RemoteMessage message = new RemoteMessage("app@fcm", data, null);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // The last notification in the list is taken as the one this push posted.
        Notification n = shown.get(shown.size() - 1);
        assertEquals("Top up now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The pending intent carries several intents; only the second one, at index 1, is checked
        // and followed.
        Intent[] tapped = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(FcmTransitActivity.class.getName(), tapped[1].getComponent().getClassName());

        Intent after = next(FcmTransitActivity.class, tapped[1]);
        // The transit screen may open the main screen first, so one optional hop through
        // MainActivity is allowed before FcmSkipActivity is expected.
        if (after.getComponent().getClassName().equals(MainActivity.class.getName())) {
            after = next(MainActivity.class, after);
        }
        assertEquals(FcmSkipActivity.class.getName(), after.getComponent().getClassName());
        assertEquals(DepositActivity.class.getName(), next(FcmSkipActivity.class, after).getComponent().getClassName());
    }
}
