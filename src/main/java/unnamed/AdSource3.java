package unnamed;

/** Timeout part of the user/app config (ConfigJsonParser.parseTimeoutConfig; AdConfig8.adSource). */
public class AdSource3 {
    public boolean enabled;
    public long timeout;
}
