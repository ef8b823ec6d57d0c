/* Stand-in for the Baidu mobile ads SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.baidu.mobads.sdk.api;

/** A native ad that can preload its video; the stand-in never hands one out. */
public interface XAdNativeResponse extends NativeResponse {
    void preloadVideoMaterial();
}
