package cn.com.valbenia.page.st.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.stSignIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import com.github.mikephil.charting.charts.LineChart;
import host.AppTestRunner;
import host.LoginJobsTest;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 40, watch providers and fans (V): watching a provider from its profile puts the watcher among its fans. */
@RunWith(AppTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FansAndWatchActivityTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void watchingAProviderListsTheWatcherAmongItsFans() throws IOException, InterruptedException {
        String signalId = provider("447700900321", "Delta FX");
        stSignIn("447700900322", 0);
        String me = "User" + DbManager.getInstance().getUserInfo().getUserId();

        SignalSourceActivity profile = Robolectric.buildActivity(SignalSourceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignalSourceActivity.class).putExtra("signalId", signalId)).setup().get();
        await(() -> "Delta FX".contentEquals(((TextView) profile.findViewById(R.id.tv_name)).getText()));
        LoginJobsTest.tap(profile.getWindow().getDecorView(), profile.findViewById(R.id.iv_star));
        ImageView star = profile.findViewById(R.id.iv_star);
        await(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.ic_star_yellow);
        LineChart copiers = profile.findViewById(R.id.rb_number_copiers);
        await(() -> copiers.getData() != null); // the copiers' chart (social-trade/follower-chart) is in
        assertNotEquals(profile.getString(R.string.network_interrupted_please_check), ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_star_yellow, shadowOf(star.getDrawable()).getCreatedFromResId());

        tap(profile.findViewById(R.id.tv_fans));
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(FansAndWatchActivity.class.getName(), open.getComponent().getClassName());
        FansAndWatchActivity fans = Robolectric.buildActivity(FansAndWatchActivity.class, open).setup().visible().get();
        View root = fans.getWindow().getDecorView();
        await(() -> findText(root, me) != null);
        assertNotNull(findText(root, me));
        LoginJobsTest.noFaults(root, "copy-40-fans");
        android.view.ViewGroup tabs = fans.findViewById(R.id.fans_labelFlow);
        androidx.viewpager2.widget.ViewPager2 pages = fans.findViewById(R.id.fans_view_pager);
        LoginJobsTest.tap(root, tabs.getChildAt(0)); // Watchlist, by finger
        assertEquals(0, pages.getCurrentItem());
        LoginJobsTest.tap(root, tabs.getChildAt(1)); // and back to Fans
        assertEquals(1, pages.getCurrentItem());
    }
}
