/*
 * Sets the symbol and landscape mode on the activity-scoped KLineChartNewViewModel, then attaches
 * the landscape fragment to a plain activity. It pushes three hand-built candles through the
 * rotation LiveData and checks the chart adapter holds exactly those three. It then lays out the
 * interval RecyclerView and clicks the 1h item, found by its index in the view model's interval
 * list. It waits for more than three candles and checks that the first two are 3600 seconds apart.
 */
package unnamed;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cn.com.torrovo.page.setting.viewmodel.KLineChartNewViewModel;
import cn.com.valbenia.page.coupon.CouponUsedSuccessActivity;
import com.github.zaldavex.kchartlib.chart.BaseKChartView;
import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;
import host.AppTestRunner;

/**
 * The landscape K-line page: the candles the portrait page hands over on rotation are drawn; picking another
 * interval loads that interval's candles from the server (history/getKLine/mts).
 */
@RunWith(AppTestRunner.class)
public class LandKlineChartFragmentTest {

    @Test
    public void handedOverCandlesShowAndAnIntervalPickReloads() {
        FragmentActivity a = Robolectric.buildActivity(CouponUsedSuccessActivity.class).setup().get();
        KLineChartNewViewModel vm = new ViewModelProvider(a).get(KLineChartNewViewModel.class);
        vm.setSymbol("XAUUSD");
        // Both values are set before the page attaches, so they are in place when it starts.
        vm.setScreenPortrait(false);
        LandKlineChartFragment page = new LandKlineChartFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        BaseKChartView chart = page.getBinding().chartView;

        List<KLineEntity> handed = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            KLineEntity e = new KLineEntity();
            // Timestamps are in seconds, 900 apart: 1,700,000,000, then 1,700,000,900, then
            // 1,700,001,800.
            e.timestamp = String.valueOf(1_700_000_000L + i * 900L);
            e.open = 2000f;
            e.high = 2001f;
            e.low = 1999f;
            e.close = 2000.5f;
            handed.add(e);
        }
        // setValue on the main thread delivers to an active observer at once, so the count can be
        // checked right away.
        vm.getLandScreenChangeRefreshLiveData().setValue(handed);
        assertEquals(3, chart.getAdapter().getCount());

        RecyclerView intervals = page.getBinding().rvInterval;
        // An AT_MOST height lets the list be up to 200 pixels tall. Laying it out creates the
        // interval holders, so findViewHolderForAdapterPosition returns a holder.
        intervals.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        intervals.layout(0, 0, 1920, 200);
        // If 1h were not in the list, indexOf would give -1, there would be no holder, and this
        // call would throw.
        intervals.findViewHolderForAdapterPosition(vm.getLandIntervalList().indexOf("1h")).itemView.performClick();
        // More than 3 items means the server's answer has replaced the three handed-over candles.
        await(() -> chart.getAdapter().getCount() > 3);
        KLineEntity first = (KLineEntity) chart.getAdapter().getItem(0);
        KLineEntity second = (KLineEntity) chart.getAdapter().getItem(1);
        // A gap of 3600 seconds between neighbours shows that the loaded candles are hourly.
        assertEquals(3600, Long.parseLong(second.timestamp) - Long.parseLong(first.timestamp));
    }
}
