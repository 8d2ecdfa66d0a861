package cn.com.valbenia.page.user.openSameNameAccount;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 15: an additional account: platform, type and currency from the server; the terms must be accepted; the server opens it. */
@RunWith(AppTestRunner.class)
public class OpenSameNameAccountActivityTest {

    private static int accounts() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        return RetrofitHelper.getHttpService().getAccountFirst(map).blockingFirst().getData().getObj().getListTradingAccount().size();
    }

    @Test
    public void termsFirstThenTheServerOpensTheAccount() throws Exception {
        signIn("447700900664");
        int before = accounts();
        Activity a = Robolectric.buildActivity(OpenSameNameAccountActivity.class).setup().get();
        TextView platform = a.findViewById(R.id.tvPlatform);
        await(() -> platform.getText().length() > 0);
        assertEquals("MT5", platform.getText().toString());
        assertEquals("Standard STP", ((TextView) a.findViewById(R.id.tvAcountType)).getText().toString());
        assertEquals("USD", ((TextView) a.findViewById(R.id.tvCurrencyType)).getText().toString());

        Thread.sleep(1100);
        a.findViewById(R.id.tvOpenSameAcount).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvErrorMsg).getVisibility());

        ((CheckBox) a.findViewById(R.id.cbAgreement)).setChecked(true);
        Thread.sleep(1100);
        a.findViewById(R.id.tvOpenSameAcount).performClick();
        String done = a.getString(R.string.add_acct_request_success);
        await(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), done) != null);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), done));
        assertEquals(before + 1, accounts());
    }
}
