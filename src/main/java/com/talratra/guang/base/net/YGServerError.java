/*
 * Carries the server's own error code and message on a Volley error; getMessage prefers the
 * message set here and falls back to VolleyError's own when none was set.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * Error the SDK's server answered with: its error code and message.
 */
public class YGServerError extends VolleyError {

    private int errorCode;
    private String message;

    public YGServerError() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
