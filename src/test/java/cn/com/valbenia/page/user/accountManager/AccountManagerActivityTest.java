package cn.com.valbenia.page.user.accountManager;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 9: the account list shows the user's accounts from the server; tapping another one switches to it. */
@RunWith(AppTestRunner.class)
public class AccountManagerActivityTest {

    @Test
    public void listsBothDemoAccountsAndSwitchesToTheTappedOne() {
        signIn("447700900803");
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        RetrofitHelper.getHttpService().addSynDemoAccount(map).blockingFirst();

        Activity a = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcyAccountList);
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, list.getAdapter().getItemCount());

        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        String id = ((TextView) row.itemView.findViewById(R.id.tvSettingAcountName)).getText().toString().replaceAll("\\D", "");
        row.itemView.findViewById(R.id.llCommonAcountInfo).performClick();
        await(() -> id.equals(DbManager.getInstance().getUserInfo().getAccountCd()));
        assertEquals(id, DbManager.getInstance().getUserInfo().getAccountCd());
        assertNotNull(DbManager.getInstance().getUserInfo().getMt4Token());
    }
}
