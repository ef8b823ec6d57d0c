/*
 * Getters and setters for the anti-addiction switches; fallback and privacy modes can be set but
 * have no getter here.
 */
package unnamed;

/**
 * Switches of the anti-addiction module (ActivityTracker).
 */
public interface ConfigStore {
    boolean isDebugMode();

    void setDebugMode(boolean debug);

    boolean isSplashEnabled();

    void setSplashEnabled(boolean splashEnabled);

    boolean isCheckEnabled();

    void setCheckEnabled(boolean checkEnabled);

    void setFallbackMode(boolean enabled);

    void setPrivacyMode(boolean enable);
}
