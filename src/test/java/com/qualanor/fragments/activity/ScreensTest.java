package com.qualanor.fragments.activity;

import static com.qualanor.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.qualanor.Backend;
import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.ShadowAppUpdateManagerFactory;
import com.qualanor.fragments.BaseApplication;
import com.qualanor.fragments.LocationFragment;
import com.qualanor.fragments.fragments.AboutUsFragment;
import com.qualanor.fragments.fragments.CategoryFragment;
import com.qualanor.fragments.fragments.OrderFragment;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.models.CheckVersionModel;
import com.qualanor.fragments.models.CustomerDetails;
import com.qualanor.fragments.models.LocationModel;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.squareup.picasso.PicassoProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * Start-up, location choice, offers, main menu, login and logout against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppUpdateManagerFactory.class)
public class ScreensTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so BASE_URL and the proxy properties are reset even when an
        // earlier test changed them.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // Robolectric creates no manifest provider by itself; WorkManager and Picasso start from theirs.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.qualanor.androidx-startup");
        // Each authority is the app's package name followed by the provider's suffix.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.qualanor.com.squareup.picasso");
    }

    private Intent nextStarted() throws InterruptedException {
        // peek only looks, without consuming, while waiting; the get then removes the Intent, so
        // successive calls return the started Intents one by one in order.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        // Compares class names, since the Intent carries only a component and no class object.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Lets the next tap through SClick's debounce. */
    private static void click(View view) {
        // Advancing the main looper's clock by one second lets the debounce interval pass, and any
        // tasks that have come due run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The message of the latest CustomDialog alert ("" while a progress dialog is the latest). */
    private static String dialogText() {
        // Checks for a dialog before searching it, as no dialog may have been shown yet.
        TextView message = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage);
        return message == null ? "" : message.getText().toString();
    }

    private static View dialogButton(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Runs MainActivity's chain with the app version given, until it opens the next screen or stops. */
    private MainActivity startUp(String versionName, Intent intent) throws InterruptedException {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Stops at the first of three ends: main finishing after starting the next screen, an
        // alert with a message, or the under-construction layout becoming visible.
        waitFor(() -> main.isFinishing() || !dialogText().isEmpty()
                || main.findViewById(R.id.layUnderContruction).getVisibility() == View.VISIBLE);
        return main;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The location screen the start-up reaches, with its list loaded. */
    private ListView locationList() throws InterruptedException {
        // Version "1.0" goes straight on to location selection, as
        // startUpReachesLocationChoiceAndHandsOnTheMessage shows.
        startUp("1.0", null);
        LocationSelectionActivity screen = open(LocationSelectionActivity.class, nextStarted());
        ListView list = screen.findViewById(R.id.listLocations);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static View rowButton(ListView list, int row, int id) {
        // getView with no view to reuse inflates a fresh row, so a click on it reaches that row's
        // own listeners even though the row is not laid out in the list.
        return list.getAdapter().getView(row, null, list).findViewById(id);
    }

    private static View tile(GridView grid, String position) {
        // Builds each tile in turn and matches its tag against the menu position; returns null
        // when no tile has that tag, which assertNull relies on.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (position.equals(tile.getTag())) {
                return tile;
            }
        }
        return null;
    }

    @Test
    public void startUpReachesLocationChoiceAndHandsOnTheMessage() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("notification_msg", "Steak night");
        MainActivity main = startUp("1.0", intent);
        assertTrue(main.isFinishing());
        assertEquals("Version 1.0", ((TextView) main.findViewById(R.id.txtVersion)).getText().toString());
        Intent next = nextStarted();
        assertScreen(LocationSelectionActivity.class, next);

        ListView list = open(LocationSelectionActivity.class, next).findViewById(R.id.listLocations);
        // Opening location selection with a "notification_msg" extra starts PopUpActivity, handing
        // the same message on.
        Intent popUp = nextStarted();
        assertScreen(PopUpActivity.class, popUp);
        assertEquals("Steak night", popUp.getStringExtra("notification_msg"));
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Quayside", ((LocationModel) list.getAdapter().getItem(0)).getLocationName());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void olderVersionAsksAndNoGoesOn() throws Exception {
        MainActivity main = startUp("0.9.5", null);
        assertEquals("Version 1.0 is available. Update now?", dialogText());
        // No passes over the optional update, and the chain goes on to location selection.
        click(dialogButton(R.id.btnNo));
        assertScreen(LocationSelectionActivity.class, nextStarted());
        assertTrue(main.isFinishing());
    }

    @Test
    public void forcedUpdateYesOpensTheStore() throws Exception {
        // With version "0.5" the dialog's Yes opens the store, and main stays open rather than
        // going on.
        MainActivity main = startUp("0.5", null);
        click(dialogButton(R.id.btnYes));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.qualanor", store.getDataString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void unapprovedVersionShowsMaintenance() throws Exception {
        MainActivity main = startUp("2.0", null);
        assertEquals("The app is being updated. Please try again soon.",
                ((TextView) main.findViewById(R.id.txtUnderMaintenance)).getText().toString());
        click(main.findViewById(R.id.btnOkUnderCons));
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreachableBackendEndsInTheFailureAlert() throws Exception {
        // Binding port 0 gets a free port; closing the socket leaves nothing listening there, so
        // every request fails to connect.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        BaseConstants.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        MainActivity main = startUp("1.0", null);
        assertEquals("Network error", dialogText());
        assertFalse(main.isFinishing());
    }

    /** A second stand-in on data edited by replaceAll(regex, replacement); returns its process. */
    private static Process editedBackend(String regex, String replacement) throws Exception {
        File data = File.createTempFile("edited", ".json");
        data.deleteOnExit();
        // replaceAll treats its first argument as a regular expression, and any $ or \ in the
        // replacement has a special meaning.
        Files.writeString(data.toPath(), Files.readString(new File("stubs/data.json").toPath())
                .replaceAll(regex, replacement));
        Process backend = new ProcessBuilder("python3", "stubs/backend.py", "0", data.getPath()).start();
        String port = new BufferedReader(new InputStreamReader(backend.getInputStream())).readLine().substring(5);
        BaseConstants.BASE_URL = "http://127.0.0.1:" + port + "/";
        return backend;
    }

    /** A first start with no messages, a start with them, then a next start with none again. */
    @Test
    public void emptyMessageListKeepsTheStoredTexts() throws Exception {
        // Clears the static message map, as a new process would start without it.
        BaseApplication.msgHashMap = new HashMap<>(); // a first start, in a new process
        // .* does not match across a line end, so this matches only an appMessages array written
        // on a single line.
        Process backend = editedBackend("\"appMessages\": \\[.*\\],", "\"appMessages\": [],");
        String noMessages = BaseConstants.BASE_URL;
        try {
            startUp("1.0", null);
            nextStarted();
            Backend.start();
            startUp("1.0", null);
            nextStarted();
            BaseApplication.msgHashMap = new HashMap<>(); // a next start, in a new process
            BaseConstants.BASE_URL = noMessages;
            startUp("1.0", null);
            LocationSelectionActivity screen = open(LocationSelectionActivity.class, nextStarted());
            assertEquals("Our restaurants", ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString());
        } finally {
            backend.destroy();
        }
    }

    /** Play offers an immediate update (the stand-in's fake manager, told so). */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowImmediateUpdate {
        @Implementation
        public static AppUpdateManager create(Context context) {
            FakeAppUpdateManager manager = new FakeAppUpdateManager(context);
            manager.setUpdateAvailable(2);
            return manager;
        }
    }

    @Test
    @Config(shadows = ShadowImmediateUpdate.class)
    public void cancelledImmediateUpdateGoesOn() throws Exception {
        // Built with no Intent and with the version name left as it is.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads main's appUpdateManager field directly, which works only because the test is in
        // the same package.
        assertTrue(((FakeAppUpdateManager) main.appUpdateManager).isImmediateFlowVisible());
        // Calls onActivityResult directly with request code 9874 and RESULT_CANCELED, and the
        // chain must still go on to location selection.
        main.onActivityResult(9874, Activity.RESULT_CANCELED, null);
        assertScreen(LocationSelectionActivity.class, nextStarted());
    }

    /** A geofencing restaurant (a second stand-in on edited data) lists the nearest location first. */
    @Test
    public void geofencingListsNearestFirst() throws Exception {
        // With geofencing turned on in the data, the start-up goes to
        // CurrentLocationSelectionActivity instead.
        Process backend = editedBackend("\"isGeoFencing\": false", "\"isGeoFencing\": true");
        try {
            // A stored position for ordering the locations by distance, which puts Riverside
            // first.
            PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LAT, "52.87");
            PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LONG, "-1.44");
            startUp("1.0", null);
            Intent next = nextStarted();
            assertScreen(CurrentLocationSelectionActivity.class, next);
            ListView list = open(CurrentLocationSelectionActivity.class, next).findViewById(R.id.listLocations);
            waitFor(() -> list.getAdapter() != null);
            assertEquals("Riverside", ((LocationModel) list.getAdapter().getItem(0)).getLocationName());
            // Currentloc is a static field that CurrentLocationSelectionActivity sets.
            assertEquals(1, CurrentLocationSelectionActivity.Currentloc);
        } finally {
            backend.destroy();
        }
    }

    @Test
    public void choosingALocationOpensTheMenu() throws Exception {
        ListView list = locationList();
        // Row 1 is Riverside, so its id 2 is stored before the menu opens.
        click(rowButton(list, 1, R.id.btnSelectLocation));
        assertEquals(2, PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
        Intent next = nextStarted();
        assertScreen(NavigationActivity.class, next);

        GridView grid = open(NavigationActivity.class, next).findViewById(R.id.gridNavigationMenus);
        // The restaurant has both social links; nobody is logged in, so there is no Logout.
        for (String position : new String[]{"1", "2", "3", "4", "10", "24"}) {
            assertTrue(position, tile(grid, position) != null);
        }
        // Tile 20 is Logout, shown only to a logged-in customer.
        assertNull(tile(grid, "20"));
        // The start-up's version check counted one unread notification.
        assertEquals(View.VISIBLE, grid.getRootView().findViewById(R.id.layBadgeNotif).getVisibility());
        assertEquals("1", ((TextView) grid.getRootView().findViewById(R.id.txtBadgeNotify)).getText().toString());
    }

    @Test
    public void offersAndTheNoOffersText() throws Exception {
        ListView list = locationList();
        click(rowButton(list, 0, R.id.btnOffers));
        Intent offers = nextStarted();
        assertScreen(OfferActivity.class, offers);
        assertEquals(1, ((LocationModel) offers.getSerializableExtra(BaseConstants.KEY_OFFER_LIST)).getLocationId());
        OfferActivity offerActivity = open(OfferActivity.class, offers);
        RecyclerView listOffer = offerActivity.findViewById(R.id.listOffer);
        assertEquals(2, listOffer.getAdapter().getItemCount());

        // The list built earlier still works after the offers screen opens; Riverside has no
        // offers, so the no-record text names it.
        click(rowButton(list, 1, R.id.btnOffers));
        OfferActivity none = open(OfferActivity.class, nextStarted());
        assertEquals(View.VISIBLE, none.findViewById(R.id.txtNoRecord).getVisibility());
        assertTrue(((TextView) none.findViewById(R.id.txtNoRecord)).getText().toString().contains("Riverside"));
    }

    @Test
    public void gatedTileAsksForLoginWhenLoggedOut() throws Exception {
        CustomerDetails.logoutUser();
        CheckVersionModel versionWithoutBadge = new CheckVersionModel();
        // A version model whose badge count is null stands in for the one a start-up would have
        // left, so the menu can open without running the start-up first.
        versionWithoutBadge.setBadgCount(null);
        CheckVersionModel.setCheckVersionModel(versionWithoutBadge);
        GridView grid = open(NavigationActivity.class, null).findViewById(R.id.gridNavigationMenus);
        // Tile 3 needs a login, so the menu sends a logged-out user to LoginActivity and flags
        // where the request came from.
        click(tile(grid, "3"));
        Intent next = nextStarted();
        assertScreen(LoginActivity.class, next);
        assertTrue(next.getBooleanExtra(BaseConstants.KEY_FROM_NAVIGATION, false));
    }

    /** Each position a tile or header control gives opens its screen; its back control leaves. */
    @Test
    public void homeOpensTheScreenOfEachPosition() throws Exception {
        // The array index is the "MenuPos " value, so positions 0 and 3 both show OrderFragment.
        Class<?>[] screens = {OrderFragment.class, CategoryFragment.class, LocationFragment.class,
                OrderFragment.class, AboutUsFragment.class};
        for (int position = 0; position < screens.length; position++) {
            HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class).putExtra("MenuPos ", position));
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
            assertEquals(screens[position], shown.getClass());
            // Only position 4 has its back control checked.
            if (position == 4) {
                home.findViewById(R.id.layBack).performClick();
                assertTrue(home.isFinishing());
            }
        }
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // With the phone field empty, the refusal appears at once without any request.
        click(login.findViewById(R.id.btnLogin));
        assertEquals("Please enter your mobile number.", dialogText());

        ((EditText) login.findViewById(R.id.edtPhone)).setText("5550100");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("wrong");
        click(login.findViewById(R.id.btnLogin));
        waitFor(() -> "Incorrect password".equals(dialogText()));
        assertFalse(CustomerDetails.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginStoresTheCustomerAndReturns() throws Exception {
        CustomerDetails.logoutUser();
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.edtPhone)).setText("5550100");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("secret");
        click(login.findViewById(R.id.btnLogin));
        // The login screen finishes once the returned customer has been stored.
        waitFor(login::isFinishing);
        assertEquals(1, CustomerDetails.getCurrentLoginUser().getCustomerId());
    }

    @Test
    public void logoutTileLogsOutAndTheMenuShowsTheMessage() throws Exception {
        CustomerDetails customer = new CustomerDetails();
        customer.setCustomerId(1);
        // Stores a customer with id 1 as logged in, so the menu shows the Logout tile 20.
        CustomerDetails.saveLoginUserCredentials(customer);
        // The controller is kept so the menu can be paused and resumed later.
        ActivityController<NavigationActivity> menu = Robolectric.buildActivity(NavigationActivity.class).setup();
        GridView grid = menu.get().findViewById(R.id.gridNavigationMenus);
        click(tile(grid, "20"));
        Intent next = nextStarted();
        // The Logout tile opens HomeActivity with "MenuPos " 20.
        assertEquals(20, next.getIntExtra("MenuPos ", 0));

        HomeActivity home = open(HomeActivity.class, next);
        // At position 20 HomeActivity logs the customer out and finishes.
        waitFor(home::isFinishing);
        assertFalse(CustomerDetails.isLoggedIn());
        // Pausing and resuming runs the menu's onResume, which shows the goodbye message and
        // rebuilds the grid without tile 20.
        menu.pause().resume();
        assertEquals("Goodbye, Alex Carter. You have been logged out.", dialogText());
        assertNull(tile(grid, "20"));
    }
}
