/*
 * Recognises one JSON action and turns it into a launch of YGSdkWebActivity. handleLocally parses
 * the action string, checks its action name, copies fields of its params object into Intent extras
 * and starts the activity. It returns true only after startActivity has been called. Malformed
 * JSON, another action name, a missing params object or any exception while building or starting
 * the Intent all give false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class SdkWebHandler extends AbstractChainHandler {
	/**
	 * action must be JSON object text; anything else fails in the JSONObject constructor and is
	 * caught below.
	 */
	@Override public boolean handleLocally(Context context, String action) {
		long startTime = System.currentTimeMillis();
		try    {

			JSONObject jsonObject = new JSONObject(action);
			String actionStr = jsonObject.optString(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			JSONObject params = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
					new byte[]{}));
			// An absent action key gives an empty string from optString, which fails this check.
			if (!TextUtils.isEmpty(actionStr) && actionStr.equals(StringDecoder.decode(new byte[]{},
					new byte[]{}))) {

				// Without params nothing is launched, and control falls through to return false.
				if (params != null) {
					// optInt yields 0 when the key is missing or not numeric, so the activity then
					// receives layout mode 0.
					int layoutMode                     = params.optInt(StringDecoder.decode(new byte[]{},
							new byte[]{}));

					Intent intent = new Intent();

					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), layoutMode);
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{})));

					// title is read once and reused for three extras below, one of them passed
					// through ActionRouter.putExtras.
					String title          = params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{}));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), title);
					// Each boolean extra falls back to the default given here, true or false, when
					// params lacks the key or holds a non-boolean; missing string keys become
					// empty strings, not null.
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), true));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), false));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), false));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{})));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), false));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), false));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), false));

					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), true));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{})));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), false));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{})));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{})));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{})));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{})));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{})));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{})));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), true));

					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{}), true));
					String subTitleText = params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{}));
					String titleText    = params.optString(StringDecoder.decode(new byte[]{},
							new byte[]{}));
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), subTitleText);
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), titleText);
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), title);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
					// Activity, such as an application context; setFlags replaces any flags set
					// earlier on this Intent.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// This read passes no default to optBoolean, so a missing key yields false.
					intent.putExtra(StringDecoder.decode(new byte[]{},
							new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{},
							new byte[]{})));
					// The whole params object and the title also go through ActionRouter helpers,
					// after all the individual extras above are set.
					ActionRouter.putJsonExtra(intent, params);
					ActionRouter.putExtras(intent, StringDecoder.decode(new byte[]{},
							new byte[]{}), title);
					// The target class is set last, making this an explicit launch of
					// YGSdkWebActivity that carries all extras and flags set above.
					intent.setClass(context, YGSdkWebActivity.class);
					context.startActivity(intent);

					long elapsed = System.currentTimeMillis() - startTime;
					if( elapsed > 1717489000166l ) {
						System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
								new byte[]{} ) );
					}
					return true;
				}
			}
		}
		    catch (Exception e) {
			// Any failure, from parsing through startActivity, is printed and swallowed, so the
			// caller only sees false.
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startTime;
		if( elapsed > 1717489000166l ) {
			System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
					new byte[]{} ) );
		}
		return false;
	}
}
