package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ActivityAdTracker;

// Wraps the decor view's children of an activity matched by an ActivityAdTracker rule and
// hands every touch position to the tracker (which flags touches that never move).
public class ProxyAdFrameLayout extends FrameLayout {

  public ProxyAdFrameLayout(Context context) {
    super(context);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    ActivityAdTracker.getInstance().updatePosition(ev.getRawX(), ev.getRawY());
    return super.dispatchTouchEvent(ev);
  }
}
