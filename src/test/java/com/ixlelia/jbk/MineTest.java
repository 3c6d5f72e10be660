/*
 * Robolectric tests that drive MainActivity's personal tab, the message centre, the about-us,
 * feedback, web and pay pages and DialogUtils against Backend, which answers the app's HttpManager
 * calls. Tests that need a user log in with a fresh phone. Each then builds an activity and uses
 * the inherited click, settle and waitFor helpers to let the main looper and network answers
 * finish before asserting. A page is judged by the fragment its started activity hosts, found with
 * followStarted and page. Static App fields a test changes are put back in a finally block,
 * because they outlive the test.
 */
package com.ixlelia.jbk;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.event.VoidCallback;
import com.ixlelia.jbk.http.ApiService;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.ui.activity.MainActivity;
import com.ixlelia.jbk.ui.fragment.AboutUsFragment;
import com.ixlelia.jbk.ui.fragment.FeedbackFragment;
import com.ixlelia.jbk.ui.fragment.LoginNewFragment;
import com.ixlelia.jbk.ui.fragment.MessageDetailFragment;
import com.ixlelia.jbk.ui.fragment.MessageFragment;
import com.ixlelia.jbk.ui.fragment.MineFragment;
import com.ixlelia.jbk.ui.fragment.SettingsFragment;
import com.ixlelia.jbk.ui.fragment.info.PerfectInfoFragment;
import com.ixlelia.jbk.util.DialogUtils;
import com.ixlelia.jbk.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestBase {

    @Test
    public void mineTabShowsMaskedPhoneAndServiceAndOpensItsPages() {
        String phone = newPhone();
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // mine() searches the activity's fragments after this click, so the MineFragment view it
        // returns belongs to the tab just selected.
        click(main.findViewById(R.id.rb_my));
        // masked keeps the first three and last four digits of the phone that login stored, so the
        // tab must read that same stored phone.
        assertEquals(masked(phone), text(mine(main), R.id.tv_phone));
        assertEquals("在线客服", text(mine(main), R.id.tv_service));
        // Each opens call clicks one row, follows the activity it starts and checks which fragment
        // that activity hosts.
        assertTrue(opens(main, R.id.tv_my_info) instanceof PerfectInfoFragment);
        assertTrue(opens(main, R.id.tv_message) instanceof MessageFragment);
        assertTrue(opens(main, R.id.tv_settings) instanceof SettingsFragment);
        assertTrue(opens(main, R.id.tv_about_us) instanceof AboutUsFragment);
    }

    @Test
    public void mineTabLoadsServiceItselfAndRereadsPhoneOnResume() {
        String phone = newPhone();
        login(phone);
        ActivityController<MainActivity> controller;
        synchronized (TestApp.backend) {
            // the stand-in answers nothing while its lock is held: the tab shows before the service info
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            click(controller.get().findViewById(R.id.rb_my));
            // A null ServiceVo shows the tab has appeared without MainActivity having received any
            // service information.
            assertNull(controller.get().getServiceVo());
        }
        MainActivity main = controller.get();
        // Once the lock is released the held answer arrives, and tv_service fills in with no
        // further action from the test, so MineFragment loads the service itself.
        waitFor(() -> "在线客服".equals(text(mine(main), R.id.tv_service)));
        String other = newPhone();
        // A different userPhone written after the tab is built only shows up if the phone is read
        // again on resume.
        PreferencesUtils.putString("userPhone", other);
        controller.pause().resume();
        assertEquals(masked(other), text(mine(main), R.id.tv_phone));
    }

    @Test
    public void messagesLoadPageByPageAndOpenTheirDetail() {
        String phone = newPhone();
        login(phone);
        // borrower must come first, because orders applies for loans; eleven orders give one
        // message more than a first page of ten holds.
        borrower(phone);
        orders(11);
        ActivityController<ContainerActivity> controller = messages();
        RecyclerView list = controller.get().findViewById(R.id.rv);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("订单提交成功", row(list, 0).getText().toString());
        // The third text of a row is the time: a four-digit year, two-digit month and day, then
        // hours, minutes and seconds.
        assertTrue(row(list, 2).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // An unopened message's title is black_text; compare the gray_hint asserted at the end,
        // after its detail was opened.
        assertEquals(color(R.color.black_text), row(list, 0).getCurrentTextColor());
        // With eleven items loaded, row() reads the last child, so content is the text of the
        // message added by the second page.
        scrollToEnd(list, 11);
        String content = row(list, 1).getText().toString();
        click(list.getChildAt(list.getChildCount() - 1));
        FragmentActivity detail = followStarted();
        assertTrue(page(detail) instanceof MessageDetailFragment);
        // The detail page loads its text asynchronously, so the test waits until the same content
        // appears there.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains(content));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("订单提交成功"));
        // Resuming reloads the list from its first page, which drops it back to ten items.
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        settle();
        // Scrolling to the end again brings back the eleventh message, the one whose detail was
        // opened.
        scrollToEnd(list, 11);
        settle();
        // With eleven items row(list, 0) is the last row's title, which must now be gray_hint
        // because it was read.
        assertEquals(color(R.color.gray_hint), row(list, 0).getCurrentTextColor());
    }

    @Test
    public void messageListShowsEmptyViewAndRefreshStartsOver() {
        String phone = newPhone();
        login(phone);
        ActivityController<ContainerActivity> controller = messages();
        RecyclerView list = controller.get().findViewById(R.id.rv);
        // With no messages the adapter holds a single empty-view item; texts joins every text with
        // a trailing bar, hence 暂无数据|.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("暂无数据|", texts(list));
        borrower(phone);
        orders(11);
        refresh(controller.get(), list, 10);
        // answerNext makes only the next message/list call fail with status 500, and the toast
        // shows the body's message.
        Backend.answerNext("message/list", 500, "服务器繁忙");
        list.scrollBy(0, 100000);
        waitFor(() -> "服务器繁忙".equals(toast()));
        // Going back to the top and then to the end asks for the second page again, so a failed
        // load-more can be retried and reach eleven.
        list.scrollToPosition(0);
        settle();
        scrollToEnd(list, 11);
        // A twelfth order followed by a refresh starts over at ten, and the next page then brings
        // all twelve.
        orders(1);
        refresh(controller.get(), list, 10);
        scrollToEnd(list, 12);
    }

    @Test
    public void aboutUsShowsVersionAndUpdateNoticeAndOpensFeedback() {
        FragmentActivity about = openPage(true, "AboutUsFragment", title("关于我们"));
        assertEquals("版本 V1.0.0", text(about, R.id.tv_version));
        // tv_new_version stays GONE while App.hasNewVersion is false.
        assertEquals(View.GONE, about.findViewById(R.id.tv_new_version).getVisibility());
        click(about.findViewById(R.id.tv_feedback));
        assertTrue(page(followStarted()) instanceof FeedbackFragment);
        click(about.findViewById(R.id.tv_left));
        assertTrue(about.isFinishing());
        // A second page is opened after the static fields are set, because the first page was
        // built without a new version.
        App.hasNewVersion = true;
        App.updateUrl = "http://127.0.0.1/jbk.apk";
        try {
            FragmentActivity notice = openPage(true, "AboutUsFragment", title("关于我们"));
            assertEquals("您有新的版本需要更新", text(notice, R.id.tv_new_version));
            click(notice.findViewById(R.id.tv_new_version));
            // Tapping the notice starts an ACTION_VIEW intent whose data is exactly updateUrl.
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://127.0.0.1/jbk.apk", view.getDataString());
        } finally {
            App.hasNewVersion = false;
            App.updateUrl = "";
        }
    }

    @Test
    public void feedbackCountsChecksAndSubmits() {
        login(newPhone());
        FragmentActivity feedback = openPage(true, "FeedbackFragment", title("意见反馈"));
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        EditText edit = feedback.findViewById(R.id.et_content);
        // The counter counts spaces as well: three spaces leave 200 - 3 = 197.
        edit.setText("   ");
        assertEquals("197/200", text(feedback, R.id.tv_count));
        // Content made only of whitespace is rejected before any request is made: a toast, no
        // dialog, and the page stays open.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("内容不能为空", toast());
        assertNull(dialog());
        assertFalse(feedback.isFinishing());
        edit.setText("很好用");
        click(feedback.findViewById(R.id.btn_submit));
        // Real text is sent; the page finishes once the answer arrives, and the confirmation toast
        // follows.
        waitFor(feedback::isFinishing);
        assertEquals("意见反馈已提交", toast());
    }

    @Test
    public void feedbackFailureKeepsTextAndScreen() {
        // No login here, so the submit fails with a login prompt while the typed text and the page
        // stay.
        FragmentActivity feedback = openPage(true, "FeedbackFragment", title("意见反馈"));
        EditText edit = feedback.findViewById(R.id.et_content);
        edit.setText("很好用");
        click(feedback.findViewById(R.id.btn_submit));
        waitFor(() -> "请先登录".equals(toast()));
        assertEquals("很好用", edit.getText().toString());
        assertFalse(feedback.isFinishing());
        assertTrue(page(followStarted()) instanceof LoginNewFragment);
    }

    @Test
    public void webPageShowsTitleLoadsWithHeadersAndStepsBack() {
        // login returns the token that must reach the web view as its token header.
        String token = login(newPhone());
        Bundle args = title("注册协议");
        args.putString("url", "http://127.0.0.1/protocol");
        FragmentActivity web = openPage(true, "WebPageFragment", args);
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("注册协议", text(web, R.id.tv_title));
        assertEquals("http://127.0.0.1/protocol", shadowOf(view).getLastLoadedUrl());
        assertEquals(token, shadowOf(view).getLastAdditionalHttpHeaders().get("token"));
        // With two history entries the first back press calls goBack on the web view instead of
        // finishing.
        shadowOf(view).pushEntryToHistory("http://127.0.0.1/protocol");
        shadowOf(view).pushEntryToHistory("http://127.0.0.1/protocol/more");
        click(web.findViewById(R.id.iv_left));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // The second back press finishes the page.
        click(web.findViewById(R.id.iv_left));
        assertTrue(web.isFinishing());
    }

    @Test
    public void payPageTakesThePagesOwnTitleOnlyWhenNoneGiven() {
        Bundle args = new Bundle();
        args.putString("url", "http://127.0.0.1/baoFooPay/userPay?orderId=1&type=1");
        FragmentActivity untitled = openPage(true, "PayWebFragment", args);
        WebView view = untitled.findViewById(R.id.web_view);
        // With no page_title given, the title the page reports through onReceivedTitle becomes the
        // header.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "支付页");
        assertEquals("支付页", text(untitled, R.id.tv_title));
        // The same bundle is reused with page_title added, and that title then wins over the
        // page's own.
        args.putString("page_title", "还款");
        FragmentActivity titled = openPage(true, "PayWebFragment", args);
        view = titled.findViewById(R.id.web_view);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "支付页");
        assertEquals("还款", text(titled, R.id.tv_title));
    }

    @Test
    public void dialogUtilsDialogsShowTheirTextsAndRunCallbacks() {
        FragmentActivity activity = openPage(true, "AboutUsFragment", title("关于我们"));
        AtomicInteger calls = new AtomicInteger();
        VoidCallback callback = calls::incrementAndGet;
        DialogUtils.showConfirmDialog(activity, "确定删除吗", callback);
        Dialog confirm = dialog();
        // Texts appear as message, cancel, then ok.
        assertEquals("确定删除吗|取消|确定|", texts(confirm.getWindow().getDecorView()));
        // Cancel closes the dialog without running the callback; calls is still 0 until ok is
        // pressed below.
        click(confirm.findViewById(R.id.tv_cancel));
        assertFalse(confirm.isShowing());
        DialogUtils.showConfirmDialog(activity, "确定删除吗", callback);
        click(dialog().findViewById(R.id.tv_ok));
        assertEquals(1, calls.get());
        assertFalse(dialog().isShowing());
        // Type 0 is the update prompt; it cannot be cancelled, and its ok runs the same callback,
        // taking the count to 2.
        DialogUtils.showVersionDialog(activity, 0, callback);
        Dialog version = dialog();
        assertTrue(texts(version.getWindow().getDecorView()).startsWith("已检测到新版本，请及时更新|"));
        assertFalse(shadowOf(version).isCancelable());
        click(version.findViewById(R.id.tv_ok));
        assertEquals(2, calls.get());
        assertFalse(version.isShowing());
        DialogUtils.showVersionDialog(activity, 1, callback);
        Dialog forced = dialog();
        assertTrue(texts(forced.getWindow().getDecorView()).startsWith("当前版本不可用，请立即更新。|"));
        // Showing a confirm dialog leaves the forced version dialog no longer showing, so each new
        // DialogUtils dialog replaces the one on screen.
        DialogUtils.showConfirmDialog(activity, "确定删除吗", null);
        assertFalse(forced.isShowing());
        // showToast returns a Dialog that is showing at once and goes away by itself, which
        // waitFor waits for.
        Dialog toast = DialogUtils.showToast(activity, "提交成功");
        assertTrue(toast.isShowing());
        assertEquals("提交成功|", texts(toast.getWindow().getDecorView()));
        waitFor(() -> !toast.isShowing());
    }

    /**
     * Hosts MessageFragment in ContainerActivity with title 消息中心, and returns only once the list
     * has adapter items and laid-out children, so callers can read rows at once.
     */
    private static ActivityController<ContainerActivity> messages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtras(title("消息中心")).putExtra("page_name", "MessageFragment");
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return controller;
    }

    /**
     * Returns to the top and settles before calling MessageFragment.onRefresh directly, then waits
     * for exactly rows items; the assert after settle catches a page loaded late.
     */
    private static void refresh(ContainerActivity activity, RecyclerView list, int rows) {
        list.scrollToPosition(0);
        settle();
        MessageFragment fragment = page(activity);
        fragment.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        settle();
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /**
     * Scrolling 100000 pixels goes past the end of every list used here, which asks for the next
     * page; waits until exactly rows items.
     */
    private static void scrollToEnd(RecyclerView list, int rows) {
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Real name, bank card and pay password, so that the user may borrow. */
    private static void borrower(String phone) {
        ApiService api = HttpManager.getApi();
        api.saveRealName("张三", "110101199001011234", "北京", "本科", "未婚", "一年", "北京", "a", "b", "c").blockingFirst();
        // The card is bound with the code Backend holds for this phone, so the code must be
        // requested first.
        api.getSmsCode(phone).blockingFirst();
        api.bindBankCard("6222020200001234567", 1, phone, Backend.smsCode(phone)).blockingFirst();
        api.setPayPwd("123456", "123456").blockingFirst();
    }

    /** Each order adds a message; each is closed so that the next may be applied for. */
    private static void orders(int n) {
        for (int i = 0; i < n; i++) {
            // applyLoan's data is the new order id.
            String id = HttpManager.getApi().applyLoan("1000.00", "100.00", "30", "1100.00", "123456", "", "", "android", "1")
                    .blockingFirst().getData();
            Backend.setOrderStatus(id, 11);
        }
    }

    /** A text of the first row, or of the last once scrolled to the end: 0 title, 1 content, 2 time. */
    private static TextView row(RecyclerView list, int index) {
        // More than ten items means a second page was loaded, so the last child is read; for
        // example, with 11 items index 1 gives the last row's content.
        boolean end = list.getAdapter().getItemCount() > 10;
        return (TextView) ((ViewGroup) list.getChildAt(end ? list.getChildCount() - 1 : 0)).getChildAt(index);
    }

    /**
     * Returns null when the activity holds no MineFragment.
     */
    private static View mine(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static Object opens(MainActivity main, int id) {
        click(mine(main).findViewById(id));
        return page(followStarted());
    }

    private static Bundle title(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", title);
        return bundle;
    }

    /**
     * For 13812345678 this gives 138 + **** + 5678 = 138****5678.
     */
    private static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Resolves a colour resource to the ARGB int that getCurrentTextColor reports.
     */
    private static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }
}
