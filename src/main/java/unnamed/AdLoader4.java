/*
 * Keeps one ad instance per ad id, read from incoming JSON messages, and turns each ad lifecycle
 * event into a numeric status code sent back as a JSON string through a JsonCallback. loadAd must
 * run first: it creates or reuses the instance in adTasks, clears its entry in loadedFlags and
 * starts loading, and onPrepared later sets that flag to true. startAd, runWhenReady, showAd and
 * dismissAd then look the instance up by the same id. Work that runWhenReady and startAd post to
 * the main thread is dropped once destroy has been called. The static click and close state is
 * shared by every loader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every lookup is keyed by the id string read from each message, so all calls for one ad must
 * carry the same id.
 */
public class AdLoader4 {

    private Activity activity;
    /**
     * Only registerAction and handleAction check this flag; the other public methods keep working
     * after destroy.
     */
    private boolean destroyed;

    private static final String stringKey = StringCipher.decrypt(new byte[]{}, new byte[]{});

    public AdLoader4(Activity activity){
        this.activity = activity;
        adTasks = new HashMap<>();
        loadedFlags = new HashMap<>();
        pendingActions = new HashMap<>();
    }

    /**
     * Filled only by loadAd; entries are never removed, so a later loadAd for the same id reuses
     * the instance.
     */
    private HashMap<String, AdInstance> adTasks;

    /**
     * True only after onPrepared for the latest loadAd of that id; startAd does nothing while the
     * flag is false or absent.
     */
    private HashMap<String, Boolean> loadedFlags;

    /**
     * Holds at most one runnable per id; a new runWhenReady for the same id replaces the old one.
     * The runnable runs only on the deferred error code and is removed on that error or on close.
     */
    private HashMap<String, Runnable> pendingActions;

    public void destroy(){
        this.destroyed = true;
    }

    /**
     * Returns true only when the message carries a non-empty id with a stored instance, after
     * cancelling it; a null message, empty id or unknown id returns false.
     */
    public boolean dismissAd(JSONObject message){
        if(message == null){
            return false;
        }

        String adId = message.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(adId)){
            AdInstance task = adTasks.get(adId);
            if(task != null){
                task.cancel();

                StringCipher.decrypt(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    /**
     * Does nothing for a null message or an id that has no instance. The lookup happens on the
     * calling thread, but storing the runnable and showing the ad happen later on the main thread.
     */
    public void runWhenReady(JSONObject message, Runnable runnable){
        if(message == null){
            return;
        }

        if(adTasks == null){
            return;
        }

        String adId = message.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        AdInstance task = adTasks.get(adId);
        if(task != null){
            ThreadUtils2.runOnMainThread(() -> registerAction(adId, runnable, task), false);
        }
    }

    /**
     * Stores the runnable before showing the ad, so an error raised while showing can already find
     * it in pendingActions.
     */
    private void registerAction(String key, Runnable runnable, AdInstance adInstance){
        if(destroyed){
            return;
        }

        pendingActions.put(key, runnable);
        adInstance.showAd(activity);
    }

    /**
     * Reads the mode with optInt, so a missing mode becomes 0 and takes the path in which the ad
     * shows itself.
     */
    public void startAd(JSONObject message) throws JSONException {
        if(adTasks == null){
            return;
        }

        String adId = message.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        int mode = message.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}));

        AdInstance adInstance = adTasks.get(adId);
        if(adInstance != null){
            if(Boolean.TRUE.equals(loadedFlags.get(adId))){
                ThreadUtils2.runOnMainThread(() -> handleAction(mode, message, adInstance), false);
            }
        }
    }

    public static long getLastTimestamp() {
        return lastTimestamp;
    }

    /**
     * Runs on the main thread, so the destroyed flag is read after any destroy call made before
     * the task ran.
     */
    private void handleAction(int mode, JSONObject message, AdInstance task){
        if(destroyed){
            return;
        }

        // Prefers the current top activity and falls back to the one given to the constructor when
        // none is reported.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            activity = this.activity;
        }
        // mode 1 lets the provider show the ad, otherwise the ad shows itself
        if(mode == 1){
            ComponentManager.Companion.getInstance().getAdProvider().showAd(activity, message, task);
        }
        else {
            // A missing boolean defaults to false, which switches the skip guard off on the
            // request before showing.
            boolean cb = message.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);

