/*
 * Supplies EventBus with a prebuilt table of subscriber methods for two classes, so the bus can
 * find their handlers by lookup. The static block fills one shared map once, when the class loads.
 * After that, getSubscriberInfo only reads that map and returns null for any class that was never
 * registered.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class. It is written only from the static block below and read only by
     * getSubscriberInfo.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap();

    /**
     * The key is the info's own subscriber class, so a second entry for the same class would
     * replace the first.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        subscriberInfos.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    static {
        // The true flag lets the bus also check the subscriber's superclasses. The single handler
        // takes events on the main thread with priority 0, and its last flag marks it as sticky.
        putSubscriberInfo(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SplashEvent.class, ThreadMode.MAIN, 0, true)}));
        // Six handlers are registered here. RewardEvent and SettingsEvent use the three-argument
        // form, which keeps the defaults of priority 0 and non-sticky. The other four are sticky.
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoadEvent.class, ThreadMode.MAIN, 0, true), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigEvent.class, ThreadMode.MAIN, 0, true), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsEvent.class, ThreadMode.MAIN), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StickyStatusEvent.class, ThreadMode.MAIN, 0, true), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEvent.class, ThreadMode.MAIN, 0, true)}));
    }

    @Override // org.greenrobot.eventbus.meta.SubscriberInfoIndex
    public SubscriberInfo getSubscriberInfo(Class<?> cls) {
        SubscriberInfo subscriberInfo = subscriberInfos.get(cls);
        if (subscriberInfo != null) {
            return subscriberInfo;
        }
        return null;
    }
}
