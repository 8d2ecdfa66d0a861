package cn.com.torrovo.page.user.login;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.post;
import static cn.com.valbenia.signals.activity.StCopyFollowActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import cn.com.torrovo.R;
import cn.com.torrovo.common.storage.SpManager;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 4 (newer version): log in with Telegram from the newer login screen, the Telegram page answering as authorized. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    @Test
    public void telegramLoginStoresTheUser() throws Exception {
        signIn("7700900711");
        String userId = DbManager.getInstance().getUserInfo().getUserId();
        post("telegram/binding?telegramId=880011");
        UserInfoDetail u = DbManager.getInstance().getUserInfo();
        u.setUserId(null);
        u.setLoginToken(null);
        DbManager.getInstance().getDao().update(u);

        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a.findViewById(R.id.telegramIcon));
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent telegram = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(telegram.getStringExtra("url").contains("bot_id=1000001"));

        SpManager.INSTANCE.setTelegramAuthorizeData("{\"id\":880011,\"first_name\":\"Ann\",\"username\":\"ann_tg\"}");
        shadowOf(a).receiveResult(telegram, Activity.RESULT_OK, null);
        await(() -> DbManager.getInstance().getUserInfo().getLoginToken() != null);
        assertEquals(userId, DbManager.getInstance().getUserInfo().getUserId());
        assertTrue(a.isFinishing());
    }
}
