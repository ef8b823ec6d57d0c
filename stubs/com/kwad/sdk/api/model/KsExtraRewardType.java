/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that names a kind of extra reward. */
@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
