/*
 * Keeps a list of strings, each tried as an app package name, and stores it in a PrefsStore as one
 * joined string under a decoded key; a lazily built singleton shares it. The constructor loads and
 * splits the stored string once. findMatchingItem returns the first installed entry, and saveItems
 * replaces the list, rewriting storage only when the contents differ.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class StringListStore {
    /**
     * 单例
     */
    private static volatile StringListStore instance;
    /**
     * 偏好仓库
     */
    private PrefsStore store = new PrefsStore(AppBootstrap.getApplication(),
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
    );
    /**
     * 条目
     */
    private List<String> items;

    /**
     * A missing or empty stored string leaves items null. Otherwise String.split treats the
     * decoded separator as a regular expression and drops trailing empty parts, and Arrays.asList
     * returns a fixed-size list.
     */
    public StringListStore() {
        String string = store.getString(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        if (!TextUtils.isEmpty(string)) {
            items = Arrays.asList(string.split(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            ));
        }
    }

    /**
     * The volatile field and the second null check inside the lock mean that concurrent first
     * calls build one instance and see it fully constructed.
     */
    public static StringListStore getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (StringListStore.class) {
                    if (instance == null) {
                        instance = new StringListStore();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * List order sets priority: with [a, b, c] and only b and c installed, b is returned. Returns
     * null when the list is null or empty, or when no entry is installed.
     */
    public String findMatchingItem() {
        long startTime = System.currentTimeMillis();
        if (items == null || items.size() <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000201L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            for (String itemText : items) {
                if (PackageUtils.isPackageInstalled(AppBootstrap.getApplication(), itemText)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000201L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return itemText;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The comparison ignores order, so [a, b] against [b, a] counts as the same. It only checks
     * that each current entry appears in the new list, so with equal sizes [a, a] against [a, b]
     * also counts as the same. A null entry in the new list throws NullPointerException during the
     * comparison.
     */
    public boolean saveItems(List<String> items) {
        long startTime = System.currentTimeMillis();
        int localCount = this.items == null ? 0 : this.items.size();
        int onlineCount = items == null ? 0 : items.size();
        boolean isSame = true;
        if (localCount != onlineCount) {
            isSame = false;
        } else if (localCount > 0) {
            found:
            for (String localStr : this.items) {
                boolean equals = false;
                for (String onlineStr : items) {
                    if (onlineStr.equals(localStr)) {
                        equals = true;
                        break;
                    }
                }
                if (!equals) {
                    isSame = false;
                    break found;
                }
            }
        }
        // The caller's own list is kept, even when nothing changed, so later edits to it show up
        // in findMatchingItem.
        this.items = items;
        if (!isSame) {
            // The separator goes only between entries. A null or empty list stores an empty
            // string, which the constructor reads back as no items.
            StringBuffer itemsBuff = new StringBuffer();
            if (items != null) {
                for (String item : items) {
                    if (itemsBuff.length() > 0) {
                        itemsBuff.append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                    itemsBuff.append(item);
                }
            }
            store.saveString(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    itemsBuff.toString()
            );
        }
        // True means the stored string was rewritten.
        boolean changed = !isSame;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000201L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return changed;
    }
}
