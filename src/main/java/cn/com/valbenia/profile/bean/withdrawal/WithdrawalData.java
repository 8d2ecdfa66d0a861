package cn.com.valbenia.profile.bean.withdrawal;

/**
 * A withdrawal applied for: obj is its transaction number.
 */
public class WithdrawalData {

    private String obj;

    public String getObj() { return obj; }
    public void setObj(String obj) { this.obj = obj; }
}