            task.getRequest().setSkipGuardEnabled(cb);
            task.showAd(activity);
        }
    }

    /**
     * Static, so every AdLoader4 shares one close/click state: a close sets it, a click clears it
     * and records the time, and a non-deferred error clears it.
     */
    private static boolean pendingReport = false;
    private static long lastTimestamp = 0;

    /**
     * Unlike startAd, calls display at once on the calling thread without checking loadedFlags or
     * destroyed; returns true only when an instance exists for a non-empty id.
     */
    public boolean showAd(JSONObject message){
        if(message == null){
            return false;
        }

        String adId = message.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(adId)){
            AdInstance task = adTasks.get(adId);
            if(task != null){
                task.display(activity);

                StringCipher.decrypt(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null for a null message; otherwise returns the instance for the id. The loaded flag
     * is reset to false before anything else, so startAd waits for a fresh onPrepared.
     */
    public AdInstance loadAd(JSONObject message, JsonCallback callback) throws JSONException {
        if(message == null){
            return null;
        }

        if(adTasks == null){
            return null;
        }

        String adId = message.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // One result object per created instance, shared by every event below, so a value put by
        // one event is still present in the strings sent for later events.
        JSONObject cb = new JSONObject();
        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), adId);

        AdInstance task = adTasks.get(adId);
        loadedFlags.put(adId, false);
        // When the id already has an instance, no new listener is made: its events still go to the
        // callback and result object captured when it was first created, not to this call's
        // callback.
        if(task == null){
            //未加载过的广告位
            AdRequest2 adRequest = new AdRequest2();
            adRequest.setActivity(activity);
            adRequest.setAdId(adId);
            AdEventListener3 eventListener =  new AdEventListener3() {
                @Override
                public void onPrepared() {
                    loadedFlags.put(adId, true);
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    try {
                        // Status codes sent by this listener: 1 prepared, 2 load failed, 3 loaded,
                        // 4 closed, 5 error, 6 clicked, 7 cancelled, 8 shown, 9 skipped, 10
                        // rewarded.
                        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 1);
                        callback.onResult(cb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLoaded() {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    try {
                        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 3);
                        callback.onResult(cb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(NamedIndex error) {
                    super.onError(error);
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});

                    //一些特殊的错误，暂不上报
                    if(error.getIndex() == ComponentManager.Companion.getInstance().getErrorCodes().getDeferredCode()){
                        Runnable task = pendingActions.get(adId);
                        if(task != null){
                            task.run();
                            pendingActions.remove(adId);
                        }
                    }
                    else {
                        try {
                            cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 5);
                            // Code 5 also carries the error name, so the receiver gets both the
                            // status and its reason.
                            cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), error.getName());
                            callback.onResult(cb.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        pendingReport = false;
                    }
                }

                @Override
                public void onShown() {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    try {
                        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 8);
                        callback.onResult(cb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClicked() {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    try {
                        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 6);
                        callback.onResult(cb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only the first click after a close records a timestamp, because the flag is
                    // cleared here and set again only by onClosed.
                    if(isPendingReport()){
                        setPendingReport(false);
                        setLastTimestamp(System.currentTimeMillis());
                    }
                }

                @Override
                public void onRewarded() {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    try {
                        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 10);
                        callback.onResult(cb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkipped() {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    try {
                        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 9);
                        callback.onResult(cb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClosed() {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});

                    // Clears any waiting runnable so a later deferred error for this id cannot run
                    // it after the ad has closed.
                    if(pendingActions.get(adId) != null){
                        pendingActions.remove(adId);
                    }

                    try {
                        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 4);
                        callback.onResult(cb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Sets the shared flag that lets the next click record lastTimestamp.
                    setPendingReport(true);
                    if(AdConfigConstants.configText42.startsWith(StringCipher.decrypt(new byte[]{}, new byte[]{}))){
                        SensorsMustangAD.Companion sensors = SensorsMustangAD.Companion;
                        // All three reports look the instance up in adTasks; by the time the ad
                        // closes, loadAd has already stored it under this id.
                        sensors.getInstance().reportAdClose(adTasks.get(adId));
                        sensors.getInstance().reportAdRevenue(adTasks.get(adId));
                        sensors.getInstance().reportAdResult(adTasks.get(adId), adId);
                    }
                }

                @Override
                public void onLoadFailed(String message) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});

                    message = StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                    try {
                        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 2);
                        callback.onResult(cb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled() {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});

                    try {
                        cb.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 7);
                        callback.onResult(cb.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };



            // A missing layout type gives -1, which takes the default path below.
            int layoutType = message.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), -1);
            if(layoutType == 1){
                double widthRatio = message.optDouble(StringCipher.decrypt(new byte[]{}, new byte[]{}), -1);
                double heightRatio = message.optDouble(StringCipher.decrypt(new byte[]{}, new byte[]{}), -1);
                // Both ratios must be present; for example a 1080 px wide screen with a width
                // ratio of 0.5 gives a right edge of 540, and the bottom is the screen height
                // times the height ratio.
                if(widthRatio != -1 && heightRatio != -1){
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * widthRatio));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * heightRatio));
                    adRequest.setContainer(frameLayout);
                    // This path stores the new instance and returns before the load call at the
                    // end, so the caller of a sized ad does not get load called here.
                    task = ComponentManager.Companion.getInstance().getAdProvider().createSizedAd(activity, message, eventListener);
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    adTasks.put(adId, task);
                    return task;
                }
            }


            // Default path: the provider builds the instance from the request and the listener,
            // and it is stored before loading so later calls can find it.
            task = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequest, eventListener);
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            adTasks.put(adId, task);
        }
        // Reached both for a newly created default instance and for an existing one, which is
        // loaded again with its original listener.
        task.load();
        return task;
    }

    /**
     * Returns the value just stored, so a caller can record and use the time in one expression.
     */
    public static long setLastTimestamp(long lastTimestamp) {
        AdLoader4.lastTimestamp = lastTimestamp;
        return lastTimestamp;
    }

    public static boolean isPendingReport() {
        return pendingReport;
    }

    /**
     * Returns the new value and, like the getter, acts on the one flag shared by all loaders.
     */
    public static boolean setPendingReport(boolean pendingReport) {
        return AdLoader4.pendingReport = pendingReport;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect startAd directly.
     */
    public static HashMap getLoadedFlags(AdLoader4 adLoader4) {
        return adLoader4.loadedFlags;
    }

    /**
     * Returns the live instance map; entries put through it are seen by every lookup in this
     * loader.
     */
    public static HashMap getAdTasks(AdLoader4 adLoader4) {
        return adLoader4.adTasks;
    }

    public static HashMap getPendingActions(AdLoader4 adLoader4) {
        return adLoader4.pendingActions;
    }
}
