package cn.com.valbenia.promo;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.home.activity.EventsActivity;
import cn.com.valbenia.home.activity.NewActivitiesActivity;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.trade.OrderScreensTest;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 50, events and promotions (V): the Promo tab and the events list show the server's campaigns; a tap opens the campaign's page; the trading campaign's page opens. */
@RunWith(AppTestRunner.class)
public class PromoFragmentTest {

    static void tapFirstAndExpectItsPage(RecyclerView list) throws InterruptedException {
        await(() -> list.getChildCount() > 0);
        Thread.sleep(1100);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("url"), open.getStringExtra("url").matches(".*/h5/event-\\d+\\?.*"));
    }

    @Test
    public void promoTabAndEventsListOpenTheCampaignPage() throws InterruptedException {
        OrderScreensTest.signInWithSymbols("447700900312"); // signed in on an account, as after the login screen
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 3)).setup().get();
        tapFirstAndExpectItsPage(main.findViewById(R.id.mRecyclerView));

        EventsActivity events = Robolectric.buildActivity(EventsActivity.class).setup().get();
        tapFirstAndExpectItsPage(events.findViewById(R.id.mRecyclerView));

        // the trading campaign's page shows the reward in the font it ships
        NewActivitiesActivity campaign = Robolectric.buildActivity(NewActivitiesActivity.class).setup().get();
        TextView reward = campaign.findViewById(R.id.tvBalance);
        await(() -> reward.getText().toString().startsWith("$"));
        assertEquals("$0", reward.getText().toString());
    }
}
