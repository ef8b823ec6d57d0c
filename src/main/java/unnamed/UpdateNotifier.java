/*
 * Supplies a download callback that mirrors a download's progress in a system notification.
 * createNotifier builds a DownloadNotifier, whose constructor posts the notification at once under
 * a random id. onStart reposts it, onProgress updates the bar only when the whole-number
 * percentage rises, and onSuccess or onFailure removes it. On success the DownloadTask's complete
 * listener is also called with the current top activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class UpdateNotifier extends NotifierFactory {

    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static access to the downloadTask field; onSuccess uses it to reach the complete listener.
     */
    public static DownloadTask getHelper(UpdateNotifier param) {
        return param.downloadTask;
    }

    /**
     * Channel details built from CHANNEL_ID and CHANNEL_NAME.
     */
    public static NotificationChannelInfo buildConfig() {
        return new NotificationChannelInfo(CHANNEL_ID, CHANNEL_NAME);
    }

    @Override
    public DownloadCallback createNotifier(CacheRequest request, Activity activity) {
        return new DownloadNotifier(activity);
    }


    public class DownloadNotifier implements DownloadCallback {

        /**
         * Highest percentage shown so far; it starts at 0, so the first bar update happens at 1
         * percent.
         */
        public int lastProgress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId;

        public DownloadNotifier(Activity mContext) {
            notificationManager = (NotificationManager) mContext
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Picks one of two small icons depending on DeviceUtils.isSimulator().
            int icon = DeviceUtils.isSimulator() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            builder = new Notification.Builder(mContext)
                    .setDefaults(8)
                    .setContentTitle(AppUtils2.getAppLabel(mContext, mContext.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(icon)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);
            // Notification channels exist only from API 26, so older versions skip the channel and
            // use the builder's sound, vibration and light settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH
                );
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification notification = builder.build();
            if (DeviceUtils.getDeviceType() == 5) {
                // Assigning flags replaces whatever the builder set; device type 5 also marks the
                // notification as an ongoing event.
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A random id lets several notifiers show at once without replacing each other; the
            // same id is reused for every later update and for cancel.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            // Each notify call in this class is followed by this hook with the same arguments.
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onSuccess(File file) {
            notificationManager.cancel(notificationId);
            // The notification is removed before the completion listener runs.
            getHelper(UpdateNotifier.this).getCompleteListener().onComplete(ActivityUtils.getTopActivity());
        }

        @Override
        public void onStart() {
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onProgress(long currentOffset, long totalLength) {
            // Example: 512 of 2048 bytes gives 0.25 * 100 = 25. With totalLength 0 the float
            // division yields Infinity or NaN, which cast to Integer.MAX_VALUE or 0.
            int progress = (int) (currentOffset * 1.0f / totalLength * 100);
            // Skips repeats and drops, so the notification is rebuilt at most once per percent.
            if (lastProgress >= progress) {
                return;
            }
            lastProgress = progress;
            builder.setProgress(100, progress, false);
            Notification notification = builder.build();
            notificationManager.notify(
                    notificationId,
                    notification
            );
            PushAutoTrackHelper.onNotify(
                    notificationManager,
                    notificationId,
                    notification
            );
        }

        @Override
        public void onFailure(Throwable t) {
            // Only the notification is removed; no listener is told of the failure here.
            notificationManager.cancel(notificationId);
        }
    }
}
