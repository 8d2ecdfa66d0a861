package cn.com.valbenia.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.activity.BaseActivity;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.socket.data.ShareSymbolData;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.LogUtil;
import cn.com.valbenia.common.utils.SPUtil;
import cn.com.valbenia.common.utils.ScreenUtil;
import cn.com.valbenia.common.utils.StringToNumberUtil;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.common.view.dialog.BaseDialog;
import cn.com.valbenia.common.view.dialog.PositionSelectOrderDialog;
import cn.com.valbenia.common.view.kchart.viewbeans.BrokenLine;
import cn.com.valbenia.common.view.kchart.viewbeans.CandleLine;
import cn.com.valbenia.common.view.kchart.viewbeans.Coordinates;
import cn.com.valbenia.common.view.kchart.viewbeans.CrossLine;
import cn.com.valbenia.common.view.kchart.viewbeans.HistogramView;
import cn.com.valbenia.common.view.kchart.viewbeans.IndicatorLine;
import cn.com.valbenia.common.view.kchart.viewbeans.MACDHistogram;
import cn.com.valbenia.common.view.kchart.viewbeans.MovableOrderLine;
import cn.com.valbenia.common.view.kchart.viewbeans.OrderLine;
import cn.com.valbenia.common.view.kchart.viewbeans.ViewContainer;
import cn.com.valbenia.common.view.kchart.views.ChartViewImp;
import com.google.android.material.tabs.TabLayout;
import cn.com.valbenia.page.msg.activity.customerService.CustomServiceKt;
import cn.com.valbenia.trade.adapter.ChartTypeRecyclerAdapter;
import cn.com.valbenia.trade.adapter.PopListViewAdapter;
import cn.com.valbenia.trade.adapter.PopListViewTickChartAdapter;
import cn.com.valbenia.trade.bean.HKLineChartNetBean;
import cn.com.valbenia.trade.bean.KChartBean;
import cn.com.valbenia.trade.bean.KLineEvent;
import cn.com.valbenia.trade.bean.kchart.ChartTypeBean;
import cn.com.valbenia.trade.kchart.KLineDataUtils;
import cn.com.valbenia.trade.kchart.MyExtremeCalculator;
import cn.com.valbenia.trade.kchart.MyFocusedCoordinateAdapter;
import cn.com.valbenia.trade.kchart.VolumeCoordinateAdapter;
import cn.com.valbenia.trade.model.HKLineChartModel;

import com.blankj.utilcode.util.LogUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static cn.com.valbenia.trade.kchart.KLineDataUtils.mainList;
import static cn.com.valbenia.trade.kchart.KLineDataUtils.selectedOrderNo;

