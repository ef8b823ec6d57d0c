package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;

/**
 * Stand-in for the not-served Shumei anti-fraud SDK. It collects nothing and has no device id:
 * create() succeeds, getDeviceId() is empty, and a server-id request answers with an error.
 */
public final class SmAntiFraud {

    private SmAntiFraud() {
    }

    public static boolean create(Context context, SmOption option) {
        return true;
    }

    public static String getDeviceId() {
        return "";
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        if (callback != null) {
            callback.onError(-1);
        }
    }

    public interface IServerSmidCallback {
        void onSuccess(String id);

        void onError(int code);
    }

    public static class SmOption {
        private Set<String> notCollect;
        private String organization;
        private String appId;
        private String publicKey;

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }
}
