/*
 * End-to-end tests of the loan flow, run against the Backend that TestApp holds: home banners, the
 * scrolling text and the service link, the checks that applying goes through (login, profile, open
 * order), and order submission with its pay-password dialog. Most tests log in a fresh phone
 * number and complete its profile through direct API calls, then open pages and click the way a
 * user would. Because answers arrive asynchronously, assertions wait with waitFor or started, and
 * started intents are launched by hand to follow the flow. One test stops the Backend and must
 * restart it on the same port, because later tests depend on it.
 */
package com.ixlelia.jbk;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.http.ApiService;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpResult;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.ui.activity.MainActivity;
import com.ixlelia.jbk.ui.fragment.HomeFragment;
import com.ixlelia.jbk.ui.fragment.SuccessFragment;
import com.ixlelia.jbk.ui.fragment.info.PerfectInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import library.utils.marqueeview.MarqueeView;
import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoanTest extends AppTestBase {

    @Test
    public void homeTabLoadsBannersAndRollTextAndOpensBannerPages() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final MarqueeView marquee = main.get().findViewById(R.id.mv);
        // Takes the marquee's grandparent to be the home page's SwipeRefreshLayout; the wait below
        // needs it to know when loading has finished.
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) marquee.getParent().getParent();
        final ImageView image = (ImageView) ((ViewGroup) main.get().findViewById(R.id.banner)).getChildAt(0);
        // All three must hold: the marquee has rows, the spinner has stopped, and the first banner
        // image has loaded, so the clicks below act on loaded data.
        waitFor(() -> marquee.getChildCount() > 0 && !refresh.isRefreshing() && image.getDrawable() != null);
        Spanned roll = null;
        for (int i = 0; i < marquee.getChildCount(); i++) {
            CharSequence text = ((TextView) marquee.getChildAt(i)).getText();
            // Keeps the last marquee row that contains the masked phone; if no row matches, roll
            // stays null and the next line fails.
            roll = text.toString().contains("158****6789") ? (Spanned) text : roll;
        }
        assertEquals("恭喜158****6789 成功获取2000.00元", roll.toString());
        // The first StyleSpan must be bold and cover exactly the amount, not the rest of the
        // sentence.
        StyleSpan bold = roll.getSpans(0, roll.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("2000.00", roll.subSequence(roll.getSpanStart(bold), roll.getSpanEnd(bold)).toString());
        click(image);
        assertWebPage(nextStarted(), "新用户专享", "activity/newcomer");
        // This fixes the timing the banner is expected to follow: after the first click opens the
        // newcomer page, clicks made after 3 s and after a pause of 6 s start nothing, and only
        // after a further 3 s does a click open the safety page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(image);
        assertNull(nextStarted());
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        main.start().resume();
        click(image);
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(image);
        assertWebPage(nextStarted(), "安全保障", "activity/safety");
    }

    @Test
    public void failedHomeCallsStopTheSpinnerAndLeaveServiceInertUntilLoaded() {
        int port = TestApp.backend.port();
        // The port is saved first so that the same address can be used again when the Backend
        // restarts; clearing serviceUrl makes sure no service link is left from earlier tests.
        TestApp.backend.stop();
        App.serviceUrl = "";
        boolean restarted = false;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            final MarqueeView marquee = main.findViewById(R.id.mv);
            final SwipeRefreshLayout refresh = (SwipeRefreshLayout) marquee.getParent().getParent();
            // With the Backend down, the home calls fail; the test needs both the failure toast
            // and a stopped spinner.
            waitFor(() -> "网络连接失败，请检查网络".equals(toast()) && !refresh.isRefreshing());
            click(main.findViewById(R.id.tv_service));
            assertNull(nextStarted());
            TestApp.backend = Backend.start(port);
            restarted = true;
            // The next rollData call returns success with no rows, so the first refresh below must
            // end with an empty marquee rather than keeping the spinner on.
            Backend.answerNext("index/rollData", 200, "success");
            HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
            // The refresh state is set by hand because onRefresh is called directly, without a
            // swipe gesture.
            refresh.setRefreshing(true);
            home.onRefresh();
            waitFor(() -> !refresh.isRefreshing());
            assertEquals(0, marquee.getChildCount());
            home.onRefresh();
            waitFor(() -> marquee.getChildCount() > 0 && !refresh.isRefreshing());
            click(main.findViewById(R.id.tv_service));
            assertNull(nextStarted());
        } finally {
            // Restarts the Backend only if the test failed before its own restart, so later tests
            // always find it on the same port, and it is never started twice.
            if (!restarted) {
                TestApp.backend = Backend.start(port);
            }
        }
    }

    @Test
    public void applyChecksLoginThenProfileThenBorrow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main.findViewById(R.id.btn_sell));
        // A logged-out apply goes to the phone check page.
        assertEquals("CheckPhoneFragment", nextStarted().getStringExtra("page_name"));
        String phone = newPhone();
        login(phone);
        click(main.findViewById(R.id.btn_sell));
        final Dialog[] shown = {null};
        // Polls until a showing dialog with a message view appears; the array lets the lambda pass
        // the dialog out.
        waitFor(() -> (shown[0] = message()) != null);
        assertEquals("请先完善资料", ((TextView) shown[0].findViewById(R.id.tv_message)).getText().toString());
        click(shown[0].findViewById(R.id.tv_ok));
        Intent perfect = nextStarted();
        // The profile page opened from this dialog is marked as coming from apply.
        assertTrue(perfect.getBooleanExtra("isSell", false));
        assertTrue(page(start(ContainerFullActivity.class, perfect)) instanceof PerfectInfoFragment);
        completeProfile(phone);
        click(main.findViewById(R.id.btn_sell));
        // After the profile is complete, the navigation happens only after a network answer, so
        // started() polls instead of reading once.
        assertEquals("SubmitOrderFragment", started().getStringExtra("page_name"));
    }

    @Test
    public void submitOrderAsksForPayPasswordThenSubmitsTheChosenOption() {
        String phone = newPhone();
        login(phone);
        completeProfile(phone);
        FragmentActivity submit = openPage(true, "SubmitOrderFragment", null);
        // The largest of the three offers is selected by default; the 300.00 penalty is 10% of
        // 3000.00, and the return amount is 3000.00 + 300.00 = 3300.00.
        waitFor(() -> text(submit, R.id.tv_perPayMoney).equals("3000.00"));
        // The bank card shows the last four digits of the card number that completeProfile binds,
        // which end in 1234.
        assertEquals("300.00|3300.00|中国工商银行（1234）", text(submit, R.id.tv_penalty) + "|"
                + text(submit, R.id.tv_return_money) + "|" + text(submit, R.id.tv_bank_card));
        assertTrue(texts(submit.findViewById(R.id.ll_money).getRootView()).contains("|30|"));
        assertEquals("￥1000.00|￥2000.00|￥3000.00", text(submit, R.id.tv_money1) + "|" + text(submit, R.id.tv_money2)
                + "|" + text(submit, R.id.tv_money3));
        click(submit.findViewById(R.id.tv_money1));
        // Picking the first option recomputes all three amounts: 1000.00, 10% of it as 100.00, and
        // 1100.00 as the total.
        assertEquals("1000.00|100.00|1100.00", amounts(submit));
        click(submit.findViewById(R.id.tv_service_protocol));
        assertEquals("WebPageFragment", nextStarted().getStringExtra("page_name"));
        click(submit.findViewById(R.id.btn_next));
        Intent setPwd = started();
        assertEquals("SetPayPwdFragment", setPwd.getStringExtra("page_name"));
        // Without a pay password, the next button opens the set-password page with type 0; the
        // password is then set through the API so that the second press opens the pay dialog
        // instead.
        assertEquals(0, setPwd.getIntExtra("type", -1));
        ok(HttpManager.getApi().setPayPwd("123456", "123456"));
        payWith(submit, "123456");
        Intent success = started();
        String orderId = success.getStringExtra("orderId");
        // A successful payment starts the success page with the new orderId and finishes the
        // submit screen.
        assertTrue(submit.isFinishing());
        // Reads the order back from the server to prove that the chosen 1000.00 option, not the
        // default, was submitted.
        assertEquals("1000.00", ok(HttpManager.getApi().orderDetail(orderId)).getPerPayMoney());
        FragmentActivity done = start(ContainerFullActivity.class, success);
        assertTrue(page(done) instanceof SuccessFragment);
        assertTrue(texts(done.getWindow().getDecorView()).contains("订单提交成功"));
        click(done.findViewById(R.id.btn_next));
        Intent detail = nextStarted();
        assertEquals("OrderDetailFragment|" + orderId, detail.getStringExtra("page_name") + "|" + detail.getStringExtra("orderId"));
        FragmentActivity order = start(ContainerFullActivity.class, detail);
        // The order page's service link only works once serviceUrl has loaded, so the click waits
        // for it.
        waitFor(() -> !App.serviceUrl.isEmpty());
        click(order.findViewById(R.id.tv_service));
        assertEquals(App.serviceUrl, nextStarted().getDataString());
    }

    @Test
    public void oneOrTwoOffersShowTheirOptionsAndTheSelectedAmounts() {
        String phone = newPhone();
        login(phone);
        completeProfile(phone);
        // The Backend now returns only one offer for this phone, so the option row is hidden and
        // the single amount is the one used.
        Backend.setOfferCount(phone, 1);
        FragmentActivity one = openPage(true, "SubmitOrderFragment", null);
        waitFor(() -> text(one, R.id.tv_perPayMoney).equals("1000.00"));
        assertEquals(View.GONE, one.findViewById(R.id.ll_money).getVisibility());
        assertEquals("借款金额|1000.00|100.00|1100.00", text(one, R.id.tv_money_title) + "|" + amounts(one));
        Backend.setOfferCount(phone, 2);
        FragmentActivity two = openPage(true, "SubmitOrderFragment", null);
        // With two offers, the larger one, 2000.00, is selected by default, and the third option
        // is hidden.
        waitFor(() -> text(two, R.id.tv_perPayMoney).equals("2000.00"));
        assertEquals("选择借款金额|￥1000.00|￥2000.00", text(two, R.id.tv_money_title) + "|" + text(two, R.id.tv_money1)
                + "|" + text(two, R.id.tv_money2));
        assertEquals(View.GONE, two.findViewById(R.id.tv_money3).getVisibility());
        click(two.findViewById(R.id.tv_money1));
        assertEquals("1000.00|100.00|1100.00", amounts(two));
        click(two.findViewById(R.id.tv_money2));
        assertEquals("2000.00|200.00|2200.00", amounts(two));
    }

    @Test
    public void wrongPayPasswordSubmitsNothingAndAnOpenOrderRefusesApply() {
        String phone = newPhone();
        login(phone);
        completeProfile(phone);
        ApiService api = HttpManager.getApi();
        ok(api.setPayPwd("123456", "123456"));
        FragmentActivity submit = openPage(true, "SubmitOrderFragment", null);
        waitFor(() -> text(submit, R.id.tv_perPayMoney).equals("3000.00"));
        payWith(submit, "654321");
        // A wrong password only shows a toast; nothing is started and no order exists on the
        // server.
        waitFor(() -> "交易密码错误".equals(toast()));
        assertNull(nextStarted());
        assertTrue(ok(api.orderList(0, 1, 10)).getList().isEmpty());
        // Creates an open order directly through the API, so the next apply is refused with a
        // message dialog and starts nothing.
        ok(api.applyLoan("3000.00", "300.00", "30", "3300.00", "123456", "", "", "android", "3"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_sell));
        final Dialog[] shown = {null};
        waitFor(() -> (shown[0] = message()) != null);
        assertEquals("您有未完成的订单", ((TextView) shown[0].findViewById(R.id.tv_message)).getText().toString());
        assertNull(nextStarted());
    }

    @Test
    public void serviceLinkOpensFromHomeAndMineOnceLoaded() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until serviceUrl has loaded; before that, the service link starts nothing.
        waitFor(() -> App.serviceUrl.endsWith("/service"));
        click(main.findViewById(R.id.tv_service));
        Intent home = nextStarted();
        // The home link opens serviceUrl as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW + " " + App.serviceUrl, home.getAction() + " " + home.getDataString());
        click(main.findViewById(R.id.rb_my));
        settle();
        // After the tab switch, the second fragment in the manager is taken to be the mine page.
        View mine = main.getSupportFragmentManager().getFragments().get(1).getView();
        click(mine.findViewById(R.id.tv_service));
        assertEquals(App.serviceUrl, nextStarted().getDataString());
    }

    private static void assertWebPage(Intent intent, String title, String path) {
        assertEquals("WebPageFragment|" + title, intent.getStringExtra("page_name") + "|" + intent.getStringExtra("page_title"));
        // Checks only the end of the URL, so the host and port of the Backend do not matter.
        assertTrue(intent.getStringExtra("url").endsWith(path));
    }

    /** Enters the password on the pay dialog that the next button opens. */
    private static void payWith(FragmentActivity submit, String pwd) {
        click(submit.findViewById(R.id.btn_next));
        final Dialog[] pay = {null};
        // Waits for the latest dialog to be the pay dialog with its keypad, not some other dialog.
        waitFor(() -> (pay[0] = dialog()) != null && pay[0].findViewById(R.id.rv_keys) != null);
        RecyclerView keys = pay[0].findViewById(R.id.rv_keys);
        // The keypad is measured and laid out by hand at a width of 1080 because, without a layout
        // pass, the RecyclerView creates no view holders and the lookup below returns null.
        keys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        keys.layout(0, 0, 1080, keys.getMeasuredHeight());
        for (char c : pwd.toCharArray()) {
            // Digits 1 to 9 are at positions 0 to 8 and digit 0 is at position 10; for example,
            // "654321" clicks positions 5, 4, 3, 2, 1 and 0.
            click(keys.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView);
        }
        settle();
    }

    private static Intent started() {
        final Intent[] intent = {null};
        // Polls because the start can come after a network answer; the intent is consumed by
        // reading it.
        waitFor(() -> (intent[0] = nextStarted()) != null);
        return intent[0];
    }

    private static Dialog message() {
        Dialog d = dialog();
        // Returns null unless the latest dialog is showing and has a message view, so the pay
        // dialog or a dismissed dialog never counts.
        return d != null && d.isShowing() && d.findViewById(R.id.tv_message) != null ? d : null;
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String amounts(FragmentActivity submit) {
        return text(submit, R.id.tv_perPayMoney) + "|" + text(submit, R.id.tv_penalty) + "|" + text(submit, R.id.tv_return_money);
    }

    /** Brings all five profile statuses to done through the stand-in's calls and pages. */
    private static void completeProfile(String phone) {
        ApiService api = HttpManager.getApi();
        ok(api.saveRealName("张三", "110101199001011234", "北京市", "本科", "未婚", "一年以上", "北京市朝阳区",
                "front", "back", "hand"));
        ok(api.uploadContacts("[{\"name\":\"李四\",\"phone\":\"13800000000\"}]"));
        ok(api.getSmsCode(phone));
        ok(api.bindBankCard("6222001234561234", 1, phone, Backend.smsCode(phone)));
        // The callback URL returns the operator page, whose first link of the form href="/..." is
        // followed.
        String operator = ok(api.callBackUrl()).getExt();
        Matcher submit = Pattern.compile("href=\"/([^\"]+)\"").matcher(get(operator));
        assertTrue(submit.find());
        get(operator.substring(0, operator.indexOf("operator?")) + submit.group(1));
        get(ok(api.requestZhima("1")).getAuthUrl());
    }

    private static <T> T ok(Observable<HttpResult<T>> call) {
        HttpResult<T> result = call.blockingFirst();
        // Fails with the server's message unless the code is 200, then returns the data as it is,
        // even when it is null.
        assertEquals(result.getMsg(), 200, result.getCode());
        return result.getData();
    }

    private static String get(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns -1 at end of stream, and decodes the whole body as UTF-8
            // only at the end, so multi-byte characters split across reads stay intact.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
