package cn.com.valbenia.profile.activity;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.profile.activity.accountSummary.AccountSummaryKt;
import cn.com.valbenia.trade.OrderScreensTest;
import cn.com.valbenia.trade.fragment.order.HistoryOrderFragmentTest;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The account summary (V) shows the figures crm/myJourney computes from the account's trades; the charts page
 * fills each chart's week from crm/queryMyChart and offers no earlier week than the account's first (crm/queryMyHome's
 * rows).
 */
@RunWith(AppTestRunner.class)
public class AccountChartsTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void summaryShowsTheAccountsTradeFigures() {
        String token = OrderScreensTest.signInWithSymbols("447700902821");
        HistoryOrderFragmentTest.closedTrade(token);
        HistoryOrderFragmentTest.closedTrade(token);
        AccountSummaryKt a = Robolectric.buildActivity(AccountSummaryKt.class).setup().get();

        await(() -> "2".equals(text(a, R.id.tv_TradeQuantity)));
        assertEquals("100 : 1", text(a, R.id.tv_Leverage));
        assertEquals("0.20 " + a.getString(R.string.lots), text(a, R.id.tv_TotalVolume));
        assertTrue(text(a, R.id.tv_TradePeriod), text(a, R.id.tv_TradePeriod).matches("\\d+\\.\\d\\d Hours"));
    }

    /** A demo account's charts (state "3") are the live account's three: the left arrow shows the week before. */
    @Test
    public void aDemoAccountsLeftArrowShowsTheWeekBefore() throws Exception {
        OrderScreensTest.signInWithSymbols("447700902823");
        ChartsActivity a = Robolectric.buildActivity(ChartsActivity.class).setup().get();
        await(() -> a.mPresenter.getDataList().get(0).getDatas().size() == 7);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        Thread.sleep(1100); // the app ignores a tap within a second of the last one (ClickUtil, wall clock)
        list.getChildAt(0).findViewById(R.id.ivLeft).performClick();

        await(() -> a.mPresenter.getDataList().get(0).getWeekIndex() == 1);
        assertEquals(1, a.mPresenter.getDataList().get(0).getWeekIndex());
    }

    @Test
    public void chartsFillTheWeekAndOfferNoWeekBeforeTheAccountOpened() {
        OrderScreensTest.signInWithSymbols("447700902822");
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setMt4State("2"); // a live account: the three personal charts
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        try {
            ChartsActivity a = Robolectric.buildActivity(ChartsActivity.class).setup().get();
            await(() -> a.mPresenter.getDataList().get(2).getDatas().size() == 7);
            assertEquals(7, a.mPresenter.getDataList().get(0).getDatas().size());
            assertEquals(1, a.mPresenter.getDataList().get(0).getMaxIndex()); // opened this week
            RecyclerView list = a.findViewById(R.id.mRecyclerView);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 6000);
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ivLeft).getVisibility());
        } finally {
            user.setMt4State("3");
            DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);
        }
    }
}
