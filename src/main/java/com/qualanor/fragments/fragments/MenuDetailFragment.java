/*
 * Shows the item passed in at once, then asks the detail API for it and redraws with the answer in
 * OnSuccess. bindMenu is the one place that fills the views, so both passes look alike. Price
 * options become radio buttons with the first one checked. The plus and minus buttons change a
 * quantity that stays at least 1. Add to cart reads the stored cart, appends a line, writes it
 * back and refreshes the header's cart badge.
 */
package com.qualanor.fragments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualanor.R;
import com.qualanor.databinding.HeaderHomeBinding;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.CartModel;
import com.qualanor.fragments.models.CustomerDetails;
import com.qualanor.fragments.models.MenuModel;
import com.qualanor.fragments.models.MenuPriceListModel;
import com.qualanor.fragments.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One menu item (argument "menuDetails", refreshed from the detail API) with its price options and
 * a quantity. Add to cart appends a CartModel to the JSON array stored under PrefHelper.KEY_CART.
 */
public class MenuDetailFragment extends BaseFragment implements DataObserver {
    private View mainView;
    private HeaderHomeBinding header;
    private RadioGroup rgPriceList;
    private TextView txtQuantity;
    private MenuModel menuModel;
    /**
     * Stays empty when the caller passes no "categoryname"; it is stored in each cart line as the
     * parent category name.
     */
    private String catName = "";
    /**
     * Survives the detail refresh, since bindMenu only shows the quantity and never resets it.
     */
    private int quantity = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.frag_menu_detail, container, false);
        header = new HeaderHomeBinding(mainView.findViewById(R.id.header));
        rgPriceList = mainView.findViewById(R.id.rgPriceList);
        txtQuantity = mainView.findViewById(R.id.txtQuantity);
        Bundle bundle = getArguments();
        menuModel = (MenuModel) bundle.getSerializable("menuDetails");
        catName = bundle.getString("categoryname", "");
        bindMenu();
        // A fresh MenuModel only makes the call; OnSuccess reads the answer from the static
        // MenuModel.getMenuModel().
        new MenuModel().callMenuDetailAPI(getActivity(), this, menuModel.getMenuitemId());
        return mainView;
    }

    private void bindMenu() {
        showTitle(mainView, menuModel.getMenuItemName());
        updateCartBadge(header);
        ((TextView) mainView.findViewById(R.id.txtMenuName)).setText(menuModel.getMenuItemName());
        ((TextView) mainView.findViewById(R.id.txtDescription)).setText(menuModel.getDescription());
        txtQuantity.setText(String.valueOf(quantity));
        // Cleared first, so the second bind after the API answer replaces the options instead of
        // adding them twice.
        rgPriceList.removeAllViews();
        if (menuModel.getPriceList() != null) {
            for (MenuPriceListModel price : menuModel.getPriceList()) {
                RadioButton radioButton = new RadioButton(getActivity());
                // Generated ids let RadioGroup track the checked button. The button's position in
                // the group, not its id, maps to a price option.
                radioButton.setId(View.generateViewId());
                radioButton.setText(price.getType() + "  " + String.format(Locale.US, "%.2f", price.getPrice()));
                rgPriceList.addView(radioButton);
            }
            if (rgPriceList.getChildCount() > 0) {
                // Checks the first option so a choice exists before Add to cart; options Small
                // 3.50 and Large 5.00 start on Small.
                rgPriceList.check(rgPriceList.getChildAt(0).getId());
            }
        }
    }

    /**
     * The line keeps the item, its price options with the chosen one marked (also as
     * selectedIndex), the quantity, the stored location and the category name.
     */
    private void addToCart() {
        Gson gson = new Gson();
        // A missing or empty stored cart parses to null, hence the new list below.
        ArrayList<CartModel> arrayCart = gson.fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""),
                new TypeToken<ArrayList<CartModel>>() {
                }.getType());
        if (arrayCart == null) {
            arrayCart = new ArrayList<>();
        }
        // Turns the checked button's id into its position, which follows the order of
        // getPriceList; the second button checked gives 1.
        int selectedIndex = rgPriceList.indexOfChild(rgPriceList.findViewById(rgPriceList.getCheckedRadioButtonId()));
        ArrayList<MenuPriceListModel> priceList = menuModel.getPriceList();
        for (int i = 0; i < priceList.size(); i++) {
            // Exactly one option is marked selected, matching selectedIndex, so readers of the
            // cart can rely on either.
            priceList.get(i).setIsselected(i == selectedIndex);
        }
        CartModel cartModel = new CartModel();
        cartModel.setMenuModel(menuModel);
        cartModel.setMenuitemId(menuModel.getMenuitemId());
        cartModel.setMenuItemName(menuModel.getMenuItemName());
        cartModel.setDescription(menuModel.getDescription());
        cartModel.setArrayPriceList(priceList);
        cartModel.setSelectedIndex(selectedIndex);
        // The chosen option's type id is what OrderFragment sends to the order API for this line.
        cartModel.setSelectedPriceListTypeId(priceList.get(selectedIndex).getTypeid());
        cartModel.setQuantity(quantity);
        cartModel.setLocationId(PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
        cartModel.setParentCatName(catName);
        cartModel.setDate(Utils.getCurrentDate());
        CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
        // A line added while nobody is logged in carries no customer id.
        if (customerDetails != null) {
            cartModel.setCustomerId(customerDetails.getCustomerId());
        }
        // Each add appends a new line, even for the same item and option; existing lines are not
        // merged.
        arrayCart.add(cartModel);
        PrefHelper.getInstance().setString(PrefHelper.KEY_CART, gson.toJson(arrayCart));
        showTitle(mainView, menuModel.getMenuItemName());
        // Refreshes the header so the badge counts the new line.
        updateCartBadge(header);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layBack:
                myHomeActivity.onBackPressed();
                break;
            case R.id.imgCart:
                myHomeActivity.loadFragment(new OrderFragment(), true, true);
                break;
            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;
            case R.id.btnMinus:
                // Keeps the quantity from going below 1.
                if (quantity > 1) {
                    quantity--;
                }
                txtQuantity.setText(String.valueOf(quantity));
                break;
            case R.id.btnPlus:
                quantity++;
                txtQuantity.setText(String.valueOf(quantity));
                break;
            case R.id.btnAddToCart:
                addToCart();
                break;
        }
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        if (requestCode == RequestCode.GETMENUDETAIL) {
            menuModel = MenuModel.getMenuModel();
            bindMenu();
        }
    }

    /**
     * The item passed in stays shown; the failure message is shown over it.
     */
    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        CustomDialog.getInstance().showAlert(getActivity(), message, true, Utils.getAppKeyValue(getActivity(), R.string.ok));
    }
}
