package cn.com.torrovo.page.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.content.Intent;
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
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the splash screen leads to the intro pager on the first run and to the main screen after it; the
 * main screen asks for data-collection consent until it is accepted.
 */
@RunWith(AppTestRunner.class)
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
        AlertDialog consent = null; // other dialogs (a tab's guide) may show over it
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing() && shows(shown.getWindow().getDecorView(), notice)) {
                consent = (AlertDialog) shown;
            }
        }
        assertNotNull(consent);
        assertFalse(SpManager.INSTANCE.isUserDataCollectAgree(false));
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SpManager.INSTANCE.isUserDataCollectAgree(false));

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shows(shown.getWindow().getDecorView(), notice));
        }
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

    @Test
    public void eachBarItemShowsItsTabAndHomeButtonsShowHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.mBottomNavigationView);
        ViewGroup items = (ViewGroup) bar.getChildAt(0);
        assertEquals(5, items.getChildCount());
        for (int i = items.getChildCount() - 1; i >= 0; i--) { // the last first: the first is shown on start
            items.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            int tab = bar.getMenu().getItem(i).getItemId();
            assertEquals(tab, bar.getSelectedItemId());
            assertEquals(main.getTabs().get(tab).getCreate().invoke().getClass(), shownTab(main).getClass());
        }
        EventBusManager.Companion.getInstance().post("main_show_profile_position");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProfileFragment.class, shownTab(main).getClass());
        assertEquals(bar.getMenu().getItem(4).getItemId(), bar.getSelectedItemId());
        main.findViewById(R.id.iv_left_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.class, shownTab(main).getClass());
    }
}
