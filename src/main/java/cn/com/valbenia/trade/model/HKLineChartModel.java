/*
 * Loads bar history for one symbol, merges it into the shared static list KLineDataUtils.mainList,
 * recomputes the indicator series and asks the activity to redraw. It also builds the chart view
 * objects and the HTML legend strings that the activity displays. State lives in the
 * KLineDataUtils static lists and in the mutable netBean, whose period, timer-refresh flag and
 * visible end position steer each step. A typical load runs switchChartPeriod, then symbolsChart,
 * then setKChartData in the network callback, then refreshKchart, which calls back into the
 * activity to rebuild views from the factory methods here. It also sends take-profit/stop-loss
 * edits for an open order, logs the trading account in again when that call returns the timeout
 * code, and routes the user to the login, account-management or new-order screen.
 */
package cn.com.valbenia.trade.model;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.socket.data.DealBaseData;
import cn.com.valbenia.common.socket.data.ShareOrderBean;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.LogUtil;
import cn.com.valbenia.common.utils.MathUtils;
import cn.com.valbenia.common.utils.SPUtil;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.utils.ToastUtils;
import cn.com.valbenia.common.view.dialog.BaseDialog;
import cn.com.valbenia.common.view.kchart.viewbeans.BrokenLine;
import cn.com.valbenia.common.view.kchart.viewbeans.CandleLine;
import cn.com.valbenia.common.view.kchart.viewbeans.CandleLine.CandleLineBean;
import cn.com.valbenia.common.view.kchart.viewbeans.HistogramView;
import cn.com.valbenia.common.view.kchart.viewbeans.IndicatorLine;
import cn.com.valbenia.common.view.kchart.viewbeans.MACDHistogram;
import cn.com.valbenia.page.st.bean.StTradeOrderOpenData;
import cn.com.valbenia.page.user.accountManager.AccountManagerActivity;
import cn.com.torrovo.page.user.login.LoginActivity;
import cn.com.valbenia.page.user.mt4Login.bean.BindMT4Bean;
import cn.com.valbenia.trade.activity.HKLineChartActivity;
import cn.com.valbenia.trade.activity.NewOrderActivity;
import cn.com.valbenia.trade.bean.HKLineChartNetBean;
import cn.com.valbenia.trade.bean.KChartBean;
import cn.com.valbenia.trade.bean.KChartBean.DataBean.ChartsBean;
import cn.com.valbenia.trade.bean.KChartBean.DataBean.TimeChartBean;
import cn.com.valbenia.trade.bean.kchart.ChartTypeBean;
import cn.com.valbenia.trade.bean.kchart.SymbolsChartData;
import cn.com.valbenia.trade.kchart.IndexLineDataUtil;
import cn.com.valbenia.trade.kchart.KLineDataUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Owns no views of its own: every UI effect goes through the HKLineChartActivity it is given. All
 * bar data lives in KLineDataUtils static lists, so every instance reads and overwrites the same
 * data.
 */
public class HKLineChartModel {

    /**
     * Main-chart overlay names for the picker. These strings must match the case labels in
     * getMainChartTitle, getMainChartText and switchChartType, or a pick shows no legend and draws
     * nothing.
     */
    public String[] chartNames = {"None", "BOLL", "BBI", "MIKE", "MA"};

    /**
     * Sub-chart names for the picker. Their order here is not the position that switchChartType
     * stores through setSubChartPosition.
     */
    public String[] subChartNames = {"None", "KD", "CCI", "RSI", "KDJ", "MACD"};

    /**
     * Page size for non-tick MT5 requests. refreshKchart also compares each load-more page against
     * it: a page shorter than 500 bars turns isHaveLoadingMore off.
     */
    private static final int CHART_SIZE = 500;						//决定数据长度

    /**
     * True until the first non-empty reply is merged. While it is true, some request paths leave
     * 'to' blank or leave it out, failed or empty replies show the empty-chart state, and a
     * successful reply calls activity.delayTimer.
     */
    public boolean isFirstRequest = false;

    /**
     * Used only to format bar times in the overwrite log during a timer refresh.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    private HKLineChartActivity activity;
    private HKLineChartNetBean netBean;
    private List<ChartTypeBean> chartTypeList;

    /**
     * Set to mainList's last index after a plain full replace. Load-more and timer refresh leave
     * it unchanged.
     */
    public int index = 0;

    private List<String> chartNameList;
    private List<String> subChartNameList;

    /**
     * Number of bars in the most recent load-more page. setKChartData stores it and refreshKchart
     * reads it to move the visible end past the prepended bars.
     */
    private int chartsBeanListSize = 0;

    /**
     * Set by the caller before symbolsChart to request older bars, and cleared in refreshKchart
     * once the page is merged. While it is set, the 'to' bound comes from the oldest stored bar.
     */
    public boolean isLoadingMore = false;

    /**
     * Starts true. It is turned off when a load-more page brings fewer than CHART_SIZE bars, and
     * nothing here turns it back on.
     */
    public boolean isHaveLoadingMore = true;

    /**
     * Keeps references to the caller's lists rather than copies, so filling them here is visible
     * to the caller straight away. chartTypeList stays empty until initChartTypeParam runs.
     */
    public HKLineChartModel(HKLineChartActivity activity,
                            HKLineChartNetBean netBean,
                            List<ChartTypeBean> chartTypeList,
                            List<String> chartNameList,
                            List<String> subChartNameList) {

        this.activity = activity;
        this.netBean = netBean;
        this.chartTypeList = chartTypeList;
        this.chartNameList = chartNameList;
        this.subChartNameList = subChartNameList;

        setChartTypeNames();

    }

    public void setChartTypeNames() {
        // Each list is cleared before it is filled, so repeated calls don't duplicate names.
        chartNameList.clear();
        for (int i = 0; i < chartNames.length; i++) {
            chartNameList.add(chartNames[i]);
        }
        subChartNameList.clear();
        for (int i = 0; i < subChartNames.length; i++) {
            subChartNameList.add(subChartNames[i]);
        }
    }

    /**
     * Rebuilds the main picker without the selected name. For example, with BOLL selected the list
     * becomes None, BBI, MIKE, MA. equals is called on netBean's name, so that name must not be
     * null.
     */
    public void updateChartNames() {
        chartNameList.clear();
        for (int i = 0; i < chartNames.length; i++) {
            if (!netBean.getChartTypeName().equals(chartNames[i]))
                chartNameList.add(chartNames[i]);
        }
    }

    /**
     * Same as updateChartNames for the sub-chart picker. With MACD selected it gives None, KD,
     * CCI, RSI, KDJ.
     */
    public void updateSubChartNames() {
        subChartNameList.clear();
        for (int i = 0; i < subChartNames.length; i++) {
            if (!netBean.getChartSubTypeName().equals(subChartNames[i]))
                subChartNameList.add(subChartNames[i]);
        }
    }

