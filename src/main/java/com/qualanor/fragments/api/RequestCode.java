/*
 * Ties each request kind to the Java type that ResponseManager.parseResponse passes to Gson for
 * its result. A class ending in [] marks a list response: the parser builds an array of that
 * element type and returns it wrapped as a List, while a plain class yields a single object. The
 * constant is also what the parser switches on to find where the data sits in the JSON. A new
 * constant therefore needs both a type here and a case there, or callers get the raw response
 * text.
 */
package com.qualanor.fragments.api;

import com.qualanor.fragments.models.ActivateModel;
import com.qualanor.fragments.models.AddAddressModel;
import com.qualanor.fragments.models.AddFavoriteModel;
import com.qualanor.fragments.models.AddOrderModel;
import com.qualanor.fragments.models.AppMessagesModel;
import com.qualanor.fragments.models.CalculateDeliveryChargeModel;
import com.qualanor.fragments.models.CategoryModel;
import com.qualanor.fragments.models.CheckVersionModel;
import com.qualanor.fragments.models.CustomerDetails;
import com.qualanor.fragments.models.DeleteDeliveryAddressModel;
import com.qualanor.fragments.models.DeleteFavouriteModel;
import com.qualanor.fragments.models.DeliveryChargeInfoModel;
import com.qualanor.fragments.models.DeviceTokenModel;
import com.qualanor.fragments.models.FacebookModel;
import com.qualanor.fragments.models.FavouriteModel;
import com.qualanor.fragments.models.ForgotPassword;
import com.qualanor.fragments.models.GalleryModel;
import com.qualanor.fragments.models.GetCurrentTimeModel;
import com.qualanor.fragments.models.GetDeliveryAddressModel;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.models.LogOutModel;
import com.qualanor.fragments.models.MenuModel;
import com.qualanor.fragments.models.NotificationModel;
import com.qualanor.fragments.models.OfferModel;
import com.qualanor.fragments.models.OrderHistoryDetailsModel;
import com.qualanor.fragments.models.OrderHistoryModel;
import com.qualanor.fragments.models.ReOrderModel;
import com.qualanor.fragments.models.ResendActivationModel;
import com.qualanor.fragments.models.ReserveTableModel;
import com.qualanor.fragments.models.ReserveTimeTableModel;
import com.qualanor.fragments.models.RestaurantModel;
import com.qualanor.fragments.models.RewardPointModel;
import com.qualanor.fragments.models.RoutesModel;
import com.qualanor.fragments.models.SpecialOfferModel;
import com.qualanor.fragments.models.TestimonialModel;
import com.qualanor.fragments.models.TrackOrderModel;
import com.qualanor.fragments.models.UpdateCustomerModel;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public enum RequestCode {

    CUSTOMER_LOGIN(CustomerDetails.class),
    FORGOT_PASSWORD(ForgotPassword.class),
    GET_CUSTOMER(UpdateCustomerModel.class),
    /**
     * Because this is an array class, parseResponse returns a java.util.List of LocationModel
     * rather than an array, after Arrays.asList wraps the array Gson builds.
     */
    LOCATION(LocationModel[].class),

    CATEGORY(CategoryModel[].class),
    APP_MESSAGES(AppMessagesModel[].class),
    /**
     * Parsed from a top-level "routes" array, not from the result key that most other codes use.
     */
    STEP(RoutesModel[].class),
    GALLEY(GalleryModel[].class),
    UPDATEDETAILS(CustomerDetails.class),
    /**
     * Codes with no case in parseResponse, such as this one, FORGOT_PASSWORD and ACTIVATE,
     * return the raw response text. For them, the class given here is not used for parsing.
     */
    UPDATEPASSWORD(String.class),
    REGISTER(CustomerDetails.class),
    REORDER(ReOrderModel.class),
    RESTAURANT(RestaurantModel.class),
    /**
     * RESENDACTIVATION, UPDATEDEVICETOKEN and ADD_FAVOURITE also have no case in parseResponse, so
     * their classes are not applied either and callers receive the response String.
     */
    RESENDACTIVATION(ResendActivationModel.class),
    ACTIVATE(ActivateModel.class),
    OFFERS(OfferModel.class),
    GET_TESTIMONIAL(TestimonialModel[].class),
    /**
     * POST_TESTIMONIAL has a case in parseResponse, but that case only breaks, so the result is
     * still the raw response text.
     */
    POST_TESTIMONIAL(String.class),
    ORDERHISTORY(OrderHistoryModel[].class),
    ORDERHISTORYDETAILS(OrderHistoryDetailsModel.class),
    CHECKVERSION(CheckVersionModel.class),
    LOGOUT(LogOutModel.class),
    /**
     * The list for this code sits one level deeper, inside the result object, so parseResponse
     * handles it apart from the other array codes.
     */
    TABLERESERVE(ReserveTimeTableModel[].class),
    GETALLMENU(MenuModel[].class),
    GETMENUDETAIL(MenuModel.class),
    UPDATEDEVICETOKEN(DeviceTokenModel.class),
    GET_DELIVERY_ADDRESS(GetDeliveryAddressModel.class),
    GET_CURRENT_TIME(GetCurrentTimeModel.class),
    ADDADDRESS(AddAddressModel.class),
    DELETEDELIVERYADDRESS(DeleteDeliveryAddressModel.class),
    GET_FAVOURITE(FavouriteModel[].class),
    ADD_FAVOURITE(AddFavoriteModel.class),
    DELETE_FAVOURITE(DeleteFavouriteModel.class),
    GET_DELIVERYCHARGEINFO(DeliveryChargeInfoModel.class),
    CALCULATE_DELIVERY_CHARGE(CalculateDeliveryChargeModel.class),
    ADD_ORDER(AddOrderModel.class),
    REDEEM_POINTS(RewardPointModel.class),
    SPECIAL_OFFERS(SpecialOfferModel.class),
    ADD_TO_FACEBOOK(FacebookModel.class),
    /**
     * Using Gson's JsonObject as the target keeps this result as a generic JSON tree instead of a
     * model object.
     */
    ADD_PAYMENT(JsonObject.class),
    NOTIFICATION(NotificationModel.class),
    LASTTRACKORDER(TrackOrderModel.class),
    TABLE_RESERVATION(ReserveTableModel.class),
    /**
     * This constant carries no class. parseResponse has no case for it, so getLocalClass is never
     * consulted for it and the null is never used in parsing.
     */
    CRASH_REPORT(null);

    RequestCode(Class< ? > mLocalClass) {
        this.mLocalClass = mLocalClass;
    }

    /**
     * Protected access includes package access, which is how ResponseManager, in the same package,
     * reads the class.
     */
    protected Class< ? > getLocalClass() {
        return mLocalClass;
    }

    /**
     * Field initializers run before the constructor body, so this "= null" is overwritten by the
     * value passed to the constructor, even though the declaration comes after it.
     */
    private Class< ? > mLocalClass = null;


    public Type getLocalType() {
        return mLocalType;
    }

    private Type mLocalType = null;

}
