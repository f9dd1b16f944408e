/*
 * Broadcast receiver that turns an alarm intent into a notification. It reads the heading and
 * message from the intent extras and falls back to default text when either is missing. It then
 * posts an auto-cancelling notification that opens AndroidLauncher when tapped.
 */
package com.melratro.mathgames;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public class TimeAlarm extends BroadcastReceiver {
    NotificationManager notificationManager;

    String heading = "Content Heading";
    String message = "Message";
    String subText = " ";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        message = data.getString("notificationmessage");
        heading = data.getString("notificationHeading");

        // Both defaults replace both values even if only one extra was missing, so a supplied
        // heading is dropped when the message is absent.
        if (message == null || heading == null) {
            message = "Lets Play Maths Games";
            heading = "Welcome Back !";
        }
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Activity to open when the notification is clicked
        Intent mathsGamesActivity = new Intent(context, AndroidLauncher.class);

        // Uses request code 0 and no flags; tapping the notification starts AndroidLauncher
        // through this PendingIntent.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0,
                mathsGamesActivity, 0);

        Resources res = context.getResources();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);

        builder.setContentIntent(pIntent)
                .setSmallIcon(R.drawable.notification_icon_72_72)
                .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.notification_icon_114_114))
                .setSubText(subText).setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setContentTitle(heading).setContentText(message);

        Notification notification = builder.build();
        // The fixed id 1 makes each new alarm replace the earlier notification instead of adding
        // another one.
        notificationManager.notify(1, notification);
    }
}
