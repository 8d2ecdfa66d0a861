package cn.com.torrovo.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.R;
import cn.com.torrovo.common.storage.SpManager;
import cn.com.valbenia.home.HomeFragment;
import cn.com.valbenia.profile.ProfileFragment;
import unnamed.EventBusManager;
import host.AppTestRunner;
import host.Screens;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the splash screen leads to the intro pager on the first run and to the main screen after it; the
 * main screen asks for data-collection consent until it is accepted.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private static Intent nextAfterSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void firstRunShowsTheIntroThenTheMainScreenWhichAsksForConsentOnce() {
        assertEquals(WelcomeActivity.class.getName(), nextAfterSplash().getComponent().getClassName());

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.skipButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextAfterSplash().getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        String notice = welcome.getString(R.string.user_data_collect_notice);
        AlertDialog consent = (AlertDialog) shownDialog(d -> d instanceof AlertDialog && shows(d.getWindow().getDecorView(), notice)); // other dialogs (a tab's guide) may show over it
        assertNotNull(consent);
        assertFalse(SpManager.INSTANCE.isUserDataCollectAgree(false));
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpManager.INSTANCE.isUserDataCollectAgree(false));

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownDialog(d -> shows(d.getWindow().getDecorView(), notice)));
    }

    /** The fragment the main screen shows: the one of its tabs that is visible. */
    public static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("two tabs shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /**
     * At phone size the bar lies at the bottom under the tabs' frame, the drawer is closed, and a tap at each item's drawn
     * place (and at the home button's) shows its tab; the frame, bar and home buttons show nothing over one another.
     */
    @Test
    public void eachBarItemTappedWhereDrawnShowsItsTabAndHomeButtonsShowHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        View content = main.findViewById(android.R.id.content);
        View barLayout = main.findViewById(R.id.clBottomNavLayout);
        View frame = main.findViewById(R.id.frameLayout);
        assertEquals(place(content).bottom, place(barLayout).bottom);
        assertEquals(place(barLayout).top, place(frame).bottom);
        assertTrue(frame.getHeight() > content.getHeight() / 2);
        assertFalse(main.findViewById(R.id.navViewDrawer).getGlobalVisibleRect(new Rect()));
        assertEquals(Collections.emptyList(), Screens.faults(root, barLayout));

        BottomNavigationView bar = main.findViewById(R.id.mBottomNavigationView);
        ViewGroup items = (ViewGroup) bar.getChildAt(0);
        assertEquals(5, items.getChildCount());
        for (int i = items.getChildCount() - 1; i >= 0; i--) { // the last first: the first is shown on start
            Screens.tap(root, items.getChildAt(i));
            shadowOf(Looper.getMainLooper()).idle();
            int tab = bar.getMenu().getItem(i).getItemId();
            assertEquals(tab, bar.getSelectedItemId());
            assertEquals(main.getTabs().get(tab).getCreate().invoke().getClass(), shownTab(main).getClass());
        }
        EventBusManager.Companion.getInstance().post("main_show_profile_position");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProfileFragment.class, shownTab(main).getClass());
        assertEquals(bar.getMenu().getItem(4).getItemId(), bar.getSelectedItemId());
        Screens.tap(root, main.findViewById(R.id.iv_left_home));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.class, shownTab(main).getClass());
    }

    /**
     * A main screen made again (the phone turned, or its process ended by the system) shows one tab, the one picked: the
     * tabs the system restores are the ones shown and hidden, not left under new ones.
     */
    @Test
    public void aMainScreenMadeAgainShowsOneTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        ViewGroup items = (ViewGroup) ((BottomNavigationView) main.findViewById(R.id.mBottomNavigationView)).getChildAt(0);
        Screens.tap(main.getWindow().getDecorView(), items.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = main.getSupportFragmentManager().getFragments().size();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shownTab(controller.get()));
        assertEquals(tabs, controller.get().getSupportFragmentManager().getFragments().size());
    }

    private static Rect place(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }
}
