/*
 * Two commission amounts held as doubles and returned unchanged; each reads 0.0 until its setter
 * runs.
 */
package cn.com.valbenia.profile.bean.commissionManage;

public class CommissionManageObj {

    /**
     * As doubles, decimal amounts may show binary rounding when summed.
     */
    private double commissionBalance;
    private double income;

    public double getCommissionBalance() {
        return commissionBalance;
    }

    public void setCommissionBalance(double commissionBalance) {
        this.commissionBalance = commissionBalance;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

}
