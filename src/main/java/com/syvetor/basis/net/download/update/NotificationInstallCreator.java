/*
 * Completion hook of a download task that hands the finished file to CommonHelper.installApk.
 */
package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import unnamed.CommonHelper;
import unnamed.DownloadTask;

/** Installs the downloaded APK when its download is complete. */
public class NotificationInstallCreator extends DownloadTask.CompleteListener {

    @Override
    public void onComplete(Activity activity) {
        File file = task == null ? null : task.getFile();
        // Nothing happens when the task, its file, or a regular file at that path is missing.
        if (file == null || !file.isFile()) {
            return;
        }
        // Falls back to the application context when no activity is given.
        Context context = activity != null ? activity : CommonHelper.getApplication();
        CommonHelper.installApk(file.getAbsolutePath(), context);
    }
}
