/*
 * Runs an agent-link round trip between two server accounts. A provider creates a strategy, and a
 * second user makes their first trading account the current one, fills in the link form's first
 * step and submits it; the page then moves to its second step showing the link as pending. The
 * provider logs in, reads the pending list and approves the entry, and a freshly opened page for
 * the user shows it approved. The user's stored account code is swapped in and restored in
 * finally, because that record lives in the shared database other tests read.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.logIn;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.torrovo.R;
import cn.com.torrovo.common.storage.SpManager;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;

/**
 * Agent link: a user fills in the agent-link form of a strategy and submits it, the screen shows the pending
 * link, the strategy's provider finds it in the list and approves it, and the user's link shows approved.
 */
@RunWith(AppTestRunner.class)
public class AgentLinkFragmentTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void formIsSubmittedListedToTheProviderAndShownApproved() throws Exception {
        String strategyId = provider("13900044001", "Agent Provider");
        signIn("13900044002");
        SpManager.INSTANCE.setCrmUserId(DbManager.getInstance().getUserInfo().getUserId()); // as the newer version's sign-in keeps it
        // The first account in the server's list is the one the picker should offer at position 0
        // and the one the second step must show.
        String account = post("getAccounts").getAsJsonArray("obj").get(0).getAsJsonObject().get("accountId").getAsString();
        UserInfoDetail u = DbManager.getInstance().getUserInfo(); // the account the user is signed in to, as the account manager keeps it
        String accountBefore = u.getAccountCd();
        u.setAccountCd(account);
        // The change is written through the DAO, so later reads of the user info from the database
        // see the chosen account and not the old one.
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
        try {
            AgentLinkFragment page = open(strategyId);
            // Waits until the pager is on item 1, the form step has a view and the account list
            // has loaded, since the picker needs those accounts to offer.
            await(() -> page.getBinding().viewPager.getCurrentItem() == 1 && view(page, FirstStepFragment.class) != null
                    && page.getViewModel().getAccountListLiveData().getValue() != null);
            View form = view(page, FirstStepFragment.class);
            tap(form.findViewById(R.id.tvPaymentAccount));
            AlertDialog picker = (AlertDialog) shownDialog(d -> d instanceof AlertDialog); // the screen's own loads may open another
            // Item 0 is the first account, the same one fetched from the server above.
            picker.getListView().performItemClick(null, 0, 0);
            ((SeekBar) form.findViewById(R.id.sbAgentFee)).setProgress(15);
            tap(form.findViewById(R.id.rbThisStrategy));
            ((EditText) form.findViewById(R.id.etMessage)).setText("  my clients  ");
            page.onNextClicked(); // the strategy screen's next button

            // Submission goes to the server before the page switches step, so this waits until the
            // second step has a view and its status reads Pending.
            await(() -> view(page, SecondStepFragment.class) != null
                    && "Pending".contentEquals(text(view(page, SecondStepFragment.class), R.id.tvApproveStatus)));
            View link = view(page, SecondStepFragment.class);
            assertEquals("Submit successful", ShadowToast.getTextOfLatestToast());
            assertEquals(account, text(link, R.id.tvPaymentAccount));
            assertEquals("15%", text(link, R.id.tvAgentFeePercentage));
            assertEquals(page.getString(R.string.this_strategy_only), text(link, R.id.tvAgentScope));

            logIn("13900044001");
            // With approveStatus=0 the provider lists pending links, and the first entry is taken
            // as this user's link; its id is what the approve call needs.
            JsonObject listed = post("agent-link/page?approveStatus=0").getAsJsonArray("data").get(0).getAsJsonObject();
            assertEquals(account, listed.get("agentPaymentAccount").getAsString());
            assertEquals("my clients", listed.get("message").getAsString());
            post("agent-link/approve?id=" + listed.get("id").getAsString());

            logIn("13900044002");
            // A new page is opened rather than reusing the old one, so the status is loaded again
            // from the server after the approval.
            AgentLinkFragment again = open(strategyId);
            await(() -> view(again, SecondStepFragment.class) != null
                    && "Approved".contentEquals(text(view(again, SecondStepFragment.class), R.id.tvApproveStatus)));
            View approved = view(again, SecondStepFragment.class);
            assertEquals(View.VISIBLE, approved.findViewById(R.id.layoutAgentFee).getVisibility());
            assertTrue(text(approved, R.id.tvStatusDesc).startsWith("Agent link set up since"));
        } finally {
            u.setAccountCd(accountBefore);
            DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
        }
    }

    /** The agent-link page on the strategy's (plain) screen: nothing in the build puts it there. */
    private static AgentLinkFragment open(String strategyId) {
        // The activity gets the strategy id as an extra; the fragment is then added by hand into
        // the content frame, and commitNow attaches it before it is returned.
        FragmentActivity a = Robolectric.buildActivity(StStrategyDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StStrategyDetailsActivity.class).putExtra("strategyId", strategyId)).setup().get();
        AgentLinkFragment page = AgentLinkFragment.Companion.newInstance(strategyId);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** The view of the page's step of the given class, once it is made. */
    private static View view(AgentLinkFragment page, Class<? extends Fragment> step) {
        // Returns the first child step of the given class whose view is made, or null until then,
        // which the await conditions treat as not ready yet.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (step.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static String text(View v, int id) {
        // getText returns a CharSequence that may carry spans; String.valueOf turns it into a
        // plain string so assertEquals compares text only.
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }
}
