/*
 * Shares a provider's newly created strategy from the strategies page through its share card.
 * sharedStrategy signs the provider in, creates a "Steady Gold" strategy through the test server,
 * and hosts the strategies page on a bare strategy-details activity. It then taps the first row's
 * share icon and stores the strategy id in a static field, which the @After method uses to delist
 * the strategy. One test follows the card's more action to the chooser and checks the share intent
 * inside it. The other breaks the stored login token so the server refuses another account's
 * invitation, checks that the card keeps its account, then restores the token and checks that the
 * switch goes through.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static cn.com.valbenia.trade.PublishRemindActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.awaitDialog;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.torrovo.R;
import cn.com.torrovo.common.storage.SpManager;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import host.AppTestRunner;
import host.IbJobsTest;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A provider's strategy shared from its row: ShareManager's card shows it, takes another account once that account's invitation has loaded, and its share hands the card and the invitation link to the share sheet. */
@RunWith(AppTestRunner.class)
public class ShareManagerTest {

    private static String strategyId;

    @Test
    public void aStrategyIsSharedAsItsCardWithTheInvitationLink() {
        FragmentActivity host = sharedStrategy("13900042003");
        Dialog card = awaitDialog(d -> d.findViewById(R.id.tvShareTitle) != null);
        assertEquals("Steady Gold", ((TextView) card.findViewById(R.id.tvShareTitle)).getText().toString());
        // A newly created strategy has no trades, so the detail must hold the total-trades label
        // followed by " 0".
        assertTrue(((TextView) card.findViewById(R.id.tvShareDetail)).getText().toString().contains(host.getString(R.string.total_trades) + " 0"));
        tap(card.findViewById(R.id.tvShareMore));

        // The started activity is the chooser; the real share intent is wrapped in its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The invitation link must end with the provider's own user id as its invite code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("inviteCode=" + UserSession.getUserId()));
        // The card's image travels as EXTRA_STREAM alongside the link text.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anotherAccountIsTakenForTheCardOnlyOnceItsInvitationLoads() {
        sharedStrategy("13900042004");
        Dialog card = awaitDialog(d -> d.findViewById(R.id.tvShareAccount) != null);
        TextView account = card.findViewById(R.id.tvShareAccount);
        // The account the card shows before any switch, kept to check that a refused switch leaves
        // it unchanged.
        String shown = account.getText().toString();
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        String token = u.getLoginToken();
        u.setLoginToken("ended"); // the session has ended: the server refuses the other account's invitation
        // Written through the DAO so the app's next request sends the changed token; the wait
        // below checks the app-token header the server received.
        DbManager.getInstance().getDao().update(u);
        pickOther(account, shown);
        // Waits until the invitation request with the ended token has reached the server, so the
        // refusal path has run.
        await(() -> "ended".equals(AppTestRunner.server().lastHeaders("getRefereeInfo").get("app-token")));
        IbJobsTest.settle(); // the refusal is handled on the main thread
        assertEquals(shown, account.getText().toString());

        u.setLoginToken(token);
        DbManager.getInstance().getDao().update(u);
        // shown is unchanged, so this picks the same account that was refused before.
        String other = pickOther(account, shown);
        await(() -> account.getText().toString().endsWith(": " + other));
        assertTrue(account.getText().toString().endsWith(": " + other));
    }

    /** Taps the card's account and picks the first one listed that it does not show; returns that one. */
    private static String pickOther(TextView account, String shown) {
        tap(account);
        // The account list is taken as the most recently opened dialog, which is the one the tap
        // just opened.
        AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
        int other = 0;
        // Skips entries the shown text ends with. For example, with "Account: A1" shown and
        // entries A1 and A2, other ends at 1. At least one listed account must differ from the
        // shown one.
        while (shown.endsWith(": " + accounts.getListView().getAdapter().getItem(other))) {
            other++;
        }
        // The click passes no view and uses the position as the id.
        accounts.getListView().performItemClick(null, other, other);
        return (String) accounts.getListView().getAdapter().getItem(other);
    }

    @After
    public void delist() {
        // Removes the strategy after each test, because it would otherwise stay on the shared
        // server.
        post("strategy/delist?stUserId=" + UserSession.getUserId() + "&strategyId=" + strategyId); // other classes read the public lists
    }

    /** Signs the provider in, lists a strategy of his and taps its share. */
    private static FragmentActivity sharedStrategy(String phone) {
        signIn(phone);
        SpManager.INSTANCE.setStrategyListDraft(new ArrayList<>());
        // Pulls the new strategy's id out of the server's reply: a reply holding "strategyId":"s1"
        // yields s1.
        Matcher steady = Pattern.compile("\"strategyId\":\"([^\"]+)\"").matcher(post("strategy/new-with-account?stUserId=" + UserSession.getUserId() + "&strategyName=Steady%20Gold"));
        // The result of find is not checked, so a reply without the id makes group throw.
        steady.find();
        strategyId = steady.group(1);

        // the strategies page on a plain strategy screen, as the provider centre would host it
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, StrategiesFragment.Companion.newInstance(0)).commitNow();
        ViewPager2 pager = host.findViewById(R.id.viewPager);
        // The pager builds its pages lazily, so the first page's view must exist before its list
        // is read.
        await(() -> ((TabPagesAdapter) pager.getAdapter()).getFragments().get(0).getView() != null);
        RecyclerView rows = ((TabPagesAdapter) pager.getAdapter()).getFragments().get(0).requireView().findViewById(R.id.recyclerView);
        // Waits until the first row is bound far enough to hold its share icon.
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.ivShare) != null);
        tap(rows.getChildAt(0).findViewById(R.id.ivShare));
        return host;
    }
}
