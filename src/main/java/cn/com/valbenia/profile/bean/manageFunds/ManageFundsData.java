/*
 * Middle layer of the fund-management response that holds only obj. The figures are reached
 * through getData().getObj(), and either step returns null if its field was never set.
 */
package cn.com.valbenia.profile.bean.manageFunds;

public class ManageFundsData {
    /**
     * obj : {"accountId":"1234567777","userId":"1234567777","netWorth":101.5197,"activeAmount":80.000000,"creditAmount":0.0000000,"totalProfit":12.1197,"profit":11.2797,"floatProfit":9.4197,"chartDatas":[{"dateTime":"2022-05-25T11:04:50+08:00","netWorth":88.888}],"fundFlows":[{"dateTime":"2022-05-25T11:04:50+08:00","name":"Apply for PAMM subscription","type":1,"money":"50.000000"},{"dateTime":"2022-05-25T11:04:50+08:00","name":"Investors redeem PAMM","type":3,"money":"30.000000"},{"dateTime":"2022-05-25T11:04:50+08:00","name":"Financial managers are assigned dividends","type":2,"money":"80.000000"}]}
     */

    private ManageFundsObj obj;

    public ManageFundsObj getObj() {
        return obj;
    }

    public void setObj(ManageFundsObj obj) {
        this.obj = obj;
    }
    
}
