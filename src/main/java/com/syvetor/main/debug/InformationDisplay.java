/*
 * Builds the "App information" debug page, whose text comes from describe(): the package name, the
 * version name when it can be read, the device maker and model, and the Android release.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.talratra.guang.debugtools.model.DebugModel;

/**
 * Debug page: the app's package, version and the device.
 */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    public static DebugModel getDebugModel(Activity activity) {
        // The text is produced by calling describe through this lambda; when the page calls it is
        // up to DebugModel.
        return DebugModel.newDebugModel(activity, "App information", () -> describe(activity));
    }

    static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append("package: ").append(activity.getPackageName());
        try {
            // If the lookup throws, as with NameNotFoundException, the version line is left out
            // and the device lines still follow.
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            sb.append("\nversion: ").append(info.versionName);
        } catch (Exception e) {
            // no version
        }
        // The output looks like "package: …\nversion: 1.2\ndevice: Maker Model\nandroid: 13".
        sb.append("\ndevice: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append("\nandroid: ").append(Build.VERSION.RELEASE);
        return sb.toString();
    }
}
