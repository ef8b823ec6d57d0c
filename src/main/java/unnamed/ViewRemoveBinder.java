/*
 * Calls a listener when a view leaves a container, in one of two ways. With a target, it installs
 * the container's hierarchy-change listener and fires when that exact child is removed. Without a
 * target, it appends a zero-sized ObservableRemoveView to the container and relies on that view's
 * remove callback. In both ways, exceptions thrown by the listener are caught and dropped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveBinder {
    public static void bindRemoveListener(ViewGroup container, final View target,
                                          final ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        {
            // A null container binds nothing and the method returns quietly.
            if (container != null) {
                if (target != null) {
                    // A ViewGroup holds only one hierarchy-change listener, so this replaces any
                    // existing one, and a later call replaces this one; only one target per
                    // container is watched.
                    container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                        @Override
                        public void onChildViewAdded(View parent, View child) {
                            long callbackStart = System.currentTimeMillis();
                            long callbackEnd = System.currentTimeMillis();
                            if (callbackEnd - callbackStart > 1717488999879L)
                                System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onChildViewRemoved(View parent, View child) {
                            long callbackStart = System.currentTimeMillis();
                            {
                                // This is an identity comparison, so only that exact View instance
                                // triggers it and removals of other children are ignored. The
                                // listener's null check is made here, so binding still happens
                                // with a null listener.
                                if (listener != null && target == child) {
                                    // Exceptions from onRemove are dropped so they do not
                                    // propagate into the container's child-removal call.
                                    try {
                                        listener.onRemove();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            long callbackEnd = System.currentTimeMillis();
                            if (callbackEnd - callbackStart > 1717488999879L)
                                System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1717488999879L)
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Returning here keeps the target path from also adding the hidden child
                    // below.
                    return;
                }
                // no target view: watch for the container itself being removed via a hidden child
                ObservableRemoveView addedView = new ObservableRemoveView(container.getContext());
                // The two zeros are width and height, not an index: the child is appended at 0×0
                // size so it takes no layout space.
                container.addView(addedView, 0, 0);
                // This runs whenever the ObservableRemoveView reports its own removal, for example
                // when the container clears all its children.
                addedView.setRemoveListener(() -> {
                    long callbackStart = System.currentTimeMillis();
                    {
                        if (listener != null) {
                            try {
                                listener.onRemove();
                            } catch (Exception e) {
                            }
                        }
                    }
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1717488999879L)
                        System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
            }

        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717488999879L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public static void observeRemove(ViewGroup container, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717488999879L)
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
