package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;

import cn.com.torrovo.page.setting.activity.DeviceHistoryActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.page.msg.CustomerServiceActivityTest;

import cn.com.valbenia.page.user.loginPwd.bean.LoginBean;
import host.AppTestRunner;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The newer version's network layer: a call declared in TradingApi goes, through the Retrofit of ApiService2 at the
 * base URL that AppUrlConfig forms from the app.server.url setting, to the server stand-in and back into the app's bean.
 * The plain Application stands in while VauApplication is not yet in the build.
 */
@RunWith(AppTestRunner.class)
public class TradingApiTest {

    private static LoginBean login(String count, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", count);
        map.put("userPassword", password);
        return ApiService2.getApi().loginNew(map).blockingFirst();
    }

    @Test
    public void passwordLoginSignsInOnlyWithTheRightPassword() {
        AppTestRunner.server().addUser("447700900123", "Secret123");

        LoginBean ok = login("447700900123", "Secret123");
        assertEquals("V10016", ok.getResultCode());
        assertFalse(ok.getData().getObj().getToken().isEmpty());

        LoginBean wrong = login("447700900123", "Secret124");
        assertEquals("V50000", wrong.getResultCode());
        assertEquals("Incorrect password", wrong.getMsgInfo());
    }

    /** A signed-in newer screen's request (the device history's) reaches the server with the session's tokens (HeaderInterceptor). */
    @Test
    public void aSignedInScreensRequestCarriesTheSessionTokens() {
        AppTestRunner.server().addUser("447700900861", "Secret123");
        String token = CustomerServiceActivityTest.logIn("447700900861").getToken();
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        user.setMt4Token(token);
        DbManager.getInstance().getDao().getUserInfoDetailDao().update(user);

        Robolectric.buildActivity(DeviceHistoryActivity.class).setup();
        await(() -> AppTestRunner.server().lastHeaders("userDevice/getHistory") != null
                && token.equals(AppTestRunner.server().lastHeaders("userDevice/getHistory").get("app-token")));
        Map<String, String> headers = AppTestRunner.server().lastHeaders("userDevice/getHistory");
        assertEquals(token, headers.get("app-token"));
        assertEquals(token, headers.get("trade-token"));
    }
}
