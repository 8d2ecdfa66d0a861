/*
 * Mutable holder for one order row, mixing values received from the server with live quote values
 * and display texts that other code fills in later. Most trade values, such as volume, prices,
 * stop loss, take profit, swap and commissions, are Strings that must be parsed before arithmetic,
 * while ask and bid are floats, profit and totalProfit doubles, and digits, roseType, askType and
 * bidType ints. No setter updates any other field, so each display text must be rewritten when the
 * value behind it changes. Equality is Object's identity, so list lookups such as contains or
 * remove find only the same instance, not another row with the same order.
 */
package cn.com.torrovo.data.init;

import cn.com.torrovo.data.trade.PositionBean;

/**
 * An open position or pending order of the account: cmd "0" buy, "1" sell, others pending types;
 * ask/bid the symbol's current prices and profit the floating profit the quotes give it.
 */
public class ShareOrderData {

    private String symbol;
    private String cmd;
    /**
     * volume, volumeUI and volumeAmount are three independent texts; changing one leaves the
     * others as they were.
     */
    private String volume;
    private String volumeUI;
    private String volumeAmount;
    private String openPrice;
    /**
     * Held as text exactly as set; nothing here checks it against openPrice or the side given by
     * cmd.
     */
    private String stopLoss;
    private String takeProfit;
    private String stopLimitPrice;
    /**
     * order and stOrder are stored independently and either may be null; no setter fills one from
     * the other.
     */
    private String order;
    private String stOrder;
    private String priceCurrency;
    private String closePrice;
    /**
     * Defaults to 0 and is only stored; no method here rounds prices or texts to this many
     * decimals.
     */
    private int digits;
    /**
     * A float keeps 24 bits of precision, so a quote near 12345 is stored only to the nearest
     * 1/1024, about 0.001.
     */
    private float ask;
    private float bid;
    /**
     * Stored as given and independent of totalProfit and profitUI; setting it refreshes neither.
     */
    private double profit;
    private double totalProfit;
    private String currentPriceUI;
    private String gapPriceUI;
    /**
     * Plain int that reads 0 until set; the class attaches no meaning to its values.
     */
    private int roseType;
    /**
     * The setter keeps the reference it is given, so changes made through that PositionBean are
     * seen by this row too.
     */
    private PositionBean positionBean;
    private String status;
    private String lasttime;
    /**
     * Reads 0 until set; like bidType it is only stored, never derived from ask movements here.
     */
    private int askType;
    private int bidType;
    private String swap;
    private String profitCommission;
    private String commission;
    private String totalCommission;
    private String minvolume;
    private String profitUI;
    private String openTimeStr;
    /**
     * Read through both isRefresh() and getRefresh(), which return the same field that setRefresh
     * writes.
     */
    private boolean isRefresh;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getVolumeUI() {
        return volumeUI;
    }

    public void setVolumeUI(String volumeUI) {
        this.volumeUI = volumeUI;
    }

    public String getVolumeAmount() {
        return volumeAmount;
    }

    public void setVolumeAmount(String volumeAmount) {
        this.volumeAmount = volumeAmount;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public String getStopLoss() {
        return stopLoss;
    }

    public void setStopLoss(String stopLoss) {
        this.stopLoss = stopLoss;
    }

    public String getTakeProfit() {
        return takeProfit;
    }

    public void setTakeProfit(String takeProfit) {
        this.takeProfit = takeProfit;
    }

    public String getStopLimitPrice() {
        return stopLimitPrice;
    }

    public void setStopLimitPrice(String stopLimitPrice) {
        this.stopLimitPrice = stopLimitPrice;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getStOrder() {
        return stOrder;
    }

    public void setStOrder(String stOrder) {
        this.stOrder = stOrder;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public float getAsk() {
        return ask;
    }

    public void setAsk(float ask) {
        this.ask = ask;
    }

    public float getBid() {
        return bid;
    }

    public void setBid(float bid) {
        this.bid = bid;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getCurrentPriceUI() {
        return currentPriceUI;
    }

    public void setCurrentPriceUI(String currentPriceUI) {
        this.currentPriceUI = currentPriceUI;
    }

    public String getGapPriceUI() {
        return gapPriceUI;
    }

    public void setGapPriceUI(String gapPriceUI) {
        this.gapPriceUI = gapPriceUI;
    }

    public int getRoseType() {
        return roseType;
    }

    public void setRoseType(int roseType) {
        this.roseType = roseType;
    }

    public PositionBean getPositionBean() {
        return positionBean;
    }

    public void setPositionBean(PositionBean positionBean) {
        this.positionBean = positionBean;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public int getAskType() {
        return askType;
    }

    public void setAskType(int askType) {
        this.askType = askType;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public String getSwap() {
        return swap;
    }

    public void setSwap(String swap) {
        this.swap = swap;
    }

    public String getProfitCommission() {
        return profitCommission;
    }

    public void setProfitCommission(String profitCommission) {
        this.profitCommission = profitCommission;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getMinvolume() {
        return minvolume;
    }

    public void setMinvolume(String minvolume) {
        this.minvolume = minvolume;
    }

    public String getProfitUI() {
        return profitUI;
    }

    public void setProfitUI(String profitUI) {
        this.profitUI = profitUI;
    }

    public String getOpenTimeStr() {
        return openTimeStr;
    }

    public void setOpenTimeStr(String openTimeStr) {
        this.openTimeStr = openTimeStr;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean getRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
