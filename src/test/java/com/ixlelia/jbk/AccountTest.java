/*
 * Robolectric tests that drive the account pages through their real views against a Backend that
 * issues captcha and SMS codes per phone. Each test uses a new phone and walks one flow: phone
 * login, logout from settings, setting, changing and recovering the pay password, resetting the
 * login password, and the input rules. Results are checked through toasts, tips, stored
 * preferences, posted EventBus events, started intents and direct API calls.
 */
package com.ixlelia.jbk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.jbk.event.GetPayPwdOkEvent;
import com.ixlelia.jbk.event.GetPwdOkEvent;
import com.ixlelia.jbk.event.LoginSuccessEvent;
import com.ixlelia.jbk.event.LogoutEvent;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.ui.activity.MainActivity;
import com.ixlelia.jbk.ui.fragment.SetPayPwdFragment;
import com.ixlelia.jbk.ui.fragment.SetPwdFragment;
import com.ixlelia.jbk.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /**
     * Subscribing to Object makes EventBus deliver every posted event here; only the class is
     * kept, so assertions check which events occurred, not their content.
     */
    public static class Events {
        final List<Class<?>> got = new ArrayList<>();

        @Subscribe
        public void on(Object event) {
            got.add(event.getClass());
        }
    }

    private final Events events = new Events();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
        // Each nextStarted call takes one started intent off the queue; looping until null empties
        // it, so later checks see only this test's starts.
        while (nextStarted() != null) {
            // drop what earlier tests started
        }
    }

    @After
    public void stopListening() {
        // Unregistering keeps this subscriber from collecting events posted by later tests.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void logsInOrRegistersByPhone() {
        String phone = newPhone();
        FragmentActivity a = openPage(true, "CheckPhoneFragment", null);
        TextView sms = a.findViewById(R.id.tv_get_sms);
        type(a, R.id.et_phone, phone);
        assertTrue(sms.isEnabled());
        click(sms);
        // The SMS link first opens the captcha panel; the wait lasts until the captcha image has
        // loaded too.
        waitFor(() -> panel(a).getVisibility() == View.VISIBLE
                && ((ImageView) a.findViewById(R.id.iv_code)).getDrawable() != null);
        // Backend.captcha returns the code it currently expects for this phone, so the right
        // answer is typed.
        type(a, R.id.et_verificationcode, Backend.captcha(phone));
        click(a.findViewById(R.id.tv_ok));
        waitFor(() -> "获取短信验证码成功".equals(toast()));
        // A correct captcha hides the panel and starts a countdown on the SMS link, shown as 60s
        // and disabled.
        assertEquals(View.GONE, panel(a).getVisibility());
        assertEquals("60s", sms.getText().toString());
        assertFalse(sms.isEnabled());
        type(a, R.id.et_code, Backend.smsCode(phone));
        click(a.findViewById(R.id.btn_next));
        waitFor(a::isFinishing);
        assertEquals("登录成功", toast());
        // Login stores a token and the phone and posts LoginSuccessEvent; the getPayPwdStatus call
        // then shows the API accepts the stored token.
        assertFalse(PreferencesUtils.getString("token").isEmpty());
        assertEquals(phone, PreferencesUtils.getString("userPhone"));
        assertTrue(events.got.contains(LoginSuccessEvent.class));
        assertNotNull(HttpManager.getApi().getPayPwdStatus().blockingFirst().getData());

        // Reopening the page fills in the last phone, and the protocol link opens a web page
        // ending in the register protocol path.
        FragmentActivity again = openPage(true, "CheckPhoneFragment", null);
        assertEquals(phone, ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
        click(again.findViewById(R.id.v_register_protocol));
        WebView web = followStarted().findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/protocol/register.html"));
    }

    @Test
    public void loginRejectsShortPhoneWrongCaptchaAndWrongCode() {
        String phone = newPhone();
        FragmentActivity a = openPage(true, "CheckPhoneFragment", null);
        // Dropping the first digit leaves an invalid phone: the SMS link stays disabled and
        // tapping the code row only toasts.
        type(a, R.id.et_phone, phone.substring(1));
        assertFalse(a.findViewById(R.id.tv_get_sms).isEnabled());
        click(a.findViewById(R.id.ll_code));
        assertEquals("请输入有效的手机号码", toast());
        type(a, R.id.et_phone, phone);
        click(a.findViewById(R.id.tv_get_sms));
        waitFor(() -> panel(a).getVisibility() == View.VISIBLE);
        // This captcha is expected to be rejected: the panel stays open and Backend holds no SMS
        // code for the phone.
        type(a, R.id.et_verificationcode, "1111");
        click(a.findViewById(R.id.tv_ok));
        waitFor(() -> "图形验证码错误".equals(toast()));
        assertEquals(View.VISIBLE, panel(a).getVisibility());
        assertNull(Backend.smsCode(phone));
        String wrong = Backend.captcha(phone);
        click(a.findViewById(R.id.ll_code));
        // Tapping the code row fetches a new captcha; waiting until Backend's expected value
        // changes makes sure the fresh one is read.
        waitFor(() -> !wrong.equals(Backend.captcha(phone)));
        type(a, R.id.et_verificationcode, Backend.captcha(phone));
        click(a.findViewById(R.id.tv_ok));
        waitFor(() -> Backend.smsCode(phone) != null);
        // Picks whichever of 0000 and 1111 differs from the issued code, so the submitted SMS code
        // is always wrong.
        type(a, R.id.et_code, "0000".equals(Backend.smsCode(phone)) ? "1111" : "0000");
        click(a.findViewById(R.id.btn_next));
        waitFor(() -> "短信验证码错误".equals(toast()));
        // A failed login leaves the page open, nothing stored and no LoginSuccessEvent.
        assertFalse(a.isFinishing());
        assertEquals("", PreferencesUtils.getString("token"));
        assertEquals("", PreferencesUtils.getString("userPhone"));
        assertFalse(events.got.contains(LoginSuccessEvent.class));
    }

    @Test
    public void logsOutFromSettings() {
        login(newPhone());
        // Seeded so logout can be seen clearing them along with the token.
        PreferencesUtils.putString("select_device", "1");
        PreferencesUtils.putString("password", "x");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.tv_settings));
        FragmentActivity settings = followStarted();
        click(settings.findViewById(R.id.btn_logout));
        assertEquals("", PreferencesUtils.getString("token"));
        assertEquals("", PreferencesUtils.getString("select_device"));
        assertEquals("", PreferencesUtils.getString("password"));
        assertTrue(events.got.contains(LogoutEvent.class));
        // Logout returns the main page to its home tab and finishes settings; opening the orders
        // tab afterwards must start no activity.
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_home)).isChecked());
        assertTrue(settings.isFinishing());
        click(main.findViewById(R.id.rb_order));
        settle();
        assertNull("orders loaded while logged out", nextStarted());
    }

    @Test
    public void setsPayPwdFromSettings() {
        login(newPhone());
        ActivityController<ContainerActivity> settings = settings();
        TextView status = settings.get().findViewById(R.id.tv_pay);
        // The pay row shows the set label while no pay password exists and the change label after
        // one is set; waitFor covers the status load.
        waitFor(() -> "设置".equals(status.getText().toString()));
        click(settings.get().findViewById(R.id.ll_pay_pwd));
        FragmentActivity set = followStarted();
        // type 0 opens the pay-password page in set mode; payPwdPage(1) below shows type 1 asking
        // for the current password.
        assertEquals(0, set.getIntent().getIntExtra("type", -1));
        // Trace: 1, 2, 3, 4, 9, delete, 5, 0 leaves 123450, six digits, which ends the first entry
        // and moves to the confirm tip.
        keys(set, "12349<50");
        assertEquals("请再次输入6位交易密码", tip(set));
        // Backend answers the next setPayPwd with a 500; the page toasts the message and returns
        // to the first entry, so the pair is typed twice more.
        Backend.answerNext("user/setPayPwd", 500, "服务器繁忙");
        keys(set, "123450");
        assertEquals("服务器繁忙", toast());
        assertEquals("请设置6位交易密码", tip(set));
        keys(set, "123450");
        keys(set, "123450");
        waitFor(set::isFinishing);
        assertTrue(events.got.contains(GetPayPwdOkEvent.class));
        assertEquals(200, HttpManager.getApi().checkPayPwd("123450").blockingFirst().getCode());
        // Pausing and resuming settings reloads the status, which now shows the change label.
        settings.pause().resume();
        waitFor(() -> "修改".equals(status.getText().toString()));
    }

    @Test
    public void changesPayPwd() {
        login(newPhone());
        // Set through the API so settings opens in change mode.
        HttpManager.getApi().setPayPwd("111111", "111111").blockingFirst();
        ActivityController<ContainerActivity> settings = settings();
        waitFor(() -> "修改".equals(((TextView) settings.get().findViewById(R.id.tv_pay)).getText().toString()));
        click(settings.get().findViewById(R.id.ll_pay_pwd));
        FragmentActivity set = followStarted();
        assertEquals("请输入当前交易密码", tip(set));
        // The current password is checked first; only then does the tip ask for a new one.
        keys(set, "111111");
        waitFor(() -> "请设置新的6位交易密码".equals(tip(set)));
        keys(set, "222222");
        keys(set, "222222");
        waitFor(set::isFinishing);
        assertEquals("交易密码修改成功", toast());
        assertEquals(200, HttpManager.getApi().checkPayPwd("222222").blockingFirst().getCode());
    }

    @Test
    public void recoversPayPwdBySms() {
        String phone = newPhone();
        login(phone);
        HttpManager.getApi().setPayPwd("111111", "111111").blockingFirst();
        FragmentActivity sms = smsPage("PayPwdSmsFragment", 1);
        Intent next = nextStarted();
        assertEquals("SetPayPwdFragment", next.getStringExtra("page_name"));
        // Recovery opens SetPayPwdFragment in set mode, so no current password is asked for.
        assertEquals(0, next.getIntExtra("type", -1));
        FragmentActivity set = start(ContainerActivity.class, next);
        keys(set, "333333");
        keys(set, "333333");
        waitFor(set::isFinishing);
        // Finishing the set page also finishes the SMS page behind it.
        assertTrue(sms.isFinishing());
        assertEquals(200, HttpManager.getApi().checkPayPwd("333333").blockingFirst().getCode());
    }

    @Test
    public void resetsLoginPwdBySms() {
        login(newPhone());
        // Settings is kept open so the test can see the reset finish it.
        FragmentActivity settings = settings().get();
        FragmentActivity sms = smsPage("PwdSmsFragment", 1);
        Intent next = nextStarted();
        assertEquals("SetPwdFragment", next.getStringExtra("page_name"));
        FragmentActivity set = start(ContainerFullActivity.class, next);
        type(set, R.id.et_pwd, "abc123");
        click(set.findViewById(R.id.btn_next));
        waitFor(set::isFinishing);
        // Resetting the login password logs out: token cleared, GetPwdOkEvent posted, settings
        // finished, and a success page of type 1 started.
        assertEquals("", PreferencesUtils.getString("token"));
        assertTrue(events.got.contains(GetPwdOkEvent.class));
        assertTrue(settings.isFinishing());
        Intent done = nextStarted();
        assertEquals("SetPwdSuccessFragment", done.getStringExtra("page_name"));
        assertEquals(1, done.getIntExtra("type", -1));
        FragmentActivity success = start(ContainerFullActivity.class, done);
        assertTrue(texts(success.getWindow().getDecorView()).contains("找回成功|请重新登录"));
        // The success page's button leads to CheckPhoneFragment and finishes both the success and
        // SMS pages.
        click(success.findViewById(R.id.btn_next));
        assertEquals("CheckPhoneFragment", nextStarted().getStringExtra("page_name"));
        assertTrue(success.isFinishing());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void passwordEntryRules() {
        login(newPhone());
        FragmentActivity set = payPwdPage(0);
        // A mismatched confirmation toasts, returns to the first tip and hides the first dot.
        keys(set, "123456");
        keys(set, "654321");
        assertEquals("两次输入密码不一致，请重新设置", toast());
        assertEquals("请设置6位交易密码", tip(set));
        assertEquals(View.INVISIBLE, set.findViewById(R.id.pwd_key_1).getVisibility());
        keys(set, "654321");
        keys(set, "654321");
        waitFor(set::isFinishing);
        assertEquals(200, HttpManager.getApi().checkPayPwd("654321").blockingFirst().getCode());

        FragmentActivity change = payPwdPage(1);
        // A wrong current password opens a dialog rather than a toast, and the tip stays on the
        // current-password step.
        keys(change, "000000");
        waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("交易密码不正确"));
        assertEquals("请输入当前交易密码", tip(change));
        // The dialog's cancel button leads to PayPwdSmsFragment for recovery and closes the change
        // page.
        click(dialog().findViewById(R.id.tv_cancel));
        Intent forgot = nextStarted();
        assertEquals("PayPwdSmsFragment", forgot.getStringExtra("page_name"));
        assertTrue(change.isFinishing());

        FragmentActivity pwd = openPage(true, "SetPwdFragment", null);
        // ab12 is too short, abcdefg has no digit and abc_123 has an underscore; each gets the
        // same rule toast.
        for (String bad : new String[]{"ab12", "abcdefg", "abc_123"}) {
            type(pwd, R.id.et_pwd, bad);
            click(pwd.findViewById(R.id.btn_next));
            assertEquals("请设置6-20位字母加数字登录密码", toast());
        }
        // After settling, the page is still open on SetPwdFragment, so no bad entry got through.
        settle();
        assertFalse(pwd.isFinishing());
        assertTrue(page(pwd) instanceof SetPwdFragment);
    }

    /**
     * The captcha panel is taken to be the parent of the ll_code row.
     */
    private static View panel(FragmentActivity a) {
        return (View) a.findViewById(R.id.ll_code).getParent();
    }

    /**
     * setText still fires the field's text watchers, as typing would.
     */
    private static void type(FragmentActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String tip(FragmentActivity a) {
        return ((TextView) a.findViewById(R.id.tv_tip)).getText().toString();
    }

    /**
     * Builds and fully sets up a ContainerActivity on SettingsFragment; the controller is returned
     * so tests can pause and resume it.
     */
    private static ActivityController<ContainerActivity> settings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("page_title", "安全设置");
        intent.putExtra("page_name", "SettingsFragment");
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup();
    }

    private static FragmentActivity payPwdPage(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FragmentActivity a = openPage(false, "SetPayPwdFragment", args);
        assertTrue(page(a) instanceof SetPayPwdFragment);
        return a;
    }

    /** Opens the SMS check under the page name, sends the code and submits it. */
    private static FragmentActivity smsPage(String pageName, int type) {
        String phone = PreferencesUtils.getString("userPhone");
        Bundle args = new Bundle();
        args.putString("page_title", "验证");
        args.putInt("type", type);
        FragmentActivity a = openPage(true, pageName, args);
        // The page masks the middle four digits: 12345678901 shows as 123****8901.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        click(a.findViewById(R.id.tv_get_sms));
        waitFor(() -> "验证码已发送".equals(toast()));
        type(a, R.id.et_code, Backend.smsCode(phone));
        click(a.findViewById(R.id.btn_next));
        // Returns once the page has started another activity, left in the queue for the caller's
        // nextStarted.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return a;
    }

    /** Taps the keyboard rows: digits, '<' for delete; then lets the sixth digit's check run. */
    private static void keys(FragmentActivity a, String keys) {
        View decor = a.getWindow().getDecorView();
        // Measuring and laying out the decor at 1080 by 1920 makes the keypad list bind its rows;
        // otherwise findViewHolderForAdapterPosition returns null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        RecyclerView list = a.findViewById(R.id.rv_keys);
        for (char c : keys.toCharArray()) {
            // Maps a key to its position in the three-column pad: 1 to 9 become 0 to 8, 0 becomes
            // 10 and the delete key 11; for example 5 is 4.
            int position = c == '<' ? 11 : c == '0' ? 10 : c - '1';
            click(list.findViewHolderForAdapterPosition(position).itemView);
        }
        // Advances the main looper 300 ms so delayed work posted after the last tap runs before
        // settle.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
    }
}
