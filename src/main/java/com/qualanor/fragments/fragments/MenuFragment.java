/*
 * Lists the menu items of a category in a vertical RecyclerView and opens MenuDetailFragment when
 * a row is tapped. onCreateView inflates the layout and calls init. init reads the category from
 * the arguments for the title, sets the layout manager and divider, and then either binds the
 * arrayMenu it already has or calls MenuModel.callMenuAPI with this fragment as the DataObserver.
 * For GETALLMENU, OnSuccess loads MenuModel.getArrayMenu into arrayMenu and binds it, while
 * OnFailure shows the no-items text. arrayMenu is shared by bindMenu, the row click handler and
 * setItemSelected, and catName is passed on to the detail screen.
 */
package com.qualanor.fragments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualanor.R;
import com.qualanor.databinding.FragMenuBinding;
import com.qualanor.fragments.adapters.AdpMenu;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.autofittexthelper.AutofitHelper;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.CategoryModel;
import com.qualanor.fragments.models.MenuModel;
import com.qualanor.fragments.utils.RecylerViewItemClickListener;
import com.qualanor.fragments.utils.SpaceItemDecoration;
import com.qualanor.fragments.utils.Utils;

import java.util.ArrayList;

public class MenuFragment extends BaseFragment implements DataObserver {
    private FragMenuBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private View mainView;
    private ArrayList<MenuModel> arrayMenu;
    /**
     * Stays empty unless the arguments carry a category, and is sent to the detail screen as
     * "categoryname".
     */
    private String catName="";

    /**
     * Swaps the data into the existing adapter when it already holds items; otherwise it creates
     * and sets a new adapter. A null or empty list hides the RecyclerView and shows the localized
     * no-items message.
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
            binding.txtNoRecord.setText(Utils.getAppKeyValue(getActivity(),R.string.no_menu_items_avaliable));
        }
    }

    private void init(){
        AutofitHelper.create(binding.header.txtTitle);
        updateCartBadge(binding.header);

        Bundle arguments = getArguments();
        // Without a "category" argument the title is not set and catName stays empty.
        if (arguments != null && arguments.containsKey("category")){
            CategoryModel item = (CategoryModel) arguments.getSerializable("category");
            if (item != null){
                catName=item.getCatName();
                showTitle(mainView,item.getCatName());
            }
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listMenu.setLayoutManager(linearLayoutManager);
        binding.listMenu.addItemDecoration(new SpaceItemDecoration(getActivity(), getResources().getDimensionPixelOffset(R.dimen.activity_margin_0), R.drawable.divider_color));
        // arrayMenu lives on the fragment instance, so when the view is rebuilt after data has
        // loaded, the list binds at once and the API is not called again.
        if (arrayMenu != null){
            bindMenu();
        }else {
            new MenuModel().callMenuAPI(getActivity(),this);
        }

        itemClickEvent();
    }

    private void itemClickEvent() {
        // The click position indexes arrayMenu directly, so it must match the order the adapter
        // shows.
        binding.listMenu.addOnItemTouchListener(new RecylerViewItemClickListener(getActivity(),
                binding.listMenu, new RecylerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                final MenuModel item = arrayMenu.get(position);
                // Marks the tapped row as selected before navigating, so it appears highlighted
                // when this list is shown again.
                setItemSelected(arrayMenu, position);
                Fragment menuDetailFragment = new MenuDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("menuDetails", item);
                bundle.putString("categoryname",catName);
                menuDetailFragment.setArguments(bundle);
                myHomeActivity.loadFragment(menuDetailFragment, true, true);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Sets the selected flag only at the given position and clears it everywhere else. With five
     * items and position 2, index 2 becomes true and indexes 0, 1, 3 and 4 become false.
     */
    private void setItemSelected(ArrayList<MenuModel> listMenu, int position) {
        MenuModel item = listMenu.get(position);
        item.setSelected(true);
        listMenu.set(position, item);
        for (int i = 0; i < listMenu.size(); i++) {
            MenuModel itm = listMenu.get(i);
            if (i != position) {
                itm.setSelected(false);
                listMenu.set(i, itm);
            }
        }
        // refresh adapter
        AdpMenu adpMenu = (AdpMenu) binding.listMenu.getAdapter();
        if (adpMenu != null) {
            adpMenu.setRefreshList(listMenu);
        }
    }

    /**
     * The message is ignored; a failure shows the same localized text as an empty result.
     */
    @Override
    public void OnFailure(String message, RequestCode requestCode) {
        binding.listMenu.setVisibility(View.GONE);
        binding.txtNoRecord.setVisibility(View.VISIBLE);
        binding.txtNoRecord.setText(Utils.getAppKeyValue(getActivity(), R.string.no_menu_items_avaliable));
    }

    @Override
    public void OnSuccess(RequestCode requestCode) {
        // Only GETALLMENU is handled; other request codes are ignored.
        switch (requestCode){
            case GETALLMENU:
                arrayMenu = MenuModel.getArrayMenu();
                bindMenu();
                break;
        }
    }

    @Override
    public void onClickEvent(View view) {
        // Dispatches header and dialog clicks by view id; other ids are ignored.
        switch (view.getId()){
            case R.id.layBack:
                myHomeActivity.onBackPressed();
                break;

            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;

            case R.id.imgCart:
                myHomeActivity.loadFragment(new OrderFragment(),true,true);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_menu, container, false);
        mainView = binding.getRoot();

        init();

        return mainView;
    }
}
