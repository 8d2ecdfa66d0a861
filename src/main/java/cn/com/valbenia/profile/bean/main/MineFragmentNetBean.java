/*
 * Holds what a profile screen shows, plus the screen's own view state. The shown data is avatar,
 * nickname, role, signature, account status, and trading and commission totals kept as text. The
 * view state covers whether amounts are visible, which account page and chart type are selected,
 * and refresh flags. There is no logic: callers read and write each value through plain getters
 * and setters. No setter checks its range, so an openType or applyType outside the listed codes is
 * stored as given. Defaults matter, since several fields start non-zero or true before any setter
 * runs.
 */
package cn.com.valbenia.profile.bean.main;

public class MineFragmentNetBean {

    private String pic;//头像地址
    private String userName;//用户昵称
    private String userType;//用户身份
    private String signContent;//个性签名
    private boolean flagCover;//IB,代理显示状态

    private String mt4AccountStateStr;//账户状态-激活，未激活的状态
    /**
     * Kept as text, so the zero check described beside it must be done by whoever reads it; the
     * getter returns the value unchanged, and it is null until set.
     */
    private String mt4AccountId;//应为0就显示“--”

    /**
     * Starts true, so amounts are visible on a fresh instance; showMoneyIb further down is a
     * separate flag, so hiding one leaves the other as it was.
     */
    private boolean showMoney = true;//切换资产金额显示
    /**
     * Starts at 0, the first listed category, so a fresh instance already points at that category
     * without a setter call.
     */
    private int openType = 0;//当前开户的分类 0已开通账户 1开通PAMM账户 2开通MAMM账户

    /**
     * These totals are Strings rather than numbers, so they keep whatever formatting arrives, e.g.
     * "1.50" stays "1.50" instead of becoming 1.5; any sum or comparison needs parsing first.
     */
    private String transactionsNum;//交易笔数
    private String tradingVolume;//交易量
    private String floatingProfitLoss;//累计盈亏
    private String ibCommission;//累计佣金
    private boolean showMoneyIb = true;//第二页-累计佣金
    /**
     * -1 is neither of the two listed page codes, so a fresh instance selects no page until
     * setLeftRightSwitch is called with 0 or 1.
     */
    private int leftRightSwitch = -1;//0-机构账户查看页面，1-ib账户查看页面
    private String depositCount;//累计出入金
    private String userCountActive;//有效用户
    private String userCountSilent;//静默用户


    /**
     * Has no initializer, so it starts at 0 like any int field.
     */
    private int currentChart;//切换K线图类型
    /**
     * Starts at 0, the first of the five listed states.
     */
    private int applyType = 0;//判断管理资金是否有开通资质 0未申请 1待完善 2审核中 3未通过 4已通过

    /**
     * Starts true and stays true until a caller sets it false; nothing in this class clears it.
     */
    private boolean firstStartMine = true;//true默认首次进入 false为4,7广播进入

    /**
     * Reading this flag does not reset it, so code that refreshes when it is true must call
     * setOrderChangeRefreshData(false) afterwards, or the next read triggers the same refresh
     * again.
     */
    private boolean orderChangeRefreshData = false;//订单改变进行刷新数据

    public boolean isShowMoneyIb() {
        return showMoneyIb;
    }

    public void setShowMoneyIb(boolean showMoneyIb) {
        this.showMoneyIb = showMoneyIb;
    }

    public boolean isOrderChangeRefreshData() {
        return orderChangeRefreshData;
    }

    public void setOrderChangeRefreshData(boolean orderChangeRefreshData) {
        this.orderChangeRefreshData = orderChangeRefreshData;
    }

    public boolean isShowMoney() {
        return showMoney;
    }

    public void setShowMoney(boolean showMoney) {
        this.showMoney = showMoney;
    }

    public boolean isFirstStartMine() {
        return firstStartMine;
    }

    public void setFirstStartMine(boolean firstStartMine) {
        this.firstStartMine = firstStartMine;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public boolean isFlagCover() {
        return flagCover;
    }

    public void setFlagCover(boolean flagCover) {
        this.flagCover = flagCover;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public String getMt4AccountId() {
        return mt4AccountId;
    }

    public void setMt4AccountId(String mt4AccountId) {
        this.mt4AccountId = mt4AccountId;
    }

    public String getMt4AccountStateStr() {
        return mt4AccountStateStr;
    }

    public void setMt4AccountStateStr(String mt4AccountStateStr) {
        this.mt4AccountStateStr = mt4AccountStateStr;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getTransactionsNum() {
        return transactionsNum;
    }

    public void setTransactionsNum(String transactionsNum) {
        this.transactionsNum = transactionsNum;
    }

    public String getTradingVolume() {
        return tradingVolume;
    }

    public void setTradingVolume(String tradingVolume) {
        this.tradingVolume = tradingVolume;
    }

    public String getFloatingProfitLoss() {
        return floatingProfitLoss;
    }

    public void setFloatingProfitLoss(String floatingProfitLoss) {
        this.floatingProfitLoss = floatingProfitLoss;
    }

    public String getIbCommission() {
        return ibCommission;
    }

    public void setIbCommission(String ibCommission) {
        this.ibCommission = ibCommission;
    }

    public String getDepositCount() {
        return depositCount;
    }

    public void setDepositCount(String depositCount) {
        this.depositCount = depositCount;
    }

    public String getUserCountActive() {
        return userCountActive;
    }

    public void setUserCountActive(String userCountActive) {
        this.userCountActive = userCountActive;
    }

    public String getUserCountSilent() {
        return userCountSilent;
    }

    public void setUserCountSilent(String userCountSilent) {
        this.userCountSilent = userCountSilent;
    }

    public int getCurrentChart() {
        return currentChart;
    }

    public void setCurrentChart(int currentChart) {
        this.currentChart = currentChart;
    }

    public int getLeftRightSwitch() {
        return leftRightSwitch;
    }

    public void setLeftRightSwitch(int leftRightSwitch) {
        this.leftRightSwitch = leftRightSwitch;
    }
}
