/*
 * Holds the parsed reply of the IB chart query. resultType sits beside the BaseBean fields, and
 * data.obj holds two daily series. Client activity points are dated by businessTime and carry two
 * counts; commission points are dated by date and carry one amount. Callers read the series
 * through data, then obj, then each list, and each of these references can be null.
 */
package cn.com.valbenia.profile.bean;

import java.util.List;

import cn.com.valbenia.common.base.BaseBean;

/**
 * The IB's charts (crm/queryIbAccountChart): daily active and silent clients and commission.
 * resultType "0" is success.
 */
public class MyIbChartBean extends BaseBean {

    /**
     * The code is text and is compared as a string with "0".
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
             * The two series are independent lists with different date fields, businessTime and
             * date, so they are not paired by position.
             */
            private List<ActiveCustomerBean> activeCustomer;
            private List<UserCommissionBean> userCommission;

            public List<ActiveCustomerBean> getActiveCustomer() { return activeCustomer; }
            public void setActiveCustomer(List<ActiveCustomerBean> activeCustomer) { this.activeCustomer = activeCustomer; }
            public List<UserCommissionBean> getUserCommission() { return userCommission; }
            public void setUserCommission(List<UserCommissionBean> userCommission) { this.userCommission = userCommission; }

            public static class ActiveCustomerBean {
                private String businessTime;
                /**
                 * Both counts of a day are doubles, so 12 active and 3 silent clients print as
                 * 12.0 and 3.0.
                 */
                private double activeUserCount;
                private double silentUserCount;

                public String getBusinessTime() { return businessTime; }
                public void setBusinessTime(String businessTime) { this.businessTime = businessTime; }
                public double getActiveUserCount() { return activeUserCount; }
                public void setActiveUserCount(double activeUserCount) { this.activeUserCount = activeUserCount; }
                public double getSilentUserCount() { return silentUserCount; }
                public void setSilentUserCount(double silentUserCount) { this.silentUserCount = silentUserCount; }
            }

            public static class UserCommissionBean {
                private String date;
                /**
                 * This is the commission for the one date string beside it.
                 */
                private double pipCommission;

                public String getDate() { return date; }
                public void setDate(String date) { this.date = date; }
                public double getPipCommission() { return pipCommission; }
                public void setPipCommission(double pipCommission) { this.pipCommission = pipCommission; }
            }
        }
    }
}
