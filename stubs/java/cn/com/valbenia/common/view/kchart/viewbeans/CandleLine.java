// Stand-in for the missing K-line chart engine (cn.com.valbenia.common.view.kchart): only the members the app
// calls. The candle layer keeps its candles and colours; it draws nothing.
package cn.com.valbenia.common.view.kchart.viewbeans;

import android.content.Context;

public class CandleLine extends ZoomMoveViewContainer<CandleLine.CandleLineBean> {
    private int mUpColor, mDownColor;
    private boolean isFill;

    public CandleLine(Context context) {
        super(context);
    }

    public void setUpColor(int color) {
        mUpColor = color;
    }

    public void setDownColor(int color) {
        mDownColor = color;
    }

    public void setFill(boolean fill) {
        isFill = fill;
    }

    public static class CandleLineBean {
        private int index;
        private float heightPrice, lowPrice, openPrice, closePrice;
        private int digits;
        private long timeMills, mt4TimeMills;
        private float originalBid, originalAsk;

        public CandleLineBean(int index, float heightPrice, float lowPrice, float openPrice, float closePrice, int digits) {
            this.index = index;
            this.heightPrice = heightPrice;
            this.lowPrice = lowPrice;
            this.openPrice = openPrice;
            this.closePrice = closePrice;
            this.digits = digits;
            // Until a live quote is set, the bar's own close stands for bid and ask.
            this.originalBid = closePrice;
            this.originalAsk = closePrice;
        }

        public float getHeightPrice() {
            return heightPrice;
        }

        public void setHeightPrice(float heightPrice) {
            this.heightPrice = heightPrice;
        }

        public float getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(float lowPrice) {
            this.lowPrice = lowPrice;
        }

        public float getClosePrice() {
            return closePrice;
        }

        public void setClosePrice(float closePrice) {
            this.closePrice = closePrice;
        }

        public void setTimeMills(long timeMills) {
            this.timeMills = timeMills;
        }

        public long getMt4TimeMills() {
            return mt4TimeMills;
        }

        public void setMt4TimeMills(long mt4TimeMills) {
            this.mt4TimeMills = mt4TimeMills;
        }

        public float getOriginalBid() {
            return originalBid;
        }

        public void setOriginalBid(float originalBid) {
            this.originalBid = originalBid;
        }

        public float getOriginalAsk() {
            return originalAsk;
        }

        public void setOriginalAsk(float originalAsk) {
            this.originalAsk = originalAsk;
        }
    }
}
