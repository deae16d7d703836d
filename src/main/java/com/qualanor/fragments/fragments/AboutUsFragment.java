/*
 * Shows the restaurant's about-us text and logo from RestaurantModel.getRestaurantModel, or a
 * no-record layout when they are missing. onCreateView inflates the binding, sets the header title
 * through BaseFragment.showTitle, and then init refreshes the cart badge and fills the views.
 */
package com.qualanor.fragments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.qualanor.R;
import com.qualanor.databinding.FragAboutUsBinding;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.models.RestaurantModel;
import com.qualanor.fragments.utils.Utils;
import com.squareup.picasso.Picasso;

public class AboutUsFragment extends BaseFragment {

    private FragAboutUsBinding binding;

    /**
     * Handles header and dialog taps: back pops the stack, the cart icon pushes OrderFragment, and
     * btnOk hides the shared CustomDialog.
     */
    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.layBack: {
                myHomeActivity.onBackPressed();
            }
            break;
            case R.id.imgCart: {
                myHomeActivity.loadFragment(new OrderFragment(), true, true);
            }
            break;
            case R.id.btnOk: {
                CustomDialog.getInstance().hide();
            }
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_about_us, container, false);
        showTitle(binding.getRoot(), Utils.getAppKeyValue(getActivity(), R.string.AboutUsTitle));
        init();
        return binding.getRoot();
    }

    private void init() {
        updateCartBadge(binding.header);
        RestaurantModel restaurantModel = RestaurantModel.getRestaurantModel();
        if (restaurantModel.getAboutUs().trim().length() > 0) {
            binding.txtAboutUs.setText(restaurantModel.getAboutUs());
            binding.layAboutUS.setVisibility(View.VISIBLE);
            binding.scrollbar.setVisibility(View.VISIBLE);
            binding.layNoRecord.setVisibility(View.GONE);
        } else {
            binding.layAboutUS.setVisibility(View.GONE);
            binding.scrollbar.setVisibility(View.GONE);
            binding.layNoRecord.setVisibility(View.VISIBLE);
            binding.txtNoAboutUs.setText(Utils.getAppKeyValue(getActivity(), R.string.no_about_us));
        }

        // Runs after the text check and overrides its layNoRecord setting: about-us text with no
        // logo still shows layNoRecord, while empty text with a logo hides it.
        if (restaurantModel.getLogoURL() != null && restaurantModel.getLogoURL().trim().length() > 0) {
            binding.imgRestLogo.setVisibility(View.VISIBLE);
            binding.layNoRecord.setVisibility(View.GONE);
            // Picasso loads the image asynchronously into the view.
            Picasso.get().load(restaurantModel.getLogoURL()).into(binding.imgRestLogo);
        } else {
            binding.layNoRecord.setVisibility(View.VISIBLE);
            binding.imgRestLogo.setVisibility(View.GONE);
        }
    }

}