    /**
     * Builds the period tabs. The array order must match the position switch in switchChartPeriod:
     * tab 0 is the tick chart and tab 9 maps to 43200 minutes. Items are appended without
     * clearing, so a second call doubles the tabs.
     */
    public void initChartTypeParam() {
        String[] arrs = {activity.getResources().getString(R.string.tick_chart), "M1", "M5", "M15", "M30", "H1", "H4", "D1", "W1", "MN"};
        int positon = activity.currentPosition;
        for (int i = 0; i < arrs.length; i++) {
            ChartTypeBean bean = new ChartTypeBean();
            bean.setName(arrs[i]);
            // Only the tab at the activity's current position is marked selected. A position
            // outside 0..9 leaves no tab selected.
            if (i == positon)
                bean.setSelected(true);
            chartTypeList.add(bean);
        }
    }

    /**
     * Scans mainList from the oldest bar. At the first unchecked bar at index 2 or later, it
     * returns the bar just before it. Example: flags T,T,T,F return index 2. Unchecked bars at
     * index 0 or 1 are passed over, and it returns null when no bar qualifies. After a plain load
     * only the newest bar is unchecked, so this gives the second-to-last bar.
     */
    private KChartBean.DataBean.ChartsBean getLastestChecked() {
        if (KLineDataUtils.mainList.size() > 0) {
            for (int i = 0; i < KLineDataUtils.mainList.size(); i++) {
                if (!KLineDataUtils.mainList.get(i).getChecked()) {
                    if (i > 1) {
                        return KLineDataUtils.mainList.get(i - 1);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps a tab position to a period in minutes: 0→0 (tick), 1→1, 2→5, 3→15, 4→30, 5→60, 6→240,
     * 7→1440, 8→10080, 9→43200. Any other position sends no request.
     */
    public void switchChartPeriod(int position) {
        switch (position) {
            case 0: //分时
                symbolsChartPeriod(0);
                break;
            case 1:
                symbolsChartPeriod(1);
                break;
            case 2:
                symbolsChartPeriod(5);
                break;
            case 3:
                symbolsChartPeriod(15);
                break;
            case 4:
                symbolsChartPeriod(30);
                break;
            case 5:
                symbolsChartPeriod(60);
                break;
            case 6:
                symbolsChartPeriod(240);
                break;
            case 7:
                symbolsChartPeriod(1440);
                break;
            case 8:
                symbolsChartPeriod(10080);
                break;
            case 9:
                symbolsChartPeriod(43200);
                break;
            default:
                break;
        }
    }

    private void symbolsChartPeriod(int period) {
        // Period 0 marks the tick chart, which is requested as 1-minute bars, so the server never
        // receives period 0.
        netBean.setTimeShare(period == 0);
        netBean.setPeriod(period == 0 ? 1 : period);
        // Tags the request with activity.currentPosition rather than the tab passed to
        // switchChartPeriod. setKChartData compares this tag with netBean.getPeriodPosition to
        // drop late replies, so the activity's position must be updated before this call.
        symbolsChart(activity.currentPosition);
    }

    /**
     * Builds and sends the history request for netBean's symbol and period. For non-ST accounts
     * the parameter map is wrapped as a JSON string under 'data' and posted to the trade service.
     * ST accounts post the map directly to the ST service with a fixed size. Both end in
     * setKChartData on success. On a network failure both hide the dialog, clear the timer-refresh
     * flag and, before any successful load, show the empty chart. position is the tab index; 0
     * asks for 3000 bars where a size is sent.
     */
    public void symbolsChart(int position) {
        // Timer refreshes run without the loading dialog; only loads the user starts show it.
        if (!netBean.isTimerRefresh()) {
            activity.showNetDialog();
        }
        Gson gson = new Gson();

        UserInfoDetail userInfoDetail = DbManager.getInstance().getUserInfo();
        boolean isStVersion = DbManager.getInstance().getUserInfo().isStLogin();

        Map<String, String> paramsMap = new HashMap<>();
        //symbol
        paramsMap.put("symbol", netBean.getNameEn());

        //server
        if (TextUtils.isEmpty(userInfoDetail.getAccountCd()) || "4".equals(userInfoDetail.getMt4State())) {
            paramsMap.put("server", "4");
        } else {
            paramsMap.put("server", userInfoDetail.getServerId());
        }

        //period
        paramsMap.put("period", netBean.getPeriod() + "");
        ChartsBean lastestChecked = netBean.isTimerRefresh() ? getLastestChecked() : null;
        if (lastestChecked != null) {
            // Timer refresh starts "from" the bar before the newest unchecked one, so the response
            // covers that bar and everything after it. With no such bar the usual range is asked.
            paramsMap.put("from", String.valueOf(lastestChecked.getTimestamp()));
        } else {
            // Otherwise 'from' comes from DateUtils.frontDateLong of period×1000. For M15 that
            // argument is 15000; for tick and M1 it is 1000 either way, because the tick chart's
            // period is already stored as 1.
            paramsMap.put("from", netBean.getPeriod() == 1 ? "" + DateUtils.frontDateLong(1 * 1000) : "" + DateUtils.frontDateLong(netBean.getPeriod() * 1000));
        }

        // Non-ST accounts: MT5 users send a size and a 'to' bound taken from stored data. Other
        // users send only a 'to' bound of now in epoch seconds plus netBean's season in hours.
        if (!isStVersion) {
            if ((DbManager.getInstance().getUserInfo() != null && DbManager.getInstance().getUserInfo().getIsMt5())) {
                // The tick tab asks for 3000 one-minute bars; every other tab asks for CHART_SIZE.
                if (position == 0) {
                    paramsMap.put("size", "3000");
                } else {
                    paramsMap.put("size", String.valueOf(CHART_SIZE));
                }
                // The first plain load sends an empty 'to'. Load-more and every later load send
                // the oldest stored bar's timestamp, which needs mainList to hold at least one
                // bar.
                if (isFirstRequest && !isLoadingMore) {
                    paramsMap.put("to", "");
                } else {
                    paramsMap.put("to", "" + KLineDataUtils.mainList.get(0).getTimestamp());
                }
            } else {
                // Example: a season of 3 adds 3 × 60 × 60 = 10800 seconds to the current epoch
                // seconds.
                paramsMap.put("to", "" + ((System.currentTimeMillis() / 1000) + (netBean.getSeason() * 60 * 60)));
            }
        } else {
            // ST path: the first plain load sends no 'to'. Otherwise the oldest bar's seconds get
            // "000" appended to make milliseconds, so 1234 becomes 1234000.
            if (isLoadingMore || !isFirstRequest) {
                paramsMap.put("to", KLineDataUtils.mainList.get(0).getTimestamp() + "000");
            }
        }

        if (!isStVersion) {
            // 'type' is always "1" on this path, and 'login' is added only when a user is logged
            // in.
            paramsMap.put("type", "1");
            if (DbManager.getInstance().isLogin())
                paramsMap.put("login", DbManager.getInstance().getUserInfo().getAccountCd());

            Map<String, String> body = new HashMap<>();
            // The parameter map is serialised to a string and nested under 'data', so the body is
            // a JSON object whose single field holds JSON text.
            body.put("data", gson.toJson(paramsMap));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(body));

            HttpUtils.loadData(RetrofitHelper.getTradeHttpService().symbolsChart(requestBody), new BaseObserver<SymbolsChartData>() {
                @Override
                protected void onHandleSubscribe(Disposable d) {
                    // Hands the subscription to the activity's Rx manager; the order-change calls
                    // below keep no handle at all.
                    activity.getRxManager().add(d);
                }

                @Override
                public void onNext(SymbolsChartData symbolsChartData) {
                    activity.hideNetDialog();
                    // isST false means the list is read from getObj() and the stale-tab check in
                    // setKChartData applies.
                    setKChartData(symbolsChartData, position, false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    activity.hideNetDialog();
                    netBean.setTimerRefresh(false);

                    if (isFirstRequest) {
                        activity.setKChartEmpty(true);
                    }
                }
            });
        } else {
            // ST requests overwrite 'server' with the fixed value "8". The body is the flat
            // parameter map, without the 'data' wrapper used on the other path.
            paramsMap.put("server", "8");
            if (position == 0) {
                paramsMap.put("size", "3000");
            } else {
                paramsMap.put("size", "500");
            }
            RequestBody body = RequestBody.create(gson.toJson(paramsMap), MediaType.parse("application/json"));

            HttpUtils.loadData(RetrofitHelper.getStHttpService().stHistoryGetKLineMts(body), new BaseObserver<SymbolsChartData>() {
                @Override
                protected void onHandleSubscribe(Disposable d) {
                    activity.getRxManager().add(d);
                }

                @Override
                public void onNext(SymbolsChartData symbolsChartData) {
                    // isST true reads the list from getData() and skips the stale-tab check. The
                    // dialog is hidden inside setKChartData.
                    setKChartData(symbolsChartData, position, true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    activity.hideNetDialog();
                    netBean.setTimerRefresh(false);
                    if (isFirstRequest) {
                        activity.setKChartEmpty(true);
                    }
                }
            });
        }
    }

    /**
     * Merges a reply into mainList in one of three modes. Load-more puts the page in front of the
     * stored bars. A plain load replaces the list. A timer refresh appends newer bars and
     * overwrites unchecked stored bars with their fetched versions. It then clears isFirstRequest,
     * redraws through refreshKchart and clears the timer-refresh flag. A code other than "200" or
     * an empty list leaves the data untouched and shows the empty chart only before the first
     * success.
     */
    private void setKChartData(SymbolsChartData symbolsChartData, int position, boolean isST) {
        activity.hideNetDialog();

        // Objects.equals lets a null code count as failure instead of throwing; any code other
        // than the string "200" fails.
        if (!Objects.equals(symbolsChartData.getCode(), "200")) {
            netBean.setTimerRefresh(false);
            if (isFirstRequest) {
                activity.setKChartEmpty(true);
            }
            return;
        }

        List<KChartBean.DataBean.ChartsBean> chartsBeanList = null;
        // The two services nest the bar list differently: ST under data.data.list, the trade
        // service under obj.data.list.
        if (isST) {
            chartsBeanList = symbolsChartData.getData().getData().getList();
        } else {
            chartsBeanList = symbolsChartData.getObj().getData().getList();
        }

        if (chartsBeanList != null && chartsBeanList.size() != 0) {
            // The empty state is cleared as soon as a reply has bars, even if that reply is then
            // dropped as stale.
            activity.setKChartEmpty(false);
            if (!isFirstRequest) {
                // After the first load, a trade-service reply tagged with a tab other than
                // netBean's current period position is dropped. It leaves both the data and the
                // timer-refresh flag as they were, so a late reply for a tab the user has left
                // can't overwrite the chart.
                if (position != netBean.getPeriodPosition() && !isST) {
                    return;
                }
            } else {
                // Only the first successful load calls activity.delayTimer.
                activity.delayTimer();
            }
            if (isLoadingMore) {
                // 加载更多：新数据放在已有数据之前
                chartsBeanListSize = chartsBeanList.size();
                chartsBeanList.addAll(KLineDataUtils.mainList);
                KLineDataUtils.mainList.clear();
                KLineDataUtils.mainList.addAll(chartsBeanList);
            } else {
                // A plain load marks every bar except the newest as checked. The newest bar stays
                // open, and getLastestChecked later returns the bar before it as the 'from' of the
                // next timer refresh.
                if (!netBean.isTimerRefresh()) {
                    KLineDataUtils.mainList.clear();
                    for (int i = 0; i < chartsBeanList.size(); i++) {
                        if (i != chartsBeanList.size() - 1)
                            chartsBeanList.get(i).setChecked(true);
                    }
                    KLineDataUtils.mainList.addAll(chartsBeanList);
                    index = KLineDataUtils.mainList.size() - 1;
                } else {
                    // First pass of a timer refresh: fetched bars newer than the stored newest bar
                    // are appended in reply order, and their checked flag is left as received.
                    if (chartsBeanList.size() > 0) {
                        if (KLineDataUtils.mainList.size() > 0) {
                            LogUtil.i("wj", "--------------------------------检查并覆盖----------------------------------");
                            ChartsBean bean = KLineDataUtils.mainList.get(KLineDataUtils.mainList.size() - 1);
                            for (int i = 0; i < chartsBeanList.size(); i++) {
                                ChartsBean fetchedBean = chartsBeanList.get(i);
                                if (fetchedBean.getTimestamp() > bean.getTimestamp()) {
                                    KLineDataUtils.mainList.add(fetchedBean);
                                }
                            }
                            // Second pass: each fetched bar replaces every stored bar with the
                            // same timestamp that is still unchecked, and the fetched copy is
                            // marked checked. j starts at size-2, so the final bar is never
                            // overwritten. Example: stored t7 T, t8 T, t9 F and fetched t8, t9,
                            // t10. The first pass appends t10; here t8 is skipped as checked and
                            // t9 is replaced and checked, leaving t10 open for the next refresh.
                            for (int i = 0; i < chartsBeanList.size(); i++) {
                                ChartsBean fetchedBean = chartsBeanList.get(i);
                                for (int j = KLineDataUtils.mainList.size() - 2; j >= 0; j--) {
                                    ChartsBean storedBean = KLineDataUtils.mainList.get(j);
                                    if (fetchedBean.getTimestamp() == storedBean.getTimestamp()) {
                                        if (!storedBean.getChecked()) {
                                            // Bar seconds get "000" appended to make milliseconds
                                            // before formatting.
                                            LogUtil.i("wj", "j:" + j + ", time:" + sdf.format(new Date(Long.parseLong(storedBean.getTimestamp() + "000"))));
                                            fetchedBean.setChecked(true);
                                            KLineDataUtils.mainList.set(j, fetchedBean);
                                        }
                                    }
                                }
                            }
                            LogUtil.i("wj", "--------------------------------检查完成----------------------------------");
                        }
                    }
                }
            }
            // Cleared only after a non-empty merge, so a failed or empty first reply keeps
            // first-load behaviour for the next request.
            if (isFirstRequest)
                isFirstRequest = false;

            refreshKchart();
            // Cleared after the redraw, so the flag is still set while refreshKchart runs.
            netBean.setTimerRefresh(false);
        } else {
            netBean.setTimerRefresh(false);
            if (isFirstRequest) {
                activity.setKChartEmpty(true);
            }
        }
    }

    /**
     * Sets the visible end position, recomputes the series and has the activity rebuild either the
     * tick line or the candle chart with all its indicators.
     */
    public void refreshKchart() {
        if (isLoadingMore) {//加载更多

            // After a load-more the end moves past the prepended page so the view stays on the
            // bars shown before. With a 500-bar page and 60 default points the end becomes 560.
            netBean.setChartShowEndPosition(chartsBeanListSize + netBean.getDefaultShowPointNums());
            isLoadingMore = false;
            // A page shorter than CHART_SIZE turns load-more off for good; a full 500-bar page
            // leaves it on.
            if (chartsBeanListSize < CHART_SIZE) {
                isHaveLoadingMore = false;
            }
        } else {
            // Otherwise the view ends at the newest bar, one past the last index.
            netBean.setChartShowEndPosition(KLineDataUtils.mainList.size());
        }

        // The tick chart needs no indicator series. The candle path recomputes all eight main and
        // sub series, whichever overlay is shown.
        if (netBean.isTimeShare()) {
            activity.initTimeShareData();
            activity.initTimeShareChart();
        } else {
            //画主图（均线，BOLL，BBI，MIKE）
            IndexLineDataUtil.getInstance().initMaData();
            IndexLineDataUtil.getInstance().initBollData();
            IndexLineDataUtil.getInstance().initMikeData();
            IndexLineDataUtil.getInstance().initBbiData();
            //画副图(MACD、KD、KDJ、RSI、CCI)
            IndexLineDataUtil.getInstance().initMacdData();
            IndexLineDataUtil.getInstance().initKdjData();
            IndexLineDataUtil.getInstance().initRsiData();
            IndexLineDataUtil.getInstance().initCciData();
            activity.initChartViewImpData();
        }

        activity.hideNetDialog();
    }

    /**
     * Sends new take-profit and stop-loss prices for an open order. ST accounts go to
     * stTradePositionUpdate. For other accounts a null order does nothing; otherwise the order
     * fields are wrapped as a JSON string under 'data'. On a network failure the dialog is hidden
     * and the activity's movable line is reset.
     */
    public void setTakeProfitOrStopLoss(float tp, float sl, ShareOrderBean shareOrderBean) {

        boolean isStVersion = DbManager.getInstance().getUserInfo().isStLogin();

        if (isStVersion) {

            stTradePositionUpdate(tp, sl, shareOrderBean);

        } else {

            if (shareOrderBean != null) {

                UserInfoDetail user = DbManager.getInstance().getUserInfo();

                JsonObject jsonBody = new JsonObject();

                JsonObject js = new JsonObject();
                js.addProperty("login", user.getAccountCd());
                js.addProperty("price", shareOrderBean.openPrice);
                js.addProperty("tp", tp);
                js.addProperty("sl", sl);
                js.addProperty("order", shareOrderBean.order);
                js.addProperty("token", user.getMt4Token());
                js.addProperty("cmd", shareOrderBean.cmd);
                js.addProperty("symbol", shareOrderBean.symbol);
                boolean isMT5 = DbManager.getInstance().getUserInfo().getIsMt5();
                // Volume is scaled to whole units, ×10000 for MT5 and ×100 otherwise, and any
                // fraction is cut off rather than rounded. Example: 0.015 lots on MT4 gives 1.5,
                // which is split at the point and sent as "1".
                String volume = MathUtils.mul(shareOrderBean.volume, isMT5 ? "10000" : "100");//交易量
                if (volume.contains(".")) {
                    volume = volume.split("\\.")[0];
                }
                js.addProperty("volume", volume);
                js.addProperty("serverId", user.getServerId());

                jsonBody.addProperty("data", js.toString());

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());

                // The dialog is hidden on every outcome except the relogin code, where mt4Login's
                // reply hides it.
                activity.showNetDialog();

                HttpUtils.loadData(RetrofitHelper.getTradeHttpService().changeOrder(body), new BaseObserver<DealBaseData>() {
                    @Override
                    protected void onHandleSubscribe(Disposable d) { }

                    @Override
                    public void onNext(DealBaseData bean) {
                        if (bean.getCode() == 10100051) { //登录超时
                            // The dialog stays up and no change event is posted; the reply's
                            // message is toasted once mt4Login gets its answer.
                            mt4Login(bean.getInfo());

                        } else {
                            // Posted for every code except the relogin one, not only on success.
                            EventBus.getDefault().post("order_change_socket");

                            LogUtil.i("wj", "HKLineChartModel  [Post]  Constants.ORDER_CHANGE_SOCKET");

                            activity.hideNetDialog();
                            ToastUtils.showToast(bean.getInfo());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.hideNetDialog();
                        // Only a failed request resets the movable line; a reply carrying an error
                        // code leaves it where it is.
                        activity.resetMoveableLine();
                    }
                });
            }

        }

    }

    /**
     * 修改持仓单
     */
    private void stTradePositionUpdate(float tp, float sl, ShareOrderBean shareOrderBean) {
        // ST path: identifies the position by the master portfolio id and the order's orderId, and
        // sends tp and sl as numbers in a flat JSON body without the 'data' wrapper. The order
        // must not be null, because orderId is read directly.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("portfolioId", DbManager.getInstance().getStAccountInfo().getMasterPortfolioId());
        jsonObject.addProperty("positionId", shareOrderBean.orderId);
        jsonObject.addProperty("takeProfit", tp);
        jsonObject.addProperty("stopLoss", sl);

        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        activity.showNetDialog();
        HttpUtils.loadData(RetrofitHelper.getStHttpService().stTradePositionUpdate(requestBody), new BaseObserver<StTradeOrderOpenData>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StTradeOrderOpenData stTradeOrderOpenData) {
                // ST codes are strings. Only "200" posts the change event, but the message is
                // toasted and the dialog hidden whatever the code.
                if (stTradeOrderOpenData.getCode().equals("200")) {

                    EventBus.getDefault().post("order_change_socket");

                    Log.i("wj", "HKLineChartModel  [Post]  Constants.ORDER_CHANGE_SOCKET");
                }

                activity.hideNetDialog();
                ToastUtils.showToast(stTradeOrderOpenData.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideNetDialog();
                activity.resetMoveableLine();
            }
        });
    }

    /**
     * Logs the trading account in again with the stored token, server id, password and an account
     * type derived from mt4State. On code 200 with a body, the new token is saved to the user row
     * and the original error message is toasted. Code 10100027 opens the activity's dialog
     * instead. Other codes and network failures toast the original message. Nothing here resends
     * the TP/SL change.
     */
    public void mt4Login(String errorInfo) {
        UserInfoDetail user = DbManager.getInstance().getUserInfo();
        JsonObject js = new JsonObject();
        js.addProperty("login", user.getAccountCd());
        js.addProperty("serverId", user.getServerId());
        js.addProperty("token", user.getLoginToken());
        // accountType is mt4State minus one, so mt4State "2" sends 1. Integer.parseInt throws if
        // mt4State is not numeric.
        js.addProperty("accountType", Integer.parseInt(user.getMt4State()) - 1);
        js.addProperty("password", user.getMt4PWD());
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("data", js.toString());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());

        HttpUtils.loadData(RetrofitHelper.getTradeHttpService().mt4Login(body), new BaseObserver<BindMT4Bean>() {
            @Override
            protected void onHandleSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BindMT4Bean bean) {
                activity.hideNetDialog();
                if (bean.getCode() == 200) {
                    if(bean.getObj() != null){
                        String mt4Token = bean.getObj().getToken();
                        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
                        userInfo.setMt4Token(mt4Token);
                        // Persists the new token through the greenDAO user DAO, so later reads of
                        // the user row give setTakeProfitOrStopLoss the fresh token.
                        DbManager.getInstance().getDao().getUserInfoDetailDao().update(userInfo);

                        ToastUtils.showToast(errorInfo);
                    }

                } else if (bean.getCode() == 10100027) {
                    activity.showGuiDangDialog();
                } else {
                    ToastUtils.showToast(errorInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideNetDialog();
                ToastUtils.showToast(errorInfo);
            }
        });
    }

    /**
     * Builds tick-chart points from mainList and, as a side effect, refills
     * KLineDataUtils.timeShareList with each close as a string for getTimeBrokenLine. Each point's
     * MT4 time is the bar time in milliseconds minus the device's raw UTC offset in hours.
     * Example: a bar at 36000 s with offset +8 gives 36000000 − 28800000 = 7200000 ms.
     */
    public List<TimeChartBean> getTimeShareDataList() {
        KLineDataUtils.timeShareList.clear();

        List<TimeChartBean> listData = new ArrayList<>();

        int zoneOffset = SystemUtil.getTimeZoneRawOffsetToHour();

        for (int i = 0; i < KLineDataUtils.mainList.size(); i++) {

            ChartsBean chartsBean = KLineDataUtils.mainList.get(i);

            KLineDataUtils.timeShareList.add(String.valueOf(chartsBean.getClose()));

            TimeChartBean timeChartBean = new TimeChartBean();
            timeChartBean.setClose(chartsBean.getClose());
            timeChartBean.setTimestamp(String.valueOf(chartsBean.getTimestamp()));
            timeChartBean.setMt4TimeMills(chartsBean.getTimestamp() * 1000L - zoneOffset * 60 * 60 * 1000L);

            // Only the newest point can take live prices, and only when the stored buy-indicator
            // setting (default false) is on and the quote is non-zero. Its close becomes the
            // original bid and it gets the original ask for getTimeBuyLine, while timeShareList
            // keeps the bar close.
            if (i == KLineDataUtils.mainList.size() - 1) {
                if (activity.dataBean != null) {
                    boolean is_chart_indicator_buy_visible = (boolean) SPUtil.getData(activity, "chart_indicator_buy_visible", false);
                    if (is_chart_indicator_buy_visible) {
                        if (activity.dataBean.getBid() != 0f) {
                            timeChartBean.setClose(activity.dataBean.getOriginalBid());
                        }
                        if (activity.dataBean.getAsk() != 0f) {
                            timeChartBean.setOriginalAsk(activity.dataBean.getOriginalAsk());
                        }
                    }
                }
            }

            listData.add(timeChartBean);
        }

        return listData;
    }

    /**
     * Builds candles from mainList: index i is the bar position and prices are narrowed to float.
     * The newest candle follows the same live-price rule as the tick data, taking the original bid
     * as its close and original bid and the original ask for getIndicatorLine and getBuyLine.
     */
    public List<CandleLineBean> getCandleDataList() {
        List<CandleLineBean> candleLineBeanList = new ArrayList<>();

        int zoneOffset = SystemUtil.getTimeZoneRawOffsetToHour();

        for (int i = 0; i < KLineDataUtils.mainList.size(); i++) {
            ChartsBean chartsBean = KLineDataUtils.mainList.get(i);

            CandleLineBean candleLineBean = new CandleLineBean(i, (float) chartsBean.getHigh(), (float) chartsBean.getLow(),
                    (float) chartsBean.getOpen(), (float) chartsBean.getClose(), netBean.getDigits());
            // Keeps the raw bar time and the offset-shifted time; only the second subtracts the
            // device's raw UTC offset.
            candleLineBean.setTimeMills(chartsBean.getTimestamp() * 1000L);
            candleLineBean.setMt4TimeMills(chartsBean.getTimestamp() * 1000L - zoneOffset * 60 * 60 * 1000L);

            if (i == KLineDataUtils.mainList.size() - 1) {
                if (activity.dataBean != null) {
                    boolean is_chart_indicator_buy_visible = (boolean) SPUtil.getData(activity, "chart_indicator_buy_visible", false);
                    if (is_chart_indicator_buy_visible) {
                        if (activity.dataBean.getBid() != 0f) {
                            candleLineBean.setOriginalBid(activity.dataBean.getOriginalBid());
                            candleLineBean.setClosePrice(activity.dataBean.getOriginalBid());
                        }
                        if (activity.dataBean.getAsk() != 0f) {
                            candleLineBean.setOriginalAsk(activity.dataBean.getOriginalAsk());
                        }
                    }
                }
            }

            candleLineBeanList.add(candleLineBean);
        }

        return candleLineBeanList;
    }

    /**
     * Averages the closes from i−(maNums−1) up to i−1, that is maNums−1 bars ending before bar i,
     * and divides by maNums−1. Example: i=5, maNums=5 averages bars 1..4. Returns the string
     * "null" when i is too small or maNums is 1 or less.
     */
    private String initMaStr(int i, int maNums) {
        if (i >= (maNums - 1) && (maNums - 1) > 0) {
            float maVal = 0f;
            for (int j = i - (maNums - 1); j < i; j++) {
                if (j >= KLineDataUtils.mainList.size()) {
                    break;
                } else {
                    maVal += KLineDataUtils.mainList.get(j).getClose();
                }

            }
            return String.valueOf(maVal / (maNums - 1));
        } else {
            return "null";
        }
    }

    //分时线主图
    public BrokenLine getTimeBrokenLine() {

        // Draws timeShareList, so getTimeShareDataList must run first or the line shows stale or
        // empty data. The start is placed so the default point count ends at the newest close: 300
        // closes and 60 default points start at 240, and fewer closes than the default give a
        // negative start.
        BrokenLine timeBrokenLine = new BrokenLine(activity);
        timeBrokenLine.setDataList(KLineDataUtils.timeShareList);
        timeBrokenLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        timeBrokenLine.setMinShownPointNums(netBean.getMinShownPointNums());
        timeBrokenLine.setMaxShownPointNums(netBean.getMaxShownPointNums());
        timeBrokenLine.setFill(true);
        timeBrokenLine.setDigits(netBean.getDigits());
        timeBrokenLine.setShowMaxPrice(true);
        timeBrokenLine.setShowMinPrice(true);

        timeBrokenLine.setDrawPointIndex(KLineDataUtils.timeShareList.size() - timeBrokenLine.getDefaultShowPointNums());

        return timeBrokenLine;
    }

    public HistogramView getHistogram() {
        // One volume bar per mainList entry, as floats.
        List<HistogramView.HistogramBean> list = new ArrayList<>();
        for (int i = 0; i < KLineDataUtils.mainList.size(); i++) {
            list.add(new HistogramView.HistogramBean((float) KLineDataUtils.mainList.get(i).getVolume()));
        }
        HistogramView histogram = new HistogramView(activity);
        histogram.setDataList(list);
        histogram.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        histogram.setMinShownPointNums(netBean.getMinShownPointNums());
        histogram.setMaxShownPointNums(netBean.getMaxShownPointNums());
        // The draw start comes from KLineDataUtils.macdList's size minus the default point count,
        // not from the volume list's size.
        histogram.setDrawPointIndex(KLineDataUtils.macdList.size() - histogram.getDefaultShowPointNums());


        histogram.setFill(true);


        return histogram;
    }

    public CandleLine getCandleLine() {
        // Sets no data and no start index, unlike the other factories, so the caller must supply
        // the candles, for example from getCandleDataList. Rising candles get the red resource
        // colour and falling ones the green.
        CandleLine candleLine = new CandleLine(activity);
        candleLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        candleLine.setMinShownPointNums(netBean.getMinShownPointNums());
        candleLine.setMaxShownPointNums(netBean.getMaxShownPointNums());
        candleLine.setUpColor(activity.getResources().getColor(R.color.red_fff5515f));
        candleLine.setDownColor(activity.getResources().getColor(R.color.green_ff00b78f));
        candleLine.setFill(true);

        return candleLine;
    }

    public BrokenLine getBrokenLine(List<String> data, int color) {
        // Unfilled line over numeric strings in the given colour. It starts so the default point
        // count ends at the last value.
        BrokenLine brokenLine = new BrokenLine(activity);
        brokenLine.setDataList(data);
        brokenLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        brokenLine.setMinShownPointNums(netBean.getMinShownPointNums());
        brokenLine.setMaxShownPointNums(netBean.getMaxShownPointNums());
        brokenLine.setFill(false);
        brokenLine.setLineColor(color);
        brokenLine.setDrawPointIndex(data.size() - brokenLine.getDefaultShowPointNums());

        return brokenLine;
    }

    public IndicatorLine getIndicatorLine() {
        // Current-price line for candles. The parser reads the entry at mainList's last index from
        // the list the view passes in and shows its original bid, so that list needs as many
        // entries as mainList.
        IndicatorLine indicatorLine = new IndicatorLine(activity.getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List list, int startDrawPointPosition, int endDrawPointPosition, float maxY, float minY) {
                CandleLineBean candleLineBean = (CandleLineBean) list.get(KLineDataUtils.mainList.size() - 1);
                return (float) candleLineBean.getOriginalBid();
            }
        });
        indicatorLine.setLineColor(activity.getResources().getColor(R.color.main_blue));
        indicatorLine.setTextBackgroundColor(activity.getResources().getColor(R.color.main_blue));
        indicatorLine.setTextColor(activity.getResources().getColor(R.color.white));
        indicatorLine.setLineDashPath(new float[]{8, 8, 8, 8}, 1);
        indicatorLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        indicatorLine.setTextGravity(Paint.Align.CENTER);

        return indicatorLine;
    }

    public IndicatorLine getTimeIndicatorLine() {
        // Tick-chart current-price line. It reads the last entry of the passed list rather than
        // indexing by mainList, and shows its close, which may already be the live bid.
        IndicatorLine indicatorLine = new IndicatorLine(activity.getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List list, int startDrawPointPosition, int endDrawPointPosition, float maxY, float minY) {
                TimeChartBean timeChartBean = (TimeChartBean) list.get(list.size() - 1);
                return (float) timeChartBean.getClose();
            }
        });
        indicatorLine.setLineColor(activity.getResources().getColor(R.color.main_blue));
        indicatorLine.setTextBackgroundColor(activity.getResources().getColor(R.color.main_blue));
        indicatorLine.setTextColor(activity.getResources().getColor(R.color.white));
        indicatorLine.setLineDashPath(new float[]{8, 8, 8, 8}, 1);
        indicatorLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        indicatorLine.setTextGravity(Paint.Align.CENTER);

        return indicatorLine;
    }

    public IndicatorLine getBuyLine() {
        // Red ask line for candles. It reads the original ask of the candle at mainList's last
        // index, which is set only when the buy-indicator setting and a non-zero ask allowed it.
        IndicatorLine indicatorLine = new IndicatorLine(activity.getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List list, int startDrawPointPosition, int endDrawPointPosition, float maxY, float minY) {
                CandleLineBean candleLineBean = (CandleLineBean) list.get(KLineDataUtils.mainList.size() - 1);
                return (float) candleLineBean.getOriginalAsk();
            }
        });
        indicatorLine.setLineColor(activity.getResources().getColor(R.color.red_dc136e));
        indicatorLine.setTextBackgroundColor(activity.getResources().getColor(R.color.red_dc136e));
        indicatorLine.setTextColor(activity.getResources().getColor(R.color.white));
        indicatorLine.setLineDashPath(new float[]{8, 8, 8, 8}, 1);
        indicatorLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        indicatorLine.setTextGravity(Paint.Align.CENTER);

