package cn.com.valbenia.trade.bean.search;

/**
 * A product found by the symbol search or kept in the search history: its name and code (the
 * symbol), type, and whether it is on the user's watch list (addOptional).
 */
public class SearchObjProducts {
    private String id;
    private String prodName;
    private String prodCode;
    private String prodType;
    private boolean addOptional;

    public SearchObjProducts(String prodName) {
        this.id = prodName;
        this.prodName = prodName;
        this.prodCode = prodName;
    }

    public SearchObjProducts(String prodName, boolean addOptional) {
        this(prodName);
        this.addOptional = addOptional;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdType() {
        return prodType;
    }

    public void setProdType(String prodType) {
        this.prodType = prodType;
    }

    public boolean isAddOptional() {
        return addOptional;
    }

    public void setAddOptional(boolean addOptional) {
        this.addOptional = addOptional;
    }
}
