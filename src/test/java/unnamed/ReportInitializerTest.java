package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

import com.syvetor.jieya.JYApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportInitializerTest {

    private static final Thread.UncaughtExceptionHandler before = (thread, error) -> { };

    @BeforeClass
    public static void setHandlerBeforeTheAppStart() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    /**
     * The app start (JYApplication -> AppInitializer.initializeAll) sets up the own crash handler on the app; its report
     * switch is still heard after a garbage collection: switched off, the handler from before the start is back.
     */
    @Test
    public void appStartSetsUpTheCrashHandlerThatFollowsTheReportSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(JYApplication.class, app.getClass());
        assertSame(app, CrashHandler.getContext(CrashHandler.getInstance()));

        // the preferences hold their change listeners weakly: only what the app keeps outlives a collection
        WeakReference<Object> collected = new WeakReference<>(new Object());
        for (int i = 0; i < 10 && collected.get() != null; i++) {
            System.gc();
        }
        assertNull(collected.get());

        // the switch's key is a hidden string ("")
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", false).commit();
        assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }
}
