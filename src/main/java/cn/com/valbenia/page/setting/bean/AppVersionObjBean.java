package cn.com.valbenia.page.setting.bean;

/**
 * The app version check's answer: id 1 when an update exists, forceFlag whether it must be taken,
 * the new version's name, download path and release notes.
 */
public class AppVersionObjBean {
    private int id;
    private int forceFlag;
    private String versionName = "";
    private String dlPath = "";
    private String introduction;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDlPath() {
        return dlPath;
    }

    public void setDlPath(String dlPath) {
        this.dlPath = dlPath;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
