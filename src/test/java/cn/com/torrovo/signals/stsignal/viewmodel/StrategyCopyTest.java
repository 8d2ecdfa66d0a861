/*
 * Exercises the copy view model directly, with no screen. A provider account publishes a strategy
 * and a second user signs in with a copy account. The view model then loads the strategy into one
 * LiveData and submits the copy form into another. The copy is read back from the server's
 * follower list for that account. Each step waits for its LiveData to turn non-null, since the
 * calls answer asynchronously.
 */
package cn.com.torrovo.signals.stsignal.viewmodel;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.util.HashMap;

import cn.com.torrovo.data.StringBean;
import cn.com.torrovo.data.strategy.StStrategyCopyLoadData;
import cn.com.valbenia.common.StFollowOrderBean;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;

/**
 * Newer version: the copy form's view model loads the strategy, then copies it with the amount typed;
 * the copy stands on the copy account's list with that amount.
 */
@RunWith(AppTestRunner.class)
public class StrategyCopyTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void copyFromTheFormStandsOnTheCopyListWithItsAmount() throws IOException {
        String strategyId = StCopyFollowActivityTest.provider("447700900371", "Delta FX");
        StCopyFollowActivityTest.stSignIn("447700900372", 1000);
        String accountId = DbManager.getInstance().getStAccountInfo().getAccountId();

        StStrategyCopyViewModel vm = new StStrategyCopyViewModel();
        // Loading needs both the strategy id and the copying account's id, which is read from the
        // local database after sign-in.
        vm.strategyCopySubmitLoad(strategyId, accountId);
        await(() -> vm.getStrategyCopyLoadLiveData().getValue() != null);
        StStrategyCopyLoadData load = vm.getStrategyCopyLoadLiveData().getValue();
        assertEquals("Delta FX", load.getData().getStrategyName());

        HashMap<String, String> form = new HashMap<>();
        form.put("strategyId", strategyId);
        form.put("accountId", accountId);
        // All form values are strings, so the amount "300" is compared later as the double 300.0.
        form.put("amount", "300");
        form.put("copyMode", "FORMULA");
        form.put("stopLossPercentage", "35");
        vm.strategyCopySubmit(form);
        await(() -> vm.getStrategyCopySubmitLiveData().getValue() != null);
        // The submit result is cast to StringBean, and its code "200" is what counts as success
        // here.
        assertEquals("200", ((StringBean) vm.getStrategyCopySubmitLiveData().getValue()).getCode());

        // The account is new and has made only this copy, so the first follower entry is that
        // copy.
        StFollowOrderBean copy = RetrofitHelper.getStHttpService().stAccountListFollowerDetail(accountId).blockingFirst().getData().get(0);
        assertEquals(strategyId, copy.getSignalAccountId());
        // The amount comes back as a double, so it is compared within 0.001.
        assertEquals(300.0, copy.getTotalAmount(), 0.001);
    }
}
