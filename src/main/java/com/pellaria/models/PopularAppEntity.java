/*
 * Plain data holder for one popular entry: two int ids, a shop name, an image URL, a link URL and
 * an int IsActive value, each exposed through a getter and setter pair that stores or returns the
 * field unchanged, without checks.
 */
package com.pellaria.models;

public class PopularAppEntity {

    private int popular_Id;
    private int shop_Id;
    private String popular_shop_name;
    private String popular_Image_Url;
    private String popular_Url;
    /**
     * Held as an int rather than a boolean, so callers decide which values count as active; the
     * setter accepts any int.
     */
    private int IsActive;

    public int getPopular_Id() {
        return popular_Id;
    }

    public void setPopular_Id(int popular_Id) {
        this.popular_Id = popular_Id;
    }

    public int getShop_Id() {
        return shop_Id;
    }

    public void setShop_Id(int shop_Id) {
        this.shop_Id = shop_Id;
    }

    public String getPopular_shop_name() {
        return popular_shop_name;
    }

    public void setPopular_shop_name(String popular_shop_name) {
        this.popular_shop_name = popular_shop_name;
    }

    public String getPopular_Image_Url() {
        return popular_Image_Url;
    }

    public void setPopular_Image_Url(String popular_Image_Url) {
        this.popular_Image_Url = popular_Image_Url;
    }

    public String getPopular_Url() {
        return popular_Url;
    }

    public void setPopular_Url(String popular_Url) {
        this.popular_Url = popular_Url;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }
}
