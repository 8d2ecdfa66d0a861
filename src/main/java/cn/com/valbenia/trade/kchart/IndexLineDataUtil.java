/*
 * Every init method clears its output lists in KLineDataUtils and then appends exactly one entry
 * per bar, so entry i of any indicator list belongs to bar i of mainList. Bars are read live
 * through bars() on each access, so the methods must run after mainList is filled and again after
 * it changes; they do not depend on each other and may run in any order. Values are stored as
 * float text through str, except the MACD bars, which are stored as floats.
 */
package cn.com.valbenia.trade.kchart;

import cn.com.valbenia.trade.bean.KChartBean;

import java.util.List;

/**
 * 类描述：K线图 - 技术指标计算
 * Fills the indicator lists of KLineDataUtils from KLineDataUtils.mainList, one entry per bar, with the
 * parameters the chart titles show: MA(5,10,20,30,60), BOLL(26,2), MIKE(12), BBI(3,6,12,24), MACD(26,16,9),
 * KDJ(9,3,3), RSI(6,12,24), CCI(14). A bar with too few earlier bars for a line gets the string "null".
 */
public class IndexLineDataUtil {
    private static final String NULL = "null";
    private static IndexLineDataUtil instance;

    public static synchronized IndexLineDataUtil getInstance() {
        if (instance == null) {
            instance = new IndexLineDataUtil();
        }
        return instance;
    }

    private List<KChartBean.DataBean.ChartsBean> bars() {
        return KLineDataUtils.mainList;
    }

    /** Mean close of the n bars ending at i, or NaN when there are fewer than n. */
    private double ma(int i, int n) {
        // Example: with n = 5 the first mean appears at i = 4 and averages the closes of bars 0 to
        // 4.
        if (i < n - 1) return Double.NaN;
        double sum = 0;
        for (int j = i - n + 1; j <= i; j++) sum += bars().get(j).getClose();
        return sum / n;
    }

    /**
     * Narrowing to float before printing keeps the text short, so 1.2345678901 becomes
     * "1.2345679"; NaN becomes "null".
     */
    private static String str(double v) {
        return Double.isNaN(v) ? NULL : String.valueOf((float) v);
    }

    public void initMaData() {
        KLineDataUtils.mA5List.clear();
        KLineDataUtils.mA10List.clear();
        KLineDataUtils.mA20List.clear();
        KLineDataUtils.mA30List.clear();
        KLineDataUtils.mA60List.clear();
        for (int i = 0; i < bars().size(); i++) {
            KLineDataUtils.mA5List.add(str(ma(i, 5)));
            KLineDataUtils.mA10List.add(str(ma(i, 10)));
            KLineDataUtils.mA20List.add(str(ma(i, 20)));
            KLineDataUtils.mA30List.add(str(ma(i, 30)));
            KLineDataUtils.mA60List.add(str(ma(i, 60)));
        }
    }

    public void initBollData() {
        // NaN spreads: while fewer than 26 bars exist, mid is NaN, so md and both bands stay NaN
        // and all three lists get "null".
        int n = 26, k = 2;
        KLineDataUtils.midList.clear();
        KLineDataUtils.upperList.clear();
        KLineDataUtils.lowerList.clear();
        for (int i = 0; i < bars().size(); i++) {
            double mid = ma(i, n);
            double md = Double.NaN;
            if (!Double.isNaN(mid)) {
                double sum = 0;
                for (int j = i - n + 1; j <= i; j++) {
                    double d = bars().get(j).getClose() - mid;
                    sum += d * d;
                }
                // Population deviation, dividing by n rather than n - 1; closes that are all equal
                // give md = 0, and the three lines coincide.
                md = Math.sqrt(sum / n);
            }
            KLineDataUtils.midList.add(str(mid));
            KLineDataUtils.upperList.add(str(mid + k * md));
            KLineDataUtils.lowerList.add(str(mid - k * md));
        }
    }

    public void initMikeData() {
        int n = 12;
        KLineDataUtils.wrList.clear();
        KLineDataUtils.mrList.clear();
        KLineDataUtils.srList.clear();
        KLineDataUtils.wsList.clear();
        KLineDataUtils.msList.clear();
        KLineDataUtils.ssList.clear();
        for (int i = 0; i < bars().size(); i++) {
            double wr = Double.NaN, mr = Double.NaN, sr = Double.NaN, ws = Double.NaN, ms = Double.NaN, ss = Double.NaN;
            // Example: hh = 12, ll = 8 and typ = 10 give wr 12, mr 14, sr 16, ws 8, ms 6 and ss 4.
            if (i >= n - 1) {
                KChartBean.DataBean.ChartsBean bar = bars().get(i);
                double typ = (bar.getHigh() + bar.getLow() + bar.getClose()) / 3;
                double hh = highest(i, n), ll = lowest(i, n);
                wr = typ + (typ - ll);
                mr = typ + (hh - ll);
                sr = 2 * hh - ll;
                ws = typ - (hh - typ);
                ms = typ - (hh - ll);
                ss = 2 * ll - hh;
            }
            KLineDataUtils.wrList.add(str(wr));
            KLineDataUtils.mrList.add(str(mr));
            KLineDataUtils.srList.add(str(sr));
            KLineDataUtils.wsList.add(str(ws));
            KLineDataUtils.msList.add(str(ms));
            KLineDataUtils.ssList.add(str(ss));
        }
    }

