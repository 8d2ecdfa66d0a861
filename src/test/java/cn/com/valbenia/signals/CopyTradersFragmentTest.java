/*
 * Checks the Discover tab's copy-trading screens in Robolectric with native drawing, using
 * providers created on the server through StCopyFollowActivityTest. One test views Discover signed
 * out and then signed in, opens Copy traders and follows a provider's card to its profile.
 * Another, on a copy-trading account, finds the symbol tabs, watches a provider from Community's
 * filter page and searches by name. A third checks a symbol's top-traders page and its heart. row,
 * page, rows and adapter are shared lookups, and CopyJobsTest reuses row and page as well.
 */
package cn.com.valbenia.signals;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static cn.com.valbenia.trade.fragment.order.StCopyTradingOrderFragmentTest.clickable;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.torrovo.page.start.StartTest;
import cn.com.valbenia.page.st.activity.SignalSourceActivity;
import cn.com.valbenia.page.st.bean.CommunityFilterTotalBean;
import cn.com.valbenia.page.st.fragment.StSignalsFragment;
import cn.com.valbenia.signals.adapter.CommunityAdapter;
import cn.com.valbenia.signals.fragment.CommunityFilterFragment;
import cn.com.valbenia.signals.fragment.CommunityFragment;
import cn.com.valbenia.signals.fragment.CommunitySearchFragment;
import cn.com.valbenia.signals.fragment.CopyTradersFragment;
import cn.com.valbenia.trade.activity.ProductDetailsActivity;
import cn.com.valbenia.trade.fragment.kchart.ProductItemTopTreaderFragment;
import unnamed.KLineCopyTabFragmentTest;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import com.github.mikephil.charting.charts.Chart;
import host.AppTestRunner;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Copy trading (V): a provider listed under Discover → Copy traders opens its profile; on the copy-trading
 * account Discover shows the symbol tabs, and its Community lists the providers, searches them by name and watches one by its heart. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CopyTradersFragmentTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void providerInTheDiscoverListOpensItsProfile() throws IOException {
        provider("447700900235", "Alpha FX");
        // Signing out here means clearing the stored login token and writing the user row back, so
        // MainActivity sees no session.
        cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail u = cn.com.valbenia.common.greendao.dbUtils.DbManager.getInstance().getUserInfo();
        u.setLoginToken(null); // signed out
        cn.com.valbenia.common.greendao.dbUtils.DbManager.getInstance().getDao().update(u);
        Activity out = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 2)).setup().get();
        // look draws the window under the given name and returns the faults found; an empty list
        // is the passing case.
        assertEquals(List.of(), cn.com.valbenia.signals.activity.CopyJobsTest.look(out.getWindow().getDecorView(), "copy_35_discover_signed_out"));
        assertFalse("signed out, the header shows no account", out.findViewById(R.id.tvAccountTop).isShown());
        // A second phone number signs in, and the MainActivity built after that reads the new
        // session.
        signIn("447700900236");

        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 2)).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, "Alpha FX") != null);
        assertEquals(List.of(), cn.com.valbenia.signals.activity.CopyJobsTest.look(root, "copy_35_discover_signed_in"));
        tap(clickable(findText(root, main.getString(R.string.copy_traders))));
        // The main looper's clock moves on one second so that the pager's slide to Copy traders
        // completes before any measuring.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pages slide to it
        RecyclerView icons = root.findViewById(R.id.highestReturns).findViewById(R.id.rvIcon); // signal/list/all-signal/v2's first card
        await(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);
        assertTrue("the Highest returns card shows its providers", icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);
        assertEquals(List.of(), cn.com.valbenia.signals.activity.CopyJobsTest.look(root, "copy_35_discover_copy_traders"));
        android.graphics.Rect seen = new android.graphics.Rect();
        View card = row(root, "Alpha FX");
        // getGlobalVisibleRect returns the part of the card on screen. Only when that part is as
        // wide and as tall as the card is the card wholly visible; a card half off the edge gives
        // a smaller rect.
        assertTrue("the provider's card is wholly on screen", card.getGlobalVisibleRect(seen)
                && seen.width() == card.getWidth() && seen.height() == card.getHeight());
        card.performClick();
        // The profile is started from the activity, so its intent is read from the activity's own
        // queue.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SignalSourceActivity.class.getName(), open.getComponent().getClassName());

        SignalSourceActivity profile = Robolectric.buildActivity(SignalSourceActivity.class, open).setup().get();
        await(() -> "Alpha FX".contentEquals(((TextView) profile.findViewById(R.id.tv_name)).getText()));
        assertEquals("Alpha FX", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        // The watch count is "0" because the profile belongs to a provider created for this test
        // that nobody has watched.
        assertEquals("0", ((TextView) profile.findViewById(R.id.tv_watch_list_value)).getText().toString());
        Chart<?> monthly = profile.findViewById(R.id.rb_month_return); // the statistics' monthly returns, with its marker
        // The monthly chart gets data only after its statistics load, so the assertion follows the
        // wait.
        await(() -> monthly.getData() != null);
        assertNotNull(monthly.getData());
    }

    /** The list row that shows the text. */
    public static View row(View in, String text) {
        // The text must be inside a RecyclerView row. If findText gives null, the first getParent
        // call throws NullPointerException.
        View row = findText(in, text);
        // The walk stops at the list's direct child, so a tap or lookup on the result acts on the
        // whole row and not on the TextView inside it.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The page of that type among a screen's pages. */
    public static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        // Only the parent's child fragment manager is searched, so fragments nested a level deeper
        // are not found.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // With no match the failure names the type, for example "no CommunityFragment".
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows of a Community page (its adapter's providers). */
    static List<CommunityFilterTotalBean.CommunityFilterBean> rows(Fragment page) {
        // The rows are the adapter's data list, not the views on screen, so rows scrolled off
        // screen count too.
        return adapter(page).getData();
    }

    static CommunityAdapter adapter(Fragment page) {
        // requireView throws IllegalStateException if the page has no view yet, and the cast
        // expects the userList to be bound to a CommunityAdapter.
        return (CommunityAdapter) ((RecyclerView) page.requireView().findViewById(R.id.userList)).getAdapter();
    }

    @Test
    public void communityListsSearchesAndWatchesProviders() throws IOException {
        provider("447700902350", "Theta FX");
        provider("447700902351", "Iota FX");
        // The two providers are created first, and the viewer then signs in on a copy-trading
        // account funded with 500.
        stSignIn("447700902352", 500);
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 2)).setup();
        MainActivity main = shown.get();
        View root = main.getWindow().getDecorView();
        StSignalsFragment discover = (StSignalsFragment) StartTest.shownTab(main);
        // The symbol tabs live in the CopyTradersFragment page's tabFlow, which fills only after
        // the products load.
        View symbolTabs = page(discover, CopyTradersFragment.class).requireView().findViewById(R.id.tabFlow);
        await(() -> findText(symbolTabs, main.getString(R.string.forex)) != null); // once the products are in
        assertNotNull(findText(symbolTabs, main.getString(R.string.forex)));
        tap(clickable(findText(root, main.getString(R.string.copy_traders))));
        // One second of looper time lets the pages settle after the tab tap before the screen is
        // drawn.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(List.of(), cn.com.valbenia.signals.activity.CopyJobsTest.look(root, "copy_36_discover_symbol_tabs"));

        tap(clickable(findText(root, main.getString(R.string.community))));
        CommunityFragment community = page(discover, CommunityFragment.class);
        await(() -> community.getChildFragmentManager().getFragments().size() == 3); // filters, options, search
        CommunityFilterFragment filters = page(community, CommunityFilterFragment.class);
        await(() -> findText(filters.requireView(), "Theta FX") != null);
        // The heart is looked up inside Theta FX's row, so the watch goes to that provider and not
        // to whichever heart is first.
        tap(row(filters.requireView(), "Theta FX").findViewById(R.id.iv_love_user));
        // The same condition drives both the wait and the assertion, read from the adapter's data
        // rather than the heart's image.
        BooleanSupplier watched = () -> rows(filters).stream().anyMatch(p -> "Theta FX".equals(p.getSignalName()) && p.isWatched());
        await(watched);
        assertTrue(watched.getAsBoolean());

        CommunitySearchFragment search = page(community, CommunitySearchFragment.class);
        ((EditText) adapter(search).getHeaderLayout().findViewById(R.id.search)).setText("Iota");
        tap(adapter(search).getHeaderLayout().findViewById(R.id.searchIcon));
        await(() -> !rows(search).isEmpty());
        // "Iota" matches only Iota FX, so the search gives exactly one row even though Theta FX
        // also exists.
        assertEquals(1, rows(search).size());
        assertEquals("Iota FX", rows(search).get(0).getSignalName());
        // The controller is taken down through pause, stop and destroy so the activity is not left
        // resumed after the test.
        shown.pause().stop().destroy();
    }

    @Test
    public void symbolsTopTradersAreItsProvidersAndTheHeartWatchesOne() throws Exception {
        // Each trader trades one symbol, so only the EURUSD trader belongs on the EURUSD page.
        KLineCopyTabFragmentTest.trader("447700902356", "Mu FX", "EURUSD");
        KLineCopyTabFragmentTest.trader("447700902357", "Nu FX", "GBPUSD");
        stSignIn("447700902358", 500);
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("product_name_en", "EURUSD")).setup().get();
        ProductItemTopTreaderFragment top = null;
        // The loop keeps the last ProductItemTopTreaderFragment it meets. If none is present, top
        // stays null and requireView below throws.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            top = f instanceof ProductItemTopTreaderFragment ? (ProductItemTopTreaderFragment) f : top;
        }
        View page = top.requireView();
        await(() -> findText(page, "Mu FX") != null);
        // Nu FX traded GBPUSD, so the EURUSD page must not list it.
        assertNull(findText(page, "Nu FX"));
        tap(row(page, "Mu FX").findViewById(R.id.iv_love_user));
        CommunityAdapter list = (CommunityAdapter) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        // Index 0 of the adapter's data is the row checked, taken as Mu FX's since it is the
        // provider this page lists.
        await(() -> list.getData().get(0).isWatched());
        assertTrue(list.getData().get(0).isWatched());
    }
}
