/*
 * Loads price bars for one symbol from one of two HTTP services, keeps them in the static list
 * KLineDataUtils.mainList, and turns that list into chart view objects and indicator label strings
 * for ProductItemChartFragment. symbolsChart builds the request from netBean and the stored user,
 * and setKChartData either replaces mainList or merges a polling response into it. refreshKchart
 * then has IndexLineDataUtil fill the indicator lists and asks the fragment to redraw. The title
 * and text getters, the line builders and the histogram builders read mainList and the indicator
 * lists in KLineDataUtils, plus netBean's period, digits, chart names and end position, so their
 * output follows the last refresh.
 */
package cn.com.valbenia.trade.model;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import cn.com.valbenia.R;
import cn.com.valbenia.common.base.rx.BaseObserver;
import cn.com.valbenia.common.greendao.dbUtils.DbManager;
import cn.com.valbenia.common.greendao.dbUtils.UserInfoDetail;
import cn.com.valbenia.common.http.HttpUtils;
import cn.com.valbenia.common.http.utils.RetrofitHelper;
import cn.com.valbenia.common.utils.DataUtil;
import cn.com.valbenia.common.utils.DateUtils;
import cn.com.valbenia.common.utils.LogUtil;
import cn.com.valbenia.common.utils.SPUtil;
import cn.com.valbenia.common.utils.SystemUtil;
import cn.com.valbenia.common.view.kchart.viewbeans.BrokenLine;
import cn.com.valbenia.common.view.kchart.viewbeans.CandleLine;
import cn.com.valbenia.common.view.kchart.viewbeans.HistogramView;
import cn.com.valbenia.common.view.kchart.viewbeans.IndicatorLine;
import cn.com.valbenia.common.view.kchart.viewbeans.MACDHistogram;
import cn.com.valbenia.common.view.kchart.viewbeans.ViewContainer;
import cn.com.valbenia.common.view.kchart.viewbeans.ZoomMoveViewContainer;
import cn.com.valbenia.trade.activity.ProductDetailsActivity;
import cn.com.valbenia.trade.bean.KChartBean;
import cn.com.valbenia.trade.bean.ProductDetailsNetBean;
import cn.com.valbenia.trade.bean.kchart.ChartTypeBean;
import cn.com.valbenia.trade.bean.kchart.SymbolsChartData;
import cn.com.valbenia.trade.fragment.kchart.ProductItemChartFragment;
import cn.com.valbenia.trade.kchart.IndexLineDataUtil;
import cn.com.valbenia.trade.kchart.KLineDataUtils;

import com.google.gson.Gson;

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

public class ProductItemChartModel {
    /**
     * Receives the progress dialog, empty-state and init calls; it also supplies currentPosition,
     * dataBean, context and resources.
     */
    private ProductItemChartFragment fragment;
    /**
     * Shared mutable chart state: period, time-share and timer-refresh flags, selected chart
     * names, digits, point counts and the visible end position. Every method here reads or writes
     * it.
     */
    private ProductDetailsNetBean netBean;
    private List<ChartTypeBean> chartTypeList;
    private List<String> chartNameList;
    private List<String> subChartNameList;
    private ProductDetailsActivity activity;


    /*切换chart类型的数据*/
    public String[] chartNames = new String[]{
            "None",
            "BOLL",
            "BBI",
            "MIKE",
            "MA"
    };
    /**
     * The strings in chartNames and subChartNames are matched literally by the switch statements
     * in the title/text getters and in switchChartType. A name added here does nothing until those
     * cases are added too.
     */
    public String[] subChartNames = new String[]{
            "None",
            "KD",
            "CCI",
            "RSI",
            "KDJ",
            "MACD"
    };


    /**
     * Cleared only on the polling branch of setKChartData. Until then, request errors and empty
     * responses show the empty page, and MT5/ST requests omit "to".
     */
    public boolean isFirstRequest = true;
    /**
     * Used only to format timestamps in the merge log lines.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    /**
     * Set to the last index of mainList after a full (non-polling) load, e.g. 499 for 500 bars.
     */
    public int index = 0;


    /**
     * The three lists are owned by the caller and filled in place, so the caller's references hold
     * the menu names once construction returns.
     */
    public ProductItemChartModel(ProductItemChartFragment fragment, ProductDetailsNetBean netBean, List<ChartTypeBean> chartTypeList, List<String> chartNameList, List<String> subChartNameList) {
        this.fragment = fragment;
        this.netBean = netBean;
        this.chartTypeList = chartTypeList;
        this.chartNameList = chartNameList;
        this.subChartNameList = subChartNameList;
        setChartTypeNames();
    }



    /**
     * Clears each list and copies in every entry of chartNames and subChartNames, so the menus
     * list all options, including "None".
     */
    public void setChartTypeNames() {
        chartNameList.clear();
        for (int i = 0; i < chartNames.length; i++) {
            chartNameList.add(chartNames[i]);
        }
        subChartNameList.clear();
        for (int i = 0; i < subChartNames.length; i++) {
            subChartNameList.add(subChartNames[i]);
        }
    }



