/*
 * Shows one trading symbol's charts in portrait: a time-share line chart, a candle main chart with
 * optional overlay lines, a sub-chart or volume histogram, and the open-order price lines.
 * ProductItemChartFragment keeps the views and the ProductItemChartModel keeps the data; both
 * share netBean and the static lists and flags in KLineDataUtils, which the landscape
 * HKLineChartActivity also reads. The base fragment's hooks resolve the symbol and build the
 * model, then bind and style the views, then seed the quote. onResume starts a 333 ms
 * quote-refresh loop and asks for data. A posted KLineEvent makes refreshChart rebuild the charts.
 * A message-1000 timer appends a candle at each period boundary while the screen is in front.
 */
package cn.com.valbenia.trade.fragment.kchart;

import android.content.Context;
import android.content.Intent;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.valbenia.R;
import cn.com.valbenia.common.Constants;
import cn.com.valbenia.common.base.fragment.BaseFragment;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.socket.data.ShareSymbolData;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.GsonUtil;
import cn.com.valbenia.common.utils.LogUtil;
import cn.com.valbenia.common.utils.SPUtil;
import cn.com.valbenia.common.utils.ScreenUtil;
import cn.com.valbenia.common.utils.StringToNumberUtil;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.TradeDataUtils;
import cn.com.valbenia.common.view.kchart.viewbeans.BrokenLine;
import cn.com.valbenia.common.view.kchart.viewbeans.CandleLine;
import cn.com.valbenia.common.view.kchart.viewbeans.Coordinates;
import cn.com.valbenia.common.view.kchart.viewbeans.HistogramView;
import cn.com.valbenia.common.view.kchart.viewbeans.IndicatorLine;
import cn.com.valbenia.common.view.kchart.viewbeans.MACDHistogram;
import cn.com.valbenia.common.view.kchart.viewbeans.MovableOrderLine;
import cn.com.valbenia.common.view.kchart.viewbeans.OrderLine;
import cn.com.valbenia.common.view.kchart.viewbeans.ViewContainer;
import cn.com.valbenia.common.view.kchart.views.ChartViewImp;
import cn.com.valbenia.trade.activity.HKLineChartActivity;
import cn.com.valbenia.trade.adapter.PopListViewAdapter;
import cn.com.valbenia.trade.adapter.PopListViewTickChartAdapter;
import cn.com.valbenia.trade.bean.KChartBean;
import cn.com.valbenia.trade.bean.KLineEvent;
import cn.com.valbenia.trade.bean.ProductDetailsNetBean;
import cn.com.valbenia.trade.bean.kchart.ChartTypeBean;
import cn.com.valbenia.trade.kchart.KLineDataUtils;
import cn.com.valbenia.trade.kchart.MyExtremeCalculator;
import cn.com.valbenia.trade.kchart.MyFocusedCoordinateAdapter;
import cn.com.valbenia.trade.kchart.VolumeCoordinateAdapter;
import cn.com.valbenia.trade.model.ProductItemChartModel;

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

public class ProductItemChartFragment extends BaseFragment {

    /**
     * Root inflated in onCreateView; every findViewById in initView searches under it.
     */
    private View mainView;
    /**
     * Chart state for this screen: symbol name, season, period position, chart type names, digits
     * and shown-point counts. The same object goes to the model, so changes made on either side
     * are seen by both.
     */
    public ProductDetailsNetBean netBean;
    /**
     * Live quote for the symbol, taken from the TradeDataUtils symbol list at netBean's data
     * position. It stays null when the symbol is not in that list, and it is replaced when the
     * "refresh_data_goods" event arrives.
     */
    public ShareSymbolData dataBean;
    /**
     * These three lists go to the model's constructor empty. This class later reads them for the
     * popups and toggles the selected flag on chartTypeList entries.
     */
    private List<ChartTypeBean> chartTypeList = new ArrayList<>();
    private List<String> chartNameList = new ArrayList<>();
    private List<String> subChartNameList = new ArrayList<>();

    /**
     * Main candle chart. mChartSubViewImp follows its touches, and mVolumeChart follows the sub
     * chart, so a gesture on the main chart reaches all three.
     */
    private ChartViewImp mChartViewImp;
    private ChartViewImp mChartSubViewImp;
    private ChartViewImp mChartTimeViewImp;
    private ChartViewImp mVolumeChart;

    private RelativeLayout rl_charttip_float;        // 蜡烛图浮层
    private TextView tv_charttip_time, tv_charttip_open, tv_charttip_height, tv_charttip_low, tv_charttip_close;
    private TextView tv_board_open, tv_board_close, tv_board_high, tv_board_low, tv_board_rate,tv_board_time;

    private LinearLayout ll_chart_root,ll_root;
    private FrameLayout fl_subchart;
    private TextView tv_mainchart_ytop, tv_mainchart_ybottom, tv_subchart_ytop, tv_subchart_ybottom, tv_timechart_ytop, tv_timechart_ybottom;
    /**
     * Copy of the model's time-share points. timeScaleXAdapter indexes it by coordinate, and
     * updateProdInfo rewrites its last point on each quote.
     */
    public List<KChartBean.DataBean.TimeChartBean> timeShareList = new ArrayList<>();
    /**
     * Value adapters for the chart axes. setAdapterDigits gives all four adapters the same number
     * of decimal places.
     */
    private MyFocusedCoordinateAdapter timeChartAdapter, mainChartAdapter, subChartAdapter;
    private VolumeCoordinateAdapter volumeChartAdapter;
    private ConstraintLayout timeChartContainer;
    private RelativeLayout rl_empty;
    private RelativeLayout mRlScale2;

    private TextView scale_left,scale_middle,scale_right;      // 主图横向刻度
    private TextView scale_time_left,scale_time_middle,scale_time_right;      // 分时图横向刻度
    private TextView scale_left2,scale_middle2,scale_right2;   // 无副图时的横向刻度

    private TextView tvChartTitle,tvSubChartTitle,tvChartType,tvSubChartType,tvChartInfo,tvSubChartInfo;

    /**
     * Taken from the model in initView. The same instance is re-added to the main chart by every
     * overlay builder.
     */
    private CandleLine candleLine;
    public IndicatorLine indicatorLine;              // 卖出价格线
    public IndicatorLine timeIndicatorLine;              // 卖出价格线-分时图
    public IndicatorLine macd0IndicatorLine;
    private IndicatorLine buyLine;          // 买入价格线
    private IndicatorLine timeBuyLine;          // 买入价格线-分时图
    private ProductItemChartModel model;
    private List<CandleLine.CandleLineBean> candleDataList =  new ArrayList<>();    //model传递K线数据

    private TextView tvProdParam,tvOptPriceLine,tvOptSubChartType,tvOptChartType,tvOptCrossLine,tvOptTickChart;
    private BrokenLine timeBrokenLine;

    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    private SimpleDateFormat scaleXformatter = new SimpleDateFormat("dd/MM HH:mm");   // 横向坐标区域时间格式
    private SimpleDateFormat scaleXformatter1 = new SimpleDateFormat("MM/yyyy");   // 横向坐标区域时间格式

    /**
     * Copy-on-write because the list is cleared and refilled from the event thread while views may
     * read it. Holds only orders whose symbol matches this screen.
     */
    private CopyOnWriteArrayList<ShareOrderBean> shareOrderList = new CopyOnWriteArrayList<>();

    /**
     * Six overlay line colours. The n-th line of an overlay uses index n, so MIKE, with six lines,
     * uses all of them.
     */
    private int[] kClolrArray = new int[6];

    /**
     * Period position of the tick-chart menu. It is -1 until initParam sets it to 4, and the X
     * scale adapters branch on it.
     */
    public int currentPosition = -1;

