/*
 * Reads the stored cart on every bindCart and lists each line with its amount and a total, or
 * shows a no-record text when the cart is empty. The list read there is kept in a field, and
 * placeOrder later turns it into the order request, so bindCart must run first; onCreateView
 * ensures this. A successful order clears the stored cart and binds again, so the screen empties
 * and shows the returned order number.
 */
package com.qualanor.fragments.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualanor.R;
import com.qualanor.databinding.HeaderHomeBinding;
import com.qualanor.fragments.activity.LoginActivity;
import com.qualanor.fragments.api.ApiList;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.AddOrderModel;
import com.qualanor.fragments.models.CartModel;
import com.qualanor.fragments.models.CustomerDetails;
import com.qualanor.fragments.models.MenuPriceListModel;
import com.qualanor.fragments.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The cart (PrefHelper.KEY_CART): one line per entry and the total. Place order sends it through
 * AddOrderModel for the logged-in customer, or opens LoginActivity when nobody is logged in.
 */
public class OrderFragment extends BaseFragment implements DataObserver {
    private View mainView;
    private HeaderHomeBinding header;
    /**
     * Filled by bindCart and read by placeOrder; null when the stored cart is empty.
     */
    private ArrayList<CartModel> arrayCart;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.frag_order, container, false);
        header = new HeaderHomeBinding(mainView.findViewById(R.id.header));
        bindCart();
        return mainView;
    }

    /**
     * The chosen option's price times the quantity, so 3.50 x 2 gives 7.00. The arithmetic is in
     * float, and the two-decimal display rounds the result.
     */
    private static float getAmount(CartModel cartModel) {
        return cartModel.getArrayPriceList().get(cartModel.getSelectedIndex()).getPrice() * cartModel.getQuantity();
    }

    private void bindCart() {
        showTitle(mainView, Utils.getAppKeyValue(getActivity(), R.string.str_cart));
        updateCartBadge(header);
        // Read again on each bind, so lines added on other screens, or a cart cleared after an
        // order, show up.
        arrayCart = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""),
                new TypeToken<ArrayList<CartModel>>() {
                }.getType());
        LinearLayout layCartItems = mainView.findViewById(R.id.layCartItems);
        TextView txtNoRecord = mainView.findViewById(R.id.txtNoRecord);
        // Cleared so that a rebind replaces the lines rather than appending them.
        layCartItems.removeAllViews();
        if (arrayCart == null || arrayCart.isEmpty()) {
            mainView.findViewById(R.id.scrollCart).setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            txtNoRecord.setText(Utils.getAppKeyValue(getActivity(), R.string.cart_empty));
            return;
        }
        float total = 0;
        for (CartModel cartModel : arrayCart) {
            MenuPriceListModel price = cartModel.getArrayPriceList().get(cartModel.getSelectedIndex());
            TextView txtLine = new TextView(getActivity());
            txtLine.setPadding(0, 8, 0, 8);
            // Shows, for example, "2 x Soup (Large)  7.00"; Locale.US keeps the dot as the decimal
            // separator.
            txtLine.setText(String.format(Locale.US, "%d x %s (%s)  %.2f", cartModel.getQuantity(),
                    cartModel.getMenuItemName(), price.getType(), getAmount(cartModel)));
            layCartItems.addView(txtLine);
            total += getAmount(cartModel);
        }
        ((TextView) mainView.findViewById(R.id.txtTotal)).setText(String.format(
                Utils.getAppKeyValue(getActivity(), R.string.str_total), String.format(Locale.US, "%.2f", total)));
        mainView.findViewById(R.id.scrollCart).setVisibility(View.VISIBLE);
        txtNoRecord.setVisibility(View.GONE);
    }

    private void placeOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject orderInfo = new JSONObject();
            // Reached only after onClickEvent has checked isLoggedIn, so a current user exists
            // here.
            orderInfo.put(ApiList.API_KEY_CUSTOMER_ID, CustomerDetails.getCurrentLoginUser().getCustomerId());
            // The location comes from preferences at order time, not from the location ids stored
            // in the cart lines.
            orderInfo.put(ApiList.API_KEY_LOCATION_ID, PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            JSONArray orderedItems = new JSONArray();
            float total = 0;
            for (CartModel cartModel : arrayCart) {
                JSONObject item = new JSONObject();
                item.put(ApiList.API_KEY_MENUITEM_ID, cartModel.getMenuitemId());
                item.put(ApiList.API_KEY_ITEM_NAME, cartModel.getMenuItemName());
                item.put(ApiList.API_KEY_TYPE_ID, cartModel.getSelectedPriceListTypeId());
                item.put(ApiList.API_KEY_QTY, cartModel.getQuantity());
                // Each item carries its own line total, and the running sum goes into orderInfo as
                // the total amount.
                item.put(ApiList.API_KEY_TOTAL, getAmount(cartModel));
                orderedItems.put(item);
                total += getAmount(cartModel);
            }
            orderInfo.put(ApiList.API_KEY_TOTAL_AMOUNT, total);
            jsonObject.put(ApiList.API_KEY_RESTAUARANTID, 5);
            jsonObject.put(ApiList.API_KEY_MAIN_ORDER_INFO, orderInfo);
            jsonObject.put(ApiList.API_KEY_ORDERED_ITEMS, orderedItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fragment observes the answer, and OnSuccess reacts only to ADD_ORDER.
        new AddOrderModel().callAddOrderAPI(getActivity(), this, jsonObject);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                myHomeActivity.onBackPressed();
                break;
            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;
            case R.id.btnPlaceOrder:
                if (CustomerDetails.isLoggedIn()) {
                    placeOrder();
                } else {
                    // With nobody logged in, the login screen opens and the stored cart is left as
                    // it is.
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * The order number is shown and the cart is emptied.
     */
    @Override
    public void OnSuccess(RequestCode requestCode) {
        if (requestCode == RequestCode.ADD_ORDER) {
            // Storing an empty string makes the next parse yield null, which bindCart shows as the
            // empty cart.
            PrefHelper.getInstance().setString(PrefHelper.KEY_CART, "");
            bindCart();
            TextView txtOrderNo = mainView.findViewById(R.id.txtOrderNo);
            // Set after bindCart, since bindCart hides the cart list but never touches txtOrderNo.
            txtOrderNo.setVisibility(View.VISIBLE);
            txtOrderNo.setText(String.format(Utils.getAppKeyValue(getActivity(), R.string.order_placed),
                    AddOrderModel.getAddOrderModel().getOrderNo()));
        }
    }

    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        // Cancelable, and btnOk also closes it through onClickEvent; the stored cart is left
        // unchanged.
        CustomDialog.getInstance().showAlert(getActivity(), message, true, Utils.getAppKeyValue(getActivity(), R.string.ok));
    }
}
