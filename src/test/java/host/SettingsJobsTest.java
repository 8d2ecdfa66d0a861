package host;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFABindActivity;
import cn.com.torrovo.profile.activity.twoFactorAuth.activity.TFAVerifyActivity;
import cn.com.torrovo.signals.live.HistoryPlayerActivity;
import cn.com.torrovo.signals.live.history.view.NormalVideoView;
import cn.com.torrovo.util.domain.data.SortedBizDomainBean;
import cn.com.valbenia.R;
import cn.com.valbenia.home.HomeFragment;
import cn.com.valbenia.home.activity.CalendarActivity;
import cn.com.valbenia.home.activity.FiltersActivity;
import cn.com.valbenia.page.html.HtmlActivity;
import cn.com.valbenia.page.setting.SettingActivity;
import cn.com.valbenia.profile.activity.SecurityPWDSuccessActivity;
import cn.com.valbenia.profile.activity.addOrForgotSecurityPWD.AddOrForgotSecurityPWDActivity;
import cn.com.valbenia.profile.activity.securitySettings.SecuritySettingsActivity;
import cn.com.valbenia.profile.activity.setSecurityCode.SetSecurityCodeActivity;
import cn.com.valbenia.profile.activity.smsVerification.SmsVerificationActivity;
import cn.com.valbenia.trade.activity.ProductDetailsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import unnamed.DomainConfigs;
import unnamed.UpdateAllDomainsRunnable;

