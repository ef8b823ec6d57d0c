/*
 * Shows a curfew notice whose body is a date formatted as year, month and day, with a confirm
 * button labelled from a string resource. The constructor installs a click listener that asks
 * ActivityTracker for the exit task and runs it when one is registered. By then, BaseTipDialog has
 * already dismissed the dialog.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;

import java.util.Calendar;

public class CurfewDialog extends BaseTipDialog {

    public CurfewDialog() {
        setClickListener(view -> {
            long startTime = System.currentTimeMillis();
            // The exit task is looked up at click time, not at construction, so a task registered
            // later is still used; when none is set, the click only closes the dialog.
            ClickHandler task = ActivityTracker.getInstance().getExitTask();
            if (task != null) {
                task.handle();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717489000767L) {
                System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
        });
    }

    // From 22:00 on, the returned date is the next day; otherwise it is today.
    private int[] getTomorrowDate() {
        // Adding a day through Calendar rolls over month and year: at 22:30 on 31 December the
        // result is 1 January of the next year, while at 21:59 it stays 31 December.
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int index = 0;
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 22) {
            index = 1;
        }
        calendar.add(Calendar.DAY_OF_YEAR, index);
        // Calendar.MONTH counts from 0, so one is added to give 1 to 12; DATE is the day of the
        // month.
        int[] date = {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)};
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return date;
    }

    @Override
    public String getConfirmText() {
        long startTime = System.currentTimeMillis();
        String s = AppBootstrap.getApplication().getString(R.string.module_anti_addiction_common_btn_confirm);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getContentText() {
        long startTime = System.currentTimeMillis();
        int[] date = getTomorrowDate();
        // The three date parts are passed as ints in year, month, day order.
        String s = String.format(
                i11Ili.iIll(new byte[]{}, new byte[]{}),
                date[0],
                date[1],
                date[2]
        );
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return s;
    }

}
