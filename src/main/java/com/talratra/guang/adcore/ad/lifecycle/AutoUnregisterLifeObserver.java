/*
 * Lifecycle observer that removes itself when the destroy event arrives.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** An observer that removes itself from its lifecycle when the owner is destroyed. */
public class AutoUnregisterLifeObserver implements DefaultLifecycleObserver {

    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Uses the lifecycle given to setLifecycle if any, else the owner's; the field is then
        // cleared so the observer keeps no lifecycle reference.
        Lifecycle current = lifecycle != null ? lifecycle : owner.getLifecycle();
        current.removeObserver(this);
        lifecycle = null;
    }
}
