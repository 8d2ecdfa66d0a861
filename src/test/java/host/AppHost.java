package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of the start command: Robolectric makes the application from the manifest and starts the launcher
 * activity, as Android would; each screen the app opens is started in turn and its visible texts are printed. Where a
 * screen waits for the user, the host clicks what a user would (the welcome pager's last button, the consent dialog's
 * accept, each item of the main screen's bottom bar, the home button, the drawer). Each screen is laid out at phone
 * size and drawn to a PNG under target/screens, with what a user would see wrong on it ({@link Screens#faults}).
 * Not a test: run by the README's start command only.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        System.out.println("== server stand-in at " + AppTestRunner.server().httpUrl());
        Intent next = new Intent(Intent.ACTION_MAIN).setClassName("cn.com.torrovo", "cn.com.torrovo.page.start.SplashActivity");
        for (int screens = 0; next != null && screens < 6; screens++) {
            Activity activity = start(next);
            if (activity instanceof cn.com.torrovo.MainActivity) {
                tapBar((cn.com.torrovo.MainActivity) activity);
            }
            next = nextStarted(activity);
        }
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle(Duration.ofSeconds(1));
        Activity activity = controller.get();
        System.out.println("== screen " + type.getSimpleName());
        look(activity.getWindow().getDecorView(), type.getSimpleName());
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) { // the consent and the home pop-up may both show
            if (!dialog.isShowing()) {
                continue;
            }
            System.out.println("== dialog " + dialog.getClass().getSimpleName());
            look(dialog.getWindow().getDecorView(), type.getSimpleName() + "-" + dialog.getClass().getSimpleName());
            if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                System.out.println("== the host accepts");
                ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                idle(Duration.ofSeconds(1));
            }
        }
        return activity;
    }

    /**
     * Taps each item of the main screen's bottom bar at its drawn place, as a user would, and prints the tab it shows;
     * then the home button, and last the menu button that opens the drawer.
     */
    static void tapBar(cn.com.torrovo.MainActivity main) {
        View root = main.getWindow().getDecorView();
        BottomNavigationView bar = main.findViewById(main.getResources().getIdentifier("mBottomNavigationView", "id", main.getPackageName()));
        ViewGroup items = (ViewGroup) bar.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            System.out.println("== the host taps " + bar.getMenu().getItem(i).getTitle());
            Screens.tap(root, items.getChildAt(i));
            idle(Duration.ofSeconds(1));
            lookAtTab(main, "tab" + i);
        }
        View home = main.findViewById(main.getResources().getIdentifier("iv_left_home", "id", main.getPackageName()));
        System.out.println("== the host taps Home");
        Screens.tap(root, home);
        idle(Duration.ofSeconds(1));
        lookAtTab(main, "home");
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(main.getResources().getIdentifier("drawerLayout", "id", main.getPackageName()));
        System.out.println("== the host opens the drawer");
        drawer.openDrawer(androidx.core.view.GravityCompat.START);
        idle(Duration.ofSeconds(1));
        look(root, "MainActivity-drawer");
    }

    static void lookAtTab(cn.com.torrovo.MainActivity main, String name) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                System.out.println("== tab " + tab.getClass().getSimpleName());
                look(main.getWindow().getDecorView(), "MainActivity-" + name + "-" + tab.getClass().getSimpleName());
            }
        }
    }

    /** Prints the texts a user sees on ROOT, draws it to a PNG and prints its faults. */
    static void look(View root, String name) {
        print(root);
        Screens.draw(root, name);
        for (String fault : Screens.faults(root)) {
            System.out.println("   !! " + fault);
        }
    }

    /** Lets the app's timers and server answers run until it opens another screen, or gives up after 20 s of its time. */
    static Intent nextStarted(Activity activity) {
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            View skip = activity.findViewById(activity.getResources().getIdentifier("skipButton", "id", activity.getPackageName()));
            if (i == 3 && skip != null && skip.isShown()) {
                System.out.println("== the host taps Skip");
                skip.performClick();
            }
            idle(Duration.ofSeconds(1));
        }
        return null;
    }

    static void idle(Duration time) {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    static List<String> texts(View view, List<String> out) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    static void print(View root) {
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
