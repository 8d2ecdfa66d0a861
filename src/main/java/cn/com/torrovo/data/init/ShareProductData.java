/*
 * Mutable holder for one symbol, combining contract settings held as text (contract size, minimum
 * and step volume, tick size and value, margin settings) with quote values kept as floats and
 * ints. No method computes anything: widened prices, range, change, flags and display texts are
 * all stored by callers through setters, so each dependent field must be written together with its
 * source. The five UI texts start as empty strings, other object fields as null and numbers as
 * zero. Equality is Object's identity, so two instances for the same symbol are not equal and
 * collection lookups need the same object.
 */
package cn.com.torrovo.data.init;

import java.util.List;
import cn.com.valbenia.common.socket.data.TradetimeData;

/**
 * One tradable symbol with its trading attributes and its live quote. ask and bid are the prices
 * shown (widened by askPips/bidPips), originalAsk/originalBid the raw ones; askType/bidType are 1
 * when the price rose and 2 when it fell; the *UI fields are the formatted texts the screens show.
 */
public class ShareProductData {

    private String symbol;
    private String description;
    private String currency;
    /**
     * The underscore is part of the bean name, so the accessors are getMargin_currency and
     * setMargin_currency.
     */
    private String margin_currency;
    private String profit_currency;
    private String priceCurrency;
    private String lasttime;
    private String marginmodel;
    private String margininit;
    /**
     * A float, while margininit beside it is text; no method combines the two.
     */
    private float marginpercent;
    private String stoplossmodel;
    /**
     * Kept as text; parse before arithmetic and guard against null or an empty value.
     */
    private String minvolume;
    private String stepvolume;
    private String contractsize;
    private String enable;
    private String tickSize;
    private String tickValue;
    /**
     * digits and pips are plain ints that read 0 until set; no method here uses them to round ask,
     * bid or the UI texts.
     */
    private int digits;
    private int pips;
    /**
     * A float keeps 24 bits of precision, so a price of 1.23456 is held only to within about
     * 0.00000006, and comparing two prices with == can fail after arithmetic.
     */
    private float ask;
    private float bid;
    /**
     * Kept beside ask so the unwidened quote survives; setAsk does not change it, nor does
     * setOriginalAsk change ask.
     */
    private float originalAsk;
    private float originalBid;
    private float askPips;
    private float bidPips;
    /**
     * Reads 0 until set, which is neither the rising 1 nor the falling 2 value.
     */
    private int askType;
    private int bidType;
    /**
     * minprice and maxprice are stored only; nothing checks that minprice is not above maxprice.
     */
    private float minprice;
    private float maxprice;
    /**
     * rose and diff are numbers whose roseUI and diffUI texts are kept separately and are not
     * refreshed by these setters.
     */
    private float rose;
    private float diff;
    /**
     * Text, unlike the float open below, so the two must be converted to a common type before
     * comparison.
     */
    private String closePrice;
    private float open;
    /**
     * Starts as an empty string, not null, so a row can be shown before its first quote arrives.
     */
    private String askUI = "";
    private String bidUI = "";
    private String roseUI = "";
    private String diffUI = "";
    private String spreadUI = "";
    /**
     * Read through both isMarketClose() and getMarketClose(), which return the same field.
     */
    private boolean marketClose;
    /**
     * Both isRefresh() and getRefresh() return this flag, which only setRefresh changes.
     */
    private boolean isRefresh;
    /* Ticked in the favourites editor (not sent by the server). */
    private boolean optionSelected;
    /**
     * Null until set; the setter keeps the caller's list object, so later edits to that list show
     * here.
     */
    private List<TradetimeData> tradetime;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMargin_currency() {
        return margin_currency;
    }

    public void setMargin_currency(String margin_currency) {
        this.margin_currency = margin_currency;
    }

    public String getProfit_currency() {
        return profit_currency;
    }

