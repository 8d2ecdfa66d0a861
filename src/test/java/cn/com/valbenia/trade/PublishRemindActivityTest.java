/*
 * Tests the price reminder screen opened for EURUSD. One test presses send with text but no time
 * and expects the choose_time toast. The other signs in, accepts the proposed values in the date
 * and time dialogs, sends padded text, and reads the server's alerts raw through post. The screen
 * shows the time as dd/MM/yyyy HH:mm, and the server is expected to hold it as yyyy-MM-dd
 * HH:mm:00.
 */
package cn.com.valbenia.trade;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.trade.activity.PublishRemindActivity;
import host.AppTestRunner;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Price reminder (V): the screen checks its inputs in the app's own words, and a reminder it posts is kept by the server. */
@RunWith(AppTestRunner.class)
public class PublishRemindActivityTest {

    @Test
    public void sendingAsksForATimeFirstThenForText() {
        PublishRemindActivity a = Robolectric.buildActivity(PublishRemindActivity.class,
                new Intent().putExtra("product_name_en", "EURUSD")).setup().get();
        ((EditText) a.findViewById(R.id.et_input)).setText("check EURUSD");
        a.findViewById(R.id.btnRight).performClick();
        // The toast is only shown once the main looper has run the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.choose_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReminderPostedWithAPickedTimeIsKeptByTheServer() throws Exception {
        signIn("447700900671");
        PublishRemindActivity a = Robolectric.buildActivity(PublishRemindActivity.class,
                new Intent().putExtra("product_name_en", "EURUSD")).setup().get();
        Thread.sleep(1100);
        a.findViewById(R.id.rl_SelectTime).performClick();
        for (int i = 0; i < 2; i++) { // the date picker, then the time picker it opens: keep the proposed values
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The time is read back from the screen exactly as displayed, because that string is the
        // only record of the values the dialogs proposed.
        String shown = ((TextView) a.findViewById(R.id.tv_time)).getText().toString();
        ((EditText) a.findViewById(R.id.et_input)).setText("  Check EURUSD before the rate decision ");
        Thread.sleep(1100);
        a.findViewById(R.id.btnRight).performClick();
        // A successful send finishes the activity, so isFinishing is the signal that the request
        // went out.
        await(a::isFinishing);
        assertTrue(a.isFinishing());

        // Rewrites the shown time year first and appends ":00", for example "dd/MM/yyyy HH:mm"
        // becomes "yyyy-MM-dd HH:mm:00" for the same minute.
        String sent = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(shown)) + ":00";
        // The token travels as a query parameter, and the POST has no body.
        String alerts = post("trade/product/getPriceWarn?token=" + DbManager.getInstance().getUserInfo().getLoginToken());
        // Matches the exact JSON pair for the trimmed text, plus the time string anywhere in the
        // response, and the failure message carries the raw body.
        assertTrue(alerts, alerts.contains("\"value\":\"Check EURUSD before the rate decision\"") && alerts.contains(sent));
    }

    /** The server's alerts of the user, read raw: no built V screen lists them. */
    public static String post(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestRunner.server().httpUrl() + path).openConnection();
            c.setRequestMethod("POST");
            try (Scanner sc = new Scanner(c.getInputStream(), "UTF-8")) {
                // The "\\A" delimiter makes the whole stream one token; an empty body makes next()
                // throw NoSuchElementException.
                return sc.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            // Any IOException, including the one getInputStream throws for an error status, fails
            // the test as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
