/*
 * Read-only holder for one carousel deal; nothing here sets its fields, so Gson fills them by
 * field name from the data file's products array.
 */
package com.pellaria.core.models;

/**
 * One deal of the home screen's carousel: the image it shows and the page a tap opens.
 */
public class ProductsEntity {

    private String product_Image_Url;
    private String product_Url;

    public String getProduct_Image_Url() {
        return product_Image_Url;
    }

    public String getProduct_Url() {
        return product_Url;
    }
}
