package host;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.page.start.StartTest;
import cn.com.valbenia.R;
import cn.com.valbenia.common.Constants;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.ShareSymbolData;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.profile.ProfileFragment;
import cn.com.valbenia.profile.activity.ChartsActivity;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import cn.com.valbenia.trade.OrderScreensTest;
import cn.com.valbenia.trade.QuotesFragment;
import cn.com.valbenia.trade.activity.NewOrderActivity;
import cn.com.valbenia.trade.activity.ProductDetailsActivity;
import cn.com.valbenia.trade.activity.SearchProductActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The markets jobs as a user reaches them on a phone-sized screen, from the main screen's Markets tab: quotes and the
 * watchlist (23), symbol search (24), symbol detail with its chart and its indicator list (25), and the account's charts
 * (33). Each screen is drawn to target/screens and must show its rows on screen with no views over one another. Taps
 * land at a control's drawn place within the bar or the tab that draws it (the main screen's frame around them is the
 * main screen's).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketsJobsTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void marketsTabShowsTheWatchlistAndTheQuotesRows() {
        MainActivity main = markets("447700903101", "GBPUSD");
        View tab = StartTest.shownTab(main).requireView();
        RecyclerView watchlist = shownList(tab); // the favourites page comes first
        assertNotNull(findText(watchlist, "GBPUSD"));
        Screens.draw(tab, "markets-watchlist");
        assertEquals(List.of(), Screens.faults(tab));

        TabLayout tabs = tab.findViewById(R.id.mTabLayout);
        tap(tab, tabs.getTabAt(1).view); // the first group of symbols
        Screens.draw(tab, "markets-quotes"); // as a phone draws its frames, which settles the pager on the tapped page
        RecyclerView quotes = shownList(tab);
        assertNotNull(findText(quotes, "EURUSD"));
        Screens.draw(tab, "markets-quotes");
        assertEquals(List.of(), Screens.faults(tab));
    }

    @Test
    public void searchFromTheMarketsTabListsTheMatchingSymbols() {
        MainActivity main = markets("447700903102");
        View tab = StartTest.shownTab(main).requireView();
        tap(tab, tab.findViewById(R.id.ivSearch));
        Screens.draw(tab, "markets-tab");
        assertEquals(List.of(), Screens.faults(tab));
        Activity search = next(main, SearchProductActivity.class);
        EditText input = search.findViewById(R.id.et_Input);
        tap(root(search), input);
        input.setText("EUR");
        RecyclerView results = search.findViewById(R.id.recycler_result);
        assertNotNull(findText(shownList(results), "EURUSD"));
        Screens.draw(root(search), "markets-search");
        assertEquals(List.of(), Screens.faults(root(search)));
    }

    @Test
    public void aQuoteRowOpensTheSymbolWithItsChart() {
        MainActivity main = markets("447700903103");
        View tab = StartTest.shownTab(main).requireView();
        tap(tab, ((TabLayout) tab.findViewById(R.id.mTabLayout)).getTabAt(1).view);
        Screens.draw(tab, "markets-quotes");
        tap(tab, shownList(tab).getChildAt(0).findViewById(R.id.tvName)); // the row's name; its prices open an order
        Activity detail = next(main, ProductDetailsActivity.class);
        View chart = detail.findViewById(R.id.chartview);
        await(() -> chart.getHeight() > 0);
        assertTrue(onScreen(chart));
        Screens.draw(root(detail), "markets-symbol");
        assertEquals(List.of(), Screens.faults(root(detail)));

        tap(root(detail), detail.findViewById(R.id.tv_opt_chart_type)); // the main chart's indicator list
        View indicators = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        Screens.draw(indicators, "markets-symbol-indicators");
        assertNotNull(findText(indicators, "BOLL"));
        assertEquals(List.of(), Screens.faults(indicators));
    }

    @Test
    public void theAccountTabsChartsShowTheirCharts() {
        MainActivity main = markets("447700903104");
        BottomNavigationView bar = main.findViewById(R.id.mBottomNavigationView);
        tap(bar, ((ViewGroup) bar.getChildAt(0)).getChildAt(4));
        assertTrue(StartTest.shownTab(main) instanceof ProfileFragment);
        View profile = StartTest.shownTab(main).requireView();
        await(() -> findText(profile, main.getString(R.string.charts)) != null);
        tap(profile, findText(profile, main.getString(R.string.charts)));
        Activity charts = next(main, ChartsActivity.class);
        RecyclerView rows = shownList(charts.findViewById(R.id.mRecyclerView));
        assertTrue(rows.getChildAt(0).findViewById(R.id.mBesselChart).getHeight() > 0);
        Screens.draw(root(charts), "markets-charts");
        assertEquals(List.of(), Screens.faults(rows));
    }

    @Test
    public void hiddenBalanceStaysHiddenWithNoOpenOrders() {
        MainActivity main = markets("447700903105");
        BottomNavigationView bar = main.findViewById(R.id.mBottomNavigationView);
        tap(bar, ((ViewGroup) bar.getChildAt(0)).getChildAt(4));
        View profile = StartTest.shownTab(main).requireView();
        TextView amount = profile.findViewById(R.id.tvFundAmount);
        assertTrue(TradeDataUtils.getInstance().getShareOrderList().isEmpty());
        tap(profile, profile.findViewById(R.id.ivFundVisiable)); // the eye hides the balance
        assertEquals("***", amount.getText().toString());
        EventBus.getDefault().post("refresh_order_data"); // as an order list change sends it
        idle();
        assertEquals("***", amount.getText().toString());
        assertEquals(View.GONE, profile.findViewById(R.id.tvFundUnit).getVisibility());
    }

    @Test
    public void watchlistBuyAfterARiseSortOpensTheTappedSymbol() {
        MainActivity main = markets("447700903106", "GBPUSD", "EURUSD");
        View tab = StartTest.shownTab(main).requireView();
        RecyclerView watchlist = shownList(tab);
        await(() -> watchlist.getChildCount() == 2);
        List<ShareSymbolData> saved = TradeDataUtils.getInstance().getOptionalList();
        saved.get(0).setRose(-1f);
        saved.get(1).setRose(1f); // the second saved symbol rose most, so the sort puts it first
        Constants.INSTANCE.setROSE_MODE(1);
        try {
            EventBus.getDefault().post("switch_type_rose");
            idle();
            TextView name = watchlist.getChildAt(0).findViewById(R.id.tvName);
            assertEquals(saved.get(1).getSymbol(), name.getText().toString());
            tap(tab, watchlist.getChildAt(0).findViewById(R.id.askView)); // buy
            Activity order = next(main, NewOrderActivity.class);
            assertEquals(name.getText().toString(), order.getIntent().getStringExtra("product_name"));
        } finally {
            Constants.INSTANCE.setROSE_MODE(0);
        }
    }

    /** Signs in with the symbols loaded (FAVOURITES, if given, in the watchlist) and taps the bar's Markets item at its drawn place. */
    private static MainActivity markets(String phone, String... favourites) {
        String token = OrderScreensTest.signInWithSymbols(phone);
        for (String favourite : favourites) {
            HashMap<String, Object> add = new HashMap<>();
            add.put("token", token);
            add.put("prodCode", favourite);
            RetrofitHelper.getHttpService().addOptionalProd(add).blockingFirst();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView bar = main.findViewById(R.id.mBottomNavigationView);
        tap(bar, ((ViewGroup) bar.getChildAt(0)).getChildAt(0));
        assertTrue(StartTest.shownTab(main) instanceof QuotesFragment);
        return main;
    }

    /** The list under VIEW that shows rows on screen (a pager's other pages lie outside the window). */
    private static RecyclerView shownList(View view) {
        RecyclerView[] found = new RecyclerView[1];
        await(() -> (found[0] = find(view)) != null);
        assertNotNull("no list with rows on screen", found[0]);
        return found[0];
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0 && onScreen(((RecyclerView) view).getChildAt(0))) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) view).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static boolean onScreen(View view) {
        Rect r = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(r) && r.height() > 0
                && new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight()).contains(r);
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return next;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * A finger's tap at VIEW's drawn place within AREA (the screen, or the part of it this area's layouts draw: the bar,
     * a tab), which hands the touch on to what is drawn there; the app ignores a second tap within a second.
     */
    private static void tap(View area, View view) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        int[] at = new int[2];
        area.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, r.exactCenterX() - at[0], r.exactCenterY() - at[1], 0);
            area.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
