package com.qualanor;

import java.util.ArrayList;

/**
 * App-wide keys and settings shared by the screens and the models.
 */
public class BaseConstants {

    /**
     * Backend address; every request goes to BASE_URL + method name. Runs and tests point it at
     * their stand-in.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    public static final String MESSAGE = "message";
    public static final String NOTIFICATION_TYPE = "notificationType";
    public static final String KEY_OFFER_LIST = "offerList";
    public static final String KEY_POSITION = "position";
    public static final String KEY_FROM_NAVIGATION = "fromNavigation";
    public static final String FROM_SOCIALLOGIN = "fromSocialLogin";
    public static final String KEY_CATEGORYNAME = "categoryName";
    public static final String VERSION = "Version ";
    public static final String DEVICE_TYPE = "android";
    public static final String COMMA = ",";
    public static final int APP_APPROVED = 1;

    public static boolean IS_USERLOGGED_OUT = false;
    /**
     * Category ids tapped in CategoryFragment, sent by MenuModel.
     */
    public static ArrayList<Integer> arrayCat = new ArrayList<>();
    /**
     * RestClient sends no credentials; RoutesModel clears this before the directions request.
     */
    public static boolean Authorization = true;
}
