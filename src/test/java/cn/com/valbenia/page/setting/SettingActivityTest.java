package cn.com.valbenia.page.setting;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import cn.com.valbenia.R;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 60, app settings (V): the trade-confirmation switch, once the server takes it, is kept on the user; log out asks first, then forgets the user. */
@RunWith(AppTestRunner.class)
public class SettingActivityTest {

    @Test
    public void fastCloseIsSavedAndLogOutForgetsTheUser() {
        signIn("447700900260");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox cb = a.findViewById(R.id.cbFastClose);
        assertFalse(cb.isChecked());
        a.findViewById(R.id.rlFastClose).performClick();
        await(cb::isChecked);
        assertTrue(cb.isChecked());
        assertEquals("1", DbManager.getInstance().getUserInfo().getIsFastClose());

        a.findViewById(R.id.tvLogout).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(DbManager.getInstance().isLogin());
        d.findViewById(R.id.tv_confirm).performClick();
        await(a::isFinishing);
        assertFalse(DbManager.getInstance().isLogin());
        assertTrue(a.isFinishing());
    }
}
