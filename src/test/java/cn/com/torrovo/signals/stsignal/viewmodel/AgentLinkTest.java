package cn.com.torrovo.signals.stsignal.viewmodel;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.logIn;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.provider;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.util.Map;

import cn.com.torrovo.common.storage.SpManager;
import cn.com.torrovo.data.account.AccountBean;
import cn.com.torrovo.data.strategy.AgentLinkBean;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.signals.activity.StCopyFollowActivityTest;
import host.AppTestRunner;

/** Job 44, agent link: a user applies to be a strategy's agent, the provider approves, the user's link shows it. */
@RunWith(AppTestRunner.class)
public class AgentLinkTest {

    @Rule
    public final TestRule plainAccount = StCopyFollowActivityTest.plainAccountAfter();

    @Test
    public void applicationIsSubmittedListedToTheProviderAndApproved() throws IOException {
        String strategyId = provider("13900044001", "Agent Provider");
        signIn("13900044002");
        SpManager.INSTANCE.setCrmUserId(DbManager.getInstance().getUserInfo().getUserId()); // as the newer version's sign-in keeps it
        StStrategyDetailsAgentLinkViewModel vm = new StStrategyDetailsAgentLinkViewModel(new SavedStateHandle(Map.of("strategy_id", strategyId)));
        await(() -> vm.getAccountListLiveData().getValue() != null);
        AccountBean account = vm.getAccountListLiveData().getValue().get(0);
        UserInfoDetail u = DbManager.getInstance().getUserInfo(); // the account the user is signed in to, as the account manager keeps it
        String accountBefore = u.getAccountCd();
        u.setAccountCd(account.getAccountId());
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
        vm.setAccountParams(account);
        vm.setAgentFeePercentageProgress(15);
        vm.setScopeIndex(0);
        vm.setMessage("  my clients  ");
        vm.agentLinkSubmitApi();
        await(() -> vm.getSubmitLoadLiveData().getValue() != null);
        AgentLinkBean link = vm.getSubmitLoadLiveData().getValue();
        assertEquals("Submit successful", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(0), link.getApproveStatus());
        assertEquals(account.getAccountId(), link.getAgentPaymentAccount());
        assertEquals("15", link.getAgentFeePercentage());
        assertEquals(Integer.valueOf(1), link.getScope());
        assertEquals("my clients", link.getMessage());

        logIn("13900044001");
        JsonElement listed = post("agent-link/page?approveStatus=0").getAsJsonArray("data").get(0);
        assertEquals(account.getAccountId(), listed.getAsJsonObject().get("agentPaymentAccount").getAsString());
        post("agent-link/approve?id=" + listed.getAsJsonObject().get("id").getAsString());

        logIn("13900044002");
        vm.agentLinkSubmitLoadApi(false);
        await(() -> Integer.valueOf(1).equals(vm.getSubmitLoadLiveData().getValue().getApproveStatus()));
        assertEquals(Integer.valueOf(1), vm.getSubmitLoadLiveData().getValue().getApproveStatus());
        u.setAccountCd(accountBefore);
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(u);
    }
}
