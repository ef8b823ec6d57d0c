package unnamed;

/**
 * Decides whether a logged-in user may see ads (AdConfig6's source group; AvailabilityChecker is the default).
 * The answer comes back through {@link AvailabilityCallback}.
 */
public interface AdSourceGroup {

    void checkAvailability(AdConfig8 config, AvailabilityCallback callback);

    interface AvailabilityCallback {
        void onResult(boolean available);
    }
}