public class HKLineChartActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvChartType, tvSubChartType;
    private List<ChartTypeBean> chartTypeList = new ArrayList<>();//K线周期集合
    private TextView tvOpen, tvClose, tvHigh, tvLow,tvOpenTitle,tvCloseTitle,tvHighTitle,tvLowTitle;
    private TextView tvChartTitle, tvSubChartTitle, tvChartInfo, tvSubChartInfo;
    private ChartViewImp mChartViewImp, mChartSubViewImp, mChartTimeViewImp;
    private ChartViewImp mVolumeChart;
    private List<String> chartNameList = new ArrayList<>();//主图技术指标集合
    private List<String> subChartNameList = new ArrayList<>();//副图技术指标集合
    private MyFocusedCoordinateAdapter mainChartAdapter, subChartAdapter, timeChartAdapter;
    private VolumeCoordinateAdapter volumeChartAdapter;
    private TextView tvMa, tvBoll, tvMike, tvBbi, tvVolume, tvMacd, tvKdj, tvRsi, tvCci, tvKd;
    private TextView scale_left, scale_middle, scale_right;
    private TextView scale_time_left, scale_time_middle, scale_time_right;
    private RelativeLayout mRlScale2;
    private TextView scale_left2, scale_middle2, scale_right2;
    private TextView tv_board_open, tv_board_close, tv_board_high, tv_board_low, tv_board_rate, tv_board_timestamp, tv_board_krate, tv_board_time;
    private TextView tvName;
    public ShareSymbolData dataBean;
    private LinearLayout ll_prod_info, ll_cross_info;
    private LinearLayoutManager layoutManager;
    private TabLayout mTabLayout;

    private HKLineChartModel model;

    private List<CandleLine.CandleLineBean> candleDataList = new ArrayList<>();
    public List<KChartBean.DataBean.TimeChartBean> timeShareList = new ArrayList<>();

    public IndicatorLine indicatorLine, timeIndicatorLine, macd0IndicatorLine;
    private CandleLine candleLine;
    private IndicatorLine buyLine, timeBuyLine;
    private TextView tvProdName, tvBid, tvAsk, tvSpread;
    private LinearLayout llBid, llAsk;

    public HKLineChartNetBean netBean;

    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");//K线板显示时间格式
    private SimpleDateFormat formatter = new SimpleDateFormat("dd/MM HH:mm");
    private SimpleDateFormat formatter1 = new SimpleDateFormat("MM/yyyy");
    private CopyOnWriteArrayList<ShareOrderBean> shareOrderList = new CopyOnWriteArrayList<>();

    public int currentPosition = -1;

    private boolean isFirst = true;
    private ConstraintLayout clFooter;
    private TextView  tv_charttip_time, tv_charttip_open, tv_charttip_height, tv_charttip_low, tv_charttip_close;
    private RelativeLayout rl_empty;
    private ConstraintLayout timeChartContainer;
    private FrameLayout fl_subchart;
    private TextView tv_mainchart_ytop, tv_mainchart_ybottom;
    private TextView tv_subchart_ytop, tv_subchart_ybottom;
    private TextView tv_timechart_ytop, tv_timechart_ybottom;
    private RelativeLayout rl_charttip_float;
    private TextView tvHideFooter;
    private Context context;
    private TextView tvOptPriceLine, tvOptChartType, tvOptTickChart, tvOptSubChartType, tvOptCrossLine;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        setContentView(R.layout.activity_kline_chart);
        // Cleared while this screen is in front, which lets the 1000 timer fetch and append bars.
        // onDestroy sets it again.
        KLineDataUtils.isFrontPortrait = false;
    }


    @Override
    public void initParam() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        netBean = new HKLineChartNetBean();
        model = new HKLineChartModel(this, netBean, chartTypeList, chartNameList, subChartNameList);
        context = this;
        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
        // A missing user record counts as not MT5.
        isMt5 = userInfo == null ? false : DbManager.getInstance().getUserInfo().getIsMt5();
        //获取从其他页面传递过来的数据
        netBean.setNameEn(getIntent().getStringExtra("product_name_en"));
        netBean.setNameCn(getIntent().getStringExtra("product_name_cn"));
        netBean.setChartTypeName(getIntent().getStringExtra("chart_type_name"));
        netBean.setChartSubTypeName(getIntent().getStringExtra("chart_sub_type_name"));
        netBean.setPeriod(getIntent().getIntExtra("chart_period", 1));
        netBean.setPeriodPosition(getIntent().getIntExtra("chart_period_position", 1));
        netBean.setDigits(getIntent().getIntExtra("chart_digits", 3));
        netBean.setSubChartPosition(getIntent().getIntExtra("chart_sub_position", 0));
        netBean.setSeason(getIntent().getIntExtra("chart_season", 0));
        currentPosition = netBean.getPeriodPosition();
        //根据产品name_en确定dataBean
        List<ShareSymbolData> symbolList = TradeDataUtils.getInstance().getSymbolList();
        // The first symbol whose name equals product_name_en wins. Its index is kept in netBean
        // for later lookups such as refresh_data_goods.
        for (int i = 0; i < symbolList.size(); i++) {
            if (symbolList.get(i).getSymbol().equals(netBean.getNameEn())) {
                netBean.setDataPosition(i);
                break;
            }
        }

        if (netBean.getDataPosition() == -1) {
            finish();
            return;
        }

        // An index beyond the list skips dataBean, the chart-type setup and the timer.
        if (netBean.getDataPosition() >= symbolList.size()) {
            return;
        }

        dataBean = symbolList.get(netBean.getDataPosition());

        model.initChartTypeParam();

        //开启定时器刷新数据
        delayTimer();
    }

    @Override
    public void initView() {
        super.initView();
        // No symbol: initParam has already called finish().
        if (dataBean == null) return;

        tvChartType = findViewById(R.id.tv_chart_type);
        tvSubChartType = findViewById(R.id.tv_chart_sub_type);
        //顶部产品价格
        tvOpen = findViewById(R.id.tv_open);
        tvOpenTitle = findViewById(R.id.tvOpenTitle);
        tvOpenTitle.setText(getResources().getString(R.string.open_quotation));
        tvClose = findViewById(R.id.tv_close);
        tvCloseTitle = findViewById(R.id.tvCloseTitle);
        tvCloseTitle.setText(getResources().getString(R.string.close_quotation));
        tvHigh = findViewById(R.id.tv_high);
        tvHighTitle = findViewById(R.id.tvHighTitle);
        tvHighTitle.setText(getResources().getString(R.string.high_most));
        tvLow = findViewById(R.id.tv_low);
        tvLowTitle = findViewById(R.id.tvLowTitle);
        tvLowTitle.setText(getResources().getString(R.string.low_most));
        ivBack = findViewById(R.id.iv_back1);

        rl_empty = findViewById(R.id.rl_empty);
        timeChartContainer = findViewById(R.id.timeChartContainer);
        rl_charttip_float = findViewById(R.id.rl_charttip_float);
        tv_charttip_time = findViewById(R.id.tv_charttip_time);
        tv_charttip_open = findViewById(R.id.tv_charttip_open);
        tv_charttip_height = findViewById(R.id.tv_charttip_height);
        tv_charttip_low = findViewById(R.id.tv_charttip_low);
        tv_charttip_close = findViewById(R.id.tv_charttip_close);

        scale_left = findViewById(R.id.scale_left);
        scale_middle = findViewById(R.id.scale_middle);
        scale_right = findViewById(R.id.scale_right);
        mRlScale2 = findViewById(R.id.rl_scale2);
        scale_left2 = findViewById(R.id.scale_left2);
        scale_middle2 = findViewById(R.id.scale_middle2);
        scale_right2 = findViewById(R.id.scale_right2);
        scale_time_left = findViewById(R.id.scale_time_left);
        scale_time_middle = findViewById(R.id.scale_time_middle);
        scale_time_right = findViewById(R.id.scale_time_right);

        tv_board_open = findViewById(R.id.tv_board_open);
        tv_board_close = findViewById(R.id.tv_board_close);
        tv_board_high = findViewById(R.id.tv_board_high);
        tv_board_low = findViewById(R.id.tv_board_low);
        tv_board_rate = findViewById(R.id.tv_board_rate);
        tv_board_timestamp = findViewById(R.id.tv_board_timestamp);
        tv_board_krate = findViewById(R.id.tv_board_krate);
        tv_board_time = findViewById(R.id.tv_board_time);
        ll_prod_info = findViewById(R.id.ll_prod_info);
        ll_cross_info = findViewById(R.id.ll_cross_info);
        fl_subchart = findViewById(R.id.fl_subchart);
        tv_mainchart_ytop = findViewById(R.id.tv_mainchart_ytop);
        tv_mainchart_ybottom = findViewById(R.id.tv_mainchart_ybottom);
        tv_subchart_ytop = findViewById(R.id.tv_subchart_ytop);
        tv_subchart_ybottom = findViewById(R.id.tv_subchart_ybottom);
        tv_timechart_ytop = findViewById(R.id.tv_timechart_ytop);
        tv_timechart_ybottom = findViewById(R.id.tv_timechart_ybottom);

        tvChartTitle = findViewById(R.id.tv_chart_title);
        tvSubChartTitle = findViewById(R.id.tv_sub_chart_title);
        tvChartInfo = findViewById(R.id.tv_chart_info);
        tvSubChartInfo = findViewById(R.id.tv_sub_chart_info);

        //分时、K线
        mChartViewImp = findViewById(R.id.chartview);
        mChartSubViewImp = findViewById(R.id.chart_sub_view);
        mChartTimeViewImp = findViewById(R.id.chart_time_view);
        //成交量
        mVolumeChart = findViewById(R.id.volume_chart);

        // getTop is valid only after layout, so it is read in a posted runnable. The main, sub and
        // volume charts all receive the same top offset.
        fl_subchart.post(new Runnable() {
            @Override
            public void run() {
                int topHeight = fl_subchart.getTop();
                mChartViewImp.setSubViewTopHeight(topHeight);
                mChartSubViewImp.setTopHeight(topHeight);
                mVolumeChart.setTopHeight(topHeight);
            }
        });

        TypedValue upColor = new TypedValue();
        TypedValue downColor = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorChartCandleUp, upColor, true);
        getTheme().resolveAttribute(R.attr.colorChartCandleDown, downColor, true);
        // initOrderData and initCrossLine use mChartViewImp, and initChartView reads dataBean's
        // digits. These calls therefore run after the views are found and after initParam has set
        // dataBean.
        initOrderData();
        initCrossLine();
        initChartView();
        // The line objects are fetched from the model here. initMaChart and the other init*Chart
        // methods add these same instances.
        candleLine = model.getCandleLine();
        candleLine.setUpColor(getResources().getColor(upColor.resourceId));
        candleLine.setDownColor(getResources().getColor(downColor.resourceId));
        indicatorLine = model.getIndicatorLine();
        macd0IndicatorLine = model.getMACD0IndicatorLine();
        timeIndicatorLine = model.getTimeIndicatorLine();
        buyLine = model.getBuyLine();
        timeBuyLine = model.getTimeBuyLine();
        cancelTPDialog = new BaseDialog(this);
        cancelSLDialog = new BaseDialog(this);
        dragDialog = new BaseDialog(this);
        orderDialog = new PositionSelectOrderDialog(this);

        //MA、BOLL等等指标
        tvMa = findViewById(R.id.tv_ma);
        tvBoll = findViewById(R.id.tv_boll);
        tvMike = findViewById(R.id.tv_mike);
        tvBbi = findViewById(R.id.tv_bbi);
        tvVolume = findViewById(R.id.tv_volume);
        tvMacd = findViewById(R.id.tv_macd);
        tvKdj = findViewById(R.id.tv_kdj);
        tvRsi = findViewById(R.id.tv_rsi);
        tvCci = findViewById(R.id.tv_cci);
        tvKd = findViewById(R.id.tv_kd);

        tvProdName = findViewById(R.id.tv_prod_name);
        tvHideFooter = findViewById(R.id.tv_hide_footer);
        clFooter = findViewById(R.id.cl_footer);
        llBid = findViewById(R.id.ll_bid);
        llAsk = findViewById(R.id.ll_ask);

        tvBid = findViewById(R.id.tv_bid);
        tvAsk = findViewById(R.id.tv_ask);
        tvSpread = findViewById(R.id.tv_spread);

        tvOptPriceLine = findViewById(R.id.tv_opt_price_line);
        tvOptSubChartType = findViewById(R.id.tv_opt_subchart_type);
        tvOptChartType = findViewById(R.id.tv_opt_chart_type);
        tvOptCrossLine = findViewById(R.id.tv_opt_crossline);
        tvOptTickChart = findViewById(R.id.tv_opt_tick_chart);

        // Period position 0 is the time-share chart. Every other position shows the K-line charts.
        timeChartContainer.setVisibility(netBean.getPeriodPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
        netBean.setTimeShare(netBean.getPeriodPosition() == 0);

        //判断是分时还是K线
        if (netBean.isTimeShare()) {
            //设置分时数据
            initTimeShareData();
        } else {
            // Setting the end to mainList.size() makes the first view end at the newest bar.
            netBean.setChartShowEndPosition(mainList.size());
            //设置K线数据
            initChartViewImpData();
            initChartTitle();
        }

        // initChartTypeView returns early when given the stored name, so here it only refreshes
        // highlights and labels. initChartViewImpData has already applied the chart type.
        initChartTypeView(netBean.getChartTypeName());
        initSubChartTypeView(netBean.getChartSubTypeName());
        tvOptSubChartType.setText(netBean.getChartSubTypeName());
        tvOptChartType.setText(netBean.getChartTypeName());
        LogUtils.w(netBean.getPeriodPosition());
        SPUtil.saveData(this, "chart_type_position", netBean.getPeriodPosition());
        // chartTypeList must already have been filled by model.initChartTypeParam in initParam,
        // with an entry at the period position.
        tvOptTickChart.setText(chartTypeList.get(netBean.getPeriodPosition()).getName());
    }

    @Override
    public void initData() {
        super.initData();
        if (dataBean == null) return;
        tvOpen.setText(DataUtil.format(dataBean.getOpen(), dataBean.getDigits(), true));
        tvProdName.setText(netBean.getNameEn());
        if (netBean.isTimeShare()) {
            //设置分时数据
            initTimeShareChart();
        }

        //刷新产品基本数据: Close、High、Low
        updateProdInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        if (dataBean == null) return;
        ivBack.setOnClickListener(this);
        tvMa.setOnClickListener(this);
        tvMike.setOnClickListener(this);
        tvBbi.setOnClickListener(this);
        tvBoll.setOnClickListener(this);
        tvVolume.setOnClickListener(this);
        tvMacd.setOnClickListener(this);
        tvKdj.setOnClickListener(this);
        tvRsi.setOnClickListener(this);
        tvCci.setOnClickListener(this);
        tvKd.setOnClickListener(this);
        rl_empty.setOnClickListener(this);
        tvHideFooter.setOnClickListener(this);
        llBid.setOnClickListener(this);
        llAsk.setOnClickListener(this);

        tvOptPriceLine.setOnClickListener(this);
        tvOptSubChartType.setOnClickListener(this);
        tvOptChartType.setOnClickListener(this);
        tvOptCrossLine.setOnClickListener(this);
        tvOptTickChart.setOnClickListener(this);

        mChartSubViewImp.setOnChartViewClickListener(new ChartViewImp.OnChartViewClickListener() {
            @Override
            public void onClick(View v, ViewContainer vc) {
                // Tapping the sub chart cycles through subChartNames by the stored sub-chart
                // position. Positions 0 to 3 move to the next name, and 4 or more wraps to 0. For
                // example, position 1 leads to index 2, RSI.
                int position;
                if (netBean.getSubChartPosition() >= 4) {
                    position = 0;
                } else {
                    position = netBean.getSubChartPosition() + 1;
                }
                initSubChartTypeView(subChartNames[position]);
            }
        });

        mVolumeChart.setOnChartViewClickListener(new ChartViewImp.OnChartViewClickListener() {
            @Override
            public void onClick(View v, ViewContainer vc) {
                // Tapping the volume chart switches the sub area to subChartNames[0], MACD.
                initSubChartTypeView(subChartNames[0]);
            }
        });

        mChartViewImp.setOnOrderLineClickListener(new ChartViewImp.OnOrderLineClickListener() {
            @Override
            public void onTPCancel() {
                if (!cancelTPDialog.isShowing()) {
                    cancelTPDialog
                            .setTitle(getString(R.string.are_you_sure))
                            .setMsg(getResources().getString(R.string.do_you_want_to_cancel_take_profit))
                            .setButtonListener(new BaseDialog.ConfirmButtonListener() {
                                @Override
                                public void onConfirmButtonListener() {
                                    // A take profit of 0 cancels it, and the current stop loss is
                                    // sent unchanged.
                                    model.setTakeProfitOrStopLoss(0, Float.parseFloat(shareOrderBean.stopLoss), shareOrderBean);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onSLCancel() {
                if (!cancelSLDialog.isShowing()) {
                    cancelSLDialog
                            .setTitle(getString(R.string.are_you_sure))
                            .setMsg(getResources().getString(R.string.do_you_want_to_cancel_stop_loss))
                            .setButtonListener(new BaseDialog.ConfirmButtonListener() {
                                @Override
                                public void onConfirmButtonListener() {
                                    // A stop loss of 0 cancels it, and the current take profit is
                                    // sent unchanged.
                                    model.setTakeProfitOrStopLoss(Float.parseFloat(shareOrderBean.takeProfit), 0, shareOrderBean);
                                }
                            })
                            .show();
                }
            }


            @Override
            public void onPositionLineClick() {
                if (!orderDialog.isShowing()) {
                    // The dialog lists every order for this symbol and marks selectedOrderNo.
                    // Picking an entry replaces the static selection and redraws all order lines.
                    orderDialog.setDataList(shareOrderList, selectedOrderNo);
                    orderDialog.show();
                    orderDialog.setOnItemClickListener(new ChartTypeRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            selectedOrderNo = shareOrderList.get(position).order;
                            setOrderLine();
                        }
                    });
                }
            }
        });

        mChartViewImp.setOnOrderLineMoveListener(new ChartViewImp.OnOrderLineMoveListener() {
            @Override
            public void onMoving(float newPrice, boolean isMaxRange) {
            }

            @Override
            public void onMoveOver(float newPrice, boolean isTP) {
                // While the dialog is already showing, further drop events are ignored.
                if (!dragDialog.isShowing()) {
                    // The line is pinned as POSITIONED while the dialog asks. Cancelling hides it
                    // and returns it to STANDBY through resetMoveableLine.
                    mChartViewImp.getMovableLine().setState(MovableOrderLine.State.POSITIONED);
                    // The price is rounded to the symbol's digits for the message and parsed back
                    // from that same text, so the value sent equals the one the user confirmed.
                    String price = DataUtil.format(newPrice, netBean.getDigits(), true);
                    dragDialog
                            .setTitle(getString(R.string.are_you_sure))
                            .setMsg(isTP ? getString(R.string.are_you_sure_set_tp, price) : getResources().getString(R.string.are_you_sure_set_sl, price))
                            .setButtonListener(new BaseDialog.CancelButtonListener() {
                                @Override
                                public void onCancelButtonListener() {
                                    resetMoveableLine();
                                }

                                @Override
                                public void onConfirmButtonListener() {
                                    if (isTP) {
                                        model.setTakeProfitOrStopLoss(Float.parseFloat(price), Float.parseFloat(shareOrderBean.stopLoss), shareOrderBean);
                                    } else {
                                        model.setTakeProfitOrStopLoss(Float.parseFloat(shareOrderBean.takeProfit), Float.parseFloat(price), shareOrderBean);
                                    }
                                }
                            })
                            .show();
                }
            }
        });
    }

    private void initChartView() {
        mainChartAdapter = new MyFocusedCoordinateAdapter();
        subChartAdapter = new MyFocusedCoordinateAdapter();
        timeChartAdapter = new MyFocusedCoordinateAdapter();

        // Scale labels keep the symbol's own digit count.
        mainChartAdapter.setKeepNums(dataBean.getDigits());
        subChartAdapter.setKeepNums(dataBean.getDigits());
        timeChartAdapter.setKeepNums(dataBean.getDigits());

        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorChartBg, typedValue, true);

        TypedValue textColor = new TypedValue();
        getTheme().resolveAttribute(R.attr.textColorMain, textColor, true);

        mChartViewImp.setCoordinateBackground(context.getResources().getColor(typedValue.resourceId));
        mChartSubViewImp.setCoordinateBackground(context.getResources().getColor(typedValue.resourceId));
        mChartTimeViewImp.setCoordinateBackground(context.getResources().getColor(typedValue.resourceId));
        mVolumeChart.setCoordinateBackground(context.getResources().getColor(typedValue.resourceId));

        mChartViewImp.setCoordinateTextGravity(Coordinates.TextGravity.VERTICAL_CENTER_LINE);
        mChartSubViewImp.setCoordinateTextGravity(Coordinates.TextGravity.VERTICAL_CENTER_LINE);
        mChartTimeViewImp.setCoordinateTextGravity(Coordinates.TextGravity.VERTICAL_CENTER_LINE);

        // 设置给 timeShareView 和 mChartViewImp 一样
        mChartTimeViewImp.setMarginRight((int) mChartViewImp.getCoordinateLeftTextWidth(8));
        mChartTimeViewImp.setCoordinateLineEffect(new DashPathEffect(new float[]{8.0F, 8.0F, 8.0F, 8.0F}, 1));
        mChartTimeViewImp.setCoordinateLineColor(getResources().getColor(R.color.gray_1d252d));
        mChartTimeViewImp.setCoordinateTextColor(context.getResources().getColor(textColor.resourceId));
        mChartTimeViewImp.setCoordinateLatitudeNum(7);
        mChartTimeViewImp.setCoordinateLongitudeNum(3);
        mChartTimeViewImp.setYPaddingPercent(0.08F);
        mChartTimeViewImp.setCoordinateScaleAdapter(timeChartAdapter);
        mChartTimeViewImp.setXScaleAdapter(timeScaleXAdapter);
        mChartTimeViewImp.setYScaleAdapter(timeScaleYAdapter);
        mChartTimeViewImp.invalidate();

        mChartViewImp.setMarginRight((int) mChartViewImp.getCoordinateLeftTextWidth(8));
        mChartViewImp.setCoordinateLineEffect(new DashPathEffect(new float[]{8.0F, 8.0F, 8.0F, 8.0F}, 1));
        mChartViewImp.setCoordinateLineColor(getResources().getColor(R.color.gray_1d252d));
        mChartViewImp.setCoordinateTextColor(context.getResources().getColor(textColor.resourceId));
        mChartViewImp.setCoordinateLatitudeNum(5);
        mChartViewImp.setCoordinateLongitudeNum(3);
        mChartViewImp.setCoordinateBottomTextSize(0.0f);
        mChartViewImp.setYPaddingPercent(0.08F);
        mChartViewImp.setCoordinateScaleAdapter(mainChartAdapter);
        mChartViewImp.setXScaleAdapter(scaleXAdapter);
        mChartViewImp.setYScaleAdapter(mainScaleYAdapter);
        mChartViewImp.invalidate();

        mChartSubViewImp.followTouch(mChartViewImp); // 参数和子坐标系在同一个Activity里
        mChartSubViewImp.setSubChart(true); // 有且只有一个Child是子坐标系的
        mChartSubViewImp.setMarginRight((int) mChartSubViewImp.getCoordinateLeftTextWidth(8));
        mChartSubViewImp.setCoordinateLineEffect(new DashPathEffect(new float[]{8.0F, 8.0F, 8.0F, 8.0F}, 1));
        mChartSubViewImp.setCoordinateLineColor(getResources().getColor(R.color.gray_1d252d));
        mChartSubViewImp.setCoordinateTextColor(context.getResources().getColor(textColor.resourceId));
        mChartSubViewImp.setCoordinateLatitudeNum(3);
        mChartSubViewImp.setCoordinateLongitudeNum(0);
        mChartSubViewImp.setCoordinateScaleAdapter(subChartAdapter);
        mChartSubViewImp.setYScaleAdapter(subScaleYAdapter);
        mChartSubViewImp.invalidate();

        // Touch chain: the sub chart follows the main chart, and the volume chart follows the sub
        // chart. The binds below link each chart to the other two.
        mVolumeChart.followTouch(mChartSubViewImp); // 参数和子坐标系在同一个Activity里
        mVolumeChart.setMarginRight((int) mChartViewImp.getCoordinateLeftTextWidth(8));
        mVolumeChart.setCoordinateLineEffect(new DashPathEffect(new float[]{8.0F, 8.0F, 8.0F, 8.0F}, 1));
        mVolumeChart.setCoordinateTextGravity(Coordinates.TextGravity.VERTICAL_CENTER_LINE);
        mVolumeChart.setCoordinateLineColor(getResources().getColor(R.color.gray_1d252d));
        mVolumeChart.setCoordinateTextColor(context.getResources().getColor(textColor.resourceId));
        volumeChartAdapter = new VolumeCoordinateAdapter();
        volumeChartAdapter.setKeepNums(dataBean.getDigits());
        mVolumeChart.setCoordinateLatitudeNum(3);
        mVolumeChart.setCoordinateScaleAdapter(volumeChartAdapter);
        mVolumeChart.setCoordinateBottomTextSize(0.0f);
        mVolumeChart.setYScaleAdapter(subScaleYAdapter);
        mVolumeChart.invalidate();

        mChartViewImp.setBindSubView(mChartSubViewImp);
        mChartViewImp.setBindVolumeView(mVolumeChart);
        mChartSubViewImp.setBindMainView(mChartViewImp);
        mChartSubViewImp.setBindVolumeView(mVolumeChart);
        mVolumeChart.setBindMainView(mChartViewImp);
        mVolumeChart.setBindSubView(mChartSubViewImp);
    }

    private void initCrossLine() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorCrossLine, typedValue, true);
        TypedValue typedValue1 = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorCrossLineText, typedValue1, true);

        CrossLine crossLine = mChartViewImp.getCrossLine();
        crossLine.setLineColor(context.getResources().getColor(typedValue.resourceId));
        crossLine.setTextColor(context.getResources().getColor(typedValue1.resourceId));
        crossLine.setTextBackgroundColor(context.getResources().getColor(typedValue.resourceId));
        crossLine.setLatitudeFollowData(false);

        CrossLine crossLine1 = mChartSubViewImp.getCrossLine();
        crossLine1.setLineColor(context.getResources().getColor(typedValue.resourceId));
        crossLine1.setTextColor(context.getResources().getColor(typedValue1.resourceId));
        crossLine1.setTextBackgroundColor(context.getResources().getColor(typedValue.resourceId));
        crossLine1.setLatitudeFollowData(false);

        CrossLine crossLine2 = mVolumeChart.getCrossLine();
        crossLine2.setLineColor(context.getResources().getColor(typedValue.resourceId));
        crossLine2.setTextColor(context.getResources().getColor(typedValue1.resourceId));
        crossLine2.setTextBackgroundColor(context.getResources().getColor(typedValue.resourceId));
        crossLine2.setLatitudeFollowData(false);

        CrossLine crossLine3 = mChartTimeViewImp.getCrossLine();
        crossLine3.setLineColor(context.getResources().getColor(typedValue.resourceId));
        crossLine3.setTextColor(context.getResources().getColor(typedValue1.resourceId));
        crossLine3.setTextBackgroundColor(context.getResources().getColor(typedValue.resourceId));
        crossLine3.setLatitudeFollowData(false);
        crossLine3.setAllowOverLimit(false);

        crossLine3.setOnCrossLineMoveListener(new CrossLine.OnCrossLineMoveListener() {
            @Override
            public void onCrossLineMove(int showRangeBegin, int crossIndex, PointF coordinate, PointF valueCoordinate) {
                // crossIndex是相对于显示起始点的index
                netBean.setTimeCrossLineY((int) coordinate.y);
                netBean.setCurrenMoveIndex(showRangeBegin + crossIndex);
                // The board reads OHLC from mainList even on the time chart. mainList must hold at
                // least showRangeBegin + crossIndex + 1 bars, or get throws.
                KChartBean.DataBean.ChartsBean cdb = mainList.get(showRangeBegin + crossIndex);
                int showRawOffset = SystemUtil.getTimeZoneRawOffsetToHour();
                // Appending "000" turns the seconds timestamp into milliseconds. The device's raw
                // UTC offset in hours is then subtracted: an offset of 8 removes 8 * 3600 * 1000 =
                // 28800000 ms before sdf formats the board time.
                long shareTime = Long.valueOf(cdb.getTimestamp() + "000") - showRawOffset * 3600 * 1000;
                tv_board_timestamp.setText(sdf.format(new Date(shareTime)));
                setKLineRate(tv_board_krate, cdb);
                tv_board_open.setText(DataUtil.format(cdb.getOpen(), netBean.getDigits(), true));
                tv_board_high.setText(DataUtil.format(cdb.getHigh(), netBean.getDigits(), true));
                tv_board_low.setText(DataUtil.format(cdb.getLow(), netBean.getDigits(), true));
                tv_board_close.setText(DataUtil.format(cdb.getClose(), netBean.getDigits(), true));

                ll_cross_info.setVisibility(View.VISIBLE);
                ll_prod_info.setVisibility(View.GONE);
                showChartText(true);
                initChartText();
            }

            @Override
            public void onCrossLineDismiss() {
                ll_cross_info.setVisibility(View.GONE);
                ll_prod_info.setVisibility(View.VISIBLE);

                showChartText(false);
            }

            @Override
            public String onCrossIndicateYScale(int yAxisIndex, int index, int count, float min, float max) {
                // Converts the touch Y back to a price by linear interpolation: y = 0 maps to max
                // and y = coordinateHeight maps to min. With height 400, y = 100, min 1.1000 and
                // max 1.2000: h = 300, value = 0.1 / 400 * 300 = 0.075, giving the label 1.1750.
                // The Y is stored by onCrossLineMove, so a stale value is used if that has not run
                // yet.
                int crossLineY = netBean.getTimeCrossLineY();
                float coordinateHeight = mChartTimeViewImp.getCoordinateHeight();
                float part = max - min;
                float h = coordinateHeight - crossLineY;
                float value = part / coordinateHeight * h;
                return DataUtil.format(min + value, netBean.getDigits(), true);
            }

            @Override
            public String onCrossIndicateXScale(int showRangeBegin, int crossIndex, int count) {
                // An index past the end of timeShareList yields an empty label instead of
                // throwing.
                if (timeShareList != null && timeShareList.size() > showRangeBegin + crossIndex) {
                    String cts = timeShareList.get(showRangeBegin + crossIndex).getTimestamp();
                    // The time-share label is shifted by netBean's season hours, not by the device
                    // offset used on the K-line charts. A season of 3 removes 3 * 3600 * 1000 =
                    // 10800000 ms.
                    long cr = Long.parseLong(cts) * 1000 - (netBean.getSeason() * 60 * 60) * 1000;
                    return DateUtils.getLongTime(cr, "MM/dd HH:mm");
                } else {
                    return "";
                }
            }
        });

        crossLine.setOnCrossLineMoveListener(new CrossLine.OnCrossLineMoveListener() {
            @Override
            public void onCrossLineMove(int showRangeBegin, int crossIndex, PointF coordinate, PointF valueCoordinate) {
                // The crossed bar becomes both the end position and the current move index.
                // updateProdInfo refreshes the board live only while that index is the last bar.
                netBean.setChartShowEndPosition(showRangeBegin + crossIndex);
                netBean.setCrossLineY((int) coordinate.y);
                float yValue = coordinate.y;
                float xValue = coordinate.x;
                netBean.setCurrenMoveIndex(showRangeBegin + crossIndex);
                KChartBean.DataBean.ChartsBean cdb = mainList.get(showRangeBegin + crossIndex);

                int showRawOffset = SystemUtil.getTimeZoneRawOffsetToHour();
                long shareTime = Long.valueOf(cdb.getTimestamp() + "000") - showRawOffset*3600 * 1000;
                tv_board_timestamp.setText(sdf.format(new Date(shareTime)));
                setKLineRate(tv_board_krate, cdb);
                tv_board_open.setText(DataUtil.format(cdb.getOpen(), netBean.getDigits(), true));
                tv_board_high.setText(DataUtil.format(cdb.getHigh(), netBean.getDigits(), true));
                tv_board_low.setText(DataUtil.format(cdb.getLow(), netBean.getDigits(), true));
                tv_board_close.setText(DataUtil.format(cdb.getClose(), netBean.getDigits(), true));

                ll_cross_info.setVisibility(View.VISIBLE);
                ll_prod_info.setVisibility(View.GONE);
                showChartText(true);
                initChartText();
            }

            @Override
            public void onCrossLineDismiss() {
                ll_cross_info.setVisibility(View.GONE);
                ll_prod_info.setVisibility(View.VISIBLE);

                showChartText(false);
            }

            @Override
            public String onCrossIndicateYScale(int yAxisIndex, int index, int count, float min, float max) {
                // Same interpolation as the time chart, using the main chart's stored Y and its
                // own height.
                int crossLineY = netBean.getCrossLineY();
                float coordinateHeight = mChartViewImp.getCoordinateHeight();
                float part = max - min;
                float h = coordinateHeight - crossLineY;
                float value = part / coordinateHeight * h;
                return DataUtil.format(min + value, netBean.getDigits(), true);
            }

            @Override
            public String onCrossIndicateXScale(int showRangeBegin, int crossIndex, int count) {
                KChartBean.DataBean.ChartsBean chartsBean = mainList.get(showRangeBegin + crossIndex);
                // K-line X labels convert seconds to milliseconds with * 1000L, so the product is
                // computed as a long, then remove the device offset the same way as the board
                // time.
                return DateUtils.getLongTime(chartsBean.getTimestamp() * 1000L - SystemUtil.getTimeZoneRawOffsetToHour() * 60 * 60 * 1000, "MM/dd HH:mm");
            }
        });

        crossLine1.setOnCrossLineMoveListener(new CrossLine.OnCrossLineMoveListener() {
            @Override
            public void onCrossLineMove(int showRangeBegin, int crossIndex, PointF coordinate, PointF valueCoordinate) {
                netBean.setChartShowEndPosition(showRangeBegin + crossIndex);
                netBean.setSubCrossLineY((int) coordinate.y);
                float yValue = coordinate.y;
                float xValue = coordinate.x;
                netBean.setCurrenMoveIndex(showRangeBegin + crossIndex);
                KChartBean.DataBean.ChartsBean cdb = mainList.get(showRangeBegin + crossIndex);

                int showRawOffset = SystemUtil.getTimeZoneRawOffsetToHour();
                long shareTime = Long.valueOf(cdb.getTimestamp() + "000") - showRawOffset*3600 * 1000;
                tv_board_timestamp.setText(sdf.format(new Date(shareTime)));
                setKLineRate(tv_board_krate, cdb);
                tv_board_open.setText(DataUtil.format(cdb.getOpen(), netBean.getDigits(), true));
                tv_board_high.setText(DataUtil.format(cdb.getHigh(), netBean.getDigits(), true));
                tv_board_low.setText(DataUtil.format(cdb.getLow(), netBean.getDigits(), true));
                tv_board_close.setText(DataUtil.format(cdb.getClose(), netBean.getDigits(), true));

                ll_cross_info.setVisibility(View.VISIBLE);
                ll_prod_info.setVisibility(View.GONE);
                showChartText(true);
                initChartText();
            }

            @Override
            public void onCrossLineDismiss() {
                ll_cross_info.setVisibility(View.GONE);
                ll_prod_info.setVisibility(View.VISIBLE);

                showChartText(false);
            }

            @Override
            public String onCrossIndicateYScale(int yAxisIndex, int index, int count, float min, float max) {
                // Same interpolation, reading the sub chart's stored Y against the sub chart's
                // height.
                int crossLineY = netBean.getSubCrossLineY();
                float coordinateHeight = mChartSubViewImp.getCoordinateHeight();
                float part = max - min;
                float h = coordinateHeight - crossLineY;
                float value = part / coordinateHeight * h;
                return DataUtil.format(min + value, netBean.getDigits(), true);
            }

            @Override
            public String onCrossIndicateXScale(int showRangeBegin, int crossIndex, int count) {
                KChartBean.DataBean.ChartsBean chartsBean = mainList.get(showRangeBegin + crossIndex);
                return DateUtils.getLongTime(chartsBean.getTimestamp() * 1000L - SystemUtil.getTimeZoneRawOffsetToHour() * 60 * 60 * 1000, "MM/dd HH:mm");
            }
        });

        crossLine2.setOnCrossLineMoveListener(new CrossLine.OnCrossLineMoveListener() {
            @Override
            public void onCrossLineMove(int showRangeBegin, int crossIndex, PointF coordinate, PointF valueCoordinate) {
                netBean.setChartShowEndPosition(showRangeBegin + crossIndex);
                netBean.setSubCrossLineY((int) coordinate.y);
                float yValue = coordinate.y;
                float xValue = coordinate.x;
                netBean.setCurrenMoveIndex(showRangeBegin + crossIndex);
                KChartBean.DataBean.ChartsBean cdb = mainList.get(showRangeBegin + crossIndex);

                int showRawOffset = SystemUtil.getTimeZoneRawOffsetToHour();
                long shareTime = Long.valueOf(cdb.getTimestamp() + "000") - showRawOffset*3600 * 1000;
                tv_board_timestamp.setText(sdf.format(new Date(shareTime)));
                setKLineRate(tv_board_krate, cdb);
                tv_board_open.setText(DataUtil.format(cdb.getOpen(), netBean.getDigits(), true));
                tv_board_high.setText(DataUtil.format(cdb.getHigh(), netBean.getDigits(), true));
                tv_board_low.setText(DataUtil.format(cdb.getLow(), netBean.getDigits(), true));
                tv_board_close.setText(DataUtil.format(cdb.getClose(), netBean.getDigits(), true));

                ll_cross_info.setVisibility(View.VISIBLE);
                ll_prod_info.setVisibility(View.GONE);
                showChartText(true);
                initChartText();
            }

            @Override
            public void onCrossLineDismiss() {
                ll_cross_info.setVisibility(View.GONE);
                ll_prod_info.setVisibility(View.VISIBLE);

                showChartText(false);
            }

            @Override
            public String onCrossIndicateYScale(int yAxisIndex, int index, int count, float min, float max) {
                // The volume chart shares the stored sub Y with crossLine1 but scales it by its
                // own height.
                int crossLineY = netBean.getSubCrossLineY();
                float coordinateHeight = mVolumeChart.getCoordinateHeight();
                float part = max - min;
                float h = coordinateHeight - crossLineY;
                float value = part / coordinateHeight * h;
                return DataUtil.format(min + value, netBean.getDigits(), true);
            }

            @Override
            public String onCrossIndicateXScale(int showRangeBegin, int crossIndex, int count) {
                KChartBean.DataBean.ChartsBean chartsBean = mainList.get(showRangeBegin + crossIndex);
                return DateUtils.getLongTime(chartsBean.getTimestamp() * 1000L - SystemUtil.getTimeZoneRawOffsetToHour() * 60 * 60 * 1000, "MM/dd HH:mm");
            }
        });
    }

    public void initOrderData() {
        // The list is rebuilt from scratch on every call, including on the refresh_order_data
        // event, and the order lines are redrawn at the end.
        shareOrderList.clear();
        boolean isStLogin = DbManager.getInstance().getUserInfo().isStLogin();
        // For ST login, matching orders are copied into new beans: orderIdDisplay becomes the
        // numeric order and direction becomes cmd, so the order-number comparisons elsewhere work
        // on order. Non-ST orders are added as the same objects held by TradeDataUtils.
        if (isStLogin) {
            if(TradeDataUtils.getInstance().getStShareOrderList().size() > 0){
                for(int i = 0; i < TradeDataUtils.getInstance().getStShareOrderList().size();i++){
                    ShareOrderBean stShareOrderBean = (ShareOrderBean) TradeDataUtils.getInstance().getStShareOrderList().get(i);
                    if(netBean.getNameEn().equals(stShareOrderBean.product)){
                        ShareOrderBean orderBean = new ShareOrderBean();
                        orderBean.symbol = stShareOrderBean.product;
                        orderBean.order = StringToNumberUtil.StringToInt(stShareOrderBean.orderIdDisplay);
                        orderBean.orderId = stShareOrderBean.orderId;
                        orderBean.takeProfit = stShareOrderBean.takeProfit;
                        orderBean.stopLoss = stShareOrderBean.stopLoss;
                        orderBean.volume = stShareOrderBean.volume;
                        orderBean.ask = stShareOrderBean.ask;
                        orderBean.bid = stShareOrderBean.bid;
                        orderBean.digits = stShareOrderBean.digits;
                        orderBean.askType = stShareOrderBean.askType;
                        orderBean.bidType = stShareOrderBean.bidType;
                        orderBean.openPrice = stShareOrderBean.openPrice;
                        orderBean.openTime = stShareOrderBean.openTime;
                        orderBean.openTimeMT4 = stShareOrderBean.openTimeMT4;
                        orderBean.cmd = StringToNumberUtil.StringToInt(stShareOrderBean.direction);
                        shareOrderList.add(orderBean);
                    }
                }
            }
        } else {
            if (TradeDataUtils.getInstance().getShareOrderList().size() > 0) {
                for (int i = 0; i < TradeDataUtils.getInstance().getShareOrderList().size(); i++) {
                    ShareOrderBean shareOrderBean1 = (ShareOrderBean) TradeDataUtils.getInstance().getShareOrderList().get(i);
                    if (shareOrderBean1.symbol.equals(netBean.getNameEn())) {
                        // cmd为0、2、4时是买单
                        String bsFlag = (shareOrderBean1.cmd == 0 || shareOrderBean1.cmd == 2 || shareOrderBean1.cmd == 4) ? "BUY" : "SELL";
                        LogUtil.i("trace", "持仓订单：  " +
                                "产品：" + netBean.getNameEn() + ",  " +
                                "订单号：" + shareOrderBean1.order + "\n" +
                                "\tlogin：" + shareOrderBean1.login + "\n" +
                                "\tvolume：" + shareOrderBean1.volume + "\n" +
                                "\topenPrice：" + shareOrderBean1.openPrice + "\n" +
                                "\tclosePrice：" + shareOrderBean1.closePrice + "\n" +
                                "\ttakeProfit：" + shareOrderBean1.takeProfit + "\n" +
                                "\tstopLoss：" + shareOrderBean1.stopLoss + "\n" +
                                "\tprofit：" + shareOrderBean1.profit + "\n" +
                                "\tcmd：" + shareOrderBean1.cmd + " 【" + bsFlag + "】");
                        shareOrderList.add(shareOrderBean1);
                    }
                }
            }
        }
        setOrderLine();
    }

    /**
     * 设置订单线
     * 注意：屏幕上只会显示一条订单线，其他订单弹框选择
     */
    public void setOrderLine() {
        // selectedOrderNo is a static shared through KLineDataUtils, so the choice outlives this
        // screen. A value of 0 means no choice yet: the first order is taken and its number
        // stored. An order number no longer in the list falls back to index 0 through
        // findIndexForOrderNo. An empty list sets shareOrderBean to null.
        if (shareOrderList.size() > 0) {
            int index = 0;
            if (selectedOrderNo == 0) {
                shareOrderBean = shareOrderList.get(index);
                selectedOrderNo = shareOrderBean.order;
            } else {
                index = findIndexForOrderNo();
                shareOrderBean = shareOrderList.get(index);
            }
        } else {
            shareOrderBean = null;
        }

        // 持仓线
        OrderLine holdOrder = mChartViewImp.getPositionLine();
        // All four lines receive the same bean, null included, so none of them keeps data from a
        // previously selected order.
        holdOrder.setOrderData(shareOrderBean);
        holdOrder.setLatitudeLineEffect(new DashPathEffect(new float[]{8.0F, 5.0F, 8.0F, 5.0F}, 1));
        holdOrder.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        // 可移动订单
        MovableOrderLine priceOrder = mChartViewImp.getMovableLine();
        priceOrder.setOrderData(shareOrderBean);
        priceOrder.setLatitudeLineEffect(new DashPathEffect(new float[]{8.0F, 5.0F, 8.0F, 5.0F}, 1));
        priceOrder.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        // Every call returns the movable line to STANDBY, whatever state a drag left it in.
        priceOrder.setState(MovableOrderLine.State.STANDBY); // 设置待确认阶段
        // 可移动订单的TP线
        OrderLine takeProfi = mChartViewImp.getTakeProfitLine();
        takeProfi.setOrderData(shareOrderBean);
        takeProfi.setLatitudeLineEffect(new DashPathEffect(new float[]{8.0F, 5.0F, 8.0F, 5.0F}, 1));
        takeProfi.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        // 可移动订单的SL线
        OrderLine stopLoss = mChartViewImp.getStopLossLine();
        stopLoss.setOrderData(shareOrderBean);
        stopLoss.setLatitudeLineEffect(new DashPathEffect(new float[]{8.0F, 5.0F, 8.0F, 5.0F}, 1));
        stopLoss.setDefaultShowPointNums(netBean.getDefaultShowPointNums());

        if (shareOrderBean != null) {
            // 显示“持仓线”
            holdOrder.setShow(true);
            // 隐藏“可移动订单”
            priceOrder.setShow(false);

            // 根据订单是否有TP -> 是否显示“可移动订单的TP线”
            boolean hasTP = OrderLine.parseFloat(shareOrderBean.takeProfit) != 0;
            takeProfi.setShow(hasTP);
            // 根据订单是否有SL -> 是否显示“可移动订单的SL线”
            boolean hasSL = OrderLine.parseFloat(shareOrderBean.stopLoss) != 0;
            stopLoss.setShow(hasSL);
        } else {
            // 隐藏全部订单线
            holdOrder.setShow(false);
            priceOrder.setShow(false);
            takeProfi.setShow(false);
            stopLoss.setShow(false);
        }
    }

    /**
     * 让K线跟着主控画十字线
     */
    public void setKLineFollowToMain() {

        mChartViewImp.backToMainControl();
    }
    /**
     * 设置K线涨跌幅度
     */
    private void setKLineRate(TextView target, KChartBean.DataBean.ChartsBean chartsBean) {
        // Percent change of one bar. Open 1.2000 and close 1.2060 give 0.006 / 1.2 = 0.005, shown
        // as 0.50%. No change counts as a rise and is coloured green. An open of 0 makes the
        // double division give Infinity or NaN rather than throw, and NaN is also coloured green.
        double krate = (chartsBean.getClose() - chartsBean.getOpen()) / chartsBean.getOpen();
        target.setText(DataUtil.format(krate * 100, 2, true) + "%");
        if (krate < 0) {
            target.setTextColor(getResources().getColor(R.color.red_ee5253));
        } else {
            target.setTextColor(getResources().getColor(R.color.green_1dd1a1));
        }
    }


    /**
     * 账户归档提示弹窗
     */
    public void showGuiDangDialog() {
        new BaseDialog(this)
                .setMsg(getResources().getString(R.string.This_account_has_service))
                .setConfirmStr(getResources().getString(R.string.contact_customer_service))
                .showDeleteButton().singleButton(true)
                .setButtonListener(new BaseDialog.ConfirmButtonListener() {
                    @Override
                    public void onConfirmButtonListener() {
                        CustomServiceKt.Companion.toChatting(HKLineChartActivity.this);
                    }
                })
                .show();
    }

    /**
     * 更新产品的基本信息
     */
    private void updateProdInfo() {
        // Runs every 333 ms from the handler, and also once from initData. It has to cope with an
        // empty candle list and an empty mainList.
        tvClose.setText(DataUtil.format(dataBean.getBid(), dataBean.getDigits(), true));
        tvHigh.setText(DataUtil.format(dataBean.getMaxprice(), dataBean.getDigits(), true));
        tvLow.setText(DataUtil.format(dataBean.getMinprice(), dataBean.getDigits(), true));
        tv_board_time.setText(DateUtils.getSocketDateToString(dataBean.getLasttime()));
        float rose = dataBean.getRose();
        float change = dataBean.getOriginalBid() - dataBean.getOpen();
        String symbol = rose > 0 ? "+" : "";
        // Exactly zero shows 0.0%. A positive rose gets an explicit +, and a negative one gets no
        // prefix here.
        tv_board_rate.setText(Math.abs(rose) == 0 ? "0.0%" : symbol + DataUtil.format(rose, 2, true) + "%");
        // The colour follows originalBid minus open, not rose. No change counts as up and is
        // coloured green.
        tv_board_rate.setTextColor(change < 0 ? getResources().getColor(R.color.red_ee5253) : getResources().getColor(R.color.green_1dd1a1));
        tvBid.setText(DataUtil.format(dataBean.getBid(), dataBean.getDigits(), true));
        tvAsk.setText(DataUtil.format(dataBean.getAsk(), dataBean.getDigits(), true));
        tvSpread.setText(DateUtils.getSpread(dataBean.getAsk(), dataBean.getBid(), dataBean.getDigits()));

        // Bid and ask types 0, 1 and 2 pick blue, green and red. Any other value leaves the
        // previous colour.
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
            default:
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
            default:
                break;
        }

        if (candleDataList.size() > 0) {
            CandleLine.CandleLineBean entity = candleDataList.get(candleDataList.size() - 1);
            // A bid of 0 is treated as no quote and leaves the last candle's prices untouched. The
            // ask is checked separately below.
            if (dataBean.getBid() != 0) {
                entity.setOriginalBid(dataBean.getOriginalBid());  // 最后一个H/L依赖于bid，更新。
                entity.setClosePrice(dataBean.getOriginalBid());  // 最后一个Close依赖于bid，更新。
                // For period position 7, the last candle takes the quote's own max and min. For
                // other positions, the bid only widens the existing high and low.
                if (netBean.getPeriodPosition() == 7) {
                    entity.setHeightPrice(dataBean.getMaxprice());
                    entity.setLowPrice(dataBean.getMinprice());
                } else {
                    if (dataBean.getBid() > entity.getHeightPrice())
                        entity.setHeightPrice(dataBean.getBid());  // 最后一个H引起最高坐标的变化，更新。
                    if (dataBean.getBid() < entity.getLowPrice())
                        entity.setLowPrice(dataBean.getBid());  // 最后一个L引起最低坐标的变化，更新。
                }

            }
            if (dataBean.getAsk() != 0)
                entity.setOriginalAsk(dataBean.getOriginalAsk());  // 最后一个买价依赖于Ask，更新。

            // The updated list is handed to all three lines before syncing with the focused line
            // and redrawing.
            candleLine.setDataList(candleDataList);  // 给K线图赋值最新的数据进行刷新
            indicatorLine.setDataList(candleDataList);  // 给K线图赋值最新的数据进行刷新
            buyLine.setDataList(candleDataList);

            mChartViewImp.requestSyncDataWithFocused();
            mChartViewImp.invalidate();
        }

        // The mainList update below runs even when candleDataList is empty, but is skipped for an
        // empty or null mainList.
        if (mainList == null || mainList.size() == 0) return;

        KChartBean.DataBean.ChartsBean chartsBean = mainList.get(mainList.size() - 1); //获取K线数据最后一个对象
        if (dataBean.getBid() != 0) {
            chartsBean.setClose(dataBean.getBid());  // 最后一个H/L依赖于bid，更新。

            if (netBean.isTimeShare() && timeShareList.size() > 0) {
                // 指标(买价、卖价)使用Original价格
                if (timeShareList.size() - 1 <= KLineDataUtils.timeShareList.size() - 1) {
                    KLineDataUtils.timeShareList.set(timeShareList.size() - 1, String.valueOf(dataBean.getOriginalBid()));
                }
                //分时图
                KChartBean.DataBean.TimeChartBean timeChartBean = timeShareList.get(timeShareList.size() - 1);
                timeChartBean.setClose(dataBean.getOriginalBid());
                timeChartBean.setOriginalAsk(dataBean.getOriginalAsk());
                timeIndicatorLine.setDataList(timeShareList);
                timeBuyLine.setDataList(timeShareList);
                //更新图颜色
                for (ViewContainer<Object> viewContainer : mChartTimeViewImp.getChildren()) {
                    if ((Object) viewContainer instanceof BrokenLine) {
                        BrokenLine brokenLine = (BrokenLine) (Object) viewContainer;
                        int timeChartColor = getTimeChartColor();
                        brokenLine.setLineColor(timeChartColor);
                        brokenLine.setLineFillColor(timeChartColor, 0x1C);
                    }
                }
                mChartTimeViewImp.requestSyncDataWithFocused();
                mChartTimeViewImp.invalidate();
            }
            if (netBean.getPeriodPosition() == 7) {
                chartsBean.setHigh(dataBean.getMaxprice());
                chartsBean.setLow(dataBean.getMinprice());
            } else {
                if (dataBean.getBid() > chartsBean.getHigh())
                    chartsBean.setHigh(dataBean.getBid());  // 最后一个H引起最高坐标的变化，更新。
                if (dataBean.getBid() < chartsBean.getLow())
                    chartsBean.setLow(dataBean.getBid());  // 最后一个L引起最低坐标的变化，更新。
            }
        }

        // The board follows live ticks only while the last crossed index is the newest bar.
        // Otherwise it keeps showing the bar the user picked.
        if (netBean.getCurrenMoveIndex() == mainList.size() - 1) {
            int showRawOffset = SystemUtil.getTimeZoneRawOffsetToHour();
            long shareTime = Long.valueOf(chartsBean.getTimestamp() + "000") - showRawOffset*3600*1000;
            tv_board_timestamp.setText(sdf.format(new Date(shareTime)));
            setKLineRate(tv_board_krate, chartsBean);
            tv_board_open.setText(DataUtil.format(chartsBean.getOpen(), netBean.getDigits(), true));
            tv_board_high.setText(DataUtil.format(chartsBean.getHigh(), netBean.getDigits(), true));
            tv_board_low.setText(DataUtil.format(chartsBean.getLow(), netBean.getDigits(), true));
            tv_board_close.setText(DataUtil.format(chartsBean.getClose(), netBean.getDigits(), true));
        }
    }

    /**
     * 按当前价格补充下一根K线
     */
    public void drawNextCandle() {
        // 休市时不补充K线
        if (!dataBean.getMarketClose() && mainList.size() > 0) {
            // Nothing is added while mainList is empty. The new bar is flat at the bid with volume 0
            // and is stamped one period after the last one: a period of 15 adds 15 * 60 = 900 to
            // the seconds timestamp.
            KChartBean.DataBean.ChartsBean lastBean = mainList.get(mainList.size() - 1);
            KChartBean.DataBean.ChartsBean temp = new KChartBean.DataBean.ChartsBean();
            temp.setOpen(dataBean.getBid());
            temp.setClose(dataBean.getBid());
            temp.setHigh(dataBean.getBid());
            temp.setLow(dataBean.getBid());
            temp.setVolume(0);
            temp.setTimestamp(lastBean.getTimestamp() + netBean.getPeriod() * 60);//走势的时间按K线周期补充
            mainList.add(temp);
            model.refreshKchart();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back1:
                finish();
                break;
            case R.id.tv_ma:
                initChartTypeView("MA");
                break;
            case R.id.tv_boll:
                initChartTypeView("BOLL");
                break;
            case R.id.tv_mike:
                initChartTypeView("MIKE");
                break;
            case R.id.tv_bbi:
                initChartTypeView("BBI");
                break;
            case R.id.tv_volume:
                initSubChartTypeView("VOLUME");
                break;
            case R.id.tv_macd:
                initSubChartTypeView("MACD");
                break;
            case R.id.tv_kdj:
                initSubChartTypeView("KDJ");
                break;
            case R.id.tv_rsi:
                initSubChartTypeView("RSI");
                break;
            case R.id.tv_cci:
                initSubChartTypeView("CCI");
                break;
            case R.id.tv_kd:
                initSubChartTypeView("KD");
                break;
            case R.id.rl_empty:
                // The empty-state view works as a retry button.
                resetRequest();
                break;
            case R.id.ll_bid:
                // enable 0 blocks trading and enable 1 allows closing only. Any other value opens
                // a new order and closes this screen. Bid passes 1 and ask passes 0.
                if (dataBean.getEnable() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.this_symbol_is_untradable));
                } else if (dataBean.getEnable() == 1) {
                    ToastUtils.showToast(getResources().getString(R.string.this_symbol_can_only_be_closed));
                } else {
                    model.startNewOrderActivity(1);
                    finish();
                }
                break;
            case R.id.ll_ask:
                if (dataBean.getEnable() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.this_symbol_is_untradable));
                } else if (dataBean.getEnable() == 1) {
                    ToastUtils.showToast(getResources().getString(R.string.this_symbol_can_only_be_closed));
                } else {
                    model.startNewOrderActivity(0);
                    finish();
                }
                break;
            case R.id.tv_hide_footer:
                //隐藏UI
                if (clFooter.getVisibility() == View.GONE) {
                    tvHideFooter.setText(getString(R.string.hide_ui));
                    clFooter.setVisibility(View.VISIBLE);
                } else {
                    tvHideFooter.setText(getString(R.string.show_ui));
                    clFooter.setVisibility(View.GONE);
                }
                // Showing or hiding the footer moves the sub chart, so its top is read again after
                // the next layout pass, as in initView.
                fl_subchart.post(new Runnable() {
                    @Override
                    public void run() {
                        int topHeight = fl_subchart.getTop();
                        mChartViewImp.setSubViewTopHeight(topHeight);
                        mChartSubViewImp.setTopHeight(topHeight);
                        mVolumeChart.setTopHeight(topHeight);
                    }
                });
                break;

            case R.id.tv_opt_price_line:
                showPriceLinePop(tvOptPriceLine);
                break;
            case R.id.tv_opt_subchart_type:
                showChartSwitchPop(tvOptSubChartType, subChartNameList, 0);
                break;
            case R.id.tv_opt_chart_type:
                showChartSwitchPop(tvOptChartType, chartNameList, 1);
                break;
            case R.id.tv_opt_crossline:
                break;
            case R.id.tv_opt_tick_chart:
                showTickChartSwitchPop(tvOptTickChart, chartTypeList);
                break;
        }
    }

    private void showChartSwitchPop(final TextView tvChartTypeOpt, List<String> nameList, int chartType) {
        View view = View.inflate(this, R.layout.popup_switch_chart, null);
        final PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        //使其聚集
        popupWindow.setFocusable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(null);
        //往上偏移
        popupWindow.showAsDropDown(tvChartTypeOpt, 0, -nameList.size() * tvChartTypeOpt.getHeight());
        ListView listView = view.findViewById(R.id.listview);
        // A chartType of 1 means the main-chart list; any other value means the sub-chart list.
        listView.setAdapter(new PopListViewAdapter(context, nameList, chartType == 1?netBean.getChartTypeName():netBean.getChartSubTypeName()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                String name = nameList.get(position);
                String curName = chartType == 1?netBean.getChartTypeName():netBean.getChartSubTypeName();
                if(!name.equals(curName)){
                    tvChartTypeOpt.setText(name);
                    // The current zoom becomes the default only when it is at least the minimum
                    // point count, so the new chart type opens at the same zoom.
                    if (candleLine.getShownPointNums() >= netBean.getMinShownPointNums())
                        netBean.setDefaultShowPointNums(candleLine.getShownPointNums());
                    if(chartType == 1){
                        // None is stored as the name but shown as blank.
                        tvChartType.setText(name.equals("None")?"":name);
                        netBean.setChartTypeName(name);
                        model.switchChartType(name);
                    }else{
                        netBean.setChartSubTypeName(name);
                        initSubChartTypeView(name);
                    }
                }else {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void showPriceLinePop(final TextView tvChartTypeOpt) {
        tvChartTypeOpt.setBackgroundResource(R.drawable.shape_bgcolorsec_bottomhalf_r20);
        View view = View.inflate(this, R.layout.popup_product_setting, null);
        final PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        //往上偏移
        popupWindow.showAsDropDown(tvChartTypeOpt, 0, -ScreenUtil.dip2px(this, 160));
        popupWindow.setOnDismissListener(() -> {
            tvChartTypeOpt.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
        });

        CheckBox cb_ask = view.findViewById(R.id.cb_ask);
        CheckBox cb_bid = view.findViewById(R.id.cb_bid);
        boolean isShowBid = (boolean) SPUtil.getData(this, "chart_indicator_sell_visible", true);
        boolean isShowAsk = (boolean) SPUtil.getData(this, "chart_indicator_buy_visible", false);
        cb_ask.setChecked(isShowAsk);
        cb_bid.setChecked(isShowBid);
        cb_ask.setOnCheckedChangeListener(askListener);
        cb_bid.setOnCheckedChangeListener(bidListener);
    }

    private void showTickChartSwitchPop(final TextView tvChartTypeOpt, List<ChartTypeBean> nameList) {
        View view = View.inflate(this, R.layout.popup_switch_tickchart, null);
        final PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        //往上偏移
        popupWindow.showAsDropDown(tvChartTypeOpt, 0, -ScreenUtil.dip2px(context, 220));
        ListView listView = view.findViewById(R.id.listview);
        listView.setAdapter(new PopListViewTickChartAdapter(context, nameList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                String name = nameList.get(position1).getName();
                if(!name.equals(tvChartTypeOpt.getText().toString())){
                    tvChartTypeOpt.setText(name);
                    // The label is updated before this check. When the position is unchanged,
                    // nothing is cleared or refetched.
                    if(netBean.getPeriodPosition() == position1){
                        return;
                    }
                    // Old bars are dropped and the chart is redrawn empty before the new period is
                    // stored and fetched.
                    model.isHaveLoadingMore = true;
                    netBean.setTimerRefresh(false);
                    mainList.clear();
                    model.refreshKchart();
                    netBean.setPeriodPosition(position1);
                    currentPosition = position1;
                    for (int i = 0; i < chartTypeList.size(); i++) {
                        chartTypeList.get(i).setSelected(position1 == i);
                    }
                    timeChartContainer.setVisibility(netBean.getPeriodPosition() == 0 ? View.VISIBLE : View.INVISIBLE);

                    if (candleLine.getShownPointNums() >= netBean.getMinShownPointNums())
                        netBean.setDefaultShowPointNums(candleLine.getShownPointNums());
                    SPUtil.saveData(HKLineChartActivity.this, "chart_type_position", position1);

                    // The pending tick was scheduled for the old period, so it is removed.
                    mHandler.removeMessages(1000);
                    model.isFirstRequest = true;

                    // The top Y label is hidden for position 0, the time-share chart.
                    tv_mainchart_ytop.setVisibility(position1 == 0 ? View.GONE : View.VISIBLE);
                    model.switchChartPeriod(position1);

                }else {
                    popupWindow.dismiss();
                }
            }
        });
    }

    public void initTimeShareChart() {
        tv_mainchart_ytop.setVisibility(View.GONE);
        // The time chart is rebuilt from scratch. The broken line is focused and given the extreme
        // calculator before the sell and buy lines are added.
        mChartTimeViewImp.removeAllChildren();
        BrokenLine line_a = model.getTimeBrokenLine();
        line_a.requestFocused();
        line_a.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartTimeViewImp, this));
        int timeChartColor = getTimeChartColor();
        line_a.setLineColor(timeChartColor);
        line_a.setLineFillColor(timeChartColor, 0x1C);
        mChartTimeViewImp.addChild(line_a);
        mChartTimeViewImp.addChild(timeIndicatorLine);
        mChartTimeViewImp.addChild(timeBuyLine);
    }

    private int getTimeChartColor(){
        // Red below the open, green above it, and grey when equal or when dataBean is null.
        float open = 0.0f;
        if(this.dataBean != null){
            open = this.dataBean.getBid() - this.dataBean.getOpen();
        }
        if (open < 0) {
            return getResources().getColor(R.color.red_ee5253);
        } else if (open > 0) {
            return getResources().getColor(R.color.green_1dd1a1);
        }else{
            return getResources().getColor(R.color.gray_bbbbbb);
        }
    }

    public void initTimeShareData() {
        timeShareList.clear();
        timeShareList.addAll(model.getTimeShareDataList());
        timeIndicatorLine.setKeepNums(netBean.getDigits());
        timeIndicatorLine.setDataList(timeShareList);
        // These visibility keys and defaults match the price-line popup: sell lines are shown by
        // default and buy lines hidden.
        boolean sell = (boolean) SPUtil.getData(HKLineChartActivity.this, "chart_indicator_sell_visible", true);
        timeIndicatorLine.setVisible(sell);
        timeBuyLine.setKeepNums(netBean.getDigits());
        timeBuyLine.setDataList(timeShareList);
        boolean buy = (boolean) SPUtil.getData(HKLineChartActivity.this, "chart_indicator_buy_visible", false);
        timeBuyLine.setVisible(buy);
    }

    public void initChartViewImpData() {
        candleDataList.clear();
        candleDataList.addAll(model.getCandleDataList());
        candleLine.setDataList(candleDataList);
        indicatorLine.setKeepNums(netBean.getDigits());
        indicatorLine.setDataList(candleDataList);
        buyLine.setKeepNums(netBean.getDigits());
        buyLine.setDataList(candleDataList);
        //根据缓存，初始化卖线和买线
        boolean sell = (boolean) SPUtil.getData(HKLineChartActivity.this, "chart_indicator_sell_visible", true);
        indicatorLine.setVisible(sell);
        boolean buy = (boolean) SPUtil.getData(HKLineChartActivity.this, "chart_indicator_buy_visible", false);
        buyLine.setVisible(buy);
        // With fewer bars than fit on screen, drawing starts at 0. Otherwise it ends at the stored
        // end position: an end of 300 with 60 shown bars starts at 240.
        if (candleDataList.size() < candleLine.getShownPointNums()) {
            candleLine.setDrawPointIndex(0);
        } else {
            candleLine.setDrawPointIndex(netBean.getChartShowEndPosition() - candleLine.getShownPointNums());
        }
        // The main type, the sub type (flagged true) and the volume type are each re-applied to
        // the fresh data.
        model.switchChartType(netBean.getChartTypeName());
        model.switchChartType(netBean.getChartSubTypeName(), true);
        model.switchChartType(netBean.getChartVolumeTypeName());
    }

    public void initChartTitle() {
        tv_mainchart_ytop.setVisibility(View.VISIBLE);
        tvChartTitle.setText(model.getMainChartTitle());
        tvSubChartTitle.setText(model.getSubChartTitle());
    }

    public void initChartText() {
        tvChartInfo.setText(Html.fromHtml(model.getMainChartText()));
        tvSubChartInfo.setText(Html.fromHtml(model.getSubChartText()));
    }

    public void showChartText(boolean isShow) {
        tvChartInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvSubChartInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void initMaChart() {
        mChartViewImp.removeAllChildren();
        BrokenLine ma5 = model.getBrokenLine(KLineDataUtils.mA5List, getResources().getColor(R.color.blue_ff4892f3));
        BrokenLine ma10 = model.getBrokenLine(KLineDataUtils.mA10List, getResources().getColor(R.color.yellow_ffe2bd7b));
        BrokenLine ma20 = model.getBrokenLine(KLineDataUtils.mA20List, getResources().getColor(R.color.pink_ffaa72db));
        BrokenLine ma30 = model.getBrokenLine(KLineDataUtils.mA30List, getResources().getColor(R.color.green_ff4dbccc));
        mChartViewImp.addChild(ma5);
        mChartViewImp.addChild(ma10);
        mChartViewImp.addChild(ma20);
        mChartViewImp.addChild(ma30);
        // Each main-chart layout clears the chart, re-adds candleLine, buyLine and indicatorLine,
        // and focuses candleLine with the extreme calculator.
        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, this));
        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
        mChartViewImp.requestSyncDataWithFocused();
    }

    public void initBollChart() {
        mChartViewImp.removeAllChildren();

        BrokenLine mid = model.getBrokenLine(KLineDataUtils.midList, getResources().getColor(R.color.blue_ff4892f3));
        BrokenLine upper = model.getBrokenLine(KLineDataUtils.upperList, getResources().getColor(R.color.yellow_ffe2bd7b));
        BrokenLine lower = model.getBrokenLine(KLineDataUtils.lowerList, getResources().getColor(R.color.pink_ffaa72db));
        mChartViewImp.addChild(mid);
        mChartViewImp.addChild(upper);
        mChartViewImp.addChild(lower);
        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, this));
        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
    }

    public void initMikeChart() {
        mChartViewImp.removeAllChildren();
        // 阻力线
        BrokenLine wrv = model.getBrokenLine(KLineDataUtils.wrList, getResources().getColor(R.color.blue_ff4892f3));
        BrokenLine mrv = model.getBrokenLine(KLineDataUtils.mrList, getResources().getColor(R.color.yellow_ffe2bd7b));
        BrokenLine srv = model.getBrokenLine(KLineDataUtils.srList, getResources().getColor(R.color.pink_ffaa72db));
        // 支撑线
        BrokenLine wsv = model.getBrokenLine(KLineDataUtils.wsList, getResources().getColor(R.color.green_ff4dbccc));
        BrokenLine msv = model.getBrokenLine(KLineDataUtils.msList, getResources().getColor(R.color.pink_ffe06cb6));
        BrokenLine ssv = model.getBrokenLine(KLineDataUtils.ssList, getResources().getColor(R.color.blue_ff475c94));
        mChartViewImp.addChild(wrv);
        mChartViewImp.addChild(mrv);
        mChartViewImp.addChild(srv);
        mChartViewImp.addChild(wsv);
        mChartViewImp.addChild(msv);
        mChartViewImp.addChild(ssv);
        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, this));
        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
    }

    public void initBbiChart() {
        mChartViewImp.removeAllChildren();
        BrokenLine bbi = model.getBrokenLine(KLineDataUtils.bbiList, getResources().getColor(R.color.blue_ff4892f3));
        mChartViewImp.addChild(bbi);
        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, this));
        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
    }

    public void initVolumeChart() {
        mVolumeChart.removeAllChildren();
        HistogramView histogramView = model.getHistogram();
        mVolumeChart.addChild(histogramView);
        histogramView.requestFocused();
        histogramView.setExtremeCalculatorInterface(new MyExtremeCalculator(mVolumeChart, this));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mVolumeChart.invalidate();
    }

    public void initMacdChart() {
        // The zero line takes the symbol's digit count before it is added.
        macd0IndicatorLine.setKeepNums(netBean.getDigits());
        mChartSubViewImp.removeAllChildren();
        MACDHistogram macdHistogram = model.getMacdHistogram();
        mChartSubViewImp.addChild(macdHistogram);
        BrokenLine line_b = model.getBrokenLine(KLineDataUtils.diffList, getResources().getColor(R.color.blue_ff4892f3));
        mChartSubViewImp.addChild(line_b);
        BrokenLine line_c = model.getBrokenLine(KLineDataUtils.deaList, getResources().getColor(R.color.yellow_ffe2bd7b));
        mChartSubViewImp.addChild(line_c);
        mChartSubViewImp.addChild(macd0IndicatorLine);
        // The histogram, not the DIFF or DEA line, is the focused child with the extreme
        // calculator for the sub chart.
        macdHistogram.requestFocused();
        macdHistogram.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, this));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    public void initKdjChart() {
        mChartSubViewImp.removeAllChildren();
        BrokenLine line_a = model.getBrokenLine(KLineDataUtils.kList, getResources().getColor(R.color.blue_ff4892f3));
        mChartSubViewImp.addChild(line_a);
        BrokenLine line_b = model.getBrokenLine(KLineDataUtils.dList, getResources().getColor(R.color.yellow_ffe2bd7b));
        mChartSubViewImp.addChild(line_b);
        BrokenLine line_c = model.getBrokenLine(KLineDataUtils.jList, getResources().getColor(R.color.pink_ffaa72db));
        mChartSubViewImp.addChild(line_c);
        line_a.requestFocused();
        line_a.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, this));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    public void initRsiChart() {
        mChartSubViewImp.removeAllChildren();
        BrokenLine line_a = model.getBrokenLine(KLineDataUtils.rsi1List, getResources().getColor(R.color.blue_ff4892f3));
        mChartSubViewImp.addChild(line_a);
        BrokenLine line_b = model.getBrokenLine(KLineDataUtils.rsi2List, getResources().getColor(R.color.yellow_ffe2bd7b));
        mChartSubViewImp.addChild(line_b);
        BrokenLine line_c = model.getBrokenLine(KLineDataUtils.rsi3List, getResources().getColor(R.color.pink_ffaa72db));
        mChartSubViewImp.addChild(line_c);
        line_a.requestFocused();
        line_a.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, this));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    public void initCciChart() {
        mChartSubViewImp.removeAllChildren();
        BrokenLine cciline = model.getBrokenLine(KLineDataUtils.cciList, getResources().getColor(R.color.blue_ff4892f3));
        mChartSubViewImp.addChild(cciline);
        cciline.requestFocused();
        cciline.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, this));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    public void initKdChart() {
        mChartSubViewImp.removeAllChildren();
        BrokenLine line_a = model.getBrokenLine(KLineDataUtils.kList, getResources().getColor(R.color.blue_ff4892f3));
        mChartSubViewImp.addChild(line_a);
        BrokenLine line_b = model.getBrokenLine(KLineDataUtils.dList, getResources().getColor(R.color.yellow_ffe2bd7b));
        mChartSubViewImp.addChild(line_b);
        line_a.requestFocused();
        line_a.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, this));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    public void initNoneChart() {
        mChartViewImp.removeAllChildren();
        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, this));
        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
    }

    private void initSubChartTypeView(String subChartType) {
        // None hides the sub chart and shows the second scale row in its place.
        if (subChartType.equals("None")) {
            fl_subchart.setVisibility(View.GONE);
            mRlScale2.setVisibility(View.VISIBLE);
        } else {
            if (subChartType.equals("VOLUME")) {
                showVolumeChart(true);
            } else {
                showVolumeChart(false);
                tvMacd.setTextColor(subChartType.equals("MACD") ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));
                tvKdj.setTextColor(subChartType.equals("KDJ") ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));
                tvRsi.setTextColor(subChartType.equals("RSI") ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));
                tvCci.setTextColor(subChartType.equals("CCI") ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));
                tvKd.setTextColor(subChartType.equals("KD") ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));
            }
            fl_subchart.setVisibility(View.VISIBLE);
            mRlScale2.setVisibility(View.GONE);

            if (candleLine.getShownPointNums() >= netBean.getMinShownPointNums())
                netBean.setDefaultShowPointNums(candleLine.getShownPointNums());

            netBean.setChartSubTypeName(subChartType);
            // The main chart is told whether the volume chart is the one shown below it.
            mChartViewImp.setVolumeChartVisible(subChartType.equals("VOLUME"));
            tvSubChartType.setText(netBean.getChartSubTypeName());
            tvOptSubChartType.setText(netBean.getChartSubTypeName());
            model.switchChartType(subChartType, true);
        }
    }

    private void initChartTypeView(String chartType) {
        tvMa.setTextColor(chartType.equals("MA") ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));
        tvBoll.setTextColor(chartType.equals("BOLL") ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));
        tvMike.setTextColor(chartType.equals("MIKE") ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));
        tvBbi.setTextColor(chartType.equals("BBI") ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));

        tvChartType.setText(chartType.equals("None")?"":chartType);
        tvOptChartType.setText(chartType);

        // Labels and highlights are refreshed even when the type is unchanged. Only a new type
        // saves the zoom and rebuilds the chart.
        if(chartType.equals(netBean.getChartTypeName())) return;

        if (candleLine.getShownPointNums() >= netBean.getMinShownPointNums())
            netBean.setDefaultShowPointNums(candleLine.getShownPointNums());

        netBean.setChartTypeName(chartType);
        model.switchChartType(chartType);
    }

    private void initTickChart(){
        for(int i = 0;i<chartTypeList.size();i++){
            ChartTypeBean chartTypeBean = chartTypeList.get(i);
            if(chartTypeBean.isSelected()){
                tvOptTickChart.setText(chartTypeBean.getName());
                break;
            }
        }
    }

    private void showVolumeChart(boolean isShow){
        mVolumeChart.setVisibility(isShow? View.VISIBLE:View.GONE);
        tvVolume.setTextColor(isShow ? getResources().getColor(R.color.red_dc136e) : getResources().getColor(R.color.white));
        if(isShow){
            tvMacd.setTextColor(getResources().getColor(R.color.white));
            tvKdj.setTextColor(getResources().getColor(R.color.white));
            tvRsi.setTextColor(getResources().getColor(R.color.white));
            tvCci.setTextColor(getResources().getColor(R.color.white));
            tvKd.setTextColor(getResources().getColor(R.color.white));

        }
    }

    /**
     * 开启定时器
     */
    public void startTimer() {
        // Called from the 1000 handler itself, so each tick schedules the next one a full period
        // later. A period of 5 gives 5 * 60 * 1000 = 300000 ms. The cast to long happens before
        // the multiplication.
        mHandler.removeMessages(1000);
        if (netBean.getPeriod() <= 60) {
            long delayTime = (long) netBean.getPeriod() * 60 * 1000;
            mHandler.sendEmptyMessageDelayed(1000, delayTime);
        }
    }

    /**
     * 延时定时器
     */

    public void delayTimer() {
        // The first tick after opening is aligned to the next period boundary; every later tick
        // comes from startTimer with a fixed full period. Any pending 1000 message is removed
        // first, so two timers never run side by side. Periods above 60 minutes get no timer at
        // all.
        mHandler.removeMessages(1000);
        if (netBean.getPeriod() <= 60) {
            long delayTime = caclDelayTime();
            mHandler.sendEmptyMessageDelayed(1000, delayTime);
        }
    }

    /**
     * 计算到下一个周期起点的延时（毫秒）
     */
    private long caclDelayTime() {
        // Returns the milliseconds until the next multiple of the period, counted from the start
        // of the current hour. With a 15-minute period at minute 7, second 30: periodSeconds = 900, realTime =
        // 450, 450 % 900 = 450, and delay = (900 - 450) * 1000 = 450000 ms, so the tick lands on
        // minute 15. Exactly on a boundary gives a full period, never 0. Ticks line up with clock
        // boundaries only for periods that divide 60, because the count restarts every hour.
        long periodSeconds = netBean.getPeriod() * 60; //周期秒数
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE); //获取分钟数
        int second = calendar.get(Calendar.SECOND); //获取秒钟数
        long realTime = minute * 60 + second;//当前点的秒钟
        long delayTime = (periodSeconds - realTime % periodSeconds) * 1000; //延时到下一个周期起点才刷新
        return delayTime;
    }

    /**
     * 设置图表数据为空白
     */
    public void setKChartEmpty(boolean isEmpty) {
        rl_empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public int findIndexForOrderNo() {
        // Matches selectedOrderNo against order. It returns 0 both for the first order and when
        // nothing matches, so callers cannot tell the two cases apart.
        if (shareOrderList.size() > 0) {
            for (int i = 0; i < shareOrderList.size(); i++) {
                ShareOrderBean shareOrderBean = shareOrderList.get(i);
                if (selectedOrderNo == shareOrderBean.order) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void resetMoveableLine() {
        mChartViewImp.getMovableLine().setShow(false);
        mChartViewImp.getMovableLine().setState(MovableOrderLine.State.STANDBY);
        mChartViewImp.setMovingPostionLine(false);
    }

    public void resetRequest(){
        // Marks the next load as a first request rather than a timer refresh, for the current
        // period.
        netBean.setTimerRefresh(false);
        model.isFirstRequest = true;
        model.symbolsChart(currentPosition);
    }

    /**
     * A static class holding only a weak reference, so a queued message does not keep a finished
     * activity alive. Once the reference is cleared, any message is a no-op.
     */
    private static class MyHandler extends Handler {
        WeakReference<Activity> weakReference;

        MyHandler(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HKLineChartActivity klineActivity = (HKLineChartActivity) weakReference.get();
            SimpleDateFormat lastTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            if (klineActivity == null) {
                return;
            }
            switch (msg.what) {

                case 1000:
                    //设置K线定时刷新标志
                    klineActivity.netBean.setTimerRefresh(true);

                    // Before refetching, this stores the right edge of the visible window so the
                    // refreshed chart can keep the scroll position. A draw index of 120 with 60
                    // shown bars gives 180. The zoom is saved as the default only when it is at
                    // least the minimum point count.
                    klineActivity.netBean.setChartShowEndPosition(klineActivity.candleLine.getDrawPointIndex() + klineActivity.candleLine.getShownPointNums());
                    if (klineActivity.candleLine.getShownPointNums() >= klineActivity.netBean.getMinShownPointNums())
                        klineActivity.netBean.setDefaultShowPointNums(klineActivity.candleLine.getShownPointNums());

                    // isFrontPortrait is false while this screen is in front: onCreate clears it
                    // and onDestroy sets it again. When it is true, a tick neither reschedules nor
                    // fetches nor appends a bar, so the timer chain stops.
                    if (!KLineDataUtils.isFrontPortrait) {
                        //重新开启定时器
                        klineActivity.startTimer();
                        klineActivity.model.symbolsChart(klineActivity.currentPosition);

                        // An index of 0 is taken as unset and is pinned to the last bar the first
                        // time the timer fires.
                        if (klineActivity.model.index == 0) {
                            klineActivity.model.index = KLineDataUtils.mainList.size() - 1;
                            LogUtil.i("trace", "起始index = " + klineActivity.model.index);
                        }

                        // A flat bar is appended right away, so the new period shows a bar before
                        // the server reply arrives.
                        klineActivity.drawNextCandle();

                        for (int i = Math.max(0, klineActivity.model.index - 3); i < KLineDataUtils.mainList.size(); i++) {
                            KChartBean.DataBean.ChartsBean chartsBean = KLineDataUtils.mainList.get(i);
                            LogUtil.i("trace", "i:" + i + ", time:" + lastTimeFormat.format(new Date(Long.parseLong(chartsBean.getTimestamp() + "000"))) + ", check:" + chartsBean.getChecked());
                        }
                    }
                    break;
                case 333:
                    if (klineActivity.dataBean != null) {
                        klineActivity.updateProdInfo();
                    }
                    // Message 333 re-posts itself, so once started it refreshes the quote every
                    // 333 ms until onDestroy removes all messages. A null dataBean skips only that
                    // one refresh.
                    klineActivity.mHandler.sendEmptyMessageDelayed(333, 333);
                    break;
            }


        }
    }

    private ShareOrderBean shareOrderBean;
    private MyHandler mHandler = new MyHandler(this);
    private PositionSelectOrderDialog orderDialog;

    private BaseDialog cancelTPDialog = null;
    private BaseDialog cancelSLDialog = null;
    private BaseDialog dragDialog = null;

    private String[] subChartNames = new String[]{"MACD", "KDJ", "RSI", "CCI", "KD"};
    private Coordinates.ScaleXAdapter scaleXAdapter = new Coordinates.ScaleXAdapter() {
        @Override
        public void scale(int sideZero, int position, Object value) {
            // Reaching position 0 starts loading older data, only for MT5 or ST login. At most one
            // load runs at a time: isLoadingMore is set before the request, and isHaveLoadingMore
            // must still be true.
            if (position == 0 && (isMt5 || DbManager.getInstance().getUserInfo().isStLogin())
                    && !model.isLoadingMore && model.isHaveLoadingMore) {
                model.isLoadingMore = true;
                model.symbolsChart(currentPosition);
            }

            String res;
            CandleLine.CandleLineBean candleLineBean = (CandleLine.CandleLineBean) value;
            // Positions 0 to 6 are labelled with day, month and time, position 7 with day and
            // month only, and any other position with month and year.
            if (currentPosition >= 0 && currentPosition <= 6) {
                res = formatter.format(new Date(candleLineBean.getMt4TimeMills()));
                if (sideZero == 0) {
                    // Both scale rows get the same text. initSubChartTypeView shows the second row
                    // only when the sub chart is hidden.
                    scale_left.setText(res);
                    scale_left2.setText(res);
                } else if (sideZero == 1) {
                    scale_middle.setText(res);
                    scale_middle2.setText(res);
                } else {
                    scale_right.setText(res);
                    scale_right2.setText(res);
                }
            } else if (currentPosition == 7) {
                res = formatter.format(new Date(candleLineBean.getMt4TimeMills()));
                // Cuts the formatter output at the first space, keeping the dd/MM part.
                res = res.substring(0, res.indexOf(" "));
                if (sideZero == 0) {
                    scale_left.setText(res);
                    scale_left2.setText(res);
                } else if (sideZero == 1) {
                    scale_middle.setText(res);
                    scale_middle2.setText(res);
                } else {
                    scale_right.setText(res);
                    scale_right2.setText(res);
                }
            } else {
                res = formatter1.format(new Date(candleLineBean.getMt4TimeMills()));
                if (sideZero == 0) {
                    scale_left.setText(res);
                    scale_left2.setText(res);
                } else if (sideZero == 1) {
                    scale_middle.setText(res);
                    scale_middle2.setText(res);
                } else {
                    scale_right.setText(res);
                    scale_right2.setText(res);
                }
            }
        }
    };

    private Coordinates.ScaleXAdapter timeScaleXAdapter = new Coordinates.ScaleXAdapter() {
        @Override
        public void scale(int sideZero, int position, Object value) {
            // The time chart loads older data only for MT5, not for ST login.
            if (position == 0 && isMt5 && !model.isLoadingMore && model.isHaveLoadingMore) {
                model.isLoadingMore = true;
                model.symbolsChart(currentPosition);
            }
            String res;
            // position must be a valid index into timeShareList.
            KChartBean.DataBean.TimeChartBean timeChartBean = timeShareList.get(position);
            if (currentPosition >= 0 && currentPosition <= 6) {
                res = formatter.format(new Date(timeChartBean.getMt4TimeMills()));
                if (sideZero == 0) {
                    scale_time_left.setText(res);
                } else if (sideZero == 1) {
                    scale_time_middle.setText(res);
                } else {
                    scale_time_right.setText(res);
                }
            } else if (currentPosition == 7) {
                res = formatter.format(new Date(timeChartBean.getMt4TimeMills()));
                res = res.substring(0, res.indexOf(" "));
                if (sideZero == 0) {
                    scale_time_left.setText(res);
                } else if (sideZero == 1) {
                    scale_time_middle.setText(res);
                } else {
                    scale_time_right.setText(res);
                }
            } else {
                res = formatter1.format(new Date(timeChartBean.getMt4TimeMills()));
                if (sideZero == 0) {
                    scale_time_left.setText(res);
                } else if (sideZero == 1) {
                    scale_time_middle.setText(res);
                } else {
                    scale_time_right.setText(res);
                }
            }
        }
    };

    private Coordinates.ScaleYAdapter mainScaleYAdapter = new Coordinates.ScaleYAdapter() {
        @Override
        public void scale(int sideZero, String res) {
            // sideZero 0 is the top label; any other value is the bottom one.
            if (sideZero == 0) {
                tv_mainchart_ytop.setText(res);
            } else {
                tv_mainchart_ybottom.setText(res);
            }
        }
    };

    private Coordinates.ScaleYAdapter subScaleYAdapter = new Coordinates.ScaleYAdapter() {
        @Override
        public void scale(int sideZero, String res) {
            if (sideZero == 0) {
                tv_subchart_ytop.setText(res);
            } else {
                tv_subchart_ybottom.setText(res);
            }
        }
    };

    private Coordinates.ScaleYAdapter timeScaleYAdapter = new Coordinates.ScaleYAdapter() {
        @Override
        public void scale(int sideZero, String res) {
            if (sideZero == 0) {
                tv_timechart_ytop.setText(res);
            } else {
                tv_timechart_ybottom.setText(res);
            }
        }
    };

    private CheckBox.OnCheckedChangeListener askListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The ask box drives the buy lines and the bid box drives the sell lines, on both the
            // K-line and time charts. The saved keys are the same ones read during chart setup.
            buyLine.setVisible(isChecked);
            timeBuyLine.setVisible(isChecked);
            SPUtil.saveData(HKLineChartActivity.this, "chart_indicator_buy_visible", isChecked);
        }
    };

    private CheckBox.OnCheckedChangeListener bidListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            indicatorLine.setVisible(isChecked);
            timeIndicatorLine.setVisible(isChecked);
            SPUtil.saveData(HKLineChartActivity.this, "chart_indicator_sell_visible", isChecked);
        }
    };

    private boolean isMt5 = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume posts a 333 message, which starts the quote refresh loop.
        mHandler.sendEmptyMessage(333);
        // The first resume follows initParam and initView, which have already loaded the chart.
        // Only later resumes refetch through resetRequest.
        if (isFirst) {
            isFirst = false;
        } else {
            resetRequest();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops both the timer message and the quote loop.
        mHandler.removeCallbacksAndMessages(null);
        // Passes the period, the main and sub chart names and the sub-chart position to listeners.
        // This activity is already unregistered, and onEventBus accepts only String events.
        EventBus.getDefault().post(new KLineEvent(netBean.getPeriodPosition(), netBean.getChartTypeName(), netBean.getChartSubTypeName(), netBean.getSubChartPosition()));
        // Any 1000 message still delivered after this point skips the fetch.
        KLineDataUtils.isFrontPortrait = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String msg) {
        // app_on_pause closes this screen outright instead of pausing its timers.
        if ("app_on_pause".equals(msg)) {

            finish();
            return;
        }
        if ("refresh_order_data".equals(msg)) {
            initOrderData();
        }
        // The quote object is re-read by the index stored in initParam, so this depends on the
        // symbol list keeping the same order.
        if ("refresh_data_goods".equals(msg)) {
            //更新行情数据
            dataBean = TradeDataUtils.getInstance().getSymbolList().get(netBean.getDataPosition());
        }
    }
}
