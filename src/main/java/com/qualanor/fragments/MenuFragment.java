/*
 * Lists the menu items of one category in a vertical RecyclerView and opens a detail screen for
 * the tapped item. The category comes from the "category" argument and sets the title and catName.
 * Items are fetched through MenuModel.callMenuAPI, and this fragment, as the DataObserver,
 * receives the result in OnSuccess or OnFailure. After the GETALLMENU success, the items are kept
 * in arrayMenu, so a view rebuilt for the same fragment instance binds them again without a new
 * request.
 */
package com.qualanor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualanor.R;
import com.qualanor.fragments.adapters.AdpMenu;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.autofittexthelper.AutofitHelper;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.databinding.FragMenuBinding;
import com.qualanor.fragments.fragments.BaseFragment;
import com.qualanor.fragments.fragments.MenuDetailFragment;
import com.qualanor.fragments.fragments.OrderFragment;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.CategoryModel;
import com.qualanor.fragments.models.MenuModel;
import com.qualanor.fragments.utils.RecylerViewItemClickListener;
import com.qualanor.fragments.utils.SpaceItemDecoration;
import com.qualanor.fragments.utils.Utils;

import java.util.ArrayList;

public class MenuFragment extends BaseFragment implements DataObserver {
    private View mainView;
    /**
     * Category name passed on to the detail screen; it stays empty when the arguments carry no
     * category.
     */
    private String catName = "";
    private FragMenuBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private ArrayList<MenuModel> arrayMenu;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_menu, container, false);
        mainView = binding.getRoot();

        init();
        return mainView;
    }

    /**
     * Sets up the layout manager and divider before binding or fetching, so data that arrives from
     * the API always has a configured list to go into.
     */
    private void init() {
        AutofitHelper.create(binding.header.txtTitle);
        updateCartBadge(binding.header);
        Bundle bundle = getArguments();
        if (null != bundle) {
            if (bundle.containsKey("category")) {
                CategoryModel category = (CategoryModel) bundle.getSerializable("category");
                if (category != null) {
                    catName = category.getCatName();
                    showTitle(mainView, category.getCatName());
                }
            }
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listMenu.setLayoutManager(linearLayoutManager);
        binding.listMenu.addItemDecoration(new SpaceItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_0), R.drawable.divider_color));

        // arrayMenu is set only by a successful GETALLMENU response, so null here means the items
        // were never loaded for this instance.
        if (arrayMenu != null) {
            bindMenu();
        } else {
            new MenuModel().callMenuAPI(getActivity(), this);
        }
        itemClickEvent();
    }

    /**
     * An adapter that already shows items is refreshed in place. Otherwise a new one is set, which
     * covers both the first bind and a rebuilt view whose list has no adapter yet.
     */
    private void bindMenu() {
        if (arrayMenu != null && arrayMenu.size() > 0) {
            AdpMenu adpMenu = (AdpMenu) binding.listMenu.getAdapter();
            if (adpMenu != null && adpMenu.getItemCount() > 0) {
                adpMenu.setRefreshList(arrayMenu);
            } else {
                adpMenu = new AdpMenu(arrayMenu, getActivity());
                binding.listMenu.setAdapter(adpMenu);
            }

            binding.listMenu.setVisibility(View.VISIBLE);
            binding.txtNoRecord.setVisibility(View.GONE);
        } else {
            binding.listMenu.setVisibility(View.GONE);
            binding.txtNoRecord.setVisibility(View.VISIBLE);
            binding.txtNoRecord.setText(Utils.getAppKeyValue(getActivity(), R.string.no_menu_items_avaliable));
        }
    }

    /**
     * Taps are caught with a touch listener on the RecyclerView rather than inside the adapter;
     * the position it reports indexes into arrayMenu.
     */
    private void itemClickEvent() {

        binding.listMenu.addOnItemTouchListener(new RecylerViewItemClickListener(getActivity(), binding.listMenu, new RecylerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                MenuModel model = arrayMenu.get(position);
                // The tapped item is marked selected before the detail screen opens, so the list
                // shows the highlight when the user comes back.
                setItemSelected(arrayMenu, position);

                Fragment fragment = new MenuDetailFragment();
                Bundle bundle = new Bundle();

                bundle.putSerializable("menuDetails", model);
                // The detail screen receives the model under "menuDetails" and the category text
                // under "categoryname".
                bundle.putString("categoryname", catName);
                fragment.setArguments(bundle);
                myHomeActivity.loadFragment(fragment, true, true);


            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Flags only the item at position as selected and clears every other entry. Example: tapping
     * index 1 of 3 leaves states false, true, false, then refreshes the adapter if one is set.
     */
    private void setItemSelected(ArrayList<MenuModel> arrayMenu, int position) {
        MenuModel model = arrayMenu.get(position);
        model.setSelected(true);
        arrayMenu.set(position, model);

        for (int i = 0; i < arrayMenu.size(); i++) {
            MenuModel model1 = arrayMenu.get(i);
            if (i != position) {
                model1.setSelected(false);
                arrayMenu.set(i, model1);
            }
        }

        AdpMenu adpMenu = (AdpMenu) binding.listMenu.getAdapter();
        if (adpMenu != null)
            adpMenu.setRefreshList(arrayMenu);
    }

    /**
     * Every failure gets the same "no menu items" text; the message and tag are ignored.
     */
    @Override
    public void OnFailure(String message, RequestCode tag) {
        binding.listMenu.setVisibility(View.GONE);
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setText(Utils.getAppKeyValue(getActivity(), R.string.no_menu_items_avaliable));
    }

    @Override
    public void OnSuccess(RequestCode tag) {
        // Only GETALLMENU is handled; the list is read from MenuModel's static result, not passed
        // in the callback.
        switch (tag) {
            case GETALLMENU:
                arrayMenu = MenuModel.getArrayMenu();
                bindMenu();
                break;
        }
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
        }
    }
}
