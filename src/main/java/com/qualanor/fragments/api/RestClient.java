/*
 * Both public entry points build a request body and pass it to execute. execute optionally shows a
 * progress dialog, runs the HTTP exchange on a daemon thread and posts the outcome back to the
 * main looper. There, deliver splits on status: non-2xx answers and parse failures become
 * onRequestError, and the rest is parsed by ResponseManager according to the RequestCode. One Gson
 * and one lazily made client are kept in static fields.
 */
package com.qualanor.fragments.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.fragments.BaseApplication;
import com.qualanor.fragments.enumeration.RequestType;
import com.qualanor.fragments.utils.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the models' requests to the backend (BaseConstants.BASE_URL + method name, or the method
 * itself when it is a full http address) on a background thread. The answer is parsed by
 * ResponseManager and handed to the listener on the main thread: a 2xx answer to
 * onRequestComplete, anything else to onRequestError with the answer's "message".
 */
public class RestClient {

    /**
     * Passed to ResponseManager by deliver, so every answer is parsed with this same instance.
     */
    public static Gson gson = new Gson();
    private static RestClient restClient;

    /**
     * Created on first use and then kept for the life of the process.
     */
    public static RestClient getInstance() {
        if (restClient == null) {
            restClient = new RestClient();
        }
        return restClient;
    }

    /**
     * Sends params as a JSON body (RequestType.GET sends no body). isCancelable applies to the
     * progress dialog shown while the request runs when showProgress is set and context is an
     * Activity.
     */
    public void post(Context context, String method, JSONObject params, RequestListener listener,
                     RequestCode requestCode, boolean isCancelable, RequestType requestType, boolean showProgress) {
        // A null params object gives a null body, which execute treats as no body, so such a POST
        // goes out without a Content-Type or payload.
        String body = params == null ? null : params.toString();
        if (requestType == RequestType.GET) {
            // GET drops the body even when params were given.
            execute(context, method, "GET", null, null, listener, requestCode, isCancelable, showProgress);
        } else {
            execute(context, method, "POST", "application/json; charset=utf-8", body, listener, requestCode, isCancelable, showProgress);
        }
    }

    /**
     * Sends params as form-encoded string pairs.
     */
    public void postPair(Context context, String method, Map<String, String> params, RequestListener listener,
                         RequestCode requestCode, boolean showProgress, RequestType requestType) {
        // Builds key=value pairs joined by '&'. For example {a: "x y", b: null} gives "a=x+y&b=",
        // in the map's iteration order.
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // A null value is sent as an empty string, not the text "null".
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Form posts always use POST with a cancelable dialog; requestType does not change the
        // HTTP method here.
        execute(context, method, "POST", "application/x-www-form-urlencoded; charset=utf-8", body.toString(),
                listener, requestCode, true, showProgress);
    }

    private void execute(Context context, final String method, final String httpMethod, final String contentType,
                         final String body, final RequestListener listener, final RequestCode requestCode,
                         boolean isCancelable, boolean showProgress) {
        final ProgressDialog progressDialog;
        // A dialog needs an Activity window, so any other Context gets no dialog even when
        // showProgress is true.
        if (showProgress && context instanceof Activity) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(isCancelable);
            progressDialog.show();
        } else {
            progressDialog = null;
        }
        // Captured now and compared when the answer arrives, to tell whether the application has
        // been replaced in between.
        final Object application = BaseApplication.mInstance;
        // A method starting with "http" is used as the full URL; otherwise it is appended, so
        // "GetMenu" becomes BASE_URL + "GetMenu".
        final String url = method.startsWith("http") ? method : BaseConstants.BASE_URL + method;
        Debug.trace("Request:" + url + " " + body);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                String response;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Allows 30 seconds each for connecting and reading; a timeout throws an
                    // IOException and is reported as status 0.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setRequestMethod(httpMethod);
                    // Only requests with a body write output and set Content-Type; GET requests
                    // send neither.
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", contentType);
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                        out.close();
                    }
                    status = connection.getResponseCode();
                    // For codes 400 and above the body comes on the error stream, because
                    // HttpURLConnection's getInputStream throws for them.
                    response = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
                    connection.disconnect();
                } catch (IOException e) {
                    // Status 0 marks a failure with no HTTP answer at all; getMessage turns it
                    // into "Network error".
                    status = 0;
                    response = null;
                    Debug.trace("Request failed:" + url + " " + e);
                }
                final int code = status;
                final String text = response;
                // Listeners and the dialog touch views, so the outcome is handed to the main
                // thread's Looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // An answer that outlives its application (as between Robolectric tests)
                        // is dropped.
                        if (application != BaseApplication.mInstance) {
                            return;
                        }
                        // The isShowing check skips a dialog the user has already cancelled.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        deliver(code, text, listener, requestCode);
                    }
                });
            }
        });
        // Daemon, so a pending request does not keep the JVM alive, for example at the end of a
        // test run.
        thread.setDaemon(true);
        thread.start();
    }

    private void deliver(int status, String response, RequestListener listener, RequestCode requestCode) {
        // Only 2xx answers go on to parsing. A 204 is parsed, while a 304 or a 0 becomes an error
        // whose text comes from getMessage.
        if (status < 200 || status >= 300) {
            listener.onRequestError(getMessage(status, response), status, requestCode);
            return;
        }
        Object result;
        try {
            // Bad JSON, or JSON that Gson cannot map, is reported as an error with the exception
            // text and the status of the otherwise successful answer.
            result = ResponseManager.parseResponse(requestCode, response, gson);
        } catch (JSONException | JsonSyntaxException e) {
            listener.onRequestError(e.getMessage(), status, requestCode);
            return;
        }
        listener.onRequestComplete(requestCode, result);
    }

    /**
     * The answer's "message" when it has one, else a short description of the failure.
     */
    private static String getMessage(int status, String response) {
        if (response != null) {
            try {
                // optString gives an empty string for a missing key, which falls through to the
                // default text below.
                String message = new JSONObject(response).optString(BaseApplication.mInstance.getString(R.string.key_message));
                if (!message.isEmpty()) {
                    return message;
                }
            } catch (JSONException e) {
                // not JSON: fall back below
            }
        }
        // For example, status 0 gives "Network error", and a 500 with a non-JSON body gives
        // "Request failed (500)".
        return status == 0 ? "Network error" : "Request failed (" + status + ")";
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream may return null when the server sent no body; that case yields an empty
        // response.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // Decodes only after all bytes are collected, so a multi-byte character split across two
        // 4096-byte reads stays intact.
        return bytes.toString("UTF-8");
    }
}
