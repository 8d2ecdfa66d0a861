/*
 * Screen listing an IB's clients in two pages, inactive first and active second, held in a
 * ViewPager linked to a TabLayout. On Enter or a tap on the search icon, the text in etInput is
 * passed to condition() of the fragment that matches the selected tab. The activity also
 * implements the contract view: refreshIBClientsCustomer fills a separate result list and shows
 * its panel, and clearing the input hides that panel again. fragmentList is filled in initParam
 * and must be complete before initData creates the pager adapter from it.
 */
package cn.com.valbenia.profile.activity.iBClients;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseFrameActivity;
import cn.com.valbenia.common.base.adapter.BasePagerAdapter;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.view.MyRecyclerView;
import cn.com.valbenia.profile.adapter.IBClientsResultAdapter;
import cn.com.valbenia.profile.bean.iBClients.IBClientsObj;
import cn.com.valbenia.profile.fragment.iBClientsActive.IBClientsActiveFragment;
import cn.com.valbenia.profile.fragment.iBClientsInactive.IBClientsInactiveFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class IBClientsActivity extends BaseFrameActivity<IBClientsPresenter,IBClientsModel> implements IBClientsContract.View {


    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private BasePagerAdapter basePagerAdapter;
    private ImageView ivLeft,ivSearch;
    private TextView tvTitle;
    private EditText etInput;
    private LinearLayout llSearch,llNoSearch;
    private MyRecyclerView rcySearch;
    private IBClientsResultAdapter searchAdapter;
    UserInfoDetail userInfo;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<IBClientsObj> searchList = new ArrayList<>();

    private IBClientsActiveFragment ibClientsActiveFragment = new IBClientsActiveFragment();
    private IBClientsInactiveFragment ibClientsInactiveFragment = new IBClientsInactiveFragment();
    /**
     * Mirrors the selected tab (0 inactive, 1 active) so search input reaches the right fragment.
     * It starts at 0 to match the pager's first page.
     */
    private int tempSelectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ibclients);
    }

    @Override
    public void initParam() {
        super.initParam();
        userInfo = DbManager.getInstance().getUserInfo();
        // Index 0 holds the inactive fragment and index 1 the active one. The tab labels in
        // initData and the switch cases on tempSelectedPosition both rely on this order.
        fragmentList.add(ibClientsInactiveFragment);
        fragmentList.add(ibClientsActiveFragment);
    }



    @Override
    public void initView() {
        super.initView();
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        mTabLayout = (TabLayout) findViewById(R.id.mTabLayout);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        etInput = (EditText) findViewById(R.id.etInput);
        ivSearch = (ImageView) findViewById(R.id.ivSearch);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        llNoSearch = (LinearLayout) findViewById(R.id.llNoSearch);
        rcySearch = (MyRecyclerView) findViewById(R.id.rcySearch);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcySearch.setLayoutManager(layoutManager);
        searchAdapter = new IBClientsResultAdapter(this,searchList);
        rcySearch.setAdapter(searchAdapter);
        // llNoSearch is registered as the view to show when the search result list has no rows.
        rcySearch.setEmptyView(llNoSearch);
        ivLeft.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText(getResources().getString(R.string.my_clients));
        basePagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(basePagerAdapter);
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.inactive_clients)));
        mTabLayout.addTab(mTabLayout.newTab().setText(getResources().getString(R.string.active_clients)));
        // setupWithViewPager repopulates the tabs from the pager adapter, so the labels added just
        // above are set again on tabs 0 and 1 afterwards.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setText(getResources().getString(R.string.inactive_clients));
        mTabLayout.getTabAt(1).setText(getResources().getString(R.string.active_clients));
    }

    @Override
    public void initListener() {
        super.initListener();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 exist; any other position would leave the previous value
                // in place.
                if (tab.getPosition()==0){
                    tempSelectedPosition = 0;
                }else if (tab.getPosition()==1){
                    tempSelectedPosition = 1;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the input hides the result panel. A non-empty edit leaves the panel as
                // it is until the next result arrives.
                if (editable.length()==0){
                    llSearch.setVisibility(View.GONE);
                }
            }
        });
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter triggers a search, so one key press searches once, not
                // twice. Returning false lets the EditText handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // The trimmed text is sent even when it is empty, so a blank search still
                    // reaches the fragment.
                    String searchStr = etInput.getText().toString().trim();

                    switch (tempSelectedPosition){
                        case 0:
                            ibClientsInactiveFragment.condition(searchStr);
                            break;
                        case 1:
                            ibClientsActiveFragment.condition(searchStr);
                            break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivSearch:
                // Same routing as the Enter key handler: the trimmed text goes to the fragment of
                // the selected tab.
                String searchStr = etInput.getText().toString().trim();

                switch (tempSelectedPosition){
                    case 0:
                        ibClientsInactiveFragment.condition(searchStr);
                        break;
                    case 1:
                        ibClientsActiveFragment.condition(searchStr);
                        break;
                }
                break;
        }
    }

    @Override
    public void refreshIBClientsCustomer(List<IBClientsObj> list) {
        // An empty list still shows the panel. searchList is cleared and refilled in place rather
        // than replaced, and the adapter is then told to redraw.
        llSearch.setVisibility(View.VISIBLE);
        searchList.clear();
        searchList.addAll(list);
        searchAdapter.notifyDataSetChanged();
    }
}
