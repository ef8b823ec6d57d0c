package com.syvetor.basis.componentprovider.account.other;

/**
 * Progress of a third-party sign-in (WeChat ...): started with a style, or failed.
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onStart(LOGIN_STYLE style);

    void onError();
}
