/*
 * Submits an order body supplied by the caller to the addOrders endpoint and keeps the result as a
 * static AddOrderModel that other code can read after OnSuccess. Unlike the other models here, it
 * builds no JSON itself, so the caller owns the request shape. The instance fields hold the order
 * response values. All of them are strings that default to empty and are filled through the
 * setters.
 */
package com.qualanor.fragments.models;

import android.content.Context;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

public class AddOrderModel implements Serializable {
    private String orderId = "";
    private String cardCount = "";
    private String orderNo = "";
    private String totalamount = "";
    private String orderdate = "";
    private String paymenturl = "";
    private String message = "";
    /**
     * Holds the last order result. It is null until first set and is overwritten by each completed
     * call.
     */
    public static AddOrderModel addOrderModel;

    public static AddOrderModel getAddOrderModel() {
        return addOrderModel;
    }

    public static void setAddOrderModel(AddOrderModel addOrderModel) {
        AddOrderModel.addOrderModel = addOrderModel;
    }

    /**
     * orderJSONObject is posted as given. No customer id or restaurant id is added here.
     */
    public void callAddOrderAPI(final Context context,
                                final DataObserver observer,
                                JSONObject orderJSONObject) {
        try {
            RestClient.getInstance().post(context,
                    "addOrders",
                    orderJSONObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object data) {
                            // The cast succeeds only when data is an AddOrderModel or null. Null
                            // data stores null and still reports success.
                            setAddOrderModel((AddOrderModel) data);
                            observer.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String ErrorData, int callCode, RequestCode requestCode) {
                            // The numeric callCode is dropped, and only the message and the
                            // request code are forwarded.
                            observer.OnFailure(ErrorData, requestCode);
                        }
                    }, RequestCode.ADD_ORDER, true, RequestType.POST, true);
        } catch (Exception e) {
            // Exceptions thrown while starting the request are only logged, so the observer
            // receives no callback.
            e.printStackTrace();
        }
    }

    public String getCardCount() {
        return cardCount;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public String getPaymenturl() {
        return paymenturl;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public void setPaymenturl(String paymenturl) {
        this.paymenturl = paymenturl;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }
}
