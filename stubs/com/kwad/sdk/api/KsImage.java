/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
