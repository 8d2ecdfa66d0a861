package cn.com.valbenia.home;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.torrovo.MainActivity;
import cn.com.torrovo.page.start.StartTest;
import cn.com.valbenia.R;
import cn.com.valbenia.common.Tick;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.MarketsData;
import cn.com.valbenia.common.socket.data.ShareSymbolData;
import cn.com.valbenia.common.socket.data.SocketSymbolData;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.common.view.dialog.MainEventDialog;
import cn.com.valbenia.home.activity.CustomAttentionActivity;
import cn.com.valbenia.home.activity.NewActivitiesActivity;
import cn.com.valbenia.signals.SignalsFragment;
import host.AppTestRunner;
import host.LoginJobsTest;
import java.time.Duration;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Home dashboard (V): the home button beside the main tab bar shows home, with the server's calendar; its bell sets a reminder; its watched items take account items. */
@RunWith(AppTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeShowsTheCalendarAndItsBellSetsAReminder() {
        signIn("447700900261");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Activity a = c.get();
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.iv_left_home).performClick(); // the home button beside the tab bar
        await(() -> {
            RecyclerView rv = root.findViewById(R.id.calendarRecyclerView);
            return rv != null && findText(rv, "rate decision") != null;
        });
        RecyclerView calendar = root.findViewById(R.id.calendarRecyclerView);
        assertNotNull(findText(calendar, "rate decision"));

        calendar.scrollToPosition(calendar.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View bell = null; // offered only for events not yet published
        for (int i = 0; i < calendar.getChildCount() && bell == null; i++) {
            View b = calendar.getChildAt(i).findViewById(R.id.ivRemind);
            bell = b.getVisibility() == View.VISIBLE ? b : null;
        }
        bell.performClick();
        HashMap<String, Object> m = new HashMap<>();
        m.put("userToken", DbManager.getInstance().getUserInfo().getLoginToken());
        await(() -> RetrofitHelper.getHttpService().getCalendarList(m).blockingFirst().getData().getObj().stream().anyMatch(x -> x.getIsRemind() == 1));
        assertEquals(1, RetrofitHelper.getHttpService().getCalendarList(m).blockingFirst().getData().getObj().stream().filter(x -> x.getIsRemind() == 1).count());
        c.pause().stop().destroy(); // the bell's reload is still under way: closing drops it, or it lands in a later test
    }

    /** The watch cards show a symbol's change since the open as each quote sets it: in percent, to two decimals. */
    @Test
    public void aQuoteKeepsTheChangeToTwoDecimals() {
        ShareSymbolData symbol = new ShareSymbolData();
        symbol.setSymbol("ROSETEST");
        symbol.setOpen(100f);
        TradeDataUtils.getInstance().getSymbolList().add(symbol);
        Tick tick = new Tick();
        tick.setP("ROSETEST");
        tick.setB(100.17050773);
        MarketsData quotes = new MarketsData();
        quotes.add(new SocketSymbolData(tick));
        TradeDataUtils.getInstance().updateQuotation(quotes);
        TradeDataUtils.getInstance().getSymbolList().remove(symbol);
        assertEquals("0.17", String.valueOf(symbol.getRose()));
    }

    /** Home's More beside the watched items opens their choice; an account item added there is kept for home. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAccountItemAddedToHomeIsKept() throws InterruptedException {
        signIn("447700902402");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Activity a = c.get();
        View root = a.getWindow().getDecorView();
        a.findViewById(R.id.iv_left_home).performClick();
        await(() -> {
            RecyclerView rv = root.findViewById(R.id.calendarRecyclerView);
            return rv != null && findText(rv, "rate decision") != null; // home's data is in
        });
        RecyclerView pages = (RecyclerView) ((com.youth.banner.Banner<?, ?>) root.findViewById(R.id.mBanner)).getViewPager2().getChildAt(0);
        await(() -> pages.getChildCount() > 0 && ((android.widget.ImageView) pages.getChildAt(0)).getDrawable() != null); // the banner's picture came
        LoginJobsTest.noFaults(root, "home");
        Thread.sleep(1100);
        root.findViewById(R.id.tvAttentionMore).performClick();
        Intent choice = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomAttentionActivity.class.getName(), choice.getComponent().getClassName());
        CustomAttentionActivity ca = Robolectric.buildActivity(CustomAttentionActivity.class, choice).setup().get();
        RecyclerView offered = ca.findViewById(R.id.bottomRecyclerView);
        await(() -> offered.getChildCount() > 0);
        offered.getChildAt(0).performClick(); // the first item offered: the margin level
        HashMap<String, Object> m = new HashMap<>();
        m.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        await(() -> RetrofitHelper.getHttpService().userSetAccountSelect(m).blockingFirst().getData().getObj().getValue().matches("1,?"));
        String kept = RetrofitHelper.getHttpService().userSetAccountSelect(m).blockingFirst().getData().getObj().getValue();
        assertTrue(kept, kept.matches("1,?"));

        // Analysis' More opens Discover, not shown before, on its Analysis page
        LoginJobsTest.tap(root, ((HomeFragment) StartTest.shownTab(c.get())).getHeaderView().findViewById(R.id.tvAnalysesMore));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tab shows and its pager slides to the page
        assertEquals(1, ((ViewPager) ((SignalsFragment) StartTest.shownTab(c.get())).requireView().findViewById(R.id.mViewPager)).getCurrentItem());
        LoginJobsTest.noFaults(root, "home-analysis-more");
        c.pause().stop().destroy();
    }

    /** The main screen's pop-up shows the newest campaign (the trading campaign); a tap opens its page, and that campaign is not offered again. */
    @Test
    public void theCampaignPopupOpensItsPageOnce() throws InterruptedException {
        signIn("447700900264");
        HashMap<String, Object> m = new HashMap<>();
        m.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        String shown = offered(m);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        android.app.Dialog popup = awaitDialog(d -> d instanceof MainEventDialog);
        Thread.sleep(1100); // the app ignores a tap within a second of the last one
        popup.findViewById(R.id.ivEvent).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewActivitiesActivity.class.getName(), page.getComponent().getClassName());
        c.pause().stop().destroy();

        await(() -> !shown.equals(offered(m)));
        assertNotEquals(shown, offered(m));
    }

    private static String offered(HashMap<String, Object> m) {
        return RetrofitHelper.getHttpService().popWindow(m).blockingFirst().getData().getObj().getAppEvent().getEventId();
    }
}
