/*
 * Outer wrapper of the client list: a BaseBean subtype whose data holds IBClientsData.
 */
package cn.com.valbenia.profile.bean.iBClients;

import cn.com.valbenia.common.base.BaseBean;

public class IBClientsBean extends BaseBean {

    private IBClientsData data;

    public IBClientsData getData() {
        return data;
    }

    public void setData(IBClientsData data) {
        this.data = data;
    }

}
