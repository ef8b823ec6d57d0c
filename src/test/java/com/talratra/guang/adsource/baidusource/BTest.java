/*
 * Runs the Baidu source's startup initializer through androidx.startup, then checks its return
 * value and that the ad-source registry holds no config for the source type the SDK initializer
 * reports.
 */
package com.talratra.guang.adsource.baidusource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.startup.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdSdkInitializer;
import unnamed.AdSourceManager;

@RunWith(RobolectricTestRunner.class)
public class BTest {

    @Test
    public void startupRunsTheBaiduRegistrationWhichKeepsNoNamelessSource() {
        // The raw Class cast gets around initializeComponent's generic bound, so the result is
        // compared as a plain Object.
        Object result = AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent((Class) B.class);

        assertEquals(Boolean.TRUE, result);
        // the source name is a hidden string (""), and registerConfig keeps no entry without a name
        assertNull(AdSourceManager.getConfig(new AdSdkInitializer().getSourceType()));
    }
}
