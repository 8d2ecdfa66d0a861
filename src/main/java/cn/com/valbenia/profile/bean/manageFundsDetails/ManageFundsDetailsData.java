/*
 * Holds the details obj alone. Callers reach it through getData().getObj(), and a null at either
 * step means that level was never set.
 */
package cn.com.valbenia.profile.bean.manageFundsDetails;

public class ManageFundsDetailsData {
    /**
     * obj : {"superManagerName":"SupermanagerA","numberOfInvestors":3,"monthlyReturnRate":"18%  ","monthlyFluctuations":50.0000,"profitRatio":"20%","monthlyMinimumInvestment":"USD 100","referenceYieldRate":"100%","highWaterMarkedPrice":"RMB 3000  ","overallMinimumInvestment":"USD 100","maximumRetracementRatio":"3%  ","totalYieldRateOfPamm":"20%","managerInvestmentProportion":"200%","pammProportionOfManagerInvestment":"50%"}
     */

    private ManageFundsDetailsObj obj;

    public ManageFundsDetailsObj getObj() {
        return obj;
    }

    public void setObj(ManageFundsDetailsObj obj) {
        this.obj = obj;
    }
}
