/*
 * Holds one PersonalInfoObj behind a getter and setter; it stays null until setObj is called.
 */
package cn.com.valbenia.signals.bean.personalInfo;

import cn.com.torrovo.data.account.PersonalInfoObj;

public class PersonalInfoData {
    private PersonalInfoObj obj;

    public PersonalInfoObj getObj() {
        return obj;
    }

    public void setObj(PersonalInfoObj obj) {
        this.obj = obj;
    }
}
