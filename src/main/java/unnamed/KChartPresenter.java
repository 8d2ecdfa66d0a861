/*
 * Loads candlestick bars for one symbol from one of two chart endpoints, keeps them in the shared
 * static ChartValueUtils.charts list, and builds the chart views, indicator legends and period
 * tabs that HKLineChartActivity shows. A load starts at loadChartData, called directly or through
 * changePeriod and setPeriodAndLoad. It picks requestChartNew for logged-in users and requestChart
 * otherwise. Both callbacks end in applyChartData, which merges, prepends or replaces bars
 * depending on whether the call was a timer refresh, a page of older bars or a fresh load;
 * refreshChartViews then recomputes indicators and asks the activity to redraw. State is shared
 * through the mutable chartConfig (period, tab position, timer flag, visible end index), the
 * static ChartValueUtils lists and the fields toTimestamp, fromTimestamp, noMoreData and
 * refreshable. The class also sends take-profit and stop-loss edits for an order, in one of two
 * request shapes chosen by login state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;

import cn.com.torrovo.R;
import cn.com.torrovo.common.storage.SpManager;
import cn.com.valbenia.common.base.BaseBean;
import cn.com.torrovo.data.init.ShareOrderData;
import cn.com.valbenia.trade.bean.KChartBean;
import cn.com.torrovo.data.trade.StTradePositionUpdateBean;
import cn.com.valbenia.trade.bean.kchart.SymbolsChartData;
import cn.com.torrovo.trade.activity.HKLineChartActivity;
import cn.com.valbenia.trade.bean.HKLineChartNetBean;
import cn.com.torrovo.trade.bean.kchart.ChartTypeBean;
import cn.com.valbenia.common.utils.GsonUtil;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Owns no views itself: every UI effect goes through the activity reference, and loaded bars and
 * indicator series live in static ChartValueUtils lists that the chart builders below read.
 */
public class KChartPresenter {
    public int pageSize = 250;//分页数

    /**
     * Upper bound of the next request. When paging it is the oldest stored bar's timestamp;
     * otherwise it is the current time plus getSeason() hours. It is also printed in every request
     * log line.
     */
    public long toTimestamp;//秒
    /**
     * Lower bound sent as "from" by requestChart for non-demo sessions. It is kept as a string so
     * an anchor bar's timestamp can be stored unchanged. It is null until the first such request,
     * and it keeps the previous value whenever a request does not set it.
     */
    public String fromTimestamp;//秒

    /**
     * Main-chart overlays offered to the user; initIndicatorLists copies them into
     * mainIndicatorList.
     */
    public String[] mainIndicators = {
            "MA",
            "BOLL",
            "MIKE",
            "BBI"
    };
    /**
     * Sub-chart indicators. The entries after VOL, in this order, match the subChartPosition
     * values 0 to 4 that changeSubIndicator records.
     */
    public String[] subIndicators = {
            "VOL",
            "MACD",
            "KDJ",
            "RSI",
            "CCI",
            "KD"
    };


