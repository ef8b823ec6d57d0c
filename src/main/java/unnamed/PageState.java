/*
 * Holds the mutable state of one page slot: the host container view, a group of boolean status
 * flags, a URL, a title, a page number, a sizes array, a load callback and a JSON object of
 * extras. Callers fill it through the setters and read it back through the getters, and no setter
 * checks or reacts to its value. copy() makes a shallow snapshot that shares the container, the
 * sizes array and the callback with the original, and it carries extras along only when pinned is
 * set. setExtraFlag() and mergeExtras() build up the extras, and each creates or adopts the object
 * when none exists; clearExtras() drops them.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class PageState {
    /**
     * The view group the page is shown in; copy() passes the same reference on, so the original
     * and the copy point at one view.
     */
    private ViewGroup container;
    private boolean loaded;
    private boolean enabled;
    private boolean cached;
    private String url;
    /**
     * setSizes, getSizes and copy() store and return this array by reference, so an edit made
     * through any holder is seen by all of them.
     */
    private int[] sizes;
    private int pageNumber;
    /**
     * This class only stores the callback and hands it back; copy() gives the snapshot the same
     * callback object.
     */
    private LoadCallback callback;
    /**
     * Starts false and changes only through setDirty on this object; copy() carries its current
     * value over.
     */
    private boolean dirty = false;
    private String title;
    private boolean locked = false;
    /**
     * Decides in copy() whether the extras object goes along with the snapshot.
     */
    private boolean pinned = false;
    /**
     * copy() does not carry this flag over, so a copy always reports false here.
     */
    private boolean archived = false;
    /**
     * Stays null until setExtraFlag creates it or mergeExtras adopts one, and clearExtras sets it
     * back to null.
     */
    private JSONObject extras;
    /**
     * copy() does not carry this flag over, so a copy reads false from isClickEyeEnabled.
     */
    private boolean clickEyeEnabled;

    public boolean isPinned() {
        long startTime = System.currentTimeMillis();
        boolean ret = pinned;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /** 同一广告位允许同时发起多个请求（不按高价池去重） */
    private boolean multipleRequests;

    /**
     * Returns the value last passed to setMultipleRequests, and false before any call; copy()
     * leaves it false on the new object.
     */
    public boolean supportsMultipleRequests() {
        return multipleRequests;
    }

    public void setMultipleRequests(boolean multipleRequests) {
        this.multipleRequests = multipleRequests;
    }

    /** 开屏点睛（关闭后缩小悬浮）是否开启 */
    public boolean isClickEyeEnabled() {
        return clickEyeEnabled;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String ret = url;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Returns the live extras object, not a copy, so a caller's put() changes this state; the
     * result is null before any extras exist or after clearExtras.
     */
    public JSONObject getExtras() {
        long startTime = System.currentTimeMillis();
        JSONObject ret = extras;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Stores one boolean true entry under a fixed key, first creating an empty extras object if
     * none exists. Calling it again rewrites the same entry.
     */
    public void setExtraFlag() {
        long startTime = System.currentTimeMillis();
        if (extras == null) {
            extras = new JSONObject();
        }

        try {
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException je) {
            // A JSONException from put is printed and swallowed, so the method returns normally
            // and extras keeps what it already held.
            je.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isArchived() {
        long startTime = System.currentTimeMillis();
        boolean ret = archived;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Stores the number as given, with no range check, so zero and negative values are kept.
     */
    public void setPageNumber(int pageNumber) {
        long startTime = System.currentTimeMillis();
        this.pageNumber = pageNumber;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isCached() {
        long startTime = System.currentTimeMillis();
        boolean ret = cached;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public void setDirty(boolean dirty) {
        long startTime = System.currentTimeMillis();
        this.dirty = dirty;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String ret = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public LoadCallback getCallback() {
        long startTime = System.currentTimeMillis();
        LoadCallback ret = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean ret = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isLocked() {
        long startTime = System.currentTimeMillis();
        boolean ret = locked;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Set this before calling copy() if the snapshot should share this state's extras.
     */
    public void setPinned(boolean pinned) {
        long startTime = System.currentTimeMillis();
        this.pinned = pinned;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setLoaded(boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCached(boolean cached) {
        long startTime = System.currentTimeMillis();
        this.cached = cached;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a new PageState field by field. The reference fields (container, sizes, callback and,
     * when pinned, extras) are shared rather than duplicated. archived, multipleRequests and
     * clickEyeEnabled are not copied, so they stay false on the new object.
     */
    @NonNull
    public PageState copy() {
        long startTime = System.currentTimeMillis();
        PageState state = new PageState();
        state.container = container;
        state.loaded = loaded;
        state.enabled = enabled;
        state.cached = cached;
        state.url = url;
        state.sizes = sizes;
        state.pageNumber = pageNumber;
        state.callback = callback;
        state.dirty = dirty;
        state.title = title;
        state.locked = locked;
        state.pinned = pinned;
        // Only pinned states pass their extras on. An unpinned state that holds extras yields a
        // copy whose getExtras() returns null, while a pinned one yields a copy that shares the
        // very same JSONObject.
        if(pinned) {
            state.extras = extras;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return state;
    }

    public void setLocked(boolean locked) {
        long startTime = System.currentTimeMillis();
        this.locked = locked;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Keeps the caller's array itself, so any later write the caller makes to it shows through
     * getSizes().
     */
    public void setSizes(int[] sizes) {
        long startTime = System.currentTimeMillis();
        this.sizes = sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Combines incoming extras with the current ones. With no current extras, the argument object
     * itself is adopted, and a null argument leaves extras null. Otherwise both objects go to
     * DeviceReporter2.copyJson, incoming first and current second, and this.extras keeps pointing
     * at the same current object.
     */
    public void mergeExtras(JSONObject extras) {
        long startTime = System.currentTimeMillis();
        if(this.extras == null) {
            this.extras = extras;
        } else {
            JSONObject p = this.extras;
            DeviceReporter2.copyJson(extras, p);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPageNumber() {
        long startTime = System.currentTimeMillis();
        int ret = pageNumber;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Drops only the reference. After this, the next setExtraFlag starts from an empty object and
     * the next mergeExtras adopts its argument as is.
     */
    public void clearExtras() {
        long startTime = System.currentTimeMillis();
        this.extras = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public ViewGroup getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup ret = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Stores the URL unchecked; copy() hands the same value to the snapshot.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setArchived(boolean archived) {
        long startTime = System.currentTimeMillis();
        this.archived = archived;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored array itself. It is null if setSizes was never called, or if the state
     * was copied from one that had no sizes.
     */
    public int[] getSizes() {
        long startTime = System.currentTimeMillis();
        int[] ret = sizes;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public void setContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        this.container = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isDirty() {
        long startTime = System.currentTimeMillis();
        boolean ret = dirty;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Replaces any earlier callback, but copies made before this call keep the old one.
     */
    public void setCallback(LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean ret = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Unlike archived, this flag is carried over by copy().
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717489000150L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
