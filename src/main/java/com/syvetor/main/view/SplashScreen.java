/*
 * Launcher screen. With a main business service, it runs the splash create hook, hands over the
 * launch intent's extras as JSON and asks the service for its permission check. Granted or denied,
 * it then tries the first-splash ad through FallbackAdLoader. openMain() ends the splash, whether
 * the ad does not exist, times out, falls back, finishes or changes visibility, and the leaving
 * flag lets only the first of these start MainActivity. With no service, the splash opens the main
 * screen at once.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.jieya.R;
import com.syvetor.main.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FallbackAdLoader;
import unnamed.FirstSplashTimeoutConfig;
import unnamed.PermissionCallback2;

/**
 * Launcher: runs the main business service's splash hooks and its permission check, then opens
 * the main screen.
 */
public class SplashScreen extends AppCompatActivity {

    private IMainBusinessService mainService;
    /**
     * Set by the first openMain(), so later ad callbacks return without opening a second
     * MainActivity.
     */
    private boolean leaving;
    /**
     * Stays null when no ad was tried, which is why onDestroy checks it.
     */
    private FallbackAdLoader adLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        mainService = ComponentManager.Companion.getInstance().getProvider();
        if (mainService == null) {
            openMain();
            return;
        }
        mainService.onSplashActivityCreate(this);
        mainService.handleLaunchParams(launchParams(getIntent()));
        // Both outcomes lead to the splash ad; a denied permission does not stop the launch.
        mainService.checkPermission(new PermissionCallback2() {
            @Override
            public void onRequestPermission() {
                // the permission screen opens above the splash
            }

            @Override
            public void onPermissionGranted() {
                loadSplashAd();
            }

            @Override
            public void onPermissionDenied() {
                loadSplashAd();
            }
        });
    }

    /** The launch intent's extras (and link), as JSON; the main screen reads a new intent the same way. */
    public static JSONObject launchParams(Intent intent) {
        // A null intent gives an empty object, never null.
        JSONObject params = new JSONObject();
        if (intent == null) {
            return params;
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    // Only String, Number and Boolean extras are kept; arrays, Parcelables and
                    // Bundles are skipped. Extras {from:"push", id:5, list:[…]} with a data link
                    // give {"from":"push","id":5,"uri":"<link>"}.
                    if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                        params.put(key, value);
                    }
                }
            }
            if (intent.getData() != null) {
                params.put("uri", intent.getData().toString());
            }
        } catch (JSONException e) {
            // keep what was read
        }
        return params;
    }

    /** The splash ad of the first-splash positions (primary, backup) shows before the main screen. */
    private void loadSplashAd() {
        String primary = FirstSplashTimeoutConfig.getInstance().getPrimaryRule();
        // An empty or null primary rule means there is no splash ad, so the main screen opens
        // straight away.
        if (TextUtils.isEmpty(primary)) {
            openMain();
            return;
        }
        adLoader = new FallbackAdLoader();
        adLoader.setListener(new FallbackAdLoader.AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // Once loaded, the ad is handed this activity through onActivityResumed.
                adLoader.onActivityResumed(SplashScreen.this);
            }

            @Override
            public void onAdDismissed() {
                // the ad is on screen
            }

            // Any visibility change, shown or hidden, ends the splash.
            @Override
            public void onAdVisibilityChanged(boolean visible) {
                openMain();
            }

            @Override
            public void onAdTimeout() {
                openMain();
            }

            @Override
            public void onAdFallback() {
                openMain();
            }

            @Override
            public void onAdFinished() {
                openMain();
            }
        });
        // The ad is laid into the activity's content root; the secondary rule is the backup tried
        // by the loader.
        adLoader.loadAds(this, primary, FirstSplashTimeoutConfig.getInstance().getSecondaryRule(),
                findViewById(android.R.id.content));
        // The timeout is scheduled after the load starts, and onAdTimeout then opens the main
        // screen if nothing else has.
        adLoader.scheduleTimeout();
    }

    private void openMain() {
        // If the timeout fires and the ad later finishes, the second call returns here; a
        // finishing activity also does not start the main screen.
        if (leaving || isFinishing()) {
            return;
        }
        leaving = true;
        Intent intent = new Intent(this, MainActivity.class);
        // Copying the launch extras lets MainActivity see the same parameters the splash received.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainService != null) {
            // Results from screens opened over the splash, such as the permission screen, go to
            // the service.
            mainService.onSplashActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The loader is released whenever the splash goes, whether the ad finished or not.
        if (adLoader != null) {
            adLoader.destroy();
        }
        super.onDestroy();
    }
}
