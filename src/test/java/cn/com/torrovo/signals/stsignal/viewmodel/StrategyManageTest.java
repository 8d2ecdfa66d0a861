/*
 * Drives one provider strategy through draft save, creation, listing, detail load, edit and
 * delisting against the test server. Each stage is checked through the draft list in SpManager or
 * through the strategies page's live data. The steps must run in this order because each works on
 * what the previous one left on the server. The create/edit view model is reused throughout, and
 * `list` reloads the page's strategies from scratch each time it is called.
 */
package cn.com.torrovo.signals.stsignal.viewmodel;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

import cn.com.torrovo.common.storage.SpManager;
import cn.com.torrovo.data.strategy.StProfileStrategiesBean;
import cn.com.torrovo.data.strategy.StrategyBean;
import cn.com.torrovo.signals.stsignal.center.vm.StStrategiesViewModel;
import host.AppTestRunner;

/**
 * A provider's strategy saved as a draft and created from the create/edit view model (the draft goes once
 * the server takes it), listed public by the strategies page's view model, loaded and edited, then delisted.
 */
@RunWith(AppTestRunner.class)
public class StrategyManageTest {

    @Test
    public void draftIsCreatedListedEditedAndDelisted() {
        signIn("13900042001");
        // Empties the draft list first so the size checks count only this test's draft.
        SpManager.INSTANCE.setStrategyListDraft(new ArrayList<>());
        StCreateAndEditStrategyViewModelMain edit = new StCreateAndEditStrategyViewModelMain();
        StrategyBean s = edit.getStrategy();
        s.setStrategyName("Steady Gold");
        s.setMinInvestmentPerCopy("100");
        s.setMinLotsPerOrder("0.01");
        s.setProfitShareRatio("10");
        edit.save();
        assertEquals(1, SpManager.INSTANCE.getStrategyListDraft().size());
        edit.createStrategyApi();
        // The create call answers asynchronously, so the test waits until the draft list empties;
        // the assertion after it confirms that.
        await(() -> SpManager.INSTANCE.getStrategyListDraft().isEmpty());
        assertEquals(0, SpManager.INSTANCE.getStrategyListDraft().size()); // the server took it

        StStrategiesViewModel page = new StStrategiesViewModel();
        // The freshly signed-in provider is expected to have only this public strategy, so entry 0
        // is the one just created.
        StrategyBean listed = list(page).getPublicStrategies().get(0);
        assertEquals("Steady Gold", listed.getStrategyName());
        assertEquals("100", listed.getMinInvestmentPerCopy());

        // A fresh bean holding only the id makes the name wait below prove the detail call filled
        // it in, rather than values left over from creation.
        edit.setStrategy(new StrategyBean());
        edit.getStrategy().setStrategyId(listed.getStrategyId());
        edit.strategyDetailApi(false);
        await(() -> "Steady Gold".equals(edit.getStrategy().getStrategyName()));
        edit.getStrategy().setStrategyName("Steady Gold Plus");
        edit.updateStrategyApi(edit.getStrategy());
        // list reruns the list call on every poll, so the wait retries until the server returns
        // the renamed strategy.
        await(() -> "Steady Gold Plus".equals(list(page).getPublicStrategies().get(0).getStrategyName()));

        page.stDelistStrategyApi(listed.getStrategyId());
        // Any non-null delist result means the server has answered, so the list can be reloaded.
        await(() -> page.getDelistStrategyLiveData().getValue() != null);
        StProfileStrategiesBean after = list(page);
        assertEquals(0, after.getPublicStrategies().size());
        assertEquals("Steady Gold Plus", after.getDelistedStrategies().get(0).getStrategyName());
    }

    /** The provider's strategies as the strategies page loads them. */
    static StProfileStrategiesBean list(StStrategiesViewModel page) {
        // Clearing to null first makes the wait below end only on this call's answer, not on an
        // earlier value.
        page.getStrategyListLiveData().setValue(null);
        page.stProfileStrategyListApi();
        await(() -> page.getStrategyListLiveData().getValue() != null);
        return (StProfileStrategiesBean) page.getStrategyListLiveData().getValue();
    }
}