    public void initBbiData() {
        KLineDataUtils.bbiList.clear();
        for (int i = 0; i < bars().size(); i++) {
            // Any missing average makes the sum NaN, so the first value appears at i = 23, when
            // the 24-bar mean exists.
            KLineDataUtils.bbiList.add(str((ma(i, 3) + ma(i, 6) + ma(i, 12) + ma(i, 24)) / 4));
        }
    }

    public void initMacdData() {
        int longN = 26, shortN = 16, mid = 9;
        KLineDataUtils.diffList.clear();
        KLineDataUtils.deaList.clear();
        KLineDataUtils.macdList.clear();
        // The first bar seeds both averages with its close, so diff and dea start at 0 and every
        // bar gets a value, with no "null" entries.
        double emaShort = 0, emaLong = 0, dea = 0;
        for (int i = 0; i < bars().size(); i++) {
            double close = bars().get(i).getClose();
            if (i == 0) {
                emaShort = close;
                emaLong = close;
            } else {
                // Weight 2/(n+1) on the new close: for shortN = 16 the new close counts 2/17 and
                // the old average 15/17.
                emaShort = (emaShort * (shortN - 1) + close * 2) / (shortN + 1);
                emaLong = (emaLong * (longN - 1) + close * 2) / (longN + 1);
            }
            double diff = emaShort - emaLong;
            dea = i == 0 ? diff : (dea * (mid - 1) + diff * 2) / (mid + 1);
            KLineDataUtils.diffList.add(str(diff));
            KLineDataUtils.deaList.add(str(dea));
            // The bar height is twice diff - dea.
            KLineDataUtils.macdList.add((float) ((diff - dea) * 2));
        }
    }

    public void initKdjData() {
        int n = 9, m1 = 3, m2 = 3;
        KLineDataUtils.kList.clear();
        KLineDataUtils.dList.clear();
        KLineDataUtils.jList.clear();
        // Both lines start at 50, so the first bars have a prior value to smooth from.
        double k = 50, d = 50;
        for (int i = 0; i < bars().size(); i++) {
            // Early bars use the bars that exist: at i = 2 the window is bars 0 to 2.
            int count = Math.min(n, i + 1);
            double hh = highest(i, count), ll = lowest(i, count);
            // A flat window would divide by zero, so its RSV is 0. Example: ll 10, hh 20 and close
            // 18 give RSV 80; from k = d = 50 that makes k 60, d about 53.33 and j about 73.33.
            double rsv = hh == ll ? 0 : (bars().get(i).getClose() - ll) / (hh - ll) * 100;
            k = (k * (m1 - 1) + rsv) / m1;
            d = (d * (m2 - 1) + k) / m2;
            KLineDataUtils.kList.add(str(k));
            KLineDataUtils.dList.add(str(d));
            KLineDataUtils.jList.add(str(3 * k - 2 * d));
        }
    }

    public void initRsiData() {
        KLineDataUtils.rsi1List.clear();
        KLineDataUtils.rsi2List.clear();
        KLineDataUtils.rsi3List.clear();
        rsi(6, KLineDataUtils.rsi1List);
        rsi(12, KLineDataUtils.rsi2List);
        rsi(24, KLineDataUtils.rsi3List);
    }

    /** Smoothed gains over smoothed absolute moves, in percent. */
    private void rsi(int n, List<String> out) {
        double up = 0, all = 0;
        for (int i = 0; i < bars().size(); i++) {
            // Bar 0 has no previous close, so it gets "null" and leaves both averages at 0.
            if (i == 0) {
                out.add(NULL);
                continue;
            }
            double change = bars().get(i).getClose() - bars().get(i - 1).getClose();
            up = (up * (n - 1) + Math.max(change, 0)) / n;
            all = (all * (n - 1) + Math.abs(change)) / n;
            // Averages run from bar 1, but output starts at i = n - 1 (bar 5 for n = 6); a stretch
            // with no moves gives 0 instead of dividing by zero.
            out.add(i < n - 1 ? NULL : str(all == 0 ? 0 : up / all * 100));
        }
    }

    public void initCciData() {
        int n = 14;
        KLineDataUtils.cciList.clear();
        for (int i = 0; i < bars().size(); i++) {
            if (i < n - 1) {
                KLineDataUtils.cciList.add(NULL);
                continue;
            }
            double sum = 0;
            for (int j = i - n + 1; j <= i; j++) sum += typical(j);
            double ma = sum / n;
            double dev = 0;
            for (int j = i - n + 1; j <= i; j++) dev += Math.abs(typical(j) - ma);
            dev /= n;
            // Example: the 14 typical prices average 100 with mean deviation 2 and the current one
            // is 103, so CCI is 3 / 0.03 = 100.
            KLineDataUtils.cciList.add(str(dev == 0 ? 0 : (typical(i) - ma) / (0.015 * dev)));
        }
    }

    private double typical(int i) {
        KChartBean.DataBean.ChartsBean bar = bars().get(i);
        return (bar.getHigh() + bar.getLow() + bar.getClose()) / 3;
    }

    private double highest(int i, int n) {
        // Starts beyond any price, so the first bar in the window always replaces it; callers pass
        // n of at least 1 and i - n + 1 of at least 0.
        double v = -Double.MAX_VALUE;
        for (int j = i - n + 1; j <= i; j++) v = Math.max(v, bars().get(j).getHigh());
        return v;
    }

    private double lowest(int i, int n) {
        double v = Double.MAX_VALUE;
        for (int j = i - n + 1; j <= i; j++) v = Math.min(v, bars().get(j).getLow());
        return v;
    }
}
