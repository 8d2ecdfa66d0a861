package cn.com.torrovo.trade.kchart.pop;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.torrovo.R;
import cn.com.torrovo.common.storage.SpManager;
import cn.com.torrovo.trade.view.SelectableGridView;
import host.AppTestRunner;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.AppUrlConfig;
import unnamed.KLineSettingData;
import unnamed.KLineSettingHolder;

/** Newer version: the K-line settings sheet toggles the order lines and saves the pro chart mode. */
@RunWith(AppTestRunner.class)
public class BottomKLineSettingsDialogTest {

    @Test
    public void turningThePositionLineOffTurnsItsLinesOffAndProModeIsSaved() {
        KLineSettingHolder.setSettingData(new KLineSettingData(true, true, true, true, true));
        AppUrlConfig.INSTANCE.setUseDefaults(true);
        SpManager.INSTANCE.setSelectTradingViewMode(false);
        Map<Integer, Boolean> reported = new HashMap<>();

        // the sheet, shown over a plain screen as the K-line page would (its page is not built)
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomKLineSettingsDialog dialog = new BottomKLineSettingsDialog.Builder(host).build();
        dialog.setOnItemSelectedListener((type, on) -> { reported.put(type, on); return Unit.INSTANCE; });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        tap(dialog.contentBinding().orderDisplayView, 0); // the open-position line
        assertEquals(Boolean.FALSE, reported.get(2));
        assertEquals(Boolean.FALSE, reported.get(3)); // take profit follows it off
        assertEquals(Boolean.FALSE, reported.get(4)); // and stop loss

        tap(dialog.contentBinding().chartModeView, 0); // pro mode
        assertTrue(SpManager.INSTANCE.isSelectTradingViewMode(false));
    }

    private static void tap(SelectableGridView grid, int position) {
        RecyclerView rows = grid.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > position);
        rows.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
