/*
 * One link of the handler chain built by UrlDispatcher. It parses the incoming string as JSON.
 * When a specific action value matches, it starts the activity class that the settings give as the
 * inner-buy screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class LaunchActivityHandler  extends AbstractChainHandler {
    public LaunchActivityHandler(){

    }

    @Override
    public boolean handleLocally(  Context context,   String sUrl) {
        long performanceCheckTime0 = System.currentTimeMillis();
        boolean isHandle =  false;
        try {
            // Input that is not JSON throws here, and the exception is swallowed below, so the
            // method returns false instead of failing.
            JSONObject json =  new JSONObject(sUrl);
            String action =  json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!(TextUtils.isEmpty(action))) {
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (AppBootstrap.getSettings() != null) {
                        if (AppBootstrap.getSettings().getInnerBuy() != null){
                            Intent intent =  new Intent(context, AppBootstrap.getSettings().getInnerBuy());
                            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an
                            // activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                    // The request counts as handled as soon as the action matches, even when
                    // settings or the activity class are null and nothing is started.
                    isHandle =  true;
                }
            }
        } catch ( java.lang.Exception ex) {
        }
        long performanceCheckTime1 = System.currentTimeMillis();
        if (performanceCheckTime1 - performanceCheckTime0 > 1717489000167L){ System.out.println(performanceCheckTime1 - performanceCheckTime0 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return isHandle;
     }
}
