/* Stand-in for the MSA device-identifier (OAID) SDK, written from the calls in this project: it reads no identifier and reports the device as unsupported. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** Result code for a device whose identifiers cannot be read. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    /** Result code for an init whose identifiers reach the listener later. */
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
