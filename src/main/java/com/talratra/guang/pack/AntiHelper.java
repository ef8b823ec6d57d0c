package com.talratra.guang.pack;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.UpdateManager;

/**
 * Follows the app going to the foreground and background (ProcessLifecycleOwner) and pauses the
 * anti-addiction checks while the app is in the background.
 */
public class AntiHelper implements DefaultLifecycleObserver {

    private static final AntiHelper INSTANCE = new AntiHelper();

    public static AntiHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        UpdateManager.getInstance().onForeground();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        UpdateManager.getInstance().onBackground();
    }
}
