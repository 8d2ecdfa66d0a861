package cn.com.valbenia.page.setting;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.trade.PublishRemindActivityTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import host.AppTestRunner;
import host.LoginJobsTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** App settings (V): the trade-confirmation switch, once the server takes it, is kept on the user; log out asks first, then forgets the user; in dark mode its dialogs read. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {

    /** The theme picked is kept for the rest of the run: the next tests start light again, not following the phone. */
    @After
    public void lightAgain() {
        cn.com.valbenia.util.MmkvDb.Companion.getInstance().saveInt("style_state", cn.com.valbenia.common.Constants.THEME_LIGHT);
        cn.com.valbenia.util.MmkvDb.Companion.getInstance().saveBoolean("style_follow_system", false);
    }

    @Test
    public void fastCloseIsSavedAndLogOutForgetsTheUser() {
        signIn("447700900260");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        // the main screen binds the installation's push token to the user (message/fcmbind)
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !AppTestRunner.server().pushTokens(userId).isEmpty());
        main.pause().stop().destroy();
        assertEquals(1, AppTestRunner.server().pushTokens(userId).size());
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox cb = a.findViewById(R.id.cbFastClose);
        assertFalse(cb.isChecked());
        a.findViewById(R.id.rlFastClose).performClick();
        await(cb::isChecked);
        assertTrue(cb.isChecked());
        assertEquals("1", DbManager.getInstance().getUserInfo().getIsFastClose());

        assertEquals(a.getString(R.string.log_out), ((TextView) a.findViewById(R.id.tvLogout)).getText().toString());
        a.findViewById(R.id.tvLogout).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(DbManager.getInstance().isLogin());
        d.findViewById(R.id.tv_confirm).performClick();
        await(a::isFinishing);
        assertFalse(DbManager.getInstance().isLogin());
        assertTrue(a.isFinishing());
        await(() -> AppTestRunner.server().pushTokens(userId).isEmpty()); // log out unbinds the same token
        assertTrue(AppTestRunner.server().pushTokens(userId).isEmpty());
    }

    /** A language picked in the list is saved on the server and in the app, which reopens the main screen in it; a theme tapped is kept. */
    @Test
    public void languageAndThemeAreKept() throws Exception {
        signIn("447700902401");
        java.util.Locale before = java.util.Locale.getDefault();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tvLanguage).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View picker = d.findViewById(R.id.mPickerView); // the user drags the list one row (40dp) up, from the first language to English
        float up = 200 - 40 * picker.getResources().getDisplayMetrics().density;
        long t = android.os.SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 200, 0));
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 50, up, 0));
        picker.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 50, up, 0));
        d.findViewById(R.id.tvFinish).performClick();
        await(a::isFinishing);
        java.util.Locale.setDefault(before);
        assertEquals(1, cn.com.valbenia.common.utils.LanguageSPUtil.getInstance(a).getSelectLanguage());
        assertEquals(MainActivity.class.getName(), org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        SettingActivity b = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(a.getString(R.string.english), ((TextView) b.findViewById(R.id.tvLanguageValue)).getText().toString());
        b.findViewById(R.id.llThemeDark).performClick();
        assertEquals(cn.com.valbenia.common.Constants.THEME_DARK, cn.com.valbenia.util.MmkvDb.Companion.getInstance().getInt("style_state", 0));

        // in dark mode the log-out dialog, and with the phone's dark mode followed, the "Please note" sheet of a theme tapped, read
        RuntimeEnvironment.setQualifiers("+night");
        SettingActivity c = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View screen = c.getWindow().getDecorView();
        LoginJobsTest.tap(screen, c.findViewById(R.id.tvLogout));
        readsInDark(ShadowDialog.getLatestDialog(), R.id.tv_msg, "settings-dark-log-out");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        LoginJobsTest.tap(screen, c.findViewById(R.id.clThemeFollowSystem));
        LoginJobsTest.tap(screen, c.findViewById(R.id.llThemeLight));
        readsInDark(ShadowDialog.getLatestDialog(), R.id.tv_msg, "settings-dark-please-note");
    }

    /** Dialog D drawn at phone size with no faults; the words of its view TEXT stand out from the dialog's ground behind them. */
    private static void readsInDark(Dialog d, int text, String name) {
        View root = d.getWindow().getDecorView();
        LoginJobsTest.noFaults(root, name);
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        TextView t = d.findViewById(text);
        int[] xy = new int[2];
        t.getLocationInWindow(xy);
        int behind = b.getPixel(xy[0] + 1, xy[1] + 1); // the dialog's own ground, not the screen under it
        assertEquals(name, 255, Color.alpha(behind));
        assertTrue(name, Math.abs(Color.luminance(behind) - Color.luminance(t.getCurrentTextColor())) > 0.4f);
    }

    /** The "new" badge beside the version shows once a newer version than the installed one is out. */
    @Test
    public void theNewVersionBadgeShowsOnlyForANewerVersion() throws Exception {
        signIn("447700900263");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the check's loading dialog closes with its answer
        assertEquals(View.GONE, a.findViewById(R.id.ivVersionNew).getVisibility());
        a.findViewById(R.id.tvUpdateValue).performClick(); // the check's own word for it
        assertEquals("You are using the latest version.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        post("apk/checkVersion?apkType=android&versionName=99.0"); // an install of a newer version
        SettingActivity b = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(() -> b.findViewById(R.id.ivVersionNew).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.findViewById(R.id.ivVersionNew).getVisibility());
        b.findViewById(R.id.llThemeDark).performClick(); // the update dialog reads in dark mode
        SettingActivity c = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(() -> c.findViewById(R.id.ivVersionNew).getVisibility() == View.VISIBLE);
        LoginJobsTest.tap(c.getWindow().getDecorView(), c.findViewById(R.id.tvUpdateValue));
        readsInDark(ShadowDialog.getLatestDialog(), R.id.tvVersionName, "settings-dark-update");
    }
}
