/*
 * The main screen gets the main business service once, in onCreate, and lets it set up the window
 * before the layout is inflated. It then forwards init, new intents, resumes, activity results and
 * destruction to that service. With no service, the screen only shows its layout.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.jieya.R;
import com.syvetor.main.view.SplashScreen;

/**
 * The main screen; the main business service sets up its window and follows its life.
 */
public class MainActivity extends AppCompatActivity {

    private IMainBusinessService mainService;
    private boolean shown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only once; every later callback uses this field, and null turns every hook into a
        // no-op.
        mainService = ComponentManager.Companion.getInstance().getProvider();
        if (mainService != null) {
            // Runs before setContentView, because window settings may have to be in place before
            // the content view exists.
            mainService.setupMainActivityWindow(this);
        }
        setContentView(R.layout.activity_main);
        if (mainService != null) {
            mainService.onMainActivityInit(this, getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mainService != null) {
            // the app brought back with a new intent: its extras, read as the splash reads the launch's
            mainService.handleResumeParams(SplashScreen.launchParams(intent));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainService == null) {
            return;
        }
        // shown makes onMainActivityShow run only on the first resume; a later resume, such as
        // coming back from another screen, calls only onMainActivityResume.
        if (!shown) {
            shown = true;
            mainService.onMainActivityShow(this);
        }
        mainService.onMainActivityResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainService != null) {
            mainService.onMainActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (mainService != null) {
            mainService.onMainActivityDestroy(this);
            // isFinishing() is false when the activity is destroyed to be rebuilt, as on a
            // configuration change, so onAppExit runs only on a real finish.
            if (isFinishing()) {
                // the main screen closing is the app's exit
                mainService.onAppExit();
            }
        }
        super.onDestroy();
    }
}
