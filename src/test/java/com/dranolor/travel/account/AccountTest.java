/*
 * Drives the account screens under Robolectric against the test server inherited from AppTest
 * through server, waitFor and logIn. The test taps real views and reads toasts, started intents
 * and finishing state. click idles the main looper after each tap, and next turns the last started
 * intent into the next screen. toastAfter reads a check the app makes on its own, while
 * answerAfter waits for a reply that needs the server. Users are created and passwords are checked
 * directly through ApiService with blocking calls, so the outcome on the server is proved apart
 * from what the screens show.
 */
package com.dranolor.travel.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.base.RxManager;
import com.dranolor.travel.App;
import com.dranolor.travel.AppTest;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiService;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.ui.account.ChangePwdActivity;
import com.dranolor.travel.ui.account.forgetPassword.ForgetPassword2Fragment;
import com.dranolor.travel.ui.account.forgetPassword.ForgetPasswordFragment;
import com.dranolor.travel.ui.account.info.AccountActivity;
import com.dranolor.travel.ui.account.login.LoginActivity;
import com.dranolor.travel.ui.base.ContainerActivity;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.enter.LauncherActivity;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.me.Me_SettingActivity;
import com.dranolor.travel.util.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** [account] Log in, register, forgotten and changed passwords, WeChat log-in, log out. */
public class AccountTest extends AppTest {

