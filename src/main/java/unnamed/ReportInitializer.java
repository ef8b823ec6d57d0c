/*
 * Sets up crash reporting from a boolean in the default SharedPreferences. init stores the
 * context, registers this object as a preference listener and reads the flag; when enabled,
 * startReporting configures the CrashHandler singleton and starts its upload thread. Later changes
 * to that one key either restart reporting or restore the default handler. The report path, mode
 * and extras are public methods a subclass can override to change what the handler receives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {

	public final static String reportTag = StringDecoder.decode(new byte[]{}, new byte[]{});

	public final static String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

	public final static String configUri = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	public final static String reportModeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public final static String reportingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public final static String linkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public final static String shareKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	public final static String appIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public final static String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public final static String versionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public final static String resetKey = StringDecoder.decode(new byte[]{}, new byte[]{});
		
	/**
	 * Stays null until init runs; startReporting dereferences it, so reporting must not start
	 * before init.
	 */
	private Context context = null;
	public SharedPreferences prefs = null;

	private static final String enabledPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	/**
	 * Applies the URI, mode and extras to the singleton before calling init on it and starting the
	 * upload thread, and passes the application context rather than the given one.
	 */
	private void startReporting() {
		AppLogger.logDebug(reportTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()
		        + StringDecoder.decode(new byte[]{}, new byte[]{}));

		final CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.setReportUri(getReportUri());
		crashHandler.setReportMode(getReportMode());
		crashHandler.setExtras(createReportExtras());
		crashHandler.init(context.getApplicationContext());
		crashHandler.startUploadThread();
	}

	/**
	 * Feeds getReportUri, which inserts this path between a fixed prefix and suffix before
	 * parsing.
	 */
	public String getReportPath() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	public ReportingInteractionMode getReportMode() {
		return ReportingInteractionMode.NOTIFICATION;
	}

	public Bundle createReportExtras() {
		return new Bundle();
	}

	public void init(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
		// SharedPreferences keeps listeners only weakly, so this object must stay referenced
		// elsewhere for change callbacks to keep arriving.
		prefs.registerOnSharedPreferenceChangeListener(this);

		boolean enabled = false;
		try {
			// A missing key yields the default true, so reporting is on unless turned off; if
			// reading throws, for example ClassCastException for a non-boolean value, enabled
			// stays false and reporting is not started.
			enabled = prefs.getBoolean(enabledPrefKey, true);
		} catch (Exception e) {
		}

		if (enabled) {
			startReporting();
		} else {
			AppLogger.logDebug(reportTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName()
			        + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	public Uri getReportUri() {
		return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportPath()
		        + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// equals on the constant also treats a null key as no match, so only changes to the
		// enabled flag are handled.
		if(enabledPrefKey.equals(key)) {
			Boolean enabled = false;
			try {
				// Reads through the stored prefs field rather than the callback argument, with the
				// same true default and false on failure as init.
				enabled = prefs.getBoolean(enabledPrefKey, true);
			} catch (Exception e) {
			}
			
			if(enabled) {
				startReporting();
			} else {
				final CrashHandler crashHandler = CrashHandler.getInstance();
				// Disabling hands crash handling back to the default handler instead of only
				// skipping the start.
				crashHandler.restoreDefaultHandler();
			}
		}
    }
}
