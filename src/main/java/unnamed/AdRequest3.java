package unnamed;

import android.app.Activity;

/**
 * Launch configuration of the ad SDK: what the app hands to AppInitializer.startApp and
 * AdSdkManager.getSdk.
 */
public class AdRequest3 {

    public String appKey;

    public String userId;

    public int taskMode;

    /** Which log groups the SDK writes (null: the default ones). */
    public FeatureFlags logFlags;

    /** The screen the app opens after the splash. */
    public Class<? extends Activity> targetActivity;
}