    /**
     * Inflates with a null parent. The returned view is kept in mainView so that initView can look
     * up children before any other hook runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = View.inflate(getContext(), R.layout.fragment_product_item_chart,null);
        return mainView;
    }

    /**
     * Order matters here. The model is built and lastPosition is stored before initChartTypeParam
     * runs, and the symbol's list position and digits are resolved before dataBean is picked.
     * EventBus is registered only once, because registering the same subscriber twice throws.
     */
    @Override
    public void initParam() {
        super.initParam();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        kClolrArray[0] = getResources().getColor(R.color.blue_ff4892f3);
        kClolrArray[1] = getResources().getColor(R.color.yellow_ffe2bd7b);
        kClolrArray[2] = getResources().getColor(R.color.pink_ffaa72db);
        kClolrArray[3] = getResources().getColor(R.color.green_ff4dbccc);
        kClolrArray[4] = getResources().getColor(R.color.pink_ffe06cb6);
        kClolrArray[5] = getResources().getColor(R.color.blue_ff475c94);
        netBean = new ProductDetailsNetBean();
        // Symbol name comes from the fragment arguments, and every later lookup compares against
        // it.
        netBean.setNameEn((String) getArguments().get("product_name_en"));
        netBean.setSeason(Constants.season);
        List<ShareSymbolData> optionalList = TradeDataUtils.getInstance().getOptionalList();
        // Marks the product as optional when any entry in the optional list has the same symbol.
        // The loop stops at the first match.
        for (int i = 0; i < optionalList.size(); i++) {
            if (optionalList.get(i).getSymbol().equals(netBean.getNameEn())) {
                netBean.setAddOptional(true);
                break;
            }
        }
        model = new ProductItemChartModel(this,netBean,chartTypeList,chartNameList, subChartNameList);
        // The screen starts on period position 4. resetRequest may later replace it with the saved
        // "chart_type_position".
        int lastPosition = 4;
        netBean.setLastPosition(lastPosition);
        currentPosition = lastPosition;
        model.initChartTypeParam();

        List<ShareSymbolData> symboList = TradeDataUtils.getInstance().getSymbolList();
        // Linear search of the full symbol list. The first entry whose symbol matches gives both
        // the position and the digits used for price formatting.
        for (int i = 0; i < symboList.size(); i++) {
            ShareSymbolData symbolBean = symboList.get(i);
            if (symbolBean.getSymbol().equals(netBean.getNameEn())) {
                netBean.setDataPosition(i);
                netBean.setDigits(symbolBean.getDigits());
                break;
            }
        }

        // A position of -1 is treated as no match. finish only closes the activity later; this
        // method goes on and leaves dataBean null.
        if (netBean.getDataPosition() == -1){
            getActivity().finish();
        }

        // The bounds check keeps the get from throwing if the stored position lies past the end of
        // the list.
        if (netBean.getDataPosition() != -1 && netBean.getDataPosition() < symboList.size()) {
            dataBean = symboList.get(netBean.getDataPosition());
        }

    }

    /**
     * Binds every view, then styles the charts. initOrderData runs after mChartViewImp is bound
     * because setOrderLine reads the chart's order lines. initChartView must also run before the
     * candle and indicator lines are fetched from the model and coloured.
     */
    @Override
    public void initView() {
        super.initView();
        tvChartTitle = mainView.findViewById(R.id.tv_chart_title);
        tvSubChartTitle = mainView.findViewById(R.id.tv_sub_chart_title);
        tvChartType = mainView.findViewById(R.id.tv_chart_type);
        tvSubChartType = mainView.findViewById(R.id.tv_chart_sub_type);
        tvChartInfo = mainView.findViewById(R.id.tv_chart_info);
        tvSubChartInfo = mainView.findViewById(R.id.tv_sub_chart_info);
        ll_chart_root = mainView.findViewById(R.id.ll_chart_root);
        tv_board_time = mainView.findViewById(R.id.tv_board_time);
        mChartViewImp = mainView.findViewById(R.id.chartview);
        mChartSubViewImp = mainView.findViewById(R.id.chart_sub_view);
        mChartTimeViewImp = mainView.findViewById(R.id.chart_time_view);
        mVolumeChart = mainView.findViewById(R.id.volume_chart);
        rl_charttip_float = mainView.findViewById(R.id.rl_charttip_float);
        tv_charttip_time = mainView.findViewById(R.id.tv_charttip_time);
        tv_charttip_open = mainView.findViewById(R.id.tv_charttip_open);
        tv_charttip_height = mainView.findViewById(R.id.tv_charttip_height);
        tv_charttip_low = mainView.findViewById(R.id.tv_charttip_low);
        tv_charttip_close = mainView.findViewById(R.id.tv_charttip_close);
        tv_board_open = mainView.findViewById(R.id.tv_board_open);
        tv_board_close = mainView.findViewById(R.id.tv_board_close);
        tv_board_high = mainView.findViewById(R.id.tv_board_high);
        tv_board_low = mainView.findViewById(R.id.tv_board_low);
        tv_board_rate = mainView.findViewById(R.id.tv_board_rate);
        ll_root = mainView.findViewById(R.id.ll_root);
        fl_subchart = mainView.findViewById(R.id.fl_subchart);
        tv_mainchart_ytop = mainView.findViewById(R.id.tv_mainchart_ytop);
        tv_mainchart_ybottom = mainView.findViewById(R.id.tv_mainchart_ybottom);
        tv_subchart_ytop = mainView.findViewById(R.id.tv_subchart_ytop);
        tv_subchart_ybottom = mainView.findViewById(R.id.tv_subchart_ybottom);
        tv_timechart_ytop = mainView.findViewById(R.id.tv_timechart_ytop);
        tv_timechart_ybottom = mainView.findViewById(R.id.tv_timechart_ybottom);

        scale_left = mainView.findViewById(R.id.scale_left);
        scale_middle = mainView.findViewById(R.id.scale_middle);
        scale_right = mainView.findViewById(R.id.scale_right);
        mRlScale2 = mainView.findViewById(R.id.rl_scale2);
        scale_left2 = mainView.findViewById(R.id.scale_left2);
        scale_middle2 = mainView.findViewById(R.id.scale_middle2);
        scale_right2 = mainView.findViewById(R.id.scale_right2);
        scale_time_left = mainView.findViewById(R.id.scale_time_left);
        scale_time_middle = mainView.findViewById(R.id.scale_time_middle);
        scale_time_right = mainView.findViewById(R.id.scale_time_right);

        TypedValue typedValue = new TypedValue();
        TypedValue typedValue2 = new TypedValue();
        // Candle up and down colours come from theme attributes, so they change with the theme.
        // resourceId is used because the attributes point at colour resources.
        getContext().getTheme().resolveAttribute(R.attr.colorChartCandleUp, typedValue, true);
        getContext().getTheme().resolveAttribute(R.attr.colorChartCandleDown, typedValue2, true);
        initOrderData();
        initChartView();
        // The fragment keeps these model-owned lines in fields. The data setters, visibility
        // toggles and overlay builders all work on these same instances.
        candleLine = model.getCandleLine();
        candleLine.setUpColor(getResources().getColor(typedValue.resourceId));
        candleLine.setDownColor(getResources().getColor(typedValue2.resourceId));
        indicatorLine = model.getIndicatorLine();
        timeIndicatorLine = model.getTimeIndicatorLine();
        macd0IndicatorLine = model.getMACD0IndicatorLine();
        buyLine = model.getBuyLine();
        timeBuyLine = model.getTimeBuyLine();

        tvProdParam = mainView.findViewById(R.id.tv_prod_param);
        timeChartContainer = mainView.findViewById(R.id.timeChartContainer);
        rl_empty = mainView.findViewById(R.id.rl_empty);
        tvOptPriceLine = mainView.findViewById(R.id.tv_opt_price_line);
        tvOptSubChartType = mainView.findViewById(R.id.tv_opt_subchart_type);
        tvOptChartType = mainView.findViewById(R.id.tv_opt_chart_type);
        tvOptCrossLine = mainView.findViewById(R.id.tv_opt_crossline);
        tvOptTickChart = mainView.findViewById(R.id.tv_opt_tick_chart);

        // 初始化分时走势
        if (netBean.isTimeShare()) {
            timeChartContainer.setVisibility(View.VISIBLE);
        }
        // 选项区域
        tvOptSubChartType.setText(netBean.getChartSubTypeName());
        tvOptChartType.setText(netBean.getChartTypeName());
        initSubChartTypeView(netBean.getChartSubTypeName());
        initTickChart();
    }

    /**
     * Quits early when no quote was found. Otherwise it seeds the original prices, fills the
     * board, and flags the next model request as the first one.
     */
    @Override
    public void initData() {
        super.initData();
        // dataBean stays null when the symbol was not found; the activity is already finishing.
        if (dataBean == null) return;
        // An original price of zero is taken to mean unset, so the current ask or bid becomes the
        // baseline. updateProdInfo later compares that baseline against the open price.
        if (dataBean.getOriginalAsk() == 0.00f) {
            dataBean.setOriginalAsk(dataBean.getAsk());
        }
        if (dataBean.getOriginalBid() == 0.00f) {
            dataBean.setOriginalBid(dataBean.getBid());
        }
        initMarketViewData();
        model.isFirstRequest = true;
    }

