/*
 * Holds the matching products as a list of string lists, and the getter returns the same stored
 * reference without copying it.
 */
package cn.com.valbenia.trade.bean.search;

import java.util.List;

public class SearchObj {

    private List<List<String>> matchingProducts;

    public List<List<String>> getMatchingProducts() {
        return matchingProducts;
    }

    public void setMatchingProducts(List<List<String>> matchingProducts) {
        this.matchingProducts = matchingProducts;
    }
}
