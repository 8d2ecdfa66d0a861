package cn.com.valbenia.home.bean.home;

/**
 * One card of the home "custom attention" list: a statistic of the account (tags 1 to 6: margin
 * level, top volume, largest profit, largest loss, equity, floating P/L) or a hot symbol (tag 0).
 * content is the shown amount, price/lastPrice the current and previous value, rate the change,
 * priceType 1 for up and 2 for down.
 */
public class CustomFollowDataBean {
    public String type;
    public String nameEn;
    public String content;
    public String rate;
    public int tag;
    public double price;
    public double lastPrice;
    public int priceType;
    public boolean orderIsNull;

    public CustomFollowDataBean(String type, int tag) {
        this.type = type;
        this.tag = tag;
    }

    public CustomFollowDataBean(String type, String nameEn, String content, String rate, int tag) {
        this.type = type;
        this.nameEn = nameEn;
        this.content = content;
        this.rate = rate;
        this.tag = tag;
    }

    public boolean isOrderIsNull() {
        return orderIsNull;
    }
}
