/*
 * Exercises sign-in and real-name registration through ActivityTracker's AppGate and
 * GameLoginController under Robolectric. Dialogs are found with ShadowDialog and buttons are
 * clicked by view id. Outcomes are read from toasts, dialog state and callback counts. The shared
 * callback ignores everything except onGoLogin, which increments goLogin. The tests that show
 * dialogs set up an activity first. The registration test does not, since its form checks report
 * through AccountVerifyCallback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameLoginControllerTest {

    /**
     * Only onGoLogin is counted; the other outcomes are not asserted in these tests.
     */
    private final LoginCallback2 callback = new LoginCallback2() {
        @Override
        public void onLoginSuccess(GameAccountLoginResponse response) {
        }

        @Override
        public void onLoginFail(String message) {
        }

        @Override
        public void onLoginCancel() {
        }

        @Override
        public void onRegisterSuccess() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onGoLogin() {
            goLogin++;
        }
    };

    /**
     * An instance field: JUnit creates a new test object for each test, so it is 0 when
     * touristModeStartsTheChecks begins.
     */
    private int goLogin;

    /** Not signed in: the sign-in dialog comes up; signing in without accepting the policy is refused. */
    @Test
    public void signInAsksForTheAccountAndThePolicy() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).setup();
        AppGate gate = ActivityTracker.getInstance();

        // Not signed in yet, so tryLogin returns false and puts up the sign-in dialog instead.
        assertFalse(gate.tryLogin(callback));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(gate.getLoginManager().isAnyDialogShowing());

        // Clicks sign-in with the policy left unaccepted, which must end in the not-accepted
        // toast.
        dialog.findViewById(R.id.btn_login).performClick();
        // Runs the posted main-thread work so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error),
                ShadowToast.getTextOfLatestToast());

        // while a sign-in dialog is up no second sign-in starts
        assertFalse(gate.tryLogin(callback));
    }

    /** Real-name registration: an incomplete form, passwords that differ or an unaccepted policy are refused before any request. */
    @Test
    public void registrationChecksTheFormFirst() {
        final StringBuilder said = new StringBuilder();
        AccountVerifyCallback form = new AccountVerifyCallback() {
            @Override
            public void onVerified() {
                said.append("verified ");
            }

            @Override
            public void onInvalidInput() {
                said.append("invalid ");
            }

            @Override
            public void onIdCardError(String message) {
                said.append("idcard ");
            }

            @Override
            public void onNotAgreed() {
                said.append("notAgreed ");
            }

            @Override
            public void showError(String message) {
                said.append("error ");
            }

            @Override
            public void dismiss() {
            }
        };
        GameLoginController controller = new GameLoginController();
        // Empty ID number: reported as invalid input.
        controller.onRegister(form, "Name", "", "account", "pw", "pw", true);
        // Passwords "pw" and "other" differ: also invalid input.
        controller.onRegister(form, "Name", "11010519491231002X", "account", "pw", "other", true);
        // Every field is filled and the passwords match, but the policy is not accepted, so
        // onNotAgreed.
        controller.onRegister(form, "Name", "11010519491231002X", "account", "pw", "pw", false);
        // Each callback appends one word, so the string records which check stopped each call, in
        // call order; no "verified" means none of the three passed.
        assertEquals("invalid invalid notAgreed ", said.toString());
    }

    /** Tourist mode: going on as a guest tells the app and starts the anti-addiction checks. */
    @Test
    public void touristModeStartsTheChecks() {
        Robolectric.buildActivity(Activity.class).setup();
        GameLoginController controller = new GameLoginController();
        controller.setListener(callback);
        // Shows the tourist dialog; its go-login button is what leads to onGoLogin.
        controller.onTouristMode2();
        Dialog tourist = ShadowDialog.getLatestDialog();
        assertTrue(tourist.isShowing());

        tourist.findViewById(R.id.btn_tourist_go_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click dismisses the tourist dialog and calls onGoLogin once.
        assertFalse(tourist.isShowing());
        assertEquals(1, goLogin);
        // the curfew check ran at once: no play time is saved, so the blocking dialog is up
        assertTrue(ShadowDialog.getLatestDialog() != tourist && ShadowDialog.getLatestDialog().isShowing());
    }
}
