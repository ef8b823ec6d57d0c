/*
 * A process-wide singleton that forwards listener registration to HighEcpmPositionManager and
 * candidate loading to AdLoaderSelector. The nested holder class creates the single instance the
 * first time getInstance is called. It relies on the JVM's lazy, thread-safe class initialisation,
 * so no locking is needed.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RequestManager {
    /**
     * Holder idiom: the instance is created only when this class is first touched, which happens
     * on the first RequestManager.getInstance call.
     */
    public static final class InstanceHolder {
        private static final RequestManager instance = new RequestManager();

        private InstanceHolder() {
        }

        public static RequestManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            RequestManager requestManager = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717489000165L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestManager;
        }
    }

    private final List<Listener2<AdSnapshot>> listeners = new ArrayList<>();

    public static RequestManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestManager instance = InstanceHolder.getInstance();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000165L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Delegates to HighEcpmPositionManager's singleton and returns its boolean unchanged.
     */
    public boolean removeListener(Listener2<AdSnapshot> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean removeListener = HighEcpmPositionManager.getInstance().removeListener(listener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000165L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removeListener;
    }

    /**
     * Listeners are held by HighEcpmPositionManager's singleton rather than by this object, and
     * removeListener undoes the registration there.
     */
    public void addListener(Listener2<AdSnapshot> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionManager.getInstance().addListener(listener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000165L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<AdSnapshot> loadRequests(@NonNull String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdSnapshot> loadCandidates = AdLoaderSelector.loadCandidates(str, i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000165L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadCandidates;
    }
}
