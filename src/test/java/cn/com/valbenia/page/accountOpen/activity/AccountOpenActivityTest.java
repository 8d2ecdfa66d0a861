package cn.com.valbenia.page.accountOpen.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.valbenia.R;
import cn.com.valbenia.page.accountOpen.view.OpenAccountEditText;
import cn.com.valbenia.page.common.selectResidence.event.ResidenceEvent;
import host.AppTestRunner;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: opening a live account: the personal details are checked, confirmed and saved, and the next step opens. */
@RunWith(AppTestRunner.class)
public class AccountOpenActivityTest {

    private static void type(Activity a, int id, String text) {
        ((OpenAccountEditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void personalDetailsAreRequiredThenSavedAndTheNextStepOpens() throws Exception {
        signIn("447700900666");
        Activity a = Robolectric.buildActivity(AccountOpenActivity.class).setup().get();
        await(() -> false);
        ViewPager2 pager = a.findViewById(R.id.vp_viewPager);
        assertEquals(0, pager.getCurrentItem());

        Thread.sleep(1100);
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_male_error).getVisibility());

        type(a, R.id.et_first_name, "Ada");
        type(a, R.id.et_last_name, "Lovelace");
        type(a, R.id.et_date_of_birth, "1990-03-05");
        type(a, R.id.et_email_address, "ada.open@example.com");
        type(a, R.id.et_nationality, "United Kingdom");
        EventBus.getDefault().post(new ResidenceEvent("GB", "United Kingdom", "", "London", "", "London"));
        a.findViewById(R.id.tv_male).performClick();
        Thread.sleep(1100);
        a.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
    }
}
