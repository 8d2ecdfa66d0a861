/*
 * Checks that a signed-in user sees the videos of the market-watch tab and can open one. The test
 * builds the main screen on tab 2 and polls until the WebTVFragment nested inside one of its tabs
 * has drawn rows. It reads one video's name from the fragment's presenter, shows the market-watch
 * page and clicks that video's row. It then builds the details screen from the intent the click
 * started and compares its title with that name.
 */
package cn.com.valbenia.webtv;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.webtv.activity.VideoDetailsActivity;
import cn.com.valbenia.signals.fragment.AnalysesFragmentTest;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** WebTV (V): Discover's Market watch tab lists the videos from webtv/list; a tap opens the video's details. */
@RunWith(AppTestRunner.class)
public class WebTVFragmentTest {

    /**
     * Looks one level down only: the child fragments of each top-level fragment, where the video
     * page sits inside a tab. It returns null while that page is not yet attached, so callers must
     * check for null before using it.
     */
    static WebTVFragment webTv(FragmentActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof WebTVFragment) {
                    return (WebTVFragment) page;
                }
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoListedUnderDiscoverOpensItsDetails() throws InterruptedException {
        signIn("447700900310");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 2)).setup().get();
        // The lookup is repeated on each poll because the fragment and its view appear only after
        // setup. The checks for null and for a view come first so the cast and findViewById never
        // run on a missing page.
        await(() -> webTv(main) != null && webTv(main).getView() != null
                && ((RecyclerView) webTv(main).requireView().findViewById(R.id.mRecyclerView)).getChildCount() > 0);
        RecyclerView list = webTv(main).requireView().findViewById(R.id.mRecyclerView);
        // Item 1 of the presenter's list is read because the row clicked below is child 1 of the
        // same RecyclerView.
        String name = webTv(main).mPresenter.getDataList().get(1).getVideoName();
        AnalysesFragmentTest.showPage(main, R.string.market_watch);
        LoginJobsTest.noFaults(main.getWindow().getDecorView(), "discover-market-watch");
        // Waits over a second of real time, as the other tests' touch helper does, so the app does
        // not drop the click as too quick.
        Thread.sleep(1100);
        list.getChildAt(1).performClick();

        // getNextStartedActivity removes the recorded intent from the queue. The details screen is
        // built from that same intent, so it gets whatever extras the click put there.
        Intent open = shadowOf((Activity) main).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), open.getComponent().getClassName());
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, open).setup().get();
        assertEquals(name, ((TextView) details.findViewById(R.id.tv_VideoTitle)).getText().toString());
        // Runs the main looper's queued work, such as layout and posted updates, before the drawn
        // details screen is checked for faults.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LoginJobsTest.noFaults(details.getWindow().getDecorView(), "video-details");
    }
}