    //-----------------k线------------
    public void symbolsChart(int position) {

        // A timer-driven refresh runs without a blocking dialog. Only user-triggered loads show
        // it.
        if (!netBean.isTimerRefresh()) {
            fragment.showNetDialog();
        }
        Gson gson = new Gson();
        UserInfoDetail userInfo = DbManager.getInstance().getUserInfo();
        boolean stLogin = DbManager.getInstance().getUserInfo().isStLogin();

        // Request parameters are collected as strings. Every number is converted with + "" or
        // String.valueOf before it is put.
        HashMap<String, String> params = new HashMap<>();
        params.put("symbol", netBean.getNameEn());
        params.put("period", netBean.getPeriod() + "");
        // A user with no account code, or with mt4State "4", is sent as server "4". Everyone else
        // uses the stored server id. The ST branch below replaces this with "8".
        if (TextUtils.isEmpty(userInfo.getAccountCd()) || "4".equals(userInfo.getMt4State())) {
            params.put("server", "4");
        } else {
            params.put("server", userInfo.getServerId());
        }

        if (DbManager.getInstance().isLogin()) {
            params.put("login", DbManager.getInstance().getUserInfo().getAccountCd());
        }
        // Only a polling refresh looks for a resume point. Full loads always compute "from" from
        // the period.
        KChartBean.DataBean.ChartsBean lastestChecked = netBean.isTimerRefresh() ? getLastestChecked() : null;
        if (lastestChecked != null) {
            // A polling request starts from the timestamp of the latest checked bar, when there is
            // one, so the bars after it are fetched again and can be reconciled in setKChartData.
            params.put("from", String.valueOf(lastestChecked.getTimestamp()));
        } else {
            // Without a checked bar, the start comes from DateUtils.frontDateLong with the period
            // multiplied by 1000. For a 15-minute period the argument is 15000.
            params.put("from", "" + DateUtils.frontDateLong(netBean.getPeriod() * 1000));
        }

        if ((DbManager.getInstance().getUserInfo() != null && DbManager.getInstance().getUserInfo().getIsMt5())
                || stLogin) {//MT5账号或st账号，第一次请求的时候不设置to值
            if (!isFirstRequest) {
                // "to" is the current Unix time in seconds plus the season in hours. For example,
                // season 2 adds 2 × 60 × 60 = 7200 seconds.
                params.put("to", (System.currentTimeMillis() / 1000 + netBean.getSeason() * 60 * 60) + "");
            }
        } else {
            params.put("to", (System.currentTimeMillis() / 1000 + netBean.getSeason() * 60 * 60) + "");
        }

        // Non-ST accounts go to the trade service. ST accounts go to the ST history service in the
        // else branch, with a different body layout.
        if (!stLogin) {
            params.put("type", "1");
            if (DbManager.getInstance().isLogin()) {
                params.put("login", DbManager.getInstance().getUserInfo().getAccountCd());
            }

            // The trade service gets the params serialized to a JSON string and nested under
            // "data", so the body looks like {"data":"{\"symbol\":...}"}, not a flat object.
            Map bodyMap = new HashMap<String, Object>();
            bodyMap.put("data", gson.toJson(params));

            RequestBody registerBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(bodyMap));
            HttpUtils.loadData(RetrofitHelper.getTradeHttpService().symbolsChart(registerBody), new BaseObserver<SymbolsChartData>() {

                @Override
                protected void onHandleSubscribe(Disposable subscribe) {
                    // The subscription is registered with the fragment's Rx manager, so it is
                    // disposed with the fragment's other subscriptions.
                    fragment.getRxManager().add(subscribe);
                }

                @Override
                public void onNext(SymbolsChartData data) {
                    fragment.hideNetDialog();
                    // The final argument false marks trade-service data, so setKChartData may drop
                    // it when the position has changed.
                    setKChartData(data, position, false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    fragment.hideNetDialog();
                    // Resetting the flag means the next call is treated as a full load and shows
                    // the dialog again.
                    netBean.setTimerRefresh(false);
                    if (isFirstRequest) {
                        //k线为空时，显示无数据的空页面
                        fragment.setKChartEmpty(true);
                    }
                }
            });
        } else {
            // ST requests always name server "8". A "size" is added, larger for the tick chart at
            // position 0.
            params.put("server", "8");
            if (position == 0) {//timeShare
                params.put("size", "3000");
            } else {
                params.put("size", "500");
            }
            // Unlike the trade branch, the ST body is the flat params object serialized once.
            RequestBody registerBody = RequestBody.create(gson.toJson(params), MediaType.parse("application/json"));
            HttpUtils.loadData(RetrofitHelper.getStHttpService().stHistoryGetKLineMts(registerBody), new BaseObserver<SymbolsChartData>() {

                @Override
                protected void onHandleSubscribe(Disposable subscribe) {
                    fragment.getRxManager().add(subscribe);
                }

                @Override
                public void onNext(SymbolsChartData data) {
                    // ST responses pass true, which exempts them from the position check in
                    // setKChartData.
                    setKChartData(data, position, true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    fragment.hideNetDialog();
                    if (isFirstRequest) {
                        //k线为空时，显示无数据的空页面
                        fragment.setKChartEmpty(true);
                    }
                }
            });
        }
    }

    /**
     * Validates a response, then either replaces mainList (full load) or merges new and corrected
     * bars into it (polling). It finishes with refreshKchart. Every bar but the newest is marked
     * checked. Polling later uses the checked flags both to pick "from" and to decide which stored
     * bars may be overwritten.
     */
    private void setKChartData(SymbolsChartData data, int position, boolean isStData) {
        fragment.hideNetDialog();
        // The bar list may sit under getData() or getObj(). A response with neither gives an empty
        // list and takes the failure path below.
        List<KChartBean.DataBean.ChartsBean> list = null;
        if (data.getData() != null) {
            list = data.getData().getData().getList();
        } else if (data.getObj() != null) {
            list = data.getObj().getData().getList();
        } else {
            list = new ArrayList<>();
        }

        // Null, empty or non-"200" responses all stop the timer refresh. Only before the first
        // successful poll do they switch the fragment to its empty page. Objects.equals treats a
        // null code as failure.
        if (list == null || list.size() == 0 || !Objects.equals(data.getCode(), "200")) {
            netBean.setTimerRefresh(false);
            if (isFirstRequest) {
                //k线为空时，显示无数据的空页面
                fragment.setKChartEmpty(true);
            }
            return;
        } else {
            if (list == null || list.size() == 0) {
                netBean.setTimerRefresh(false);
                if (isFirstRequest) {//k线第一次请求集合为空时，显示无数据的空页面
                    fragment.setKChartEmpty(true);
                }
                return;
            }
            // Reaching this line means the list is non-empty, so a previously shown empty page is
            // hidden.
            fragment.setKChartEmpty(false);

            //第一次请求数据延时
            if (isFirstRequest) {
                fragment.delayTimer();
            } else {
                // On later requests, trade-service data whose position differs from netBean's last
                // position is discarded. No redraw happens and the timer flag is left as it is.
                if (position != netBean.getLastPosition() && !isStData) {
                    return;
                }
            }
            //不是轮训数据
            if (!netBean.isTimerRefresh()) {
                // A full load discards every stored bar before copying in the response.
                KLineDataUtils.mainList.clear();
                //下载的数据需校验 成功为true的字段
                for (int i = 0; i < list.size(); i++) {
                    // The newest bar may still be forming, so it stays unchecked and the next poll
                    // can replace it.
                    if (i != list.size() - 1) {
                        list.get(i).setChecked(true);
                    }
                }

                KLineDataUtils.mainList.addAll(list);
                // Points at the newest bar. With 500 bars, index becomes 499.
                index = KLineDataUtils.mainList.size() - 1;
                refreshKchart();
            } else {//轮询数据 取新数据
                if (list.size() > 0) {
                    //以mainList最后一条数据为基准追加新数据
                    if (KLineDataUtils.mainList.size() > 0) {
                        LogUtil.i("wj", "--------------------------------检查并覆盖----------------------------------");
                        // The current newest stored bar is the cut-off. Only fetched bars strictly
                        // later than it are appended, so bars with equal timestamps are never
                        // duplicated.
                        KChartBean.DataBean.ChartsBean lastSuccessBean = KLineDataUtils.mainList.get(KLineDataUtils.mainList.size() - 1);
                        for (int i = 0; i < list.size(); i++) {
                            KChartBean.DataBean.ChartsBean needlessCheckBean = list.get(i);
                            // Example: mainList ends with 540 (checked) and 600 (unchecked), and
                            // the poll returns 600 and 660. Here only 660 is appended.
                            if (needlessCheckBean.getTimestamp() > lastSuccessBean.getTimestamp()) {
                                KLineDataUtils.mainList.add(needlessCheckBean);
                            }
                        }

                        // Second pass: each fetched bar replaces any stored unchecked bar with the
                        // same timestamp, and is marked checked. In the example, the stored 600 is
                        // swapped for the fetched 600, now checked.
                        for (int i = 0; i < list.size(); i++) {
                            KChartBean.DataBean.ChartsBean chartsBean = list.get(i);
                            // The scan starts at size - 2, so the newest bar, often just appended,
                            // is never overwritten here and stays unchecked.
                            for (int j = KLineDataUtils.mainList.size() - 2; j >= 0; j--) {
                                KChartBean.DataBean.ChartsBean chartsBean1 = KLineDataUtils.mainList.get(j);
                                if (chartsBean.getTimestamp() == chartsBean1.getTimestamp() && !chartsBean1.getChecked()) {
                                    LogUtil.i("wj", "j:" + j + ", time:" + sdf.format(new Date(Long.parseLong(chartsBean1.getTimestamp() + "000"))));
                                    chartsBean.setChecked(true);
                                    KLineDataUtils.mainList.set(j, chartsBean);
                                }
                            }
                        }
                        LogUtil.i("wj", "--------------------------------检查完成----------------------------------");
                    }
                }
                // Only a successful poll clears isFirstRequest. Full loads leave it set.
                if (isFirstRequest) {
                    isFirstRequest = false;
                }
                refreshKchart();
                // The flag is cleared after the redraw. Whatever sets it starts the next poll.
                netBean.setTimerRefresh(false);
            }
        }
    }

    /**
     * Sets the visible end to one past the last bar, e.g. 500 for 500 bars, which the getters
     * clamp to 499. It then redraws the tick chart or recomputes indicators for the candle view.
     */
    public void refreshKchart() {
        netBean.setChartShowEndPosition(KLineDataUtils.mainList.size());
        if (netBean.isTimeShare()) {
            fragment.initTimeShareData();//分时初始化数据
            fragment.initTimeShareChart();
        } else {
            //计算technical matrix values
            IndexLineDataUtil.getInstance().initMaData();
            IndexLineDataUtil.getInstance().initBollData();
            IndexLineDataUtil.getInstance().initMikeData();
            IndexLineDataUtil.getInstance().initBbiData();
            IndexLineDataUtil.getInstance().initMacdData();
            IndexLineDataUtil.getInstance().initKdjData();
            IndexLineDataUtil.getInstance().initRsiData();
            IndexLineDataUtil.getInstance().initCciData();

            // These run after the IndexLineDataUtil init calls, so they see indicator lists that
            // match the current mainList.
            fragment.initChartViewImpData();
            fragment.initChartTitle();
        }
        fragment.hideNetDialog();
    }

    /**
     * Returns the bar just before the first unchecked bar found at index 2 or later. Unchecked
     * bars at index 0 or 1 are skipped. With 500 bars and only the newest unchecked, it returns
     * index 498. It returns null for an empty list or when no such bar exists.
     */
    private KChartBean.DataBean.ChartsBean getLastestChecked() {
        if (KLineDataUtils.mainList.size() > 0) {
            for (int i = 0; i < KLineDataUtils.mainList.size(); i++) {
                if (!KLineDataUtils.mainList.get(i).getChecked()) {
                    // For i of 0 or 1 nothing is returned and the loop moves on to later bars.
                    if (i > 1) {
                        return KLineDataUtils.mainList.get(i - 1);
                    }
                }
            }
        }
        return null;
    }

    //主图title的一些参数
    public String getMainChartTitle() {

        // The end position may be one past the list, as set by refreshKchart. It is clamped to the
        // last index only when mainList is not empty.
        int currentPosition = netBean.getChartShowEndPosition();
        if (KLineDataUtils.mainList.size() != 0 && currentPosition >= KLineDataUtils.mainList.size()) {
            currentPosition = KLineDataUtils.mainList.size() - 1;
        }

        // The MA5 list doubles as a readiness check for every main type. If it does not reach the
        // position, even "None" or "BBI" get an empty string.
        if (KLineDataUtils.mA5List.size() <= currentPosition) {
            return "";
        }
        String chartTypeName = netBean.getChartTypeName();
        String info = "";
        // The strings are fixed parameter labels, shown only when every list that type uses
        // reaches the position. An unknown name leaves info empty.
        switch (chartTypeName) {
            case "None":
                break;
            case "BBI":
                if (currentPosition < KLineDataUtils.bbiList.size()) {
                    info = "(3,6,12,24) ";
                }

                break;
            case "MA":
                if (currentPosition < KLineDataUtils.mA5List.size()
                        && currentPosition < KLineDataUtils.mA10List.size()
                        && currentPosition < KLineDataUtils.mA20List.size()
                        && currentPosition < KLineDataUtils.mA30List.size()
                        && currentPosition < KLineDataUtils.mA60List.size()
                ) {
                    info = "(5,10,20,30) ";
                }
                break;
            case "BOLL":
                if (currentPosition < KLineDataUtils.midList.size()
                        && currentPosition < KLineDataUtils.upperList.size()
                        && currentPosition < KLineDataUtils.lowerList.size()
                ) {
                    info = "(26,2) ";
                }
                break;
            case "MIKE":
                if (currentPosition < KLineDataUtils.wrList.size()
                        && currentPosition < KLineDataUtils.mrList.size()
                        && currentPosition < KLineDataUtils.srList.size()
                        && currentPosition < KLineDataUtils.wsList.size()
                        && currentPosition < KLineDataUtils.msList.size()
                        && currentPosition < KLineDataUtils.ssList.size()
                ) {
                    info = "(12) ";
                }
                break;
        }
        return info;
    }

    //主图最右侧指标数值
    public String getMainChartText() {
        // Clamping happens whether or not the list is empty. An empty mainList gives -1, and the
        // size check below then keeps info empty.
        int currentPosition = netBean.getChartShowEndPosition();
        if (currentPosition >= KLineDataUtils.mainList.size()) {
            currentPosition = KLineDataUtils.mainList.size() - 1;
        }
        String info = "";

        // Each case builds HTML-style text joined by <br>, with values formatted to netBean's
        // digits. For "MA", the five lists are labelled MA1 to MA5.
        if (KLineDataUtils.mainList.size() > 0) {
            String chartTypeName = netBean.getChartTypeName();
            switch (chartTypeName) {
                case "None":
                    break;
                case "BBI":
                    if (currentPosition < KLineDataUtils.bbiList.size()) {
                        info = "<font color='#666666'>BBI:" + DataUtil.format(KLineDataUtils.bbiList.get(currentPosition), netBean.getDigits(), false) + "</font>";//bbi
                    }
                    break;
                case "MA":
                    if (currentPosition < KLineDataUtils.mA5List.size()
                            && currentPosition < KLineDataUtils.mA10List.size()
                            && currentPosition < KLineDataUtils.mA20List.size()
                            && currentPosition < KLineDataUtils.mA30List.size()
                            && currentPosition < KLineDataUtils.mA60List.size()) {
                        info = "<font color='#666666'>MA1:" + DataUtil.format(KLineDataUtils.mA5List.get(currentPosition), netBean.getDigits(), false) + "</font>" +    // ma5
                                " <br><font color='#666666'>MA2:" + DataUtil.format(KLineDataUtils.mA10List.get(currentPosition), netBean.getDigits(), false) + "</font>" +   // ma10
                                " <br><font color='#666666'>MA3:" + DataUtil.format(KLineDataUtils.mA20List.get(currentPosition), netBean.getDigits(), false) + "</font>" +  // ma20
                                " <br><font color='#666666'>MA4:" + DataUtil.format(KLineDataUtils.mA30List.get(currentPosition), netBean.getDigits(), false) + "</font>" +  // ma30
                                " <br><font color='#666666'>MA5:" + DataUtil.format(KLineDataUtils.mA60List.get(currentPosition), netBean.getDigits(), false) + "</font>";  // ma60
                    }
                    break;
                case "BOLL":
                    if (currentPosition < KLineDataUtils.midList.size()
                            && currentPosition < KLineDataUtils.upperList.size()
                            && currentPosition < KLineDataUtils.lowerList.size()) {
                        info = "<font color='#666666'>MID:" + DataUtil.format(KLineDataUtils.midList.get(currentPosition), netBean.getDigits(), false) + "</font>" +     // mid
                                " <br><font color='#666666'>UPPER:" + DataUtil.format(KLineDataUtils.upperList.get(currentPosition), netBean.getDigits(), false) + "</font>" +   // upper
                                " <br><font color='#666666'>LOEER:" + DataUtil.format(KLineDataUtils.lowerList.get(currentPosition), netBean.getDigits(), false) + "</font>";    // lower
                    }
                    break;
                case "MIKE":
                    if (currentPosition < KLineDataUtils.wrList.size()
                            && currentPosition < KLineDataUtils.mrList.size()
                            && currentPosition < KLineDataUtils.srList.size()
                            && currentPosition < KLineDataUtils.wsList.size()
                            && currentPosition < KLineDataUtils.msList.size()
                            && currentPosition < KLineDataUtils.ssList.size()) {
                        info = "<font color='#4892F3'>WR:" + DataUtil.format(KLineDataUtils.wrList.get(currentPosition), netBean.getDigits(), false) + "</font>" +    // wr
                                " <br><font color='#666666'>MR:" + DataUtil.format(KLineDataUtils.mrList.get(currentPosition), netBean.getDigits(), false) + "</font>" +   // mr
                                " <br><font color='#666666'>SR:" + DataUtil.format(KLineDataUtils.srList.get(currentPosition), netBean.getDigits(), false) + "</font>" +   // sr
                                " <br><font color='#666666'>WS:" + DataUtil.format(KLineDataUtils.wsList.get(currentPosition), netBean.getDigits(), false) + "</font>" +   // ws
                                " <br><font color='#666666'>MS:" + DataUtil.format(KLineDataUtils.msList.get(currentPosition), netBean.getDigits(), false) + "</font>" +   // ms
                                " <br><font color='#666666'>SS:" + DataUtil.format(KLineDataUtils.ssList.get(currentPosition), netBean.getDigits(), false) + "</font>";    // ss
                    }
                    break;
            }
        }
        return info;
    }


    //二级图title的一些参数
    public String getSubChartTitle() {
        // Same clamping as getMainChartText. Here the MACD diff list is the readiness check for
        // every sub-chart type.
        int currentPosition = netBean.getChartShowEndPosition();
        if (currentPosition >= KLineDataUtils.mainList.size()) {
            currentPosition = KLineDataUtils.mainList.size() - 1;
        }

        // With an empty mainList, currentPosition is -1. The test then passes, and the mainList
        // size check below returns "".
        if (KLineDataUtils.diffList.size() <= currentPosition) {
            return "";
        }

        String info = "";
        if (KLineDataUtils.mainList.size() > 0) {
            String chartSubTypeName = netBean.getChartSubTypeName();
            switch (chartSubTypeName) {
                case "MACD":
                    if (currentPosition < KLineDataUtils.diffList.size() && currentPosition < KLineDataUtils.deaList.size() && currentPosition < KLineDataUtils.macdList.size()) {
                        info = "(26,16,9) ";
                    }
                    break;
                case "KDJ":
                    if (currentPosition < KLineDataUtils.kList.size() && currentPosition < KLineDataUtils.dList.size() && currentPosition < KLineDataUtils.jList.size()) {
                        info = "(9,3,3) ";
                    }
                    break;
                case "RSI":
                    if (currentPosition < KLineDataUtils.rsi1List.size() && currentPosition < KLineDataUtils.rsi2List.size() && currentPosition < KLineDataUtils.rsi3List.size()) {
                        info = "(6,12,24) ";
                    }
                    break;
                case "CCI":
                    if (currentPosition < KLineDataUtils.cciList.size()) {
                        info = "(14) ";
                    }
                    break;
                case "KD":
                    if (currentPosition < KLineDataUtils.kList.size() && currentPosition < KLineDataUtils.dList.size()) {
                        info = "(9,3,3) ";
                    }
                    break;
            }
        }
        return info;
    }

    //二级图最右侧指标数值
    public String getSubChartText() {
        // Mirrors getMainChartText for the sub-chart. Each case reads values only after checking
        // the index against every list it uses.
        int currentPosition = netBean.getChartShowEndPosition();
        if (currentPosition >= KLineDataUtils.mainList.size()) {
            currentPosition = KLineDataUtils.mainList.size() - 1;
        }
        String info = "";
        if (KLineDataUtils.mainList.size() > 0) {
            String chartSubTypeName = netBean.getChartSubTypeName();
            switch (chartSubTypeName) {
                case "MACD":
                    if (currentPosition < KLineDataUtils.diffList.size() && currentPosition < KLineDataUtils.deaList.size() && currentPosition < KLineDataUtils.macdList.size()) {
                        info = "<font color='#666666'>DIFF:" + DataUtil.format(KLineDataUtils.diffList.get(currentPosition), netBean.getDigits(), false) + "</font>" +     // diff
                                " <br><font color='#666666'>DEA:" + DataUtil.format(KLineDataUtils.deaList.get(currentPosition), netBean.getDigits(), false) + "</font>" +        // dea
                                " <br><font color='#666666'>MACD:" + DataUtil.format(KLineDataUtils.macdList.get(currentPosition), netBean.getDigits(), false) + "</font>";    // macd
                    }
                    break;
                case "KDJ":
                    if (currentPosition < KLineDataUtils.kList.size()
                            && currentPosition < KLineDataUtils.dList.size()
                            && currentPosition < KLineDataUtils.jList.size()) {
                        info = "<font color='#666666'>K:" + DataUtil.format(KLineDataUtils.kList.get(currentPosition), netBean.getDigits(), false) + "</font>" +    // k
                                " <br><font color='#666666'>D:" + DataUtil.format(KLineDataUtils.dList.get(currentPosition), netBean.getDigits(), false) + "</font>" +    // d
                                " <br><font color='#666666'>J:" + DataUtil.format(KLineDataUtils.jList.get(currentPosition), netBean.getDigits(), false) + "</font>";    // j
                    }
                    break;
                case "RSI":
                    if (currentPosition < KLineDataUtils.rsi1List.size()
                            && currentPosition < KLineDataUtils.rsi2List.size()
                            && currentPosition < KLineDataUtils.rsi3List.size()) {
                        info = "<font color='#666666'>RSI1:" + DataUtil.format(KLineDataUtils.rsi1List.get(currentPosition), netBean.getDigits(), false) + "</font>" +  // rsi1
                                " <br><font color='#666666'>RSI2:" + DataUtil.format(KLineDataUtils.rsi2List.get(currentPosition), netBean.getDigits(), false) + "</font>" +    // rsi2
                                " <br><font color='#666666'>RSI3:" + DataUtil.format(KLineDataUtils.rsi3List.get(currentPosition), netBean.getDigits(), false) + "</font>";    // rsi3
                    }
                    break;
                case "CCI":
                    if (currentPosition < KLineDataUtils.cciList.size()) {
                        info = "<font color='#666666'>CCI:" + DataUtil.format(KLineDataUtils.cciList.get(currentPosition), netBean.getDigits(), false) + "</font>";       // cci
                    }
                    break;
                case "KD":
                    if (currentPosition < KLineDataUtils.kList.size() && currentPosition < KLineDataUtils.dList.size()) {
                        info = "<font color='#666666'>K:" + DataUtil.format(KLineDataUtils.kList.get(currentPosition), netBean.getDigits(), false) + "</font>" +    // k
                                " <br><font color='#666666'>D:" + DataUtil.format(KLineDataUtils.dList.get(currentPosition), netBean.getDigits(), false) + "</font>";    // d
                    }
                    break;
            }
        }
        return info;
    }


    //---------------------切换K线图数据----------------
    public void initChartTypeParam() {
        // Ten periods. The first label comes from a string resource and the rest are fixed. Their
        // order matches the cases in switchChartPeriod, so a list index here is the position
        // passed there.
        String[] periods = new String[]{fragment.getResources().getString(R.string.tick_chart), "M1", "M5", "M15", "M30", "H1", "H4", "D1", "W1", "MN"};
        int position = fragment.currentPosition;
        for (int i = 0; i < periods.length; i++) {
            ChartTypeBean bean = new ChartTypeBean();
            bean.setName(periods[i]);
            // Only the bean at the fragment's current position starts selected. An out-of-range
            // position selects none.
            if (i == position) {
                bean.setSelected(true);
            }
            // Beans are appended to chartTypeList without clearing it first.
            chartTypeList.add(bean);
        }
    }

    /**
     * Full switch: "None" rebuilds the chart as well.
     */
    public void switchChartType(String type) {
        switchChartType(type, false);
    }

    public void switchChartType(String type, boolean onlyChangeData) {
        switch (type) {
            case "None":
                // With onlyChangeData true, "None" skips the rebuild. Every other type still
                // reinitializes its chart, and the title and text are refreshed either way.
                if (!onlyChangeData) {
                    fragment.initNoneChart();
                }
                break;
            case "MA":
                fragment.initMaChart();
                break;
            case "BOLL":
                fragment.initBollChart();
                break;
            case "MIKE":
                fragment.initMikeChart();
                break;
            case "BBI":
                fragment.initBbiChart();
                break;
            case "MACD":
                fragment.initMacdChart();
                // Each sub-chart type stores its own slot number: MACD 0, KDJ 1, RSI 2, CCI 3, KD
                // 4. These numbers do not follow the order of subChartNames.
                netBean.setSubChartPosition(0);
                break;
            case "KD":
                fragment.initKdChart();
                netBean.setSubChartPosition(4);
                break;
            case "KDJ":
                fragment.initKdjChart();
                netBean.setSubChartPosition(1);
                break;
            case "RSI":
                fragment.initRsiChart();
                netBean.setSubChartPosition(2);
                break;
            case "CCI":
                fragment.initCciChart();
                netBean.setSubChartPosition(3);
                break;
            case "VOLUME":
                fragment.initVolumeChart();
                break;
        }

        fragment.initChartTitle();
        fragment.initChartText();
    }

    /**
     * Converts a list position into a period in minutes. For example, H4 at position 6 gives 240 =
     * 4 × 60. A position outside 0 to 9 matches no case and does nothing.
     */
    public void switchChartPeriod(int position) {

        switch (position) {
            case 0://timeShare
                symbolsChartPeriod(0);
                break;
            case 1://M1
                symbolsChartPeriod(1);
                break;
            case 2://M5
                symbolsChartPeriod(5);
                break;
            case 3://M15
                symbolsChartPeriod(15);
                break;
            case 4://M30
                symbolsChartPeriod(30);
                break;
            case 5://H1
                symbolsChartPeriod(60);
                break;
            case 6://H4
                symbolsChartPeriod(240);
                break;
            case 7://D1
                symbolsChartPeriod(1440);
                break;
            case 8://W1
                // 10080 = 7 × 1440 minutes.
                symbolsChartPeriod(10080);
                break;
            case 9://MN
                // 43200 = 30 × 1440 minutes.
                symbolsChartPeriod(43200);
                break;
        }
    }

    private void symbolsChartPeriod(int period) {
        // Period 0 stands for the tick chart. It is requested as period 1 with the time-share flag
        // set.
        netBean.setTimeShare(period == 0);
        netBean.setPeriod(period == 0 ? 1 : period);
        // Clearing the flag makes symbolsChart do a full load with the dialog, not a poll.
        netBean.setTimerRefresh(false);
        symbolsChart(fragment.currentPosition);
    }

    //------------分时------------
    public List<KChartBean.DataBean.TimeChartBean> getTimeShareDataList() {
        // timeShareList is rebuilt from mainList as close prices in string form, the data
        // getTimeBrokenLine draws.
        KLineDataUtils.timeShareList.clear();
        List<KChartBean.DataBean.TimeChartBean> dataList = new ArrayList<>();

        // The code treats this offset as whole hours and multiplies it by 60 × 60 × 1000 below.
        int rawOffset = SystemUtil.getTimeZoneRawOffsetToHour();
        for (int i = 0; i < KLineDataUtils.mainList.size(); i++) {
            KChartBean.DataBean.ChartsBean mainBean = KLineDataUtils.mainList.get(i);
            KLineDataUtils.timeShareList.add(String.valueOf(mainBean.getClose()));
            //填充分时数据
            KChartBean.DataBean.TimeChartBean bean = new KChartBean.DataBean.TimeChartBean();
            bean.setClose(mainBean.getClose());
            bean.setTimestamp(String.valueOf(mainBean.getTimestamp()));
            // Example: a timestamp of 100000 s with an offset of 8 gives 100,000,000 − 28,800,000
            // = 71,200,000 ms.
            bean.setMt4TimeMills(mainBean.getTimestamp() * 1000L - rawOffset * 60 * 60 * 1000);

            //最后一个点处关联buy，sell实时报价
            if (i == KLineDataUtils.mainList.size() - 1) {
                if (fragment.dataBean != null) {
                    // Live prices replace the last point only when a quote is present and the
                    // stored "chart_indicator_buy_visible" setting is true. Otherwise the bar's
                    // own close is kept.
                    boolean chartIndicatorBuyVisible = (Boolean) SPUtil.getData(fragment.getContext(), "chart_indicator_buy_visible", false);
                    if (chartIndicatorBuyVisible) {
                        if (fragment.dataBean.getBid() != 0) {
                            // A zero bid or ask is taken as no quote, so that side keeps the bar's
                            // data.
                            bean.setClose(fragment.dataBean.getOriginalBid());
                        }
                        if (fragment.dataBean.getAsk() != 0) {
                            bean.setOriginalAsk(fragment.dataBean.getOriginalAsk());
                        }
                    }
                }
            }
            dataList.add(bean);
        }
        return dataList;
    }

    public List<CandleLine.CandleLineBean> getCandleDataList() {
        List<CandleLine.CandleLineBean> datas = new ArrayList<>();
        int rawOffset = SystemUtil.getTimeZoneRawOffsetToHour();
        for (int i = 0; i < KLineDataUtils.mainList.size(); i++) {
            KChartBean.DataBean.ChartsBean mainBean = KLineDataUtils.mainList.get(i);
            // The candle's x index is its position in mainList, and it carries netBean's digits
            // for formatting.
            CandleLine.CandleLineBean candleLineBean = new CandleLine.CandleLineBean(i, (float) mainBean.getHigh(), (float) mainBean.getLow(), (float) mainBean.getOpen(), (float) mainBean.getClose(), netBean.getDigits());
            candleLineBean.setTimeMills(mainBean.getTimestamp() * 1000L);
            // Same hour-offset shift as getTimeShareDataList. The unshifted value is stored
            // alongside it as timeMills.
            candleLineBean.setMt4TimeMills(mainBean.getTimestamp() * 1000L - rawOffset * 60 * 60 * 1000);
            //最后一个点处关联buy，sell实时报价
            if (i == KLineDataUtils.mainList.size() - 1) {
                if (fragment.dataBean != null) {
                    boolean chartIndicatorBuyVisible = (Boolean) SPUtil.getData(fragment.getContext(), "chart_indicator_buy_visible", false);
                    if (chartIndicatorBuyVisible) {
                        if (fragment.dataBean.getBid() != 0) {
                            candleLineBean.setOriginalBid(fragment.dataBean.getOriginalBid());
                            // With a live bid, the newest candle's close is overwritten as well,
                            // so its body ends at the current bid.
                            candleLineBean.setClosePrice(fragment.dataBean.getOriginalBid());
                        }

                        if (fragment.dataBean.getAsk() != 0) {
                            candleLineBean.setOriginalAsk(fragment.dataBean.getOriginalAsk());
                        }

                    }
                }
            }
            datas.add(candleLineBean);
        }
        return datas;
    }

    /**
     * The dashed blue line reads the original bid of the candle at mainList's last index. It
     * therefore expects indicatorDatas to be the list built by getCandleDataList, as long as
     * mainList.
     */
    public IndicatorLine getIndicatorLine() {
        IndicatorLine line = new IndicatorLine(fragment.getActivity().getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List indicatorDatas, int startIndex, int endIndex, float minShownPoint, float maxShownPoint) {
                // Candles without a live bid presumably hold the bean's default original bid,
                // since getCandleDataList only sets it when a quote exists.
                return ((CandleLine.CandleLineBean) indicatorDatas.get(KLineDataUtils.mainList.size() - 1)).getOriginalBid();
            }
        });
        line.setLineColor(fragment.getResources().getColor(R.color.main_blue));
        line.setTextBackgroundColor(fragment.getResources().getColor(R.color.main_blue));
        line.setTextColor(fragment.getResources().getColor(R.color.white));
        line.setLineDashPath(new float[]{8, 8, 8, 8}, 1);

