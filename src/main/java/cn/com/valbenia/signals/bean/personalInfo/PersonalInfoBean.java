package cn.com.valbenia.signals.bean.personalInfo;

import cn.com.valbenia.common.base.BaseBean;

/**
 * The user's personal information (queryPersonalInfo, updatePersonalInfo): real name, nickname
 * and avatar.
 */
public class PersonalInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private ObjBean obj;

        public ObjBean getObj() { return obj; }
        public void setObj(ObjBean obj) { this.obj = obj; }
    }

    public static class ObjBean {
        private String username;
        private String userNick;
        private String pic;

        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getUserNick() { return userNick; }
        public void setUserNick(String userNick) { this.userNick = userNick; }
        public String getPic() { return pic; }
        public void setPic(String pic) { this.pic = pic; }
    }
}
