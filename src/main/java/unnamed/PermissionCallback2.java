package unnamed;

/**
 * Result of the start's permission check (IMainBusinessService.checkPermission).
 */
public interface PermissionCallback2 {

    /** The permission screen is about to open. */
    void onRequestPermission();

    void onPermissionGranted();

    void onPermissionDenied();
}