/**
 * Settings, home, calendar, news and live, each from the main screen as a user goes (the Account tab's
 * Settings, the Home buttons beside the bar); each screen passed is drawn to target/screens with its faults printed.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    /** Account tab, Settings, Security settings, set a funds password: the success screen says it was created. */
    @Test
    public void fundsPasswordSetFromTheAccountTabSaysItWasCreated() throws InterruptedException {
        String phone = "447700905601";
        signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle(Duration.ofSeconds(1));
        BottomNavigationView bar = main.findViewById(R.id.mBottomNavigationView);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(4).performClick(); // Account
        AppHost.idle(Duration.ofSeconds(1));
        View profile = shownTab(main).getView();
        await(() -> findText(profile, main.getString(R.string.settings)) != null);
        SettingActivity settings = next(main, () -> click(findText(profile, main.getString(R.string.settings))), SettingActivity.class);
        look(settings, "settings-SettingActivity");
        SecuritySettingsActivity security = next(settings, R.id.tvSecuritySettings, SecuritySettingsActivity.class);
        look(security, "settings-SecuritySettingsActivity");
        look(next(security, R.id.tvUnlockSettings, cn.com.valbenia.profile.activity.UnlockSettingsActivity.class), "settings-UnlockSettingsActivity");
        cn.com.valbenia.profile.activity.AboutUsActivity about = next(settings, R.id.tvAboutUS, cn.com.valbenia.profile.activity.AboutUsActivity.class);
        look(about, "settings-AboutUsActivity");
        assertEquals("1", about.getSuperviseNum()); // the user's supervision number, which picks the documents' pages
        assertEquals(3, next(about, R.id.tvPrivacyPolicy, HtmlActivity.class).getIntent().getIntExtra("tradeType", 0));
        SetSecurityCodeActivity code = next(security, R.id.tvChangeSecurityPWD, SetSecurityCodeActivity.class);
        await(() -> phone.equals(((EditText) code.findViewById(R.id.etMobile)).getText().toString()));
        look(code, "settings-SetSecurityCodeActivity");
        SmsVerificationActivity sms = next(code, R.id.tvOk, SmsVerificationActivity.class);
        String otp = AppTestRunner.server().lastCode(phone);
        int[] ids = {R.id.otpInput1, R.id.otpInput2, R.id.otpInput3, R.id.otpInput4, R.id.otpInput5, R.id.otpInput6};
        for (int k = 0; k < ids.length; k++) {
            ((EditText) sms.findViewById(ids[k])).setText(otp.substring(k, k + 1));
        }
        look(sms, "settings-SmsVerificationActivity");
        Thread.sleep(1100);
        AddOrForgotSecurityPWDActivity set = next(sms, () -> sms.findViewById(R.id.tvNext).performClick(), AddOrForgotSecurityPWDActivity.class); // another part's layout
        ((EditText) set.findViewById(R.id.etPwd)).setText("Funds1234");
        ((EditText) set.findViewById(R.id.etPwdRepeat)).setText("Funds1234");
        look(set, "settings-AddOrForgotSecurityPWDActivity");
        SecurityPWDSuccessActivity done = next(set, R.id.tvOk, SecurityPWDSuccessActivity.class);
        View root = done.getWindow().getDecorView();
        look(done, "settings-SecurityPWDSuccessActivity");
        assertNotNull(findText(root, done.getString(R.string.created_security_code_successfully)));
        assertNull(findText(root, "Your password has been reset")); // no other screen's words
    }

    /**
     * Home, from the button beside the bar: the watched symbols show their prices once the product list is in,
     * an event 24 h ahead counts down from 23:59, and a campaign opens its own page.
     */
    @Test
    public void homeShowsPricesCountsDownAndOpensCampaigns() {
        HomeFragment home = openHome("447700906101");
        MainActivity main = (MainActivity) home.requireActivity();
        View header = home.getHeaderView();
        RecyclerView watched = header.findViewById(R.id.attentionRecyclerView);
        RecyclerView calendar = header.findViewById(R.id.calendarRecyclerView);
        await(() -> calendar.getChildCount() > 0 && watched.getChildCount() > 0);
        AppHost.look(home.getView(), "settings-HomeFragment");
        View card = firstWatched(watched); // after the add-a-symbol entry
        await(() -> !"- -".equals(((TextView) firstWatched(watched).findViewById(R.id.tvName)).getText().toString())); // once the products are in
        card = firstWatched(watched);
        assertNotEquals("- -", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
        assertNotEquals("- -", ((TextView) card.findViewById(R.id.tvRate)).getText().toString());
        // the calendar shows the next event first (nextPubDataId): 24 h ahead
        String left = ((TextView) calendar.getChildAt(0).findViewById(R.id.ctp)).getText().toString();
        assertTrue(left, left.startsWith("23:59:"));

        RecyclerView list = home.getView().findViewById(R.id.mRecyclerView);
        list.scrollToPosition(2); // the second campaign, below the header (the first, the trading campaign, is the app's own page)
        AppHost.idle(Duration.ofMillis(200));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").contains("/h5/event-"));
        assertNotEquals(main.getString(R.string.network_interrupted_please_check), ShadowToast.getTextOfLatestToast());
        look(next(main, () -> calendar.getChildAt(0).performClick(), cn.com.valbenia.home.activity.EconomicCalendarActivity.class),
                "settings-EconomicCalendarActivity");
    }

    /** Home's calendar, its filter: the first area is "all" and the US area can be picked and applied; the calendar keeps its date. */
    @Test
    public void calendarFilterPicksTheUsArea() throws InterruptedException {
        HomeFragment home = openHome("447700906201");
        MainActivity main = (MainActivity) home.requireActivity();
        View header = home.getHeaderView();
        CalendarActivity calendar = next(main, () -> header.findViewById(R.id.tvCalendarMore).performClick(), CalendarActivity.class);
        look(calendar, "settings-CalendarActivity");
        FiltersActivity filters = next(calendar, R.id.iv_Filter, FiltersActivity.class);
        RecyclerView areas = filters.findViewById(R.id.mRecyclerView_Country);
        await(() -> areas.getChildCount() > 1);
        AppHost.idle(Duration.ofMillis(300));
        LoginJobsTest.noFaults(filters.getWindow().getDecorView(), "settings-FiltersActivity");
        assertEquals(filters.getString(R.string.select_all), ((TextView) areas.getChildAt(0).findViewById(R.id.tv_All)).getText().toString());
        List<String> regions = new java.util.ArrayList<>(); // each region offered once, though two US events are listed
        for (int i = 0; i < areas.getChildCount(); i++) {
            regions.add(((TextView) areas.getChildAt(i).findViewById(R.id.tv_All)).getText().toString());
        }
        assertEquals(regions.toString(), regions.stream().distinct().count(), regions.size());
        assertTrue(regions.toString(), regions.contains("US"));
        View us = findText(areas, "US");
        assertTrue(us.getWidth() > areas.getWidth() / 4); // the chip fills its column, its country readable
        Screens.tap(filters.getWindow().getDecorView(), us);
        AppHost.idle(Duration.ofMillis(300));
        Screens.tap(filters.getWindow().getDecorView(), filters.findViewById(R.id.tv_Apply));
        AppHost.idle(Duration.ofMillis(300));
        assertEquals("US", shadowOf(filters).getResultIntent().getStringExtra("areaCode"));
        String day = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        assertEquals(day, ((TextView) calendar.findViewById(R.id.tv_Time)).getText().toString()); // the date line stays
    }

    /** Home's watched symbol opens its page; the analyses there show their day and time of day. */
    @Test
    public void symbolPageAnalysesShowReadableTimes() {
        HomeFragment home = openHome("447700906301");
        MainActivity main = (MainActivity) home.requireActivity();
        RecyclerView watched = home.getHeaderView().findViewById(R.id.attentionRecyclerView);
        await(() -> watched.getChildCount() > 0);
        View card = firstWatched(watched);
        ProductDetailsActivity page = next(main, card::performClick, ProductDetailsActivity.class);
        View root = page.getWindow().getDecorView();
        View tab = findText(root, page.getString(R.string.analysis));
        if (tab != null) {
            click(tab);
        }
        await(() -> findDate(root) != null);
        look(page, "settings-ProductDetailsActivity-analyses");
        assertTrue(findDate(root), findDate(root).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    /** Two viewers like one stream: the likes add up. */
    @Test
    public void twoViewersLikesAddUp() throws InterruptedException {
        for (String phone : new String[] {"447700906501", "447700906502"}) {
            signIn(phone);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryPlayerActivity.class)
                    .putExtra("channelId", 9003L).putExtra("roomId", 9003L).putExtra("roomArn", "9003")
                    .putExtra("messageNode", AppTestRunner.server().chatUrl() + "/9003")
                    .putExtra("playbackUrl", "http://127.0.0.1/replay/9003.m3u8").putExtra("liveStatus", 2);
            ActivityController<HistoryPlayerActivity> player = Robolectric.buildActivity(HistoryPlayerActivity.class, intent).setup();
            NormalVideoView video = player.get().findViewById(cn.com.torrovo.R.id.videoView);
            TextView views = player.get().findViewById(cn.com.torrovo.R.id.tvViews);
            AppHost.idle(Duration.ofMillis(500)); // the screen asks for the room's figures 500 ms after it shows
            await(() -> views.getText().length() > 0); // the room's figures are shown before the finger comes
            LoginJobsTest.tap(player.get().getWindow().getDecorView(), video.getIvLike());
            String expected = phone.endsWith("1") ? "1" : "2";
            await(() -> expected.equals(video.getTvLike().getText().toString()));
            assertEquals(expected, video.getTvLike().getText().toString());
            player.pause().stop().destroy(); // the viewer leaves before the next one signs in
        }
    }

    /** The address checks reach the server stand-in at the base-URL setting, so none waits for a timeout; signed out, the main screen shows no network toast. */
    @Test
    public void addressChecksReachTheServer() {
        List<SortedBizDomainBean> checked = UpdateAllDomainsRunnable.Companion.checkAndSort(DomainConfigs.domainList);
        for (SortedBizDomainBean b : checked) {
            assertTrue(b.getDomain(), b.getTimeToken() < 3000);
        }
        cn.com.valbenia.common.greendao.dbUtils.DbManager.getInstance().loginOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.idle(Duration.ofSeconds(5));
        assertNotEquals(main.getString(R.string.network_interrupted_please_check), ShadowToast.getTextOfLatestToast());
    }

    /** The two-factor screens say what they ask for. */
    @Test
    public void twoFactorScreensSayWhatTheyAsk() {
        signIn("447700905701");
        TFABindActivity bind = Robolectric.buildActivity(TFABindActivity.class).setup().get();
        await(() -> findText(bind.getWindow().getDecorView(), "STANDIN") != null);
        look(bind, "settings-TFABindActivity");
        assertNotNull(findText(bind.getWindow().getDecorView(), bind.getString(cn.com.torrovo.R.string.tfa_bind_prompt)));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TFAVerifyActivity.class).putExtra("from_type", "withdrawals");
        TFAVerifyActivity verify = Robolectric.buildActivity(TFAVerifyActivity.class, i).setup().get();
        look(verify, "settings-TFAVerifyActivity");
        assertNotNull(findText(verify.getWindow().getDecorView(), verify.getString(cn.com.torrovo.R.string.tfa_title)));
        assertNotNull(findText(verify.getWindow().getDecorView(), verify.getString(cn.com.torrovo.R.string.tfa_verify_prompt)));
    }

    /** The first watched symbol's card (the list starts with the add-a-symbol entry), scrolled into view. */
    private static View firstWatched(RecyclerView watched) {
        watched.scrollToPosition(1);
        AppHost.idle(Duration.ofMillis(300));
        return watched.findViewHolderForAdapterPosition(1).itemView;
    }

    /** Signs PHONE in, opens the main screen and its Home by the button beside the bar. */
    private static HomeFragment openHome(String phone) {
        signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_left_home).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        return (HomeFragment) shownTab(main);
    }

    private static void look(Activity a, String name) {
        AppHost.idle(Duration.ofMillis(300));
        AppHost.look(a.getWindow().getDecorView(), name);
    }

    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Taps the row a text stands in: its first clickable parent. */
    private static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static String findDate(View v) {
        TextView t = v.findViewById(R.id.tvDate);
        return t == null || t.getText().length() == 0 ? null : t.getText().toString();
    }

    private static <T extends Activity> T next(Activity from, int id, Class<T> screen) throws InterruptedException {
        Thread.sleep(1100); // the screens ignore a second tap within a second
        return next(from, () -> Screens.tap(from.getWindow().getDecorView(), from.findViewById(id)), screen);
    }

    /** Does TAP on FROM and builds the screen it opens (asserting which one). */
    private static <T extends Activity> T next(Activity from, Runnable tap, Class<T> screen) {
        tap.run();
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, i).setup().get();
        AppHost.idle(Duration.ofMillis(500));
        return a;
    }
}
