/*
 * fetchDeviceId starts the MSA SDK with this object as listener. Its result comes from onSupport
 * or from a failing init code, and both routes end in answer, which reports to the callback only
 * once.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/** Reads the OAID through the MSA SDK and hands it to the callback, or the SDK's error code. */
public class MiitHelper implements IIdentifierListener {

    public interface ResultCallback {
        void onSuccess(@NonNull String deviceId);

        void onError(int errorCode);
    }

    private final ResultCallback callback;
    private boolean answered;

    public MiitHelper(ResultCallback callback) {
        this.callback = callback;
    }

    public void fetchDeviceId(Context context) {
        int code;
        try {
            // Any Throwable, such as a missing SDK class, becomes the code -1, so it is reported
            // like any other init failure.
            code = MdidSdkHelper.InitSdk(context, false, this);
        } catch (Throwable t) {
            code = -1;
        }
        // For 0 and INIT_ERROR_RESULT_DELAY the code waits for onSupport; only other codes are
        // reported here.
        if (!answered && code != 0 && code != MdidSdkHelper.INIT_ERROR_RESULT_DELAY) {
            answer(null, code);
        }
    }

    @Override
    public void onSupport(boolean supported, IdSupplier supplier) {
        String oaid = supported && supplier != null ? supplier.getOAID() : null;
        answer(oaid, MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT);
    }

    private synchronized void answer(String oaid, int errorCode) {
        if (answered || callback == null) {
            return;
        }
        answered = true;
        if (!TextUtils.isEmpty(oaid)) {
            callback.onSuccess(oaid);
        } else {
            callback.onError(errorCode);
        }
    }
}
