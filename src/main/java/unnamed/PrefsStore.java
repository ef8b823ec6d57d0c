/*
 * Typed get and put access to one named SharedPreferences file, opened once in the constructor and
 * shared by every method. Each write opens a fresh editor, puts a single value and commits it
 * synchronously. Each read supplies a fixed fallback for a missing key: "" for strings, false for
 * booleans, and zero for numbers, unless getBooleanWithDefault is used. Only remove returns the
 * commit result. Every method also times itself and prints the elapsed value only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * Assigned only in the constructor, so every call on one instance reads and writes the same
     * preferences file.
     */
    private SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        // Mode 0 is Context.MODE_PRIVATE. Two instances built with the same name work on the same
        // underlying file.
        this.prefs = context.getSharedPreferences(name, 0);
    }

    public void saveLong(String key, long value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(key, value);
        // commit writes to disk on the calling thread before returning. Its success flag is
        // discarded here, unlike in remove.
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key and a stored empty string both come back as "", so use hasKey to tell them
        // apart. If the key holds a non-string value, SharedPreferences throws ClassCastException.
        String value = this.prefs.getString(key, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void saveFloat(String key, float value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBoolean(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key reads as false, the same as a stored false. Call getBooleanWithDefault to
        // choose the fallback yourself.
        boolean value = this.prefs.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public float getFloat(String key) {
        long startTime = System.currentTimeMillis();
        // Returns 0.0f for a missing key, so a stored 0.0f looks the same as an absent entry.
        float value = this.prefs.getFloat(key, 0.0f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void saveString(String key, String value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasKey(String key) {
        long startTime = System.currentTimeMillis();
        // Reports only whether the key exists, whatever the type of its value, so it separates
        // "unset" from a stored default such as 0 or "".
        boolean contains = this.prefs.contains(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    public long getLong(String key) {
        long startTime = System.currentTimeMillis();
        // Returns 0L for a missing key. A long read with getInt, or the other way round, throws
        // ClassCastException.
        long value = this.prefs.getLong(key, 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        long startTime = System.currentTimeMillis();
        // Only a missing key yields defaultValue. A stored value is returned even when it equals
        // the default.
        boolean value = this.prefs.getBoolean(key, defaultValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();
        // Returns 0 for a missing key, which looks the same as a stored 0.
        int value = this.prefs.getInt(key, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean remove(String key) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.remove(key);
        // The commit result is returned, so a caller can tell whether the removal reached storage.
        boolean commit = editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commit;
    }

    public void saveInt(String key, int value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
