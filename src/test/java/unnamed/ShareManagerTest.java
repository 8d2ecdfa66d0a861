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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import cn.com.torrovo.R;
import cn.com.torrovo.common.storage.SpManager;
import cn.com.torrovo.signals.stsignal.activity.StStrategyDetailsActivity;
import host.AppTestRunner;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A provider's strategy shared from its row: ShareManager's card shows it, and its share hands the card and the invitation link to the share sheet. */
@RunWith(AppTestRunner.class)
public class ShareManagerTest {

    @Test
    public void aStrategyIsSharedAsItsCardWithTheInvitationLink() {
        signIn("13900042003");
        SpManager.INSTANCE.setStrategyListDraft(new ArrayList<>());
        Matcher steady = Pattern.compile("\"strategyId\":\"([^\"]+)\"").matcher(post("strategy/new-with-account?stUserId=" + UserSession.getUserId() + "&strategyName=Steady%20Gold"));
        steady.find();

        // the strategies page on a plain strategy screen, as the provider centre would host it
        FragmentActivity host = Robolectric.buildActivity(StStrategyDetailsActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, StrategiesFragment.Companion.newInstance(0)).commitNow();
        ViewPager2 pager = host.findViewById(R.id.viewPager);
        await(() -> ((TabPagesAdapter) pager.getAdapter()).getFragments().get(0).getView() != null);
        RecyclerView rows = ((TabPagesAdapter) pager.getAdapter()).getFragments().get(0).requireView().findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.ivShare) != null);
        tap(rows.getChildAt(0).findViewById(R.id.ivShare));

        Dialog card = awaitDialog(d -> d.findViewById(R.id.tvShareTitle) != null);
        assertEquals("Steady Gold", ((TextView) card.findViewById(R.id.tvShareTitle)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tvShareDetail)).getText().toString().contains(host.getString(R.string.total_trades) + " 0"));
        tap(card.findViewById(R.id.tvShareMore));

        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("inviteCode=" + UserSession.getUserId()));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        post("strategy/delist?stUserId=" + UserSession.getUserId() + "&strategyId=" + steady.group(1)); // other classes read the public lists
    }
}
