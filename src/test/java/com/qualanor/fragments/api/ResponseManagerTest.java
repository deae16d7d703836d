package com.qualanor.fragments.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualanor.Backend;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.helpers.PrefHelper;
import com.qualanor.fragments.models.GalleryModel;
import com.qualanor.fragments.models.RoutesModel;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The parsing rules of ResponseManager, and RestClient's report of an answer that does not parse.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseManagerTest {

    private static Object parse(RequestCode code, String response) throws JSONException {
        return ResponseManager.parseResponse(code, response, new Gson());
    }

    @Test
    public void listCodesGiveAFixedSizeListOfTheirModel() throws Exception {
        List<GalleryModel> list = (List<GalleryModel>) parse(RequestCode.GALLEY, "{\"result\":[{\"title\":\"Bar\"}]}");
        assertEquals("Bar", list.get(0).getTitle());
        // add fails because the list is fixed-size, the behaviour of a list made by Arrays.asList.
        assertThrows(UnsupportedOperationException.class, () -> list.add(new GalleryModel()));
    }

    @Test
    public void aListCodeWithoutAResultArrayGivesNull() throws Exception {
        // A list code whose "result" is an object gives null rather than an exception.
        assertNull(parse(RequestCode.LOCATION, "{\"result\":{}}"));
    }

    @Test
    public void objectCodesNeedAResultObject() {
        // An object code given an array for "result" throws a JSONException instead.
        assertThrows(JSONException.class, () -> parse(RequestCode.RESTAURANT, "{\"result\":[]}"));
    }

    @Test
    public void aPaymentResultIsReadAsItsObject() throws Exception {
        Object payment = parse(RequestCode.ADD_PAYMENT, "{\"result\":{\"paymentId\":7}}");
        // The result's toString is the JSON text of the "result" object.
        assertEquals("{\"paymentId\":7}", payment.toString());
    }

    @Test
    public void codesWithoutACaseGiveTheRawText() throws Exception {
        String text = "{\"result\":{\"customerId\":1},\"message\":\"sent\"}";
        // assertSame checks that the very String passed in is returned, not a new one with the
        // same text.
        assertSame(text, parse(RequestCode.FORGOT_PASSWORD, text));
    }

    @Test
    public void directionsAreReadFromTheTopLevelRoutes() throws Exception {
        // STEP reads the top-level "routes" array, where other codes read "result".
        List<RoutesModel> routes = (List<RoutesModel>) parse(RequestCode.STEP,
                "{\"routes\":[{\"legs\":[{\"distance\":{\"text\":\"2 km\",\"value\":2000}}]}]}");
        assertEquals("2 km", routes.get(0).getLegs().get(0).getDistance().getText());
    }

    @Test
    public void registerStoresTheServersFlags() throws Exception {
        // Parsing REGISTER stores the flags in PrefHelper as a side effect; the returned value is
        // not checked.
        parse(RequestCode.REGISTER, "{\"result\":{\"Customer\":{\"customerId\":3},\"isRegisterRequired\":true,\"SocialMediaFlag\":2}}");
        assertTrue(PrefHelper.getInstance().getBoolean(PrefHelper.KEY_IS_REGISTERREQUIRED, false));
        assertEquals(2, PrefHelper.getInstance().getInt(PrefHelper.KEY_SOCIALMEDIAFLAG, 0));
    }

    @Test
    public void aSuccessfulAnswerThatDoesNotParseReachesOnRequestError() throws Exception {
        Backend.start();
        final String[] told = new String[1];
        // The locations answer holds a list, where CUSTOMER_LOGIN expects an object.
        RestClient.getInstance().post(RuntimeEnvironment.getApplication(), "getLocationInfoV1", new JSONObject(), new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object result) {
                told[0] = "complete";
            }

            @Override
            public void onRequestError(String errorMessage, int errorCode, RequestCode requestCode) {
                told[0] = "error " + errorCode + " " + requestCode;
            }
        }, RequestCode.CUSTOMER_LOGIN, true, RequestType.POST, true);
        // The same wait as Backend.waitFor but without its assertion, so a timeout shows up as a
        // null in the assertEquals below.
        long end = System.currentTimeMillis() + 10000;
        while (told[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // The error code is the HTTP status 200: the request itself succeeded, and only the
        // parsing failed.
        assertEquals("error 200 CUSTOMER_LOGIN", told[0]);
    }
}
