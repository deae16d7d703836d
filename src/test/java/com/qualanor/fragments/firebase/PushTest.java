package com.qualanor.fragments.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.qualanor.Backend;
import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.fragments.activity.MainActivity;
import com.qualanor.fragments.activity.PopUpActivity;
import com.qualanor.fragments.utils.UpdateFCMToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> receive(String... pairs) {
        Bundle data = new Bundle();
        // Arguments are read as key, value, key, value; an odd count would run past the end of the
        // array at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        // setupService creates the service first, and a new service is used for each message.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void dataMessagePostsNotificationThatOpensMainActivityWithIt() {
        // The type is sent as the string "2" and arrives in the Intent as the int extra 2.
        List<Notification> posted = receive(BaseConstants.MESSAGE, "Your table is ready", BaseConstants.NOTIFICATION_TYPE, "2");
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification's channel must exist, named by R.string.channel_name.
        assertEquals(app.getString(R.string.channel_name), manager.getNotificationChannel(notification.getChannelId()).getName());
        // The shadow gives back the Intent inside the notification's PendingIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Your table is ready", intent.getStringExtra("notification_msg"));
        assertEquals(2, intent.getIntExtra("notification_type", 0));
    }

    @Test
    public void messageWithoutMessageKeyPostsNothing() {
        // Without the MESSAGE key nothing is posted, even though a type and a title are given.
        assertTrue(receive(BaseConstants.NOTIFICATION_TYPE, "1", "title", "Offers").isEmpty());
    }

    @Test
    public void popUpShowsHandedOnMessage() {
        Intent intent = new Intent(app, PopUpActivity.class).putExtra("notification_msg", "Your table is ready");
        Robolectric.buildActivity(PopUpActivity.class, intent).setup();
        // The message is shown in a dialog, not in the activity's own layout.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage);
        assertEquals("Your table is ready", text.getText().toString());
    }

    @Test
    public void newTokenReachesStandInThroughWorker() throws Exception {
        // A relay in front of the stand-in records what the app sends and what the stand-in answers.
        String standIn = "http://127.0.0.1:" + Backend.start() + "/";
        // Carries records from the relay's handler thread to the test thread, which waits on poll.
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the default.
        HttpServer relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The leading slash is dropped from the path because standIn already ends with one.
            HttpURLConnection forward = (HttpURLConnection) new URL(standIn + exchange.getRequestURI().getPath().substring(1)).openConnection();
            forward.setDoOutput(true);
            forward.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            forward.getOutputStream().write(body);
            // getInputStream throws for statuses of 400 and above, so the error stream is read for
            // those.
            byte[] answer = (forward.getResponseCode() < 400 ? forward.getInputStream() : forward.getErrorStream()).readAllBytes();
            seen.add(exchange.getRequestURI() + " " + new String(body) + " " + forward.getResponseCode() + " " + new String(answer));
            exchange.sendResponseHeaders(forward.getResponseCode(), answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        relay.start();
        BaseConstants.BASE_URL = "http://127.0.0.1:" + relay.getAddress().getPort() + "/";
        try {
            // Robolectric creates no manifest provider by itself; Firebase starts from its own.
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.qualanor.firebaseinitprovider");
            // The token passed here is the one the worker must send.
            Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-42");
            // onTokenRefresh logs what FirebaseInstanceId has: nothing, as this host has no Play services.
            assertEquals("TOKEN: null", ShadowLog.getLogsForTag("TOKEN").get(0).msg);
            // The worker is built directly and doWork runs on the test thread, with no WorkManager
            // scheduling it.
            new UpdateFCMToken(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    null, 0, null, null, null, null, null)).doWork();
            // Waits up to 20 s for the relay's record; poll returns null if none arrives.
            String exchange = seen.poll(20, TimeUnit.SECONDS);
            assertTrue(exchange, exchange.startsWith("/UpdateDeviceToken {") && exchange.contains("\"deviceToken\":\"token-42\"")
                    && exchange.contains("} 200 ") && exchange.contains("Device token saved"));
        } finally {
            // stop(0) shuts the relay down without waiting for open exchanges.
            relay.stop(0);
            Backend.start();
        }
    }
}
