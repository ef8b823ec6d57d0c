/*
 * Loads an icon bitmap from a URL with Glide into a custom notification's RemoteViews, then posts
 * the notification. The caller builds the notification and its views before running this task. The
 * task posts the notification whether the load succeeds or fails, so an icon that cannot be loaded
 * only leaves the default image in place.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 加载自定义通知的图标，加载完成（或失败）后再发出通知
 */
public class NotificationIconLoadTask implements Runnable {
    private final NotificationHelper helper;
    private final Context context;
    private final String iconUrl;
    private final NotificationManager manager;
    private final int notificationId;
    private final Notification notification;
    private final RemoteViews views;
    private final int iconViewId;

    public NotificationIconLoadTask(NotificationHelper helper, Context context, String iconUrl, NotificationManager manager,
                                    int notificationId, Notification notification, RemoteViews views, int iconViewId) {
        this.helper = helper;
        this.context = context;
        this.iconUrl = iconUrl;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
        this.views = views;
        this.iconViewId = iconViewId;
    }

    @Override
    public void run() {
        // The application context keeps the load from being tied to an activity's lifecycle. The
        // result arrives later in a callback, not during run().
        Glide.with(context.getApplicationContext()).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The bitmap must be set before notify, since the posted notification carries the
                // views' state at that moment.
                views.setImageViewBitmap(iconViewId, resource);
                notifyNow();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure the notification is still posted, just without the loaded icon.
                notifyNow();
            }

            // Nothing to release, because the bitmap belongs to the RemoteViews once it is set.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Posts under notificationId, so a later post with the same id replaces this one. It also
     * reports the post to the Sensors Data push tracking helper. With a null manager, nothing is
     * posted.
     */
    private void notifyNow() {
        if (manager != null) {
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }
    }
}
