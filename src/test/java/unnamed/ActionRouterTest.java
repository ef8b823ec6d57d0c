package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionRouterTest {

    /**
     * A route message handed to the SDK's app module (AppConfig.setup, registered at the start) goes through
     * ActionRouter: the channel it names becomes the SDK's channel, and the handler chain (UrlDispatcher) gets it.
     */
    @Test
    public void aRouteMessageSetsTheChannelItNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the message's keys are hidden strings (""): {"<params>": {"<channel>": "..."}}
        String message = new JSONObject().put("", new JSONObject().put("", "huawei_07")).toString();
        ModuleRegistry.getModule(AppConfig.class).setup(app, message);
        assertEquals("huawei_07", AppBootstrap.getChannel());
    }
}
