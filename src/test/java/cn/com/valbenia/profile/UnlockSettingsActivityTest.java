package cn.com.valbenia.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import cn.com.torrovo.MainActivity;
import cn.com.torrovo.page.setting.activity.ConfigAndUnlockActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.page.msg.CustomerServiceActivityTest;
import cn.com.valbenia.profile.activity.UnlockSettingsActivity;
import cn.com.valbenia.util.MmkvDb;
import org.junit.Test;
import org.junit.runner.RunWith;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

/** App lock: a launch lock with a drawn pattern is set, then cleared only after the same pattern is drawn again. */
@RunWith(AppTestRunner.class)
public class UnlockSettingsActivityTest {

    static void tap(View v) throws InterruptedException {
        Thread.sleep(1100); // the app ignores a tap within a second of the last one
        v.performClick();
        CustomerServiceActivityTest.await(() -> true);
    }

    /** Draws the pattern (points 1-9, row by row) on the open lock popup. */
    static View draw(String points) {
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View drawl = ((ViewGroup) ((ViewGroup) pop.findViewById(R.id.mFrameLayout)).getChildAt(0)).getChildAt(0);
        drawl.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '1';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            drawl.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50 + 100 * (p % 3), 50 + 100 * (p / 3), 0));
        }
        drawl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        CustomerServiceActivityTest.await(() -> true);
        return pop;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void patternLockIsSetAndClearedWithTheSamePattern() throws Exception {
        MmkvDb.getInstance().saveInt("security_set_state", 0);
        MmkvDb.getInstance().saveInt("security_unlock_method", 0);
        UnlockSettingsActivity a = Robolectric.buildActivity(UnlockSettingsActivity.class).setup().get();
        tap(a.findViewById(R.id.clLaunchApp));
        tap(a.findViewById(R.id.clPatternUnlock));
        View open = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        LoginJobsTest.noFaults(open.getRootView(), "pattern-popup"); // title, hint, grid, reset: top to bottom
        assertEquals(a.getString(R.string.set_pattern), ((TextView) open.findViewById(R.id.tvTitle2)).getText().toString());
        View pop = draw("123");
        assertTrue(((TextView) pop.findViewById(R.id.tvError)).getText().length() > 0); // fewer than four points
        draw("1235");
        draw("1235");
        assertTrue(((CheckBox) a.findViewById(R.id.cbPatternUnlock)).isChecked());
        assertEquals("1235", MmkvDb.getInstance().getString("pattern_unlock_str"));
        assertEquals(1, MmkvDb.getInstance().getInt("security_unlock_method"));

        tap(a.findViewById(R.id.clDisableVerification));
        draw("9875");
        assertEquals(1, MmkvDb.getInstance().getInt("security_unlock_method")); // a wrong pattern keeps the lock
        draw("1235");
        assertEquals(0, MmkvDb.getInstance().getInt("security_unlock_method"));
        assertTrue(((CheckBox) a.findViewById(R.id.cbDisableVerification)).isChecked());
    }

    /** With a launch lock set, the app at start asks for the pattern: a wrong one keeps it locked, the right one lets it on. */
    @Test
    public void theLockIsAskedForAtStart() throws Exception {
        MmkvDb.getInstance().saveInt("security_set_state", 1);
        MmkvDb.getInstance().saveInt("security_unlock_method", 1);
        MmkvDb.getInstance().saveString("pattern_unlock_str", "1235");
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            Intent lock = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(ConfigAndUnlockActivity.class.getName(), lock.getComponent().getClassName());
            ConfigAndUnlockActivity unlock = Robolectric.buildActivity(ConfigAndUnlockActivity.class, lock).setup().get();
            CustomerServiceActivityTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            View pop = draw("9875");
            assertTrue(((TextView) pop.findViewById(R.id.tvError)).getText().length() > 0);
            assertFalse(unlock.isFinishing());
            draw("1235");
            assertTrue(unlock.isFinishing());

            main.pause().resume(); // back on the main screen within the unlock duration: not asked again
            assertNull(shadowOf(main.get()).getNextStartedActivity());
            main.pause().stop().destroy();
        } finally {
            MmkvDb.getInstance().saveInt("security_set_state", 0);
            MmkvDb.getInstance().saveInt("security_unlock_method", 0);
        }
    }

    /** Moving a pattern lock over to the biometric one keeps the chosen unlock duration. */
    @Test
    public void switchingPatternToBiometricKeepsTheDuration() throws Exception {
        MmkvDb.getInstance().saveInt("security_set_state", 0);
        MmkvDb.getInstance().saveInt("security_unlock_method", 0);
        MmkvDb.getInstance().saveInt("unlock_time", 15);
        ShadowBiometricManager biometric = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(true);
        UnlockSettingsActivity a = Robolectric.buildActivity(UnlockSettingsActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        LoginJobsTest.tap(root, a.findViewById(R.id.clLaunchApp));
        LoginJobsTest.tap(root, a.findViewById(R.id.clPatternUnlock));
        draw("1235");
        draw("1235");
        assertEquals(1, MmkvDb.getInstance().getInt("security_unlock_method"));

        LoginJobsTest.tap(root, a.findViewById(R.id.clBiometricUnlock));
        Dialog change = ShadowDialog.getLatestDialog(); // "do you want to change this setting?"
        LoginJobsTest.tap(change.getWindow().getDecorView(), change.findViewById(R.id.tv_confirm));
        draw("1235"); // the pattern is checked before the biometric one is registered
        assertEquals(0, MmkvDb.getInstance().getInt("security_unlock_method")); // the pattern lock is cleared for the new one
        assertEquals(15, MmkvDb.getInstance().getInt("unlock_time"));
    }
}
