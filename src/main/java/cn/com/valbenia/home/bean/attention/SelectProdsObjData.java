package cn.com.valbenia.home.bean.attention;

/**
 * The user's chosen home-page items, as comma-separated tags ("0" or empty when none).
 */
public class SelectProdsObjData {

    private String value;

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
