/*
 * Runs the anti-addiction login flow. It owns the login, tourist, register and timeout dialogs,
 * receives their listener callbacks, sends login and registration requests, and reports each
 * outcome to a single LoginCallback2. A host starts it with setListener, which shows the login
 * dialog, or with loadAccount or loadAccountInfo, which log in without a dialog using values saved
 * in SettingsManager. Successful logins pass through applyLoginResponse, which clears and rewrites
 * SettingsManager and may start UpdateManager. Failures go to the calling dialog or to the curfew
 * tip dialog. Debug mode from ActivityTracker, read at construction and again after registration,
 * swaps in AntiAddictionLoginDialog and makes registration end in a login by device ID.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.text.ParseException;

/**
 * One instance acts as listener for every dialog it builds, because each dialog is created with
 * this. Request callbacks come back through anonymous classes that re-enter through the static
 * forwarding methods below.
 */
public class GameLoginController implements LoginDialog.LoginListener, TouristModeDialog.TouristModeListener, RegisterDialog.RegisterListener, TouristTimeoutDialog.TouristTimeoutListener, DialogHost, AccountActionHandler {
    /**
     * Host callback that receives the final outcome. It is set by setListener or loadAccountInfo,
     * may stay null, and is null-checked before every use; setting it again replaces the earlier
     * one.
     */
    private LoginCallback2 listener;
    /**
     * Main login dialog that most close and back actions return to. It is the same object as
     * loginTask in debug mode and a LoginDialog otherwise.
     */
    private BaseAntiDialog antiDialog;
    /**
     * TouristModeDialog, shown by onTouristMode2.
     */
    private BaseAntiDialog noticeDialog;
    /**
     * RegisterDialog, shown by the no-argument onRegister.
     */
    private BaseAntiDialog warningDialog;
    /**
     * TouristTimeoutDialog, shown by showConfirmDialog.
     */
    private BaseAntiDialog confirmDialog;
    /**
     * Created on first use by showTipDialog as a CurfewDialog; stays null until then.
     */
    private BaseAntiDialog tipDialog;
    /**
     * Retry, loading and error dialogs are created on first request and reused afterwards;
     * isAnyDialogShowing treats them as not showing while still null.
     */
    private BaseAntiDialog retryDialog;
    private BaseAntiDialog loadingDialog;
    private BaseAntiDialog errorDialog;
    /**
     * Set only when debug mode was on at construction. proceedWithSession also passes it to
     * startAccountLogin as the DialogView, so debug mode must not turn on after construction.
     */
    private AntiAddictionLoginDialog loginTask;
    /**
     * Performs the password and token logins whose results reach applyLoginResponse.
     */
    private GameAccountLoginRequest accountRequest;
    /**
     * Sends the registration request used by requestLogin.
     */
    private JsonPostRequest2 loginRequest;

