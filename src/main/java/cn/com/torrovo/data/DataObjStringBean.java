package cn.com.torrovo.data;

/**
 * Account-server reply whose data.obj is a single string (a token, an image url, a flag or count
 * sent as text). resultCode is "V00000" on success.
 */
public class DataObjStringBean {

    private String resultCode;
    private String msgInfo;
    private Data data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String obj;

        public String getObj() {
            return obj;
        }

        public void setObj(String obj) {
            this.obj = obj;
        }
    }
}
