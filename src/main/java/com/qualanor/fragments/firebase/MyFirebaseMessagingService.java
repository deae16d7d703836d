/*
 * Turns incoming Firebase data messages into high-priority status-bar notifications that open
 * MainActivity, and saves refreshed device tokens to preferences. onMessageReceived first sets the
 * channel id to the app name. getData then pulls the message text and an optional numeric type
 * from the data map and passes them through handleNotification to sendNotification.
 * sendNotification builds a one-shot PendingIntent and a notification under a random id, makes
 * sure the channel exists on Android 8.0 and later, and posts it. onNewToken stores the new token
 * and then logs it through MyFirebaseInstanceIDService.
 */
package com.qualanor.fragments.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.qualanor.BaseConstants;
import com.qualanor.R;
import com.qualanor.fragments.activity.MainActivity;
import com.qualanor.fragments.helpers.PrefHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String CHANNEL_ONE_NAME = "Orders";
    /**
     * Channel id shared by channel creation and the notification builder; it stays empty until
     * onMessageReceived sets it to the app name.
     */
    String channelId = "";

    /**
     * Does nothing below Android 8.0, where NotificationCompat ignores the channel id and uses the
     * builder's priority and defaults instead.
     */
    private void createNotificationChannel() {
        CharSequence name = null;
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * This method is called to get data to display notification
     */
    private void getData(RemoteMessage message) {
        // Messages without the MESSAGE key are dropped silently, and the type stays 0 when
        // NOTIFICATION_TYPE is absent.
        if (message.getData() != null) {
            Map<String, String> notificationMap = message.getData();

            if (notificationMap.containsKey(BaseConstants.MESSAGE)) {
                String message_body = notificationMap.get(BaseConstants.MESSAGE);
                int type = 0;
                if (notificationMap.containsKey(BaseConstants.NOTIFICATION_TYPE)) {
                    String notification_type = notificationMap.get(BaseConstants.NOTIFICATION_TYPE);
                    // A non-numeric type string makes parseInt throw NumberFormatException, and
                    // nothing here catches it.
                    type = Integer.parseInt(notification_type);
                }
                handleNotification(message_body, type);
            }
        }
    }

    private void handleNotification(String message, int type) {
        sendNotification(message, type);
    }

    /**
     * This method is called to show notification in status bar
     */
    private void sendNotification(String message, int type) {
        Intent intent;
        Random rand = new Random();
        // n runs from 0 to 4999 and serves as both the PendingIntent request code and the
        // notification id, so a later message that draws the same n replaces the earlier
        // notification.
        int n = rand.nextInt(5000);
        intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notification_type", type);
        intent.putExtra("notification_msg", message);
        // CLEAR_TASK together with NEW_TASK finishes the app's existing task and starts
        // MainActivity as its new root, so the extras reach a fresh instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The per-message request code n keeps these extras from merging into another pending
        // intent. FLAG_ONE_SHOT lets the intent be sent only once; FLAG_IMMUTABLE is required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, n, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setTicker(getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(getString(R.string.app_name)));

        // On Android 8.0 and later the channel must exist before notify, or the notification is
        // not shown; recreating an existing channel keeps its first importance.
        createNotificationChannel();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(n, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Set before getData so that both the channel and the builder use the app name as their
        // channel id.
        channelId = getString(R.string.app_name);
        if (remoteMessage != null) {
            getData(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
            super.onNewToken(refreshedToken);
        // The token is saved under deviceToken before the logging call runs.
        PrefHelper.getInstance().setString("deviceToken",refreshedToken);
        new MyFirebaseInstanceIDService().onTokenRefresh();
    }
}
