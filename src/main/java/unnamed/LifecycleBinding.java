/*
 * Attaches LifecycleObservers to an Activity's lifecycle for either kind of Activity. For an
 * androidx FragmentActivity, bind uses FragmentLifecycleBinder, which works on the activity's own
 * Lifecycle. For any other Activity it uses ActivityLifecycleBinder. That binder finds or adds a
 * view-less LifecycleFragment, tagged through the platform FragmentManager, and observes that
 * fragment's lifecycle. Keep the returned binder and pass it to unbind with the same observer to
 * detach it. The binder itself holds only the activity, and the observer registration lives in the
 * activity's or fragment's Lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinding {

    /**
     * A null activity is not a FragmentActivity. It therefore reaches ActivityLifecycleBinder and
     * fails when getFragmentManager is called on it.
     */
    public static LifecycleBinder bind(Activity activity, LifecycleObserver lifecycleObserver) {
        long startTime = System.currentTimeMillis();
        LifecycleBinder lifecycleBinder;
        if (activity instanceof FragmentActivity) {
            FragmentActivity appCompatActivity = (FragmentActivity) activity;
            lifecycleBinder = new FragmentLifecycleBinder(appCompatActivity);
        } else {
            lifecycleBinder = new ActivityLifecycleBinder(activity);
        }
        lifecycleBinder.addObserver(lifecycleObserver);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000051L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lifecycleBinder;
    }

    /**
     * A null binder makes this a no-op, so unbinding something that was never bound does not
     * throw.
     */
    public static void unbind(LifecycleBinder binder, LifecycleObserver lifecycleObserver) {
        long startTime = System.currentTimeMillis();
        if (binder != null) {
            binder.removeObserver(lifecycleObserver);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000051L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生命周期绑定
     */
    public interface LifecycleBinder {
        /**
         * 添加观察者
         *
         * @param lifecycleObserver 生命周期的观察者，{@link LifecycleObserver}
         */
        void addObserver(LifecycleObserver lifecycleObserver);

        /**
         * 移除观察者
         */
        void removeObserver(LifecycleObserver lifecycleObserver);
    }

    /**
     * Activity 中的实现
     */
    public final static class ActivityLifecycleBinder implements LifecycleBinder {

        /**
         * 生命周期管理 Fragment 的标签
         * <p>
         * {@link LifecycleFragment}
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityLifecycleBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver lifecycleObserver) {
            long startTime = System.currentTimeMillis();
            // The transaction is started before the lookup. It is committed only when no tagged
            // fragment exists; otherwise it is left unused.
            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment lifecycleFragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (lifecycleFragment == null) {
                lifecycleFragment = new LifecycleFragment();
                fragmentTransaction.add(lifecycleFragment, fragmentTag);
                // commitAllowingStateLoss lets the add go through even after the activity's state
                // has been saved. executePendingTransactions applies it right away, so a second
                // addObserver call finds the fragment by tag instead of adding a duplicate.
                fragmentTransaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
            // The cast assumes whatever sits under fragmentTag implements LifecycleOwner. A
            // different fragment under that tag would throw ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) lifecycleFragment).getLifecycle();
            // The lifecycle is handed over before addObserver. androidx Lifecycle delivers
            // catch-up events to a new observer immediately, so the observer must already hold its
            // lifecycle when those callbacks arrive.
            if (lifecycleObserver instanceof AutoUnregisterLifeObserver) {
                AutoUnregisterLifeObserver autoUnregisterLifeObserver = (AutoUnregisterLifeObserver) lifecycleObserver;
                autoUnregisterLifeObserver.setLifecycle(lifecycle);
            }
            lifecycle.addObserver(lifecycleObserver);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver lifecycleObserver) {
            long startTime = System.currentTimeMillis();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            // If no tagged fragment was ever added, nothing is registered, and removal is silently
            // skipped.
            if (fragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(lifecycleObserver);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * {@link FragmentActivity} 中的实现
     */
    public final static class FragmentLifecycleBinder implements LifecycleBinder {

        private final FragmentActivity activity;

        public FragmentLifecycleBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver lifecycleObserver) {
            long startTime = System.currentTimeMillis();
            // Registers directly on the activity's Lifecycle, with no helper fragment involved.
            activity.getLifecycle().addObserver(lifecycleObserver);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver lifecycleObserver) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(lifecycleObserver);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
