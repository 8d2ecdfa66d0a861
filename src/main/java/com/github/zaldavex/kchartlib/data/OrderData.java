package com.github.zaldavex.kchartlib.data;

/**
 * The open position the chart draws its lines for: the open price, take-profit and stop-loss,
 * with the tag texts (volume, profit, currency).
 */
public class OrderData {
    public boolean buy;
    public float openPrice;
    public float takeProfit;
    public float stopLoss;
    public String volume = "";
    public String orderType = "";
    public String currencyType = "";
    public String profitUI = "";

    public boolean isBuy() {
        return buy;
    }

    public float getOpenPrice() {
        return openPrice;
    }

    public float getTakeProfit() {
        return takeProfit;
    }

    public float getStopLoss() {
        return stopLoss;
    }

    public String getVolume() {
        return volume;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getProfitUI() {
        return profitUI;
    }
}