        return indicatorLine;
    }

    public IndicatorLine getTimeBuyLine() {
        // Tick-chart ask line. It reads the last point's original ask, filled under the same
        // setting and quote conditions.
        IndicatorLine indicatorLine = new IndicatorLine(activity.getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List list, int startDrawPointPosition, int endDrawPointPosition, float maxY, float minY) {
                TimeChartBean timeChartBean = (TimeChartBean) list.get(list.size() - 1);
                return (float) timeChartBean.getOriginalAsk();
            }
        });
        indicatorLine.setLineColor(activity.getResources().getColor(R.color.red_dc136e));
        indicatorLine.setTextBackgroundColor(activity.getResources().getColor(R.color.red_dc136e));
        indicatorLine.setTextColor(activity.getResources().getColor(R.color.white));
        indicatorLine.setLineDashPath(new float[]{8, 8, 8, 8}, 1);
        indicatorLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        indicatorLine.setTextGravity(Paint.Align.CENTER);

        return indicatorLine;
    }

    public IndicatorLine getMACD0IndicatorLine() {
        // Fixed line at zero for the sub-chart: the parser ignores its arguments and always
        // returns 0. It uses the bundled Roboto font at text size 9 and line width 1.
        IndicatorLine indicatorLine = new IndicatorLine(activity.getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List list, int startDrawPointPosition, int endDrawPointPosition, float maxY, float minY) {
                return 0.000f;
            }
        });
        indicatorLine.setLineColor(activity.getResources().getColor(R.color.gray_1d252d));
        indicatorLine.setTextBackgroundColor(activity.getResources().getColor(R.color.transparent));
        indicatorLine.setTextColor(activity.getResources().getColor(R.color.gray_232020));
        indicatorLine.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_regular.ttf"));
        indicatorLine.setTextSize(9);
        indicatorLine.setLineWidth(1);
        indicatorLine.setKeepSameToCoordinateScalePosition(true);
        indicatorLine.setLineDashPath(new float[]{8, 8, 8, 8}, 1);
        indicatorLine.setDefaultShowPointNums(netBean.getDefaultShowPointNums());

        return indicatorLine;
    }

    //主图
    public String getMainChartTitle() {
        // Picks the bar whose values the legend shows. This is the visible end position, clamped
        // to the last bar when it is at or past the end, so end 500 with 500 bars gives 499. With
        // an empty mainList the end position is used unchanged.
        int index = 0;
        if (KLineDataUtils.mainList.size() != 0 && netBean.getChartShowEndPosition() >= KLineDataUtils.mainList.size()) {
            index = KLineDataUtils.mainList.size() - 1;//数组越界
        } else {
            index = netBean.getChartShowEndPosition();
        }

        // Returns an empty title while the MA5 series is no longer than that index, whichever
        // overlay is selected.
        if (KLineDataUtils.mA5List.size() <= index) {
            return "";
        }

        String title = "";
        // Each overlay gets its parameter caption only when every series it uses reaches the
        // index. MA checks all five MA series, MA60 included.
        switch (netBean.getChartTypeName()) {
            case "MA":
                if (index < KLineDataUtils.mA5List.size() && index < KLineDataUtils.mA10List.size() && index < KLineDataUtils.mA20List.size()
                        && index < KLineDataUtils.mA30List.size() && index < KLineDataUtils.mA60List.size()) {
                    title = "(5,10,20,30) ";
                }
                break;
            case "BOLL":
                if (index < KLineDataUtils.midList.size() && index < KLineDataUtils.upperList.size() && index < KLineDataUtils.lowerList.size()) {
                    title = "(26,2) ";
                }
                break;
            case "BBI":
                if (index < KLineDataUtils.bbiList.size()) {
                    title = "(3,6,12,24) ";
                }
                break;
            case "MIKE":
                if (index < KLineDataUtils.wrList.size() && index < KLineDataUtils.mrList.size() && index < KLineDataUtils.srList.size()
                        && index < KLineDataUtils.wsList.size() && index < KLineDataUtils.msList.size() && index < KLineDataUtils.ssList.size()) {
                    title = "(12) ";
                }
                break;
            default:
                break;
        }
        return title;
    }


    public String getMainChartText() {
        // HTML legend for the main overlay at the same clamped index as the title. It has one grey
        // font tag per value, formatted to the symbol's digits and joined by <br>. "None" and
        // unknown names give an empty string.
        String main = "";
        int index = 0;
        if (KLineDataUtils.mainList.size() != 0 && netBean.getChartShowEndPosition() >= KLineDataUtils.mainList.size()) {
            index = KLineDataUtils.mainList.size() - 1;//数组越界
        } else {
            index = netBean.getChartShowEndPosition();
        }

        if (KLineDataUtils.mA5List.size() <= index) {
            return "";
        }


        switch (netBean.getChartTypeName()) {
            case "MA":
                if (index < KLineDataUtils.mA5List.size() && index < KLineDataUtils.mA10List.size() && index < KLineDataUtils.mA20List.size()
                        && index < KLineDataUtils.mA30List.size() && index < KLineDataUtils.mA60List.size()) {

                    main = "<font color='#666666'>MA5:" + DataUtil.format(KLineDataUtils.mA5List.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>MA10:" + DataUtil.format(KLineDataUtils.mA10List.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>MA20:" + DataUtil.format(KLineDataUtils.mA20List.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>MA30:" + DataUtil.format(KLineDataUtils.mA30List.get(index), netBean.getDigits(), false) + "</font> <br>";
                }
                break;
            case "BOLL":
                if (index < KLineDataUtils.midList.size() && index < KLineDataUtils.upperList.size() && index < KLineDataUtils.lowerList.size()) {
                    main = "<font color='#666666'>MID:" + DataUtil.format(KLineDataUtils.midList.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>UPPER:" + DataUtil.format(KLineDataUtils.upperList.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>LOEER:" + DataUtil.format(KLineDataUtils.lowerList.get(index), netBean.getDigits(), false) + "</font>";
                }
                break;
            case "BBI":
                if (index < KLineDataUtils.bbiList.size()) {
                    main = "<font color='#666666'>BBI:" + DataUtil.format(KLineDataUtils.bbiList.get(index), netBean.getDigits(), false) + "</font>";
                }
                break;
            case "MIKE":
                if (index < KLineDataUtils.wrList.size() && index < KLineDataUtils.mrList.size() && index < KLineDataUtils.srList.size()
                        && index < KLineDataUtils.wsList.size() && index < KLineDataUtils.msList.size() && index < KLineDataUtils.ssList.size()) {
                    main = "<font color='#666666'>WR:" + DataUtil.format(KLineDataUtils.wrList.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>MR:" + DataUtil.format(KLineDataUtils.mrList.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>SR:" + DataUtil.format(KLineDataUtils.srList.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>WS:" + DataUtil.format(KLineDataUtils.wsList.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>MS:" + DataUtil.format(KLineDataUtils.msList.get(index), netBean.getDigits(), false) + "</font> <br>"
                            + "<font color='#666666'>SS:" + DataUtil.format(KLineDataUtils.ssList.get(index), netBean.getDigits(), false) + "</font>";
                }

                break;
            case "None":
                main = "";
                break;
            default:
                break;
        }
        return main;
    }

    public String getSubChartTitle() {
        String sub = "";
        int index = 0;
        // Same clamp as the main legend but without the empty-list guard. With no bars the index
        // becomes −1 and the mainList size check below returns an empty string.
        if (netBean.getChartShowEndPosition() >= KLineDataUtils.mainList.size()) {
            index = KLineDataUtils.mainList.size() - 1;//数组越界
        } else {
            index = netBean.getChartShowEndPosition();
        }

        // The DIFF series length gates every sub-chart type, not only MACD.
        if (KLineDataUtils.diffList.size() <= index) {
            return "";
        }
        if (KLineDataUtils.mainList.size() > 0) {
            switch (netBean.getChartSubTypeName()) {
                case "MACD":
                    if (index < KLineDataUtils.diffList.size() && index < KLineDataUtils.deaList.size()
                            && index < KLineDataUtils.macdList.size()) {
                        sub = "(26,16,9) ";
                    }
                    break;
                case "KD":
                    if (index < KLineDataUtils.kList.size() && index < KLineDataUtils.dList.size()) {
                        sub = "(9,3,3) ";
                    }
                    break;
                case "KDJ":
                    if (index < KLineDataUtils.kList.size() && index < KLineDataUtils.dList.size() && index < KLineDataUtils.jList.size()) {
                        sub = "(9,3,3) ";
                    }
                    break;
                case "RSI":
                    if (index < KLineDataUtils.rsi1List.size() && index < KLineDataUtils.rsi2List.size() && index < KLineDataUtils.rsi3List.size()) {
                        sub = "(6,12,24) ";
                    }
                    break;
                case "CCI":
                    if (index < KLineDataUtils.cciList.size()) {
                        sub = "(14) ";
                    }
                    break;
                case "None":
                    sub = "";
                    break;
                default:
                    break;
            }
        }
        return sub;
    }

    public String getSubChartText() {
        String sub = "";
        // HTML legend for the selected sub-chart at the same clamped index, in the grey style of
        // the main legend. KD shows K and D, KDJ adds J, and "None" or unknown names give an empty
        // string.
        int index = 0;
        if (netBean.getChartShowEndPosition() >= KLineDataUtils.mainList.size()) {
            index = KLineDataUtils.mainList.size() - 1;//数组越界
        } else {
            index = netBean.getChartShowEndPosition();
        }

        if (KLineDataUtils.diffList.size() <= index) {
            return "";
        }

        if (KLineDataUtils.mainList.size() > 0) {
            switch (netBean.getChartSubTypeName()) {
                case "MACD":
                    if (index < KLineDataUtils.diffList.size() && index < KLineDataUtils.deaList.size()
                            && index < KLineDataUtils.macdList.size()) {
                        sub = "<font color='#666666'>DIFF:" + DataUtil.format(KLineDataUtils.diffList.get(index), netBean.getDigits(), false) + "</font> <br>"
                                + "<font color='#666666'>DEA:" + DataUtil.format(KLineDataUtils.deaList.get(index), netBean.getDigits(), false) + "</font> <br>"
                                + "<font color='#666666'>MACD:" + DataUtil.format(KLineDataUtils.macdList.get(index), netBean.getDigits(), false) + "</font>";
                    }
                    break;
                case "KD":
                    if (index < KLineDataUtils.kList.size() && index < KLineDataUtils.dList.size()) {
                        sub = "<font color='#666666'>K:" + DataUtil.format(KLineDataUtils.kList.get(index), netBean.getDigits(), false) + "</font> <br>"
                                + "<font color='#666666'>D:" + DataUtil.format(KLineDataUtils.dList.get(index), netBean.getDigits(), false) + "</font>";
                    }
                    break;
                case "KDJ":
                    if (index < KLineDataUtils.kList.size() && index < KLineDataUtils.dList.size() && index < KLineDataUtils.jList.size()) {
                        sub = "<font color='#666666'>K:" + DataUtil.format(KLineDataUtils.kList.get(index), netBean.getDigits(), false) + "</font> <br>"
                                + "<font color='#666666'>D:" + DataUtil.format(KLineDataUtils.dList.get(index), netBean.getDigits(), false) + "</font> <br>"
                                + "<font color='#666666'>J:" + DataUtil.format(KLineDataUtils.jList.get(index), netBean.getDigits(), false) + "</font>";
                    }
                    break;
                case "RSI":
                    if (index < KLineDataUtils.rsi1List.size() && index < KLineDataUtils.rsi2List.size() && index < KLineDataUtils.rsi3List.size()) {
                        sub = "<font color='#666666'>RSI1:" + DataUtil.format(KLineDataUtils.rsi1List.get(index), netBean.getDigits(), false) + "</font> <br>"
                                + "<font color='#666666'>RSI2:" + DataUtil.format(KLineDataUtils.rsi2List.get(index), netBean.getDigits(), false) + "</font> <br>"
                                + "<font color='#666666'>RSI3:" + DataUtil.format(KLineDataUtils.rsi3List.get(index), netBean.getDigits(), false) + "</font>";
                    }
                    break;
                case "CCI":
                    if (index < KLineDataUtils.cciList.size()) {
                        sub = "<font color='#666666'>CCI:" + DataUtil.format(KLineDataUtils.cciList.get(index), netBean.getDigits(), false) + "</font>";
                    }
                    break;
                case "None":
                    sub = "";
                    break;
                default:
                    break;
            }
        }
        return sub;
    }

    public void switchChartType(String chartType) {
        // Passes isSame false, so choosing "None" always rebuilds.
        switchChartType(chartType, false);
    }

    public void switchChartType(String chartType, boolean isSame) {
        // Routes a main or sub-chart name to the activity's init call, then refreshes the title.
        // For "None", isSame skips the rebuild. Sub-charts also store a position: MACD 0, KDJ 1,
        // RSI 2, CCI 3, KD 4. "VOLUME" is handled though neither name array lists it, and unknown
        // names only refresh the title.
        switch (chartType) {
            case "None":
                if (!isSame)
                    activity.initNoneChart();
                break;
            //主图
            case "VOLUME":
                activity.initVolumeChart();
                break;
            case "MA":
                activity.initMaChart();
                break;
            case "BOLL":
                activity.initBollChart();
                break;
            case "BBI":
                activity.initBbiChart();
                break;
            case "MIKE":
                activity.initMikeChart();
                break;
            //副图
            case "MACD":
                activity.initMacdChart();
                netBean.setSubChartPosition(0);
                break;
            case "KD":
                activity.initKdChart();
                netBean.setSubChartPosition(4);
                break;
            case "KDJ":
                activity.initKdjChart();
                netBean.setSubChartPosition(1);
                break;
            case "RSI":
                activity.initRsiChart();
                netBean.setSubChartPosition(2);
                break;
            case "CCI":
                activity.initCciChart();
                netBean.setSubChartPosition(3);
                break;
        }
        activity.initChartTitle();
    }

    public MACDHistogram getMacdHistogram() {
        // One MACD bar per macdList value, converted to float.
        List<MACDHistogram.MACDBean> list = new ArrayList<>();
        for (int i = 0; i < KLineDataUtils.macdList.size(); i++) {
            list.add(new MACDHistogram.MACDBean(KLineDataUtils.macdList.get(i).floatValue()));
        }

        MACDHistogram macdHistogram = new MACDHistogram(activity);
        macdHistogram.setDataList(list);
        //缩放
        macdHistogram.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        macdHistogram.setMinShownPointNums(netBean.getMinShownPointNums());
        macdHistogram.setMaxShownPointNums(netBean.getMaxShownPointNums());
        // Starts so the default point count ends at the newest value, the same rule as the other
        // factories.
        macdHistogram.setDrawPointIndex(KLineDataUtils.macdList.size() - macdHistogram.getDefaultShowPointNums());
        macdHistogram.setUpColor(activity.getResources().getColor(R.color.green_44c595));
        macdHistogram.setDownColor(activity.getResources().getColor(R.color.red_dc136e));
        //空心
        macdHistogram.setFill(false);

        return macdHistogram;
    }

    public void startNewOrderActivity(int tradeType) {
        // Opens the order screen for tradeType and the chart's symbol. Logged-out users go to the
        // login screen instead.
        if (!DbManager.getInstance().isLogin()) {
            activity.openActivity(LoginActivity.class);
        } else {
            // mt4State "4" gets a one-button dialog whose confirm opens account management with
            // is_from 2; cancel does nothing.
            if ("4".equals(DbManager.getInstance().getUserInfo().getMt4State())) {
                new BaseDialog(activity)
                        .setConfirmStr(activity.getResources().getString(R.string.login))
                        .setMsg(activity.getResources().getString(R.string.you_must_be_trade))
                        .showDeleteButton()
                        .singleButton(true)
                        .setButtonListener(new BaseDialog.CancelButtonListener() {
                            @Override
                            public void onConfirmButtonListener() {
                                // Both this path and the order path set these two flags before
                                // starting the next screen; the login path leaves them as they
                                // are.
                                KLineDataUtils.isJumpToHKLine = false;
                                KLineDataUtils.isStartActivity = true;
                                Bundle bundle = new Bundle();
                                bundle.putInt("is_from", 2);
                                activity.startActivity(new Intent(activity, AccountManagerActivity.class).putExtras(bundle));
                            }

                            @Override
                            public void onCancelButtonListener() {

                            }
                        })
                        .show();
            } else {
                KLineDataUtils.isJumpToHKLine = false;
                KLineDataUtils.isStartActivity = true;
                Intent intent = new Intent(activity, NewOrderActivity.class);
                // The new-order screen receives the trade type and the symbol's English name as
                // extras.
                intent.putExtra("trade_type", tradeType);
                intent.putExtra("product_name", netBean.getNameEn());
                activity.startActivity(intent);
            }
        }
    }
}
