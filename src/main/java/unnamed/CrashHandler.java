/*
 * Installs itself as the process-wide default uncaught exception handler and turns each crash into
 * a report. The report collects package, build, storage, memory and display details, any custom
 * key/value data and the full cause chain into one shared Properties set. It writes that set as
 * key=value lines to a timestamped file under external storage. Then it either passes the crash on
 * to the previous handler (SILENT) or logs it and calls ProcessPhoenix.triggerRebirth. init must
 * run first so appContext and the previous handler are known. Helpers list and delete matching
 * files in the app files dir, and an inner thread hands a path to recordLog.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Tag, property keys, markers and file name parts are all produced by StringDecoder once, at
	 * class load; the keys name the entries written into each report file.
	 */
	private static final String logTag = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyVersionName = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyVersionCode = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyCrashType = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyPackageName = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyFilesDir = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyModel = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyOsVersion = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyBoard = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyBrand = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyDevice = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyDisplay = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyFingerprint = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyHost = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyId = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyProductModel = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyProduct = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyTags = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyTime = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyType = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyUser = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyTotalStorage = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyAvailableStorage = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyCustomInfo = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyStackTrace = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String markerSuccess = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String markerDone = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String markerNoReport = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyDeviceId = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyDensity = StringDecoder.decode(new byte[]{},new byte[]{});
	private static final String keyMaxMemory = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String keyReportType = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String keySessionFlag = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String filePrefix = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String fileExtension = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String keyLastError = StringDecoder.decode(new byte[]{},new byte[]{});
	/**
	 * Shared by every report made through this instance: entries are overwritten key by key and
	 * never cleared, so a key set once, such as the session flag, stays for later reports.
	 */
	private Properties reportProperties = new Properties();
	/**
	 * Captured by init before this object replaces it; used by uncaughtException in SILENT mode
	 * and put back by restoreDefaultHandler.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	/**
	 * Decides whether uncaughtException waits 4000 ms, and whether the crash goes to the previous
	 * handler or to logging and triggerRebirth.
	 */
	private ReportingInteractionMode reportMode = ReportingInteractionMode.SILENT;
	private String reportDir = null;
	/**
	 * Both markers are cleared by reportCrash before each save, then set by saveReportToFile from
	 * the stack trace text; if either is true, the toast step is skipped.
	 */
	private boolean hasSuccessMarker = false;
	private boolean hasFailureMarker = false;
	/**
	 * Copied into the report under keyCustomInfo by formatCustomInfo on every report, so entries
	 * added here appear in all later reports.
	 */
	public Map<String, String> customData = new HashMap<String, String>();
	private Context appContext;
	private static final int MAX_RETRY_COUNT = 5;
	private Bundle extras = new Bundle();

	/**
	 * Static, so it is shared by every instance; sendProperties builds its URL from it and throws
	 * NullPointerException if it was never set.
	 */
	private static Uri reportUri;
	private static CrashHandler instance;

	public synchronized void setReportUri(Uri reportUri) {
		CrashHandler.reportUri = reportUri;
	}

	/**
	 * Joins entries as key, decoded separator, value and newline, in HashMap order, which has no
	 * fixed sequence. For example {a=1} gives "a" + separator + "1\n". An empty map gives "".
	 */
	private String formatCustomInfo() {
		String result = "";
		Iterator customNamesIterator = this.customData.entrySet().iterator();

		while(customNamesIterator.hasNext()) {
			Map.Entry customEntry = (Map.Entry)customNamesIterator.next();
			result = result + (String)customEntry.getKey() + StringDecoder.decode(new byte[]{},new byte[]{}) + (String)customEntry.getValue() + "\n";
		}

		return result;
	}

	/**
	 * Adds three fixed entries to the caller's Properties, then posts all of them as a form to
	 * reportUri through HttpPostClient. A malformed URI fails in the URL constructor with
	 * MalformedURLException, which is an IOException.
	 */
	private static void sendProperties(Context context, Properties properties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
		properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
		properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), "");
		properties.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
		URL url = new URL(reportUri.toString());
		AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + url.toString());
		HttpPostClient.postForm(properties, url);
	}

	/**
	 * These static accessors let the inner UploadThread read and change the outer instance's
	 * context and call the private recordLog.
	 */
	public static Context getContext(CrashHandler crashHandler) {
		return crashHandler.appContext;
	}

	public static Context setContext(CrashHandler crashHandler, Context context) {
		crashHandler.appContext = context;
		return context;
	}

	public static void dispatchRecord(CrashHandler crashHandler, Context context, String logPath) {
		crashHandler.recordLog(context, logPath);
	}

	/**
	 * Synchronized on the class, so concurrent first calls still create only one instance.
	 */
	public static synchronized CrashHandler getInstance() {
		if (instance == null)
			instance = new CrashHandler();
		return instance;
	}

	/**
	 * The current default is saved before it is replaced, so it can be chained to on crash or
	 * restored later.
	 */
	public void init(Context context) {
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.appContext = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			// Restoring first sends any later uncaught exception to the previous handler instead
			// of back here. Exceptions from report building are swallowed so the mode handling
			// below still runs.
			restoreDefaultHandler();
			handleException(ex);
		} catch (Exception ignored) {
		}
		if (reportMode == ReportingInteractionMode.TOAST) {
			try {
				// Blocks the crashing thread for 4000 ms before the next step.
				Thread.sleep(4000); // 让Toast显示4秒
			} catch (InterruptedException e) {
				AppLogger.logErrorWithThrowable(logTag, StringDecoder.decode(new byte[]{},new byte[]{}), e);
			}
		}

		if (reportMode == ReportingInteractionMode.SILENT) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			StringDecoder.decode(new byte[]{},new byte[]{});

			try {
				// The app label is looked up only for the log message. The finally block calls
				// triggerRebirth even when the lookup throws NameNotFoundException.
				ApplicationInfo applicationInfo = appContext.getPackageManager().getApplicationInfo(
						appContext.getPackageName(), 0);
				CharSequence appName = applicationInfo.loadLabel(appContext.getPackageManager());
				AppLogger.logErrorWithThrowable(logTag, appName + StringDecoder.decode(new byte[]{},new byte[]{}) + ex.getMessage(), ex);
			} catch (PackageManager.NameNotFoundException e) {
				AppLogger.logErrorWithThrowable(logTag, StringDecoder.decode(new byte[]{},new byte[]{}), e);
			}finally {
				AppLogger.logInfoForObject(logTag, StringDecoder.decode(new byte[]{},new byte[]{}) + Process.myPid(), this);
				ProcessPhoenix.triggerRebirth(appContext);
			}




		}
	}

	/**
	 * Deletes each name returned by listCrashFiles from the files dir and ignores each delete
	 * result; nothing happens when the list is null.
	 */
	public void deleteCrashFiles() {
		String[] crFiles = listCrashFiles();
		if (crFiles != null) {
			for (String fileName : crFiles) {
				new File(appContext.getFilesDir(), fileName).delete();
			}
		}
	}

	/**
	 * Hands logPath to StorageFileUtils twice, once to read the file as text and once for its last
	 * path segment.
	 */
	private void recordLog(Context context, String logPath) {
		StorageFileUtils.readFileToString(logPath);
		StorageFileUtils.getLastSegment(logPath);
	}

	/**
	 * Built on first call from the external storage root, decoded segments and the configured app
	 * dir, then created with mkdirs and cached. Later changes to the configured dir are not picked
	 * up. If mkdirs fails, the error shows up only when saveReportToFile opens the file.
	 */
	private String getReportDir() {
		if (reportDir == null) {
			reportDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},new byte[]{});
			String applicationName = AppContextHolder.getConfigHolder().getAppConfig().getAppDir();
			reportDir += applicationName + StringDecoder.decode(new byte[]{},new byte[]{});
			reportDir += StringDecoder.decode(new byte[]{},new byte[]{});
			File f = new File(reportDir);
			if (!f.exists())
				f.mkdirs();
		}
		return reportDir;
	}

	private void collectDeviceInfo(Context context) {
		// Any exception stops collection partway, leaving the entries already put, and is only
		// logged. A null versionName is replaced by a decoded fallback.
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (packageInfo != null) {
				reportProperties.put(keyVersionName, packageInfo.versionName == null ? StringDecoder.decode(new byte[]{},new byte[]{}) : packageInfo.versionName);
				reportProperties.put(keyVersionCode, "" + packageInfo.versionCode);
			} else {
				reportProperties.put(keyPackageName, StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			reportProperties.put(keyPackageName, context.getPackageName());
			reportProperties.put(keyModel, Build.MODEL);
			reportProperties.put(keyOsVersion, Build.VERSION.RELEASE);

			reportProperties.put(keyBoard, Build.BOARD);
			reportProperties.put(keyBrand, Build.BRAND);
			reportProperties.put(keyDevice, Build.DEVICE);
			reportProperties.put(keyDisplay, Build.DISPLAY);
			reportProperties.put(keyFingerprint, Build.FINGERPRINT);
			reportProperties.put(keyHost, Build.HOST);
			reportProperties.put(keyId, Build.ID);
			reportProperties.put(keyProductModel, Build.MODEL);
			int versionCode = PackageUtils.getVersionCode(context, context.getPackageName());
			// Joins Build.PRODUCT, two decoded parts and the version code read through
			// PackageUtils into one value.
			reportProperties.put(keyProduct, Build.PRODUCT + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{}) + versionCode);
			reportProperties.put(keyTags, Build.TAGS);
			reportProperties.put(keyTime, "" + Build.TIME);
			reportProperties.put(keyType, Build.TYPE);
			reportProperties.put(keyUser, Build.USER);

			reportProperties.put(keyTotalStorage, "" + CrashHandler.getTotalStorage());
			reportProperties.put(keyAvailableStorage, "" + CrashHandler.getAvailableStorage());
			reportProperties.put(keyFilesDir, context.getFilesDir().getAbsolutePath());
			// Built from appContext rather than the context parameter. Its description, or a
			// decoded fallback when it is null, is stored under keyDeviceId.
			MemoryMonitor memoryMonitor = new MemoryMonitor(appContext);
			String memoryInfo = memoryMonitor.describeMemory();
			if (memoryInfo != null) {
				reportProperties.put(keyDeviceId, memoryInfo);
			} else {
				reportProperties.put(keyDeviceId, StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			float density = context.getResources().getDisplayMetrics().density;
			reportProperties.put(keyDensity, String.valueOf(density));
			// Heap limit in whole MiB: 268435456 bytes / 1024 / 1024 = 256, which is then followed
			// by a decoded suffix.
			int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
			reportProperties.put(keyMaxMemory, Integer.toString(maxMemory) + StringDecoder.decode(new byte[]{},new byte[]{}));

		} catch (Exception e) {
			AppLogger.logErrorWithThrowable(logTag, StringDecoder.decode(new byte[]{},new byte[]{}), e);
		}
	}

	public void putCustomInfo(String key, String value) {
		customData.put(key, value);
	}

	/**
	 * blockSize is a long, so the int block count is widened before multiplying. For example,
	 * 1,000,000 blocks × 4096 = 4,096,000,000, which fits in a long but would overflow an int.
	 */
	public static long getTotalStorage() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = statFs.getBlockSize();
		return statFs.getBlockCount() * blockSize;
	}

	public static long getAvailableStorage() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = statFs.getBlockSize();
		return statFs.getAvailableBlocks() * blockSize;
	}

	/**
	 * The name is the report dir, then filePrefix only when the session flag is set, then a
	 * decoded part, the current millis and fileExtension. The file opens in append mode, so two
	 * reports in the same millisecond share one file. keyStackTrace must already be set: a null
	 * trace throws, is logged, and null is returned.
	 */
	private String saveReportToFile() {
		try {
			AppLogger.logDebug(logTag, StringDecoder.decode(new byte[]{},new byte[]{}));
			long timetamp = System.currentTimeMillis();
			String sessionId = reportProperties.getProperty(keySessionFlag);
			String reportDir = getReportDir();
			String reportFileName = reportDir + (sessionId != null ? filePrefix : "") + StringDecoder.decode(new byte[]{},new byte[]{}) + timetamp + fileExtension;
			File reportFile = new File(reportFileName);
			FileOutputStream reportFileStream = new FileOutputStream(reportFile, true);
			AppLogger.logInfoForObject(logTag, reportFileName, this);
			String stackTrace = reportProperties.getProperty(keyStackTrace);
			// Success needs both markerSuccess and markerDone; the no-report marker is checked
			// only when success is not found.
			if (stackTrace.contains(markerSuccess) && stackTrace.contains(markerDone)) {
				hasSuccessMarker = true;
			} else if (stackTrace.contains(markerNoReport)) {
				hasFailureMarker = true;
			}
			// replaceAll treats its first argument as a regular expression; the cleaned trace is
			// written back before saving.
			stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{},new byte[]{}), "\n");
			reportProperties.setProperty(keyStackTrace, stackTrace);
			writeProperties(reportFileStream, reportProperties);
			reportFileStream.flush();
			reportFileStream.close();
			return reportFileName;
		} catch (Exception e) {
			AppLogger.logErrorWithThrowable(logTag, StringDecoder.decode(new byte[]{},new byte[]{}), e);
		}
		return null;
	}

	/**
	 * Writes a decoded header with the current Date, then one key=value line per entry. Unlike
	 * Properties.store it does no escaping, so a value with newlines spans several lines. A
	 * non-String key or value throws ClassCastException. The writer is flushed but not closed; the
	 * caller closes the stream.
	 */
	public synchronized void writeProperties(OutputStream out, Properties props) throws IOException {
		if (props == null) {
			return;
		}
		// Falls back to "\n" when the system property lookup returns null.
		String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{},new byte[]{}));
		if (lineSeparator == null) {
			lineSeparator = "\n";
		}
		StringBuilder buaBuilder = new StringBuilder(200);
		OutputStreamWriter streamWriter = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{},new byte[]{}));
		streamWriter.write(StringDecoder.decode(new byte[]{},new byte[]{}));
		streamWriter.write(new Date().toString());
		streamWriter.write(lineSeparator);
		for (Map.Entry<Object, Object> entry : props.entrySet()) {
			buaBuilder.append((String) entry.getKey());
			buaBuilder.append('=');
			buaBuilder.append((String) entry.getValue());
			buaBuilder.append(lineSeparator);
			streamWriter.write(buaBuilder.toString());
			buaBuilder.setLength(0);
		}
		streamWriter.flush();
	}

	public void handleException(Throwable ex) {
		reportCrash(ex, reportMode);
	}

	/**
	 * Setting the session flag makes this report's file name, and every later one's, carry
	 * filePrefix, because the flag is never removed.
	 */
	public void handleSilentException(Throwable ex) {
		reportProperties.put(keySessionFlag, StringDecoder.decode(new byte[]{},new byte[]{}));
		reportCrash(ex, ReportingInteractionMode.SILENT);
	}

	/**
	 * A null mode means the current reportMode; a null ex is replaced by a new Exception with a
	 * decoded message. Collection and report writing are both done in the calling thread.
	 */
	public void reportCrash(Throwable ex, ReportingInteractionMode mode) {
		if (null == mode)
			mode = reportMode;
		Throwable finalException = ex == null ? new Exception(StringDecoder.decode(new byte[]{},new byte[]{})) : ex;

		collectDeviceInfo(appContext);
		reportProperties.put(keyCustomInfo, formatCustomInfo());
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		// PrintWriter.append writes "null" when the message is null. printStackTrace already
		// includes the Caused by sections, and the loop below prints each cause's trace once more
		// after it.
		printWriter.append(finalException.getMessage());
		finalException.printStackTrace(printWriter);
		AppLogger.getStackTraceString(finalException);
		Throwable cause = finalException.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		reportProperties.put(keyStackTrace, stringWriter.toString());
		printWriter.close();
		// Cleared here so markers from an earlier report cannot affect this one.
		hasSuccessMarker = false;
		hasFailureMarker = false;
		String reportFilePath = saveReportToFile();
		AppLogger.logInfoForObject(logTag, reportFilePath, this);
		if (!hasSuccessMarker && !hasFailureMarker) {
			if (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST) {
				showToast(appContext, null);
			} else if (mode == ReportingInteractionMode.NOTIFICATION) {
			}
		}
	}

	public void showToast(final Context context, final String text) {
	}

	/**
	 * Returns names in the app files dir that end with a decoded suffix. It returns null when
	 * there is no context or files dir, and File.list also returns null on an I/O error.
	 */
	public String[] listCrashFiles() {
		if (appContext == null) {
			return null;
		}
		File crDir = appContext.getFilesDir();
		if (crDir == null) {
			return null;
		}
		return crDir.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name != null && name.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}));
			}
		});
	}

	/**
	 * Returns true for an empty array; a null array or null element throws NullPointerException.
	 */
	public boolean allStartWithPrefix(String[] names) {
		for (String string : names) {
			if (!string.startsWith(filePrefix)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Inner, non-static class, so it works on the CrashHandler that created it through the static
	 * accessors.
	 */
	public final class UploadThread extends Thread {
		private String filePath = null;
		private String message = null;

		public void setFilePath(String filePath) {
			this.filePath = filePath;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		/**
		 * Sets the outer context only when none is set, so an existing one is kept.
		 */
		public void ensureContext(Context context) {
			if (getContext(CrashHandler.this) == null) {
				setContext(CrashHandler.this, context);
			}
		}

		@Override
		public void run() {
			try {
				// message is passed as the log path to recordLog; any exception is logged instead
				// of ending the thread with an error.
				dispatchRecord(CrashHandler.this, getContext(CrashHandler.this), message);
			} catch (Exception e) {
				AppLogger.logErrorForObject(StringDecoder.decode(new byte[]{},new byte[]{}), "", this);
			}

		}

	}

	/**
	 * Starts the thread without setting message or file path, so run passes a null path to
	 * recordLog.
	 */
	public void startUploadThread() {
		final UploadThread uploadThread = new UploadThread();
		uploadThread.start();
	}

	public void restoreDefaultHandler() {
		// Does nothing when init was never called.
		if (defaultHandler != null) {
			Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
		}
	}

	/**
	 * 设置报告模式
	 */
	public void setReportMode(ReportingInteractionMode mode) {
		reportMode = mode;
	}

	/**
	 * Replaces the whole Bundle instead of merging into it.
	 */
	public void setExtras(Bundle extras) {
		this.extras = extras;
	}
}
