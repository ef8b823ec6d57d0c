package com.syvetor.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The app brought back to its running main screen with a new intent: the main business service's resume hook
     * gets the intent's extras, read as the splash reads the launch's, and hands them to Sensors as properties of
     * every later event (Sensors takes them on its own thread).
     */
    @Test
    public void aNewIntentToTheRunningMainScreenReachesTheResumeHookWithItsExtras() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from", "push"));
        JSONObject properties = SensorsDataAPI.sharedInstance().getSuperProperties();
        for (int i = 0; i < 250 && !properties.has("from"); i++) {
            Thread.sleep(20);
            properties = SensorsDataAPI.sharedInstance().getSuperProperties();
        }
        assertEquals("push", properties.optString("from"));
    }
}