    /**
     * Set false when loadChartData starts a request and true again as soon as applyChartData
     * receives any response, so it is false while a request is in flight. An onError callback does
     * not reach applyChartData, so it stays false after a transport error.
     */
    public boolean refreshable = true;
    /**
     * Set when a page of older bars comes back empty, or holds only bars that are not older than
     * the first stored one. Any fresh (non-paging) load clears it.
     */
    public boolean noMoreData = false;
    /**
     * Index of the newest bar after a non-timer merge. Timer refreshes leave it unchanged.
     */
    public int lastDataIndex = 0;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);

    public HKLineChartActivity activity;
    /**
     * Per-screen chart settings shared with the activity. Period, tab position, timer-refresh
     * flag, digits and visible-range positions are read and written here.
     */
    public HKLineChartNetBean chartConfig;
    /**
     * The caller owns these three lists and they are filled in place. The constructor refills both
     * indicator lists, and initChartTypes appends to chartTypes.
     */
    public List<ChartTypeBean> chartTypes;
    public List<String> mainIndicatorList;
    public List<String> subIndicatorList;

    /**
     * Stores the collaborators and immediately replaces the contents of the two indicator lists
     * passed in.
     */
    public KChartPresenter(HKLineChartActivity activity, HKLineChartNetBean chartConfig, List<ChartTypeBean> chartTypes, List<String> mainIndicatorList, List<String> subIndicatorList) {
        this.activity = activity;
        this.chartConfig = chartConfig;
        this.chartTypes = chartTypes;
        this.mainIndicatorList = mainIndicatorList;
        this.subIndicatorList = subIndicatorList;
        initIndicatorLists();
    }

    /**
     * Clears and refills the lists instead of reassigning them, so any view already holding these
     * list objects sees the new contents. Calling it again does not duplicate entries.
     */
    public void initIndicatorLists() {
        mainIndicatorList.clear();
        mainIndicatorList.addAll(Arrays.asList(mainIndicators));
        subIndicatorList.clear();
        subIndicatorList.addAll(Arrays.asList(subIndicators));
    }

    /**
     * Handles a chart response from both endpoints. isNew selects where the bar list sits in the
     * response: data.data for the logged-in endpoint, obj.data otherwise. addOld means the request
     * asked for older bars to prepend. Every response first hides loading and re-enables
     * refreshable; only code "200" goes on to merge bars.
     */
    public final void applyChartData(final SymbolsChartData result, final int chartType, boolean isNew, boolean addOld) {
        List<KChartBean.DataBean.ChartsBean> list;

        activity.hideLoading();
        refreshable = true;
        // Codes are compared as strings. Anything other than "200", including null, goes to the
        // failure branch at the end.
        if ("200".equals(result.getCode())) {
            if (isNew) {
                list = result.getData().getData().getList();
            } else {
                list = result.getObj().getData().getList();
            }
            // Logs success with the number of bars received (zero when the list is null), counted
            // before any filtering.
            logRequestDetail(1, "", list == null ? 0 : list.size());
            // A page of older bars that comes back empty only marks the end of history. The chart
            // is left as it is and no redraw happens.
            if (addOld) {
                if (list == null || list.isEmpty()) {
                    noMoreData = true;
                    return;
                }
            } else {
                // For a fresh or timer load, an empty result shows the empty state instead.
                if (list == null || list.isEmpty()) {
                    activity.hideLoading();
                    activity.setChartEmpty(true);
                    return;
                }
            }

            activity.setChartEmpty(false);

            // A fresh or timer load resets the activity's chart state before merging. A paging
            // result is dropped when its chartType no longer matches the selected tab, but only
            // for the older endpoint (isNew false).
            if (!addOld) {
                activity.resetChartState();
            } else {
                if (chartType != chartConfig.getPeriodPosition() && !isNew) {
                    return;
                }
            }
            // Timer refresh: the returned bars are merged into the existing list instead of
            // replacing it. Merging needs at least one stored bar; with none, nothing is merged,
            // but the views still refresh below.
            if (chartConfig.isTimerRefresh()) {//定时请求
                if (list.size() > 0 && ChartValueUtils.charts.size() > 0) {
                    KChartBean.DataBean.ChartsBean lastChartBean = ChartValueUtils.charts.get(ChartValueUtils.charts.size() - 1);
                    // Appends every returned bar whose timestamp compares greater than the last
                    // stored bar. compareTo here works on the timestamp strings, so the order is
                    // numeric only while the values have the same number of digits.
                    for (int i = 0; i < list.size(); i++) {
                        KChartBean.DataBean.ChartsBean chartsBean = list.get(i);
                        if (chartsBean.getTimestamp().compareTo(lastChartBean.getTimestamp()) > 0) {
                            ChartValueUtils.charts.add(chartsBean);
                        }
                    }
                    // Each returned bar then replaces any stored bar that has an equal timestamp
                    // and is not yet checked, and is itself marked checked. The scan starts at
                    // size()-2, so the newest stored bar is never replaced here. Example: stored
                    // 100, 160 (unchecked), 220 and incoming 160, 220, 280 give an appended 280,
                    // and the incoming 160 replaces the stored one as a checked bar.
                    for (int i = 0; i < list.size(); i++) {
                        KChartBean.DataBean.ChartsBean chartsBean = list.get(i);
                        for (int j = ChartValueUtils.charts.size() - 2; j >= 0; j--) {
                            KChartBean.DataBean.ChartsBean bean = ChartValueUtils.charts.get(j);
                            if (chartsBean.getTimestamp().compareTo(bean.getTimestamp()) == 0 && !bean.getChecked()) {
                                chartsBean.setChecked(true);
                                ChartValueUtils.charts.set(j, chartsBean);
                            }
                        }
                    }
                }
            } else {
                //非定时请求
                for (int i = 0; i < list.size(); i++) {
                    // Every bar except the newest is marked checked, and findRefreshAnchor later
                    // relies on these flags. The newest bar takes the live bid as its close when
                    // the product's bid is nonzero, so the last candle matches the current quote.
                    if (i != list.size() - 1) {
                        list.get(i).setChecked(true);
                    } else {
                        KChartBean.DataBean.ChartsBean chartsBean = list.get(i);
                        if (activity.productData.getBid() != 0) {
                            chartsBean.setClose(DecimalFormatUtils.parseDoubleOrDefault(String.valueOf(activity.productData.getOriginalBid()), 0));
                        }
                    }
                }
                // Paging drops returned bars at or after the oldest stored bar so overlapping bars
                // are not duplicated, then prepends the rest. This reads charts.get(0), so the
                // stored list must be non-empty. Example: stored bars start at 5000 and the page
                // holds 4100 to 5000; the 5000 bar is removed. The loop runs from the end so each
                // removal does not shift indexes still to be visited.
                if (addOld) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (Long.parseLong(list.get(i).getTimestamp()) >= Long.parseLong(ChartValueUtils.charts.get(0).getTimestamp())) {
                            list.remove(i);
                        }
                    }
                    if (list.isEmpty()) {
                        noMoreData = true;
                    }
                    // The kept bars are all older than the previous first bar, so they go in
                    // front. An empty remainder adds nothing and has already set noMoreData.
                    ChartValueUtils.charts.addAll(0, list);
                } else {
                    // A fresh load replaces the stored bars entirely.
                    ChartValueUtils.charts.clear();
                    ChartValueUtils.charts.addAll(list);
                }
                lastDataIndex = ChartValueUtils.charts.size() - 1;
            }

            // Recompute indicators and redraw, then clear the timer flag. The next loadChartData
            // then counts as user-initiated: it shows loading again, and requestChart uses the
            // period-based "from" instead of an anchor.
            refreshChartViews();
            chartConfig.setTimerRefresh(false);
        } else {
            // Non-200 code: logged as status -2 with the code as the reason. Paging failures leave
            // the chart as it is; other failures show the empty state.
            logRequest(-2, "" + result.getCode());
            chartConfig.setTimerRefresh(false);
            if (!addOld) {
                activity.setChartEmpty(true);
            }
        }
    }

    /**
     * Edits take profit and stop loss of an open order. Logged-in sessions go to modifyPosition.
     * Otherwise the order fields are built into a JSON object that is sent serialized inside the
     * string field "data" of an outer object. A null shareOrderData sends nothing.
     */
    public void modifyOrder(String takeprofit, String stoploss, ShareOrderData shareOrderData) {
        if (UserSession.isLoggedIn()) {
            modifyPosition(takeprofit, stoploss, shareOrderData);
        } else {
            if (shareOrderData != null) {
                JsonObject map = new JsonObject();
                map.addProperty("login", UserSession.getLogin());
                map.addProperty("price", shareOrderData.getOpenPrice());
                map.addProperty("tp", takeprofit);
                map.addProperty("sl", stoploss);
                map.addProperty("order", shareOrderData.getOrder());
                map.addProperty("token", UserSession.getToken());
                map.addProperty("cmd", shareOrderData.getCmd());
                map.addProperty("symbol", shareOrderData.getSymbol());
                // Volume is multiplied by 10000 for demo sessions and by 100 otherwise. Any
                // fractional part of the product is cut off rather than rounded, so a product of
                // "150.7" is sent as "150".
                String ratio = UserSession.isDemo() ? "10000" : "100";
                String volume = DecimalFormatUtils.multiplyStrings(shareOrderData.getVolume(), ratio);
                if (volume.contains(".")) {
                    volume = volume.split("\\.")[0];
                }
                map.addProperty("volume", volume);
                map.addProperty("serverId", UserSession.getServerId());

                // The inner object is embedded as a string, so the request body is JSON whose data
                // value is itself escaped JSON.
                JsonObject mapData = new JsonObject();
                mapData.addProperty("data", map.toString());

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), mapData.toString());
                activity.showLoading();
                RequestHelper.execute(ApiService2.getApi().modifyOpenOrder(body), new ResponseCallback<BaseBean>() {
                    public void handleResult(BaseBean s) {
                        // Response code "10100051" shows the server's info text through
                        // showErrorMessage. Every other code posts change_of_open_order to
                        // listeners, hides loading and toasts the info text.
                        if ("10100051".equals(s.getCode())) {
                            activity.showErrorMessage(s.getInfo());
                        } else {
                            EventBusManager.getInstance().post("change_of_open_order");
                            activity.hideLoading();
                            ToastUtil.show(s.getInfo());
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        handleResult(bean);
                    }

                    @Override
                    public void onFailure(Dismissible error) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error hides loading and lets the activity offer a retry.
                        super.onError(e);
                        activity.hideLoading();
                        activity.showRetryState();
                    }
                });
            }
        }
    }

    /**
     * Position edit for logged-in sessions through the ST API. It sends the portfolio id, the
     * order's getStOrder value as positionId, and the two levels exactly as given. Code "200"
     * notifies listeners through change_of_open_order; any other code shows the message and the
     * retry state.
     */
    public final void modifyPosition(String takeProfit, String stopLoss, ShareOrderData shareOrderData) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("portfolioId", UserSession.getPortfolioId());
        jsonObject.addProperty("positionId", shareOrderData.getStOrder());
        jsonObject.addProperty("takeProfit", takeProfit);
        jsonObject.addProperty("stopLoss", stopLoss);
        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), MediaType.Companion.parse("application/json"));
        activity.showLoading();
        RequestHelper.execute(ApiService2.getStApi().updatePosition(body), new ResponseCallback<StTradePositionUpdateBean>() {
            public void handleResult(StTradePositionUpdateBean s) {
                activity.hideLoading();
                if (s.getCode().equals("200")) {
                    EventBusManager.getInstance().post("change_of_open_order");
                    ToastUtil.show(s.getMsg());
                } else {
                    ToastUtil.show(s.getMsg());
                    activity.hideLoading();
                    activity.showRetryState();
                }
            }

            @Override
            public void onSuccess(StTradePositionUpdateBean bean) {
                handleResult(bean);
            }

            @Override
            public void onFailure(Dismissible dismissible) {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoading();
                activity.showRetryState();
            }
        });
    }

    /**
     * Maps a tab index from 0 to 9, as built in initChartTypes, to the period length in minutes
     * and reloads; for example, tab 6 gives 240. Indexes outside that range do nothing.
     */
    public void changePeriod(int chartType) {
        switch (chartType) {
            case 0://tick
                setPeriodAndLoad(0);
                break;
            case 1://1m
                setPeriodAndLoad(1);
                break;
            case 2://5m
                setPeriodAndLoad(5);
                break;
            case 3://15m
                setPeriodAndLoad(15);
                break;
            case 4://30m
                setPeriodAndLoad(30);
                break;
            case 5://1H
                setPeriodAndLoad(60);
                break;
            case 6://4H
                setPeriodAndLoad(240);
                break;
            case 7://1D
                setPeriodAndLoad(1440);
                break;
            case 8://1W
                setPeriodAndLoad(10080);
                break;
            case 9://1M
                setPeriodAndLoad(43200);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the named indicator on the activity, then redraws both indicator bars for any name.
     * Only the five sub-chart oscillators record subChartPosition; VOL and the main overlays leave
     * it unchanged. An unlisted name only triggers the redraw.
     */
    public void changeSubIndicator(String sub) {
        switch (sub) {
            case "MA":
                activity.toggleMa();
                break;
            case "BOLL":
                activity.toggleBoll();
                break;
            case "MIKE":
                activity.toggleMike();
                break;
            case "VOL":
                activity.toggleVolume();
                break;
            case "MACD":
                activity.toggleMacd();
                chartConfig.setSubChartPosition(0);
                break;
            case "KDJ":
                activity.toggleKdj();
                chartConfig.setSubChartPosition(1);
                break;
            case "RSI":
                activity.toggleRsi();
                chartConfig.setSubChartPosition(2);
                break;
            case "CCI":
                activity.toggleCci();
                chartConfig.setSubChartPosition(3);
                break;
            case "KD":
                activity.toggleKd();
                chartConfig.setSubChartPosition(4);
                break;
            case "BBI":
                activity.toggleBbi();
                break;
        }
        activity.refreshMainIndicatorView();
        activity.refreshSubIndicatorView();
    }

    /**
     * Starts a chart request. isAdd true pages backwards from the oldest stored bar; false loads
     * the latest window. Loading is shown only for user-initiated fresh loads, not for timer
     * refreshes or paging.
     */
    public void loadChartData(final int chartType, boolean isAdd) {
        if (!chartConfig.isTimerRefresh() && !isAdd) {
            activity.showLoading();
        }
        refreshable = false;
        boolean isLogin = UserSession.isLoggedIn();

        // symbol and period are sent to both endpoints. Each request method then adds its own
        // fields to this same map.
        HashMap<String, String> values = new HashMap<>();
        values.put("symbol", chartConfig.getNameEn());
        values.put("period", chartConfig.getPeriod() + "");


        // Paging anchors the window at the first (oldest) stored bar, so that list must be
        // non-empty. Otherwise the window ends at the current time in seconds plus getSeason()
        // hours, and the end-of-history flag is reset. Example: getSeason() of 3 gives to = now +
        // 10800.
        if (ChartValueUtils.charts != null && isAdd) {
            toTimestamp = Long.parseLong(ChartValueUtils.charts.get(0).getTimestamp());
        } else {
            noMoreData = false;
            toTimestamp = System.currentTimeMillis() / 1000L + chartConfig.getSeason() * 60 * 60L;
        }
        // Logs the request start as status 0. fromTimestamp still holds the previous request's
        // value at this point, because requestChart sets it afterwards.
        logRequestCode(0);

        // Logged-in users use the newer endpoint, whose response applyChartData reads with isNew
        // true.
        if (isLogin) {
            requestChartNew(chartType, values, isAdd);
        } else {
            requestChart(chartType, values, isAdd);
        }
    }

    /**
     * Period 0 means tick: the time-share line chart is turned on and the request uses a period of
     * 1. Any other value turns time-share off. The reload is always a fresh one (isAdd false) for
     * the activity's current tab.
     */
    public final void setPeriodAndLoad(int period) {
        chartConfig.setTimeShare(period == 0);
        chartConfig.setPeriod(period == 0 ? 1 : period);
        loadChartData(activity.currentChartType, false);
    }

    /**
     * Older endpoint. Demo sessions ask for 300 bars, sending "to" only when paging. Other
     * sessions send an explicit from/to range.
     */
    public final void requestChart(final int chartType, HashMap<String, String> values, final boolean isAdd) {
        if (UserSession.isDemo()) {
            if (isAdd) {
                values.put("to", "" + toTimestamp);
            }
            values.put("size", "300");
        } else {
            values.put("to", "" + toTimestamp);
            if (!chartConfig.isTimerRefresh()) {
                // A fresh range reaches back getPeriod() × 50 from "to", as computed by
                // DateUtil.getTimestampBefore; a 15-minute period passes 750.
                fromTimestamp = "" + DateUtil.getTimestampBefore(chartConfig.getPeriod() * 50, toTimestamp);
                values.put("from", fromTimestamp);
            } else {
                // A timer refresh starts at the bar just before the first unchecked one, so
                // unchecked bars are fetched again. With no anchor, no "from" is sent and
                // fromTimestamp keeps its old value.
                KChartBean.DataBean.ChartsBean anchorBean = findRefreshAnchor();
                if (anchorBean != null) {
                    fromTimestamp = anchorBean.getTimestamp();
                    values.put("from", anchorBean.getTimestamp());
                }
            }
        }
        // Guests and sessions without a login send an empty server; all others send their server
        // id. Demo-login sessions also send their login.
        if (TextUtils.isEmpty(UserSession.getLogin()) || UserSession.isGuest()) {
            values.put("server", "");
        } else {
            values.put("server", UserSession.getServerId());
        }
        values.put("type", "1");
        if (UserSession.isDemoLogin()) {
            values.put("login", UserSession.getLogin());
        }
        // The parameters are serialized to a JSON string and placed under data, so the server
        // receives nested, escaped JSON.
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("data", GsonUtil.INSTANCE.getGson().toJson(values));
        RequestBody body = RequestBody.create(GsonUtil.INSTANCE.getGson().toJson(requestMap), MediaType.parse("application/json"));
        RequestHelper.execute(ApiService2.getApi().getChartData(body), new ResponseCallback<SymbolsChartData>() {
            @Override
            public void onSuccess(SymbolsChartData s) {
                handleResult(s);
            }

            public void handleResult(SymbolsChartData result) {
                applyChartData(result, chartType, false, isAdd);
            }

            @Override
            public void onFailure(Dismissible error) {
                // Failures are passed to the activity's error handler; nothing else is done here.
                activity.getErrorHandler().handle(error);
            }

            @Override
            public void onError(Throwable e) {
                // Transport error: log status -1, hide loading, and show the empty state unless
                // this was a page of older bars.
                super.onError(e);
                logRequestCode(-1);
                activity.hideLoading();
                if (!isAdd) {
                    activity.setChartEmpty(true);
                }
            }
        });
    }

    /**
     * Newer endpoint for logged-in users. It always sends size 300 and server "8", and sends "to"
     * only when paging. The map goes out as plain JSON, not wrapped in data.
     */
    public final void requestChartNew(final int chartType, HashMap<String, String> values, final boolean isAdd) {
        if (isAdd) {
            values.put("to", "" + toTimestamp);
        }
        values.put("size", "300");
        values.put("server", "8");


        String gsonString = GsonUtil.INSTANCE.getGson().toJson(values);
        RequestBody body = RequestBody.create(gsonString, MediaType.parse("application/json"));
        RequestHelper.execute(ApiService2.getStApi().getChartDataNew(body), new ResponseCallback<SymbolsChartData>() {
            @Override
            public void onSuccess(SymbolsChartData s) {
                handleResult(s);
            }

            public void handleResult(SymbolsChartData result) {
                applyChartData(result, chartType, true, isAdd);
            }

            @Override
            public void onFailure(Dismissible error) {
                activity.getErrorHandler().handle(error);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                logRequestCode(-1);
                activity.hideLoading();
                if (!isAdd) {
                    activity.setChartEmpty(true);
                }
            }
        });
    }

    /**
     * Close-price line over ChartValueUtils.closeValues, scrolled to the newest data with offset =
     * size − visible count, never below 0. Example: 300 values with 60 visible give offset 240; 40
     * values give 0.
     */
    public LineChartView createIndexChart() {
        LineChartView closeChart = new LineChartView(activity);
        closeChart.setEntries(ChartValueUtils.closeValues);
        closeChart.setVisibleCount(chartConfig.getDefaultShowPointNums());
        closeChart.setMinVisibleCount(chartConfig.getMinShownPointNums());
        closeChart.setMaxVisibleCount(chartConfig.getMaxShownPointNums());
        closeChart.setFillEnabled(true);
        closeChart.setDecimalDigits(chartConfig.getDigits());
        closeChart.setShowMaxLabel(true);
        closeChart.setShowMinLabel(true);
        closeChart.setOffset(Math.max(ChartValueUtils.closeValues.size() - closeChart.getVisibleCount(), 0));
        return closeChart;
    }

    /**
     * Marker series whose label value is always the high of the last entry, regardless of the
     * visible range or view size. The entries must be CandleLine.CandleEntry. The label sits above
     * the line and uses the MA5, MA10 and MA20 colours.
     */
    public IndicatorSeries createTopPriceChart(Context context) {
        IndicatorSeries highChart = new IndicatorSeries(context, new IndicatorSeries.ValueSelector() {
            @Override
            public float selectValue(List entries, int visibleStart, int visibleEnd, float viewHeight, float labelPaddingDistance) {
                return ((CandleLine.CandleEntry) entries.get(entries.size() - 1)).getHigh();
            }
        });
        AppConfig appConfig = AppConfig.INSTANCE;
        highChart.setLineColor(appConfig.getMa5Color());
        highChart.setSecondLineColor(appConfig.getMa10Color());
        highChart.setThirdLineColor(appConfig.getMa20Color());
        highChart.setFillColor(appConfig.getMarkerColor());
        highChart.setVisibleCount(chartConfig.getDefaultShowPointNums());
        highChart.setTextAlign(Paint.Align.CENTER);
        highChart.setLabelPosition(IndicatorSeries.LabelPosition.ABOVE);
        return highChart;
    }

    /**
     * Same as the top chart, except it reads the last entry's low and draws the label below with
     * the low-side colours.
     */
    public IndicatorSeries createBottomPriceChart(Context context) {
        IndicatorSeries lowChart = new IndicatorSeries(context, new IndicatorSeries.ValueSelector() {
            @Override
            public float selectValue(List entries, int visibleStart, int visibleEnd, float viewHeight, float labelPaddingDistance) {
                return ((CandleLine.CandleEntry) entries.get(entries.size() - 1)).getLow();
            }
        });
        AppConfig appConfig = AppConfig.INSTANCE;
        lowChart.setLineColor(appConfig.getLowLineColor());
        lowChart.setSecondLineColor(appConfig.getLowLabelColor());
        lowChart.setThirdLineColor(appConfig.getLowMarkerColor());
        lowChart.setFillColor(appConfig.getMarkerColor());
        lowChart.setVisibleCount(chartConfig.getDefaultShowPointNums());
        lowChart.setTextAlign(Paint.Align.CENTER);
        lowChart.setLabelPosition(IndicatorSeries.LabelPosition.BELOW);
        return lowChart;
    }

    /**
     * Time-share counterpart of the top chart. Entries must be TimeChartBean, and the label shows
     * the last entry's originalAsk, which buildTimeChartEntries sets from the live quote.
     */
    public IndicatorSeries createAskTopChart() {
        IndicatorSeries askChart = new IndicatorSeries(activity.getApplicationContext(), new IndicatorSeries.ValueSelector() {
            @Override
            public float selectValue(List entries, int visibleStart, int visibleEnd, float viewHeight, float labelPaddingDistance) {
                KChartBean.DataBean.TimeChartBean lastBean = (KChartBean.DataBean.TimeChartBean) entries.get(entries.size() - 1);
                return (float) lastBean.getOriginalAsk();
            }
        });
        AppConfig appConfig = AppConfig.INSTANCE;
        askChart.setLineColor(appConfig.getMa5Color());
        askChart.setSecondLineColor(appConfig.getMa10Color());
        askChart.setThirdLineColor(appConfig.getMa20Color());
        askChart.setFillColor(appConfig.getMarkerColor());
        askChart.setVisibleCount(chartConfig.getDefaultShowPointNums());
        askChart.setTextAlign(Paint.Align.CENTER);
        askChart.setLabelPosition(IndicatorSeries.LabelPosition.ABOVE);
        return askChart;
    }

    /**
     * Time-share bottom label: the last entry's close, which buildTimeChartEntries replaces with
     * the live bid when the bid is nonzero.
     */
    public IndicatorSeries createTimeLineBottomChart() {
        IndicatorSeries lowChart = new IndicatorSeries(activity.getApplicationContext(), new IndicatorSeries.ValueSelector() {
            @Override
            public float selectValue(List entries, int visibleStart, int visibleEnd, float viewHeight, float labelPaddingDistance) {
                KChartBean.DataBean.TimeChartBean lastBean = (KChartBean.DataBean.TimeChartBean) entries.get(entries.size() - 1);
                return (float) lastBean.getClose();
            }
        });
        AppConfig appConfig = AppConfig.INSTANCE;
        lowChart.setLineColor(appConfig.getLowLineColor());
        lowChart.setSecondLineColor(appConfig.getLowLabelColor());
        lowChart.setThirdLineColor(appConfig.getLowMarkerColor());
        lowChart.setFillColor(appConfig.getMarkerColor());
        lowChart.setVisibleCount(chartConfig.getDefaultShowPointNums());
        lowChart.setTextAlign(Paint.Align.CENTER);
        lowChart.setLabelPosition(IndicatorSeries.LabelPosition.BELOW);
        return lowChart;
    }

    /**
     * Unfilled line for any indicator series in the given colour. It scrolls to the newest points
     * using the same offset rule as createIndexChart.
     */
    public LineChartView createPriceChart(List indexEntries, int indexColor) {
        LineChartView closeChart = new LineChartView(activity);
        closeChart.setEntries(indexEntries);
        closeChart.setVisibleCount(chartConfig.getDefaultShowPointNums());
        closeChart.setMinVisibleCount(chartConfig.getMinShownPointNums());
        closeChart.setMaxVisibleCount(chartConfig.getMaxShownPointNums());
        closeChart.setFillEnabled(false);
        closeChart.setLineColor(indexColor);
        closeChart.setOffset(Math.max(indexEntries.size() - closeChart.getVisibleCount(), 0));
        return closeChart;
    }

    /**
     * Converts the stored bars into candle entries whose x value is the list index, so index 0 is
     * the first bar in ChartValueUtils.charts.
     */
    public List buildKLineEntries() {
        List indexEntries = new ArrayList();
        int timeZoneHour = DeviceInfo.getTimezoneOffsetHours();
        for (int i = 0; i < ChartValueUtils.charts.size(); i++) {
            KChartBean.DataBean.ChartsBean chartsBean = ChartValueUtils.charts.get(i);
            CandleLine.CandleEntry chartEntry = new CandleLine.CandleEntry(i, (float) chartsBean.getHigh(), (float) chartsBean.getLow(), (float) chartsBean.getOpen(), (float) chartsBean.getClose(), chartConfig.getDigits());
            // Timestamps arrive in seconds and the entry keeps milliseconds; mt4TimeMills also
            // subtracts the device's timezone offset. Example: 7200 s with an offset of 1 hour
            // gives 7,200,000 ms and an mt4 time of 3,600,000 ms.
            chartEntry.setTimestamp(Long.parseLong(chartsBean.getTimestamp()) * 1000L);
            chartEntry.setMt4TimeMills(Long.parseLong(chartsBean.getTimestamp()) * 1000L - timeZoneHour * 60 * 60 * 1000L);
            // Only the newest candle is patched with the live quote. A nonzero bid becomes both
            // bid and close, and a nonzero ask is stored as ask. Without productData the stored
            // values stay.
            if (i == ChartValueUtils.charts.size() - 1) {
                if (activity.productData != null) {
                    if (activity.productData.getBid() != 0) {
                        chartEntry.setBid(activity.productData.getOriginalBid());
                        chartEntry.setClose(activity.productData.getOriginalBid());
                    }
                    if (activity.productData.getAsk() != 0) {
                        chartEntry.setAsk(activity.productData.getOriginalAsk());
                    }
                }
            }
            indexEntries.add(chartEntry);
        }
        return indexEntries;
    }

    /**
     * Builds the time-share series from the same bars. As a side effect, it appends each close as
     * a string to ChartValueUtils.closeValues, which createIndexChart reads; the list is not
     * cleared here.
     */
    public List buildTimeChartEntries() {
        int timeZoneHour = DeviceInfo.getTimezoneOffsetHours();
        List indexEntries = new ArrayList();
        for (int i = 0; i < ChartValueUtils.charts.size(); i++) {
            KChartBean.DataBean.ChartsBean chartsBean = ChartValueUtils.charts.get(i);
            ChartValueUtils.closeValues.add(String.valueOf(chartsBean.getClose()));
            KChartBean.DataBean.TimeChartBean chartEntry = new KChartBean.DataBean.TimeChartBean();
            chartEntry.setClose(chartsBean.getClose());
            chartEntry.setTimestamp(chartsBean.getTimestamp());
            // Same second-to-millisecond and timezone conversion as buildKLineEntries; the entry's
            // own timestamp stays the original seconds string.
            chartEntry.setMt4TimeMills(Long.parseLong(chartsBean.getTimestamp()) * 1000L - timeZoneHour * 60 * 60 * 1000L);
            if (i == ChartValueUtils.charts.size() - 1) {
                if (activity.productData != null) {
                    if (activity.productData.getBid() != 0) {
                        chartEntry.setClose(activity.productData.getOriginalBid());
                    }
                    if (activity.productData.getAsk() != 0) {
                        chartEntry.setOriginalAsk(activity.productData.getOriginalAsk());
                    }
                }
            }
            indexEntries.add(chartEntry);
        }
        return indexEntries;
    }

    /**
     * Candle renderer with view settings only; entries are attached elsewhere. Up and down colours
     * come from app resources.
     */
    public CandleLine createKLineChart() {
        CandleLine candleLine = new CandleLine(activity);
        candleLine.setVisibleCount(chartConfig.getDefaultShowPointNums());
        candleLine.setMinVisibleCount(chartConfig.getMinShownPointNums());
        candleLine.setMaxVisibleCount(chartConfig.getMaxShownPointNums());
        candleLine.setUpColor(activity.getResources().getColor(R.color.c00c79c));
        candleLine.setDownColor(activity.getResources().getColor(R.color.common_down_color));
        candleLine.setFilled(true);
        return candleLine;
    }

    /**
     * Volume bars built from each bar's open, close and volume. For the newest bar, the open is
     * replaced with the live bid when that bid is nonzero.
     */
    public ColorBarChart createVolumeBarChart() {
        List volumeEntries = new ArrayList();
        for (int i = 0; i < ChartValueUtils.charts.size(); i++) {
            KChartBean.DataBean.ChartsBean chartsBean = ChartValueUtils.charts.get(i);
            ColorBarChart.PriceEntry volumeEntry = new ColorBarChart.PriceEntry(chartsBean.getOpen(), chartsBean.getClose(), (float) chartsBean.getVolume());
            if (i == ChartValueUtils.charts.size() - 1) {
                if (activity.productData != null) {
                    if (activity.productData.getOriginalBid() != 0) {
                        volumeEntry.setOpen(activity.productData.getOriginalBid());
                    }
                }
            }
            volumeEntries.add(volumeEntry);
        }
        ColorBarChart colorBarChart = new ColorBarChart(activity);
        colorBarChart.setEntries(volumeEntries);
        colorBarChart.setVisibleCount(chartConfig.getDefaultShowPointNums());
        colorBarChart.setMinVisibleCount(chartConfig.getMinShownPointNums());
        colorBarChart.setMaxVisibleCount(chartConfig.getMaxShownPointNums());
        // The scroll offset is derived from the length of ChartValueUtils.macdValues, not from
        // volumeEntries.
        colorBarChart.setOffsetX(Math.max(ChartValueUtils.macdValues.size() - colorBarChart.getVisibleCount(), 0));
        AppConfig appConfig = AppConfig.INSTANCE;
        colorBarChart.setUpColor(appConfig.getUpColor());
        colorBarChart.setDownColor(appConfig.getDownColor());
        colorBarChart.setFilled(true);
        return colorBarChart;
    }

    /**
     * Bar chart of ChartValueUtils.macdValues, one bar per value, scrolled to the newest values.
     */
    public BarChartView createLineChart() {
        List<BarChartView.ChartEntry> volumeEntries = new ArrayList<BarChartView.ChartEntry>();
        for (int i = 0; i < ChartValueUtils.macdValues.size(); i++) {
            volumeEntries.add(new BarChartView.ChartEntry(ChartValueUtils.macdValues.get(i)));
        }
        BarChartView volumeChart = new BarChartView(activity);
        volumeChart.setEntries(volumeEntries);
        volumeChart.setVisibleCount(chartConfig.getDefaultShowPointNums());
        volumeChart.setMinVisibleCount(chartConfig.getMinShownPointNums());
        volumeChart.setMaxVisibleCount(chartConfig.getMaxShownPointNums());
        volumeChart.setOffset(Math.max(ChartValueUtils.macdValues.size() - volumeChart.getVisibleCount(), 0));
        AppConfig appConfig = AppConfig.INSTANCE;
        volumeChart.setUpColor(appConfig.getUpColor());
        volumeChart.setDownColor(appConfig.getDownColor());
        volumeChart.setFilled(true);
        return volumeChart;
    }

    /**
     * Series with transparent first and second lines and a constant label value of 0. Only the
     * third colour, text size 9 and highlighting remain visible, and the axis is hidden.
     */
    public IndicatorSeries createEmptyChart() {
        IndicatorSeries emptyChart = new IndicatorSeries(activity.getApplicationContext(), new IndicatorSeries.ValueSelector() {
            @Override
            public float selectValue(List entries, int visibleStart, int visibleEnd, float viewHeight, float labelPaddingDistance) {
                return 0;
            }
        });
        emptyChart.setLineColor(activity.getResources().getColor(R.color.transparent));
        emptyChart.setSecondLineColor(activity.getResources().getColor(R.color.transparent));
        emptyChart.setThirdLineColor(AppConfig.INSTANCE.getLabelColor());
        emptyChart.setTextSize(9);
        emptyChart.setAxisVisible(false);
        emptyChart.setHighlightEnabled(true);
        emptyChart.setVisibleCount(chartConfig.getDefaultShowPointNums());
        return emptyChart;
    }

    /**
     * Builds the coloured HTML legend for the selected main overlay at the last visible bar.
     * endIndex is clamped to the last bar when it reaches or passes the bar count. Right after
     * refreshChartViews it equals charts.size(), so 250 bars give index 249. With no bars it is
     * left unchanged.
     */
    public String getMainIndicatorText() {
        int endIndex = chartConfig.getChartShowEndPosition();
        if (ChartValueUtils.charts.size() == 0 || endIndex < ChartValueUtils.charts.size()) {
        } else {
            endIndex = ChartValueUtils.charts.size() - 1;
        }
        // Every overlay first needs the MA5 series to reach endIndex, then each checks its own
        // series. Any shortfall, or an unknown type name, returns an empty string.
        if (ChartValueUtils.ma5Values.size() > endIndex) {
            switch (chartConfig.getChartTypeName()) {
                case "BBI":
                    if (endIndex < ChartValueUtils.bbiValues.size()) {
                        return "<font color='#4892F3'>" + "BBI:" + DecimalFormatUtils.formatString(ChartValueUtils.bbiValues.get(endIndex), chartConfig.getDigits(), false) + "</font>";
                    }
                    return "";
                case "MA":
                    if (endIndex < ChartValueUtils.ma5Values.size() &&
                            endIndex < ChartValueUtils.ma10Values.size()
                            && endIndex < ChartValueUtils.ma20Values.size()
                            && endIndex < ChartValueUtils.ma30Values.size()) {
                        return "<font color='#4892F3'>" + "MA5:" + DecimalFormatUtils.formatString(ChartValueUtils.ma5Values.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#E2BD7B'>" + "MA10:" + DecimalFormatUtils.formatString(ChartValueUtils.ma10Values.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#AA72DB'>" + "MA20:" + DecimalFormatUtils.formatString(ChartValueUtils.ma20Values.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#4DBCCC'>" + "MA30:" + DecimalFormatUtils.formatString(ChartValueUtils.ma30Values.get(endIndex), chartConfig.getDigits(), false) + "</font> ";
                    } else {
                        return "";
                    }
                case "MIKE":
                    if (endIndex < ChartValueUtils.wrValues.size() && endIndex < ChartValueUtils.mrValues.size() && endIndex < ChartValueUtils.srValues.size() && endIndex < ChartValueUtils.wsValues.size() && endIndex < ChartValueUtils.msValues.size() && endIndex < ChartValueUtils.ssValues.size()) {
                        return "<font color='#4892F3'>" + "WR:" + DecimalFormatUtils.formatString(ChartValueUtils.wrValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#E2BD7B'>" + "MR:" + DecimalFormatUtils.formatString(ChartValueUtils.mrValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#AA72DB'>" + "SR:" + DecimalFormatUtils.formatString(ChartValueUtils.srValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#4DBCCC'>" + "WS:" + DecimalFormatUtils.formatString(ChartValueUtils.wsValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#E06CB6'>" + "MS:" + DecimalFormatUtils.formatString(ChartValueUtils.msValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#475C94'>" + "SS:" + DecimalFormatUtils.formatString(ChartValueUtils.ssValues.get(endIndex), chartConfig.getDigits(), false) + "</font>";
                    } else {
                        return "";
                    }
                case "BOLL":
                    if (endIndex < ChartValueUtils.bollMidValues.size() && endIndex < ChartValueUtils.bollUpperValues.size() && endIndex < ChartValueUtils.bollLowerValues.size()) {
                        return "<font color='#4892F3'>" + "BOLL:" + DecimalFormatUtils.formatString(ChartValueUtils.bollMidValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#E2BD7B'>" + "UB:" + DecimalFormatUtils.formatString(ChartValueUtils.bollUpperValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                "<font color='#AA72DB'>" + "LB:" + DecimalFormatUtils.formatString(ChartValueUtils.bollLowerValues.get(endIndex), chartConfig.getDigits(), false) + "</font>";
                    } else {
                        return "";
                    }
            }
        }
        return "";
    }

    /**
     * Mirrors getMainIndicatorText, returning the parameter label for the same overlay under the
     * same length checks, so legend and parameters appear or disappear together.
     */
    public String getMainIndicatorParams() {
        int endIndex = chartConfig.getChartShowEndPosition();
        if (ChartValueUtils.charts.size() == 0 || endIndex < ChartValueUtils.charts.size()) {
        } else {
            endIndex = ChartValueUtils.charts.size() - 1;
        }
        if (ChartValueUtils.ma5Values.size() > endIndex) {
            switch (chartConfig.getChartTypeName()) {
                case "BBI":
                    if (endIndex < ChartValueUtils.bbiValues.size()) {
                        return "(3,6,12,24) ";
                    }
                    return "";
                case "MA":
                    if (endIndex < ChartValueUtils.ma5Values.size() &&
                            endIndex < ChartValueUtils.ma10Values.size()
                            && endIndex < ChartValueUtils.ma20Values.size()
                            && endIndex < ChartValueUtils.ma30Values.size()) {
                        return "(5,10,20,30) ";
                    } else {
                        return "";
                    }
                case "MIKE":
                    if (endIndex < ChartValueUtils.wrValues.size() && endIndex < ChartValueUtils.mrValues.size() && endIndex < ChartValueUtils.srValues.size() && endIndex < ChartValueUtils.wsValues.size() && endIndex < ChartValueUtils.msValues.size() && endIndex < ChartValueUtils.ssValues.size()) {
                        return "(12) ";
                    } else {
                        return "";
                    }
                case "BOLL":
                    if (endIndex < ChartValueUtils.bollMidValues.size() && endIndex < ChartValueUtils.bollUpperValues.size() && endIndex < ChartValueUtils.bollLowerValues.size()) {
                        return "(20,2) ";
                    } else {
                        return "";
                    }
            }
        }
        return "";
    }

    /**
     * Sub-chart legend at the last visible bar. Unlike the main version, the clamp has no
     * empty-list case: with no bars endIndex becomes -1, the DIF length test passes, and the
     * charts.size() check then returns an empty string.
     */
    public String getSubIndicatorText() {
        // 取当前显示的最后一个数据的坐标索引
        int endIndex = chartConfig.getChartShowEndPosition();
        if (endIndex < ChartValueUtils.charts.size()) {
        } else {
            endIndex = ChartValueUtils.charts.size() - 1;
        }
        //数据足够拥有导出使用的k值的时候，才有下部的数据显示
        if (ChartValueUtils.difValues.size() > endIndex) {
            if (ChartValueUtils.charts.size() > 0) {
                switch (chartConfig.getChartSubTypeName()) {
                    case "MACD":
                        // Each oscillator needs all of its series to reach endIndex. The MACD
                        // histogram value is formatted with formatNumber; every other value uses
                        // formatString.
                        if (endIndex < ChartValueUtils.difValues.size() && endIndex < ChartValueUtils.deaValues.size() && endIndex < ChartValueUtils.macdValues.size()) {
                            return "<font color='#4892F3'>" + "DIF:" + DecimalFormatUtils.formatString(ChartValueUtils.difValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                    "<font color='#E2BD7B'>" + "DEA:" + DecimalFormatUtils.formatString(ChartValueUtils.deaValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                    "<font color='#AA72DB'>" + "MACD:" + DecimalFormatUtils.formatNumber(ChartValueUtils.macdValues.get(endIndex), chartConfig.getDigits(), false) + "</font>";
                        } else {
                            return "";
                        }
                    case "KDJ":
                        if (endIndex < ChartValueUtils.kValues.size() && endIndex < ChartValueUtils.dValues.size() && endIndex < ChartValueUtils.jValues.size()) {
                            return "<font color='#4892F3'>" + "K:" + DecimalFormatUtils.formatString(ChartValueUtils.kValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                    "<font color='#E2BD7B'>" + "D:" + DecimalFormatUtils.formatString(ChartValueUtils.dValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                    "<font color='#AA72DB'>" + "J:" + DecimalFormatUtils.formatString(ChartValueUtils.jValues.get(endIndex), chartConfig.getDigits(), false) + "</font>";
                        } else {
                            return "";
                        }
                    case "RSI":
                        if (endIndex < ChartValueUtils.rsi6Values.size() && endIndex < ChartValueUtils.rsi12Values.size() && endIndex < ChartValueUtils.rsi24Values.size()) {
                            return "<font color='#4892F3'>" + "RSI6:" + DecimalFormatUtils.formatString(ChartValueUtils.rsi6Values.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                    "<font color='#E2BD7B'>" + "RSI12:" + DecimalFormatUtils.formatString(ChartValueUtils.rsi12Values.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                    "<font color='#AA72DB'>" + "RSI24:" + DecimalFormatUtils.formatString(ChartValueUtils.rsi24Values.get(endIndex), chartConfig.getDigits(), false) + "</font>";
                        } else {
                            return "";
                        }
                    case "CCI":
                        if (endIndex < ChartValueUtils.cciValues.size()) {
                            return "<font color='#4892F3'>" + "CCI14:" + DecimalFormatUtils.formatString(ChartValueUtils.cciValues.get(endIndex), chartConfig.getDigits(), false) + "</font>";
                        } else {
                            return "";
                        }
                    case "KD":
                        if (endIndex < ChartValueUtils.kValues.size() && endIndex < ChartValueUtils.dValues.size()) {
                            return "<font color='#4892F3'>" + "K:" + DecimalFormatUtils.formatString(ChartValueUtils.kValues.get(endIndex), chartConfig.getDigits(), false) + "</font> " +
                                    "<font color='#E2BD7B'>" + "D:" + DecimalFormatUtils.formatString(ChartValueUtils.dValues.get(endIndex), chartConfig.getDigits(), false) + "</font>";
                        } else {
                            return "";
                        }
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Parameter labels for the selected sub indicator, gated exactly like getSubIndicatorText so
     * both texts appear together.
     */
    public String getSubIndicatorParams() {
        // 取当前显示的最后一个数据的坐标索引
        int endIndex = chartConfig.getChartShowEndPosition();
        if (endIndex < ChartValueUtils.charts.size()) {
        } else {
            endIndex = ChartValueUtils.charts.size() - 1;
        }
        //数据足够拥有导出使用的k值的时候，才有下部的数据显示
        if (ChartValueUtils.difValues.size() > endIndex) {
            if (ChartValueUtils.charts.size() > 0) {
                switch (chartConfig.getChartSubTypeName()) {
                    case "MACD":
                        if (endIndex < ChartValueUtils.difValues.size() && endIndex < ChartValueUtils.deaValues.size() && endIndex < ChartValueUtils.macdValues.size()) {
                            return "(12,26,9) ";
                        } else {
                            return "";
                        }
                    case "KDJ":
                        if (endIndex < ChartValueUtils.kValues.size() && endIndex < ChartValueUtils.dValues.size() && endIndex < ChartValueUtils.jValues.size()) {
                            return "(9,3,3) ";
                        } else {
                            return "";
                        }
                    case "RSI":
                        if (endIndex < ChartValueUtils.rsi6Values.size() && endIndex < ChartValueUtils.rsi12Values.size() && endIndex < ChartValueUtils.rsi24Values.size()) {
                            return "(6,12,24) ";
                        } else {
                            return "";
                        }
                    case "CCI":
                        if (endIndex < ChartValueUtils.cciValues.size()) {
                            return "(14) ";
                        } else {
                            return "";
                        }
                    case "KD":
                        if (endIndex < ChartValueUtils.kValues.size() && endIndex < ChartValueUtils.dValues.size()) {
                            return "(9,3,3) ";
                        }
                }
            }
            return "";
        } else {
            return "";
        }
    }


    /**
     * Builds the ten period tabs and selects the one saved in SpManager, defaulting to 15m (index
     * 3) when nothing is saved. The selected index is also stored as periodPosition. Tabs are
     * appended to chartTypes without clearing it first.
     */
    public void initChartTypes() {
        String[] names = new String[]{
                activity.getResources().getString(R.string.tick_chart),
                "1m", "5m", "15m", "30m",
                "1h", "4h", "1D", "1W",
                "1M"
        };

        String savedPeriod = SpManager.getChartPeriod("15m");
        int chartType = periodToIndex(savedPeriod);
        chartConfig.setPeriodPosition(chartType);
        for (int i = 0; i < names.length; i++) {
            ChartTypeBean chartTypeBean = new ChartTypeBean();
            chartTypeBean.setName(names[i]);
            if (i == chartType) {
                chartTypeBean.setSelected(true);
            }
            chartTypes.add(chartTypeBean);
        }
    }

    /**
     * Inverse of indexToPeriod. Any unrecognised string, including "1D", maps to 7, the 1D tab.
     */
    public final int periodToIndex(String periodId) {
        switch (periodId) {
            case "1m": return 1;
            case "5m": return 2;
            case "15m": return 3;
            case "30m": return 4;
            case "1h": return 5;
            case "4h": return 6;
            case "1W": return 8;
            case "1M": return 9;
            case "Tick": return 0;
            default: return 7;
        }

    }

    /**
     * Tab index to the string used for the saved period. Index 7 and anything outside 0 to 9 give
     * "1D". Indexes 0 to 9 round-trip through periodToIndex.
     */
    public String indexToPeriod(int position) {
        switch (position) {
            case 1: return "1m";
            case 2: return "5m";
            case 3: return "15m";
            case 4: return "30m";
            case 5: return "1h";
            case 6: return "4h";
            case 8: return "1W";
            case 9: return "1M";
            case 0: return "Tick";
            default: return "1D";
        }
    }

    /**
     * Sets the visible end position to the bar count, which the legend methods clamp to the last
     * index, then redraws. Time-share mode skips indicator work. Candle mode recomputes every
     * indicator through IndicatorCalculator before the activity redraws the K-line views.
     */
    public void refreshChartViews() {
        chartConfig.setChartShowEndPosition(ChartValueUtils.charts.size());
        if (chartConfig.isTimeShare()) {
            activity.refreshTimeShareChart();
            activity.refreshTimeShareIndex();
        } else {
            IndicatorCalculator.getInstance().updateMovingAverages();
            IndicatorCalculator.getInstance().updateBollingerBands();
            IndicatorCalculator.getInstance().updatePivotPoints();
            IndicatorCalculator.getInstance().updateCompositeMa();
            IndicatorCalculator.getInstance().updateMacd();
            IndicatorCalculator.getInstance().updateKdj();
            IndicatorCalculator.getInstance().updateRsi();
            IndicatorCalculator.getInstance().updateCci();
            activity.refreshKLineViews();
        }
        activity.hideLoading();
    }

    /**
     * Log entry without a bar count.
     */
    public final void logRequest(int status, String reason) {
        logRequestDetail(status, reason, 0);
    }

    /**
     * Writes one k-line log line per call. Callers here use status 0 for a request sent, 1 for
     * success with a count, -1 for a transport error and -2 for a non-200 code with its reason;
     * any other status writes nothing. Second timestamps get "000" appended so they are formatted
     * as milliseconds.
     */
    public final void logRequestDetail(int status, String reason, int count) {
        String periodLabel;
        // Period minutes become a readable label. Tick mode requests use period 1 and so are
        // logged as 1min; unknown periods give an empty label.
        switch (chartConfig.getPeriod()) {
            case 1:
                periodLabel = "1min";
                break;
            case 5:
                periodLabel = "5min";
                break;
            case 15:
                periodLabel = "15min";
                break;
            case 30:
                periodLabel = "30min";
                break;
            case 60:
                periodLabel = "1hour";
                break;
            case 240:
                periodLabel = "4hour";
                break;
            case 1440:
                periodLabel = "day";
                break;
            case 10080:
                periodLabel = "week";
                break;
            case 43200:
                periodLabel = "month";
                break;
            default:
                periodLabel = "";
                break;
        }
        long timestamp = System.currentTimeMillis();
        if (status == 0) {
            ReportLogger.logEvent("symbol:" + chartConfig.getNameEn() + "  type:" + periodLabel + "  from:" + TimestampFormatter.format(fromTimestamp + "000", "yyyy-MM-dd HH:mm:ss") + "  to:" + TimestampFormatter.format(toTimestamp + "000", "yyyy-MM-dd HH:mm:ss"), "k-line", timestamp);
        }
        if (status == -1) {
            ReportLogger.logFailure("symbol:" + chartConfig.getNameEn() + "  type:" + periodLabel + "  from:" + TimestampFormatter.format(fromTimestamp + "000", "yyyy-MM-dd HH:mm:ss") + "  to:" + TimestampFormatter.format(toTimestamp + "000", "yyyy-MM-dd HH:mm:ss"), "-1", "k-line", timestamp);
        }
        if (status == -2) {
            ReportLogger.logFailure("symbol:" + chartConfig.getNameEn() + "  type:" + periodLabel + "  from:" + TimestampFormatter.format(fromTimestamp + "000", "yyyy-MM-dd HH:mm:ss") + "  to:" + TimestampFormatter.format(toTimestamp + "000", "yyyy-MM-dd HH:mm:ss"), reason, "k-line", timestamp);
        }
        if (status == 1) {
            ReportLogger.logSuccess("symbol:" + chartConfig.getNameEn() + "  type:" + periodLabel + "  from:" + TimestampFormatter.format(fromTimestamp + "000", "yyyy-MM-dd HH:mm:ss") + "  to:" + TimestampFormatter.format(toTimestamp + "000", "yyyy-MM-dd HH:mm:ss") + "  count:" + count, "k-line", timestamp);
        }
    }

    /**
     * Shorthand for logRequest with an empty reason.
     */
    public final void logRequestCode(int status) {
        logRequest(status, "");
    }

    /**
     * Finds where a timer refresh should restart: the bar before the first unchecked bar at index
     * 2 or later. Example: checked flags T,T,T,F,F stop at index 3, so bar 2 is returned.
     * Unchecked bars at index 0 or 1 are passed over. Returns null for an empty list or when no
     * bar from index 2 on is unchecked.
     */
    public final KChartBean.DataBean.ChartsBean findRefreshAnchor() {
        if (!ChartValueUtils.charts.isEmpty()) {
            for (int i = 0; i < ChartValueUtils.charts.size(); i++) {
                KChartBean.DataBean.ChartsBean chartsBean = ChartValueUtils.charts.get(i);
                if (!chartsBean.getChecked() && i > 1) {
                    return ChartValueUtils.charts.get(i - 1);
                }
            }
        }
        return null;
    }
}
