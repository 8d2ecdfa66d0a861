package cn.com.valbenia.profile;

import static cn.com.valbenia.profile.IBClientsActivityTest.await;
import static cn.com.valbenia.profile.IBClientsActivityTest.signIn;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import cn.com.valbenia.R;
import cn.com.valbenia.profile.activity.withdrawal.WithdrawalActivity;
import host.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 19, withdraw: the screen loads the methods and deposit state (fund/withDrawMethods, fund/chkUserChannelDeposit); Next refuses without a method. */
@RunWith(AppTestRunner.class)
public class WithdrawalActivityTest {

    @Test
    public void nextNeedsAMethod() throws InterruptedException {
        signIn("447700900403");
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        await(() -> a.mPresenter.getHasDeposited() != -1);
        assertEquals(1, a.mPresenter.getSupervision());
        assertEquals(0, a.mPresenter.getHasDeposited());

        ((CheckBox) a.findViewById(R.id.checkOut)).setChecked(true);
        Thread.sleep(1100); // a tap within a second of another is ignored
        a.findViewById(R.id.tv_Next).performClick();
        assertEquals(a.getString(R.string.please_select_the_withdraw_method), ShadowToast.getTextOfLatestToast());
    }
}