    /**
     * The chart area, the empty view and each option label route clicks to onClick. Clicks on any
     * of the four charts open the landscape screen.
     */
    @Override
    public void initListener() {
        super.initListener();
        ll_chart_root.setOnClickListener(this);
        rl_empty.setOnClickListener(this);
        tvOptPriceLine.setOnClickListener(this);
        tvOptSubChartType.setOnClickListener(this);
        tvOptChartType.setOnClickListener(this);
        tvOptCrossLine.setOnClickListener(this);
        tvOptTickChart.setOnClickListener(this);
        mChartViewImp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent containers from taking the gesture so the chart keeps scroll and
                // zoom. Returning false lets the chart's own touch handling still run.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        mChartTimeViewImp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        mChartSubViewImp.setOnChartViewClickListener(new ChartViewImp.OnChartViewClickListener() {
            @Override
            public void onClick(View v, ViewContainer viewContainer) {
                gotoHKLineScreen();
            }
        });
        mChartViewImp.setOnChartViewClickListener(new ChartViewImp.OnChartViewClickListener() {
            @Override
            public void onClick(View v, ViewContainer viewContainer) {
                gotoHKLineScreen();
            }
        });
        mChartTimeViewImp.setOnChartViewClickListener(new ChartViewImp.OnChartViewClickListener() {
            @Override
            public void onClick(View v, ViewContainer viewContainer) {
                gotoHKLineScreen();
            }
        });
        mVolumeChart.setOnChartViewClickListener(new ChartViewImp.OnChartViewClickListener() {
            @Override
            public void onClick(View v, ViewContainer viewContainer) {
                gotoHKLineScreen();
            }
        });
    }

    /**
     * Debounce flag. After a tap it stays false for 2000 ms, whether or not the activity is
     * opened.
     */
    public boolean clickAble = true;
    /**
     * Opens the landscape chart with the current symbol, chart types, period, digits, sub position
     * and season as extras. The two static flags set here are read in onResume when this screen
     * returns to the front.
     */
    private void gotoHKLineScreen() {
        if (clickAble) {
            clickAble = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickAble = true;
                }
            }, 2000);
            // 跳转到横屏页面
            if (KLineDataUtils.mainList.size() == 0) return;
            KLineDataUtils.isJumpToHKLine = true;
            KLineDataUtils.isStartActivity = true;
            Intent intent = new Intent(getContext(), HKLineChartActivity.class);
            intent.putExtra("product_name_en", netBean.getNameEn());
            intent.putExtra("product_name_cn", netBean.getNameEn());
            intent.putExtra("chart_type_name", netBean.getChartTypeName());
            intent.putExtra("chart_sub_type_name", netBean.getChartSubTypeName());
            intent.putExtra("chart_period", netBean.getPeriod());
            intent.putExtra("chart_period_position", netBean.getLastPosition());
            intent.putExtra("chart_digits", netBean.getDigits());
            intent.putExtra("chart_sub_position", netBean.getSubChartPosition());
            intent.putExtra("chart_season", netBean.getSeason());
            startActivity(intent);
        }
    }

    // 坐标轴值格式化
    private Coordinates.ScaleXAdapter scaleXAdapter = new Coordinates.ScaleXAdapter() {
        @Override
        public void scale(int index, int coordinate, Object value) {
            // Fills the three X labels: index 0 goes left, 1 to the middle, and anything else to
            // the right. Positions 0 to 6 use "dd/MM HH:mm". Position 7, the daily period, keeps
            // only the text before the first space, so "dd/MM HH:mm" becomes "dd/MM". Every other
            // position uses "MM/yyyy". Each label is written to both label rows, so whichever row
            // is visible is current.
            CandleLine.CandleLineBean candleLineBean = (CandleLine.CandleLineBean) value;
            if ((currentPosition < 0) || (currentPosition > 6)){
                if (currentPosition == 7) {    // 日线
                    String string = scaleXformatter.format(new Date(candleLineBean.getMt4TimeMills()));
                    string = string.substring(0,string.indexOf(" "));
                    if (index == 0) scale_left.setText(string);
                    else if (index == 1) scale_middle.setText(string);
                    else scale_right.setText(string);

                    if (index == 0) scale_left2.setText(string);
                    else if (index == 1) scale_middle2.setText(string);
                    else scale_right2.setText(string);
                } else {
                    String string = scaleXformatter1.format(new Date(candleLineBean.getMt4TimeMills()));
                    if (index == 0) scale_left.setText(string);
                    else if (index == 1) scale_middle.setText(string);
                    else scale_right.setText(string);

                    if (index == 0) scale_left2.setText(string);
                    else if (index == 1) scale_middle2.setText(string);
                    else scale_right2.setText(string);
                }
            } else {
                String string = scaleXformatter.format(new Date(candleLineBean.getMt4TimeMills()));
                if (index == 0){
                    scale_left.setText(string);
                }else if (index == 1){
                    scale_middle.setText(string);
                }else {
                    scale_right.setText(string);
                }

                if (index == 0){
                    scale_left2.setText(string);
                }else if (index == 1){
                    scale_middle2.setText(string);
                }else {
                    scale_right2.setText(string);
                }
            }
        }
    };
    /**
     * Same position rules as scaleXAdapter, but the label time comes from timeShareList at the
     * passed coordinate, not from the value argument. Only the time chart's label row is written.
     */
    private Coordinates.ScaleXAdapter timeScaleXAdapter = new Coordinates.ScaleXAdapter() {
        @Override
        public void scale(int index, int coordinate, Object value) {
            // Throws if the coordinate is past the end of timeShareList, so the list must already
            // hold the data the time chart is drawing.
            KChartBean.DataBean.TimeChartBean timeChartBean = timeShareList.get(coordinate);
            if ((currentPosition < 0) || (currentPosition > 6)) {
                if (currentPosition == 7) {
                    String timeText = scaleXformatter.format(new Date(timeChartBean.getMt4TimeMills()));
                    timeText = timeText.substring(0,timeText.indexOf(" "));
                    if (index == 0){
                        scale_time_left.setText(timeText);
                    }else if (index == 1){
                        scale_time_middle.setText(timeText);
                    }else {
                        scale_time_right.setText(timeText);
                    }
                } else {
                    String timeText = scaleXformatter1.format(new Date(timeChartBean.getMt4TimeMills()));
                    if (index == 0){
                        scale_time_left.setText(timeText);
                    }else if (index == 1){
                        scale_time_middle.setText(timeText);
                    }else {
                        scale_time_right.setText(timeText);
                    }
                }

            } else {
                String timeText = scaleXformatter.format(new Date(timeChartBean.getMt4TimeMills()));
                if (index == 0){
                    scale_time_left.setText(timeText);
                }else if (index == 1){
                    scale_time_middle.setText(timeText);
                }else {
                    scale_time_right.setText(timeText);
                }
            }
        }
    };

    // 纵轴最大最小值
    private Coordinates.ScaleYAdapter mainScaleYAdapter = new Coordinates.ScaleYAdapter() {
        @Override
        public void scale(int index, String scale) {
            // Index 0 is the top label; any other index is taken as the bottom label.
            if (index == 0){
                tv_mainchart_ytop.setText(scale);
            }else {
                tv_mainchart_ybottom.setText(scale);
            }
        }
    };


    // 纵轴最大最小值
    private Coordinates.ScaleYAdapter subScaleYAdapter = new Coordinates.ScaleYAdapter() {
        @Override
        public void scale(int index, String scale) {
            // The sub chart and the volume chart both use this adapter, so whichever of them
            // reports last sets the shared labels.
            if (index == 0){
                tv_subchart_ytop.setText(scale);
            }else {
                tv_subchart_ybottom.setText(scale);
            }
        }
    };


    // 纵轴最大最小值
    private Coordinates.ScaleYAdapter timeScaleYAdapter = new Coordinates.ScaleYAdapter() {
        @Override
        public void scale(int index, String scale) {
            // Writes the time chart's top and bottom price labels.
            if (index == 0){
                tv_timechart_ytop.setText(scale);
            }else {
                tv_timechart_ybottom.setText(scale);
            }
        }
    };

    /**
     * Applies the same background, dashed grid, line colour and text colour to all four charts.
     * Only the grid counts differ: 7, 5 and 3 horizontal lines for the time, main and sub charts,
     * and 3 for volume. X labels come from the TextView rows through the scale adapters.
     * setAdapterDigits runs last, once all four adapters exist.
     */
    private void initChartView() {
        Context ctx = getContext();
        TypedValue typedValue = new TypedValue();
        TypedValue typedValue2 = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.colorChartBg, typedValue, true);
        ctx.getTheme().resolveAttribute(R.attr.textColorMain, typedValue2, true);
        mChartViewImp.setCoordinateBackground(ctx.getResources().getColor(typedValue.resourceId));// 设置背景色
        mChartSubViewImp.setCoordinateBackground(ctx.getResources().getColor(typedValue.resourceId));
        mChartTimeViewImp.setCoordinateBackground(ctx.getResources().getColor(typedValue.resourceId));
        mVolumeChart.setCoordinateBackground(ctx.getResources().getColor(typedValue.resourceId));

        // 分时
        mChartTimeViewImp.setMarginRight((int) mChartViewImp.getCoordinateLeftTextWidth(8));
        mChartTimeViewImp.setCoordinateLineEffect(new DashPathEffect(new float[]{8, 8, 8, 8}, 1));
        mChartTimeViewImp.setCoordinateTextGravity(Coordinates.TextGravity.VERTICAL_CENTER_LINE);
        mChartTimeViewImp.setCoordinateLineColor(getResources().getColor(R.color.gray_1d252d));
        mChartTimeViewImp.setCoordinateTextColor(ctx.getResources().getColor(typedValue2.resourceId));
        mChartTimeViewImp.setCoordinateLatitudeNum(7);
        mChartTimeViewImp.setCoordinateLongitudeNum(3);
        mChartTimeViewImp.setYPaddingPercent(0.08f);
        timeChartAdapter =  new MyFocusedCoordinateAdapter();
        mChartTimeViewImp.setCoordinateScaleAdapter(timeChartAdapter);
        mChartTimeViewImp.setXScaleAdapter(timeScaleXAdapter);
        mChartTimeViewImp.setYScaleAdapter(timeScaleYAdapter);
        mChartTimeViewImp.invalidate();

        // 主图
        mChartViewImp.setMarginRight((int) mChartViewImp.getCoordinateLeftTextWidth(8));
        mChartViewImp.setCoordinateRightTextSize(10);
        mChartViewImp.setCoordinateLineEffect(new DashPathEffect(new float[]{8, 8, 8, 8}, 1));
        mChartViewImp.setCoordinateTextGravity(Coordinates.TextGravity.VERTICAL_CENTER_LINE);
        mChartViewImp.setCoordinateLineColor(getResources().getColor(R.color.gray_1d252d));
        mChartViewImp.setCoordinateTextColor(ctx.getResources().getColor(typedValue2.resourceId));
        mChartViewImp.setCoordinateLatitudeNum(5);
        mChartViewImp.setCoordinateLongitudeNum(3);
        mChartViewImp.setYPaddingPercent(0.08f);
        mainChartAdapter =  new MyFocusedCoordinateAdapter();
        mChartViewImp.setCoordinateScaleAdapter(mainChartAdapter);
        mChartViewImp.setCoordinateBottomTextSize(10);
        mChartViewImp.setXScaleAdapter(scaleXAdapter);
        mChartViewImp.setYScaleAdapter(mainScaleYAdapter);
        mChartViewImp.invalidate();

        // 副图
        mChartSubViewImp.followTouch(mChartViewImp);
        mChartSubViewImp.setSubChart(true);
        mChartSubViewImp.setMarginRight((int) mChartSubViewImp.getCoordinateLeftTextWidth(8));
        mChartSubViewImp.setCoordinateLineEffect(new DashPathEffect(new float[]{8, 8, 8, 8}, 1));
        mChartSubViewImp.setCoordinateTextGravity(Coordinates.TextGravity.VERTICAL_CENTER_LINE);
        mChartSubViewImp.setCoordinateLineColor(getResources().getColor(R.color.gray_1d252d));
        mChartSubViewImp.setCoordinateTextColor(ctx.getResources().getColor(typedValue2.resourceId));
        mChartSubViewImp.setCoordinateLatitudeNum(3);
        mChartSubViewImp.setCoordinateLongitudeNum(0);
        subChartAdapter =  new MyFocusedCoordinateAdapter();
        mChartSubViewImp.setCoordinateScaleAdapter(subChartAdapter);
        mChartSubViewImp.setCoordinateBottomTextSize(0);
        mChartSubViewImp.setYScaleAdapter(subScaleYAdapter);
        mChartSubViewImp.invalidate();

        // 成交量
        mVolumeChart.followTouch(mChartSubViewImp);
        mVolumeChart.setMarginRight((int) mChartViewImp.getCoordinateLeftTextWidth(8));
        mVolumeChart.setCoordinateLineEffect(new DashPathEffect(new float[]{8, 8, 8, 8}, 1));
        mVolumeChart.setCoordinateTextGravity(Coordinates.TextGravity.VERTICAL_CENTER_LINE);
        mVolumeChart.setCoordinateLineColor(getResources().getColor(R.color.gray_1d252d));
        mVolumeChart.setCoordinateTextColor(ctx.getResources().getColor(typedValue2.resourceId));
        volumeChartAdapter =  new VolumeCoordinateAdapter();
        mVolumeChart.setCoordinateLatitudeNum(3);
        mVolumeChart.setCoordinateScaleAdapter(volumeChartAdapter);
        mVolumeChart.setCoordinateBottomTextSize(0);
        mVolumeChart.setYScaleAdapter(subScaleYAdapter);
        mVolumeChart.invalidate();

        setAdapterDigits();
    }

    // 分时数据初始化
    public void initTimeShareData() {
        // Copies the model's list rather than keeping a reference. It uses dataBean's digits, so
        // dataBean must not be null here. Sell-line visibility defaults to true and buy-line
        // visibility to false; the price-line popup writes the same preference keys.
        timeShareList.clear();
        timeShareList.addAll(model.getTimeShareDataList());

        timeIndicatorLine.setKeepNums(dataBean.getDigits());
        timeIndicatorLine.setDataList(timeShareList);
        boolean showSell = (boolean) SPUtil.getData(getContext(), "chart_indicator_sell_visible", true);
        timeIndicatorLine.setVisible(showSell);

        timeBuyLine.setKeepNums(dataBean.getDigits());
        timeBuyLine.setDataList(timeShareList);
        // 买入价格线默认不展示
        boolean showBuy = (boolean) SPUtil.getData(getContext(), "chart_indicator_buy_visible", false);
        timeBuyLine.setVisible(showBuy);
    }

    public void initChartViewImpData() {
        // Takes a fresh copy of the model's candles. The candle, sell and buy lines all share this
        // list, and updateProdInfo mutates its last element.
        candleDataList.clear();
        candleDataList.addAll(model.getCandleDataList());

        candleLine.setDataList(candleDataList);
        indicatorLine.setKeepNums(dataBean.getDigits());
        indicatorLine.setDataList(candleDataList);
        buyLine.setKeepNums(dataBean.getDigits());
        buyLine.setDataList(candleDataList);

        boolean showSell = (boolean) SPUtil.getData(getContext(), "chart_indicator_sell_visible", true);
        indicatorLine.setVisible(showSell);
        boolean showBuy = (boolean) SPUtil.getData(getContext(), "chart_indicator_buy_visible", false);
        buyLine.setVisible(showBuy);
        // 设置显示的点的末尾索引
        if (candleDataList.size() < candleLine.getShownPointNums()) {   // 如果需要展示的点数大于数据长度，则从头展示
            candleLine.setDrawPointIndex(0);
        } else {
            candleLine.setDrawPointIndex(netBean.getChartShowEndPosition() - candleLine.getShownPointNums());       // 画点最后的索引
        }
        // Applies the main overlay, then the volume type, then the sub type. Only the sub-type
        // call passes true.
        model.switchChartType(netBean.getChartTypeName());
        model.switchChartType(netBean.getChartVolumeTypeName());
        model.switchChartType(netBean.getChartSubTypeName(), true);
    }

    /**
     * Shows the open price and then fills the rest of the board.
     */
    private void initMarketViewData() {
        tv_board_open.setText(DataUtil.format(dataBean.getOpen(), dataBean.getDigits(), true));

        updateProdInfo();
    }

    /**
     * Main-chart type options use flag 1 and sub-chart options use 0. The period menu lists
     * chartTypeList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chart_root:
                gotoHKLineScreen();
                break;
            case R.id.rl_empty:
                resetRequest();
                break;
            case R.id.tv_opt_chart_type:
                showChartSwitchPop(tvOptChartType, chartNameList, 1);
                break;
            case R.id.tv_opt_price_line:
                showPriceLinePop(tvOptPriceLine);
                break;
            case R.id.tv_opt_subchart_type:
                showChartSwitchPop(tvOptSubChartType, subChartNameList, 0);
                break;
            case R.id.tv_opt_tick_chart:
                showTickChartSwitchPop(tvOptTickChart, chartTypeList);
                break;
        }
    }

    /**
     * Opens a list above the option label, shifted up by one label height per entry; for example,
     * 5 names with 40 px labels give a 200 px shift. Choosing the current name only dismisses the
     * list. Choosing another name saves the zoom, if it is large enough, before the switch.
     */
    private void showChartSwitchPop(TextView tvChartTypeOpt, List<String> nameList, int chartType) {
        View inflate = View.inflate(getContext(), R.layout.popup_switch_chart, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        int scaleH = nameList.size() * tvChartTypeOpt.getHeight();
        popupWindow.showAsDropDown(tvChartTypeOpt, 0, -(scaleH));
        ListView listView = (ListView) inflate.findViewById(R.id.listview);
        // The adapter receives the currently applied name, looked up by chartType, so that entry
        // can be marked.
        listView.setAdapter(new PopListViewAdapter(getContext(), nameList, chartType == 1 ? netBean.getChartTypeName() : netBean.getChartSubTypeName()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                String name = nameList.get(position);
                if (!name.equals(chartType == 1 ? netBean.getChartTypeName() : netBean.getChartSubTypeName())) {
                    tvChartTypeOpt.setText(name);
                    if (candleLine.getShownPointNums() >= netBean.getMinShownPointNums()) {
                        netBean.setDefaultShowPointNums(candleLine.getShownPointNums());
                    }
                    if (chartType == 1) {
                        // "None" leaves the main-chart type title empty.
                        tvChartType.setText(name.equals("None") ? "" : name);
                        netBean.setChartTypeName(name);
                        model.switchChartType(name);
                    } else {
                        // A sub-type change goes through initSubChartTypeView, which also switches
                        // the volume chart and the second label row.
                        netBean.setChartSubTypeName(name);
                        initSubChartTypeView(name);
                    }
                } else {
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * The ask checkbox controls the buy lines on both the candle chart and the time chart, and
     * saves the choice under the key that the data setup reads.
     */
    private CompoundButton.OnCheckedChangeListener askListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            buyLine.setVisible(isChecked);
            timeBuyLine.setVisible(isChecked);
            SPUtil.saveData(getContext(), "chart_indicator_buy_visible", isChecked);
        }
    };

    /**
     * The bid checkbox controls the sell lines on both charts, with its own preference key.
     */
    private CompoundButton.OnCheckedChangeListener bidListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            indicatorLine.setVisible(isChecked);
            timeIndicatorLine.setVisible(isChecked);
            SPUtil.saveData(getContext(), "chart_indicator_sell_visible", isChecked);
        }
    };

    /**
     * Shows the price-line toggles 160 dp above the label. The label's background changes while
     * the popup is open and is restored when it is dismissed.
     */
    private void showPriceLinePop(TextView tvOptPriceLine) {
        Context context = getContext();
        tvOptPriceLine.setBackgroundResource(R.drawable.shape_bgcolorsec_bottomhalf_r20);
        View inflate = View.inflate(context, R.layout.popup_product_setting, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(tvOptPriceLine, 0, -(ScreenUtil.dip2px(context, 160)));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvOptPriceLine.setBackgroundResource(R.drawable.shape_whitefdfeff_r20);
            }
        });
        CheckBox cbAsk = inflate.findViewById(R.id.cb_ask);
        CheckBox cbBid = inflate.findViewById(R.id.cb_bid);
        boolean sellVisable = (boolean) SPUtil.getData(context, "chart_indicator_sell_visible", true);
        boolean buyVisable = (boolean) SPUtil.getData(context, "chart_indicator_buy_visible", false);
        // Checked states are set before the listeners are attached, so restoring them does not
        // save the preferences again or toggle the lines.
        cbAsk.setChecked(buyVisable);
        cbBid.setChecked(sellVisable);
        cbAsk.setOnCheckedChangeListener(askListener);
        cbBid.setOnCheckedChangeListener(bidListener);
    }


    /**
     * Period menu. On a new choice it stops timer refresh, clears the shared candle list,
     * refreshes the model, records and saves the position, cancels the pending candle timer and
     * asks the model for the new period.
     */
    private void showTickChartSwitchPop(TextView tvChartTypeOpt, List<ChartTypeBean> nameList2) {
        View inflate = View.inflate(getContext(), R.layout.popup_switch_tickchart, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(tvChartTypeOpt, 0, -(ScreenUtil.dip2px(getContext(), 220)));

        ListView listView = (ListView) inflate.findViewById(R.id.listview);
        listView.setAdapter(new PopListViewTickChartAdapter(getContext(), nameList2));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                String name = nameList2.get(position).getName();
                // Compares against the label text. A name equal to the label only closes the
                // popup.
                if (!name.equals(tvChartTypeOpt.getText().toString())) {
                    tvChartTypeOpt.setText(name);
                    // Returns after updating the label when the position equals the stored last
                    // position, so no request is made.
                    if (position == netBean.getLastPosition()) return;

                    netBean.setTimerRefresh(false);
                    // The shared candle list is emptied before refreshKchart and the period
                    // switch. The fragment therefore never shows old-period candles under a new
                    // period.
                    KLineDataUtils.mainList.clear();
                    model.refreshKchart();

                    netBean.setLastPosition(position);
                    currentPosition = position;
                    for(int i = 0; i < chartTypeList.size(); i++) {
                        ChartTypeBean chartTypeBean = chartTypeList.get(i);
                        chartTypeBean.setSelected(position == i);
                    }
                    SPUtil.saveData(getContext(), "chart_type_position", position);

                    // Only position 0 shows the time-share container. INVISIBLE keeps its layout
                    // space.
                    timeChartContainer.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                    if (candleLine.getShownPointNums() >= netBean.getMinShownPointNums()) {
                        netBean.setDefaultShowPointNums(candleLine.getShownPointNums());
                    }
                    // Removing message 1000 drops a candle timer scheduled for the old period.
                    mHandler.removeMessages(1000);
                    model.isFirstRequest = true;
                    model.switchChartPeriod(position);
                } else {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds the time chart from scratch. The broken line is added first and takes focus so the
     * extreme calculator uses its values; the sell and buy lines are drawn over it.
     */
    public void initTimeShareChart() {
        mChartTimeViewImp.removeAllChildren();
        timeBrokenLine = model.getTimeBrokenLine();
        timeBrokenLine.requestFocused();
        timeBrokenLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartTimeViewImp, getContext()));
        int lineColor = getTimeChartColor();
        timeBrokenLine.setLineColor(lineColor);
        timeBrokenLine.setLineFillColor(lineColor, 28);
        mChartTimeViewImp.addChild(timeBrokenLine);
        mChartTimeViewImp.addChild(timeIndicatorLine);
        mChartTimeViewImp.addChild(timeBuyLine);
    }

    /**
     * Picks red when bid minus open is negative, green when positive and grey when equal. For
     * example, bid 1.2050 against open 1.2000 gives +0.0050 and green. A null dataBean counts as
     * equal.
     */
    private int getTimeChartColor() {
        float line = 0f;    //水平基准线
        if (dataBean != null) {
            line = dataBean.getBid() - dataBean.getOpen();
        }

        if (line < 0f) {          // 跌 红色
            return getResources().getColor(R.color.red_ee5253);
        } else if (line > 0f) {  // 涨 绿色
            return getResources().getColor(R.color.green_1dd1a1);
        } else {   // 平 灰色
            return getResources().getColor(R.color.gray_bbbbbb);
        }
    }

    /**
     * Moving-average overlay: four lines from the shared MA lists, coloured from kClolrArray 0 to
     * 3. The candles take focus for Y extremes, and the buy and sell lines are added last so they
     * draw on top.
     */
    public void initMaChart() {
        mChartViewImp.removeAllChildren();
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.mA5List,kClolrArray[0]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.mA10List,kClolrArray[1]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.mA20List,kClolrArray[2]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.mA30List,kClolrArray[3]));

        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, getContext()));

        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
    }

    /**
     * Band overlay of mid, upper and lower lines, with the same candle focus and order-line setup
     * as the other overlays.
     */
    public void initBollChart() {
        mChartViewImp.removeAllChildren();
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.midList,kClolrArray[0]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.upperList,kClolrArray[1]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.lowerList,kClolrArray[2]));
        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, getContext()));

        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
    }

    /**
     * Six-line overlay that uses every entry of kClolrArray, then the candles and price lines.
     */
    public void initMikeChart() {
        mChartViewImp.removeAllChildren();
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.wrList,kClolrArray[0]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.mrList,kClolrArray[1]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.srList,kClolrArray[2]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.wsList,kClolrArray[3]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.msList,kClolrArray[4]));
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.ssList,kClolrArray[5]));
        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, getContext()));

        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
    }

    /**
     * Single-line overlay on top of the candles.
     */
    public void initBbiChart() {
        mChartViewImp.removeAllChildren();
        mChartViewImp.addChild(model.getBrokenLine(KLineDataUtils.bbiList,kClolrArray[0]));
        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, getContext()));
        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
    }

    /**
     * Shows the volume chart with one histogram, which takes focus for the Y range. The main chart
     * is then synced with its focused child and both charts redraw.
     */
    public void initVolumeChart() {
        mVolumeChart.setVisibility(View.VISIBLE);
        mVolumeChart.removeAllChildren();
        HistogramView histogramView = model.getHistogram();
        mVolumeChart.addChild(histogramView);
        histogramView.requestFocused();
        histogramView.setExtremeCalculatorInterface(new MyExtremeCalculator(mVolumeChart, getContext()));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mVolumeChart.invalidate();
    }

    /**
     * Hides the volume chart and builds the sub chart as a histogram plus two lines and a zero
     * indicator line. The indicator uses the symbol's digits, so dataBean must not be null.
     */
    public void initMacdChart() {
        mVolumeChart.setVisibility(View.GONE);
        macd0IndicatorLine.setKeepNums(dataBean.getDigits());
        mChartSubViewImp.removeAllChildren();
        MACDHistogram macdHistogram = model.getMacdHistogram();
        mChartSubViewImp.addChild(macdHistogram);
        mChartSubViewImp.addChild(model.getBrokenLine(KLineDataUtils.diffList,kClolrArray[0]));
        mChartSubViewImp.addChild(model.getBrokenLine(KLineDataUtils.deaList,kClolrArray[1]));
        mChartSubViewImp.addChild(macd0IndicatorLine);
        macdHistogram.requestFocused();
        macdHistogram.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, getContext()));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    /**
     * Three sub-chart lines. The first line takes focus, so its values decide the Y range.
     */
    public void initKdjChart() {
        mVolumeChart.setVisibility(View.GONE);
        mChartSubViewImp.removeAllChildren();
        BrokenLine brokenLine = model.getBrokenLine(KLineDataUtils.kList,kClolrArray[0]);
        mChartSubViewImp.addChild(brokenLine);
        mChartSubViewImp.addChild(model.getBrokenLine(KLineDataUtils.dList,kClolrArray[1]));
        mChartSubViewImp.addChild(model.getBrokenLine(KLineDataUtils.jList,kClolrArray[2]));
        brokenLine.requestFocused();
        brokenLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, getContext()));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    /**
     * Three-line sub chart. The first list is focused and sets the range.
     */
    public void initRsiChart() {
        mVolumeChart.setVisibility(View.GONE);
        mChartSubViewImp.removeAllChildren();
        BrokenLine brokenLine = model.getBrokenLine(KLineDataUtils.rsi1List,kClolrArray[0]);
        mChartSubViewImp.addChild(brokenLine);
        mChartSubViewImp.addChild(model.getBrokenLine(KLineDataUtils.rsi2List,kClolrArray[1]));
        mChartSubViewImp.addChild(model.getBrokenLine(KLineDataUtils.rsi3List,kClolrArray[2]));
        brokenLine.requestFocused();
        brokenLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, getContext()));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    /**
     * Single-line sub chart.
     */
    public void initCciChart() {
        mVolumeChart.setVisibility(View.GONE);
        mChartSubViewImp.removeAllChildren();
        BrokenLine brokenLine = model.getBrokenLine(KLineDataUtils.cciList,kClolrArray[0]);
        mChartSubViewImp.addChild(brokenLine);
        brokenLine.requestFocused();
        brokenLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, getContext()));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    /**
     * Uses the same first two lists as initKdjChart but leaves out the third.
     */
    public void initKdChart() {
        mVolumeChart.setVisibility(View.GONE);
        mChartSubViewImp.removeAllChildren();
        BrokenLine brokenLine = model.getBrokenLine(KLineDataUtils.kList,kClolrArray[0]);
        mChartSubViewImp.addChild(brokenLine);
        mChartSubViewImp.addChild(model.getBrokenLine(KLineDataUtils.dList,kClolrArray[1]));
        brokenLine.requestFocused();
        brokenLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartSubViewImp, getContext()));
        mChartViewImp.requestSyncDataWithFocused();
        mChartViewImp.invalidate();
        mChartSubViewImp.invalidate();
    }

    /**
     * Plain candles with the buy and sell lines and no overlay lines.
     */
    public void initNoneChart() {
        mChartViewImp.removeAllChildren();
        mChartViewImp.addChild(candleLine);
        candleLine.requestFocused();
        candleLine.setExtremeCalculatorInterface(new MyExtremeCalculator(mChartViewImp, getContext()));
        mChartViewImp.addChild(buyLine);
        mChartViewImp.addChild(indicatorLine);
    }

    /**
     * "None" hides the sub-chart frame, shows the second X label row and returns before the model
     * is asked to switch. "VOLUME" shows the volume chart; any other name hides it. The name is
     * then stored, shown on both labels and passed to the model.
     */
    private void initSubChartTypeView(String name) {
        if (name.equals("None")) {
            fl_subchart.setVisibility(View.GONE);
            mRlScale2.setVisibility(View.VISIBLE);
            return;
        }else if (name.equals("VOLUME")) {
            showVolumeChart(true);
        }else {
            showVolumeChart(false);
        }
        fl_subchart.setVisibility(View.VISIBLE);
        mRlScale2.setVisibility(View.GONE);
        if (candleLine.getShownPointNums() >= netBean.getMinShownPointNums()) {
            netBean.setDefaultShowPointNums(candleLine.getShownPointNums());
        }
        netBean.setChartSubTypeName(name);
        // Tells the main chart whether the volume chart is the active sub chart.
        mChartViewImp.setVolumeChartVisible(name.equals("VOLUME"));
        tvSubChartType.setText(netBean.getChartSubTypeName());
        tvOptSubChartType.setText(netBean.getChartSubTypeName());
        model.switchChartType(name, true);
    }

    /**
     * Saves the first selected period position under "chart_type_position", which resetRequest
     * reads, and shows its name on the period label.
     */
    private void initTickChart() {
        for (int i = 0; i < chartTypeList.size(); i++) {
            if (chartTypeList.get(i).isSelected()) {
                SPUtil.saveData(getActivity(),"chart_type_position", i);
                tvOptTickChart.setText(chartTypeList.get(i).getName());
                break;
            }
        }
    }

    /**
     * Shows or hides only the volume chart; the sub-chart frame is left alone.
     */
    private void showVolumeChart(boolean isShow) {
        mVolumeChart.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    // 止盈止损线
    public void initOrderData(){

        // Rebuilds the order list for this symbol from one of two sources, depending on the login
        // type, then redraws the order lines.
        shareOrderList.clear();
        if (DbManager.getInstance().getUserInfo().isStLogin()) {
            if (TradeDataUtils.getInstance().getStShareOrderList().size() > 0) {
                for (int i = 0; i < TradeDataUtils.getInstance().getStShareOrderList().size(); i++) {
                    // On that login type, orders are copied field by field into new beans. The
                    // display id and the direction strings are parsed into the int order and cmd
                    // fields.
                    ShareOrderBean stShareOrderBean = (ShareOrderBean) TradeDataUtils.getInstance().getStShareOrderList().get(i);
                    if (netBean.getNameEn().equals(stShareOrderBean.product)) {
                        ShareOrderBean shareOrderBean = new ShareOrderBean();
                        shareOrderBean.symbol = stShareOrderBean.product;
                        shareOrderBean.order = StringToNumberUtil.StringToInt(stShareOrderBean.orderIdDisplay);
                        shareOrderBean.takeProfit = stShareOrderBean.takeProfit;
                        shareOrderBean.stopLoss = stShareOrderBean.stopLoss;
                        shareOrderBean.volume = stShareOrderBean.volume;
                        shareOrderBean.ask = stShareOrderBean.ask;
                        shareOrderBean.bid = stShareOrderBean.bid;
                        shareOrderBean.digits = stShareOrderBean.digits;
                        shareOrderBean.askType = stShareOrderBean.askType;
                        shareOrderBean.bidType = stShareOrderBean.bidType;
                        shareOrderBean.openPrice = stShareOrderBean.openPrice;
                        int direction = StringToNumberUtil.StringToInt(stShareOrderBean.direction);
                        shareOrderBean.cmd = direction;
                        shareOrderList.add(shareOrderBean);
                    }
                }
            }
        }else {
            if (TradeDataUtils.getInstance().getShareOrderList().size() > 0) {
                for (int i = 0; i < TradeDataUtils.getInstance().getShareOrderList().size(); i++) {
                    // On the other login type, matching beans are added as the same instances that
                    // TradeDataUtils holds.
                    ShareOrderBean shareOrderBean = TradeDataUtils.getInstance().getShareOrderList().get(i);
                    if (shareOrderBean.symbol.equals(netBean.getNameEn())) {
                        shareOrderList.add(shareOrderBean);
                    }
                }
            }
        }
        setOrderLine();
    }

    /**
     * Order whose lines are drawn, or null when this symbol has no orders.
     */
    private ShareOrderBean shareOrderBean;
    /**
     * Chooses which order to draw and passes it to all four order lines on the main chart. The
     * dash pattern and default point count are set on each line. The position line is shown for
     * any order; take-profit and stop-loss lines show only when their parsed value is non-zero;
     * the movable line always starts hidden.
     */
    public void setOrderLine() {

        if (shareOrderList.size() > 0) {
            int index = 0;
            // A static selectedOrderNo of 0 means nothing is chosen yet, so the first order is
            // chosen and remembered. Otherwise the remembered order is looked up, falling back to
            // index 0.
            if (KLineDataUtils.selectedOrderNo != 0) {
                index = findIndexForOrderNo();
            } else {
                KLineDataUtils.selectedOrderNo = shareOrderList.get(0).order;
                index = 0;
            }
            shareOrderBean = shareOrderList.get(index);
        }else {
            shareOrderBean = null;
        }
        LogUtils.w(GsonUtil.INSTANCE.buildGson().toJson(shareOrderBean));

        OrderLine positionLine = mChartViewImp.getPositionLine();
        positionLine.setOrderData(shareOrderBean);
        positionLine.setLatitudeLineEffect(new DashPathEffect(new float[]{8, 5, 8, 5}, 1));
        positionLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());

        MovableOrderLine movableLine = mChartViewImp.getMovableLine();
        movableLine.setOrderData(shareOrderBean);
        movableLine.setLatitudeLineEffect(new DashPathEffect(new float[]{8, 5, 8, 5}, 1));
        movableLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());

        OrderLine takeProfitLine = mChartViewImp.getTakeProfitLine();
        takeProfitLine.setOrderData(shareOrderBean);
        takeProfitLine.setLatitudeLineEffect(new DashPathEffect(new float[]{8, 5, 8, 5}, 1));
        takeProfitLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());

        OrderLine stopLossLine = mChartViewImp.getStopLossLine();
        stopLossLine.setOrderData(shareOrderBean);
        stopLossLine.setLatitudeLineEffect(new DashPathEffect(new float[]{8, 5, 8, 5}, 1));
        stopLossLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());

        if (shareOrderBean != null) {
            positionLine.setShow(true);
            movableLine.setShow(false);
            takeProfitLine.setShow(OrderLine.parseFloat(shareOrderBean.takeProfit) != 0f);
            stopLossLine.setShow(OrderLine.parseFloat(shareOrderBean.stopLoss) != 0f);
        } else {
            positionLine.setShow(false);
            movableLine.setShow(false);
            takeProfitLine.setShow(false);
            stopLossLine.setShow(false);
        }
    }


    // 更新产品信息
    public void updateProdInfo(){
        // Refreshes the quote board, then pushes the live price into the newest candle, the newest
        // raw K-line entry and the last time-share point. The open-bar tooltip is refreshed only
        // when the crosshair sits on the last bar.
        tv_board_time.setText(DateUtils.getSocketDateToString(dataBean.getLasttime()));

        tv_board_high.setText(DataUtil.format(dataBean.getMaxprice(), dataBean.getDigits(), true));
        tv_board_close.setText(DataUtil.format(dataBean.getBid(), dataBean.getDigits(), true));
        tv_board_low.setText(DataUtil.format(dataBean.getMinprice(), dataBean.getDigits(), true));
        float rate = dataBean.getRose();    // 涨幅
        float line = dataBean.getOriginalBid() - dataBean.getOpen();    //水平基准线
        String prefix = rate > 0 ? "+" : "";
        // A zero rate shows "0.0%". A positive rate is prefixed with "+". A negative rate relies
        // on the formatter for its minus sign.
        tv_board_rate.setText(Math.abs(rate) == 0f ? "0.0%" : prefix + DataUtil.format(rate, 2,true) + "%");
        // The colour follows the original bid against the open price, not the rate. Zero counts as
        // green.
        if (line < 0f) {    // 跌 红色
            tv_board_rate.setTextColor(getResources().getColor(R.color.red_ee5253));
        } else {  // 涨 绿色
            tv_board_rate.setTextColor(getResources().getColor(R.color.green_1dd1a1));
        }
        // 更新最新一条K线，如果socket有bid更新，则close = bid
        if (candleDataList.size() > 0) {
            // The close takes the original bid. For the daily period, high and low become the
            // day's max and min; otherwise they only widen. For example, a high of 1.2050 with a
            // bid of 1.2060 becomes 1.2060.
            CandleLine.CandleLineBean candleDataBean = candleDataList.get(candleDataList.size() - 1);
            if (dataBean.getBid() != 0f) {
                candleDataBean.setOriginalBid(dataBean.getOriginalBid());
                candleDataBean.setClosePrice(dataBean.getOriginalBid());
                if (netBean.getLastPosition() == 7) {   // 日线
                    candleDataBean.setHeightPrice(dataBean.getMaxprice());
                    candleDataBean.setLowPrice(dataBean.getMinprice());
                } else {
                    if (dataBean.getBid() > candleDataBean.getHeightPrice()) {    // 最高价
                        candleDataBean.setHeightPrice(dataBean.getBid());
                    }
                    if (dataBean.getBid() < candleDataBean.getLowPrice()) {  // 最低价
                        candleDataBean.setLowPrice(dataBean.getBid());
                    }
                }
            }
            if (dataBean.getAsk() != 0f) {
                candleDataBean.setOriginalAsk(dataBean.getOriginalAsk());
            }

            // Re-sets the same list on all three lines and syncs the main chart, so the edited
            // last candle is redrawn.
            candleLine.setDataList(candleDataList);
            indicatorLine.setDataList(candleDataList);
            buyLine.setDataList(candleDataList);
            mChartViewImp.requestSyncDataWithFocused();
            mChartViewImp.invalidate();
        }

        List<KChartBean.DataBean.ChartsBean> kchartList = KLineDataUtils.mainList;
        if (kchartList == null || kchartList.size() == 0) return;
        KChartBean.DataBean.ChartsBean kChartBeanData = kchartList.get(kchartList.size() - 1);
        //更新分时实时数据
        if (dataBean.getBid() != 0f) {
            // The raw entry's close takes the current bid, whereas the candle above uses the
            // original bid.
            kChartBeanData.setClose(dataBean.getBid());
            if (netBean.isTimeShare()) {
                if (timeShareList.size() > 0) {
                    // The string entry is overwritten only when the index lies within the static
                    // list, which keeps set from throwing.
                    if (timeShareList.size() <= KLineDataUtils.timeShareList.size()) {
                        KLineDataUtils.timeShareList.set(timeShareList.size() - 1, String.valueOf(dataBean.getOriginalBid()));
                    }
                    KChartBean.DataBean.TimeChartBean timeBeanLast = timeShareList.get(timeShareList.size() - 1);
                    timeBeanLast.setClose(dataBean.getOriginalBid());
                    timeBeanLast.setOriginalAsk(dataBean.getOriginalAsk());
                    timeIndicatorLine.setDataList(timeShareList);
                    timeBuyLine.setDataList(timeShareList);
                    int lineColor = getTimeChartColor();
                    timeBrokenLine.setLineColor(lineColor);
                    timeBrokenLine.setLineFillColor(lineColor, 28);
                    mChartTimeViewImp.requestSyncDataWithFocused();
                    mChartTimeViewImp.invalidate();
                }
            }
            if (netBean.getLastPosition() == 7) {   // 日线
                kChartBeanData.setHigh(dataBean.getMaxprice());
                kChartBeanData.setLow(dataBean.getMinprice());
            } else {
                if (dataBean.getBid() > kChartBeanData.getHigh()) {    // 最高价
                    kChartBeanData.setHigh(dataBean.getBid());
                }
                if (dataBean.getBid() < kChartBeanData.getLow()) {  // 最低价
                    kChartBeanData.setLow(dataBean.getBid());
                }
            }
        }
        // The timestamp is in seconds, and appending "000" turns it into milliseconds. The raw
        // offset in hours is then subtracted; for example, an offset of 8 removes 28,800,000 ms.
        if (netBean.getCurrenMoveIndex() == kchartList.size() - 1) {
            int hour = SystemUtil.getTimeZoneRawOffsetToHour();
            long openTime = Long.valueOf(kChartBeanData.getTimestamp() + "000") - hour * 3600 * 1000;
            tv_charttip_time.setText(sdf.format(new Date(openTime)));
            tv_charttip_open.setText("Open: " + DataUtil.format(kChartBeanData.getOpen(), dataBean.getDigits(), true));
            tv_charttip_height.setText("High: " + DataUtil.format(kChartBeanData.getHigh(), dataBean.getDigits(), true));
            tv_charttip_low.setText("Low: " + DataUtil.format(kChartBeanData.getLow(), dataBean.getDigits(), true));
            tv_charttip_close.setText("Close: " + DataUtil.format(kChartBeanData.getClose(), dataBean.getDigits(), true));
        }
    }

    /**
     * Schedules one message 1000 after a full period. For example, a period of 15 gives 900,000
     * ms. Pending messages are removed first so that only one timer exists. Periods over 60
     * schedule nothing.
     */
    public void startTimer(){
        mHandler.removeMessages(1000);
        if(netBean.getPeriod() <= 60){
            mHandler.sendEmptyMessageDelayed(1000,netBean.getPeriod() * 60 *1000);
        }
    }

    /**
     * Like startTimer, but the delay runs to the next period boundary instead of a full period.
     */
    public void delayTimer() {
        mHandler.removeMessages(1000);
        if (netBean.getPeriod() <= 60) {
            mHandler.sendEmptyMessageDelayed(1000,caclDelayTime());
        }
    }

    /**
     * Uses only the minute and second within the hour. Example: a period of 15 is 900 s; at 7 min
     * 30 s, ss is 450, and (900 - 450 % 900) * 1000 gives 450,000 ms, which lands on minute 15.
     * Exactly on a boundary it returns a full period.
     */
    private long caclDelayTime() {
        long period = netBean.getPeriod() * 60;
        Calendar c = Calendar.getInstance();
        int ss = c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        long delayTime = (period - ss % period) * 1000;
        return delayTime;
    }

    public void drawNextCandle() {
        // No candle is appended while the market is closed, nor while mainList is empty, because
        // its last entry gives the start time.
        if (!dataBean.getMarketClose() && KLineDataUtils.mainList.size() > 0) {
            // The new candle is flat at the current bid with zero volume. Its timestamp is the
            // last one plus the period in seconds; for example, a period of 5 adds 300.
            KChartBean.DataBean.ChartsBean kChartBeanData = KLineDataUtils.mainList.get(KLineDataUtils.mainList.size() - 1);
            KChartBean.DataBean.ChartsBean chartsBean = new KChartBean.DataBean.ChartsBean();
            chartsBean.setOpen(dataBean.getBid());
            chartsBean.setClose(dataBean.getBid());
            chartsBean.setHigh(dataBean.getBid());
            chartsBean.setLow(dataBean.getBid());
            chartsBean.setVolume(0d);
            chartsBean.setTimestamp(kChartBeanData.getTimestamp() + netBean.getPeriod() * 60);
            KLineDataUtils.mainList.add(chartsBean);
            model.refreshKchart();
        }
    }

    /**
     * Asks the model for data again as a first request, with timer refresh off. It uses the saved
     * "chart_type_position" when one exists (the default of -1 means none), otherwise netBean's
     * last position.
     */
    public void resetRequest() {
        netBean.setTimerRefresh(false);
        model.isFirstRequest = true;
        int savedPosition = (int) SPUtil.getData(requireActivity(), "chart_type_position", -1);
        if (savedPosition == -1) {
            model.switchChartPeriod(netBean.getLastPosition());
        } else {
            model.switchChartPeriod(savedPosition);
        }
    }

    /**
     * Shows the tap-to-retry empty view, whose click runs resetRequest.
     */
    public void setKChartEmpty(boolean visable) {
        rl_empty.setVisibility(visable ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String msg) {
        if ("refresh_order_data".equals(msg)) {
            initOrderData();
        }
        if ("refresh_data_goods".equals(msg)) {
            dataBean = TradeDataUtils.getInstance().getSymbolList().get(netBean.getDataPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChart(KLineEvent kLineEvent) {
        startTimer();
        if (candleLine.getShownPointNums() >= netBean.getMinShownPointNums()) {
            netBean.setDefaultShowPointNums(candleLine.getShownPointNums());
        }
        netBean.setLastPosition(kLineEvent.getPeriodPosition());
        currentPosition = kLineEvent.getPeriodPosition();
        netBean.setChartTypeName(kLineEvent.getChartTypeName());
        netBean.setChartSubTypeName(kLineEvent.getChartSubTypeName());
        tvChartType.setText(kLineEvent.getChartTypeName().equals("None") ? "" : kLineEvent.getChartTypeName());
        tvOptChartType.setText(kLineEvent.getChartTypeName());
        tvSubChartType.setText(kLineEvent.getChartSubTypeName());
        tvOptSubChartType.setText(kLineEvent.getChartSubTypeName());
        for(int i = 0; i < chartTypeList.size(); i++) {
            ChartTypeBean chartTypeBean = chartTypeList.get(i);
            chartTypeBean.setSelected(kLineEvent.getPeriodPosition() == i);
        }
        timeChartContainer.setVisibility(kLineEvent.getPeriodPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
        netBean.setTimeShare(kLineEvent.getPeriodPosition() == 0 ? true : false);
        netBean.setChartShowEndPosition(KLineDataUtils.mainList.size());
        if (netBean.isTimeShare()) {
            initTimeShareData();
            initTimeShareChart();
        } else {
            initChartViewImpData();
            initSubChartTypeView(netBean.getChartSubTypeName());
        }
        initTickChart();
        initChartTitle();
        setOrderLine();
    }

    /**
     * The handler holds the fragment through a weak reference and checks it on each message.
     * Message 333 refreshes the board every 333 ms; message 1000 advances the candle timer.
     */
    public MyHandler mHandler = new MyHandler(this);
    private class MyHandler extends Handler{
        WeakReference<BaseFragment> weakReference;

        public MyHandler(BaseFragment mainFragmentTest) {
            weakReference = new WeakReference<>(mainFragmentTest);
        }

        @Override
        public void handleMessage(Message msg) {
            ProductItemChartFragment fragment = (ProductItemChartFragment) weakReference.get();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            if (fragment == null) return;
            switch (msg.what) {
                case 333:
                    if (fragment.dataBean != null) {
                        fragment.updateProdInfo();
                    }
                    // Re-posts itself, so the loop runs until onPause or onDestroy removes all
                    // messages.
                    fragment.mHandler.sendEmptyMessageDelayed(333, 333);
                    break;
                case 1000:
                    // Stores the right edge of the visible window as draw index plus shown points,
                    // so the view keeps its place after the refresh.
                    fragment.netBean.setTimerRefresh(true);
                    fragment.netBean.setChartShowEndPosition(fragment.candleLine.getDrawPointIndex() + fragment.candleLine.getShownPointNums());
                    if (fragment.candleLine.getShownPointNums() >= fragment.netBean.getMinShownPointNums()) {
                        fragment.netBean.setDefaultShowPointNums(fragment.candleLine.getShownPointNums());
                    }
                    // The timer is re-armed and a candle is appended only while the portrait
                    // screen is in front. The loop after it only writes recent entries to the log.
                    if (KLineDataUtils.isFrontPortrait) {
                        fragment.startTimer();
                        fragment.model.symbolsChart(fragment.currentPosition);
                        fragment.drawNextCandle();

                        for (int i = Math.max(0, fragment.model.index - 3); i < KLineDataUtils.mainList.size(); i++) {
                            KChartBean.DataBean.ChartsBean kcharBeanData = KLineDataUtils.mainList.get(i);
                            LogUtil.i("wj", "i:" + i + ", time:" + sdf.format(new Date(Long.parseLong(kcharBeanData.getTimestamp() + "000"))) + ", check:" + kcharBeanData.getChecked());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KLineDataUtils.isFrontPortrait = true;
        mHandler.sendEmptyMessage(333);
        if (KLineDataUtils.isStartActivity) {
            if (!KLineDataUtils.isJumpToHKLine) {
                KLineDataUtils.isStartActivity = false;
                resetRequest();
            } else {
                KLineDataUtils.isJumpToHKLine = false;
                resetRequest();
            }
        } else {
            resetRequest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        KLineDataUtils.isFrontPortrait = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        KLineDataUtils.startWithSubCross = false;
        KLineDataUtils.isStartActivity = false;
        KLineDataUtils.isJumpToHKLine = false;
        KLineDataUtils.selectedOrderNo = 0;
    }

    /**
     * Sets both chart titles from the model and hides the detail text until showChartText(true) is
     * called.
     */
    public void initChartTitle() {
        tvChartTitle.setText(model.getMainChartTitle());
        tvSubChartTitle.setText(model.getSubChartTitle());
        showChartText(false);
    }

    public void initChartText() {
        // The model's text is parsed as HTML, so markup in it is rendered as styled text.
        tvChartInfo.setText(Html.fromHtml(model.getMainChartText()));
        tvSubChartInfo.setText(Html.fromHtml(model.getSubChartText()));
    }

    public void showChartText(boolean isShow) {
        tvChartInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvSubChartInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    // 查找选中订单在列表中的位置，找不到时返回0
    public int findIndexForOrderNo(){
        // Returns the index of the first order whose number equals selectedOrderNo.
        if (shareOrderList.size() > 0) {
            for (int i = 0; i < shareOrderList.size(); i++) {
                ShareOrderBean shareOrderBean = shareOrderList.get(i);
                if (KLineDataUtils.selectedOrderNo == shareOrderBean.order) {
                    return i;
                }
            }
        }
        return 0;
    }

    // 设置各坐标轴适配器保留的小数位数
    public void setAdapterDigits(){
        // dataBean is null when the symbol was not found. The catch then uses the digits stored in
        // netBean, which initParam also only sets on a match.
        try {
            timeChartAdapter.setKeepNums(dataBean.getDigits());
            mainChartAdapter.setKeepNums(dataBean.getDigits());
            subChartAdapter.setKeepNums(dataBean.getDigits());
            volumeChartAdapter.setKeepNums(dataBean.getDigits());
        } catch (Exception e) {
            timeChartAdapter.setKeepNums(netBean.getDigits());
            mainChartAdapter.setKeepNums(netBean.getDigits());
            subChartAdapter.setKeepNums(netBean.getDigits());
            volumeChartAdapter.setKeepNums(netBean.getDigits());
        }
    }

}
