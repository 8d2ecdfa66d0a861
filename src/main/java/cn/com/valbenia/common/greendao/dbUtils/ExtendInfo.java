package cn.com.valbenia.common.greendao.dbUtils;

/**
 * Details of one ErrorLogInfo: the try count and outcome of a socket connection. Stored with its
 * ErrorLogInfo; ids come from DbManager.getNextExtendId().
 */
public class ExtendInfo {

    private Long id;
    private String msg;
    private String state;
    private String tryTimes;

    public ExtendInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTryTimes() {
        return tryTimes;
    }

    public void setTryTimes(String tryTimes) {
        this.tryTimes = tryTimes;
    }

}
