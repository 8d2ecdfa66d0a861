package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.trade.PublishRemindActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.content.DialogInterface;
import android.os.Looper;

import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.torrovo.R;
import cn.com.torrovo.common.storage.SpManager;
import host.AppTestRunner;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Newer version: the provider's strategies page lists the public and the delisted strategies, each tab titled
 * with its count, and a delist or a publish from a row moves the strategy to its tab on the same page.
 */
@RunWith(AppTestRunner.class)
public class StrategiesFragmentTest {

    @Test
    public void publicAndDelistedStrategiesAreListed() {
        signIn("13900042002");
        SpManager.INSTANCE.setStrategyListDraft(new ArrayList<>());
        String user = "stUserId=" + UserSession.getUserId();
        Matcher steady = Pattern.compile("\"strategyId\":\"([^\"]+)\"").matcher(post("strategy/new-with-account?" + user + "&strategyName=Steady%20Gold"));
        steady.find();
        Matcher id = Pattern.compile("\"strategyId\":\"([^\"]+)\"").matcher(post("strategy/new-with-account?" + user + "&strategyName=Old%20Silver"));
        id.find();
        post("strategy/delist?" + user + "&strategyId=" + id.group(1));

        // the page, hosted as the provider centre would (nothing built hosts it)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StrategiesFragment page = StrategiesFragment.Companion.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TabStripLayout tabs = host.findViewById(R.id.tabLayout);
        await(() -> title(tabs, 1).equals("Delisted(1)"));
        assertEquals("Public(1)", title(tabs, 0));
        assertEquals("Steady Gold", firstRow(host, 0));
        assertEquals("Old Silver", firstRow(host, 1));

        // Delist on the public row, confirmed: the page reloads and the strategy stands under Delisted
        tapRowAction(host, 0);
        confirm();
        await(() -> title(tabs, 1).equals("Delisted(2)"));
        assertEquals("Public(0)", title(tabs, 0));
        // Public on a delisted row: after the success dialog's OK it stands under Public again
        tapRowAction(host, 1);
        await(() -> alert() != null);
        confirm();
        await(() -> title(tabs, 0).equals("Public(1)"));
        assertEquals("Delisted(1)", title(tabs, 1));
        post("strategy/delist?" + user + "&strategyId=" + steady.group(1)); // other classes read the public lists
        post("strategy/delist?" + user + "&strategyId=" + id.group(1));
    }

    private static void tapRowAction(FragmentActivity host, int position) {
        ViewPager2 pager = host.findViewById(R.id.viewPager);
        pager.setCurrentItem(position, false);
        Fragment list = ((TabPagesAdapter) pager.getAdapter()).getFragments().get(position);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        ShadowDialog.reset();
        rows.getChildAt(0).findViewById(R.id.tvDelistOrPublic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown confirm or success dialog, looked for among the shown dialogs (a loading dialog may open after it). */
    private static AlertDialog alert() {
        return (AlertDialog) shownDialog(d -> d instanceof AlertDialog);
    }

    private static void confirm() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(TabStripLayout tabs, int position) {
        return ((TextView) tabs.getChildAt(position).findViewById(R.id.tvTab)).getText().toString();
    }

    /** The name on the first row of the pager's page at position. */
    private static String firstRow(FragmentActivity host, int position) {
        ViewPager2 pager = host.findViewById(R.id.viewPager);
        Fragment list = ((TabPagesAdapter) pager.getAdapter()).getFragments().get(position);
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tvName) != null); // not the empty view
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString();
    }
}
