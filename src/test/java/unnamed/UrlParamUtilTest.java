/*
 * Checks `UrlParamUtil.appendQueryParams` on a URL that already has a query and a fragment. New
 * parameters are added, existing ones stay, the path and fragment are kept, and an empty map
 * leaves the URL unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlParamUtilTest {

    @Test
    public void missingParamsAreAppendedAndOthersKept() {
        // `LinkedHashMap` keeps insertion order, so the appended parameters come out in a fixed
        // order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("prdid", "1088");
        params.put("channel", "a b");
        String url = UrlParamUtil.appendQueryParams("http://127.0.0.1:8080/page?from=home#top", params);

        Uri uri = Uri.parse(url);
        assertEquals("home", uri.getQueryParameter("from"));
        assertEquals("1088", uri.getQueryParameter("prdid"));
        // `getQueryParameter` decodes the value, so getting "a b" back shows the space was encoded
        // and decoded correctly.
        assertEquals("a b", uri.getQueryParameter("channel"));
        assertEquals("/page", uri.getPath());
        // The fragment must stay after the query, not be swallowed into an appended parameter.
        assertEquals("top", uri.getFragment());
        // nothing to add: the url stays as it is
        assertEquals("http://127.0.0.1/x?a=1", UrlParamUtil.appendQueryParams("http://127.0.0.1/x?a=1", new LinkedHashMap<>()));
    }
}
