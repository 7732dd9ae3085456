/*
 * Gson fills every field of a shop by name from the data file's shops array, and the setters let
 * FrequentlyUsedFacade copy a shop into a FrequentlyUsedAppEntity.
 */
package com.pellaria.core.models;

/**
 * Plain holder for one shop; category is the number that MainActivity sends as CATEGORY (1..10).
 */
public class ShopsEntity {

    private int shop_Id;
    private String shop_Name;
    private String shop_Url;
    private String shop_Icon_Url;
    /**
     * Has no setter, so only Gson fills it; an entry that FrequentlyUsedFacade builds never gets a
     * category and keeps 0.
     */
    private int category;

    public int getShop_Id() {
        return shop_Id;
    }

    public void setShop_Id(int shop_Id) {
        this.shop_Id = shop_Id;
    }

    public String getShop_Name() {
        return shop_Name;
    }

    public void setShop_Name(String shop_Name) {
        this.shop_Name = shop_Name;
    }

    public String getShop_Url() {
        return shop_Url;
    }

    public void setShop_Url(String shop_Url) {
        this.shop_Url = shop_Url;
    }

    public String getShop_Icon_Url() {
        return shop_Icon_Url;
    }

    public void setShop_Icon_Url(String shop_Icon_Url) {
        this.shop_Icon_Url = shop_Icon_Url;
    }

    public int getCategory() {
        return category;
    }
}
