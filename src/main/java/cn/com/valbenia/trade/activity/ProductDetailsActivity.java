/*
 * Shows one trading symbol, named by the product_name_en intent extra, with live bid, ask and
 * spread, a favourite button, and a tabbed pager. The pager holds chart, top-trader (only under ST
 * login), information, analysis and calendar fragments. initParam builds the request bean, the
 * favourite flag and the fragment list. initView builds matching tabs and collects this symbol's
 * open orders, and initData finds the symbol in TradeDataUtils' list, closing the screen if it is
 * absent. While the screen is resumed, MyHandler redraws prices every 333 ms from the shared
 * dataBean, and EventBus string events refresh orders, swap dataBean, drop the top-trader tab or
 * close the screen.
 */
package cn.com.valbenia.trade.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.Constants;
import cn.com.valbenia.common.base.activity.BaseActivity;
import cn.com.valbenia.common.base.adapter.BasePagerAdapter;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.socket.data.ShareSymbolData;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.ScreenUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.utils.TradeDataUtils;
import com.google.android.material.tabs.TabLayout;
import cn.com.valbenia.trade.bean.ProductDetailsNetBean;
import cn.com.valbenia.trade.bean.kchart.ChartTypeBean;
import cn.com.valbenia.trade.fragment.kchart.ProductItemCalendarFragment;
import cn.com.valbenia.trade.fragment.kchart.ProductItemChartFragment;
import cn.com.valbenia.trade.fragment.kchart.ProductItemInfoFragment;
import cn.com.valbenia.trade.fragment.kchart.ProductItemNewsFragment;
import cn.com.valbenia.trade.fragment.kchart.ProductItemTopTreaderFragment;
import cn.com.valbenia.trade.kchart.KLineDataUtils;
import cn.com.valbenia.trade.model.ProductDetailsModel;

