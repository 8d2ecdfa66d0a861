/*
 * Holds what one share card shows; only type is fixed when the object is built. Every other field
 * keeps its Java default (null for references, 0 for the colour ints, which as an Android colour
 * is fully transparent) until a setter runs, so a reader has to cope with null for whatever the
 * card's type leaves unset. Figures are held as ready-made strings, so no formatting or rounding
 * happens here.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * What one share card shows, filled by ShareManager for its share type (4097 a picture, 4098 a strategy, 4099 an
 * open order, 4100 a closed order, 4101 an invitation, 4102 a copy's profit rate, 4103 a copy's result, 4104 a
 * screenshot): the invitation (QR code, invite code, link, activity picture) and the type's own figures. Colours
 * are colour values; productPairs holds (product, win rate) rows.
 */
public class ShareContent {

    /**
     * Final and set only by the constructor; a card of another type needs a new ShareContent.
     */
    private final int type;
    private String accountCd;
    private String qrcodeUrl;
    private String inviteCode;
    private String refereeUrl;
    private String activityPic;
    /**
     * The setter stores the caller's Bitmap itself, so changes made to it elsewhere show on the
     * card too.
     */
    private Bitmap bitmap;
    /**
     * Kept apart from bitmap so a card can hold both the share picture and a screenshot.
     */
    private Bitmap screenshot;
    private String title;
    private String subtitle;
    private String priceText;
    private String profitValue;
    private String profitRate;
    /**
     * Read as a colour int; left unset it stays 0.
     */
    private int profitColor;
    private String profitLossTitle;
    private String content;
    private String closedDate;
    private String shareTitle;
    private String shareSubtitle;
    private String shareDetail;
    private String shareExtra;
    private String dateRange;
    private String returnRate;
    private int returnRateColor;
    private String totalCopiers;
    private String currentCopiers;
    private String returnYtd;
    private int returnYtdColor;
    private String maxMonthlyReturn;
    private int maxMonthlyReturnColor;
    private String totalTrades;
    private String winRate;
    private int winRateColor;
    private String footerText;
    /**
     * Null until setProductPairs is called with a list; it is never turned into an empty list
     * here.
     */
    private List<Pair<String, String>> productPairs;

    /**
     * Only the type is required; everything else is optional and filled by setters.
     */
    public ShareContent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the held list itself, not a copy, so callers that add or remove entries change this
     * card's rows.
     */
    public List<Pair<String, String>> getProductPairs() {
        return productPairs;
    }

    /** Kept in a list of its own, which ShareManager pads to three rows. */
    public void setProductPairs(List<Pair<String, String>> productPairs) {
        // Copies into a new ArrayList, so later edits to the caller's list don't reach the card;
        // the Pair entries are still shared, and null stays null.
        this.productPairs = productPairs == null ? null : new ArrayList<>(productPairs);
    }

    /**
     * These accessors store and return values unchecked; empty strings and nulls pass straight
     * through.
     */
    public String getAccountCd() { return accountCd; }
    public void setAccountCd(String accountCd) { this.accountCd = accountCd; }

    public String getQrcodeUrl() { return qrcodeUrl; }
    public void setQrcodeUrl(String qrcodeUrl) { this.qrcodeUrl = qrcodeUrl; }

    public String getInviteCode() { return inviteCode; }
    public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }

    public String getRefereeUrl() { return refereeUrl; }
    public void setRefereeUrl(String refereeUrl) { this.refereeUrl = refereeUrl; }

    public String getActivityPic() { return activityPic; }
    public void setActivityPic(String activityPic) { this.activityPic = activityPic; }

    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getScreenshot() { return screenshot; }
    public void setScreenshot(Bitmap screenshot) { this.screenshot = screenshot; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getPriceText() { return priceText; }
    public void setPriceText(String priceText) { this.priceText = priceText; }

    public String getProfitValue() { return profitValue; }
    public void setProfitValue(String profitValue) { this.profitValue = profitValue; }

    public String getProfitRate() { return profitRate; }
    public void setProfitRate(String profitRate) { this.profitRate = profitRate; }

    /**
     * Returns 0 when no colour was set.
     */
    public int getProfitColor() { return profitColor; }
    public void setProfitColor(int profitColor) { this.profitColor = profitColor; }

    public String getProfitLossTitle() { return profitLossTitle; }
    public void setProfitLossTitle(String profitLossTitle) { this.profitLossTitle = profitLossTitle; }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    public String getClosedDate() { return closedDate; }
    public void setClosedDate(String closedDate) { this.closedDate = closedDate; }

    public String getShareTitle() { return shareTitle; }
    public void setShareTitle(String shareTitle) { this.shareTitle = shareTitle; }

    public String getShareSubtitle() { return shareSubtitle; }
    public void setShareSubtitle(String shareSubtitle) { this.shareSubtitle = shareSubtitle; }

    public String getShareDetail() { return shareDetail; }
    public void setShareDetail(String shareDetail) { this.shareDetail = shareDetail; }

    public String getShareExtra() { return shareExtra; }
    public void setShareExtra(String shareExtra) { this.shareExtra = shareExtra; }

    public String getDateRange() { return dateRange; }
    public void setDateRange(String dateRange) { this.dateRange = dateRange; }

    /**
     * Rate and percentage fields are text, so a value such as "12.5%" is shown exactly as the
     * caller built it.
     */
    public String getReturnRate() { return returnRate; }
    public void setReturnRate(String returnRate) { this.returnRate = returnRate; }

    /**
     * Each figure has a colour of its own, set apart from the text it tints.
     */
    public int getReturnRateColor() { return returnRateColor; }
    public void setReturnRateColor(int returnRateColor) { this.returnRateColor = returnRateColor; }

    /**
     * Copier counts are text as well, so no arithmetic is done on them here.
     */
    public String getTotalCopiers() { return totalCopiers; }
    public void setTotalCopiers(String totalCopiers) { this.totalCopiers = totalCopiers; }

    public String getCurrentCopiers() { return currentCopiers; }
    public void setCurrentCopiers(String currentCopiers) { this.currentCopiers = currentCopiers; }

    public String getReturnYtd() { return returnYtd; }
    public void setReturnYtd(String returnYtd) { this.returnYtd = returnYtd; }

    public int getReturnYtdColor() { return returnYtdColor; }
    public void setReturnYtdColor(int returnYtdColor) { this.returnYtdColor = returnYtdColor; }

    public String getMaxMonthlyReturn() { return maxMonthlyReturn; }
    public void setMaxMonthlyReturn(String maxMonthlyReturn) { this.maxMonthlyReturn = maxMonthlyReturn; }

    public int getMaxMonthlyReturnColor() { return maxMonthlyReturnColor; }
    public void setMaxMonthlyReturnColor(int maxMonthlyReturnColor) { this.maxMonthlyReturnColor = maxMonthlyReturnColor; }

    public String getTotalTrades() { return totalTrades; }
    public void setTotalTrades(String totalTrades) { this.totalTrades = totalTrades; }

    /**
     * The win rate's colour is kept beside it in winRateColor.
     */
    public String getWinRate() { return winRate; }
    public void setWinRate(String winRate) { this.winRate = winRate; }

    public int getWinRateColor() { return winRateColor; }
    public void setWinRateColor(int winRateColor) { this.winRateColor = winRateColor; }

    /**
     * Last field of the card; like the others, it is null until set.
     */
    public String getFooterText() { return footerText; }
    public void setFooterText(String footerText) { this.footerText = footerText; }
}
