/*
 * Computes technical indicators over a list of KLineEntity bars and writes each result into that
 * bar's indicator entity fields. calculate walks the requested main and sub indicator lists in
 * order and sends each one to a calc method. Each calc method makes one or more passes over the
 * list in index order, and many of them keep running sums or previous values between bars. Periods
 * come from the shared static map indicatorParams, read at call time, with a built-in value used
 * when the entry or position is missing; ROC and VOL use static int fields instead. BOLL depends
 * on calcMa20 running before calcBollBands.
 */
package unnamed;

import com.github.zaldavex.kchartlib.helper.bean.KLineEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class IndicatorCalculator2 {

   /**
    * Declared before indicatorParams because Java runs static initializers in textual order, so
    * the default builders below are called on an existing instance; if this field moved below the
    * map, instance would still be null there and class initialization would throw.
    */
   public static final IndicatorCalculator2 instance = new IndicatorCalculator2();
   /**
    * calcVolMa reads these two static fields on every call rather than the map, so changing them
    * takes effect on the next calculation.
    */
   public static int volMa5Period = 5;
   public static int volMa10Period = 10;
   /**
    * calcRoc reads these two fields instead of indicatorParams, so ROC periods cannot be changed
    * through setIndicatorParams.
    */
   public static int rocPeriod = 12;
   public static int rocMaPeriod = 6;
   // Default parameters per indicator; replaceable through setIndicatorParams
   public static HashMap indicatorParams = MapsKt.hashMapOf(
         TuplesKt.to(KlineMainIndicator.MA, instance.maDefaults()),
         TuplesKt.to(KlineMainIndicator.EMA, instance.emaDefaults()),
         TuplesKt.to(KlineMainIndicator.BOLL, instance.bollDefaults()),
         TuplesKt.to(KlineMainIndicator.MIKE, instance.mikeDefaults()),
         TuplesKt.to(KlineMainIndicator.BBI, instance.bbiDefaults()),
         TuplesKt.to(KlineMainIndicator.SAR, instance.sarDefaults()),
         TuplesKt.to(KlineSubIndicator.MACD, instance.macdDefaults()),
         TuplesKt.to(KlineSubIndicator.KDJ, instance.kdjDefaults()),
         TuplesKt.to(KlineSubIndicator.RSI, instance.rsiDefaults()),
         TuplesKt.to(KlineSubIndicator.WR, instance.wrDefaults()),
         TuplesKt.to(KlineSubIndicator.CCI, instance.cciDefaults()),
         TuplesKt.to(KlineSubIndicator.KD, instance.kdDefaults()),
         TuplesKt.to(KlineSubIndicator.DMI, instance.dmiDefaults()));

   /**
    * Replaces the whole shared map, which every calc method reads on its next call. An indicator
    * missing from the new map, or a list shorter than a method expects, falls back to that
    * method's hard-coded value; MA and EMA fall back to maDefaults and emaDefaults.
    */
   public static final void setIndicatorParams(HashMap param) {
      indicatorParams = param;
   }

   /**
    * Each element of mainIndicators is cast to KlineMainIndicator and each of subIndicators to
    * KlineSubIndicator, so an element of another type throws ClassCastException. A null list is
    * skipped, values without a branch are ignored, and a duplicate value runs its calculation
    * again.
    */
   public static final void calculate(List klineData, List mainIndicators, List subIndicators) {
      if (mainIndicators != null) {
         Iterator mainIterator = mainIndicators.iterator();

         while(mainIterator.hasNext()) {
            Object mainIndicator = mainIterator.next();
            if (((KlineMainIndicator)mainIndicator) == KlineMainIndicator.MA) {
               instance.calcMa(klineData);
            } else if (((KlineMainIndicator)mainIndicator) == KlineMainIndicator.EMA) {
               instance.calcEma(klineData);
            } else if (((KlineMainIndicator)mainIndicator) == KlineMainIndicator.BOLL) {
               // calcMa20 must come first so that every bar's MA price is set before calcBollBands
               // reads it back through getMA20Price.
               instance.calcMa20(klineData);
               instance.calcBollBands(klineData);
            } else if (((KlineMainIndicator)mainIndicator) == KlineMainIndicator.MIKE) {
               instance.calcMike(klineData);
            } else if (((KlineMainIndicator)mainIndicator) == KlineMainIndicator.BBI) {
               instance.calcBbi(klineData);
            } else if (((KlineMainIndicator)mainIndicator) == KlineMainIndicator.SAR) {
               instance.calcSar(klineData);
            }
         }
      }

      if (subIndicators != null) {
         Iterator subIterator = subIndicators.iterator();

         while(subIterator.hasNext()) {
            Object subIndicator = subIterator.next();
            if (((KlineSubIndicator)subIndicator) == KlineSubIndicator.VOL) {
               instance.calcVolMa(klineData);
            } else if (((KlineSubIndicator)subIndicator) == KlineSubIndicator.MACD) {
               instance.calcMacd(klineData);
            } else if (((KlineSubIndicator)subIndicator) == KlineSubIndicator.RSI) {
               instance.calcRsiWithParams(klineData);
            } else if (((KlineSubIndicator)subIndicator) != KlineSubIndicator.KDJ && ((KlineSubIndicator)subIndicator) != KlineSubIndicator.KD) {
               if (((KlineSubIndicator)subIndicator) == KlineSubIndicator.WR) {
                  instance.calcWr(klineData);
               } else if (((KlineSubIndicator)subIndicator) == KlineSubIndicator.ROC) {
                  instance.calcRoc(klineData);
               } else if (((KlineSubIndicator)subIndicator) == KlineSubIndicator.CCI) {
                  instance.calcCci(klineData);
               } else if (((KlineSubIndicator)subIndicator) == KlineSubIndicator.DMI) {
                  instance.calcDmi(klineData);
               }
            } else {
               instance.calcKdj(klineData);
            }
         }
      }

   }

   /**
    * Returns the list stored for the indicator, or null when the map has no entry for it.
    */
   public static final List getParams(KlineIndicator indicator) {
      return (List)indicatorParams.get(indicator);
   }

   /**
    * One period per value; calcMa adds one average per value to each bar, in this order.
    */
   public final List maDefaults() {
      return Arrays.asList(new Integer[]{5, 10, 20, 30});
   }

   /**
    * calcMacd reads position 0 as the fast EMA period, position 1 as the slow EMA period and
    * position 2 as the signal period.
    */
   public final List macdDefaults() {
      return Arrays.asList(new Integer[]{12, 26, 9});
   }

   /**
    * calcMike reads position 0 as the window length.
    */
   public final List mikeDefaults() {
      return Arrays.asList(new Integer[]{12});
   }

   public final List rsiDefaults() {
      return Arrays.asList(new Integer[]{14});
   }

   /**
    * Empty because calcSar reads no parameters; its step of 0.02 and cap of 0.2 are fixed in the
    * method.
    */
   public final List sarDefaults() {
      return new ArrayList();
   }

   public final List wrDefaults() {
      return Arrays.asList(new Integer[]{14});
   }

   /**
    * Empty because calcBbi uses fixed windows of 3, 6, 12 and 24 bars.
    */
   public final List bbiDefaults() {
      return new ArrayList();
   }

   /**
    * Position 0 is the window length shared by calcMa20 and calcBollBands; position 1 is the
    * multiplier applied to the standard deviation.
    */
   public final List bollDefaults() {
      return Arrays.asList(new Integer[]{20, 2});
   }

   /**
    * Averages four simple moving averages of the close, each computed afresh by avgClose, so each
    * bar costs 45 reads of a close price.
    */
   public final void calcBbi(List data) {
      int size = data.size();

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         // Index 23 is the first bar with 24 bars behind it inclusive; before that the 24-bar
         // average is not available, so the bar gets 0.
         if (i < 23) {
            entity.bbiIndexEntity.setBbi(0.0F);
         } else {
            float ma3 = this.avgClose(data, i, 3);
            float ma6 = this.avgClose(data, i, 6);
            float ma12 = this.avgClose(data, i, 12);
            float ma24 = this.avgClose(data, i, 24);
            // Example: averages of 10, 11, 12 and 13 give (10 + 11 + 12 + 13) / 4 = 11.5.
            entity.bbiIndexEntity.setBbi((ma3 + ma6 + ma12 + ma24) / (float)4);
         }
      }

   }

   /**
    * Reads the window and multiplier from the BOLL entry, defaulting to 20 and 2. Bar 0 gets its
    * own close as the middle band with no bands; later bars get the MA plus or minus the
    * multiplier times the standard deviation of the closes in the window.
    */
   public final void calcBollBands(List data) {
      HashMap params = indicatorParams;
      KlineMainIndicator boll = KlineMainIndicator.BOLL;
      List periodParams = (List)params.get(boll);
      Integer periodValue;
      int period;
      if (periodParams != null && (periodValue = (Integer)CollectionsKt.getOrNull(periodParams, 0)) != null) {
         period = periodValue;
      } else {
         period = 20;
      }

      List widthParams = (List)indicatorParams.get(boll);
      Integer widthValue;
      int width;
      if (widthParams != null && (widthValue = (Integer)CollectionsKt.getOrNull(widthParams, 1)) != null) {
         width = widthValue;
      } else {
         width = 2;
      }

      int size = data.size();

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         float closePrice = entity.getClosePrice();
         if (i == 0) {
            entity.boolIndexEntity.mb = closePrice;
            entity.boolIndexEntity.up = Float.NaN;
            entity.boolIndexEntity.dn = Float.NaN;
         } else {
            // The window grows until it reaches the period: with period 20, bar 3 uses p = 4 and
            // start = 0, and bar 25 uses p = 20 and start = 6.
            int p = i < period ? i + 1 : period;
            int start = i - p + 1;
            float sumSq = 0.0F;
            if (start <= i) {
               while(true) {
                  // Every close in the window is measured against the current bar's MA price, not
                  // against each older bar's own MA.
                  float diff = ((KLineEntity)data.get(start)).getClosePrice() - entity.getMA20Price();
                  sumSq += diff * diff;
                  if (start == i) {
                     break;
                  }

                  ++start;
               }
            }

            // Divides by p rather than p - 1, so this is the population standard deviation of the
            // window.
            float midVal = (float)Math.sqrt((double)(sumSq / (float)p));
            entity.boolIndexEntity.mb = entity.getMA20Price();
            // Example: width 2 and a standard deviation of 1.5 put up at mb + 3 and dn at mb - 3.
            float band = (float)width * 1.0F * midVal;
            entity.boolIndexEntity.up = entity.getMb() + band;
            entity.boolIndexEntity.dn = entity.getMb() - band;
         }
      }

   }

   // Moving average of the close used as the BOLL middle band
   public final void calcMa20(List data) {
      // Reads position 0 of the BOLL entry, the same value calcBollBands uses, so both methods
      // work over the same window.
      List params = (List)indicatorParams.get(KlineMainIndicator.BOLL);
      Integer periodValue;
      int period;
      if (params != null && (periodValue = (Integer)CollectionsKt.getOrNull(params, 0)) != null) {
         period = periodValue;
      } else {
         period = 20;
      }

      int size = data.size();
      float sum = 0.0F;

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         sum += entity.getClosePrice();
         // Keeps a running sum of the last period closes: with period 20, bar 20 adds its close
         // and drops bar 0's. Earlier bars divide by i + 1, so bar 4 averages closes 0 through 4.
         if (i >= period) {
            sum -= ((KLineEntity)data.get(i - period)).getClosePrice();
            entity.boolMaIndexEntity.setMA20Price(sum / (float)period);
         } else {
            entity.boolMaIndexEntity.setMA20Price(sum / (float)(i + 1));
         }
      }

   }

   /**
    * For each bar, computes the mean of the typical price over the window and the mean of the
    * stored absolute deviations, both kept as running sums so each bar costs constant work. CCI is
    * the bar's deviation from the mean, divided by the mean deviation and by 0.015.
    */
   public final void calcCci(List data) {
      List params = (List)indicatorParams.get(KlineSubIndicator.CCI);
      Integer periodValue;
      int periodNum;
      if (params != null && (periodValue = (Integer)CollectionsKt.getOrNull(params, 0)) != null) {
         periodNum = periodValue;
      } else {
         periodNum = 14;
      }

      List tpList = new ArrayList();
      int size = data.size();
      float prevTP = 0.0F;
      float prevMD = 0.0F;

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         // prevTP is a running sum of typical prices.
         float typPrice = this.typicalPrice(entity);
         prevTP += typPrice;
         float meanDeviation;
         float deviation;
         // Warm-up phase: the window holds bars 0 through i, so the count is i + 1.
         if (i < periodNum) {
            float count = (float)i + 1.0F;
            float average = prevTP / count;
            tpList.add(Float.valueOf(average));
            // Each bar adds the absolute gap between its own running average and its typical
            // price. tpList keeps those averages so the same term can be rebuilt and subtracted
            // once the bar leaves the window.
            prevMD += (float)Math.abs((double)(average - typPrice));
            meanDeviation = prevMD / count;
            deviation = typPrice - average;
         } else {
            int oldIndex = i - periodNum;
            prevTP -= this.typicalPrice((KLineEntity)data.get(oldIndex));
            float count = (float)periodNum * 1.0F;
            float average = prevTP / count;
            tpList.add(Float.valueOf(average));
            // Removes the deviation term added at oldIndex by recomputing it from that bar's
            // stored average and typical price.
            prevMD = prevMD + (float)Math.abs((double)(average - typPrice))
                  - (float)Math.abs((double)(((Number)tpList.get(oldIndex)).floatValue()
                  - this.typicalPrice((KLineEntity)data.get(oldIndex))));
            meanDeviation = prevMD / count;
            deviation = typPrice - average;
         }

         // 0.015 is the usual CCI scaling constant. On bar 0 the average equals the typical price,
         // so deviation and mean deviation are both 0 and float division gives NaN.
         float cciVal = deviation / (meanDeviation * 1.0F) / 0.015F;
         entity.cciIndexEntity.cci = cciVal;
      }

   }

   /**
    * Mean of high, low and close; calcCci calls it again for bars that leave the window, so it
    * must give the same value each time.
    */
   private float typicalPrice(KLineEntity entity) {
      return (entity.getHighPrice() + entity.getLowPrice() + entity.getClosePrice()) / 3.0F;
   }

   /**
    * Walks bars from index 1, comparing each with the one before it, and writes plus DI, minus DI,
    * DX, ADX and the average of two ADX values to each bar. Bar 0 gets no DMI values. The period
    * comes from position 0 of the DMI entry, default 14.
    */
   public final void calcDmi(List data) {
      List params = (List)indicatorParams.get(KlineSubIndicator.DMI);
      Integer periodValue;
      int period;
      if (params != null && (periodValue = (Integer)CollectionsKt.getOrNull(params, 0)) != null) {
         period = periodValue;
      } else {
         period = 14;
      }

      int size = data.size();
      float smoothedPlusDM = 0.0F;
      float smoothedMinusDM = 0.0F;
      float adxVal = 0.0F;
      float adrVal = 0.0F;
      float smoothedTR = 0.0F;

      for(int i = 1; i < size; ++i) {
         KLineEntity curr = (KLineEntity)data.get(i);
         KLineEntity prev = (KLineEntity)data.get(i - 1);
         float plusDM = curr.getHighPrice() - prev.getHighPrice();
         float minusDM = prev.getLowPrice() - curr.getLowPrice();
         // Only the larger move counts, and only if it is positive. Example: a high up 2 and a low
         // down 1 give plusDM 2 and minusDM 0; equal moves zero both.
         if (plusDM > minusDM && plusDM > 0.0F) {
            minusDM = 0.0F;
         } else if (minusDM > plusDM && minusDM > 0.0F) {
            plusDM = 0.0F;
         } else {
            plusDM = 0.0F;
            minusDM = 0.0F;
         }

         // True range is the widest of the bar's own range and its gaps from the previous close.
         // Example: high 12, low 10 and previous close 9 give max(2, 3, 1) = 3.
         float trueRange = (float)Math.max((double)(curr.getHighPrice() - curr.getLowPrice()), Math.max((double)(curr.getHighPrice() - prev.getClosePrice()), (double)(prev.getClosePrice() - curr.getLowPrice())));
         // Before index period the three values are plain sums; after that each keeps (period - 1)
         // / period of its old value and adds 1 / period of the new one. DI divides two of these,
         // so sums and averages give the same ratio.
         if (i < period) {
            smoothedPlusDM += plusDM;
            smoothedMinusDM += minusDM;
            smoothedTR += trueRange;
         } else {
            float prevWeight = (float)(period - 1);
            float divisor = (float)period;
            smoothedPlusDM = (smoothedPlusDM * prevWeight + plusDM) / divisor;
            smoothedMinusDM = (smoothedMinusDM * prevWeight + minusDM) / divisor;
            smoothedTR = (prevWeight * smoothedTR + trueRange) / divisor;
         }

         float plusDI = smoothedPlusDM / smoothedTR * (float)100;
         float minusDI = smoothedMinusDM / smoothedTR * (float)100;
         // DX is the gap between the two DIs as a percent of their sum. Example: 30 and 10 give 20
         // / 40 * 100 = 50; a zero sum gives 0.
         float dxValue = plusDI + minusDI == 0.0F ? 0.0F : Math.abs(plusDI - minusDI) / (plusDI + minusDI) * (float)100;
         // With period 14, DX values are averaged through i = 26, and smoothing starts at i =
         // 27.
         int adxStart = period * 2 - 1;
         if (i < adxStart) {
            // Running mean of DX over bars 1 through i. Example: the ADX of 40 after 2 bars and a
            // new DX of 70 at i = 3 give (40 * 2 + 70) / 3 = 50.
            adxVal = (adxVal * (float)(i - 1) + dxValue) / (float)i;
         } else {
            adxVal = (adxVal * (float)(period - 1) + dxValue) / (float)period;
         }

         if (i >= adxStart) {
            // Averages the current ADX with the ADX read from bar i - period + 1. That bar lies
            // earlier in the list, so this loop has already passed it to setDmi; before adxStart,
            // adrVal stays 0.
            adrVal = (((KLineEntity)data.get(i - period + 1)).getADX() + adxVal) / 2;
         }

         curr.dmiIndexEntity.setDmi(plusDI, minusDI, dxValue, adxVal, adrVal);
      }

   }

   /**
    * Computes one exponential moving average of the close per period in the EMA entry, or per
    * period in emaDefaults when the entry is absent. Each bar gets its values in period order. A
    * null or empty list does nothing.
    */
   public final void calcEma(List klineData) {
      if (klineData != null && !klineData.isEmpty()) {
         List countList = (List)indicatorParams.get(KlineMainIndicator.EMA);
         if (countList == null) {
            countList = this.emaDefaults();
         }

         // Values are appended per period, so the earlier contents are cleared first; otherwise a
         // second call would append after the first call's values and shift their positions.
         Iterator resetIterator = klineData.iterator();

         while(resetIterator.hasNext()) {
            Object item = resetIterator.next();
            ((KLineEntity)item).emaIndexEntity.reset();
         }

         Iterator paramIterator = countList.iterator();

         while(paramIterator.hasNext()) {
            Object param = paramIterator.next();
            int paramNum = ((Number)param).intValue();
            float ema = 0.0F;
            int index = 0;
            Iterator dataIterator = klineData.iterator();

            while(dataIterator.hasNext()) {
               Object item = dataIterator.next();
               int nextIndex = index + 1;
               // index can only go negative after int overflow past Integer.MAX_VALUE elements.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               KLineEntity data = (KLineEntity)item;
               float closePrice = data.getClosePrice();
               if (index == 0) {
                  ema = closePrice;
               } else {
                  // Weights are (n - 1)/(n + 1) for the old EMA and 2/(n + 1) for the close.
                  // Example: n = 5, EMA 10 and close 16 give 10 * 4/6 + 16 * 2/6 = 12.
                  ema = ema * (float)(paramNum - 1) * 1.0F / (float)(paramNum + 1) + closePrice * (float)2 / (float)(paramNum + 1);
               }

               data.emaIndexEntity.add(ema);
               index = nextIndex;
            }
         }

      }
   }

   /**
    * Computes RSV from the close's place between the lowest low and highest high of the last
    * periodNum bars, then smooths it into K and then D, with J = 3K - 2D. Periods come from
    * positions 0, 1 and 2 of the KDJ entry.
    */
   public final void calcKdj(List data) {
      HashMap params = indicatorParams;
      KlineSubIndicator kdj = KlineSubIndicator.KDJ;
      List period = (List)params.get(kdj);
      Integer periodValue;
      int periodNum;
      if (period != null && (periodValue = (Integer)CollectionsKt.getOrNull(period, 0)) != null) {
         periodNum = periodValue;
      } else {
         periodNum = 14;
      }

      // Position 1 is the K smoothing divisor; with kdjDefaults' value 1, K equals RSV on every
      // bar.
      List kSmooth = (List)indicatorParams.get(kdj);
      Integer kSmoothValue;
      int kSmoothNum;
      if (kSmooth != null && (kSmoothValue = (Integer)CollectionsKt.getOrNull(kSmooth, 1)) != null) {
         kSmoothNum = kSmoothValue;
      } else {
         kSmoothNum = 10;
      }

      List dSmooth = (List)indicatorParams.get(kdj);
      Integer dSmoothValue;
      int dSmoothNum;
      if (dSmooth != null && (dSmoothValue = (Integer)CollectionsKt.getOrNull(dSmooth, 2)) != null) {
         dSmoothNum = dSmoothValue;
      } else {
         dSmoothNum = 3;
      }

      int size = data.size();
      float lastK = 0.0F;
      float lastD = 0.0F;

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         float closePrice = entity.getClosePrice();
         // Window of up to periodNum bars ending at i, clamped at bar 0: with 14, bar 5 uses bars
         // 0 through 5.
         int start = i - (periodNum - 1) < 0 ? 0 : i - (periodNum - 1);
         // Float.MIN_VALUE is the smallest positive float, not the most negative one, so it works
         // as a starting maximum only while highs are positive.
         float maxHigh = Float.MIN_VALUE;
         float minLow = Float.MAX_VALUE;
         if (start <= i) {
            while(true) {
               maxHigh = (float)Math.max((double)maxHigh, (double)((KLineEntity)data.get(start)).getHighPrice());
               minLow = (float)Math.min((double)minLow, (double)((KLineEntity)data.get(start)).getLowPrice());
               if (start == i) {
                  break;
               }

               ++start;
            }
         }

         // A flat window has no range, so RSV cannot be computed; the bar copies the previous
         // bar's K, D and J, and lastK and lastD stay unchanged for the next bar.
         if (maxHigh == minLow) {
            if (i == 0) {
               entity.kdjIndexEntity.setKdj(0.0F, 0.0F, 0.0F);
            } else {
               KLineEntity previous = (KLineEntity)data.get(i - 1);
               entity.kdjIndexEntity.setKdj(previous.getK(), previous.getD(), previous.getJ());
            }
         } else {
            // Example: low 10, high 20 and close 18 give (18 - 10) * 100 / 10 = 80.
            float rsv = (closePrice - minLow) * 100.0F / (maxHigh - minLow);
            if (i == 0) {
               lastK = rsv;
               lastD = lastK;
            } else {
               float kDivisor = (float)kSmoothNum;
               // Example: RSV 80, previous K 50 and divisor 3 give (80 + 2 * 50) / 3 = 60.
               lastK = (rsv + (kDivisor - 1.0F) * lastK) / kDivisor;
               float dDivisor = (float)dSmoothNum;
               lastD = ((dDivisor - 1.0F) * lastD + lastK) / dDivisor;
            }

            entity.kdjIndexEntity.setKdj(lastK, lastD, 3.0F * lastK - (float)2 * lastD);
         }
      }

   }

   /**
    * Computes one simple moving average of the close per period in the MA entry, or in maDefaults
    * when it is absent. A single pass keeps a running sum per period in lastMaVals.
    */
   public final void calcMa(List data) {
      List params = (List)indicatorParams.get(KlineMainIndicator.MA);
      if (params == null) {
         params = this.maDefaults();
      }

      // Position j holds the running sum for period j; when i >= period it is the sum of exactly
      // the last period closes.
      ArrayList lastMaVals = new ArrayList();
      int paramCount = params.size();

      for(int i = 0; i < paramCount; ++i) {
         lastMaVals.add(Float.valueOf(0.0F));
      }

      int size = data.size();

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         float closePrice = entity.getClosePrice();
         // Cleared first because averages are appended in period order and must start at position
         // 0 on every call.
         entity.maIndexEntity.reset();
         int j = 0;

         for(int count = lastMaVals.size(); j < count; ++j) {
            float newSum = ((Number)lastMaVals.get(j)).floatValue() + closePrice;
            int period = ((Number)params.get(j)).intValue();
            // Example: period 5 at bar 5 adds close 5 and drops close 0, then divides by 5; at bar
            // 2 the sum of three closes is divided by 3.
            if (i >= period) {
               newSum -= ((KLineEntity)data.get(i - period)).getClosePrice();
               entity.maIndexEntity.add(newSum / (float)period);
            } else {
               entity.maIndexEntity.add(newSum / (float)(i + 1));
            }

            lastMaVals.set(j, newSum);
         }
      }

   }

   /**
    * Runs a fast and a slow EMA of the close, both seeded with the first close, and takes their
    * difference as DIF. DEA is an EMA of DIF, and the histogram value is twice DIF minus DEA.
    */
   public final void calcMacd(List data) {
      HashMap params = indicatorParams;
      KlineSubIndicator macd = KlineSubIndicator.MACD;
      List param = (List)params.get(macd);
      Integer mValue;
      int m;
      if (param != null && (mValue = (Integer)CollectionsKt.getOrNull(param, 0)) != null) {
         m = mValue;
      } else {
         m = 12;
      }

      List param1 = (List)indicatorParams.get(macd);
      Integer nValue;
      int n;
      if (param1 != null && (nValue = (Integer)CollectionsKt.getOrNull(param1, 1)) != null) {
         n = nValue;
      } else {
         n = 26;
      }

      List param2 = (List)indicatorParams.get(macd);
      Integer pValue;
      int p;
      if (param2 != null && (pValue = (Integer)CollectionsKt.getOrNull(param2, 2)) != null) {
         p = pValue;
      } else {
         p = 9;
      }

      int size = data.size();
      float lastEma12 = 0.0F;
      float lastEma26 = 0.0F;
      float lastDea = 0.0F;

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         float closePrice = entity.getClosePrice();
         // Seeding both EMAs with the first close makes DIF 0 on bar 0.
         if (i == 0) {
            lastEma12 = closePrice;
            lastEma26 = lastEma12;
         } else {
            float fastDivisor = (float)(m + 1);
            float doubledClose = closePrice * 2.0F;
            // Same 2/(m + 1) weighting as calcEma, with doubledClose holding the 2 * close term.
            // The variable names keep the 12 and 26 labels even when m and n are changed.
            lastEma12 = lastEma12 * (float)(m - 1) * 1.0F / fastDivisor * 1.0F + doubledClose / (fastDivisor * 1.0F);
            float slowDivisor = (float)(n + 1);
            lastEma26 = lastEma26 * (float)(n - 1) * 1.0F / slowDivisor * 1.0F + doubledClose / (slowDivisor * 1.0F);
         }

         float dif = lastEma12 - lastEma26;
         float deaDivisor = (float)(p + 1);
         // lastDea starts at 0 rather than at the first DIF, so DEA begins at 0 and moves toward
         // DIF over the next bars.
         lastDea = lastDea * (float)(p - 1) * 1.0F / deaDivisor + dif * 2.0F / deaDivisor;
         // Example: DIF 0.5 and DEA 0.3 give (0.5 - 0.3) * 2 = 0.4.
         float macdValue = (dif - lastDea) * 2.0F;
         entity.macdIndexEntity.setMacd(dif, lastDea, macdValue);
      }

   }

   /**
    * Finds the highest high and lowest low of the last p bars, the current bar included, and
    * derives six levels from them and the bar's typical price.
    */
   public final void calcMike(List data) {
      List params = (List)indicatorParams.get(KlineMainIndicator.MIKE);
      Integer periodValue;
      int p;
      if (params != null && (periodValue = (Integer)CollectionsKt.getOrNull(params, 0)) != null) {
         p = periodValue;
      } else {
         p = 12;
      }

      int size = data.size();

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         float maxHigh = entity.getHighPrice();
         float minLow = entity.getLowPrice();
         float typPrice = (maxHigh + minLow + entity.getClosePrice()) / (float)3;
         // With p = 12, bar 20 scans bars 9 through 20, and bar 5 scans bars 0 through 5.
         int start = i > p - 1 ? i - (p - 1) : 0;
         if (start <= i) {
            while(true) {
               KLineEntity b = (KLineEntity)data.get(start);
               float hPrice = b.getHighPrice();
               float lPrice = b.getLowPrice();
               maxHigh = (float)Math.max((double)maxHigh, (double)hPrice);
               minLow = (float)Math.min((double)minLow, (double)lPrice);
               if (start == i) {
                  break;
               }

               ++start;
            }
         }

         // Example: high 12, low 8 and typical price 10 give wr1 12, wr2 14, sr1 16, mr 8, ms 6
         // and sr2 4.
         float wr1 = typPrice - minLow + typPrice;
         float range = maxHigh - minLow;
         float wr2 = typPrice + range;
         float sr1 = (float)2 * maxHigh - minLow;
         float mr = typPrice - (maxHigh - typPrice);
         float ms = typPrice - range;
         float sr2 = (float)2 * minLow - maxHigh;
         // Six values in the order wr1, wr2, sr1, mr, ms, sr2, replacing an earlier run's.
         entity.getMikes().clear();
         entity.getMikes().add(wr1);
         entity.getMikes().add(wr2);
         entity.getMikes().add(sr1);
         entity.getMikes().add(mr);
         entity.getMikes().add(ms);
         entity.getMikes().add(sr2);
      }

   }

   /**
    * ROC compares each close with the close period - 1 bars earlier. rocMA keeps a running sum of
    * the ROC values of the last maPeriod bars, divided by maPeriod.
    */
   public final void calcRoc(List data) {
      int period = rocPeriod;
      int maPeriod = rocMaPeriod;
      int size = data.size();
      float sum = 0.0F;

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         float closePrice = entity.getClosePrice();
         if (i < period - 1) {
            entity.rocIndexEntity.roc = 0.0F;
         } else {
            int pastIndex = i - period + 1;
            float pastClose = ((KLineEntity)data.get(pastIndex)).getClosePrice();
            // Example: with period 12, bar 11 compares with bar 0, and closes 110 against 100 give
            // 10.
            entity.rocIndexEntity.roc = (closePrice - pastClose) / pastClose * (float)100;
            sum += entity.getRoc();
            // Bars before period - 1 hold 0, so dropping one of them leaves the sum unchanged.
            int maIndex = i - maPeriod;
            if (maIndex >= 0 && data.size() > maIndex) {
               sum -= ((KLineEntity)data.get(maIndex)).getRoc();
            }

            // The divisor is always maPeriod, so the first values are scaled down: at bar 11 with
            // maPeriod 6, rocMA is roc / 6.
            entity.rocIndexEntity.rocMA = sum / (float)maPeriod;
         }
      }

   }

   /**
    * For each bar, sums the rises and falls of the close over up to period changes ending at that
    * bar, then maps them onto 0 to 100 as 100 - 100 / (1 + gain / loss). The close field is read
    * directly.
    */
   public final void calcRsi(List data, int period) {
      int size = data.size();

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         float gain = 0.0F;
         float loss;
         // j runs from 0 through period - 1, so up to period bar-to-bar changes are summed.
         if (period >= 0) {
            int j = 0;
            gain = 0.0F;
            loss = 0.0F;

            while(true) {
               int cur = i - j;
               if (cur - 1 < 0) {
                  break;
               }

               // The check above stops the loop before any change reaches back past bar 0.
               float curClose = ((KLineEntity)data.get(cur)).close;
               float prevClose = ((KLineEntity)data.get(cur - 1)).close;

               if (curClose > prevClose) {
                  gain += curClose - prevClose;
               }

               // loss accumulates downward changes only. With gain and loss both 0, the formula
               // below gives NaN.
               if (curClose < prevClose) {
                  loss += prevClose - curClose;
               }

               if (j >= period - 1) {
                  break;
               }

               ++j;
            }
         } else {
            loss = 0.0F;
         }

         // With loss 0 and gain positive, gain / loss is infinite and RSI is 100. With gain 0 and
         // loss positive, RSI is 0. Example: gain 6 and loss 2 give 100 - 100/4 = 75.
         float rsi = (float)100 - (float)100 / (float)(1 + gain / loss);
         entity.rsiIndexEntity.rsi = rsi;
      }

   }

   /**
    * Reads position 0 of the RSI entry, default 14, and passes it to calcRsi.
    */
   public final void calcRsiWithParams(List data) {
      List params = (List)indicatorParams.get(KlineSubIndicator.RSI);
      Integer periodValue;
      int period;
      if (params != null && (periodValue = (Integer)CollectionsKt.getOrNull(params, 0)) != null) {
         period = periodValue;
      } else {
         period = 14;
      }

      this.calcRsi(data, period);
   }

   /**
    * Starts in an uptrend from bar 0's low and high and walks from bar 1, moving SAR toward the
    * extreme point each bar. The step starts at 0.02, rises by 0.02 on each new extreme up to 0.2,
    * and resets on a reversal. Lists with fewer than 2 bars are left alone.
    */
   public final void calcSar(List data) {
      if (data != null && data.size() >= 2) {
         float maxHigh = ((KLineEntity)data.get(0)).getHighPrice();
         float sar = ((KLineEntity)data.get(0)).getLowPrice();
         int size = data.size();
         boolean uptrend = true;
         float accel = 0.02F;

         for(int i = 1; i < size; ++i) {
            KLineEntity entity = (KLineEntity)data.get(i);
            // Example: SAR 10, extreme 12 and step 0.02 give 10 + 2 * 0.02 = 10.04.
            sar += (maxHigh - sar) * accel;
            float curMax;
            // In an uptrend maxHigh is the highest high seen; in a downtrend the same variable
            // holds the lowest low.
            if (uptrend) {
               if (entity.getHighPrice() > maxHigh) {
                  maxHigh = entity.getHighPrice();
                  accel = (float)Math.min((double)(accel + 0.02F), (double)0.2F);
               }

               // Trend reversal: the extreme point becomes the new SAR
               if (entity.getLowPrice() < sar) {
                  curMax = entity.getLowPrice();
                  uptrend = false;
                  accel = 0.02F;
                  sar = maxHigh;
                  maxHigh = curMax;
               }
            } else {
               // Downtrend: a new lower low becomes the extreme and raises the step.
               if (entity.getLowPrice() < maxHigh) {
                  maxHigh = entity.getLowPrice();
                  accel = (float)Math.min((double)(accel + 0.02F), (double)0.2F);
               }

               if (entity.getHighPrice() > sar) {
                  curMax = entity.getHighPrice();
                  uptrend = true;
                  accel = 0.02F;
                  sar = maxHigh;
                  maxHigh = curMax;
               }
            }

            // Only bars from index 1 on are written; bar 0 keeps whatever SAR it already had.
            entity.sarIndexEntity.sar = sar;
         }
      }

   }

   /**
    * Averages the period closes ending at index; returns 0 when fewer than period bars exist up to
    * index.
    */
   public final float avgClose(List data, int index, int period) {
      float sum = 0.0F;
      if (index < period - 1) {
         return 0.0F;
      } else {
         for(int i = index - (period - 1); i <= index; ++i) {
            sum += ((KLineEntity)data.get(i)).getClosePrice();
         }

         return sum / (float)period;
      }
   }

   /**
    * Keeps two running volume sums and drops the bar that falls out of each window. Before a
    * window fills, the average divides by i + 1, so bar 2 averages three volumes.
    */
   public final void calcVolMa(List data) {
      int size = data.size();
      float sum5 = 0.0F;
      float sum10 = 0.0F;

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         float vol = entity.getVOL();
         sum5 += vol;
         sum10 += vol;
         int period5 = volMa5Period;
         if (i >= period5) {
            sum5 -= ((KLineEntity)data.get(i - period5)).getVOL();
            entity.volIndexEntity.vMA5 = sum5 / ((float)volMa5Period * 1.0F);
         } else {
            entity.volIndexEntity.vMA5 = sum5 / ((float)i + 1.0F);
         }

         int period10 = volMa10Period;
         if (i >= period10) {
            sum10 -= ((KLineEntity)data.get(i - period10)).getVOL();
            entity.volIndexEntity.vMA10 = sum10 / ((float)volMa10Period * 1.0F);
         } else {
            entity.volIndexEntity.vMA10 = sum10 / ((float)i + 1.0F);
         }
      }

   }

   /**
    * Bars before index periodNum get -1. Later bars get the distance of the close below the
    * highest high of the last periodNum bars, as a percent of that window's range, so values fall
    * between 0 and 100.
    */
   public final void calcWr(List data) {
      List params = (List)indicatorParams.get(KlineSubIndicator.WR);
      Integer periodValue;
      int periodNum;
      if (params != null && (periodValue = (Integer)CollectionsKt.getOrNull(params, 0)) != null) {
         periodNum = periodValue;
      } else {
         periodNum = 14;
      }

      int size = data.size();

      for(int i = 0; i < size; ++i) {
         KLineEntity entity = (KLineEntity)data.get(i);
         if (i < periodNum) {
            entity.wrIndexEntity.wr = -1.0F;
         } else {
            float high = ((KLineEntity)data.get(i)).getHighPrice();
            float low = ((KLineEntity)data.get(i)).getLowPrice();
            float close = ((KLineEntity)data.get(i)).getClosePrice();
            // The window ends at i and reaches periodNum - 1 bars back; with 14, bar 20 scans bars
            // 20 down to 7.
            int start = i - periodNum + 1;
            if (start <= i) {
               int j = i;

               while(true) {
                  KLineEntity b = (KLineEntity)data.get(j);
                  if (b.getHighPrice() > high) {
                     high = b.getHighPrice();
                  }

                  if (b.getLowPrice() < low) {
                     low = b.getLowPrice();
                  }

                  if (j == start) {
                     break;
                  }

                  --j;
               }
            }

            ((KLineEntity)data.get(i)).wrIndexEntity.wr = (high - close) / (high - low) * (float)100;
         }
      }

   }

   /**
    * calcCci reads position 0 as its window length.
    */
   public final List cciDefaults() {
      return Arrays.asList(new Integer[]{14});
   }

   /**
    * calcDmi reads position 0 as its period.
    */
   public final List dmiDefaults() {
      return Arrays.asList(new Integer[]{14, 6});
   }

   /**
    * calcEma computes one EMA per value, in this order.
    */
   public final List emaDefaults() {
      return Arrays.asList(new Integer[]{5, 10, 30});
   }

   public final List kdDefaults() {
      return Arrays.asList(new Integer[]{14, 3, 3});
   }

   /**
    * Period 14, K smoothing 1 and D smoothing 3, read by calcKdj from positions 0, 1 and 2.
    */
   public final List kdjDefaults() {
      return Arrays.asList(new Integer[]{14, 1, 3});
   }
}
