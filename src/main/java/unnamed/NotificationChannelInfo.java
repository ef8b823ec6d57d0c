/*
 * Plain holder for a notification channel's id and display name; both fields stay mutable.
 */
package unnamed;

/**
 * 通知渠道的 id 与名称
 */
public class NotificationChannelInfo {
    public String channelId;
    public String channelName;

    public NotificationChannelInfo(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
