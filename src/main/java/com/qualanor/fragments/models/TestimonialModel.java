/*
 * Testimonial record with static helpers that fetch and post testimonials through RestClient.
 * getTestimonial loads the restaurant's testimonials into the shared static list. postTestimonial
 * sends this instance's name, phone, email and comment, then stores the server's reply text in the
 * static message. Both report back through the DataObserver, and screens read the results through
 * the static getters after OnSuccess.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.R;
import com.qualanor.fragments.BaseApplication;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class TestimonialModel  implements Serializable{

    private int reviewId = 0 ;
    private int restaurantId = 0;
    private int  customerId = 0;
    private int locationId = 0 ;
    private String name = "",phone = "",email = "",comment= "",creationdate= "";
    /**
     * Shared reply text from the last successful postTestimonial; it is reset to empty whenever an
     * instance is constructed.
     */
    public static  String message ;
    private String creationdatenew = "";
    /**
     * Shared list of fetched testimonials; it is null until the first instance is built or a list
     * is set.
     */
    public static ArrayList<TestimonialModel> testimonialModelArrayList ;

    /**
     * Every new instance replaces the shared list with an empty one and clears the message.
     * Creating an instance after a fetch therefore drops the fetched testimonials.
     */
    public TestimonialModel(){
        testimonialModelArrayList = new ArrayList<>();
        message = "";
    }

    public static String getMessage(){
        return message;
    }

    public static ArrayList<TestimonialModel> getTestimonialModelArrayList(){
        return testimonialModelArrayList;
    }

    public static void setTestimonialModelArrayList(ArrayList<TestimonialModel>  testimonialArrayList1){
        testimonialModelArrayList = testimonialArrayList1;
    }

    public static  void setMessage(String message1){
        message = message1;
    }

    public  String getComment() {
        return comment;
    }

    public String getCreationdate() {
        return creationdate;
    }

    public String getCreationdatenew() {
        return creationdatenew;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public  void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public void setCreationdatenew(String creationdatenew) {
        this.creationdatenew = creationdatenew;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    // Get Testimonial API
    public void getTestimonial(final Context context, final DataObserver observer){
        // Exceptions while building or sending the request are printed only, and the observer is
        // not called in that case.
        try{
            JSONObject postParam= new JSONObject();
            // The restaurant id is sent here as the string "5", while postTestimonial sends the
            // number 5.
            postParam.put("restaurantId",String.valueOf(5));
            RestClient.getInstance().post(context,"getTestimonialOfRestaurant", postParam, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {

                ArrayList<TestimonialModel> list = new ArrayList<>();
                 // Unchecked cast: the reply must be a collection of TestimonialModel. Its items
                 // are copied into a fresh list, so later changes to the reply collection do not
                 // affect the shared list.
                 list.addAll((Collection<TestimonialModel>)object);
                    TestimonialModel.setTestimonialModelArrayList(list);

                    observer.OnSuccess(requestCode);
                }


                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.GET_TESTIMONIAL, true, RequestType.POST,true);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads this instance's name, phone, email and comment, so set those first.
     */
    public void postTestimonial(final Context context, final DataObserver observer){
        try{
            JSONObject postParamDetails= new JSONObject();
            postParamDetails.put("restaurantId",5);
            postParamDetails.put("locationId",PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID,0));
            postParamDetails.put("name",name);
            postParamDetails.put("phone",phone);
            // A guest with no logged-in user is sent with customerId 0.
            if(CustomerDetails.getCurrentLoginUser() != null) {
                postParamDetails.put("customerId",CustomerDetails.getCurrentLoginUser().getCustomerId());
            }else
                postParamDetails.put("customerId",0);
            postParamDetails.put("email",email);
            postParamDetails.put("comment",comment);
            // The details travel nested under TestimonialInfo, and restaurantId is repeated at the
            // top level of the body.
            JSONObject postParam = new JSONObject();
            postParam.put("TestimonialInfo",postParamDetails);
            postParam.put("restaurantId", 5);
            RestClient.getInstance().post(context,"addTestimonial", postParam, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    try{
                        // The reply message is read from the result object, using key names from
                        // string resources. If parsing fails, message keeps its previous value and
                        // OnFailure runs instead.
                        JSONObject jsonObject = new JSONObject(object.toString());
                        message  = jsonObject.getJSONObject(BaseApplication.mInstance.getString(R.string.key_result)).getString(BaseApplication.mInstance.getString(R.string.key_message));
                        observer.OnSuccess(requestCode);
                    }catch (JSONException e){
                       e.printStackTrace();
                       observer.OnFailure(e.getMessage(), requestCode);
                    }
                }

                @Override
                public void onRequestError(String error, int errorCode, RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.POST_TESTIMONIAL, true, RequestType.POST,true);

        }catch(JSONException e){
            e.printStackTrace();
        }
    }
}
