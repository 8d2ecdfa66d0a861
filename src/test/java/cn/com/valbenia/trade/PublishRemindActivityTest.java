package cn.com.valbenia.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import cn.com.valbenia.R;
import cn.com.valbenia.trade.activity.PublishRemindActivity;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 67 (V price reminder): the screen checks its inputs before it sends anything, in the app's own words. */
@RunWith(AppTestRunner.class)
public class PublishRemindActivityTest {

    @Test
    public void sendingAsksForATimeFirstThenForText() {
        PublishRemindActivity a = Robolectric.buildActivity(PublishRemindActivity.class,
                new Intent().putExtra("product_name_en", "EURUSD")).setup().get();
        ((EditText) a.findViewById(R.id.et_input)).setText("check EURUSD");
        a.findViewById(R.id.btnRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.choose_time), ShadowToast.getTextOfLatestToast());
    }
}
