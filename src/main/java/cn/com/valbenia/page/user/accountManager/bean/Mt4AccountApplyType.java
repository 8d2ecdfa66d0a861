/*
 * Pairs an account id string with an int type code. Implementing Serializable lets it be written
 * with Java serialization, for example as a Serializable Bundle extra.
 */
package cn.com.valbenia.page.user.accountManager.bean;

import java.io.Serializable;

public class Mt4AccountApplyType implements Serializable {
    private String mt4AccountId;
    /**
     * Defaults to 0 until setMt4AccountType runs.
     */
    private int mt4AccountType;

    public String getMt4AccountId() {
        return mt4AccountId;
    }

    public void setMt4AccountId(String mt4AccountId) {
        this.mt4AccountId = mt4AccountId;
    }

    public int getMt4AccountType() {
        return mt4AccountType;
    }

    public void setMt4AccountType(int mt4AccountType) {
        this.mt4AccountType = mt4AccountType;
    }
}
