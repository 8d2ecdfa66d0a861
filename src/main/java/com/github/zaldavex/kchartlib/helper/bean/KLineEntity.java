/*
 * Holds one candle's prices and, in nested holder objects, each indicator's results for that
 * candle, which the getters read back for the chart interfaces. Every holder is final and created
 * with the candle, so results are written into the same objects rather than replacing them. MA and
 * EMA results are lists with one value per period, cleared by reset and filled by add.
 * getDatetimeLong turns the timestamp text into milliseconds and returns 0 for text that is not a
 * number.
 */
package com.github.zaldavex.kchartlib.helper.bean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DmiEntry;
import unnamed.KLineEntry;

/**
 * One candle of the K-line chart. timestamp is the open time as the server sends it, in seconds
 * since the epoch (a value in milliseconds is taken as such). The *IndexEntity fields hold the
 * indicator values IndicatorCalculator2 works out for this candle.
 */
public class KLineEntity implements KLineEntry, DmiEntry {
    /**
     * Kept as text; only getDatetimeLong parses it.
     */
    public String timestamp;
    public float open;
    public float high;
    public float low;
    public float close;
    /**
     * The raw traded volume, returned as is by getVOL; its averages live in volIndexEntity.
     */
    public float volume;
    /**
     * Boxed, so unlike the other prices it may be null.
     */
    public Float prevClose;

    /**
     * Final holders live as long as the candle, so a reference taken from one keeps showing the
     * latest values written into it.
     */
    public final SeriesIndexEntity maIndexEntity = new SeriesIndexEntity();
    public final SeriesIndexEntity emaIndexEntity = new SeriesIndexEntity();
    /**
     * Holds the Bollinger bands up, mb and dn that getUp, getMb and getDn read.
     */
    public final BollIndexEntity boolIndexEntity = new BollIndexEntity();
    public final BollMaIndexEntity boolMaIndexEntity = new BollMaIndexEntity();
    public final BbiIndexEntity bbiIndexEntity = new BbiIndexEntity();
    public final SarIndexEntity sarIndexEntity = new SarIndexEntity();
    public final VolIndexEntity volIndexEntity = new VolIndexEntity();
    public final MacdIndexEntity macdIndexEntity = new MacdIndexEntity();
    public final KdjIndexEntity kdjIndexEntity = new KdjIndexEntity();
    public final RsiIndexEntity rsiIndexEntity = new RsiIndexEntity();
    public final WrIndexEntity wrIndexEntity = new WrIndexEntity();
    public final CciIndexEntity cciIndexEntity = new CciIndexEntity();
    public final DmiIndexEntity dmiIndexEntity = new DmiIndexEntity();
    public final RocIndexEntity rocIndexEntity = new RocIndexEntity();
    /** MIKE's six lines, in the order wr1, wr2, sr1, mr, ms, sr2. */
    public final List<Float> mikes = new ArrayList<>();

    @Override
    public float getOpenPrice() {
        return open;
    }

    @Override
    public float getHighPrice() {
        return high;
    }

    @Override
    public float getLowPrice() {
        return low;
    }

    @Override
    public float getClosePrice() {
        return close;
    }

