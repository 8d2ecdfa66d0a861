/*
 * Pairs a group name with its ShareProductData list; the setter keeps the caller's list object, so
 * later edits to that list appear here, and the getter returns that same list.
 */
package cn.com.torrovo.data.init;

import java.util.List;

/**
 * A group of symbols (forex, metals, indices…) of the product list.
 */
public class ShareProductGroupsData {

    private String groupname;
    private List<ShareProductData> symbolList;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public List<ShareProductData> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<ShareProductData> symbolList) {
        this.symbolList = symbolList;
    }
}
