/*
 * Groups public static string keys that other classes read by name; none is final, so any
 * assignment changes them everywhere.
 */
package com.pellaria;

public class Constants {
    public static String SHAREDPREFERENCE_TITLE ="sf_pellaria";
    public static String PELLARIA ="pellaria";
    public static String FREQUENT ="frequent_app";
    public static String DEVICE_TOKEN ="device_token";
    public static String POPULAR ="popular_list";
}
