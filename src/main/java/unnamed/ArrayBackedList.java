/*
 * Fixed-size, random-access List view over the array passed in, which is held by reference, so
 * changes to the array show through the list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ArrayBackedList<T> extends AbstractList<T> implements RandomAccess {
    private final T[] items;

    public ArrayBackedList(T[] items) {
        this.items = items;
    }

    /**
     * Linear scan that treats null elements as equal only to null and compares other elements with
     * equals.
     */
    @Override // java.util.AbstractList, java.util.List, java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        for (T t : this.items) {
            if (t == null ? obj == null : t.equals(obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Index checks come from the array itself, so an out-of-range index throws
     * ArrayIndexOutOfBoundsException; add and remove are left to AbstractList and throw
     * UnsupportedOperationException.
     */
    @Override // java.util.AbstractList, java.util.List
    public T get(int i) {
        return this.items[i];
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public int size() {
        return this.items.length;
    }
}
