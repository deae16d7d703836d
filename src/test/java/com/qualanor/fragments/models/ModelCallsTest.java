/*
 * Sends each model's backend request to the local Backend and checks both the observer's answer
 * and the static field the model fills. One DataObserver records every answer in told as "ok CODE"
 * or "fail CODE message", and await runs one call and returns the first new entry, so each
 * assertion compares a whole string. setUp starts Backend, builds a plain Activity to pass as
 * context, and stores location 1. Several tests first store customer 1 as the logged-in user.
 * Tests chain their calls, feeding ids returned by one call into the next.
 */
package com.qualanor.fragments.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qualanor.Backend;
import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.fragments.api.RequestCode;
import com.qualanor.fragments.api.RestClient;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.interfaces.DataObserver;
import com.qualanor.fragments.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every backend call of the models, through RestClient and ResponseManager to the stand-in and
 * back into the model and its observer.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelCallsTest {

    /**
     * A plain Activity that serves only as the context every model call receives.
     */
    private Activity activity;
    /**
     * Grows through a test; await reads only the entries added after its own call.
     */
    private final List<String> told = new ArrayList<>();
    /**
     * The request code is printed with its toString, so a successful register call records "ok
     * REGISTER", and a failure adds its message after a space.
     */
    private final DataObserver observer = new DataObserver() {
        @Override
        public void OnSuccess(RequestCode reqCode) {
            told.add("ok " + reqCode);
        }

        @Override
        public void OnFailure(String ErrorMsg, RequestCode reqCode) {
            told.add("fail " + reqCode + " " + ErrorMsg);
        }
    };

    @Before
    public void setUp() throws Exception {
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefHelper.getInstance().setInt(PrefHelper.KEY_APP_LOCATION_ID, 1);
    }

    /** Runs the call and idles the main looper until the observer is told (at most 10 s). */
    private String await(Runnable call) throws InterruptedException {
        // Noted first so that an answer from an earlier call is never returned for this one.
        int before = told.size();
        call.run();
        // A deadline of 10 s of real time. Each round idles the main looper, where callbacks are
        // delivered, then sleeps 5 ms so background threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (told.size() == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Returns "no answer" on timeout, so the failing assertion shows the missing reply instead
        // of an index error.
        return told.size() > before ? told.get(before) : "no answer";
    }

    private static void logInKnownCustomer() {
        // Saves customer 1 as logged in without any network call; only the id is set.
        CustomerDetails customer = new CustomerDetails();
        customer.setCustomerId(1);
        CustomerDetails.saveLoginUserCredentials(customer);
    }

    @Test
    public void priceEntriesCanBeSerialized() throws Exception {
        // writeObject throws if either class, or any object it holds, cannot be serialized, so the
        // test passes simply by not throwing.
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        out.writeObject(new PriceListModel());
        out.writeObject(new PriceModel());
    }

    @Test
    public void registerActivateDetailsAndLogout() throws Exception {
        CustomerDetails user = new CustomerDetails();
        // A phone unique to the run: nanoTime 123456789012 mod 10000000 is 6789012, giving
        // "7776789012", so separate registrations use different numbers.
        String phone = "777" + System.nanoTime() % 10000000;
        user.setFirstname("Sam");
        user.setPhone(phone);
        user.setPassword("pw");
        assertEquals("ok REGISTER", await(() -> user.registerUser(activity, observer)));
        // Registering also logs the new user in; the id must be above 1, the id logInKnownCustomer
        // uses.
        int id = CustomerDetails.getCurrentLoginUser().getCustomerId();
        assertTrue(id > 1);
        assertEquals("Sam", CustomerDetails.getCurrentLoginUser().getFirstname());

        assertEquals("ok RESENDACTIVATION", await(() -> new ResendActivationModel().callResendActivationKeyApi(activity, observer)));
        // The backend's resend message ends with the phone it was sent to.
        assertTrue(ResendActivationModel.getObjResponse().getString("message").endsWith(phone));
        // The code the stand-in "sends" after one resend.
        String code = String.format("%04d", (id * 7919 + 104729) % 10000);
        assertEquals("ok ACTIVATE", await(() -> ActivateModel.callActivateApi(code, activity, observer)));
        assertTrue(ActivateModel.getActivateModel().getJSONObject("result").getBoolean("isVerified"));

        assertEquals("ok GET_CUSTOMER", await(() -> new UpdateCustomerModel().getCustomerDetails(activity, observer, false)));
        assertEquals(phone, UpdateCustomerModel.getUpdateCustomerModel().getPhone());

        // Cleared first so the check after logout proves the logout call set it.
        BaseConstants.IS_USERLOGGED_OUT = false;
        assertEquals("ok LOGOUT", await(() -> new LogOutModel().callLogoutAPI(activity, observer)));
        assertEquals("Goodbye, Sam. You have been logged out.", LogOutModel.getLogoutDetails().getMessage());
        assertFalse(CustomerDetails.isLoggedIn());
        assertTrue(BaseConstants.IS_USERLOGGED_OUT);
    }

    @Test
    public void loginAndForgotPassword() throws Exception {
        CustomerDetails user = new CustomerDetails();
        user.setPhone("5550100");
        user.setPassword("secret");
        // Logging in with 5550100 loads that customer, whose first name field holds "Alex Carter".
        assertEquals("ok CUSTOMER_LOGIN", await(() -> user.loginUser(activity, observer)));
        assertEquals("Alex Carter", CustomerDetails.getCurrentLoginUser().getFirstname());

        assertEquals("ok FORGOT_PASSWORD", await(() -> new ForgotPassword().callForgotPassAPI("5550100", activity, observer)));
        assertTrue(ForgotPassword.getObjResponse().getString("message").startsWith("Your password has been sent"));
    }

    @Test
    public void wrongPasswordReachesOnFailureWithTheBackendsMessage() throws Exception {
        CustomerDetails user = new CustomerDetails();
        user.setPhone("5550100");
        user.setPassword("wrong");
        // The backend's message reaches OnFailure unchanged and follows the request code.
        assertEquals("fail CUSTOMER_LOGIN Incorrect password", await(() -> user.loginUser(activity, observer)));
        assertFalse(CustomerDetails.isLoggedIn());
    }

    @Test
    public void deliveryAddressesAndCharges() throws Exception {
        logInKnownCustomer();
        // Built with RestClient's Gson, so the JSON keys map onto the model's fields the same way
        // a response would.
        AddressListModel address = RestClient.gson.fromJson(
                "{\"address1\":\"3 Mill Lane\",\"city\":\"Derby\",\"zipcode\":\"DE22 1AA\"}", AddressListModel.class);
        assertEquals("ok ADDADDRESS", await(() -> new AddAddressModel().callAddAddressApi(activity, observer, address)));
        // The id returned by the add is reused for the fetch, the charge and the delete below.
        int id = AddAddressModel.getAddAddressModel().getDeliveryaddressId();
        assertTrue(id > 0);

        assertEquals("ok GET_DELIVERY_ADDRESS", await(() -> new GetDeliveryAddressModel().callGetDeliveryAddressApi(activity, observer)));
        assertTrue(GetDeliveryAddressModel.getDeliveryAddressModel().getAddressLists().stream()
                .anyMatch(a -> a.getDeliveryaddressId() == id && a.getAddress1().equals("3 Mill Lane")));

        assertEquals("ok CALCULATE_DELIVERY_CHARGE", await(() -> new CalculateDeliveryChargeModel().callCalculateDeliveryChargeAPI(activity, observer, id, 10f)));
        // Only a positive distance is required, not an exact figure.
        assertTrue(CalculateDeliveryChargeModel.getCalculateDeliveryChargeModel().getDistance() > 0);

        assertEquals("ok DELETEDELIVERYADDRESS", await(() -> new DeleteDeliveryAddressModel().callDeleteDeliveryAddressApi(activity, observer, id)));
        assertEquals("Address deleted", DeleteDeliveryAddressModel.getDeleteDeliveryAddressDetails().getMessage());

        assertEquals("ok GET_DELIVERYCHARGEINFO", await(() -> new DeliveryChargeInfoModel().callDeliveryChargeInfoAPI(activity, observer)));
        // The charge info call needs no address and returns four delivery charge entries.
        assertEquals(4, DeliveryChargeInfoModel.getDeliveryChargeInfoModel().getDeliveryCharges().size());
    }

    @Test
    public void orderReorderTrackAndCurrentTime() throws Exception {
        logInKnownCustomer();
        // A hand-built order with one line: item 101, type 1, quantity 2, for customer 1 and
        // location 1.
        JSONObject order = new JSONObject("{\"restaurantId\":5,\"OrderInfo\":{\"customerId\":1,\"locationId\":1,\"deliveryaddressId\":1},"
                + "\"OrderedItems\":[{\"menuitemId\":101,\"typeid\":1,\"qty\":2}]}");
        assertEquals("ok ADD_ORDER", await(() -> new AddOrderModel().callAddOrderAPI(activity, observer, order)));
        // The id comes back as a string, and the order number is "HK" plus that id, so id 7 gives
        // "HK7".
        int orderId = Integer.parseInt(AddOrderModel.getAddOrderModel().getOrderId());
        assertEquals("HK" + orderId, AddOrderModel.getAddOrderModel().getOrderNo());

        assertEquals("ok REORDER", await(() -> ReOrderModel.callReOrderAPi(activity, observer, orderId)));
        // The reorder details bring back the quantity 2 placed above.
        assertEquals(2, ReOrderModel.getOrderHistoryDetailsModel().getOrderedItems().get(0).getQty());

        assertEquals("ok LASTTRACKORDER", await(() -> TrackOrderModel.callLastTrackOrderApi(activity, observer, orderId, false)));
        // Doubles are compared within 1e-6.
        assertEquals(52.9225, TrackOrderModel.getLastTrackOrderDetails().getLocationLatitude(), 1e-6);

        assertEquals("ok GET_CURRENT_TIME", await(() -> new GetCurrentTimeModel().callGetCurrentTime(activity, observer)));
        // Only the shape yyyy-MM-dd HH:mm:ss is checked, since the time itself changes.
        assertTrue(GetCurrentTimeModel.currentTime.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void favouritesAddGetDelete() throws Exception {
        logInKnownCustomer();
        // Item 102 is added, fetched and deleted in turn; the delete message names it "Soup of the
        // Day".
        assertEquals("ok ADD_FAVOURITE", await(() -> new AddFavoriteModel().callAddFavoriteApi(activity, observer, 102)));
        assertEquals(102, AddFavoriteModel.getObjResponse().getJSONObject("result").getInt("menuitemId"));

        assertEquals("ok GET_FAVOURITE", await(() -> new FavouriteModel().callGetFavouritesAPI(activity, observer)));
        assertTrue(FavouriteModel.getArrayFavourite().stream().anyMatch(f -> f.getMenuitemid() == 102));

        assertEquals("ok DELETE_FAVOURITE", await(() -> new DeleteFavouriteModel().callDeleteFavAPI(activity, observer, 102)));
        assertEquals("Soup of the Day removed from your favourites", DeleteFavouriteModel.getDeleteFavouriteModel().getMessage());
    }

    @Test
    public void testimonialsAndNotifications() throws Exception {
        TestimonialModel review = new TestimonialModel();
        review.setName("Jo");
        review.setComment("Lovely pudding");
        assertEquals("ok POST_TESTIMONIAL", await(() -> review.postTestimonial(activity, observer)));
        // TestimonialModel.getMessage is static, so it holds the reply to the last post.
        assertEquals("Thank you, Jo, for your review", TestimonialModel.getMessage());

        assertEquals("ok GET_TESTIMONIAL", await(() -> new TestimonialModel().getTestimonial(activity, observer)));
        // The comment just posted is expected first in the fetched list.
        assertEquals("Lovely pudding", TestimonialModel.getTestimonialModelArrayList().get(0).getComment());

        assertEquals("ok NOTIFICATION", await(() -> new NotificationModel().callNotificationAPI(activity, observer, 0, 10)));
        assertEquals("Steak night is back every Friday!",
                NotificationModel.getNotificationModel().getNotificatioList().get(0).getMessage());
    }

    @Test
    public void offersSpecialOffersRewardPointsAndFacebookShare() throws Exception {
        logInKnownCustomer();
        assertEquals("ok OFFERS", await(() -> new OfferModel().callOffersApi(activity, observer)));
        // Offers are read after customer 1 has been stored as logged in.
        assertEquals("Two-for-one starters", OfferModel.getOfferModelDetails().getOfferLists().get(0).getOfferName());

        assertEquals("ok SPECIAL_OFFERS", await(() -> new SpecialOfferModel().callSpecialOfferAPI(activity, observer, 30f)));
        assertEquals(1, SpecialOfferModel.getSpecialOfferModel().getSpecialOfferDetail().size());

        assertEquals("ok REDEEM_POINTS", await(() -> new RewardPointModel().callRewardPointAPI(activity, observer, 30f, "60")));
        assertTrue(RewardPointModel.getRewardPointModel().getDiscount() > 0);

        assertEquals("ok ADD_TO_FACEBOOK", await(() -> new FacebookModel().callFacebookApi(activity, observer, 301)));
        assertTrue(FacebookModel.getFacebookModelDetails().getLikecount() > 0);
    }

    @Test
    public void tableReservationTimesAndBooking() throws Exception {
        // TemporalAdjusters.next is strictly after today, so on a Tuesday this gives the Tuesday a
        // week later, formatted dd-MM-yyyy.
        String tuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals("ok TABLERESERVE", await(() -> new ReserveTimeTableModel().callReserveTimeTableApi(activity, observer, tuesday)));
        // getReserveTableModel is cast to a List of slots here, and the first slot is used.
        ReserveTimeTableModel slot = ((List<ReserveTimeTableModel>) ReserveTimeTableModel.getReserveTableModel()).get(0);
        assertEquals("Tuesday", slot.getWeekname());

        ReserveTableModel booking = new ReserveTableModel();
        booking.setName("Jo");
        booking.setPhone("5550199");
        booking.setBookingdate(tuesday);
        // The booking reuses the first slot's time, so it asks for a time the backend offered.
        booking.setBookingtime(slot.getBookingtime());
        booking.setNoofperson(4);
        assertEquals("ok TABLE_RESERVATION", await(() -> booking.callReserveTableApi(activity, observer)));
        assertEquals(4, ReserveTableModel.getReserveTableModel().getNoofperson());
        // The confirmation is also stored in PrefHelper under KEY_RESERVE_TABLE_MESSAGE.
        assertTrue(PrefHelper.getInstance().getString(PrefHelper.KEY_RESERVE_TABLE_MESSAGE, "").startsWith("Table for 4 booked"));
    }

    @Test
    public void startUpCallsAndGallery() throws Exception {
        assertEquals("ok APP_MESSAGES", await(() -> new AppMessagesModel().getAppMessagesAPI(activity, observer, false)));
        // After the messages load, Utils.getAppKeyValue gives the backend's text "Not now" for
        // R.string.cancel.
        assertEquals("Not now", Utils.getAppKeyValue(activity, R.string.cancel));

        assertEquals("ok RESTAURANT", await(() -> new RestaurantModel().getRestaurantData(activity, observer, false)));
        assertEquals("Harbour Kitchen", RestaurantModel.getRestaurantModel().getRestaurantName());

        assertEquals("ok CHECKVERSION", await(() -> new CheckVersionModel().callCheckVersionApi(activity, observer)));
        assertEquals(0, CheckVersionModel.getCheckVersionModelDetails().getIsUpdateType());
        assertEquals(BaseConstants.APP_APPROVED, CheckVersionModel.getCheckVersionModelDetails().getIsAppApproved());

        // The request code is spelled GALLEY, as the enum has it.
        assertEquals("ok GALLEY", await(() -> new GalleryModel().getImageList(activity, observer)));
        assertEquals("The dining room", GalleryModel.getListGallery().get(0).getTitle());
    }

    @Test
    public void categoriesMenuAndMenuDetail() throws Exception {
        assertEquals("ok CATEGORY", await(() -> new CategoryModel().callCategoryAPI(activity, observer)));
        // Index 1 is Mains, which has two sub categories.
        CategoryModel mains = CategoryModel.getArrayCategory().get(1);
        assertEquals("Mains", mains.getCatName());
        assertEquals(2, mains.getSubCategory().size());

        // With arrayCat set to [21], every returned item has catId 21, so the menu request covers
        // only the ids in arrayCat.
        BaseConstants.arrayCat = new ArrayList<>(Arrays.asList(21));
        assertEquals("ok GETALLMENU", await(() -> new MenuModel().callMenuAPI(activity, observer)));
        assertEquals(2, MenuModel.getArrayMenu().size());
        assertTrue(MenuModel.getArrayMenu().stream().allMatch(m -> m.getCatId() == 21));

        assertEquals("ok GETMENUDETAIL", await(() -> new MenuModel().callMenuDetailAPI(activity, observer, 201)));
        assertEquals("Sirloin Steak", MenuModel.getMenuModel().getMenuItemName());
        // Item 201 has two price entries, the 8oz and 12oz rows that FoodTest shows.
        assertEquals(2, MenuModel.getMenuModel().getPriceList().size());
    }

    @Test
    public void locationsAndDirections() throws Exception {
        assertEquals("ok LOCATION", await(() -> new LocationModel().callLocationAPI(activity, observer)));
        ArrayList<LocationModel> locations = LocationModel.getLocationModel();
        assertEquals("Quayside", locations.get(0).getLocationName());
        assertNotNull(locations.get(0).getOfferList());
        // Gives "Quayside" once locations are loaded and location 1 is stored.
        assertEquals("Quayside", Utils.getLocationName());

        // The current position is stored as strings before the route call.
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LAT, "52.935");
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LONG, "-1.498");
        assertEquals("ok STEP", await(() -> new RoutesModel().callStepApi(activity, observer)));
        LegsModel leg = RoutesModel.getArraySteps().get(0).getLegs().get(0);
        assertTrue(leg.getDistance().getValue() > 0);
        // The route ends at latitude 52.9225, the same value the track order call returns.
        assertEquals(52.9225, leg.getEnd_location().getLat(), 1e-6);
    }
}
