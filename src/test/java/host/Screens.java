package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A screen as a phone shows it (on a class with {@code @GraphicsMode(NATIVE)} and the phone qualifiers of
 * robolectric.properties): draws a window to a PNG, lists the faults a user would see (a shown text or control outside
 * the window or over another, a list or pager with no height, a view that takes taps with no size; under an open drawer only the
 * drawer counts) and taps a control at its drawn place.
 */
public final class Screens {
    private Screens() {
    }

    /** Draws the window's root view to target/screens/NAME.png and prints the file's name. */
    public static File draw(View root, String name) {
        File file = new File(System.getProperty("user.dir"), "target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("== drawn " + file);
        return file;
    }

    /** What a user would see wrong in the window of ROOT, one line a fault; empty when none. */
    public static List<String> faults(View root) {
        return faults(root, root);
    }

    /** What a user would see wrong in PART of ROOT's window (the views inside PART, the window's bounds), one line a fault. */
    public static List<String> faults(View root, View part) {
        List<View> shown = new ArrayList<>();
        List<String> faults = new ArrayList<>();
        collect(part, false, shown, faults);
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (int i = 0; i < shown.size(); i++) {
            View a = shown.get(i);
            Rect ra = drawn(a);
            if (!scrolled(a) && !window.contains(ra)) {
                faults.add(name(a) + " outside the window at " + ra);
            }
            for (int j = i + 1; j < shown.size(); j++) {
                View b = shown.get(j);
                Rect rb = drawn(b);
                if (Rect.intersects(ra, rb) && !related(a, b)) {
                    faults.add(name(a) + " " + ra + " over " + name(b) + " " + rb);
                }
            }
        }
        return faults;
    }

    /** Touches ROOT's window at the middle of VIEW's drawn place, as a finger would; the view there takes the tap. */
    public static void tap(View root, View view) {
        Rect r = drawn(view);
        float x = r.exactCenterX();
        float y = r.exactCenterY();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private static void collect(View view, boolean inScroll, List<View> shown, List<String> faults) {
        if (view.isShown() && view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add(name(view) + " takes taps and has no size: " + view.getWidth() + " x " + view.getHeight());
        }
        if (!view.isShown() || view.getAlpha() == 0f) {
            return;
        }
        boolean list = view instanceof RecyclerView || view instanceof ViewPager || view instanceof ViewPager2 || view instanceof AbsListView;
        if (list && !inScroll && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add(name(view) + " has no size: " + view.getWidth() + " x " + view.getHeight());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0
                && ((RecyclerView) view).getChildCount() == 0) {
            faults.add(name(view) + " holds " + ((RecyclerView) view).getAdapter().getItemCount() + " rows and shows none");
        }
        if (view instanceof DrawerLayout && openDrawer((DrawerLayout) view) != null) { // an open drawer hides the content under it
            collect(openDrawer((DrawerLayout) view), inScroll, shown, faults);
            return;
        }
        if (view instanceof ViewGroup) {
            boolean scrolls = inScroll || list || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), scrolls, shown, faults);
            }
            return;
        }
        if (visible(view) && (text(view) || view instanceof CompoundButton || view.isClickable()
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.isClickable())) {
            shown.add(view);
        }
    }

    private static View openDrawer(DrawerLayout drawer) {
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View child = drawer.getChildAt(i);
            if (((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != 0 && drawer.isDrawerVisible(child)) {
                return child;
            }
        }
        return null;
    }

    private static boolean text(View view) {
        return view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null);
    }

    private static boolean visible(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    private static Rect drawn(View view) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        return r;
    }

    private static boolean scrolled(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView || p instanceof RecyclerView
                    || p instanceof ViewPager || p instanceof ViewPager2 || p instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    private static boolean related(View a, View b) {
        return ancestor(a, b) || ancestor(b, a);
    }

    private static boolean ancestor(View a, View b) {
        for (Object p = b.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == a) {
                return true;
            }
        }
        return false;
    }

    static String name(View view) {
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = "#" + view.getId();
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text;
    }
}
