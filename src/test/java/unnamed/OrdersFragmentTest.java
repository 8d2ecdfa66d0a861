/*
 * Builds a rejected copy request on the test server. A provider with a strategy is created, a
 * second copy-trading user submits a copy of it, and the returned portfolio is rejected. The
 * orders page is then attached to a strategy-details activity whose intent carries the strategy
 * id. The test taps the fourth tab and finds the Rejected entry in the dialog that opens, then
 * clicks that entry's list row. It checks that the tab then reads Rejected and that the child list
 * fragment eventually shows the provider's name. option and list return null until their dialog or
 * laid-out fragment exists, which lets the awaits poll them.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import cn.com.torrovo.R;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;

/**
 * Copy-trading orders (T): on the copy-trading orders page, the status tab's Rejected choice lists the copy
 * request the provider rejected.
 */
@RunWith(AppTestRunner.class)
public class OrdersFragmentTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void theStatusTabsRejectedChoiceListsARejectedCopy() throws IOException {
        String strategyId = provider("447700900397", "Kappa FX");
        stSignIn("447700900398", 1000);
        String accountId = DbManager.getInstance().getStAccountInfo().getAccountId();
        // post returns the server's JSON answer, and its portfolioId names this copy for the
        // reject call below.
        String portfolioId = post("strategy-copy/submit?strategyId=" + strategyId + "&accountId=" + accountId
                + "&amount=200&copyMode=FORMULA&copyModeValue=1&stopLossPercentage=35").get("portfolioId").getAsString();
        // Rejected before the page opens, so the page's first load can already include it.
        post("strategy-copy/multi-account-reject?id=" + portfolioId);

        // the page on a plain strategy screen: nothing in the build puts it anywhere
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyDetailsActivity.class).putExtra("strategyId", strategyId)).setup().get();
        OrdersFragment page = new OrdersFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ViewGroup tabs = page.requireView().findViewById(R.id.tabLayout);
        // The tab strip is awaited at four children because the status tab tapped next is the
        // fourth.
        await(() -> tabs.getChildCount() == 4);
        // Tapping the status tab opens the picker dialog that option searches.
        tap(tabs.getChildAt(3));
        await(() -> option(page) != null);
        View option = option(page);
        // findText gives the text view itself. The loop climbs to the ancestor that is a direct
        // child of the RecyclerView, the row that gets clicked.
        while (!(option.getParent() instanceof RecyclerView)) {
            option = (View) option.getParent();
        }
        option.performClick();
        // The tab's tvTab text changing to Rejected shows the choice was taken.
        assertEquals(page.getString(R.string.rejected), ((TextView) tabs.getChildAt(3).findViewById(R.id.tvTab)).getText().toString());

        // list stays null until a child list fragment has a view, so it is checked before
        // findText.
        await(() -> list(page) != null && findText(list(page).requireView(), "Kappa FX") != null);
        assertNotNull(findText(list(page).requireView(), "Kappa FX"));
    }

    private static View option(OrdersFragment page) {
        Dialog picker = shownDialog(d -> findText(d.getWindow().getDecorView(), page.getString(R.string.rejected)) != null); // the page's own loads may open another
        // Returns null while no dialog with the Rejected text is showing, which keeps the await in
        // the test polling.
        return picker == null ? null : findText(picker.getWindow().getDecorView(), page.getString(R.string.rejected));
    }

    private static OrdersListFragment list(OrdersFragment page) {
        // Only a list fragment that already has a view is returned, so requireView in the test
        // does not throw.
        return (OrdersListFragment) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrdersListFragment && f.getView() != null).findFirst().orElse(null);
    }
}
