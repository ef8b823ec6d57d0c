/*
 * Shows the ad SDK's open-or-install app dialog and turns its result and the user's button choice
 * into listener callbacks and tracked events. showOpenOrInstallDialog stores the dialog's return
 * code in a shared static field, then the click handler calls reportBeforeDownload or
 * reportAfterDownload, which read that field to pick the INSTALL or OPEN type. Each reported step
 * also sends a two-number JSON event through EventTracker2 via recordEvent. Because the type
 * choice reads the static field, the dialog must be shown before a click is reported, and a second
 * dialog overwrites the value for the first.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AdDialogHelper {
    /**
     * Dialog return code from the last showOpenOrInstallDialog call, starting at -100; only the
     * value 1 selects INSTALL, and anything else, including the initial -100, selects OPEN.
     */
    private static int lastDialogResult = -100;

    /**
     * Called for any button other than 1; it reports a download start of the type chosen from
     * lastDialogResult.
     */
    public static void reportAfterDownload(GdtApkListener gdtApkListener) {
        long startTime = System.currentTimeMillis();
        reportStatusAfter(gdtApkListener);
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717488999802L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a JSON object holding the two codes under fixed keys and dispatches it as one event;
     * a JSONException is printed and the event is dropped. The second code is -100 when only the
     * dialog result is recorded, 0 for the button-1 path and 1 for the other path.
     */
    private static void recordEvent(int i, int i2) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            EventTracker2.getInstance(AppBootstrap.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717488999802L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called for button 1; it reports a download finish of the type chosen from lastDialogResult.
     */
    public static void reportBeforeDownload(GdtApkListener gdtApkListener) {
        long startTime = System.currentTimeMillis();
        reportStatusBefore(gdtApkListener);
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717488999802L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showOpenOrInstallDialog(GdtApkListener gdtApkListener) {
        long startTime = System.currentTimeMillis();
        // The anonymous listener captures gdtApkListener, so the click later reports to the same
        // listener that requested the dialog.
        int showOpenOrInstallAppDialog = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long startTime2 = System.currentTimeMillis();
                if (i == 1) {
                    AdDialogHelper.reportBeforeDownload(gdtApkListener);
                } else {
                    AdDialogHelper.reportAfterDownload(gdtApkListener);
                }
                long diff2 = System.currentTimeMillis() - startTime2;
                if (diff2 > 1717488999802L) {
                    System.out.println(diff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Stored before the branches so later clicks see the code of this dialog.
        lastDialogResult = showOpenOrInstallAppDialog;
        // Code 0 reports a NO_APP start at once with no later click needed; codes 1 and 2 are only
        // recorded, and any other code is neither reported nor recorded.
        if (showOpenOrInstallAppDialog == 0) {
            gdtApkListener.onApkDownloadStarted(GdtApkType.Type.NO_APP);
            recordEvent(0, -100);
        } else if (showOpenOrInstallAppDialog == 1) {
            recordEvent(1, -100);
        } else if (showOpenOrInstallAppDialog == 2) {
            recordEvent(2, -100);
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717488999802L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportStatusBefore(GdtApkListener gdtApkListener) {
        long startTime = System.currentTimeMillis();
        // Example: a dialog that returned 1 followed by button 1 gives
        // onApkDownloadFinished(INSTALL) and event (1, 0); a dialog that returned 2 gives OPEN and
        // (2, 0).
        if (lastDialogResult == 1) {
            gdtApkListener.onApkDownloadFinished(GdtApkType.Type.INSTALL);
            recordEvent(1, 0);
        } else {
            gdtApkListener.onApkDownloadFinished(GdtApkType.Type.OPEN);
            recordEvent(2, 0);
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717488999802L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportStatusAfter(GdtApkListener gdtApkListener) {
        long startTime = System.currentTimeMillis();
        // Same type choice as reportStatusBefore, but it reports a start and records 1 as the
        // second code, e.g. (1, 1) or (2, 1).
        if (lastDialogResult == 1) {
            gdtApkListener.onApkDownloadStarted(GdtApkType.Type.INSTALL);
            recordEvent(1, 1);
        } else {
            gdtApkListener.onApkDownloadStarted(GdtApkType.Type.OPEN);
            recordEvent(2, 1);
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717488999802L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
