/*
 * Drives HomeActivity under Robolectric against the local Backend. The tests walk the food menu
 * from category to item detail, fill the cart and place orders, and check the about-us screen.
 * setUp starts Backend, stores location 1 and KEY_HASMULTIPLEPRICE in PrefHelper, and loads
 * locations before any screen opens. call blocks until a model's DataObserver answers, shown waits
 * for a text to appear in the fragment held in R.id.frameContainer, and tapRow and click act on
 * views and then let queued work run. Assertions read both the visible text views and the cart
 * JSON kept in PrefHelper.
 */
package com.qualanor.fragments.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qualanor.Backend;
import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.fragments.activity.HomeActivity;
import com.qualanor.fragments.activity.LoginActivity;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.models.CartModel;
import com.qualanor.fragments.models.CustomerDetails;
import com.qualanor.fragments.models.LocationModel;
import com.qualanor.fragments.models.MenuModel;
import com.qualanor.fragments.models.RestaurantModel;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;

/**
 * Food menu, cart and order, and about us, in HomeActivity against the backend stand-in
 * (location 1, "Quayside").
 */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    /**
     * Application context from Robolectric, used to build intents, call models and look up
     * strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by open, and every screen helper reads this activity's fragment, so open must run before
     * screen, shown, text, click or tapRow.
     */
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // Backend has to be running before any model call, including the location call at the end
        // of setUp.
        Backend.start();
        // Both preferences are stored before any activity is built, so every screen opened later
        // finds them already set.
        PrefHelper.getInstance().setInt(PrefHelper.KEY_APP_LOCATION_ID, 1);
        PrefHelper.getInstance().setBoolean(PrefHelper.KEY_HASMULTIPLEPRICE, true);
        // Blocks until the location call answers; call treats success and failure alike, so a
        // failed load does not stop setUp here.
        call(observer -> new LocationModel().callLocationAPI(app, observer));
    }

    /**
     * Each round advances the main looper by 100 ms of its clock and then parks the real thread
     * for 10 ms so background threads can deliver. The loop gives up after 300 rounds, about 3 s
     * of parking. The body always runs at least once, so waitFor(() -> true) flushes one round of
     * pending main-thread work.
     */
    private static void waitFor(BooleanSupplier condition) {
        int tries = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            LockSupport.parkNanos(10_000_000);
        } while (!condition.getAsBoolean() && ++tries < 300);
        // Checked again after the loop so a timeout fails the test here instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    private static void call(Consumer<DataObserver> request) {
        // A one-element array because the anonymous observer can only capture effectively final
        // locals, yet it must change the flag.
        final boolean[] done = {false};
        request.accept(new DataObserver() {
            @Override
            public void OnSuccess(RequestCode reqCode) {
                done[0] = true;
            }

            @Override
            public void OnFailure(String errorMsg, RequestCode reqCode) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /**
     * The menu position goes into the intent under the key "MenuPos " exactly as written, trailing
     * space included. In these tests, 0 opens the cart, 1 the category list and 4 about us.
     */
    private void open(int position) {
        activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("MenuPos ", position)).setup().get();
    }

    private View screen() {
        // The root view of whatever fragment sits in frameContainer now, so after loadFragment or
        // a back press it follows the new screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameContainer).getView();
    }

    /**
     * The visible view on the current screen whose text is exactly text, or null.
     */
    private static View find(View view, String text) {
        // A hidden or gone view is skipped together with all its children, so text inside an
        // invisible parent is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole displayed text, so "8oz  18.00" with its two spaces must match
        // exactly, and a substring does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Searches depth first in child order and returns the first match, so a text shown twice
        // gives the earlier view.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View shown(String text) {
        // Polls until the text is visible, then searches again, since the view found inside the
        // lambda cannot be returned from it.
        waitFor(() -> screen() != null && find(screen(), text) != null);
        return find(screen(), text);
    }

    private String text(int id) {
        // The id must exist on the current screen and belong to a TextView.
        return ((TextView) screen().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // performClick runs the view's click listener directly, and one looper round then lets the
        // work it posts take place.
        screen().findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Taps the list row that shows text, as a finger would.
     */
    private void tapRow(String text) {
        View row = shown(text);
        // Climbs from the matched TextView up to the list's direct child, since the RecyclerView
        // routes touches to its item rows.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        // getLeft and getTop are relative to the list, so this is the row's centre in the list's
        // coordinates; a row at left 0 with width 480 gives x 240.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point, sent through dispatchTouchEvent,
        // reach whatever handles touches on the list, not only a click listener.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
    }

    private void openDetail(int menuitemId, String categoryName) {
        // The MenuModel carries only its id. The detail fragment gets it under "menuDetails" and
        // the category name under "categoryname".
        MenuModel item = new MenuModel();
        item.setMenuitemId(menuitemId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuDetails", item);
        bundle.putString("categoryname", categoryName);
        MenuDetailFragment fragment = new MenuDetailFragment();
        fragment.setArguments(bundle);
        activity.loadFragment(fragment, true, true);
    }

    @Test
    public void walkFromCategoryToSubCategoryToItemsToDetail() {
        // Walks three lists, categories, then Mains' sub categories, then Grill's items, and ends
        // on the detail, where each price row reads "size  price".
        open(1);
        tapRow("Mains");
        tapRow("Grill");
        shown("Chicken Skewers");
        tapRow("Sirloin Steak");
        shown("8oz  18.00");
        shown("12oz  24.00");
        assertEquals("Sirloin Steak", text(R.id.txtMenuName));
    }

    @Test
    public void menuIsAskedForTheWalkedPathOnly() {
        open(1);
        tapRow("Starters");
        shown("Garlic Bread");
        // Goes back to the category list, so the next path starts again from the top.
        activity.onBackPressed();
        tapRow("Mains");
        tapRow("Pasta");
        shown("Carbonara");
        // Only the ids of the last path walked remain, 2 for Mains and 22 for Pasta; the Starters
        // visit has left nothing in arrayCat.
        assertEquals(Arrays.asList(2, 22), BaseConstants.arrayCat);
        assertNull(find(screen(), "Garlic Bread"));
    }

    @Test
    public void cartCountsTwoItemsAndLoggedInOrderGetsNumberAndEmptiesCart() {
        // Logs in customer 5550100 first, so placing the order goes through rather than starting
        // login.
        call(observer -> {
            CustomerDetails customer = new CustomerDetails();
            customer.setPhone("5550100");
            customer.setPassword("secret");
            customer.loginUser(app, observer);
        });
        open(0);
        assertEquals("Your cart is empty.", text(R.id.txtNoRecord));
        openDetail(201, "Grill");
        // Picks the 12oz price, and one btnPlus tap then raises the quantity to 2, as cart[0]
        // confirms below.
        shown("12oz  24.00").performClick();
        click(R.id.btnPlus);
        click(R.id.btnAddToCart);
        // The badge counts cart entries, not units: after two steaks it reads "1", and after the
        // bread "2".
        assertEquals("1", text(R.id.txtBadge));
        openDetail(101, "Starters");
        // No price row is tapped here, so the bread goes in at its shown Regular price.
        shown("Regular  4.50");
        click(R.id.btnAddToCart);
        assertEquals("2", text(R.id.txtBadge));

        // The cart is a JSON array under KEY_CART. Each entry keeps its quantity, the selected
        // price list type, the category name and location 1 from setUp.
        CartModel[] cart = new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""), CartModel[].class);
        assertEquals(2, cart.length);
        assertEquals(2, cart[0].getQuantity());
        assertEquals(4, cart[0].getSelectedPriceListTypeId());
        assertEquals("Grill", cart[0].getParentCatName());
        assertEquals(1, cart[0].getLocationId());
        assertEquals("Starters", cart[1].getParentCatName());

        click(R.id.imgCart);
        // 2 x 24.00 gives the 48.00 line, and with the bread 48.00 + 4.50 = 52.50 for the total.
        shown("2 x Sirloin Steak (12oz)  48.00");
        shown("1 x Garlic Bread (Regular)  4.50");
        assertEquals("Total: 52.50", text(R.id.txtTotal));
        click(R.id.btnPlaceOrder);
        // The order number shows only once the asynchronous order call returns, so the test waits
        // for it to become visible.
        waitFor(() -> screen().findViewById(R.id.txtOrderNo).getVisibility() == View.VISIBLE);
        assertTrue(text(R.id.txtOrderNo).matches("Order placed\\. Your order number is HK\\d+\\."));
        // With null as the default, "" proves the key is still present but holds an empty value.
        assertEquals("", PrefHelper.getInstance().getString(PrefHelper.KEY_CART, null));
        assertEquals("Your cart is empty.", text(R.id.txtNoRecord));
    }

    @Test
    public void orderWithNobodyLoggedInOpensLoginAndKeepsCart() {
        open(0);
        openDetail(102, "Starters");
        shown("Regular  5.50");
        click(R.id.btnAddToCart);
        click(R.id.imgCart);
        click(R.id.btnPlaceOrder);
        // The intent that the activity started, recorded by Robolectric.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The single entry added before the order attempt is still stored.
        assertEquals(1, new Gson().fromJson(PrefHelper.getInstance().getString(PrefHelper.KEY_CART, ""), CartModel[].class).length);
    }

    @Test
    public void aboutUsShowsTextAndLogo() {
        // A device creates the manifest's providers at start; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.qualanor.com.squareup.picasso");
        // Restaurant data is loaded first because the about-us screen reads it from
        // RestaurantModel's static model.
        call(observer -> new RestaurantModel().getRestaurantData(app, observer, false));
        open(4);
        assertEquals(RestaurantModel.getRestaurantModel().getAboutUs(), text(R.id.txtAboutUs));
        // The logo is the root's second child, and its drawable appears only after Picasso
        // finishes loading.
        ImageView logo = (ImageView) ((ViewGroup) screen()).getChildAt(1);
        waitFor(() -> logo.getDrawable() != null);
        assertEquals(View.GONE, screen().findViewById(R.id.layNoRecord).getVisibility());
    }

    @Test
    public void aboutUsWithoutTextOrLogoShowsNoRecord() {
        call(observer -> new RestaurantModel().getRestaurantData(app, observer, false));
        // A single space as text and an empty logo URL; the screen must treat this blank text as
        // no about-us at all.
        RestaurantModel.getRestaurantModel().setAboutUs(" ");
        RestaurantModel.getRestaurantModel().setLogoURL("");
        open(4);
        assertEquals(View.VISIBLE, screen().findViewById(R.id.layNoRecord).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.layAboutUS).getVisibility());
        assertEquals(app.getString(R.string.no_about_us), text(R.id.txtNoAboutUs));
    }

    @Test
    public void failedListsShowTheNotFoundTexts() {
        // Nothing listens on port 1 of the local host, so every request fails. The URL is set
        // before open so the category call uses it.
        BaseConstants.BASE_URL = "http://127.0.0.1:1/";
        open(1);
        shown(app.getString(R.string.cat_not_found));
        // A second list screen is loaded on the same failing URL to reach the menu's not-found
        // text.
        activity.loadFragment(new MenuFragment(), true, false);
        shown(app.getString(R.string.no_menu_items_avaliable));
    }
}
