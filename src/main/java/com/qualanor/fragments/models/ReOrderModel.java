/*
 * Holds the details of a past order fetched for reordering, plus one static copy of the latest
 * fetched order. callReOrderAPi posts the order id to the server, stores the returned ReOrderModel
 * in the static field, and only then notifies the observer. That order lets observers read the
 * result through GetOrderHistoryDetails or getOrderHistoryDetailsModel inside OnSuccess.
 */
package com.qualanor.fragments.models;

import android.app.Activity;

import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RequestListener;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ReOrderModel implements Serializable {

	/**
	 * Typed as Object and started as a bare Object, so callers must check what a response put here
	 * before casting it.
	 */
	private Object specialOffer = new Object();
	private Object deliveryAddress = new Object();

	public ArrayList<OrderedOffer> orderedOffers = new ArrayList<OrderedOffer>();
	public OrderStatusHistory orderStatusHistory = new OrderStatusHistory();
	public ArrayList<ReOrderedItem> orderedItems = new ArrayList<ReOrderedItem>();
	private float taxes = 0;

	/**
	 * Shared by every caller: each successful reorder request overwrites it, and it stays null
	 * until the first one completes.
	 */
	public static ReOrderModel orderHistoryDetailsModel;

	public static void callReOrderAPi(Activity activity, final DataObserver observer, int orderid) {
		try {

			JSONObject objRequest = new JSONObject();

			objRequest.put("OrderId", orderid);
			objRequest.put("restaurantId", 5);

			// The response data is cast straight to ReOrderModel, not parsed, so the RestClient
			// call for RequestCode.REORDER must deliver that type.
			RestClient.getInstance().post(activity, "getReOrdersInfo", objRequest, new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode requestCode, Object data) {

					setOrderHistoryDetails((ReOrderModel) data);

					// Runs after the static store, so an observer that reads the model in
					// OnSuccess sees the new order.
					observer.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String error, int errorcode, RequestCode requestCode) {
					observer.OnFailure(error, requestCode);
				}

			}, RequestCode.REORDER, true, RequestType.POST, true);

		} catch (Exception exception) {
			// Only failures while building or sending the request land here; they are printed and
			// the observer is not called.
			exception.printStackTrace();
		}
	}

	/**
	 * Returns the same static field as getOrderHistoryDetailsModel.
	 */
	public static ReOrderModel GetOrderHistoryDetails() {
		return orderHistoryDetailsModel;
	}

	/**
	 * @return the orderHistoryDetailsModel
	 */
	public static ReOrderModel getOrderHistoryDetailsModel() {
		return orderHistoryDetailsModel;
	}

	private static void setOrderHistoryDetails(ReOrderModel data) {
		orderHistoryDetailsModel = data;
	}

	/**
	 * @param orderHistoryDetailsModel the orderHistoryDetailsModel to set
	 */
	public static void setOrderHistoryDetailsModel(ReOrderModel orderHistoryDetailsModel) {
		ReOrderModel.orderHistoryDetailsModel = orderHistoryDetailsModel;
	}

	public Object getDeliveryAddress() {
		return deliveryAddress;
	}

	public OrderStatusHistory getOrderStatusHistory() {
		return orderStatusHistory;
	}

	public ArrayList<ReOrderedItem> getOrderedItems() {
		return orderedItems;
	}

	public ArrayList<OrderedOffer> getOrderedOffers() {
		return orderedOffers;
	}

	public Object getSpecialOffer() {
		return specialOffer;
	}

	public float getTaxes() {
		return taxes;
	}

	public void setDeliveryAddress(Object deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public void setOrderStatusHistory(OrderStatusHistory orderStatusHistory) {
		this.orderStatusHistory = orderStatusHistory;
	}

	public void setOrderedItems(ArrayList<ReOrderedItem> orderedItems) {
		this.orderedItems = orderedItems;
	}

	public void setOrderedOffers(ArrayList<OrderedOffer> orderedOffers) {
		this.orderedOffers = orderedOffers;
	}

	public void setSpecialOffer(Object specialOffer) {
		this.specialOffer = specialOffer;
	}

	public void setTaxes(float taxes) {
		this.taxes = taxes;
	}

}
