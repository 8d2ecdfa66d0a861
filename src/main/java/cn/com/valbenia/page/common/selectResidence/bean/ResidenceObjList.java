/*
 * Holds one place of a residence lookup as plain fields, each with a getter and setter and no
 * logic. Which name and code pair is filled depends on the kind of place, and strings the response
 * lacks stay null.
 */
package cn.com.valbenia.page.common.selectResidence.bean;

/**
 * One place of the residence pickers: a country (id, countryNameEn), a province (provinceNameEn,
 * provinceCode) or a city (cityNameEn, cityCode), listed under its initial letter.
 */
public class ResidenceObjList {
    /**
     * A primitive int, so a place without an id reads as 0; ResidenceEvent carries countryId as a
     * String instead.
     */
    private int id;
    private String countryNameEn;
    private String provinceNameEn;
    private String provinceCode;
    private String cityNameEn;
    private String cityCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public void setCountryNameEn(String countryNameEn) {
        this.countryNameEn = countryNameEn;
    }

    public String getProvinceNameEn() {
        return provinceNameEn;
    }

    public void setProvinceNameEn(String provinceNameEn) {
        this.provinceNameEn = provinceNameEn;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
