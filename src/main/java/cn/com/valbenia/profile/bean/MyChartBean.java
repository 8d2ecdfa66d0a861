/*
 * Holds the parsed reply of the user chart query. resultType sits beside the BaseBean fields, and
 * data.obj holds three daily series. Net worth and floating profit points are dated by
 * clearingDate, trade count points by createTime, and every point carries a double value. Callers
 * read the series through data, then obj, then each list, and each of these references can be
 * null.
 */
package cn.com.valbenia.profile.bean;

import java.util.List;

import cn.com.valbenia.common.base.BaseBean;

/**
 * The user's charts (crm/queryMyChart): daily net worth, floating profit and trade count.
 * resultType "0" is success.
 */
public class MyChartBean extends BaseBean {

    /**
     * The code is text, so it must be compared with equals("0") and not by reference.
     */
    private String resultType;
    private DataBean data;

    public String getResultType() { return resultType; }
    public void setResultType(String resultType) { this.resultType = resultType; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private ObjBean obj;

        public ObjBean getObj() { return obj; }
        public void setObj(ObjBean obj) { this.obj = obj; }

        public static class ObjBean {
            /**
             * The three series are separate lists. Each point carries its own date string, and no
             * field links one list's points to another's.
             */
            private List<NetWorthBean> netWorth;
            private List<FloatProfitBean> floatProfit;
            private List<TradeCountBean> tradeCount;

            public List<NetWorthBean> getNetWorth() { return netWorth; }
            public void setNetWorth(List<NetWorthBean> netWorth) { this.netWorth = netWorth; }
            public List<FloatProfitBean> getFloatProfit() { return floatProfit; }
            public void setFloatProfit(List<FloatProfitBean> floatProfit) { this.floatProfit = floatProfit; }
            public List<TradeCountBean> getTradeCount() { return tradeCount; }
            public void setTradeCount(List<TradeCountBean> tradeCount) { this.tradeCount = tradeCount; }

            public static class NetWorthBean {
                private String clearingDate;
                /**
                 * This is the net worth for the single clearing day given beside it.
                 */
                private double netWorth;

                public String getClearingDate() { return clearingDate; }
                public void setClearingDate(String clearingDate) { this.clearingDate = clearingDate; }
                public double getNetWorth() { return netWorth; }
                public void setNetWorth(double netWorth) { this.netWorth = netWorth; }
            }

            public static class FloatProfitBean {
                private String clearingDate;
                /**
                 * This is the floating profit for the single clearing day given beside it.
                 */
                private double floatProfit;

                public String getClearingDate() { return clearingDate; }
                public void setClearingDate(String clearingDate) { this.clearingDate = clearingDate; }
                public double getFloatProfit() { return floatProfit; }
                public void setFloatProfit(double floatProfit) { this.floatProfit = floatProfit; }
            }

            public static class TradeCountBean {
                private String createTime;
                /**
                 * A trade count is kept as a double, so a count of 3 prints as 3.0 unless it is
                 * converted to an integer first.
                 */
                private double count;

                public String getCreateTime() { return createTime; }
                public void setCreateTime(String createTime) { this.createTime = createTime; }
                public double getCount() { return count; }
                public void setCount(double count) { this.count = count; }
            }
        }
    }
}
