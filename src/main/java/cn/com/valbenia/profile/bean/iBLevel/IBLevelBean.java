/*
 * Outer level wrapper: a BaseBean subtype whose data holds IBLevelData and its IBLevelObj list.
 */
package cn.com.valbenia.profile.bean.iBLevel;

import cn.com.valbenia.common.base.BaseBean;

public class IBLevelBean extends BaseBean {

    private IBLevelData data;

    public IBLevelData getData() {
        return data;
    }

    public void setData(IBLevelData data) {
        this.data = data;
    }

}