    public void setProfit_currency(String profit_currency) {
        this.profit_currency = profit_currency;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getMarginmodel() {
        return marginmodel;
    }

    public void setMarginmodel(String marginmodel) {
        this.marginmodel = marginmodel;
    }

    public String getMargininit() {
        return margininit;
    }

    public void setMargininit(String margininit) {
        this.margininit = margininit;
    }

    public float getMarginpercent() {
        return marginpercent;
    }

    public void setMarginpercent(float marginpercent) {
        this.marginpercent = marginpercent;
    }

    public String getStoplossmodel() {
        return stoplossmodel;
    }

    public void setStoplossmodel(String stoplossmodel) {
        this.stoplossmodel = stoplossmodel;
    }

    public String getMinvolume() {
        return minvolume;
    }

    public void setMinvolume(String minvolume) {
        this.minvolume = minvolume;
    }

    public String getStepvolume() {
        return stepvolume;
    }

    public void setStepvolume(String stepvolume) {
        this.stepvolume = stepvolume;
    }

    public String getContractsize() {
        return contractsize;
    }

    public void setContractsize(String contractsize) {
        this.contractsize = contractsize;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getTickSize() {
        return tickSize;
    }

    public void setTickSize(String tickSize) {
        this.tickSize = tickSize;
    }

    public String getTickValue() {
        return tickValue;
    }

    public void setTickValue(String tickValue) {
        this.tickValue = tickValue;
    }

    public int getDigits() {
        return digits;
    }

    public void setDigits(int digits) {
        this.digits = digits;
    }

    public int getPips() {
        return pips;
    }

    public void setPips(int pips) {
        this.pips = pips;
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

    public float getOriginalAsk() {
        return originalAsk;
    }

    public void setOriginalAsk(float originalAsk) {
        this.originalAsk = originalAsk;
    }

    public float getOriginalBid() {
        return originalBid;
    }

    public void setOriginalBid(float originalBid) {
        this.originalBid = originalBid;
    }

    public float getAskPips() {
        return askPips;
    }

    public void setAskPips(float askPips) {
        this.askPips = askPips;
    }

    public float getBidPips() {
        return bidPips;
    }

    public void setBidPips(float bidPips) {
        this.bidPips = bidPips;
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

    public float getMinprice() {
        return minprice;
    }

    public void setMinprice(float minprice) {
        this.minprice = minprice;
    }

    public float getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(float maxprice) {
        this.maxprice = maxprice;
    }

    public float getRose() {
        return rose;
    }

    public void setRose(float rose) {
        this.rose = rose;
    }

    public float getDiff() {
        return diff;
    }

    public void setDiff(float diff) {
        this.diff = diff;
    }

    public String getClosePrice() {
        return closePrice;
    }

    /** The day's opening price. */
    public float getOpen() {
        return open;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public String getAskUI() {
        return askUI;
    }

    public void setAskUI(String askUI) {
        this.askUI = askUI;
    }

    public String getBidUI() {
        return bidUI;
    }

    public void setBidUI(String bidUI) {
        this.bidUI = bidUI;
    }

    public String getRoseUI() {
        return roseUI;
    }

    public void setRoseUI(String roseUI) {
        this.roseUI = roseUI;
    }

    public String getDiffUI() {
        return diffUI;
    }

    public void setDiffUI(String diffUI) {
        this.diffUI = diffUI;
    }

    public String getSpreadUI() {
        return spreadUI;
    }

    public void setSpreadUI(String spreadUI) {
        this.spreadUI = spreadUI;
    }

    public boolean isMarketClose() {
        return marketClose;
    }

    public boolean getMarketClose() {
        return marketClose;
    }

    public void setMarketClose(boolean marketClose) {
        this.marketClose = marketClose;
    }

    public boolean isOptionSelected() {
        return optionSelected;
    }

    public void setOptionSelected(boolean optionSelected) {
        this.optionSelected = optionSelected;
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

    /**
     * Returns the stored list itself, so edits through the result change this object's tradetime.
     */
    public List<TradetimeData> getTradetime() {
        return tradetime;
    }

    public void setTradetime(List<TradetimeData> tradetime) {
        this.tradetime = tradetime;
    }
}
