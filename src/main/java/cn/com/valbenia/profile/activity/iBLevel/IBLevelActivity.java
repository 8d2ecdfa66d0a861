/*
 * Shows two swipeable tabs over the same pair of fragments, a clients list first and a rebates
 * list second. The intent's sourceType picks the wording. "my" gives the IB management title with
 * my-clients and my-sub-IB tabs, and any other value gives the passed name as title with clients
 * and rebates tabs. sourceType, email and mt4AccountId from the intent are then handed to both
 * fragments as arguments.
 */
package cn.com.valbenia.profile.activity.iBLevel;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseActivity;
import cn.com.valbenia.common.base.adapter.BasePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import cn.com.valbenia.profile.fragment.iBLevelClients.IBLevelClientsFragment;
import cn.com.valbenia.profile.fragment.iBLevelRebates.IBLevelRebatesFragment;

import java.util.ArrayList;
import java.util.List;

public class IBLevelActivity extends BaseActivity {

    /**
     * The order here fixes the tab order: index 0 is the clients fragment and index 1 the rebates
     * fragment, matching the labels set in initData.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BasePagerAdapter basePagerAdapter;
    private ImageView ivLeft;
    private TextView tvTitle;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private IBLevelRebatesFragment ibLevelRebatesFragment = new IBLevelRebatesFragment();
    private IBLevelClientsFragment ibLevelClientsFragment = new IBLevelClientsFragment();

    /**
     * Defaults to "my" only when the intent has no extras; extras without a sourceType leave it
     * null, which takes the non-"my" branch in initData.
     */
    private String sourceType = "my";
    private String titleName = "";
    private String email = "";
    private String mt4AccountId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iblevel);
    }

    @Override
    public void initParam() {
        super.initParam();
        fragmentList.add(ibLevelClientsFragment);
        fragmentList.add(ibLevelRebatesFragment);

        if (getIntent().getExtras() != null) {
            sourceType = getIntent().getExtras().getString("sourceType");
            titleName = getIntent().getExtras().getString("name");
            email = getIntent().getExtras().getString("email");
            mt4AccountId = getIntent().getExtras().getString("mt4AccountId");
        }
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.main_content);

        // The activity itself is the click listener, so the back arrow is handled in onClick.
        ivLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("my".equals(sourceType) ? getResources().getString(R.string.ib_management) : titleName);
        if ("my".equals(sourceType)) {
            basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
            mViewPager.setAdapter(basePagerAdapter);
            mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.my_clients)));
            mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.my_sub_ib)));
            // setupWithViewPager removes the tabs added above and rebuilds them from the adapter's
            // pages, so the labels are set again on tabs 0 and 1 afterwards.
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.getTabAt(0).setText(getResources().getString(R.string.my_clients));
            mTabLayout.getTabAt(1).setText(getResources().getString(R.string.my_sub_ib));
        } else {
            basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
            mViewPager.setAdapter(basePagerAdapter);
            mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.clients)));
            mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.rebates)));
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.getTabAt(0).setText(getResources().getString(R.string.clients));
            mTabLayout.getTabAt(1).setText(getResources().getString(R.string.rebates));
        }

        // One bundle object is given to both fragments, so both read the same source type, email
        // and account id.
        Bundle bundle = new Bundle();
        bundle.putString("sourceType", sourceType);
        bundle.putString("email", email);
        bundle.putString("mt4AccountId", mt4AccountId);
        ibLevelRebatesFragment.setArguments(bundle);
        ibLevelClientsFragment.setArguments(bundle);
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first; this screen only adds closing on the back
        // arrow.
        super.onClick(v);
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