    /**
     * Debug mode is read once here to choose the main dialog. The tourist, register and timeout
     * dialogs are built in both modes, and the other four dialogs are left null for lazy creation.
     */
    public GameLoginController() {
        if (ActivityTracker.getInstance().isDebugMode()) {
            // Each override forwards straight to the matching controller method. onTouristMode
            // leads to the tourist notice, onClose to reshowing the login dialog, and onRegister
            // to a registration request.
            loginTask = AntiAddictionLoginDialog.newInstance(new AntiAddictionLoginDialog.LoginCallback2() {
                @Override
                public void onTouristMode() {
                    long startTime = System.currentTimeMillis();
                    GameLoginController.this.onTouristMode2();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000759L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void forwardLoginCancel() {
                    long startTime = System.currentTimeMillis();
                    GameLoginController.this.forwardLoginCancel();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000759L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void notifyListenerSuccess() {
                    long startTime = System.currentTimeMillis();
                    GameLoginController.this.notifyListenerSuccess();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000759L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                @Override
                public void onClose() {
                    long startTime = System.currentTimeMillis();
                    GameLoginController.this.onClose2();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000759L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                /**
                 * 注册，设备 ID 作为最后两个参数提交
                 */
                @Override
                public void onRegister(AccountVerifyCallback accountVerifyCallback, String summary, String personName, String idCardNumber) {
                    long startTime = System.currentTimeMillis();
                    // The same device ID fills both trailing slots. forwardRequestLogin does not
                    // pass on summary, so requestLogin receives personName, idCardNumber and the
                    // device ID twice, in that order.
                    GameLoginController.forwardRequestLogin(GameLoginController.this, accountVerifyCallback, summary, personName, idCardNumber, DeviceInfo4.getDeviceId(Utils.getApp()), DeviceInfo4.getDeviceId(Utils.getApp()));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000759L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
            antiDialog = loginTask;
        } else {
            // Outside debug mode the controller itself is the LoginDialog listener, so onLogin,
            // onRegister and onTouristMode2 arrive directly.
            antiDialog = LoginDialog.newInstance(this);
        }
        noticeDialog = TouristModeDialog.newInstance(this);
        warningDialog = RegisterDialog.newInstance(this);
        confirmDialog = TouristTimeoutDialog.newInstance(this);
        accountRequest = new GameAccountLoginRequest();
        loginRequest = new JsonPostRequest2();
    }

    /**
     * Static entry used by the login-response callbacks; it only delegates to applyLoginResponse
     * with the same arguments.
     */
    public static void dispatchLoginSuccess(GameLoginController gameLoginController, DialogView dialogView, String str, GameAccountLoginResponse gameAccountLoginResponse, boolean z, boolean z1) {
        long startTime = System.currentTimeMillis();
        gameLoginController.applyLoginResponse(dialogView, str, gameAccountLoginResponse, z, z1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Shows a LogoutDialog. Saved settings are cleared, and progressCallback (which may be null)
     * notified, only when that dialog fires its callback, not when this method returns.
     */
    private void runWithProgress(ProgressCallback progressCallback) {
        long startTime = System.currentTimeMillis();
        LogoutDialog.newInstance(() -> {
            long callbackStart = System.currentTimeMillis();
            SettingsManager.getInstance().resetAll();
            if (progressCallback != null) {
                progressCallback.onDone();
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1717489000760L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }).show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static entry used when the registration request succeeds.
     */
    public static void proceedAfterVerify(GameLoginController gameLoginController, AccountVerifyCallback accountVerifyCallback) {
        long startTime = System.currentTimeMillis();
        gameLoginController.proceedWithSession(accountVerifyCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static entry used when a password login fails.
     */
    public static void notifyLoginError(GameLoginController gameLoginController, DialogView dialogView, String str) {
        long startTime = System.currentTimeMillis();
        gameLoginController.handleLoginError(dialogView, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private void showAntiDialog() {
        long startTime = System.currentTimeMillis();
        antiDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private void showWarningDialog() {
        long startTime = System.currentTimeMillis();
        warningDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * When UpdateManager reports ready, the curfew tip dialog replaces the inline error and the
     * message is not shown on dialogView. The listener hears onLoginFail in both branches, even
     * when dialogView is null.
     */
    private void handleLoginError(DialogView dialogView, String str) {
        long startTime = System.currentTimeMillis();
        if (UpdateManager.getInstance().isReady()) {
            showTipDialog();
        } else if (dialogView != null) {
            dialogView.showError(str);
        }
        LoginCallback2 loginCallback2 = this.listener;
        if (loginCallback2 != null) {
            loginCallback2.onLoginFail(str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private void showNoticeDialog() {
        long startTime = System.currentTimeMillis();
        noticeDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Hands this controller to UpdateManager.startUpdate; reached after a login whose flags ask
     * for it and from onGoLogin.
     */
    private void startAntiAddictionCheck() {
        long startTime = System.currentTimeMillis();
        UpdateManager.getInstance().startUpdate(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Runs after the server accepts a registration. The listener hears onRegisterSuccess first,
     * then the flow either logs in at once or returns the user to the login dialog.
     */
    private void proceedWithSession(AccountVerifyCallback accountVerifyCallback) {
        long startTime = System.currentTimeMillis();
        LoginCallback2 loginCallback2 = this.listener;
        if (loginCallback2 != null) {
            loginCallback2.onRegisterSuccess();
        }
        // In debug mode the new account is logged in with the device ID as both values, and
        // loginTask acts as the dialog that is dismissed or shows the error.
        if (ActivityTracker.getInstance().isDebugMode()) {
            startAccountLogin(this.loginTask, DeviceInfo4.getDeviceId(Utils.getApp()), DeviceInfo4.getDeviceId(Utils.getApp()));
        } else {
            // Outside debug mode the register dialog is told it passed and is dismissed before the
            // login dialog is shown again; a null callback just skips those two steps.
            if (accountVerifyCallback != null) {
                accountVerifyCallback.onVerified();
                accountVerifyCallback.dismiss();
            }
            showAntiDialog();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Shared success path for password and stored-account logins. It dismisses the dialog,
     * replaces the saved session, then runs the two optional steps. The flag z gates the listener
     * notification and z1 gates the anti-addiction check.
     */
    private void applyLoginResponse(DialogView dialogView, String str, GameAccountLoginResponse gameAccountLoginResponse, boolean z, boolean z1) {
        long startTime = System.currentTimeMillis();
        if (dialogView != null) {
            dialogView.dismiss();
        }
        // Saved values are cleared before saveConfig so nothing from an earlier account survives
        // the write.
        SettingsManager.getInstance().resetAll();
        // The maximum play time is narrowed to int before it is stored.
        int juvenilesPlayGameMaxHour = (int) gameAccountLoginResponse.getJuvenilesPlayGameMaxHour();
        String token = gameAccountLoginResponse.getToken();
        // Stored under the account string that was used to log in, not under a value taken from
        // the response.
        SettingsManager.getInstance().saveConfig(str, token, gameAccountLoginResponse.getDeviceId(), juvenilesPlayGameMaxHour, gameAccountLoginResponse.getIsAdult());
        LoginCallback2 loginCallback2 = this.listener;
        // With loadAccount the flag is false here, so a silent login does not call onLoginSuccess;
        // password logins always pass true.
        if (loginCallback2 != null && z) {
            loginCallback2.onLoginSuccess(gameAccountLoginResponse);
        }
        if (z1) {
            startAntiAddictionCheck();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static entry used when the registration request fails.
     */
    public static void forwardLoginError(GameLoginController gameLoginController, AccountVerifyCallback accountVerifyCallback, String str) {
        long startTime = System.currentTimeMillis();
        gameLoginController.sendErrorToCallback(accountVerifyCallback, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * A null callback means the failure message is dropped without being shown.
     */
    private void sendErrorToCallback(AccountVerifyCallback accountVerifyCallback, String str) {
        long startTime = System.currentTimeMillis();
        if (accountVerifyCallback != null) {
            accountVerifyCallback.showError(str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * A dialog that has not been created yet counts as not showing.
     */
    private boolean isDialogShowing(BaseAntiDialog baseAntiDialog) {
        long startTime = System.currentTimeMillis();
        boolean z = baseAntiDialog != null && baseAntiDialog.isShowing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * The order of the four strings changes on the way out. sendRequest receives str3 and str4
     * first, then str and str2. From onRegister that is idCardNumber, password, summary,
     * personName.
     */
    private void requestLogin(AccountVerifyCallback accountVerifyCallback, String str, String str2, String str3, String str4) {
        long startTime = System.currentTimeMillis();
        this.loginRequest.sendRequest(str3, str4, str, str2, new AdCallback6<Object>() {
            @Override
            public void onFail(String s) {
                long callbackStart = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + s);
                GameLoginController.forwardLoginError(GameLoginController.this, accountVerifyCallback, s);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long callbackStart = System.currentTimeMillis();
                AppLog.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + o);
                GameLoginController.proceedAfterVerify(GameLoginController.this, accountVerifyCallback);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static entry used by the stored-account failure path to reshow the login dialog.
     */
    public static void displayAntiDialog(GameLoginController gameLoginController) {
        long startTime = System.currentTimeMillis();
        gameLoginController.showAntiDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs in with saved values instead of user input. There is no dialog on this path, so the
     * success path receives a null DialogView.
     */
    private void loadAccountAndLogin(String email, String password, final boolean z, final boolean z2) {
        long startTime = System.currentTimeMillis();
        accountRequest.loginByToken(email, password, new AdCallback6() {
            public void onResponse(GameAccountLoginResponse gameAccountLoginResponse) {
                long callbackStart = System.currentTimeMillis();
                GameLoginController.dispatchLoginSuccess(GameLoginController.this, null, email, gameAccountLoginResponse, z, z2);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFail(String str) {
                long callbackStart = System.currentTimeMillis();
                Toast.makeText(AppBootstrap.getApplication(), str, Toast.LENGTH_LONG).show();
                GameLoginController.displayAntiDialog(GameLoginController.this);
                SettingsManager.getInstance().resetAll();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long callbackStart = System.currentTimeMillis();
                onResponse((GameAccountLoginResponse) obj);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The summary parameter is accepted but not used; only the last four strings go on to
     * requestLogin.
     */
    public static void forwardRequestLogin(GameLoginController gameLoginController, AccountVerifyCallback accountVerifyCallback, String summary, String str, String str2, String str3, String str4) {
        long startTime = System.currentTimeMillis();
        gameLoginController.requestLogin(accountVerifyCallback, str, str2, str3, str4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showConfirmDialog() {
        long startTime = System.currentTimeMillis();
        confirmDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showRetryDialog() {
        long startTime = System.currentTimeMillis();
        // Built only on the first call, so later calls show the same instance.
        if (retryDialog == null) {
            retryDialog = AntiAddictionButton.create(0);
        }
        retryDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 设置回调并显示登录弹窗
     * @param loginCallback2 回调
     */
    @Override
    public void setListener(LoginCallback2 loginCallback2) {
        long startTime = System.currentTimeMillis();
        // Showing the login dialog right after storing the listener makes this the entry point for
        // interactive login.
        this.listener = loginCallback2;
        showAntiDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 退出
     */
    @Override
    public void onExit() {
        long startTime = System.currentTimeMillis();
        // Does nothing when ActivityTracker has no exit task.
        ClickHandler exitCallback = ActivityTracker.getInstance().getExitTask();
        if (exitCallback != null) {
            exitCallback.handle();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 显示错误弹窗
     * @return BaseAntiDialog
     */
    @Override
    public BaseAntiDialog getErrorDialog() {
        long startTime = System.currentTimeMillis();
        // Every call shows the dialog as well as returning it, so a caller that only wants the
        // reference still makes it visible.
        if (errorDialog == null) {
            errorDialog = AntiAddictionButton.create(2);
        }
        errorDialog.show();
        BaseAntiDialog baseAntiDialog = errorDialog;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return baseAntiDialog;
    }

    /**
     * 使用已保存的账户信息登录
     */
    @Override
    public void loadAccountInfo(boolean z, boolean z2, LoginCallback2 loginCallback2) {
        long startTime = System.currentTimeMillis();
        // The new listener replaces any earlier one before the request starts, so its result goes
        // to this caller.
        this.listener = loginCallback2;
        SettingsManager settingsManager = SettingsManager.getInstance();
        String password = settingsManager.readLabel();
        // The flags are passed swapped. Here z2 becomes the notify flag and z the check flag, so
        // loadAccountInfo(true, false, cb) skips onLoginSuccess and starts UpdateManager.
        loadAccountAndLogin(settingsManager.readSummary(), password, z2, z);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 校验注册信息，通过后提交
     */
    @Override
    public void onRegister(AccountVerifyCallback accountVerifyCallback, String summary, String personName, String idCardNumber, String password, String agreed, boolean z) {
        long startTime = System.currentTimeMillis();
        // All five fields must be non-empty before any other check; an empty one gives
        // onInvalidInput. The callback is used without a null check, so it must be non-null.
        if (!TextUtils.isEmpty(summary) && !TextUtils.isEmpty(personName) && !TextUtils.isEmpty(idCardNumber) &&
                !TextUtils.isEmpty(password) && !TextUtils.isEmpty(agreed)) {
            // A mismatch between the password and its repeat gives the same onInvalidInput as an
            // empty field.
            if (!password.equals(agreed)) {
                accountVerifyCallback.onInvalidInput();
            } else {
                // If validate throws ParseException, this initial value stays in str2 and decides
                // the next branch.
                String str2 = StringDecoder.decode(new byte[0], new byte[0]);
                try {
                    str2 = IdCardValidator.validate(personName);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A non-empty validator message rejects the input and is passed to onIdCardError.
                if (!TextUtils.isEmpty(str2)) {
                    accountVerifyCallback.onIdCardError(str2);
                } else if (!z) {
                    accountVerifyCallback.onNotAgreed();
                } else {
                    // Only fully checked input reaches the registration request.
                    requestLogin(accountVerifyCallback, summary, personName, idCardNumber, password);
                }
            }
        } else {
            accountVerifyCallback.onInvalidInput();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 显示游客模式弹窗
     */
    @Override
    public void onTouristMode2() {
        long startTime = System.currentTimeMillis();
        showNoticeDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void forwardLoginCancel() {
        long startTime = System.currentTimeMillis();
        // Forwards a cancel to the listener; nothing happens if no listener is set.
        if (listener != null) {
            listener.onLoginCancel();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 显示注册弹窗
     */
    @Override
    public void onRegister() {
        long startTime = System.currentTimeMillis();
        showWarningDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showLoadingDialog() {
        long startTime = System.currentTimeMillis();
        // Created once and reused on every later call.
        if (loadingDialog == null) {
            loadingDialog = AntiAddictionButton.create(1);
        }
        loadingDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 是否有弹框在显示
     * @return true/false
     */
    @Override
    public boolean isAnyDialogShowing() {
        long startTime = System.currentTimeMillis();
        // The array must list every dialog field; the loop bound of 8 matches its length, so a new
        // dialog field needs both changed.
        BaseAntiDialog[] baseAntiDialogArr = {antiDialog, warningDialog, noticeDialog, confirmDialog, tipDialog, retryDialog, loadingDialog, errorDialog};
        boolean z = false;
        for (int i = 0; i < 8; i++) {
            BaseAntiDialog baseAntiDialog = baseAntiDialogArr[i];
            // Short-circuit OR stops calling isDialogShowing once a showing dialog is found. For
            // example, with antiDialog showing, none of the other seven entries is checked.
            z = z || isDialogShowing(baseAntiDialog);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    @Override
    public void showTipDialog() {
        long startTime = System.currentTimeMillis();
        if (tipDialog == null) {
            // Shown by handleLoginError when UpdateManager is ready, and also when a caller asks
            // directly.
            tipDialog = new CurfewDialog();
        }
        tipDialog.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void notifyListenerSuccess() {
        long startTime = System.currentTimeMillis();
        // Reached from the debug dialog's success callback; nothing happens without a listener.
        if (listener != null) {
            listener.onSuccess();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onTouristMode() {
        long startTime = System.currentTimeMillis();
        showAntiDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onGoLogin() {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        // The saved session is cleared before the listener hears onGoLogin, then the
        // anti-addiction check starts.
        SettingsManager.getInstance().resetAll();
        if (listener != null) {
            listener.onGoLogin();
        }
        startAntiAddictionCheck();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onGoRegister() {
        long startTime = System.currentTimeMillis();
        showAntiDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 使用已保存的账户信息登录
     * @param loginCallback2 LoginCallback2
     */
    @Override
    public void loadAccount(LoginCallback2 loginCallback2) {
        long startTime = System.currentTimeMillis();
        // Silent login that starts UpdateManager but skips onLoginSuccess, because loadAccountInfo
        // swaps its two flags.
        loadAccountInfo(true, false, loginCallback2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void executeWithProgress(ProgressCallback progressCallback) {
        long startTime = System.currentTimeMillis();
        // Public route to the logout confirmation; see runWithProgress.
        runWithProgress(progressCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onClose2() {
        long startTime = System.currentTimeMillis();
        showAntiDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();
        showAntiDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 登录
     */
    @Override
    public void startAccountLogin(DialogView dialogView, String str, String str2) {
        long startTime = System.currentTimeMillis();
        // On success both flags are true, so the listener hears onLoginSuccess and UpdateManager
        // starts; on failure the error goes through handleLoginError.
        accountRequest.loginByPassword(str, str2, new AdCallback6() {
            public void onResponse(GameAccountLoginResponse gameAccountLoginResponse) {
                long callbackStart = System.currentTimeMillis();
                // The account string passed in becomes the key that saveConfig stores.
                GameLoginController.dispatchLoginSuccess(GameLoginController.this, dialogView, str, gameAccountLoginResponse, true, true);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFail(String str) {
                long callbackStart = System.currentTimeMillis();
                // Sends the failure to the dialog or to the curfew tip dialog, and reports it to
                // the listener.
                GameLoginController.notifyLoginError(GameLoginController.this, dialogView, str);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long callbackStart = System.currentTimeMillis();
                onResponse((GameAccountLoginResponse) obj);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000759L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 校验输入后登录
     */
    @Override
    public void onLogin(DialogView dialogView, String str, String str2, boolean z) {
        long startTime = System.currentTimeMillis();
        // The agreement flag is checked first, so an unagreed attempt gives onNotAgreed even with
        // empty fields. dialogView is used without a null check and must be non-null.
        if (!z) {
            dialogView.onNotAgreed();
        } else if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            startAccountLogin(dialogView, str, str2);
        } else {
            dialogView.onInvalidInput();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000759L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
