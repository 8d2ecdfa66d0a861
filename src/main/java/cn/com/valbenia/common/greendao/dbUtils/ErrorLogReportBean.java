/*
 * Gathers the sender's identity and device fields with a list of ErrorLogInfo records into one
 * object, with no logic beyond storing and returning each field.
 */
package cn.com.valbenia.common.greendao.dbUtils;

import java.util.List;

/**
 * The body of an error report: who and which device, and the entries reported.
 */
public class ErrorLogReportBean {

    private String userId;
    private String appVersion;
    private String deviceId;
    private String deviceVersion;
    private String deviceModel;
    /**
     * Null on a new bean; setLogs keeps the given list itself, so entries added to that list later
     * become part of this report.
     */
    private List<ErrorLogInfo> logs;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getDeviceVersion() { return deviceVersion; }
    public void setDeviceVersion(String deviceVersion) { this.deviceVersion = deviceVersion; }
    public String getDeviceModel() { return deviceModel; }
    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public List<ErrorLogInfo> getLogs() { return logs; }
    public void setLogs(List<ErrorLogInfo> logs) { this.logs = logs; }
}
