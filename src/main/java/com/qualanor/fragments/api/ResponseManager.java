/*
 * Turns a response string into the result object reported for a RequestCode. parseResponse
 * switches on the code to find where the payload sits, usually under the string resource
 * key_result. It then has Gson convert the payload using the class that RequestCode holds for that
 * code. A few codes also store response fields through PrefHelper as a side effect.
 */
package com.qualanor.fragments.api;

import com.qualanor.R;
import com.qualanor.fragments.BaseApplication;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.utils.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A common class to parse various API responses.
 */
class ResponseManager {

    /**
     * Parses the response for the given request code. Request codes without a parser get the raw response back.
     */
    static <T> Object parseResponse(RequestCode requestCode,String response, Gson gson) throws JSONException {
        JSONObject jsonObject;
        // Because the result starts as the raw text, any code without a matching case, or with an
        // empty case, returns the response String unchanged.
        Object resultObject = response;
        Debug.trace("Response:" + response);

        switch (requestCode) {
            case CUSTOMER_LOGIN:
            case UPDATEDETAILS:
            case OFFERS:
            case LASTTRACKORDER:
                // These codes expect an object under key_result. If it is missing or is an array,
                // JSONObject throws JSONException, which propagates to the caller.
                jsonObject = new JSONObject(response).getJSONObject(BaseApplication.mInstance.getString(R.string.key_result));
                resultObject = parseObject(requestCode,jsonObject, gson);
                break;
            case GET_CUSTOMER:
                // For GET_CUSTOMER the model sits two levels down: the result object first, then
                // the key_customer_detaiils object inside it.
                jsonObject = new JSONObject(response).getJSONObject(BaseApplication.mInstance.getString(R.string.key_result))
                        .getJSONObject(BaseApplication.mInstance.getString(R.string.key_customer_detaiils));
                resultObject = parseObject(requestCode,jsonObject, gson);
                break;
            case LOCATION:
            case CATEGORY:
            case ORDERHISTORY:
            case GET_FAVOURITE:
            case GETALLMENU:
            case GET_TESTIMONIAL:
            case APP_MESSAGES:
            case GALLEY:
                // The result is cleared first so that a parse failure in this group yields null
                // rather than the raw text. This group is the only place where both exception
                // types are caught.
                resultObject = null;
                try {
                    resultObject = gson.fromJson(new JSONObject(response).getJSONArray(BaseApplication.mInstance.getString(R.string.key_result)).toString(), requestCode.getLocalClass());
                    // Gson built an array of the element class, for example LocationModel[]. The
                    // unchecked cast to T[] works because every reference array is an Object[].
                    // Arrays.asList returns a fixed-size view, so calling add or remove on the
                    // list throws UnsupportedOperationException.
                    resultObject= (Arrays.asList((T[]) resultObject));

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case POST_TESTIMONIAL:
                break;
            case ORDERHISTORYDETAILS:
            case RESTAURANT:
            case LOGOUT:
            case GET_DELIVERY_ADDRESS:
            case GET_CURRENT_TIME:
            case ADDADDRESS:
            case DELETEDELIVERYADDRESS:
            case GETMENUDETAIL:
            case GET_DELIVERYCHARGEINFO:
            case CALCULATE_DELIVERY_CHARGE:
            case REDEEM_POINTS:
            case SPECIAL_OFFERS:
            case DELETE_FAVOURITE:
            case ADD_TO_FACEBOOK:
            case ADD_ORDER:
            case REORDER:
            case ADD_PAYMENT:
            case NOTIFICATION:
                jsonObject = new JSONObject(response).getJSONObject(BaseApplication.mInstance.getString(R.string.key_result));
                resultObject = parseObject(requestCode,jsonObject, gson);
                break;
            case REGISTER:
                // REGISTER parses the "Customer" object as its result and then stores
                // isRegisterRequired and SocialMediaFlag. A missing field throws JSONException,
                // and any preference already written before the throw stays in place.
                JSONObject object= new JSONObject(response).getJSONObject(BaseApplication.mInstance.getString(R.string.key_result));
                resultObject = gson.fromJson(object.getJSONObject("Customer").toString(), requestCode.getLocalClass());
                PrefHelper.getInstance().setBoolean(PrefHelper.KEY_IS_REGISTERREQUIRED,object.getBoolean("isRegisterRequired"));
                PrefHelper.getInstance().setInt(PrefHelper.KEY_SOCIALMEDIAFLAG,object.getInt("SocialMediaFlag"));
                break;
            case STEP:
                // A directions response has no result wrapper. There is no catch here, so a
                // missing "routes" array or malformed content throws to the caller.
                resultObject = gson.fromJson(new JSONObject(response).getJSONArray("routes").toString(), requestCode.getLocalClass());
                resultObject= (Arrays.asList((T[]) resultObject));
                break;

            case CHECKVERSION:
                jsonObject = new JSONObject(response).getJSONObject(BaseApplication.mInstance.getString(R.string.key_result));
                resultObject =parseObject(requestCode,jsonObject, gson);
                break;
            case TABLERESERVE:
                jsonObject = new JSONObject(response).getJSONObject(BaseApplication.mInstance.getString(R.string.key_result));
                resultObject = gson.fromJson(jsonObject.getJSONArray(BaseApplication.mInstance.getString(R.string.key_reservetable_details)).toString(), requestCode.getLocalClass());
                resultObject= (Arrays.asList((T[]) resultObject));
                break;
            case TABLE_RESERVATION:
                jsonObject = new JSONObject(response).getJSONObject(BaseApplication.mInstance.getString(R.string.key_result));
                resultObject = parseObject(requestCode,jsonObject, gson);
                // The message is read from the top level of the full response, which is parsed a
                // second time here. It is stored only if the result object above parsed
                // successfully.
                PrefHelper.getInstance().setString(PrefHelper.KEY_RESERVE_TABLE_MESSAGE,new JSONObject(response).getString("message"));
                break;
            default:
                break;
        }
        return resultObject;

    }



    /**
     * Shared single-object path: it turns the org.json object back into text so that Gson can map
     * it onto the class held for the code.
     */
    private static <T> Object parseObject(RequestCode requestCode,JSONObject jsonObject, Gson gson) {
        return gson.fromJson(jsonObject.toString(), requestCode.getLocalClass());
    }


}
