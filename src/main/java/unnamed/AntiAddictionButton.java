/*
 * A tip dialog whose confirm button and body text are chosen by an integer code passed at
 * construction. The constructor turns that code into a ButtonTextProvider through
 * ButtonTextFactory and keeps it in buttonTextProvider. getConfirmText and getContentText read
 * from that provider each time they are called. The click listener runs the exit task held by
 * ActivityTracker, if there is one, and then reports the click to the Sensors Data auto-track
 * helper.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;

public class AntiAddictionButton extends BaseTipDialog {

    private static final String textKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * textRes is a selector code, not a string resource: 1, 0 and every other value each map to a
     * different provider, as laid out in ButtonTextFactory.createProvider.
     */
    public AntiAddictionButton(int textRes) {
        buttonTextProvider = ButtonTextFactory.getProvider(textRes);
        setClickListener(v -> {
            long start = System.currentTimeMillis();
            // The exit task is looked up when the button is clicked, not when the dialog is built,
            // so whatever task ActivityTracker holds at that moment is the one that runs; a null
            // task is skipped.
            ClickHandler task = ActivityTracker.getInstance().getExitTask();
            if (task != null) {
                task.handle();
            }
            // The click is reported only after the exit task has returned, so an exception thrown
            // by handle() stops the report.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000768L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + message);
            }
        });
    }

    /**
     * Static entry point typed as BaseTipDialog; it builds the dialog in the same way as the
     * constructor.
     */
    public static BaseTipDialog create(int res) {
        long start = System.currentTimeMillis();
        BaseTipDialog instance = new AntiAddictionButton(res);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000768L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
        return instance;
    }

    public static final class ButtonTextFactory {

        private ButtonTextFactory() {
        }

        /**
         * Maps the code to a provider, and each branch returns a new non-null instance, so
         * buttonTextProvider is set once the constructor has finished. For example, 1 gives
         * EmptyButtonText, 0 gives NoneButtonText, and 7 or -1 gives ConfirmAndExitButtonText.
         */
        private static ButtonTextProvider createProvider(int textRes) {
            long start = System.currentTimeMillis();
            if (textRes == 1) {
                ButtonTextProvider provider = new EmptyButtonText();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000768L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + message);
                }
                return provider;
            }
            if (textRes == 0) {
                ButtonTextProvider provider = new NoneButtonText();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717489000768L) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(elapsed + message);
                }
                return provider;
            }
            // Any code other than 0 and 1 falls through to here, including negative values.
            ButtonTextProvider provider = new ConfirmAndExitButtonText();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000768L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + message);
            }
            return provider;
        }

        /**
         * Public wrapper around createProvider that returns its result unchanged.
         */
        public static ButtonTextProvider getProvider(int textRes) {
            long start = System.currentTimeMillis();
            final ButtonTextProvider provider = createProvider(textRes);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000768L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + message);
            }
            return provider;
        }
    }

    /**
     * The only provider with a non-zero resource id, so it alone replaces the default confirm
     * label.
     */
    public static final class ConfirmAndExitButtonText implements ButtonTextProvider {

        private ConfirmAndExitButtonText() {
        }

        @Override
        public String resolveText(Context context) {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000768L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + message);
            }
            return text;
        }

        @Override
        public int getStringResId() {
            long start = System.currentTimeMillis();
            int module_anti_addiction_common_btn_confirm_and_exit = R.string.module_anti_addiction_common_btn_confirm_and_exit;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000768L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + message);
            }
            return module_anti_addiction_common_btn_confirm_and_exit;
        }
    }

    /**
     * Returns 0 from getStringResId, so the dialog keeps the default confirm label; only
     * resolveText differs from NoneButtonText.
     */
    public static final class EmptyButtonText implements ButtonTextProvider {

        private EmptyButtonText() {
        }

        @Override
        public String resolveText(Context context) {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000767L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + message);
            }
            return text;
        }

        @Override
        public int getStringResId() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000767L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + message);
            }
            // Zero means no override, which getConfirmText treats as a request for the default
            // confirm label.
            return 0x0;
        }
    }

    /**
     * Like EmptyButtonText, this provider returns 0 for the resource id and supplies only its own
     * body text.
     */
    public static final class NoneButtonText implements ButtonTextProvider {

        private NoneButtonText() {
        }

        @Override
        public String resolveText(Context context) {
            long start = System.currentTimeMillis();
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000768L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + message);
            }
            return text;
        }

        @Override
        public int getStringResId() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000768L) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(elapsed + message);
            }
            return 0x0;
        }
    }

    private static final int unusedZeroCode = 0;

    private static final int unusedZeroCodeAlt = 0;

    /**
     * Assigned only in the constructor, from the factory, and read by both text getters.
     */
    private ButtonTextProvider buttonTextProvider;

    /**
     * Splits the two dialog texts: a resource id for the confirm label and a resolved string for
     * the content.
     */
    public interface ButtonTextProvider {

        /** Returns 0 when the default confirm text is to be used. */
        @StringRes
        int getStringResId();

        /**
         * Called with the Application as the context, not an Activity.
         */
        String resolveText(Context context);
    }

    @Override
    public String getConfirmText() {
        long start = System.currentTimeMillis();
        String context = AppBootstrap.getApplication().getResources()
                .getString(R.string.module_anti_addiction_common_btn_confirm);
        // The default label is loaded first and then replaced if the provider gives a non-zero id.
        // For example, with code 5 the ConfirmAndExitButtonText id wins, while with code 0 or 1
        // the default confirm string stays.
        if (buttonTextProvider.getStringResId() != unusedZeroCode) {
            context = AppBootstrap.getApplication().getResources().getString(buttonTextProvider.getStringResId());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000768L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
        return context;
    }

    @Override
    public String getContentText() {
        long start = System.currentTimeMillis();
        // Asks the provider again on every call, so nothing is cached between calls.
        String text = buttonTextProvider.resolveText(AppBootstrap.getApplication());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000768L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + message);
        }
        return text;
    }
}
