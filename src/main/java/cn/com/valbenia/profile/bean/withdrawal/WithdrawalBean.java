/*
 * Wraps the withdrawal options response. In the sample, data holds a list of banks, each with an
 * id and a name, using ids 001 to 005 and 007, plus an accountId string.
 */
package cn.com.valbenia.profile.bean.withdrawal;

import cn.com.valbenia.common.base.BaseBean;

public class WithdrawalBean extends BaseBean {


    /**
     * data : {"banks":[{"id":"001","name":"Visa/Master Card"},{"id":"002","name":"Australian bank transfer"},{"id":"003","name":"Bank wire"},{"id":"004","name":"International Bank Transfer"},{"id":"005","name":"Skrill/Neteller/FasaPay"},{"id":"007","name":"Skrill/Neteller/FasaPay"}],"accountId":""}
     * total : 1
     * current : 1
     */

    private WithdrawalData data;

    public WithdrawalData getData() {
        return data;
    }

    public void setData(WithdrawalData data) {
        this.data = data;
    }

}
