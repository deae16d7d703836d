/*
 * Holds one page of notifications with a badge count and a total count, and fetches it from the
 * server. callNotificationAPI posts the customer and paging values. On success it replaces the
 * shared static instance with the response before calling the observer, so readers get results
 * through getNotificationModel after OnSuccess. Each call replaces the stored model, so earlier
 * pages are not kept here.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * This class has object of single data item and has setter and method to set the data item in
 * pojo object
 */
public class NotificationModel implements Serializable {

    /**
     * Public as well as behind its accessors, so other code can overwrite it directly. It is null
     * until the first successful call and, being static, is not serialized with an instance.
     */
    public static NotificationModel notificationModel;

    private int badgecount = 0;
    private int totalCount = 0;
    /**
     * Starts empty, so getNotificatioList is not null on a fresh object.
     */
    private ArrayList<NotificatioList> NotificatioList = new ArrayList<>();

    public NotificationModel() {

    }

    public static NotificationModel getNotificationModel() {
        return notificationModel;
    }

    public static void setNotificationModel(NotificationModel notificationModel) {
        NotificationModel.notificationModel = notificationModel;
    }

    /**
     * pageLimit is sent under the key lastId and pageSize under pagesize. A logged-out user is
     * sent as customerId 0. Exceptions while building the request are printed, and the observer is
     * not called from here.
     */
    public void callNotificationAPI(final Context context, final DataObserver observer,
                                    int pageLimit, int pageSize) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 5);
            if (CustomerDetails.isLoggedIn()) {
                jsonObject.put("customerId", CustomerDetails.getCurrentLoginUser()
                        .getCustomerId());
            } else {
                jsonObject.put("customerId", 0);
            }
            jsonObject.put("lastId", pageLimit);
            jsonObject.put("pagesize", pageSize);
            RestClient.getInstance().post(context, "getNotification", jsonObject, new
                    RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    // The response object is cast to NotificationModel, so a response of any other
                    // type throws here.
                    setNotificationModel((NotificationModel) object);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String error, int statusCode, RequestCode requestCode) {
                    observer.OnFailure(error, requestCode);
                }
            }, RequestCode.NOTIFICATION, Boolean.TRUE, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getBadgecount() {
        return badgecount;
    }

    public void setBadgecount(int badgecount) {
        this.badgecount = badgecount;
    }

    public ArrayList<NotificatioList> getNotificatioList() {
        return NotificatioList;
    }

    public void setNotificatioList(ArrayList<NotificatioList> notificatioList) {
        NotificatioList = notificatioList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
