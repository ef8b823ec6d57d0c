package com.syvetor.basis.componentprovider.account.other;

import unnamed.AdInfo4;

/**
 * Progress of a third-party sign-in (WeChat ...): started with a style, succeeded with the user info, or failed.
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onStart(LOGIN_STYLE style);

    void onSuccess(AdInfo4 userInfo);

    void onError();
}
