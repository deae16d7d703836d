/*
 * Shows the offers of one LocationModel, passed in as a serializable extra, in a vertical list
 * with spacing. When the model has no offer list, it shows a message containing the location name
 * instead. Both DataObserver callbacks are empty, and the click handler covers back, dialog
 * dismissal and a jump to NavigationActivity.
 */
package com.qualanor.fragments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.databinding.ActivityOfferBinding;
import com.qualanor.fragments.adapters.AdpRestOffers;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.customdialog.CustomDialog;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.safeclick.SClick;
import com.qualanor.fragments.utils.SpaceItemDecoration;
import com.qualanor.fragments.utils.Utils;

public class OfferActivity extends GlobalActivity implements DataObserver {
    ActivityOfferBinding binding;
    LinearLayoutManager layoutManager ;
    LocationModel locationModel;

    /**
     * A new vertical LinearLayoutManager is set on every call before the adapter is chosen.
     */
    private void bindOffers(LocationModel locationModel) {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listOffer.setLayoutManager(layoutManager);

        // Only a null offer list shows the no-record text. An empty but non-null list still gets
        // an adapter, and the text stays hidden.
        if (locationModel.getOfferList() != null) {
            AdpRestOffers adpRestOffers = new AdpRestOffers(this, locationModel.getOfferList());
            binding.listOffer.setAdapter(adpRestOffers);
            binding.txtNoRecord.setVisibility(View.GONE);
            binding.listOffer.setVisibility(View.VISIBLE);
        } else {
            binding.listOffer.setVisibility(View.GONE);
            // Every "%@" in the localized text is replaced with the name from
            // Utils.getLocationName().
            String mString = Utils.getAppKeyValue(OfferActivity.this, R.string.no_offers_available).replace("%@", Utils.getLocationName());
            binding.txtNoRecord.setText(mString);
            binding.txtNoRecord.setVisibility(View.VISIBLE);
        }

    }

    private void init() {
        showTitle(Utils.getAppKeyValue(OfferActivity.this, R.string.strOffers));
        Intent intent = getIntent();
        if (intent != null) {
            // The offers come only from the LocationModel serialized under KEY_OFFER_LIST, and
            // bindOffers reads locationModel directly.
            if (intent.hasExtra(BaseConstants.KEY_OFFER_LIST))
                locationModel = (LocationModel) intent.getSerializableExtra(BaseConstants.KEY_OFFER_LIST);
            int clickPos = 0;
            if (intent.hasExtra(BaseConstants.KEY_POSITION))
                clickPos = intent.getIntExtra(BaseConstants.KEY_POSITION, 0);
        }

        // The decoration is added once, in init, so the spacing does not build up. The gap comes
        // from the activity_margin_5 dimension.
        binding.listOffer.addItemDecoration(
                new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.activity_margin_5)));

        bindOffers(locationModel);
    }

    @Override
    public void OnFailure(String msg, RequestCode requestCode) {

    }

    @Override
    public void OnSuccess(RequestCode requestCode) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The right-slide animation reverses the left-slide used when screens are opened.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public void onClickEvent(View view) {
        if (!SClick.check("sclick:button-click")) return;
        switch (view.getId()) {
            case R.id.layBack:
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnOk:
                CustomDialog.getInstance().hide();
                break;
            case R.id.btnVisitNow:
                // The offers screen finishes, so Back from the menu does not return here.
                startActivity(new Intent(this, NavigationActivity.class));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer);
        // The cart badge is always hidden on this screen.
        binding.header.layBadge.setVisibility(View.INVISIBLE);
        init();
    }
}
