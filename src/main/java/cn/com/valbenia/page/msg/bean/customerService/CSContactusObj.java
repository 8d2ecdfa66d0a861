/*
 * Holds one region's support contacts; area has a getter but no setter, so only code that writes
 * fields directly fills it.
 */
package cn.com.valbenia.page.msg.bean.customerService;

import java.util.List;

/**
 * The support contacts of a region: phone numbers and e-mail address.
 */
public class CSContactusObj {
    private String area;
    /**
     * Several numbers are possible; null when none were given.
     */
    private List<String> phonelist;
    private String email;

    public String getArea() {
        return area;
    }

    public List<String> getPhonelist() {
        return phonelist;
    }

    public void setPhonelist(List<String> phonelist) {
        this.phonelist = phonelist;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
