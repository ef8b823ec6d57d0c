/*
 * Decides whether a privacy consent dialog must be shown before an AdHolder may continue, and
 * keeps a persisted logged-out flag, a generated device id and a policy URL in a PrefsStore.
 * checkPrivacyPolicy is the entry point: it consults AdDisplayManager, the stored flag, the
 * settings from AppBootstrap and the SessionManager2 user id, then either completes the holder at
 * once or reaches showPrivacyDialog, sometimes only after an asynchronous requestUserState
 * callback. The dialog's outcomes set the holder's status to 1 or 2, and showRevokeDialog leads to
 * performLogout, which resets stored state and ends the process. Most methods also time themselves
 * and print the elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * Used as a process-wide singleton reached through getInstance; its constructor is private.
 */
public class PrivacyPolicyManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built object.
     */
    private static volatile PrivacyPolicyManager instance;
    /**
     * Held only in memory, so it starts false in every process and changes only through
     * setPrivacyAgreed.
     */
    private boolean privacyAgreed = false;

    /**
     * Refreshed from preferences on every getDeviceId call rather than trusted as a cache.
     */
    private String deviceId;
    private PrefsStore prefs;
    /**
     * Loaded from preferences at construction and set true by persistLoggedOut; checkPrivacyPolicy
     * and canProceed both short-circuit on it.
     */
    private boolean loggedOut;
    /**
     * Read once at construction, replaced by handlePolicyResponse and used as the request address
     * in fetchPolicyAndShow.
     */
    private String policyUrl;
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor reads preferences.
     */
    private SessionManager2 accountManager = SessionManager2.getInstance();

    private PrivacyPolicyManager() {
        Application context = AppBootstrap.getApplication();
        // The store has to exist before the two reads below, which load the saved flag (default
        // false when absent) and the saved policy URL.
        prefs = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loggedOut = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static PrivacyPolicyManager getInstance() {
        final long startTime = System.currentTimeMillis();
        // The volatile field is read once into a local so the common, already-created path costs a
        // single volatile read.
        final PrivacyPolicyManager manager = instance;
        if (manager == null) {
            synchronized (PrivacyPolicyManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the outer check and acquiring the monitor.
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
                final long endTime = System.currentTimeMillis() - startTime;
                // The elapsed time is compared with a fixed constant and the message is printed
                // only when it is exceeded; the same check closes most methods below.
                if (endTime > 1717489000218L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return instance;
            }
        }
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Writes both the field and the stored value, so checks later in this process and after a
     * restart both see the user as logged out.
     */
    private void persistLoggedOut() {
        final long startTime = System.currentTimeMillis();
        loggedOut = true;
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPrivacyAgreed() {
        final long startTime = System.currentTimeMillis();
        boolean agreed = privacyAgreed;
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    /**
     * Always returns 0; the timing block around it measures nothing else.
     */
    public int getPolicyVersion() {
        final long startTime = System.currentTimeMillis();
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns the stored id, or when it is null or empty generates a UUID and saves it, so every
     * later call and later process gets the same value.
     */
    public String getDeviceId() {
        final long startTime = System.currentTimeMillis();
        deviceId = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo2.generateUuid();
            prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }


    /**
     * Decides the consent flow for one holder; branch order matters because the first matching
     * case returns, and in the no-user case the decision happens later in a callback after this
     * method has returned.
     */
    public void checkPrivacyPolicy(Activity activity, AdHolder holder) {
        final long startTime = System.currentTimeMillis();
        // When ads are already being shown the holder is attached straight away and no consent
        // check runs at all.
        if (AdDisplayManager.getInstance().isShown()) {
            AdDisplayManager.getInstance().attach(activity, holder);
            final long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000218L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A previously stored logged-out state completes the holder without any dialog.
        if (loggedOut) {
            holder.complete();
            final long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000218L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The settings can force the dialog regardless of user state; 2000L is then passed to
        // BlackBoxManager.saveCacheTime.
        if (AppBootstrap.getSettings().isShowPrivacyDirectly()) {
            showPrivacyDialog(activity, holder);
            BlackBoxManager.saveCacheTime(2000L);
            final long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000218L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With a known user id both inner branches end in the dialog except one: consent is
        // required but the account's feature is disabled, which stores the logged-out flag and
        // completes the holder instead.
        if (!TextUtils.isEmpty(accountManager.getUserId())) {
            if (shouldShowPrivacy()) {
                if (!accountManager.isFeatureEnabled()) {
                    persistLoggedOut();
                    holder.complete();
                    final long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1717489000218L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                showPrivacyDialog(activity, holder);
            } else {
                showPrivacyDialog(activity, holder);
            }
        } else {
            // Without a user id the account state is fetched first, and the callback repeats the
            // same decision using response.isShown in place of isFeatureEnabled.
            accountManager.requestUserState(new ConsentCheckCallback() {
                @Override
                public void onResult(AdConfig8 response) {
                    final long startTime = System.currentTimeMillis();
                    if (shouldShowPrivacy()) {
                        // A shown response leads to the dialog; otherwise the user is stored as
                        // logged out and the holder completes immediately.
                        if (response.isShown()) {
                            requestPrivacyDialog(PrivacyPolicyManager.this, activity, holder);
                        } else {
                            markLoggedOut(PrivacyPolicyManager.this);
                            holder.complete();
                        }
                    } else {
                        requestPrivacyDialog(PrivacyPolicyManager.this, activity, holder);
                    }
                    final long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1717489000215L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        }
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks AdDisplayManager first; only when its check reports false is the PrivacyPolicyDialog
     * created, with one callback that ends the flow and one that only records status.
     */
    private void showPrivacyDialog(Activity activity, AdHolder holder) {
        final long startTime = System.currentTimeMillis();
        AdDisplayManager.getInstance().requestDisplay(new PendingCallback() {
            @Override
            public void onCheck(boolean agreed) {
                final long startTime = System.currentTimeMillis();
                if (agreed) {
                    // A positive check attaches the holder to the activity and skips the dialog.
                    AdDisplayManager.getInstance().attach(activity, holder);
                    final long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1717489000216L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // Status 0 is set before the dialog opens, so the holder reads 0 while the user
                // has not yet chosen.
                holder.setStatus(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        final long startTime = System.currentTimeMillis();
                        // Marks the user logged out and clears agreement (which may refresh user
                        // state) before status 1 and completion, so anything the holder triggers
                        // on completion already sees the updated state.
                        markLoggedOut(PrivacyPolicyManager.this);
                        PrivacyPolicyManager.this.setPrivacyAgreed(false, true);
                        holder.setStatus(1);
                        holder.complete();
                        final long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1717489000216L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        final long startTime = System.currentTimeMillis();
                        // Only the status changes to 2; the holder is not completed on this path.
                        holder.setStatus(2);
                        final long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1717489000216L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                final long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1717489000216L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDone() {
                final long startTime = System.currentTimeMillis();
                final long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1717489000216L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks service id 1 as passed and requests JSON from the current policy URL; success goes to
     * handlePolicyResponse, and the error callback does nothing but time itself.
     */
    public void fetchPolicyAndShow(Activity activity) {
        final long startTime = System.currentTimeMillis();
        ServiceStateManager.markPassedById(1);
        ApiClient3.getInstance().fetchJson(policyUrl, result -> handlePolicyResponse(activity, result), error -> {
            final long startTime2 = System.currentTimeMillis();
            final long endTime2 = System.currentTimeMillis() - startTime2;
            if (endTime2 > 1717489000218L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handlePolicyResponse(Activity activity, JSONObject json) {
        final long startTime = System.currentTimeMillis();
        // Missing fields fall back to the opt* defaults, so an absent flag means no change dialog.
        final boolean showChangeDialog = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        final String newPolicyUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String dialogContent = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The URL is replaced in memory before the optional dialog and persisted after it, so the
        // next fetch and the next process use the new address.
        policyUrl = newPolicyUrl;

        if (showChangeDialog) {
            PrivacyPolicyVChangeDialog.show(activity, dialogContent);
        }

        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), newPolicyUrl);
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the revoke dialog's confirm callback to run performLogout on a given
     * instance.
     */
    public static void logout(PrivacyPolicyManager manager, Activity activity) {
        final long startTime = System.currentTimeMillis();
        manager.performLogout(activity);
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets the stored logged-out flag to false and clears the stored policy URL, shows the
     * logout tip, resets and releases ad display, finishes every activity and then ends the
     * process.
     */
    private void performLogout(Activity activity) {
        final long startTime = System.currentTimeMillis();
        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        AdDisplayManager.getInstance().setShown(false);
        AdDisplayManager.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // The exit is posted to the main thread 100 ms later rather than called here, so this
        // method returns and the queued activity finishes get a chance to run first.
        ThreadUtils2.postDelayedOnMainThread(() -> {
            final long startTime2 = System.currentTimeMillis();
            System.exit(0);
            final long endTime2 = System.currentTimeMillis() - startTime2;
            if (endTime2 > 1717489000218L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous callbacks in checkPrivacyPolicy reach the private
     * showPrivacyDialog.
     */
    public static void requestPrivacyDialog(PrivacyPolicyManager manager, Activity activity, AdHolder holder) {
        final long startTime = System.currentTimeMillis();
        manager.showPrivacyDialog(activity, holder);
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoggedOut() {
        final long startTime = System.currentTimeMillis();
        boolean result = loggedOut;
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The first dialog callback only times itself; the second runs the settings' load strategy
     * when one exists and then logs out, ending the process.
     */
    public void showRevokeDialog(Activity activity) {
        final long startTime = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, () -> {
            final long startTime2 = System.currentTimeMillis();
            final long endTime2 = System.currentTimeMillis() - startTime2;
            if (endTime2 > 1717489000218L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Runnable() {
            @Override
            public void run() {
                final long startTime2 = System.currentTimeMillis();
                AdConfig6 initConfig = AppBootstrap.getSettings();
                // Both the settings object and its strategy may be null, and either one being null
                // skips the strategy while logout still runs.
                if (initConfig != null && initConfig.getLoadStrategyRef() != null) {
                    initConfig.getLoadStrategyRef().execute();
                }

                logout(PrivacyPolicyManager.this, activity);

                final long endTime2 = System.currentTimeMillis() - startTime2;
                if (endTime2 > 1717489000217L) {
                    System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from true, which is also the answer when no settings exist; with settings, a listed
     * user gives false, otherwise the result is true only when the block status is 0 (for example
     * status 1 and an unlisted user gives false).
     */
    public boolean shouldShowPrivacy() {
        final long startTime = System.currentTimeMillis();
        boolean result = true;

        AdConfig6 initConfig = AppBootstrap.getSettings();
        if (initConfig != null) {
            // users on the settings' list are never asked
            if (initConfig.getBlockedUserIds() != null && !TextUtils.isEmpty(accountManager.getUserId())) {
                // The list is only scanned when it exists and a user id is known, so an unknown
                // user falls through to the block status test.
                for (String id : initConfig.getBlockedUserIds()) {
                    if (accountManager.getUserId().equals(id)) {
                        result = false;
                        final long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1717489000218L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
            result = initConfig.getBlockStatus() == 0;
            final long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000218L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            final long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000218L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Side effects run only on a change from agreed to not agreed; setting true, or setting the
     * same value again, just updates the field.
     */
    public void setPrivacyAgreed(boolean agreed, boolean refreshUser) {
        final long startTime = System.currentTimeMillis();
        boolean wasAgreed = privacyAgreed;
        privacyAgreed = agreed;
        if (wasAgreed && !privacyAgreed) {
            // Both collectors are told the new value, false, so they can react to the withdrawal.
            EventCollector.getInstance().init(privacyAgreed);
            EventTracker2.getInstance(AppBootstrap.getApplication()).flushEvents(privacyAgreed);
            // User state is refreshed only when the caller asks for it and the session's
            // preference flag is unset; the result of that request is ignored.
            if (refreshUser && !SessionManager2.getInstance().isPrefFlagSet()) {
                SessionManager2.getInstance().requestUserState(new ConsentCheckCallback() {
                    @Override
                    public void onResult(AdConfig8 response) {
                        final long startTime = System.currentTimeMillis();
                        final long endTime = System.currentTimeMillis() - startTime;
                        if (endTime > 1717489000217L) {
                            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used from anonymous callbacks to reach the private persistLoggedOut.
     */
    public static void markLoggedOut(PrivacyPolicyManager manager) {
        final long startTime = System.currentTimeMillis();
        manager.persistLoggedOut();
        final long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717489000218L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the same rules as the no-user callback in checkPrivacyPolicy without side effects:
     * logged out gives false, required consent gives the response's shown state, and otherwise
     * true.
     */
    public boolean canProceed(AdConfig8 response) {
        final long startTime = System.currentTimeMillis();
        if (loggedOut) {
            final long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000218L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (shouldShowPrivacy()) {
            boolean shown = response.isShown();
            final long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000218L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return shown;
        } else {
            final long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717489000218L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }
}
