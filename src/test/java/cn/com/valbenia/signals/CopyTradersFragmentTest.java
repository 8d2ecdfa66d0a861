package cn.com.valbenia.signals;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.torrovo.MainActivity;
import cn.com.valbenia.R;
import cn.com.valbenia.page.st.activity.SignalSourceActivity;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import com.github.mikephil.charting.charts.Chart;
import host.AppTestRunner;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 35 and 36, copy trading (V): a provider listed under Discover → Copy traders opens its profile, whose statistics draw their charts. */
@RunWith(AppTestRunner.class)
public class CopyTradersFragmentTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void providerInTheDiscoverListOpensItsProfile() throws IOException {
        provider("447700900235", "Alpha FX");
        signIn("447700900236");

        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_tab", 2)).setup().get();
        View root = main.getWindow().getDecorView();
        await(() -> findText(root, "Alpha FX") != null);
        View row = findText(root, "Alpha FX");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SignalSourceActivity.class.getName(), open.getComponent().getClassName());

        SignalSourceActivity profile = Robolectric.buildActivity(SignalSourceActivity.class, open).setup().get();
        await(() -> "Alpha FX".contentEquals(((TextView) profile.findViewById(R.id.tv_name)).getText()));
        assertEquals("Alpha FX", ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0", ((TextView) profile.findViewById(R.id.tv_watch_list_value)).getText().toString());
        Chart<?> monthly = profile.findViewById(R.id.rb_month_return); // the statistics' monthly returns, with its marker
        await(() -> monthly.getData() != null);
        assertNotNull(monthly.getData());
    }
}
