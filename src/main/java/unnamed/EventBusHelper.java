/*
 * Wraps the default greenrobot EventBus instance: postEvent wraps an int code in a MessageEvent
 * and posts it, and the other two methods add and remove subscribers. A subscriber only receives
 * events posted after it is registered, so registerSubscriber must come first.
 * unregisterSubscriber should pair with it to stop delivery.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void postEvent(int code) {
        long start = System.currentTimeMillis();
        EventBus.getDefault().post(new MessageEvent(code));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void registerSubscriber(Object subscriber) {
        long start = System.currentTimeMillis();
        // EventBus throws an EventBusException if the object has no @Subscribe methods or is
        // already registered, so calling this twice for the same object fails.
        EventBus.getDefault().register(subscriber);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void unregisterSubscriber(Object subscriber) {
        long start = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
