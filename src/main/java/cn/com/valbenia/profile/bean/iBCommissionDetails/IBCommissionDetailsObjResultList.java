/*
 * A single commission detail row of seven fields, each with an unchecked getter and setter pair;
 * Strings stay null and numbers read 0 or 0.0 until set.
 */
package cn.com.valbenia.profile.bean.iBCommissionDetails;

public class IBCommissionDetailsObjResultList {

    private String agentName;
    /**
     * The account number is kept as an int, so values above Integer.MAX_VALUE (2147483647) cannot
     * be held.
     */
    private int mt4Account;
    private String accountName;
    private double pipCommission;
    /**
     * An int id with no range check; 0 is also what an unset value reads.
     */
    private int dataSourceId;
    private double lots;
    /**
     * A plain int code, with no enum or validation behind it.
     */
    private int type;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getMt4Account() {
        return mt4Account;
    }

    public void setMt4Account(int mt4Account) {
        this.mt4Account = mt4Account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public double getPipCommission() {
        return pipCommission;
    }

    public void setPipCommission(double pipCommission) {
        this.pipCommission = pipCommission;
    }

    public int getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(int dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public double getLots() {
        return lots;
    }

    public void setLots(double lots) {
        this.lots = lots;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
