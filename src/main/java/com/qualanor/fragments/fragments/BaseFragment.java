/*
 * Shared base for the app's fragments: it keeps the host HomeActivity, supplies a no-op click
 * handler, and provides header helpers that read the cart JSON saved in PrefHelper under KEY_CART.
 * onCreateAnimation keeps a child fragment visible while its parent is being removed by returning
 * a do-nothing alpha animation as long as the parent's pending animation. showTitle fills the
 * header title and cart icon. updateCartBadge and updateCartBadges show the cart item count;
 * updateCartBadge does so only when the stored app location allows ordering.
 */
package com.qualanor.fragments.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qualanor.R;
import com.qualanor.databinding.HeaderHomeBinding;
import com.qualanor.databinding.HeaderLocationScreenBinding;
import com.qualanor.fragments.activity.HomeActivity;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.listener.ClickEvent;
import com.qualanor.fragments.models.CartModel;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.utils.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class BaseFragment extends Fragment implements ClickEvent {
    /**
     * Host activity cast in onCreate; it is null before then, and the cast throws
     * ClassCastException if the host is not a HomeActivity.
     */
    public HomeActivity myHomeActivity;
    /**
     * Fallback in milliseconds for the placeholder exit animation when the parent's next animation
     * can't be read.
     */
    private static final int DEFAULT_CHILD_ANIMATION_DURATION = 250;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myHomeActivity = (HomeActivity) getActivity();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Fragment parent = getParentFragment();
        // When being removed, Fragment does not wait for its children's
        // animation.
        // But it switches back to default layer type before that, so we can't
        // use the layer even if there is animation between frames.
        if (!enter && parent != null && parent.isRemoving()) {
            // Create a dummy animation which will make Fragment wait for
            // children's animation.
            Animation animation = new AlphaAnimation(1, 1);
            // The placeholder lasts as long as the parent's pending animation, or 250 ms if that
            // animation can't be found.
            animation.setDuration(
                    getNextAnimationDuration(parent, DEFAULT_CHILD_ANIMATION_DURATION));
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * No-op default; subclasses override it to react to header and dialog clicks.
     */
    @Override
    public void onClickEvent(View view) {

    }

    /**
     * Reads the private mNextAnim field of the given Fragment by reflection and loads that
     * animation resource to get its duration. A missing field, denied access or a missing resource
     * returns defValue; for example a field value of 0 makes loadAnimation throw
     * Resources.NotFoundException, so 250 is returned.
     */
    private static long getNextAnimationDuration(Fragment fragment, long defValue) {
        try {
            Field nextAnimField = Fragment.class.getDeclaredField("mNextAnim");
            nextAnimField.setAccessible(true);
            int nextAnimResource = nextAnimField.getInt(fragment);
            Animation nextAnim = AnimationUtils.loadAnimation(fragment.getActivity(), nextAnimResource);
            return (nextAnim == null) ? defValue : nextAnim.getDuration();
        } catch (NoSuchFieldException | IllegalAccessException | Resources.NotFoundException e) {
            Debug.trace("NoSuchFieldException|IllegalAccessException|Resources.NotFoundException throws");
            return defValue;
        }
    }

    /**
     * The view must contain txtTitle, imgRestLogo and imgCart, because findViewById returns null
     * otherwise and the setters below throw. The cart icon is the filled one when the stored cart
     * holds items and the white one otherwise.
     */
    public void showTitle(View mainView, String title) {
        ImageView imgRestLogo;
        TextView txtTitle;
        ImageView imgCart;
        txtTitle = mainView.findViewById(R.id.txtTitle);
        imgRestLogo = mainView.findViewById(R.id.imgRestLogo);
        imgCart = mainView.findViewById(R.id.imgCart);
        // The selected state lets a TextView with marquee ellipsizing scroll a long title.
        txtTitle.setSelected(true);
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
        imgRestLogo.setVisibility(View.GONE);
        // The default is a single space, so a missing key skips this branch; the parse below then
        // reads an empty string, which Gson turns into null, and the white icon is still chosen.
        if (PrefHelper.getInstance().getString(PrefHelper.KEY_CART, " ").isEmpty()) {
            imgCart.setImageResource(R.mipmap.ic_notification_white);
        } else {
            ArrayList<CartModel> arrayCart;
            arrayCart = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""),
                    new TypeToken<ArrayList<CartModel>>() {
                    }.getType());
            if (arrayCart != null && !arrayCart.isEmpty()) {
                imgCart.setImageResource(R.mipmap.ic_notification);
            } else {
                imgCart.setImageResource(R.mipmap.ic_notification_white);
            }
        }
    }

    /**
     * Looks up the location whose id equals the stored KEY_APP_LOCATION_ID, with 0 as the default.
     * If that location disables ordering, the badge is hidden; otherwise the badge shows and holds
     * the cart size, so a stored cart of 3 items shows 3. With no matching location the badge
     * views keep their current state.
     */
    public void updateCartBadge(HeaderHomeBinding binding) {
        ArrayList<LocationModel> arrayLocations;
        arrayLocations = LocationModel.getLocationModel();
        ArrayList<LocationModel> arrDefaultLocation = new ArrayList<>();
        if (arrayLocations != null) {
            arrDefaultLocation.addAll(arrayLocations);
            if (arrDefaultLocation.size() > 0) {
                for (int i = 0; i < arrDefaultLocation.size(); i++) {
                    LocationModel locationModel = arrDefaultLocation.get(i);
                    // Every location is checked, so if several share the id the last match sets
                    // the views.
                    if (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0) == locationModel.getLocationId()) {
                        if (locationModel.isOrderingDisable()) {
                            binding.layBadge.setVisibility(View.INVISIBLE);
                        } else {
                            binding.layBadge.setVisibility(View.VISIBLE);
                            if (!PrefHelper.getInstance().getString(PrefHelper.KEY_CART, "").isEmpty()) {
                                ArrayList<CartModel> arrayCart;
                                arrayCart = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""),
                                        new TypeToken<ArrayList<CartModel>>() {
                                        }.getType());
                                if (arrayCart != null && !arrayCart.isEmpty()) {
                                    if (arrayCart.size() > 0) {
                                        binding.layAutoBadge.setVisibility(View.VISIBLE);
                                        binding.txtBadge.setText(String.valueOf(arrayCart.size()));
                                    } else {
                                        binding.layAutoBadge.setVisibility(View.INVISIBLE);
                                    }
                                } else {
                                    binding.layAutoBadge.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                binding.layAutoBadge.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives the location-screen header the same cart count as updateCartBadge but skips the
     * location lookup, so layBadge is always made visible.
     */
    public void updateCartBadges(HeaderLocationScreenBinding binding) {
        binding.layBadge.setVisibility(View.VISIBLE);
        if (!PrefHelper.getInstance().getString(PrefHelper.KEY_CART, "").isEmpty()) {
            ArrayList<CartModel> arrayCart;
            arrayCart = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""),
                    new TypeToken<ArrayList<CartModel>>() {
                    }.getType());
            if (arrayCart != null && !arrayCart.isEmpty()) {
                if (arrayCart.size() > 0) {
                    binding.layAutoBadge.setVisibility(View.VISIBLE);
                    binding.txtBadge.setText(String.valueOf(arrayCart.size()));
                } else {
                    binding.layAutoBadge.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.layAutoBadge.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.layAutoBadge.setVisibility(View.INVISIBLE);
        }
    }

}
