package cn.com.torrovo.profile.activity.kycAuth;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import cn.com.torrovo.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import host.AppTestRunner;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Newer version: the verification centre shows each level's status as the server keeps it. */
@RunWith(AppTestRunner.class)
public class KycAuthActivityTest {

    @Test
    public void levelsShowTheServersAuditState() {
        signIn("7700900717");
        // the older account opening: the agreement step opens the live account (level 1), then the identity document (level 2)
        process("4", "readingProtocol", "1", "tradingPlatform", "MT5");
        process("5", "type", "1", "idDocFilePathList", "id.jpg");

        KycAuthActivity a = Robolectric.buildActivity(KycAuthActivity.class).setup().get();
        View root = a.findViewById(android.R.id.content);
        await(() -> findText(root, "Under review") != null);

        assertEquals("Verified", status(root, "Level 1"));
        assertEquals("Under review", status(root, "Level 2"));
        assertEquals("Unverified", status(root, "Level 3"));
        assertEquals("Unverified", status(root, "Level 11"));
    }

    /** Saves an account-opening step for the signed-in user, with its fields as key, value pairs. */
    public static void process(String step, String... kv) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", DbManager.getInstance().getUserInfo().getLoginToken());
        map.put("step", step);
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        RetrofitHelper.getHttpService().saveProcess(map).blockingFirst();
    }

    private static String status(View root, String level) {
        View row = (View) findText(root, level).getParent();
        return ((TextView) row.findViewById(R.id.tvStatus)).getText().toString();
    }
}