import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private ImageView ivEditProd;
    private TextView tvNameEn;
    private TextView tvProdParam;
    private TextView tvSpread;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView tvBid;
    private TextView tvAsk;
    private BasePagerAdapter mPagerAdapter;
    /**
     * State for this screen: product name, season, favourite flag and the symbol's index in the
     * symbol list, shared with ProductDetailsModel.
     */
    public ProductDetailsNetBean netBean;
    /**
     * Entry of TradeDataUtils' symbol list for this product; every price refresh and the bid and
     * ask taps read it, and refresh_data_goods replaces it.
     */
    public ShareSymbolData dataBean;
    private ProductDetailsModel model;
    /**
     * These start empty and are passed by reference to ProductDetailsModel in initParam, so the
     * activity and the model share the same list instances.
     */
    private List<ChartTypeBean> chartTypeList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> chartNameList = new ArrayList<>();
    private List<String> subChartNameList = new ArrayList<>();

    /**
     * Copy-on-write, so an iteration in progress keeps seeing the old contents while initOrderData
     * clears and refills it.
     */
    private CopyOnWriteArrayList<ShareOrderBean> shareOrderList = new CopyOnWriteArrayList<>();
    public int currentPosition = -1;
    public boolean clickAble = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        Window window = this.getWindow();
        //取消透明状态栏标志
        window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS));
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Layout-fullscreen plus stable flags let the content draw behind the status bar, which is
        // made transparent on the next line.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        // onResume sets this flag again and onPause clears it, so it tracks whether this screen is
        // in front.
        KLineDataUtils.isFrontPortrait = true;
    }

    @Override
    public void initParam() {
        super.initParam();

        // The guard keeps a second call from registering twice, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        netBean = new ProductDetailsNetBean();

        Intent intent = getIntent();
        String nameEn = intent.getStringExtra("product_name_en");
        netBean.setNameEn(nameEn);
        netBean.setSeason(Constants.season);

        // Marks the product as a favourite when its symbol appears in the optional list, stopping
        // at the first match; initEditProdBg later picks the icon from this flag.
        ArrayList<ShareSymbolData> optionalList = TradeDataUtils.getInstance().getOptionalList();
        for (int i = 0; i < optionalList.size(); i++) {
            ShareSymbolData itemData = optionalList.get(i);
            if (itemData.getSymbol().equals(netBean.getNameEn())) {
                netBean.setAddOptional(true);
                break;
            }
        }

        // The model receives the same netBean and list instances, so both sides share their state.
        model = new ProductDetailsModel(this, netBean,
                chartTypeList, chartNameList, subChartNameList);

        // One Bundle carrying the product name is shared as the arguments of every fragment.
        Bundle bundle = new Bundle();
        bundle.putString("product_name_en", netBean.getNameEn());
        ProductItemChartFragment chartFragment = new ProductItemChartFragment();
        chartFragment.setArguments(bundle);
        fragmentList.add(chartFragment);

        // Fragment order is chart, top traders (ST login only), information, analysis, calendar;
        // initView adds its tabs under the same condition, so the indices must stay aligned.
        if (DbManager.getInstance().getUserInfo().isStLogin()) {
            ProductItemTopTreaderFragment treaderFragment = new ProductItemTopTreaderFragment();
            treaderFragment.setArguments(bundle);
            fragmentList.add(treaderFragment);
        }

        ProductItemInfoFragment infoFragment = new ProductItemInfoFragment();
        infoFragment.setArguments(bundle);
        fragmentList.add(infoFragment);

        ProductItemNewsFragment analysisFragment = new ProductItemNewsFragment();
        analysisFragment.setArguments(bundle);
        fragmentList.add(analysisFragment);

        ProductItemCalendarFragment calendarFragment = new ProductItemCalendarFragment();
        calendarFragment.setArguments(bundle);
        fragmentList.add(calendarFragment);

        // Both values are set to 4 regardless of how many fragments were added above.
        netBean.setLastPosition(4);
        currentPosition = 4;
    }

    @Override
    public void initView() {
        super.initView();

        // Needs netBean from initParam, because orders are filtered by its name.
        initOrderData();

        ivBack = findViewById(R.id.iv_back);
        ivEditProd = findViewById(R.id.iv_edit_prod);

        // An mt4State of "4" hides the favourite button; any other value, including null, shows
        // it.
        if("4".equals(DbManager.getInstance().getUserInfo().getMt4State())) {
            ivEditProd.setVisibility(View.GONE);
        } else {
            ivEditProd.setVisibility(View.VISIBLE);
        }

        initEditProdBg();

        tvNameEn = findViewById(R.id.tv_name_en);
        tvProdParam = findViewById(R.id.tv_prod_param);
        mTabLayout = findViewById(R.id.tablayout);
        mViewPager = findViewById(R.id.viewpager);
        tvBid = findViewById(R.id.tv_bid);
        tvAsk = findViewById(R.id.tv_ask);
        tvSpread = findViewById(R.id.tv_spread);

        mPagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps up to five pages on each side alive, which covers every page (at most five), so
        // fragments are not destroyed while swiping.
        mViewPager.setOffscreenPageLimit(5);

        // titleList is built in the same order as these tabs and is handed to the adapter below.
        mTabLayout.addTab(mTabLayout.newTab().setText(context.getResources().getString(R.string.chart)));
        titleList.add(getString(R.string.chart));

        if (DbManager.getInstance().getUserInfo().isStLogin()) {
            mTabLayout.addTab(mTabLayout.newTab().setText(context.getResources().getString(R.string.top_traders)));
            titleList.add(getString(R.string.top_traders));

            mTabLayout.addTab(mTabLayout.newTab().setText(context.getResources().getString(R.string.information)));
            titleList.add(getString(R.string.information));

            mTabLayout.addTab(mTabLayout.newTab().setText(context.getResources().getString(R.string.analysis)));
            titleList.add(getString(R.string.analysis));

            mTabLayout.addTab(mTabLayout.newTab().setText(context.getResources().getString(R.string.economic_calendar)));
            titleList.add(getString(R.string.economic_calendar));
        } else {
            mTabLayout.addTab(mTabLayout.newTab().setText(context.getResources().getString(R.string.information)));
            titleList.add(getString(R.string.information));

            mTabLayout.addTab(mTabLayout.newTab().setText(context.getResources().getString(R.string.analysis)));
            titleList.add(getString(R.string.analysis));

            mTabLayout.addTab(mTabLayout.newTab().setText(context.getResources().getString(R.string.economic_calendar)));
            titleList.add(getString(R.string.economic_calendar));
        }

        mPagerAdapter.setTitleList(titleList);

        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set again by
        // index afterwards.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.getTabAt(0).setText(context.getResources().getString(R.string.chart));

        // Index 1 is top traders only under ST login; otherwise information, analysis and calendar
        // move down by one index.
        if (DbManager.getInstance().getUserInfo().isStLogin()) {
            mTabLayout.getTabAt(1).setText(context.getResources().getString(R.string.top_traders));
            mTabLayout.getTabAt(2).setText(context.getResources().getString(R.string.information));
            mTabLayout.getTabAt(3).setText(context.getResources().getString(R.string.analysis));
            mTabLayout.getTabAt(4).setText(context.getResources().getString(R.string.economic_calendar));
        } else {
            mTabLayout.getTabAt(1).setText(context.getResources().getString(R.string.information));
            mTabLayout.getTabAt(2).setText(context.getResources().getString(R.string.analysis));
            mTabLayout.getTabAt(3).setText(context.getResources().getString(R.string.economic_calendar));
        }

        // Tab views sit in the TabLayout's first child. The first tab gets 12 dp on both sides and
        // each later tab 12 dp on its right, so four tabs read 12, tab, 12, tab, 12, tab, 12, tab,
        // 12.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View view = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (i == 0) {
                p.setMargins(ScreenUtil.dip2px(context, 12), 0, ScreenUtil.dip2px(context, 12), 0);
            } else {
                p.setMargins(0, 0, ScreenUtil.dip2px(context, 12), 0);
            }
            view.requestLayout();
        }

    }

    @Override
    public void initData() {
        super.initData();
        // Searches the full symbol list by name and stores the index of the first match.
        List<ShareSymbolData> symbolList = TradeDataUtils.getInstance().getSymbolList();
        for (int i = 0; i < symbolList.size(); i++) {
            ShareSymbolData itemData = symbolList.get(i);
            if (itemData.getSymbol().equals(netBean.getNameEn())) {
                netBean.setDataPosition(i);
                break;
            }
        }
        // A stored position of -1 is treated as not found. finish() does not end this method, so
        // the next check still guards the lookup.
        if(netBean.getDataPosition() == -1) {
            finish();
        }
        // The bounds check keeps get() inside the list; initMarketViewData then fills in the name
        // and the first prices.
        if(netBean.getDataPosition() != -1 && netBean.getDataPosition() < symbolList.size()) {
            dataBean = symbolList.get(netBean.getDataPosition());
            initMarketViewData();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        ivBack.setOnClickListener(this);
        ivEditProd.setOnClickListener(this);
        tvBid.setOnClickListener(this);
        tvAsk.setOnClickListener(this);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    private void initMarketViewData() {
        tvNameEn.setText(dataBean.getSymbol());
        updateProdInfo();
    }


    @Override
    public void onClick(View v) {
        // Bid and ask share one rule on getEnable(): 0 shows an untradable toast, 1 a close-only
        // toast, and any other value opens a new order with 0 for ask and 1 for bid. For example,
        // enable 2 with a tap on ask calls startNewOrderActivity(0).
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit_prod:
                model.editProd();
                break;
            case R.id.tv_ask:
                if (dataBean.getEnable() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.this_symbol_is_untradable));
                    return;
                } else if (dataBean.getEnable() == 1) {
                    ToastUtils.showToast(getResources().getString(R.string.this_symbol_can_only_be_closed));
                    return;
                } else {
                    model.startNewOrderActivity(0);
                }
                break;
            case R.id.tv_bid:
                if (dataBean.getEnable() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.this_symbol_is_untradable));
                    return;
                } else if (dataBean.getEnable() == 1) {
                    ToastUtils.showToast(getResources().getString(R.string.this_symbol_can_only_be_closed));
                    return;
                } else {
                    model.startNewOrderActivity(1);
                }
                break;
            default:
                break;
        }
    }

    public void initEditProdBg() {
        // The selected icon shows when netBean marks the product as a favourite, and the
        // unselected icon otherwise.
        ivEditProd.setImageResource(netBean.isAddOptional() ? R.drawable.icon_favourite_select : R.drawable.icon_favourite_unselect);
    }

    public void initOrderData() {
        // Clears the list and refills it from the order source of the current login type, keeping
        // only orders whose product or symbol equals this screen's name.
        shareOrderList.clear();
        if(DbManager.getInstance().getUserInfo().isStLogin()) {
            // ST orders are copied into new beans, mapping product to symbol, orderIdDisplay to
            // order and direction to cmd. Integer.parseInt turns "12345" into 12345 and throws
            // NumberFormatException on any non-integer string.
            CopyOnWriteArrayList<ShareOrderBean> stShareOrderList = TradeDataUtils.getInstance().getStShareOrderList();
            for (int i = 0; i < stShareOrderList.size(); i++) {
                ShareOrderBean bean = stShareOrderList.get(i);
                if (bean.product.equals(netBean.getNameEn())) {
                    ShareOrderBean shareOrderBean = new ShareOrderBean();
                    shareOrderBean.symbol = bean.product;
                    shareOrderBean.order = Integer.parseInt(bean.orderIdDisplay);
                    shareOrderBean.takeProfit = bean.takeProfit;
                    shareOrderBean.stopLoss = bean.stopLoss;
                    shareOrderBean.volume = bean.volume;
                    shareOrderBean.ask = bean.ask;
                    shareOrderBean.bid = bean.bid;
                    shareOrderBean.digits = bean.digits;
                    shareOrderBean.askType = bean.askType;
                    shareOrderBean.bidType = bean.bidType;
                    shareOrderBean.openPrice = bean.openPrice;
                    shareOrderBean.cmd = Integer.parseInt(bean.direction);
                    shareOrderList.add(shareOrderBean);
                }
            }
        } else {
            // Non-ST orders are added as the same bean objects, not as copies.
            CopyOnWriteArrayList<ShareOrderBean> shareOrders = TradeDataUtils.getInstance().getShareOrderList();
            for (int i = 0; i < shareOrders.size(); i++) {
                ShareOrderBean bean = shareOrders.get(i);
                if (bean.symbol.equals(netBean.getNameEn())) {
                    shareOrderList.add(bean);
                }
            }
        }
    }

    private class MyHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while messages are still queued; a
         * cleared reference makes handleMessage return without doing anything.
         */
        WeakReference<BaseActivity> weakReference;

        MyHandler(BaseActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ProductDetailsActivity activity = (ProductDetailsActivity) weakReference.get();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            if (activity == null) {
                return;
            }
            // Message 333 redraws the prices when dataBean is set, then schedules itself again.
            // This forms a loop that onResume starts and onPause ends by removing pending 333
            // messages.
            switch (msg.what) {
                case 333:
                    // 每 333ms 刷新一次报价
                    if (activity.dataBean != null) {
                        activity.updateProdInfo();
                    }
                    // Reposts even when dataBean is null, so the loop keeps running until its
                    // messages are removed.
                    activity.mHandler.sendEmptyMessageDelayed(333, 333);
                    break;
            }
        }
    }

    public void updateProdInfo() {
        // Bid and ask are formatted to the symbol's digits, and the spread is computed by
        // DateUtils from ask, bid and digits.
        tvBid.setText(DataUtil.format(dataBean.getBid(), dataBean.getDigits(), true));
        tvAsk.setText(DataUtil.format(dataBean.getAsk(), dataBean.getDigits(), true));
        tvSpread.setText(DateUtils.getSpread(dataBean.getAsk(), dataBean.getBid(), dataBean.getDigits()));

        // bidType and askType pick the text colour: 0 blue, 1 green, 2 red. Any other value leaves
        // the previous colour in place.
        switch (dataBean.getBidType()) {
            case 0:
                tvBid.setTextColor(getResources().getColor(R.color.blue_bfdcff));
                break;
            case 1:
                tvBid.setTextColor(getResources().getColor(R.color.green_1dd1a1));
                break;
            case 2:
                tvBid.setTextColor(getResources().getColor(R.color.red_ee5253));
                break;
        }

        switch (dataBean.getAskType()) {
            case 0:
                tvAsk.setTextColor(getResources().getColor(R.color.blue_bfdcff));
                break;
            case 1:
                tvAsk.setTextColor(getResources().getColor(R.color.green_1dd1a1));
                break;
            case 2:
                tvAsk.setTextColor(getResources().getColor(R.color.red_ee5253));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String type) {
        // switch_account closes the screen and skips the remaining checks; the other event types
        // are tested independently of each other.
        if ("switch_account".equals(type)) {
            finish();
            return;
        }

        if ("refresh_order_data".equals(type)) {
            initOrderData();
        }

        if ("refresh_data_goods".equals(type)) {
            // Re-reads dataBean at the index stored by initData, so the next 333 ms tick shows the
            // new entry's prices.
            List<ShareSymbolData> symbolList = TradeDataUtils.getInstance().getSymbolList();
            dataBean = symbolList.get(netBean.getDataPosition());
        }
        if("hide_top_treader".equals(type)){
            LogUtils.w("-----------");
            // Removes the tab at index 1 and the fragment titled with the top traders string,
            // matching the layout built under ST login.
            mTabLayout.removeTabAt(1);
            mPagerAdapter.removeFragment(getString(R.string.top_traders));
        }
    }

    /**
     * Built together with the activity, so its messages always target this instance.
     */
    public MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onResume() {
        super.onResume();
        KLineDataUtils.isFrontPortrait = true;
        // Starts the price loop at once; onPause removes the queued message, so each resume starts
        // a single loop.
        mHandler.sendEmptyMessage(333);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KLineDataUtils.isFrontPortrait = false;
        // Removing pending 333 messages stops the refresh loop while the screen is in the
        // background.
        mHandler.removeMessages(333);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initParam.
        EventBus.getDefault().unregister(this);
        // Resets static KLineDataUtils state, setting three flags to false and the selected order
        // number to 0, when the screen is destroyed.
        KLineDataUtils.startWithSubCross = false;
        KLineDataUtils.isStartActivity = false;
        KLineDataUtils.isJumpToHKLine = false;
        KLineDataUtils.selectedOrderNo = 0;
    }
}
