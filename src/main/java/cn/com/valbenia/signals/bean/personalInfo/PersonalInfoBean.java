package cn.com.valbenia.signals.bean.personalInfo;

import cn.com.valbenia.common.base.BaseBean;

/**
 * The user's personal information (queryPersonalInfo, updatePersonalInfo), in data.obj.
 */
public class PersonalInfoBean extends BaseBean {

    private PersonalInfoData data;

    public PersonalInfoData getData() { return data; }
    public void setData(PersonalInfoData data) { this.data = data; }
}
