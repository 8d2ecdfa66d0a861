/*
 * Shows the notification screen: a three-page ViewPager of system, notices and other message
 * fragments with matching tabs, and marks messages read on the server through the presenter.
 * initParam loads the stored user, registers with EventBus and fills the fragment list, which
 * initData then hands to the pager adapter, so initParam has to run first. Opening the screen
 * clears the badge count, sends one system-read update and refreshes the stored user name;
 * selecting the third tab sends an other-read update. The iv_left view or any of three trade
 * events finishes the activity.
 */
package cn.com.valbenia.page.msg.activity.msg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.Constants;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.base.adapter.BasePagerAdapter;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.utils.ScreenUtil;
import cn.com.valbenia.page.msg.fragment.notices.NoticesFragment;
import cn.com.valbenia.page.msg.fragment.other.OtherMsgFragment;
import cn.com.valbenia.page.msg.fragment.system.SystemMsgFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgActivity extends BaseFrameActivity<MsgPresenter, MsgModel> implements MsgContract.View {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private BasePagerAdapter basePagerAdapter;
    private ImageView ivLeft;
    private TextView tvTitle;
    /**
     * Stored user record whose login token goes with each read update; it is loaded in initParam
     * and read later by initData and the tab listener.
     */
    UserInfoDetail userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        // Resets the shared unread badge counter and clears the launcher icon badge through
        // ShortcutBadger.
        Constants.badgeCount = 0;
        ShortcutBadger.applyCount(context, 0);
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();
        // Paired with the unregister in onDestroy; refreshPage only receives events while
        // registered.
        EventBus.getDefault().register(this);
        // Add order fixes page order: index 0 is system, 1 notices and 2 other, matching the tab
        // labels and the position check in initListener.
        fragmentList.add(new SystemMsgFragment());
        fragmentList.add(new NoticesFragment());
        fragmentList.add(new OtherMsgFragment());
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tvTitle);
        mTabLayout = findViewById(R.id.tab_msg);
        mViewPager = findViewById(R.id.vp_msg);
        ivLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.queryPersonalInfo();

        tvTitle.setText(getResources().getString(R.string.notification));

        basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(basePagerAdapter);
        // With three pages, a limit of 3 keeps every page attached while switching, so none is
        // recreated.
        mViewPager.setOffscreenPageLimit(3);

        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.account)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.notices)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.other)));

        // setupWithViewPager rebuilds the tabs from the pager adapter, so the labels are set again
        // on the rebuilt tabs below.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText(getResources().getString(R.string.account));
        mTabLayout.getTabAt(1).setText(getResources().getString(R.string.notices));
        mTabLayout.getTabAt(2).setText(getResources().getString(R.string.other));

        mPresenter.updateSystemRead(userInfo.getLoginToken());

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Child 0 of the TabLayout is its tab strip; each tab view in it gets a 12dp right
            // margin, converted to pixels, and is laid out again.
            View tab = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, ScreenUtil.dip2px(context,12), 0);
            tab.setLayoutParams(p);
            tab.requestLayout();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 2 is the OtherMsgFragment page; each selection sends a fresh read
                // update, but reselecting it does not.
                if (tab.getPosition() == 2) {
                    mPresenter.updateOtherRead(userInfo.getLoginToken());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(String messageEvent) {
        // Each of the three trade event strings closes this screen; any other String event is
        // ignored.
        if ("main_show_trade_position".equals(messageEvent)) {
            finish();
        } else if ("main_show_trade_pending".equals(messageEvent)) {
            finish();
        } else if ("main_show_trade_history".equals(messageEvent)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