    /**
     * ButterKnife's click debouncer turns itself on again through a runnable posted to the main
     * looper; a test that ends before the looper runs it leaves every bound button dead.
     */
    /** Taps a view as a user does: the looper runs before the next tap. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth first and returns the first Button whose text equals the given
     * text, or null when none matches; alert buttons are found this way because they have no id
     * the test can use.
     */
    private static View button(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
            return v;
        }
        // The instanceof test sits in the loop condition so a leaf view never reaches the cast and
        // the loop simply does not run.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = button(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ApiService api() {
        return RestApi.getNewInstance().getApiService();
    }

    /** Signs a new user up on the server (not through the screens). */
    private static void signUp(String phone, String password) {
        // A code is requested before the user registers. toBlocking().first() makes both calls
        // synchronous, so the user exists on the server when signUp returns.
        api().getValidateCode_V2(phone, 0).toBlocking().first();
        api().phoneUserRegister_V2(phone, password).toBlocking().first();
    }

    private static boolean canLogIn(String phone, String password) {
        // Only isOk is read. The tests use this to prove which password the server now accepts,
        // whatever the screens showed.
        return api().phoneUserLogin_V2(phone, password).toBlocking().first().isOk();
    }

    /** Opens the login screen and taps one of its buttons, which opens a fragment in a container. */
    private static ContainerActivity fromLoginScreen(int button) {
        // setup() takes the activity through create, start and resume, so its views are bound and
        // clickable.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, button);
        // The tapped button must have started a ContainerActivity, or next fails its assertion.
        return next(login, ContainerActivity.class);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees
        // the following one. The waits in the tests use peekNextStartedActivity, which leaves the
        // intent in place for this call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent itself, so any extras the app put on it
        // reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Only sets the text. The screen validates it on the next tap, so several fields can be filled
     * before one click.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toastAfter(Activity a, int button) {
        // Cleared first so the toast read afterwards belongs to this tap. Null means the tap
        // showed no toast.
        ShadowToast.reset();
        click(a, button);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String answerAfter(Activity a, int button) throws Exception {
        ShadowToast.reset();
        click(a, button);
        // The reply comes after a server round trip, so the test waits for a toast to appear
        // instead of reading it straight after the tap.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void phoneLogInStoresTheUserAndOpensTheMainScreen() throws Exception {
        ContainerActivity c = fromLoginScreen(R.id.phoneButton);
        // An account the server already knows; changePasswordRefusesBadInputAndAWrongOldPassword
        // checks the same pair at its end.
        type(c, R.id.phoneNumEditText, "13800000001");
        type(c, R.id.passwordEditText, "123456");
        click(c, R.id.loginButton);
        // Uses peek so the intent is still queued for the get on the next line.
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.isLogin());
        assertEquals("13800000001", App.getPreference().getUserMobile());
        // After a successful login the stored preference no longer asks for the login screen on
        // the next start.
        assertFalse(App.getPreference().isToLogin());
    }

    @Test
    public void logInFromTheLoginDialogReturnsToTheCaller() throws Exception {
        Me_SettingActivity caller = Robolectric.buildActivity(Me_SettingActivity.class).setup().get();
        LoginDialog dialog = new LoginDialog(caller, R.style.loginDialog);
        dialog.show();
        // The dialog's row is tapped directly; its started intent is on the caller, which is where
        // next looks.
        dialog.findViewById(R.id.phoneLoginLayout).performClick();
        ContainerActivity c = next(caller, ContainerActivity.class);
        type(c, R.id.phoneNumEditText, "13800000001");
        type(c, R.id.passwordEditText, "123456");
        click(c, R.id.loginButton);
        // When started from the dialog, success finishes the container instead of opening the main
        // screen, so the test waits for finishing.
        waitFor(c::isFinishing);
        assertTrue(UserManager.isLogin());
        // Nothing else was started: the user returns to the caller, which is still alive.
        assertNull(shadowOf(c).getNextStartedActivity());
        assertFalse(caller.isFinishing());
    }

    @Test
    public void logInRefusesBadInputAndShowsTheServersMessage() throws Exception {
        ContainerActivity c = fromLoginScreen(R.id.phoneButton);
        // The checks run in a fixed order: empty number, wrong number (ten digits here), empty
        // password, password with a space, then the server's answer. Each step fixes the previous
        // input so the next check is reached.
        assertEquals("请输入手机号码", toastAfter(c, R.id.loginButton));
        type(c, R.id.phoneNumEditText, "1380000000");
        assertEquals("请输入正确的手机号码", toastAfter(c, R.id.loginButton));
        type(c, R.id.phoneNumEditText, "13800000001");
        assertEquals("密码不能为空", toastAfter(c, R.id.loginButton));
        type(c, R.id.passwordEditText, "123 456");
        assertEquals("密码不能包含空格", toastAfter(c, R.id.loginButton));
        type(c, R.id.passwordEditText, "654321");
        // A well-formed but wrong password gets past the local checks, so this message is the
        // server's reply and needs answerAfter.
        assertEquals("密码错误", answerAfter(c, R.id.loginButton));
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void registerInTwoStepsSetsTheNickname() throws Exception {
        ContainerActivity c = fromLoginScreen(R.id.registerButton);
        type(c, R.id.phoneNumEditText, "13700090001");
        click(c, R.id.codeSubmitButton);
        // Requesting the code shows a dialog. Waiting for it to close makes sure the server has
        // issued the code before it is read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The code is read from the test server's record for the number, as the SMS would deliver
        // it.
        type(c, R.id.codeEditText, server.issuedCode("13700090001"));
        type(c, R.id.passwordEditText, "secret1");
        // The title bar's right button submits the first registration step.
        click(c, R.id.mctb_btn_right);
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        ContainerActivity step2 = next(c, ContainerActivity.class);
        type(step2, R.id.nicknameEditText, "旅人");
        click(step2, R.id.doneButton);
        waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        // The nickname is checked as stored on the server, by logging in again with the saved
        // token.
        assertEquals("旅人", api().loginByToken_V2(UserManager.getToken()).toBlocking().first().getData().getUser().getNick_name());
        assertTrue(canLogIn("13700090001", "secret1"));
    }

    @Test
    public void registerRefusesBadInput() throws Exception {
        ContainerActivity c = fromLoginScreen(R.id.registerButton);
        type(c, R.id.phoneNumEditText, "12700090002");
        // Refused by the app's own number check without a server call, so toastAfter is enough.
        assertEquals("请输入正确的手机号码", toastAfter(c, R.id.codeSubmitButton));
        type(c, R.id.phoneNumEditText, "13800000001");
        // This number already belongs to an account, which only the server knows, so the test
        // waits for its reply.
        assertEquals("该手机号已注册", answerAfter(c, R.id.codeSubmitButton));
        type(c, R.id.phoneNumEditText, "13700090002");
        click(c, R.id.codeSubmitButton);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The prefix makes the typed code differ from the issued one.
        type(c, R.id.codeEditText, "x" + server.issuedCode("13700090002"));
        type(c, R.id.passwordEditText, "secret1");
        assertEquals("请检查验证码是否正确", toastAfter(c, R.id.mctb_btn_right));
        type(c, R.id.codeEditText, server.issuedCode("13700090002"));
        type(c, R.id.passwordEditText, "short");
        // Five characters fall below the six the app requires, and the check below confirms no
        // account was made with it.
        assertEquals("密码长度不少于6位", toastAfter(c, R.id.mctb_btn_right));
        assertFalse(canLogIn("13700090002", "short"));
        // the code sent to one number does not register the number typed after it
        type(c, R.id.phoneNumEditText, "13700090007");
        type(c, R.id.passwordEditText, "secret1");
        assertEquals("请检查验证码是否正确", toastAfter(c, R.id.mctb_btn_right));
    }

    @Test
    public void forgottenPasswordIsResetInTwoSteps() throws Exception {
        // The account is created through the API so the test starts at the forgotten-password
        // screen.
        signUp("13700090003", "oldpass");
        ContainerActivity c = fromLoginScreen(R.id.forgetPasswordButton);
        type(c, R.id.phoneEditText, "13700090003");
        click(c, R.id.codeSubmitButton);
        // Waits on the server's record of the code instead of on the screen.
        waitFor(() -> server.issuedCode("13700090003") != null);
        type(c, R.id.codeEditText, server.issuedCode("13700090003"));
        // the code reaches the screen a moment after the server issued it: tap until it is taken
        waitFor(() -> {
            // The tap sits inside the waited condition, so it is repeated until the screen accepts
            // the code and starts step two.
            click(c, R.id.getPassword);
            return shadowOf(c).peekNextStartedActivity() != null;
        });
        // The controller is kept because recreate() needs it.
        ActivityController<ContainerActivity> step2Screen =
                Robolectric.buildActivity(ContainerActivity.class, shadowOf(c).getNextStartedActivity()).setup();
        // turning the phone rebuilds the screen, and the new-password step with it
        ContainerActivity step2 = step2Screen.recreate().get();
        // After recreation the container holds the restored new-password step.
        assertTrue(step2.getSupportFragmentManager().findFragmentById(R.id.container_ui_core) instanceof ForgetPassword2Fragment);
        // only the restored step: the fragment handed over before is not added on top of it
        assertEquals(1, step2.getSupportFragmentManager().getFragments().size());
        type(step2, R.id.editNewPasswordEditText, "newpass");
        type(step2, R.id.rePasswordEditText, "newpass");
        click(step2, R.id.doneButton);
        waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());
        assertTrue(canLogIn("13700090003", "newpass"));
        // After the reset the app keeps the user's phone number in its local user info.
        assertEquals("13700090003", UserManager.getInstance().getUserInfo().getPhone_num());
    }

    @Test
    public void forgottenPasswordRefusesBadInput() throws Exception {
        ContainerActivity c = fromLoginScreen(R.id.forgetPasswordButton);
        type(c, R.id.phoneEditText, "13700090004");
        // An unknown number is refused by the server, so no code is issued.
        assertEquals("该手机号未注册", answerAfter(c, R.id.codeSubmitButton));
        type(c, R.id.codeEditText, "123456");
        // No code was requested for this number, so any typed code fails the check.
        assertEquals("请检查验证码是否正确", toastAfter(c, R.id.getPassword));
        // a code sent to one number does not reset the password of the number typed after it
        signUp("13700090006", "oldpass");
        type(c, R.id.phoneEditText, "13700090006");
        click(c, R.id.codeSubmitButton);
        // The fragment's private code field is read by reflection to see when the screen has
        // stored the issued code.
        Field code = ForgetPasswordFragment.class.getDeclaredField("code");
        code.setAccessible(true);
        Object screen = c.getSupportFragmentManager().findFragmentById(R.id.container_ui_core);
        // Waiting until the stored code equals the server's makes the number switch below happen
        // only after the code arrived.
        waitFor(() -> code.get(screen).equals(server.issuedCode("13700090006")));
        // The number now names another existing account while the field keeps the ...006 code.
        type(c, R.id.phoneEditText, "13800000001");
        type(c, R.id.codeEditText, server.issuedCode("13700090006"));
        assertEquals("请检查验证码是否正确", toastAfter(c, R.id.getPassword));
        // The mismatch is caught and nothing was started.
        assertNull(shadowOf(c).peekNextStartedActivity());

        signUp("13700090005", "oldpass");
        // Opens step two for ...005 directly, without going through the code step.
        ContainerActivity.gotoFragment(c, ForgetPassword2Fragment.newInstance("13700090005"));
        ContainerActivity step2 = next(c, ContainerActivity.class);
        // Step two's checks in order: empty password, unequal entries, then the format rule, which
        // "new" fails at three characters.
        assertEquals("密码不能为空", toastAfter(step2, R.id.doneButton));
        type(step2, R.id.editNewPasswordEditText, "newpass");
        type(step2, R.id.rePasswordEditText, "newpas");
        assertEquals("密码不一致", toastAfter(step2, R.id.doneButton));
        type(step2, R.id.editNewPasswordEditText, "new");
        type(step2, R.id.rePasswordEditText, "new");
        assertEquals("密码不能包含空格,标点符号等字符,长度小于16并且大于6位", toastAfter(step2, R.id.doneButton));
        // None of the refused attempts changed the server's password.
        assertTrue(canLogIn("13700090005", "oldpass"));
    }

    @Test
    public void passwordIsChangedFromTheAccountScreen() throws Exception {
        signUp("13700090006", "oldpass");
        // The logged-in user is put straight into UserManager from an API login, with no login
        // screens.
        UserManager.setUserInfo(api().phoneUserLogin_V2("13700090006", "oldpass").toBlocking().first().getData().getUser());
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account, R.id.phoneLoginChangePwdLayout);
        ChangePwdActivity c = next(account, ChangePwdActivity.class);
        type(c, R.id.oldPwdEditText, "oldpass");
        type(c, R.id.newPwdEditText, "newpass");
        type(c, R.id.reNewPwdEditText, "newpass");
        assertEquals("修改成功", answerAfter(c, R.id.doneButton));
        // A successful change shows the server's message and closes the screen.
        assertTrue(c.isFinishing());
        assertTrue(canLogIn("13700090006", "newpass"));
    }

    @Test
    public void changePasswordRefusesBadInputAndAWrongOldPassword() throws Exception {
        logIn();
        ChangePwdActivity c = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(c, R.id.oldPwdEditText, "123456");
        type(c, R.id.newPwdEditText, "short");
        type(c, R.id.reNewPwdEditText, "short");
        // Both new entries match, so this message comes from the length rule alone.
        assertEquals("新密码长度不在6到24个字符之间", toastAfter(c, R.id.doneButton));
        type(c, R.id.newPwdEditText, "newpass");
        // Only the first new entry changed, so the two differ and the mismatch rule fires.
        assertEquals("两次输入新密码不一致", toastAfter(c, R.id.doneButton));
        type(c, R.id.oldPwdEditText, "wrong1");
        type(c, R.id.reNewPwdEditText, "newpass");
        // The new entries now pass the local checks, so the wrong old password is caught by the
        // server.
        assertEquals("原密码错误", answerAfter(c, R.id.doneButton));
        assertFalse(c.isFinishing());
        // The refused change left the account's password as it was.
        assertTrue(canLogIn("13800000001", "123456"));
    }

    @Test
    public void weChatLogInFindsNoWeChatAndTheScreensGoOn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The test device has no WeChat app; the screen stays open.
        assertEquals("请先安装微信", toastAfter(login, R.id.wechatButton));
        assertFalse(login.isFinishing());

        LoginDialog dialog = new LoginDialog(login, R.style.loginDialog);
        dialog.show();
        ShadowToast.reset();
        dialog.findViewById(R.id.wechatLoginLayout).performClick();
        // The dialog's message differs in wording from the screen's, and the test expects each as
        // it stands.
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        // After the refusal the dialog closes itself.
        assertFalse(dialog.isShowing());

        logIn();
        ActivityController<AccountActivity> screen = Robolectric.buildActivity(AccountActivity.class).setup();
        AccountActivity account = screen.get();
        assertEquals("请先安装微信", toastAfter(account, R.id.phoneLoginWXLayout));
        // The refused bind left the user with no WeChat open_id.
        assertNull(UserManager.getInstance().getUserInfo().getOpen_id());

        // unbinding, confirmed in the alert, when no WeChat is bound
        click(account, R.id.wxLoginLayout);
        ShadowToast.reset();
        // The unbind alert has no id on its buttons, so the confirm button is found by its text.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // With nothing bound, the unbind answer is this message.
        assertEquals("还没有绑定微信", ShadowToast.getTextOfLatestToast());

        // once closed, the screen no longer hears a WeChat login
        TextView state = (TextView) account.findViewById(R.id.phoneLoginWXStateTextView);
        String before = state.getText().toString();
        // Destroys the screen so it should stop listening for the login event.
        screen.pause().stop().destroy();
        // The same "login" event a WeChat login would post goes through RxManager.
        RxManager.getInstance().post("login", UserManager.getInstance().getUserInfo());
        // Runs anything the post queued on the main looper before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, state.getText().toString());
    }

    @Test
    public void logOutClearsTheUserAndTheNextStartLeadsToLogin() throws Exception {
        logIn();
        Me_SettingActivity settings = Robolectric.buildActivity(Me_SettingActivity.class).setup().get();
        click(settings, R.id.logoutButton);
        // Logging out takes effect at once, with no wait for the server.
        assertFalse(UserManager.isLogin());
        assertTrue(settings.isFinishing());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher decides where to go and finishes, so the test waits for that.
        waitFor(launcher::isFinishing);
        // With no user stored, the next start goes to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
