/*
 * Posts notifications through a lazily created singleton that holds one NotificationManager.
 * showNotification builds from plain title and content, or from custom strings with placeholder
 * substitution. Styles 1 and 2 go through showCustomNotification, a RemoteViews layout with an
 * optional left or right icon. The colors of that custom layout depend on the system default
 * notification text color, found by inflating the platform layout and comparing it with black.
 * notifyWithTag and notifyById instead post a builder supplied by the caller, after recreating its
 * channel on API 26+. Every direct post is also reported to PushAutoTrackHelper.onNotify with the
 * same arguments.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private volatile static NotificationHelper instance;
    private final NotificationManager notificationManager;
    private final String soundGoldKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private final String soundIphoneKey = StringCipher.decode(new byte[]{}, new byte[]{});
    private final String tagPlaceholder = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * kindOne and kindTwo route showNotification to the custom layout; kindThree drops the large
     * icon from the standard one.
     */
    private final int kindOne = 1, kindTwo = 2, kindThree = 3;
    private final String userPlaceholder = StringCipher.decode(new byte[]{}, new byte[]{});

    private NotificationHelper(Context context) {
        // The manager comes from whichever context first reaches getInstance; the per-call methods
        // fetch their own manager instead.
        this.notificationManager = (NotificationManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isCustomColorNeeded(Context context) {
        int defaultColor = this.getDefaultTextColor(context);
        // -16777216 is 0xFF000000, opaque black. Example: white text 0xFFFFFFFF is about 441.7
        // away (sqrt(3·255²)), which is not under 180, so custom colors are applied.
        return !this.isColorSimilar(-16777216, defaultColor);
    }

    public static NotificationHelper getInstance(Context context) {
        // Double-checked: the unsynchronized test skips locking once the instance exists. Later
        // calls ignore their context argument.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }

        return instance;
    }

    private Notification.Builder createBaseBuilder(Context context, PendingIntent contentIntent, Uri soundUri) {
        int smallIcon = DeviceUtils.isSimulator() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // Priority 2 is Notification.PRIORITY_MAX, and auto-cancel removes the notification when
        // its content intent is tapped.
        Notification.Builder builder = (new Notification.Builder(context)).setSmallIcon(smallIcon).setSound(soundUri).setPriority(2).setWhen(System.currentTimeMillis()).setShowWhen(true).setAutoCancel(true).setContentIntent(contentIntent);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is Notification.VISIBILITY_PRIVATE.
            builder.setVisibility(0);
        }

        return builder;
    }

    private void configureChannel(NotificationChannelInfo channelInfo, Uri soundUri, Notification.Builder builder, NotificationManager manager) {
        // Below API 26 no channel is made and the sound rides only on the builder. Importance 4 is
        // IMPORTANCE_HIGH. For an id that already exists, the platform keeps the channel's earlier
        // sound, so a new soundUri affects only a channel created here for the first time.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, 4);
            this.setChannelSound(soundUri, channel);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.channelId);
        }

    }

    // Inflates the system's default notification layout to read its title text color.
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews contentView;
        // From API 24 a built notification without a custom view has no contentView, so the
        // default view must come from createContentView.
        if (Build.VERSION.SDK_INT >= 24) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }

        int layoutId = contentView.getLayoutId();
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, (ViewGroup) null, false);
        int textColor;
        // Uses the standard title view when the layout has one; otherwise it falls back to a
        // breadth-first scan of every TextView.
        if (layout.findViewById(android.R.id.title) != null) {
            textColor = ((TextView) layout.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            textColor = this.findFirstTextColor(layout);
        }

        return textColor;
    }

    private void applyChannelSettings(boolean silent, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Silent clears sound and turns off lights and vibration. Otherwise the channel gets
            // the system default notification sound with lights and vibration on. The vibration
            // pattern is empty in both cases.
            if (silent) {
                channel.setSound((Uri) null, (AudioAttributes) null);
                channel.setVibrationPattern(new long[0]);
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[0]);
            }

            channel.enableLights(!silent);
            channel.enableVibration(!silent);
        }

    }

    // Compares two opaque colors by their Euclidean distance in RGB space.
    private boolean isColorSimilar(int firstColor, int secondColor) {
        // ORing with 0xFF000000 forces full alpha, so transparency never affects the comparison.
        int first = firstColor | -16777216;
        int second = secondColor | -16777216;
        int redDiff = Color.red(first) - Color.red(second);
        int greenDiff = Color.green(first) - Color.green(second);
        int blueDiff = Color.blue(first) - Color.blue(second);
        double distance = Math.sqrt(redDiff * redDiff + greenDiff * greenDiff + blueDiff * blueDiff);
        // Example: black against 0x404040 differs by 64 per channel, giving sqrt(3·4096) ≈ 110.9 <
        // 180, so they count as similar.
        return distance < 180.0D;
    }

    private int findFirstTextColor(ViewGroup root) {
        // Walks the tree breadth-first and overwrites the result at each match. It returns the
        // color of the last TextView reached whose color is not -1 (opaque white), or 0 when there
        // is none.
        int textColor = 0;
        LinkedList queue = new LinkedList();
        queue.add(root);

        while (queue.size() > 0) {
            ViewGroup group = (ViewGroup) queue.getFirst();

            for (int index = 0; index < group.getChildCount(); ++index) {
                if (group.getChildAt(index) instanceof ViewGroup) {
                    queue.add((ViewGroup) group.getChildAt(index));
                } else if (group.getChildAt(index) instanceof TextView && ((TextView) group.getChildAt(index)).getCurrentTextColor() != -1) {
                    textColor = ((TextView) group.getChildAt(index)).getCurrentTextColor();
                }
            }

            // The head was read with getFirst, so removing its first occurrence pops the head of
            // the queue.
            queue.remove(group);
        }

        return textColor;
    }

    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null URI leaves the channel's default sound. Content type 4 is
        // CONTENT_TYPE_SONIFICATION and usage 5 is USAGE_NOTIFICATION.
        if (soundUri != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                AudioAttributes attributes = (new AudioAttributes.Builder()).setContentType(4).setUsage(5).build();
                channel.setSound(soundUri, attributes);
            }
        }
    }

    private void showCustomNotification(Context context, NotificationChannelInfo channelInfo, int notificationId, PendingIntent contentIntent, String title, String content, int style, String iconUrl, Uri soundUri) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        views.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        views.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        int iconViewId;
        // Style 1 shows only the right icon and style 2 only the left. Any other value hides both
        // and sets iconViewId to 0, which later skips icon loading.
        switch (style) {
            case 1:
                iconViewId = R.id.iv_right;
                views.setViewVisibility(R.id.iv_left, View.GONE);
                views.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case 2:
                iconViewId = R.id.iv_left;
                views.setViewVisibility(R.id.iv_left, View.VISIBLE);
                views.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                iconViewId = 0;
                views.setViewVisibility(R.id.iv_left, View.GONE);
                views.setViewVisibility(R.id.iv_right, View.GONE);
        }

        // If resolving the default color or the resources throws, the layout keeps its own text
        // colors and posting goes on.
        try {
            if (this.isCustomColorNeeded(context)) {
                views.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                views.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = this.createBaseBuilder(context, contentIntent, soundUri);
        builder.setContent(views);
        NotificationManager manager = (NotificationManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
        this.configureChannel(channelInfo, soundUri, builder, manager);
        Notification notification = builder.build();
        // Replaces every flag the builder set with 18, which is FLAG_AUTO_CANCEL (16) |
        // FLAG_ONGOING_EVENT (2).
        notification.flags = 18;
        // With an icon slot and a non-empty URL, the built notification, views, manager and id go
        // to NotificationIconLoadTask on the main thread, and nothing is posted here. Without them
        // the notification is posted at once, but only if the manager is non-null.
        if (iconViewId != 0 && !TextUtils.isEmpty(iconUrl)) {
            ThreadUtils2.postToMainThread(new NotificationIconLoadTask(this, context, iconUrl, manager, notificationId, notification, views, iconViewId));
        } else if (manager != null) {
            manager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(manager, notificationId, notification);
        }

    }

    // Maps a sound key to the URI of the matching raw resource, or null for unknown keys.
    private Uri getSoundUri(Context context, String soundKey) {
        // Tests hashCode first and then confirms with equals against soundIphoneKey or
        // soundGoldKey. Any other key gives null, including one whose hash matches but whose text
        // does not. The URI joins a prefix, the package name, a separator and the raw resource id.
        // A null soundKey throws at hashCode.
        return soundKey.hashCode() != -1285336355 ? (soundKey.hashCode() != 255368344 ? -1 : (soundKey.equals(this.soundGoldKey) ? 1 : -1)) != 1 ? null : Uri.parse(StringCipher.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringCipher.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold) : (soundKey.equals(this.soundIphoneKey) ? 0 : -1) != 0 ? null : Uri.parse(StringCipher.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringCipher.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
    }

    public void notifyWithTag(String tag, int notificationId, NotificationChannelInfo channelInfo, Notification.Builder builder, boolean showBadge, boolean silent) {
        NotificationManager manager = this.notificationManager;
        // On API 26+ the channel is deleted and rebuilt on every call before the builder is bound
        // to it.
        if (Build.VERSION.SDK_INT >= 26) {
            this.createOrUpdateChannel(channelInfo, showBadge, silent);
            builder.setChannelId(channelInfo.channelId);
        }

        Notification notification = builder.build();
        // Uses the stored manager, not one fetched from a context.
        manager.notify(tag, notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, tag, notificationId, notification);
    }

    public void createOrUpdateChannel(NotificationChannelInfo channelInfo, boolean showBadge, boolean silent) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.notificationManager == null) {
                return;
            }

            String channelId = channelInfo.channelId;
            String channelName = channelInfo.channelName;
            boolean isNew = false;
            // An existing channel is deleted first. The platform does not change sound on an
            // existing channel, so rebuilding it is what lets a new silent value take effect. Both
            // branches then create an identical channel.
            if (this.notificationManager.getNotificationChannel(channelId) == null) {
                isNew = true;
            } else {
                this.notificationManager.deleteNotificationChannel(channelId);
            }

            if (isNew) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, 4);
                this.applyChannelSettings(silent, channel);
                this.notificationManager.createNotificationChannel(channel);
            } else {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, 4);
                this.applyChannelSettings(silent, channel);
                this.notificationManager.createNotificationChannel(channel);
            }
        }

    }

    public void cancelNotification(String tag, int notificationId) {
        if (this.notificationManager != null) {
            // A null tag matches notifications posted without a tag, such as those from notifyById
            // or showNotification.
            this.notificationManager.cancel(tag, notificationId);
        }

    }

    public void notifyById(int notificationId, NotificationChannelInfo channelInfo, Notification.Builder builder, boolean showBadge, boolean silent) {
        this.notifyWithTag((String) null, notificationId, channelInfo, builder, showBadge, silent);
    }

    public void createChannel(NotificationChannelInfo channelInfo) {
        // The channel is created with default sound, lights and vibration, since silent is false.
        this.createOrUpdateChannel(channelInfo, true, false);
    }

    public void cancelAll() {
        if (this.notificationManager != null) {
            this.notificationManager.cancelAll();
        }

    }

    public void showNotification(Context context, NotificationChannelInfo channelInfo, int notificationId, PendingIntent contentIntent, String title, String content, String customTitle, String customContent, int style, String iconUrl, String soundKey) {
        Uri soundUri = this.getSoundUri(context, soundKey);
        String userReplacement;
        String tagReplacement;
        String finalTitle;
        String finalContent;
        // Substitution and the custom layout apply only when both custom strings are non-empty.
        // Otherwise the plain title and content are used as given, and style only affects the
        // large icon.
        if (!TextUtils.isEmpty(customTitle) && !TextUtils.isEmpty(customContent)) {
            userReplacement = StringCipher.decode(new byte[]{}, new byte[]{});
            String settingValue = AppSettings.getInstance().getPrefNullableString();
            if (!TextUtils.isEmpty(settingValue)) {
                // A non-empty stored setting overrides the default user replacement.
                userReplacement = settingValue;
            }

            tagReplacement = StringCipher.decode(new byte[]{}, new byte[]{});
            finalContent = customContent;
            finalTitle = customTitle;
            // String.replace changes every occurrence. The user placeholder is replaced before the
            // tag placeholder, first in the title and then in the content.
            if (customTitle.contains(this.userPlaceholder)) {
                finalTitle = customTitle.replace(this.userPlaceholder, userReplacement);
            }

            if (finalTitle.contains(this.tagPlaceholder)) {
                finalTitle = finalTitle.replace(this.tagPlaceholder, tagReplacement);
            }

            if (customContent.contains(this.userPlaceholder)) {
                finalContent = customContent.replace(this.userPlaceholder, userReplacement);
            }

            if (finalContent.contains(this.tagPlaceholder)) {
                finalContent = finalContent.replace(this.tagPlaceholder, tagReplacement);
            }

            // Styles 1 and 2 return here, since the custom path posts the notification or hands it
            // to the icon loader itself.
            if (style == this.kindOne || style == this.kindTwo) {
                this.showCustomNotification(context, channelInfo, notificationId, contentIntent, finalTitle, finalContent, style, iconUrl, soundUri);
                return;
            }
        } else {
            finalContent = content;
            finalTitle = title;
        }

        Notification.Builder builder = this.createBaseBuilder(context, contentIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(finalTitle));
        builder.setContentText(Html.fromHtml(finalContent));
        if (style != this.kindThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(StringCipher.decode(new byte[]{}, new byte[]{}));
        this.configureChannel(channelInfo, soundUri, builder, manager);
        Notification notification = builder.build();
        // Device type 5 gets 18 (auto-cancel plus ongoing); all others get only auto-cancel (16).
        // Both replace the builder's flags.
        if (DeviceUtils.getDeviceType() == 5) {
            notification.flags = 18;
        } else {
            notification.flags = 16;
        }

        manager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(manager, notificationId, notification);
    }

}
