/*
 * Holds only a message in its VolleyError; the no-argument form leaves that message null.
 */
package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * 服务器返回的业务错误，消息可直接提示给用户
 */
public class StarbabaServerError extends VolleyError {

    public StarbabaServerError() {
    }

    public StarbabaServerError(String message) {
        super(message);
    }
}
