/*
 * Keeps one process-wide list of DebugModel entries behind a lazily created singleton. Callers get
 * the manager from getInstance, chain addModel and clearModels (both return the same manager), and
 * read the list through getModels. Only the creation of the instance is synchronized; the list
 * itself has no locking. Each public method times its own body in milliseconds and prints the
 * elapsed value only when it is above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    /**
     * volatile is required for the double-checked locking in getInstance, so no other thread can
     * see a reference to a half-built manager.
     */
    private static volatile DebugModelManager instance;
    /**
     * getModels hands out this same list object, so anything a caller adds or removes through that
     * reference changes the manager's contents too.
     */
    private List<DebugModel> models = new ArrayList<>();

    /**
     * The context is not stored. Only the first getInstance call reaches this constructor, so
     * contexts passed on later calls have no effect.
     */
    private DebugModelManager(Context context) {
    }

    public static DebugModelManager getInstance(Context context) {
        long s, e;
        s = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DebugModelManager.class) {
                    // The second null check is needed because another thread may have created the
                    // instance while this one waited for the lock.
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                }
            }
            return instance;
        } finally {
            // This runs in finally so the timing is taken on every return path as well as when an
            // exception is thrown.
            e = System.currentTimeMillis() - s;
            if (e > 1717489001281l) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void flush() {
        long s, e;
        s = System.currentTimeMillis();
        e = System.currentTimeMillis() - s;
        if (e > 1717489001281l) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public DebugModelManager addModel(DebugModel model) {
        long s, e;
        s = System.currentTimeMillis();
        try {
            // ArrayList keeps insertion order and accepts duplicates and null. Returning this
            // allows chaining, e.g. addModel(a).addModel(b).
            models.add(model);
            return this;
        } finally {
            e = System.currentTimeMillis() - s;
            if (e > 1717489001281l) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public DebugModel getModel(long m) {
        long s, e;
        s = System.currentTimeMillis();
        try {
            return null;
        } finally {
            e = System.currentTimeMillis() - s;
            if (e > 1717489001281l) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void removeModel(DebugModel model) {
        long s, e;
        s = System.currentTimeMillis();
        e = System.currentTimeMillis() - s;
        if (e > 1717489001281l) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空所有调试模块
     */
    public DebugModelManager clearModels() {
        long s, e;
        s = System.currentTimeMillis();
        try {
            models.clear();
            return this;
        } finally {
            e = System.currentTimeMillis() - s;
            if (e > 1717489001281l) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取应用上所有的调试模块
     */
    public List<DebugModel> getModels() {
        long s, e;
        s = System.currentTimeMillis();
        try {
            // The live list is returned, not a copy.
            return models;
        } finally {
            e = System.currentTimeMillis() - s;
            if (e > 1717489001281l) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
