/*
 * Holds shared K-line chart state as public static fields that any class can read or replace;
 * nothing here computes values. Indicator series are kept as string lists, except macdList, which
 * holds floats. They are grouped as MA, Bollinger, Mike, BBI, KDJ, MACD, RSI and CCI. The flags
 * are set by screens such as ProductDetailsModel before they open another activity. Because
 * everything is static, the values are shared by every screen in the process rather than owned by
 * one chart.
 */
package cn.com.valbenia.trade.kchart;

import cn.com.valbenia.trade.bean.KChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：K线图 - 数据处理工具类
 */

public class KLineDataUtils {

    /**
     * Raw chart items that the indicator lists are read alongside.
     */
    public static List<KChartBean.DataBean.ChartsBean> mainList = new ArrayList<>();
    public static List<String> timeShareList = new ArrayList<>();
    public static List<String> mA5List = new ArrayList<>();
    public static List<String> mA10List = new ArrayList<>();
    public static List<String> mA20List = new ArrayList<>();
    public static List<String> mA30List = new ArrayList<>();
    public static List<String> mA60List = new ArrayList<>();
    //Bolling
    public static List<String> midList = new ArrayList<>();
    public static List<String> upperList = new ArrayList<>();
    public static List<String> lowerList = new ArrayList<>();
    //Mike
    public static List<String> wrList = new ArrayList<>();
    public static List<String> mrList = new ArrayList<>();
    public static List<String> srList = new ArrayList<>();
    public static List<String> wsList = new ArrayList<>();
    public static List<String> msList = new ArrayList<>();
    public static List<String> ssList = new ArrayList<>();
    //BBI
    public static List<String> bbiList = new ArrayList<>();


    //KDJ
    public static List<String> kList = new ArrayList<>();
    public static List<String> dList = new ArrayList<>();
    public static List<String> jList = new ArrayList<>();
    //MACD
    public static List<String> diffList = new ArrayList<>();
    public static List<String> deaList = new ArrayList<>();
    public static List<Float> macdList = new ArrayList<>();
    //RSI
    public static List<String> rsi1List = new ArrayList<>();
    public static List<String> rsi2List = new ArrayList<>();
    public static List<String> rsi3List = new ArrayList<>();
    //CCI
    public static List<String> cciList = new ArrayList<>();

    public static boolean startWithSubCross = false;
    /**
     * Set to true by ProductDetailsModel just before it opens the login, account manager or
     * new-order screen.
     */
    public static boolean isStartActivity = false;
    /**
     * Set to false on those same paths, always together with isStartActivity.
     */
    public static boolean isJumpToHKLine = false;

    public static int selectedOrderNo;

    /**
     * Starts as true.
     */
    public static boolean isFrontPortrait = true;
}
