/*
 * Wraps the Bugly CrashReport API. Static helpers trigger test crashes, report caught exceptions
 * and read the app version. initCrashReport builds a Bugly user strategy and then starts crash
 * reporting with it. It calls readProcessName to decide whether the current process may upload,
 * and hands each crash start to a caller-supplied ExtraInfoProvider. The setup and lookup helpers
 * print and swallow their failures instead of rethrowing them.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

/**
 * Bugly崩溃兼容实现类
 */
public class CrashReportHelper {

    /**
     * 触发java异常
     */
    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * 触发ANR
     */
    public static void triggerAnrCrash()  {
        CrashReport.testANRCrash();
    }

    /**
     * 触发Native崩溃
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Supplies extra key-value data for a crash; initCrashReport calls it from Bugly's crash
     * callback and returns its map to Bugly as given.
     */
    public interface ExtraInfoProvider {
        Map<String, String> getExtraInfo(int crashType, String appPackage, String processName, String msg);
    }

    /**
     * 上报捕获的异常
     * @param throwable 异常栈数据
     */
    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    /**
     * 获取版本号
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns null when no PackageInfo comes back but an empty string when the package is
            // not found, so callers must handle both.
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Any exception during setup, such as a missing meta-data bundle, is printed and leaves Bugly
     * uninitialized. The strategy must be fully configured before CrashReport.initCrashReport,
     * which is why that call comes last.
     */
    public static void initCrashReport(Context context, String channel, String androidId, String model,
                                              String appVersionName, String appBuildCode, boolean isDebug, final ExtraInfoProvider extraInfoProvider) {
        try {
            ApplicationInfo appInfo = null;
            String packageName = context.getPackageName();
            int i = android.os.Process.myPid();
            // A null name here means the read failed. It counts as the main process below, so
            // uploads stay enabled when the name can't be read.
            String processNaming = readProcessName(i);
            CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
            // only the main process uploads reports
            userStrategy.setUploadProcess(processNaming == null || processNaming.equals(packageName));
            userStrategy.setDeviceID(androidId);
            userStrategy.setDeviceModel(model);
            userStrategy.setAppChannel(channel);
            // The version string is a decoded format pattern filled with appVersionName and then
            // appBuildCode, in that order.
            userStrategy.setAppVersion(String.format(StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }), appVersionName, appBuildCode));
            userStrategy.setAppPackageName(packageName);
            userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return extraInfoProvider.getExtraInfo(crashType, errorType, errorMessage, errorStack);
                }
            });
            // GET_META_DATA is needed so appInfo.metaData is filled; the value under the decoded
            // key is passed as the app ID argument of CrashReport.initCrashReport.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            CrashReport.initCrashReport(context, appInfo.metaData.getString(StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            })), isDebug, userStrategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the first line of a file whose path is two decoded strings around the pid, trimming it
     * when non-empty. Returns null if the read fails, and also when the file is empty, since
     * readLine then gives null.
     */
    public static String readProcessName(int pid) {
        BufferedReader localBufferedReader = null;
        try {
            localBufferedReader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            }) + pid + StringDecoder.decode(new byte[] {
                
            }, new byte[] {
            
            })));
            String str = localBufferedReader.readLine();
            if (!TextUtils.isEmpty(str)) {
                str = str.trim();
            }
            return str;
        } catch (Throwable localThrowable3) {
            localThrowable3.printStackTrace();
        } finally {
            // Closed in finally whether the read returned or threw; a failure to close is only
            // printed.
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException localIOException4) {
                    localIOException4.printStackTrace();
                }
            }
        }
        return null;
    }
}