    /**
     * The open time in milliseconds; 0 when timestamp is not a number. Example: "1700000000"
     * gives 1700000000000.
     */
    public long getDatetimeLong() {
        long value;
        try {
            // A null timestamp takes the same path as unparseable text and gives 0; trim lets
            // surrounding spaces through.
            value = Long.parseLong(timestamp == null ? "" : timestamp.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
        // Ten digits or fewer are seconds.
        return value < 100000000000L ? value * 1000L : value;
    }

    /** One value per MA period, in the order of the MA parameters. */
    @Override
    public List<Float> getMAs() {
        // Returns the holder's list itself, not a copy, so a change made by the caller changes
        // this candle.
        return maIndexEntity.values;
    }

    /** One value per EMA period, in the order of the EMA parameters. */
    public List<Float> getEMAs() {
        return emaIndexEntity.values;
    }

    /**
     * Returns the list itself; the order of its values is the one given on the field.
     */
    public List<Float> getMikes() {
        return mikes;
    }

    public float getMA20Price() {
        return boolMaIndexEntity.ma20Price;
    }

    public float getUp() {
        return boolIndexEntity.up;
    }

    public float getMb() {
        return boolIndexEntity.mb;
    }

    public float getDn() {
        return boolIndexEntity.dn;
    }

    public float getBbi() {
        return bbiIndexEntity.bbi;
    }

    public float getSar() {
        return sarIndexEntity.sar;
    }

    public float getVOL() {
        return volume;
    }

    public float getMA5Volume() {
        return volIndexEntity.vMA5;
    }

    public float getMA10Volume() {
        return volIndexEntity.vMA10;
    }

    public float getDif() {
        return macdIndexEntity.dif;
    }

    public float getDea() {
        return macdIndexEntity.dea;
    }

    public float getMacd() {
        return macdIndexEntity.macd;
    }

    public float getK() {
        return kdjIndexEntity.k;
    }

    public float getD() {
        return kdjIndexEntity.d;
    }

    public float getJ() {
        return kdjIndexEntity.j;
    }

    public float getRsi() {
        return rsiIndexEntity.rsi;
    }

    public float getWr() {
        return wrIndexEntity.wr;
    }

    public float getCci() {
        return cciIndexEntity.cci;
    }

    @Override
    public float getDMIPlus() {
        return dmiIndexEntity.plusDI;
    }

    @Override
    public float getDMIMinus() {
        return dmiIndexEntity.minusDI;
    }

    @Override
    public float getADX() {
        return dmiIndexEntity.adx;
    }

    @Override
    public float getADXR() {
        return dmiIndexEntity.adxr;
    }

    public float getRoc() {
        return rocIndexEntity.roc;
    }

    public float getRocMA() {
        return rocIndexEntity.rocMA;
    }

    /** One value per period (MA or EMA); reset before each calculation. */
    public static class SeriesIndexEntity {
        /**
         * Final, so reset clears it in place and lists already returned by getMAs or getEMAs show
         * the new values.
         */
        public final List<Float> values = new ArrayList<>();

        public void reset() {
            values.clear();
        }

        public void add(float value) {
            values.add(value);
        }
    }

    public static class BollIndexEntity {
        public float up;
        public float mb;
        public float dn;
    }

    public static class BollMaIndexEntity {
        public float ma20Price;

        public void setMA20Price(float price) {
            ma20Price = price;
        }
    }

    public static class BbiIndexEntity {
        public float bbi;

        public void setBbi(float value) {
            bbi = value;
        }
    }

    public static class SarIndexEntity {
        public float sar;
    }

    public static class VolIndexEntity {
        public float vMA5;
        public float vMA10;
    }

    public static class MacdIndexEntity {
        public float dif;
        public float dea;
        public float macd;

        /**
         * Sets all three MACD values in one call, so they come from the same calculation.
         */
        public void setMacd(float dif, float dea, float macd) {
            this.dif = dif;
            this.dea = dea;
            this.macd = macd;
        }
    }

    public static class KdjIndexEntity {
        public float k;
        public float d;
        public float j;

        public void setKdj(float k, float d, float j) {
            this.k = k;
            this.d = d;
            this.j = j;
        }
    }

    public static class RsiIndexEntity {
        public float rsi;
    }

    public static class WrIndexEntity {
        public float wr;
    }

    public static class CciIndexEntity {
        public float cci;
    }

    public static class DmiIndexEntity {
        public float plusDI;
        public float minusDI;
        public float dx;
        public float adx;
        public float adxr;

        /**
         * Takes its arguments in this order; passing them swapped would store them under the wrong
         * names with no error.
         */
        public void setDmi(float plusDI, float minusDI, float dx, float adx, float adxr) {
            this.plusDI = plusDI;
            this.minusDI = minusDI;
            this.dx = dx;
            this.adx = adx;
            this.adxr = adxr;
        }
    }

    public static class RocIndexEntity {
        public float roc;
        public float rocMA;
    }
}
