/*
 * Static helpers that start activities, catching any exception and reporting success as a boolean
 * instead of throwing. The URI helpers build an Intent with a decoded action and
 * FLAG_ACTIVITY_NEW_TASK. All of them go through startActivitySafely, and openUriOrFallback chains
 * two of them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2{
	public static boolean startActivityForResultSafely(Activity activity, Intent intent, int reqCode) {
		try {
			activity.startActivityForResult(intent, reqCode);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void formatUrl(String value, String extra, 
		boolean z1, boolean z2, boolean z3, boolean z4, boolean z5){
		final String fmt = StringDecoder.decode(new byte[]{},
			new byte[]{});
		try{
			String.format(fmt,
				URLEncoder.encode(value, StringDecoder.decode(new byte[]{},
					new byte[]{})), extra, z1, z2, z3, z4, z5);
		}catch(Exception e){
		}
	}

	public static boolean startActivitySafely(Context context, Intent intent) {
		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean openUri(Context context, String uri) {
		if (null == context || TextUtils.isEmpty(uri)) return false;
		Uri uriL = Uri.parse(uri);
		if (null == uriL) return false;
		Intent intent = new Intent(StringDecoder.decode(new byte[]{},
			new byte[]{}),
		                           uriL);
		// NEW_TASK is set because the Context may not be an Activity, and starting an activity
		// from a non-Activity context needs that flag.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return startActivitySafely(context, intent);
	}

	public static void decodeIgnoredText()
	{
		StringDecoder.decode(new byte[]{}, new byte[]{});
	}
	public static void decodeDiscardedText()
	{
		StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * getLaunchIntentForPackage yields null when the package has no launch entry. Any failure that
	 * follows is caught, so the method returns false rather than throwing.
	 */
	public static boolean launchApp(Context context, String pkg) {
		try {
			PackageManager pm = context.getPackageManager();
			Intent i = pm.getLaunchIntentForPackage(pkg);
			context.startActivity(i);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean openUriWithPrefix(Context context, String value) {
		if (null == context || TextUtils.isEmpty(value)) return false;
		// The value is appended to a fixed decoded prefix without any encoding, so it must already
		// be valid at that position in the URI.
		String uriStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
		Uri uri = Uri.parse(uriStr);
		Intent intent = new Intent(StringDecoder.decode(new byte[]{},
			new byte[]{}),
		                           uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return startActivitySafely(context, intent);
	}

	public static void openUriOrFallback(Context context) {
		String uriStr = StringDecoder.decode(new byte[]{}, new byte[]{});
		Intent intent = new Intent(StringDecoder.decode(new byte[]{},
			new byte[]{}),
		                           Uri.parse(uriStr));

		// The fallback runs only when the first start fails, for example when no activity handles
		// that URI.
		if (!startActivitySafely(context, intent)) openUriWithPrefix(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}
