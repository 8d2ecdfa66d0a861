/*
 * Wraps the fund-details response. In the sample, its obj carries a manager name, an investor
 * count and rates mostly as preformatted text, such as "18%  " with trailing spaces, so those
 * values need trimming before comparison.
 */
package cn.com.valbenia.profile.bean.manageFundsDetails;

import cn.com.valbenia.common.base.BaseBean;

public class ManageFundsDetailsBean extends BaseBean {

    /**
     * data : {"obj":{"superManagerName":"SupermanagerA","numberOfInvestors":3,"monthlyReturnRate":"18%  ","monthlyFluctuations":50.0000,"profitRatio":"20%","monthlyMinimumInvestment":"USD 100","referenceYieldRate":"100%","highWaterMarkedPrice":"RMB 3000  ","overallMinimumInvestment":"USD 100","maximumRetracementRatio":"3%  ","totalYieldRateOfPamm":"20%","managerInvestmentProportion":"200%","pammProportionOfManagerInvestment":"50%"}}
     * total : 1
     * current : 1
     */

    private ManageFundsDetailsData data;

    public ManageFundsDetailsData getData() {
        return data;
    }

    public void setData(ManageFundsDetailsData data) {
        this.data = data;
    }

}
