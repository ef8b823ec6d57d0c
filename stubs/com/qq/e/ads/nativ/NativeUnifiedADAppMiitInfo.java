/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project (called members only). */
package com.qq.e.ads.nativ;

/** Information on the app a native ad offers for download. */
public interface NativeUnifiedADAppMiitInfo {
    String getVersionName();

    String getAuthorName();

    String getPrivacyAgreement();

    String getPermissionsUrl();
}