        line.setTextGravity(Paint.Align.CENTER);

        line.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        return line;
    }

    /**
     * Tick-chart counterpart: it reads the last point's close, which getTimeShareDataList replaced
     * with the live bid when the setting is on.
     */
    public IndicatorLine getTimeIndicatorLine() {
        IndicatorLine line = new IndicatorLine(fragment.getActivity().getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List indicatorDatas, int startIndex, int endIndex, float minShownPoint, float maxShownPoint) {
                List<KChartBean.DataBean.TimeChartBean> beanList = (List<KChartBean.DataBean.TimeChartBean>) indicatorDatas;

                return (float) (beanList.get(beanList.size() - 1).getClose());

            }
        });
        line.setLineColor(fragment.getResources().getColor(R.color.main_blue));
        line.setTextBackgroundColor(fragment.getResources().getColor(R.color.main_blue));
        line.setTextColor(fragment.getResources().getColor(R.color.white));
        line.setLineDashPath(new float[]{8, 8, 8, 8}, 1);

        line.setTextGravity(Paint.Align.CENTER);

        line.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        return line;
    }

    /**
     * Same lookup as getIndicatorLine, but it reads the original ask and draws in red.
     */
    public IndicatorLine getBuyLine() {
        IndicatorLine line = new IndicatorLine(fragment.getActivity().getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List indicatorDatas, int startIndex, int endIndex, float minShownPoint, float maxShownPoint) {
                // This uses mainList's size, not indicatorDatas' size, so the two lists must have
                // the same length.
                return ((CandleLine.CandleLineBean) indicatorDatas.get(KLineDataUtils.mainList.size() - 1)).getOriginalAsk();
            }
        });
        line.setLineColor(fragment.getResources().getColor(R.color.red_dc136e));
        line.setTextBackgroundColor(fragment.getResources().getColor(R.color.red_dc136e));
        line.setTextColor(fragment.getResources().getColor(R.color.white));
        line.setLineDashPath(new float[]{8, 8, 8, 8}, 1);

        line.setTextGravity(Paint.Align.CENTER);

        line.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        return line;
    }

    /**
     * Tick-chart ask line. It reads the last time-share point, which carries an ask only when
     * getTimeShareDataList set one.
     */
    public IndicatorLine getTimeBuyLine() {
        IndicatorLine line = new IndicatorLine(fragment.getActivity().getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List indicatorDatas, int startIndex, int endIndex, float minShownPoint, float maxShownPoint) {
                List<KChartBean.DataBean.TimeChartBean> beanList = (List<KChartBean.DataBean.TimeChartBean>) indicatorDatas;
                return (float) (beanList.get(indicatorDatas.size() - 1).getOriginalAsk());

            }
        });
        line.setLineColor(fragment.getResources().getColor(R.color.red_dc136e));
        line.setTextBackgroundColor(fragment.getResources().getColor(R.color.red_dc136e));
        line.setTextColor(fragment.getResources().getColor(R.color.white));
        line.setLineDashPath(new float[]{8, 8, 8, 8}, 1);

        line.setTextGravity(Paint.Align.CENTER);

        line.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        return line;
    }

    //------------二级图-------------
    public IndicatorLine getMACD0IndicatorLine() {
        // Always reports 0. Line and background are transparent, so only the gray label at the
        // sub-chart's zero level is visible.
        IndicatorLine line = new IndicatorLine(fragment.getActivity().getApplicationContext(), new IndicatorLine.IndicatorLineDataParser() {
            @Override
            public float indicateData(List indicatorDatas, int startIndex, int endIndex, float minShownPoint, float maxShownPoint) {
                return 0f;
            }
        });
        line.setLineColor(fragment.getResources().getColor(R.color.transparent));
        line.setTextBackgroundColor(fragment.getResources().getColor(R.color.transparent));
        line.setTextColor(fragment.getResources().getColor(R.color.gray_232020));
        line.setTypeface(Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/roboto_regular.ttf"));
        line.setTextSize(9f);

        line.setKeepSameToCoordinateScalePosition(true);

        line.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        return line;
    }

    /**
     * Up and down colors, fill, and the shown-point limits all come from netBean.
     */
    public CandleLine getCandleLine() {
        CandleLine line = new CandleLine(fragment.getContext());
        line.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        line.setMinShownPointNums(netBean.getMinShownPointNums());
        line.setMaxShownPointNums(netBean.getMaxShownPointNums());
        line.setUpColor(fragment.getResources().getColor(R.color.red_fff5515f));
        line.setDownColor(fragment.getResources().getColor(R.color.green_ff00b78f));
        line.setFill(true);

        // Scrolling or zooming stores startIndex + endIndex as the end position that the text
        // getters read, then redraws the indicator text.
        line.setOnMoveListener(new ZoomMoveViewContainer.OnMoveListener() {
            @Override
            public void onMove(ViewContainer child, int startIndex, int endIndex, float x, float y) {
                netBean.setChartShowEndPosition(startIndex + endIndex);
                fragment.initChartText();
            }
        });
        return line;
    }

    /**
     * Draws one indicator series. The draw start is set last, after the default point count, as
     * the Chinese note requires.
     */
    public BrokenLine getBrokenLine(List<String> datas, int color) {
        BrokenLine line = new BrokenLine(fragment.getContext());
        line.setDataList(datas);

        //注意一定要先设置defaultShowPointNums,再设置drawpointindex.
        line.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        line.setMinShownPointNums(netBean.getMinShownPointNums());
        line.setMaxShownPointNums(netBean.getMaxShownPointNums());
        line.setFill(false);
        line.setLineColor(color);

        // Starts drawing so the last default-count points are visible. With 500 values and 60
        // shown, drawing starts at index 440.
        line.setDrawPointIndex(datas.size() - line.getDefaultShowPointNums());
        return line;
    }

    /**
     * Filled tick-chart line over timeShareList, so it relies on getTimeShareDataList having run
     * first.
     */
    public BrokenLine getTimeBrokenLine() {
        BrokenLine line = new BrokenLine(fragment.getContext());
        line.setDataList(KLineDataUtils.timeShareList);

        //注意一定要先设置defaultShowPointNums,再设置drawpointindex.
        line.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        line.setMinShownPointNums(netBean.getMinShownPointNums());
        line.setMaxShownPointNums(netBean.getMaxShownPointNums());
        line.setFill(true);
        line.setDigits(netBean.getDigits());
        line.setShowMaxPrice(true);
        line.setShowMinPrice(true);
        line.setLineColor(fragment.getResources().getColor(R.color.red_dc136e));
        // The fill alpha is (int)(255 × 0.11) = 28 of 255.
        line.setLineFillColor(fragment.getResources().getColor(R.color.red_dc136e), (int) (255 * 0.11));
        // Starts drawing so that the newest points fill the default window.
        line.setDrawPointIndex(KLineDataUtils.timeShareList.size() - line.getDefaultShowPointNums());
        return line;
    }

    /**
     * One volume bar per mainList entry, in the same order.
     */
    public HistogramView getHistogram() {
        List<HistogramView.HistogramBean> datas = new ArrayList<>();
        for (int i = 0; i < KLineDataUtils.mainList.size(); i++) {
            // Volume is narrowed to float for the view.
            datas.add(new HistogramView.HistogramBean((float) KLineDataUtils.mainList.get(i).getVolume()));
        }
        HistogramView histogram = new HistogramView(fragment.getContext());
        histogram.setDataList(datas);

        //注意一定要先设置defaultShowPointNums,再设置drawpointindex.
        histogram.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        histogram.setMinShownPointNums(netBean.getMinShownPointNums());
        histogram.setMaxShownPointNums(netBean.getMaxShownPointNums());
        histogram.setDrawPointIndex(KLineDataUtils.macdList.size() - histogram.getDefaultShowPointNums());
        histogram.setFill(true);
        return histogram;
    }

    //MACD柱状条
    public MACDHistogram getMacdHistogram() {
        // One MACD bar per value in macdList. Colors green_44c595 and red_dc136e are passed as up
        // and down.
        List<MACDHistogram.MACDBean> datas = new ArrayList<>();
        for (int i = 0; i < KLineDataUtils.macdList.size(); i++) {
            // Each value is narrowed to float with floatValue().
            datas.add(new MACDHistogram.MACDBean(KLineDataUtils.macdList.get(i).floatValue()));
        }
        MACDHistogram histogram = new MACDHistogram(fragment.getContext());
        histogram.setDataList(datas);

        //注意一定要先设置defaultShowPointNums,再设置drawpointindex.
        histogram.setDefaultShowPointNums(netBean.getDefaultShowPointNums());
        histogram.setMinShownPointNums(netBean.getMinShownPointNums());
        histogram.setMaxShownPointNums(netBean.getMaxShownPointNums());
        histogram.setDrawPointIndex(KLineDataUtils.macdList.size() - histogram.getDefaultShowPointNums());
        histogram.setUpColor(fragment.getResources().getColor(R.color.green_44c595));
        histogram.setDownColor(fragment.getResources().getColor(R.color.red_dc136e));
        histogram.setFill(false);
        return histogram;
    }


    /**
     * Rebuilds the main menu without the current selection. With "MA" selected it holds None,
     * BOLL, BBI and MIKE.
     */
    public void updateChartNames() {
        chartNameList.clear();
        for (int i = 0; i < chartNames.length; i++) {
            // The comparison calls equals on the chart type name, so that name must be set before
            // this runs.
            if (!netBean.getChartTypeName().equals(chartNames[i])) {
                chartNameList.add(chartNames[i]);
            }
        }
    }

    /**
     * Same as updateChartNames for the sub-chart. With "KDJ" selected it holds None, KD, CCI, RSI
     * and MACD.
     */
    public void updateSubChartNames() {
        subChartNameList.clear();
        for (int i = 0; i < subChartNames.length; i++) {
            if (!netBean.getChartSubTypeName().equals(subChartNames[i])) {
                subChartNameList.add(subChartNames[i]);
            }
        }
    }
}
