package unnamed;

/** Account profile part of the user config (AdConfig8.profile); value is the bound Alipay user id. */
public class ProfileInfo {
    public String value;
}
