package cn.com.valbenia.profile.bean.whetherSetUpFundsPWD;

/**
 * Whether the user has set a funds password (userset/hasfundpwd): obj is the flag as text.
 */
public class WhetherSetUpFundsPWDData {

    private String obj;

    public String getObj() { return obj; }
    public void setObj(String obj) { this.obj = obj; }
}
