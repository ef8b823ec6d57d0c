/*
 * An ad source adapter for the Sigmob WindAds SDK. init reads an app id and a placement id from
 * the config, falling back to an extra value list, then starts the SDK with those ids. The SDK is
 * given a controller that supplies the device IMEI and OAID and refuses app-list and phone-state
 * use. Success is marked and logged; if either id is still empty, only an error is logged. Caching
 * is refused for every ad type, and types 2 and 3 count as video.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

import java.util.List;

public class WindAdsAdapter extends AdSource2 {
  public static final String adSourceName = StringDecoder.decode(new byte[] {}, new byte[] {});
  
  /**
   * Both ids stay null until init runs, and are overwritten on each init call.
   */
  private String appId;
  
  private String placementId;
  
  public String getAppId() {
    long l1 = System.currentTimeMillis();
    String str = this.appId;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000565L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return str;
  }
  
  @Override
  public boolean canCache(int paramInt) {
    long l1 = System.currentTimeMillis();
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000565L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return false;
  }
  
  @Override
  public String getSourceType() {
    long l1 = System.currentTimeMillis();
    String str = StringDecoder.decode(new byte[] {}, new byte[] {});
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000565L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return str;
  }
  
  @Override
  public void init(final Context context, AdConfig6 paramAdConfig6) {
    long l = System.currentTimeMillis();
    String str1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    // The primary source of the ids is the source key and the extra text.
    this.appId = paramAdConfig6.getSourceKey();
    this.placementId = paramAdConfig6.getExtraText();
    // The fallback runs only when either id is empty, and only when at least two values are
    // present: index 0 becomes the app id and index 1 the placement id. A one-element list leaves
    // the primary values in place.
    if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.placementId)) {
      List<String> list = paramAdConfig6.getExtraValuesFor(str1);
      if (list != null && list.size() > 1) {
        this.appId = list.get(0);
        this.placementId = list.get(1);
      } 
    } 
    // Checked again because the fallback may not have supplied both ids.
    if (!TextUtils.isEmpty(this.appId) && !TextUtils.isEmpty(this.placementId)) {
      WindAds windAds = WindAds.sharedAds();
      WindAdOptions windAdOptions = new WindAdOptions(this.appId, this.placementId);
      windAdOptions.setCustomController(new WindCustomController() {
            @Override
            public String getDevImei() {
              long l1 = System.currentTimeMillis();
              // Reads the IMEI with the context captured from the enclosing init call.
              String str = DeviceInfo4.getImei(context);
              long l2 = System.currentTimeMillis();
              if (l2 - l1 > 1717489000565L)
                System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
              return str;
            }
            
            @Override
            public String getDevOaid() {
              long l1 = System.currentTimeMillis();
              // The OAID comes from the app's shared data cache, not from a live query.
              String str = AppBootstrap.getDataCache().getOaid();
              long l2 = System.currentTimeMillis();
              if (l2 - l1 > 1717489000565L)
                System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
              return str;
            }
            
            @Override
            public boolean isCanUseAppList() {
              long l1 = System.currentTimeMillis();
              long l2 = System.currentTimeMillis();
              if (l2 - l1 > 1717489000565L)
                System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
              return false;
            }
            
            @Override
            public boolean isCanUsePhoneState() {
              long l1 = System.currentTimeMillis();
              long l2 = System.currentTimeMillis();
              if (l2 - l1 > 1717489000565L)
                System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
              return false;
            }
          });
      windAds.startWithOptions(context, windAdOptions);
      // Marks success as soon as startWithOptions returns, without waiting for any SDK callback.
      initSucceed();
      LogUtils.logInfoNoFile(null, getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.appId + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.placementId);
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1717489000565L)
        System.out.println(l1 - l + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    } else {
      // initSucceed is not called on this path.
      LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1717489000565L)
        System.out.println(l1 - l + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    } 
  }
  
  @Override
  public boolean isVideoAd(int paramInt) {
    long l1 = System.currentTimeMillis();
    boolean bool = paramInt == 2 || paramInt == 3;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000565L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return bool;
  }
  
  public String getPlacementId() {
    long l1 = System.currentTimeMillis();
    String str = this.placementId;
    long l2 = System.currentTimeMillis();
    if (l2 - l1 > 1717489000565L)
      System.out.println(l2 - l1 + StringDecoder.decode(new byte[] {}, new byte[] {})); 
    return str;
  }
}
