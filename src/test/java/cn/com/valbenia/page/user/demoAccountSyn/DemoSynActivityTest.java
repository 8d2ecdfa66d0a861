package cn.com.valbenia.page.user.demoAccountSyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.user.loginPwd.bean.LoginObjBean;
import host.AppTestRunner;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import unnamed.ApiService2;

/** Job 10: list the demo accounts to sync, and open a new one. */
@RunWith(AppTestRunner.class)
public class DemoSynActivityTest {

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity open() throws InterruptedException {
        Activity a = Robolectric.buildActivity(DemoSynActivity.class).setup().get();
        idleUntil(() -> a.findViewById(R.id.tvNewDemoAcount).getVisibility() == View.VISIBLE);
        return a;
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rcyAccountList)).getAdapter().getItemCount();
    }

    @Test
    public void listsTheDemoAccountsAndOpensANewOne() throws Exception {
        AppTestRunner.server().addUser("7700900666", "Secret123");
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", "7700900666");
        map.put("userPassword", "Secret123");
        LoginObjBean obj = ApiService2.getApi().loginNew(map).blockingFirst().getData().getObj();
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setUserId(obj.getUserId());
        user.setLoginToken(obj.getToken());
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);

        Activity a = open();
        assertEquals(1, rows(a));

        a.findViewById(R.id.tvNewDemoAcount).performClick();
        idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        Activity again = open();
        idleUntil(() -> rows(again) == 2);
        assertEquals(2, rows(again));
    }
}
