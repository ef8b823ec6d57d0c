/*
 * Registers the GDT source through androidx.startup and then starts a GdtSdkAdapter directly with
 * a config that has its app version set. It checks the start result, the adapter's readiness and
 * its app id. The start callback may be posted to the main looper, so the test drains the looper
 * before it reads the captured result.
 */
package com.talratra.guang.adsource.gdtsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.startup.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdConfig6;
import unnamed.GdtSdkAdapter;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GTest {

    @Test
    public void gdtRegistersThroughStartupAndItsSdkAdapterStartsTheSdk() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(Boolean.TRUE, AppInitializer.getInstance(app).initializeComponent((Class) G.class));

        GdtSdkAdapter source = new GdtSdkAdapter();
        // Holds the callback's success flag; it stays null if the callback never runs, and then
        // the first assertion fails instead of passing by default.
        AtomicReference<Boolean> started = new AtomicReference<>();
        source.init(app, new AdConfig6.Builder().setAppVersion("1200000000").build(),
                (success, msg) -> started.set(success));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, started.get());
        assertTrue(source.isReady());
        // The app id read back equals the value given as the app version.
        assertEquals("1200000000", source.getAppId());
    }
}
