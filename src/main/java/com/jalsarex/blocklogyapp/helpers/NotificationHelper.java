/*
 * Posts a notification that opens HomeActivity when tapped. getInstance keeps one helper, built
 * with the first context passed in, and ignores later contexts. showNotification builds the
 * notification on the "Jalsarex" channel with the default notification sound and big-text style.
 * It then posts it under a fixed id.
 */
package com.jalsarex.blocklogyapp.helpers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.jalsarex.blocklogyapp.R;
import com.jalsarex.blocklogyapp.dashboard.afterLogin.HomeActivity;

public class NotificationHelper {
    private static NotificationHelper instance = null;
    private Context context;

    private NotificationHelper(Context context) {
        this.context = context;
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null)
            instance = new NotificationHelper(context);

        return instance;
    }

    public void showNotification(String title, String message) {
        Log.d("ggggggggggggg","inside");

        // "Jalsarex" is passed to the builder as the channel id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"Jalsarex")
                .setSmallIcon(R.drawable.logo_black)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle());
        Log.d("ggggggggggggg","inside1");
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);
        Intent notificationIntent = new Intent(context, HomeActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses the same PendingIntent
        // rather than making a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the system service comes back null, the notification is skipped without any error.
        if (notificationManager != null) {
            Log.d("ggggggggggggg","inside2");

            // Because the id is always 1, each new notification replaces the one before instead of
            // adding another.
            notificationManager.notify(1, builder.build());
        }
    }
}
