/*
 * Holds one failure record as plain fields with getters and setters and no logic of its own: every
 * field starts null, each setter stores the value it is given unchanged, and nothing here checks
 * or converts text such as times.
 */
package cn.com.valbenia.common.greendao.dbUtils;

/**
 * A connection or request failure to report to the server (ErrorLogReportUtil); kept in table
 * ERROR_LOG_INFO until a report of it succeeds.
 */
public class ErrorLogInfo {

    /**
     * A Long rather than a long, so a record that has not been given an id reports null.
     */
    private Long id;
    private String logType;
    private String host;
    private String reqPath;
    /**
     * Held as text in whatever form the caller set; this class neither parses it nor pairs it with
     * timeZone.
     */
    private String reqTime;
    private String errorInfo;
    private String timeZone;
    private String mt4Id;
    private String serverId;
    private String deviceNet;
    private String deviceIp;
    /**
     * The setter keeps the passed object itself, so later changes to that ExtendInfo show through
     * this record.
     */
    private ExtendInfo extendInfo;

    /**
     * Leaves every field null; callers fill the record through the setters before it is stored or
     * reported.
     */
    public ErrorLogInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getReqPath() {
        return reqPath;
    }

    public void setReqPath(String reqPath) {
        this.reqPath = reqPath;
    }

    public String getReqTime() {
        return reqTime;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getMt4Id() {
        return mt4Id;
    }

    public void setMt4Id(String mt4Id) {
        this.mt4Id = mt4Id;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getDeviceNet() {
        return deviceNet;
    }

    public void setDeviceNet(String deviceNet) {
        this.deviceNet = deviceNet;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(ExtendInfo extendInfo) {
        this.extendInfo = extendInfo;
    }

}
