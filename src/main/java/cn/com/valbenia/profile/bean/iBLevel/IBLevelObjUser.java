package cn.com.valbenia.profile.bean.iBLevel;

/**
 * The person behind a client account of the IB.
 */
public class IBLevelObjUser {

    private String real_name;

    public String getReal_name() { return real_name; }
    public void setReal_name(String real_name) { this.real_name = real_name; }
}
