package host;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.app.Activity;
import androidx.viewbinding.ViewBinding;
import cn.com.valbenia.page.coupon.CouponUsedSuccessActivity;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Every view-binding class of the build (each *Binding class in the class directories of the test class path that
 * implements ViewBinding) inflates its layout and binds it: the layout is there, with the root and every view the
 * binding requires, of the types it casts them to.
 */
@RunWith(AppTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // A plain screen of the app as the themed host: the fragments a layout names (a nav host's start) expect
        // the app's BaseActivity around them.
        Activity activity = Robolectric.buildActivity(CouponUsedSuccessActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        ClassLoader loader = getClass().getClassLoader();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path dir = Path.of(entry);
            if (!Files.isDirectory(dir)) continue;
            List<String> names;
            try (Stream<Path> files = Files.walk(dir)) {
                names = files.map(p -> dir.relativize(p).toString())
                        .filter(n -> n.endsWith("Binding.class") && !n.contains("$"))
                        .map(n -> n.substring(0, n.length() - 6).replace(File.separatorChar, '.')).sorted().toList();
            }
            for (String name : names) {
                Class<?> c = Class.forName(name, false, loader);
                if (!ViewBinding.class.isAssignableFrom(c) || c.isInterface()) continue;
                checked++;
                ViewGroup parent = new FrameLayout(activity);
                try {
                    try {
                        c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException merge) {
                        c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    }
                } catch (InvocationTargetException e) {
                    failures.add(c.getSimpleName() + ": " + e.getCause());
                } catch (NoSuchMethodException e) {
                    failures.add(c.getSimpleName() + ": no inflate");
                }
            }
        }
        System.out.println("BindingsTest: " + checked + " binding classes checked, " + failures.size() + " failed");
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
