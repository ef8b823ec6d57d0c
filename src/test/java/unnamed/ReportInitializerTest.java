package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.preference.PreferenceManager;

import java.lang.ref.Reference;

import com.syvetor.jieya.JYApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ReportInitializerTest {

    /** The app start (JYApplication -> AppInitializer.initializeAll) sets up the own crash handler on the app. */
    @Test
    public void appStartSetsUpTheCrashHandler() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(JYApplication.class, app.getClass());
        assertSame(app, CrashHandler.getContext(CrashHandler.getInstance()));
    }

    /** Reports on: the crash handler catches uncaught exceptions; switched off in the settings: the previous handler is back. */
    @Test
    @Config(application = Application.class)
    public void crashHandlerFollowsTheReportSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler before = (thread, error) -> { };
        Thread.setDefaultUncaughtExceptionHandler(before);
        // the preferences hold their change listeners weakly: the test keeps its initializer until the switch is read
        ReportInitializer reports = new ReportInitializer();
        try {
            reports.init(app);
            assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

            // the switch's key is a hidden string ("")
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("", false).commit();
            assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Reference.reachabilityFence(reports);
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
