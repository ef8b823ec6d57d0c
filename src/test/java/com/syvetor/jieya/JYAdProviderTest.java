/*
 * Checks that the component manager's ad provider, given a request and a listener, returns an
 * AppAdController that holds that very request. The request must also store the listener, and the
 * ad must not report ready before any load.
 */
package com.syvetor.jieya;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdEventListener3;
import unnamed.AdInstance;
import unnamed.AdRequest2;
import unnamed.AppAdController;

@RunWith(RobolectricTestRunner.class)
public class JYAdProviderTest {

    @Test
    public void anAppLevelAdCallGetsAnAdOfTheSdkForItsRequest() {
        AdRequest2 request = new AdRequest2();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdId("10001");
        // An empty anonymous listener is enough, because the test only checks that the request
        // keeps this instance, never that it is called.
        AdEventListener3 listener = new AdEventListener3() {
        };

        AdInstance ad = ComponentManager.Companion.getInstance().getAdProvider().createAd(request, listener);

        // assertSame checks identity, so a copied request or listener would fail.
        assertTrue(ad instanceof AppAdController);
        assertSame(request, ad.getRequest());
        assertSame(listener, request.getListener());
        // nothing is loaded yet
        assertFalse(ad.isReady());
    }
}
