/*
 * Robolectric tests of the order tab, the order detail page with its progress axis and operate
 * dialog, and the pages reached from it: express info, delay contract, order cancel and the pay
 * web page. Each test builds a borrower through the real ApiService and applies for loans. It then
 * moves orders between statuses and end times with Backend before opening or resuming a page, so
 * the page must reflect server state. Rows and axis items are inspected through their data-binding
 * objects, and payment outcomes through PaySuccessEvent on the default EventBus.
 */
package com.ixlelia.jbk;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlelia.jbk.app.ApiUrls;
import com.ixlelia.jbk.binding.ItemLogisticsBinding;
import com.ixlelia.jbk.binding.ItemOrderBinding;
import com.ixlelia.jbk.binding.OrderDetailBinding;
import com.ixlelia.jbk.event.PaySuccessEvent;
import com.ixlelia.jbk.http.ApiService;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.ui.activity.MainActivity;
import com.ixlelia.jbk.ui.fragment.order.OrderFragment;
import com.ixlelia.jbk.ui.fragment.order.OrderListFragment;
import com.ixlelia.jbk.util.PreferencesUtils;
import com.ixlelia.jbk.vo.DelayVo;
import com.ixlelia.jbk.vo.LogisticsVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall 360 by 1200 dp window lays out more rows at once; findViewHolderForAdapterPosition
 * returns null for rows that are not laid out.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class OrderTest extends AppTestBase {

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, used to move order end times into the past.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * Opaque ARGB background expected on the first two rows of the closed list, compared directly
     * with the row's ColorDrawable.
     */
    private static final int GRAY_ROW = 0xfff9f9f9;

    @Test
    public void orderTabListsEachTypePageByPage() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main.findViewById(R.id.rb_order));
        settle();
        // Before any order exists, both type 0 and type 1 lists are empty and opening the tab
        // starts no activity.
        assertEquals(0, rows(main, 0).getAdapter().getItemCount() + rows(main, 1).getAdapter().getItemCount());
        assertNull(nextStarted());
        borrower();
        // Eleven orders are closed in turn with statuses 5, 8, 11 picked by i % 3; each is closed
        // before the next apply.
        int[] closed = {5, 8, 11};
        for (int i = 0; i < 11; i++) {
            Backend.setOrderStatus(apply(), closed[i % 3]);
        }
        // One order stays open, so the type 0 list should hold exactly it.
        String open = apply();
        // Resuming reloads both lists: the one open order, and the first ten of the eleven closed
        // ones.
        c.pause().resume();
        waitFor(() -> rows(main, 0).getAdapter().getItemCount() == 1 && rows(main, 1).getAdapter().getItemCount() == 10);
        RecyclerView list = rows(main, 1);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // A refresh of the type 1 list starts over at ten.
        list(main, 1).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        // Idling lays out the top rows again so row() can find their view holders.
        shadowOf(Looper.getMainLooper()).idle();
        // The first two closed rows are gray with black_6 status text, while the third closed row
        // and the open row are white with warn.
        rowColours(row(list, 0), GRAY_ROW, R.color.black_6);
        rowColours(row(list, 1), GRAY_ROW, R.color.black_6);
        rowColours(row(list, 2), color(R.color.white), R.color.warn);
        rowColours(row(rows(main, 0), 0), color(R.color.white), R.color.warn);
        // tvMoney shows the 1000.00 passed to applyLoan with 元 appended.
        assertEquals("1000.00元", row(rows(main, 0), 0).tvMoney.getText().toString());
        // A row click starts the detail page with that row's order id.
        click(row(rows(main, 0), 0).getRoot());
        Intent detail = nextStarted();
        assertEquals("OrderDetailFragment", detail.getStringExtra("page_name"));
        assertEquals(open, detail.getStringExtra("orderId"));
        click(main.findViewById(R.id.iv_market));
        assertEquals("WebPageFragment", nextStarted().getStringExtra("page_name"));
    }

    @Test
    public void detailShowsOrderAndReloadsOnResume() {
        String id = performing();
        ActivityController<ContainerFullActivity> c = detail(id);
        OrderDetailBinding b = detailBinding(c);
        assertTrue(texts(b.getRoot()).contains("履约中|"));
        // The card shows only its last four digits; the amounts follow in the order 1000.00,
        // 100.00, 1100.00, then the term 30, as passed to applyLoan.
        assertTrue(texts(b.getRoot()).contains("No." + id + "|中国工商银行**1234|1000.00|100.00|1100.00|30|"));
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());
        assertEquals("订单状态：履约中", axisBinding(b.recyclerView, 1).tvContent.getText().toString());
        assertEquals("操作订单", b.confirmButton.getText().toString());
        // In this state statusText is disabled and the top uses img_topbg11.
        assertFalse(b.statusText.isEnabled());
        assertEquals(R.mipmap.img_topbg11, shadowOf(b.topLayout.getBackground()).getCreatedFromResId());
        // After status 7 and a resume, the page reloads: the button becomes the refund action, the
        // top switches to img_topbg21 and the axis grows to three rows.
        Backend.setOrderStatus(id, 7);
        c.pause().resume();
        waitFor(() -> b.confirmButton.getText().toString().equals("退还预付款"));
        assertTrue(b.statusText.isEnabled());
        assertEquals(R.mipmap.img_topbg21, shadowOf(b.topLayout.getBackground()).getCreatedFromResId());
        assertEquals(3, b.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void detailStatusSetsBackgroundAndButton() {
        borrower();
        String id = apply();
        // Each status gets a freshly built detail page; only 10 shows the refund button and end
        // time and enables statusText, while all four use img_topbg21.
        for (int status : new int[]{10, 5, 8, 11}) {
            Backend.setOrderStatus(id, status);
            OrderDetailBinding b = detailBinding(detail(id));
            boolean refund = status == 10;
            assertEquals(refund ? "退还预付款" : "", b.confirmButton.getText().toString());
            assertEquals(refund ? View.VISIBLE : View.GONE, b.confirmButton.getVisibility());
            assertEquals(refund ? View.VISIBLE : View.GONE, b.loanEndTimeText.getVisibility());
            assertEquals(refund, b.statusText.isEnabled());
            assertEquals(R.mipmap.img_topbg21, shadowOf(b.topLayout.getBackground()).getCreatedFromResId());
        }
        // Status 2 hides the button but shows the end time, on img_topbg11.
        String pending = apply();
        Backend.setOrderStatus(pending, 2);
        OrderDetailBinding b = detailBinding(detail(pending));
        assertEquals(View.GONE, b.confirmButton.getVisibility());
        assertEquals(View.VISIBLE, b.loanEndTimeText.getVisibility());
        assertEquals(R.mipmap.img_topbg11, shadowOf(b.topLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void progressAxisFollowsHistory() {
        borrower();
        String first = apply();
        ActivityController<ContainerFullActivity> c = detail(first);
        RecyclerView axis = detailBinding(c).recyclerView;
        int blue = R.color.gradient_theme_blue_start;
        // A fresh order has one axis row with both connecting halves hidden and in the theme blue.
        axisRow(axis, 0, View.INVISIBLE, blue, View.INVISIBLE, blue);
        // After status 8 the two rows are joined, the first through its footer and the second
        // through its header, and every colour turns gray.
        Backend.setOrderStatus(first, 8);
        c.pause().resume();
        waitFor(() -> axis.getAdapter().getItemCount() == 2);
        axisRow(axis, 0, View.INVISIBLE, R.color.gray, View.VISIBLE, R.color.gray);
        axisRow(axis, 1, View.VISIBLE, R.color.gray, View.INVISIBLE, R.color.gray);
        // History for this order runs 3, a logistics entry, then 2, giving four axis rows.
        String id = apply();
        Backend.setOrderStatus(id, 3);
        api().saveLogistics(id, "SF1", 1).blockingFirst();
        Backend.setOrderStatus(id, 2);
        RecyclerView pending = detailBinding(detail(id)).recyclerView;
        // Lines stay blue down to row 2's header; gray starts at row 2's footer and row 3's
        // header, while row 3's hidden footer still reports blue.
        axisRow(pending, 0, View.INVISIBLE, blue, View.VISIBLE, blue);
        axisRow(pending, 1, View.VISIBLE, blue, View.VISIBLE, blue);
        axisRow(pending, 2, View.VISIBLE, blue, View.VISIBLE, R.color.gray);
        axisRow(pending, 3, View.VISIBLE, R.color.gray, View.INVISIBLE, blue);
        // saveLogistics company 1 shows as 顺丰速运, and the history's line break is shown as a real
        // newline; the raw value checked in expressInfoSubmitsTrackingNumber holds a backslash and
        // n instead.
        assertEquals("设备已寄回\n顺丰速运 SF1", axisBinding(pending, 2).tvContent.getText().toString());
    }

    @Test
    public void operateDialogCountsDownAndOpensTheThreeJobs() {
        String id = performing();
        ActivityController<ContainerFullActivity> c = detail(id);
        click(c.get().findViewById(R.id.btn_next));
        Dialog d = dialog();
        TextView time = d.findViewById(R.id.tv_time);
        // With a term of 30 from applyLoan, the remaining time starts at 29 days 23 hours.
        assertTrue(time.getText().toString().startsWith("履约期还有29天23时"));
        // Blanking the text and advancing the main looper one second shows the dialog rewrites it
        // every second.
        time.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(time.getText().toString().startsWith("履约期还有29天23时"));
        // Choosing a job closes the dialog and stops the countdown, so the blanked text stays
        // empty.
        Intent express = operate(c, R.id.btn_express_info);
        assertFalse(d.isShowing());
        time.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", time.getText().toString());
        assertEquals("ExpressInfoFragment", express.getStringExtra("page_name"));
        assertEquals(id, express.getStringExtra("orderId"));
        Intent delay = operate(c, R.id.btn_delay);
        assertEquals("DelayContractFragment", delay.getStringExtra("page_name"));
        // The delay page receives the DelayVo in its vo extra; its renewal money is 100.00.
        assertEquals("100.00", ((DelayVo) delay.getSerializableExtra("vo")).getRenewalMoney());
        assertEquals("OrderCancelFragment", operate(c, R.id.btn_no_sell).getStringExtra("page_name"));
        // With the end two days past, the dialog shows overdue time instead: 2 days 0 hours 0
        // minutes.
        Backend.setOrderEnd(id, System.currentTimeMillis() - 2 * DAY);
        c.pause().resume();
        settle();
        click(c.get().findViewById(R.id.btn_next));
        assertEquals("已逾期2天0时0分", ((TextView) dialog().findViewById(R.id.tv_time)).getText().toString());
        // Dismissed here, so the last check sees that no new dialog was shown.
        dialog().dismiss();
        // Three days and one minute past the end, the operate button skips the dialog and opens
        // order cancel directly.
        Backend.setOrderEnd(id, System.currentTimeMillis() - 3 * DAY - 60000);
        c.pause().resume();
        settle();
        click(c.get().findViewById(R.id.btn_next));
        Intent cancel = nextStarted();
        assertEquals("OrderCancelFragment", cancel.getStringExtra("page_name"));
        assertEquals(id, cancel.getStringExtra("orderId"));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void expressInfoSubmitsTrackingNumber() {
        String id = performing();
        FragmentActivity a = express(id);
        View submit = a.findViewById(R.id.btn_next);
        pickCompany(a, 1);
        // Choosing a company alone leaves submit disabled until a number is typed.
        assertEquals("中通快递", ((TextView) a.findViewById(R.id.tv_express)).getText().toString());
        assertFalse(submit.isEnabled());
        ((EditText) a.findViewById(R.id.et_express_no)).setText("ZT123");
        assertTrue(submit.isEnabled());
        click(submit);
        waitFor(() -> dialog().findViewById(R.id.tv_message) != null);
        assertEquals("物流信息已提交", ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString());
        // The page stays open behind the result dialog and only finishes on its OK.
        assertFalse(a.isFinishing());
        click(dialog().findViewById(R.id.tv_ok));
        assertTrue(a.isFinishing());
        List<LogisticsVo> history = api().orderDetail(id).blockingFirst().getData().getHistoryList();
        // The history holds a backslash followed by n, not a newline, before the company and
        // number.
        assertEquals("设备已寄回\\n中通快递 ZT123", history.get(history.size() - 1).getStatusStr());
    }

    @Test
    public void expressInfoNamesWhatIsMissing() {
        String id = performing();
        FragmentActivity a = express(id);
        View submit = a.findViewById(R.id.btn_next);
        EditText number = a.findViewById(R.id.et_express_no);
        number.setText("ZT123");
        // Without a company submit stays disabled, yet a click still names what is missing first:
        // the company.
        assertFalse(submit.isEnabled());
        click(submit);
        assertEquals("请选择快递公司", toast());
        pickCompany(a, 0);
        // Spaces alone enable submit, but the number is checked after trimming.
        number.setText("  ");
        assertTrue(submit.isEnabled());
        click(submit);
        assertEquals("请输入快递单号", toast());
    }

    @Test
    public void delayContractPaysByBankCard() {
        String id = performing();
        ActivityController<ContainerFullActivity> c = detail(id);
        FragmentActivity a = start(ContainerFullActivity.class, operate(c, R.id.btn_delay));
        // The delay page lists the renewal money, term and total taken from the order.
        assertTrue(texts(a.getWindow().getDecorView()).contains("延长履约期|100.00|30|100.00|"));
        // Bank pay with the right password starts PayWebFragment on baoFooPayUrl with type=2 and
        // finishes the delay page.
        payWith(a, R.id.btn_bank_pay);
        password("123456");
        Intent pay = nextStarted();
        assertEquals("PayWebFragment", pay.getStringExtra("page_name"));
        assertEquals(ApiUrls.baoFooPayUrl + "orderId=" + id + "&type=2", pay.getStringExtra("url"));
        assertTrue(a.isFinishing());
        FragmentActivity again = start(ContainerFullActivity.class, operate(c, R.id.btn_delay));
        // A second delay page finishes once a PaySuccessEvent is posted; idling the main looper
        // lets its handling run before the check.
        EventBus.getDefault().post(new PaySuccessEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void cancelOrderShowsTotalAndPaysByAlipay() {
        String id = performing();
        // End moved one day and one hour into the past, which makes the cancel page add the 20.00
        // fee shown below.
        Backend.setOrderEnd(id, System.currentTimeMillis() - DAY - 3600000);
        installAlipay();
        FragmentActivity a = cancel(id);
        // Total 1000.00 + 100.00 + 20.00 = 1120.00; the title shows only the 100.00 + 20.00 =
        // 120.00.
        assertEquals("1120.00", ((TextView) a.findViewById(R.id.total_money_text)).getText().toString());
        assertEquals("120.00", ((TextView) a.findViewById(R.id.title_text)).getText().toString());
        assertTrue(texts(a.getWindow().getDecorView()).contains("1000.00|100.00|20.00|"));
        payWith(a, R.id.btn_ali_pay);
        // tv_tip on the pay dialog opens the pay-password SMS page instead of paying.
        click(dialog().findViewById(R.id.tv_tip));
        Intent forgot = nextStarted();
        assertEquals("PayPwdSmsFragment", forgot.getStringExtra("page_name"));
        payWith(a, R.id.btn_ali_pay);
        password("123456");
        // Alipay with the right password goes to huichaoPayUrl with type=1.
        assertEquals(ApiUrls.huichaoPayUrl + "orderId=" + id + "&type=1", nextStarted().getStringExtra("url"));
        assertTrue(a.isFinishing());
        FragmentActivity again = cancel(id);
        EventBus.getDefault().post(new PaySuccessEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void alipayNeedsTheAppOnBothPayScreens() {
        String id = performing();
        Bundle delay = args(id);
        // The delay page needs a DelayVo in vo, so one is fetched through delayContract first.
        delay.putSerializable("vo", api().delayContract(id).blockingFirst().getData());
        for (FragmentActivity a : new FragmentActivity[]{cancel(id), openPage(true, "DelayContractFragment", delay)}) {
            payWith(a, R.id.btn_ali_pay);
            // Without the Alipay package installed, both screens show a toast, add no PayDialog
            // and stay open.
            assertEquals("您尚未安装支付宝App，请前往应用市场下载", toast());
            assertNull(page(a).getChildFragmentManager().findFragmentByTag("PayDialog"));
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void paymentPageEndsOnTheBillingAnswer() throws IOException {
        String id = performing();
        String url = ApiUrls.baoFooPayUrl + "orderId=" + id + "&type=1";
        Payments payments = new Payments();
        // Registered on the shared default bus; the finally block unregisters it so no later test
        // counts its events.
        EventBus.getDefault().register(payments);
        try {
            FragmentActivity a = payPage(url);
            WebView web = webView(a);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            assertEquals(PreferencesUtils.getString("token"), shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
            // Before payment the pay address redirects to a fuiou/fail address, which the client
            // intercepts, finishing the page without posting success.
            String unpaid = redirect(url);
            assertTrue(unpaid.contains("fuiou/fail"));
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, unpaid));
            assertTrue(a.isFinishing());
            assertEquals(0, payments.count);
            // After markPaid the redirect goes to fuiou/suc; intercepting it posts exactly one
            // PaySuccessEvent, and the order's status becomes 8.
            Backend.markPaid(id);
            FragmentActivity paid = payPage(url);
            String done = redirect(url);
            assertTrue(done.contains("fuiou/suc"));
            shadowOf(webView(paid)).getWebViewClient().shouldOverrideUrlLoading(webView(paid), done);
            assertTrue(paid.isFinishing());
            assertEquals(1, payments.count);
            assertEquals(8, api().orderDetail(id).blockingFirst().getData().getStatus());
        } finally {
            EventBus.getDefault().unregister(payments);
        }
    }

    @Test
    public void paymentPageHandsAlipayLinksToTheApp() {
        login(newPhone());
        String link = "alipays://platformapi/startapp?appId=1";
        FragmentActivity a = payPage(ApiUrls.huichaoPayUrl + "orderId=1&type=1");
        // An alipays link without the app installed gives a toast, finishes the page and starts
        // nothing.
        shadowOf(webView(a)).getWebViewClient().shouldOverrideUrlLoading(webView(a), link);
        assertEquals("请先安装支付宝APP", toast());
        assertTrue(a.isFinishing());
        assertNull(nextStarted());
        installAlipay();
        FragmentActivity b = payPage(ApiUrls.huichaoPayUrl + "orderId=1&type=1");
        // With the app installed, the link is handed on in an intent whose data is the link
        // itself.
        assertTrue(shadowOf(webView(b)).getWebViewClient().shouldOverrideUrlLoading(webView(b), link));
        assertEquals(link, nextStarted().getDataString());
        assertTrue(b.isFinishing());
    }

    public static class Payments {
        public int count;

        @Subscribe
        public void onPaid(PaySuccessEvent event) {
            count++;
        }
    }

    private static ApiService api() {
        return HttpManager.getApi();
    }

    /** A logged-in user with a bound card and pay password 123456, who may apply for loans. */
    private static void borrower() {
        String phone = newPhone();
        login(phone);
        api().saveRealName("张三", "110101199001011234", "北京", "本科", "未婚", "一年", "北京", "a", "b", "c").blockingFirst();
        // The card is bound with the code Backend holds for this phone, so the code is requested
        // first.
        api().getSmsCode(phone).blockingFirst();
        api().bindBankCard("6222020200001234", 1, phone, Backend.smsCode(phone)).blockingFirst();
        api().setPayPwd("123456", "123456").blockingFirst();
    }

    /**
     * An order moved to status 3, which the detail page shows as 履约中 with the operate button.
     */
    private static String performing() {
        borrower();
        String id = apply();
        Backend.setOrderStatus(id, 3);
        return id;
    }

    /**
     * Uses pay password 123456 to match borrower, and returns the new order id.
     */
    private static String apply() {
        return api().applyLoan("1000.00", "100.00", "30", "1100.00", "123456", "{}", "手机", "android", "1")
                .blockingFirst().getData();
    }

    private static Bundle args(String id) {
        Bundle b = new Bundle();
        b.putString("orderId", id);
        return b;
    }

    /**
     * Searches OrderFragment's child fragments for the list whose type argument matches; returns
     * null when none is found.
     */
    private static OrderListFragment list(MainActivity main, int type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                for (Fragment l : f.getChildFragmentManager().getFragments()) {
                    if (l.getArguments().getInt("type") == type) {
                        return (OrderListFragment) l;
                    }
                }
            }
        }
        return null;
    }

    private static RecyclerView rows(MainActivity main, int type) {
        return list(main, type).getView().findViewById(R.id.rv);
    }

    /**
     * Casts to the rvlib ViewHolder to reach its binding; an item that is not laid out has no
     * holder and would fail here.
     */
    private static ItemOrderBinding row(RecyclerView list, int position) {
        return (ItemOrderBinding) ((com.ixlelia.jbk.rvlib.ViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    private static void rowColours(ItemOrderBinding row, int background, int status) {
        assertEquals(background, ((ColorDrawable) row.layoutRoot.getBackground()).getColor());
        assertEquals(color(status), row.tvStatus.getCurrentTextColor());
    }

    private static int color(int res) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    private static ActivityController<ContainerFullActivity> detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerFullActivity.class);
        intent.putExtras(args(id));
        intent.putExtra("page_name", "OrderDetailFragment");
        ActivityController<ContainerFullActivity> c = Robolectric.buildActivity(ContainerFullActivity.class, intent).setup();
        waitFor(() -> ((TextView) c.get().findViewById(R.id.order_id_text)).length() > 0);
        return c;
    }

    private static OrderDetailBinding detailBinding(ActivityController<ContainerFullActivity> c) {
        return DataBindingUtil.getBinding(page(c.get()).getView());
    }

    private static ItemLogisticsBinding axisBinding(RecyclerView axis, int position) {
        return (ItemLogisticsBinding) ((com.ixlelia.jbk.rvlib.ViewHolder) axis.findViewHolderForAdapterPosition(position)).getBinding();
    }

    /**
     * header and footer are View visibility constants; the dot must have the same colour as the
     * header line.
     */
    private static void axisRow(RecyclerView axis, int position, int header, int headerColour, int footer, int footerColour) {
        ItemLogisticsBinding row = axisBinding(axis, position);
        assertEquals(header, row.axisHeader.getVisibility());
        assertEquals(footer, row.axisFooter.getVisibility());
        assertEquals(color(headerColour), ((ColorDrawable) row.axisHeader.getBackground()).getColor());
        assertEquals(color(footerColour), ((ColorDrawable) row.axisFooter.getBackground()).getColor());
        assertEquals(color(headerColour), ((GradientDrawable) row.ivAxis.getDrawable()).getColor().getDefaultColor());
    }

    /** Opens the operate dialog of the detail, clicks the button and returns the page it starts. */
    private static Intent operate(ActivityController<ContainerFullActivity> c, int button) {
        click(c.get().findViewById(R.id.btn_next));
        click(dialog().findViewById(button));
        // started is an array so the polled lambda can keep the intent it finds; waitFor repeats
        // until some activity start is seen.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    private static FragmentActivity express(String id) {
        FragmentActivity a = openPage(false, "ExpressInfoFragment", args(id));
        // The 回收中心 text appears only once the page has its data, so tests start from a loaded
        // page.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("回收中心"));
        return a;
    }

    /**
     * Opens the company list dialog and clicks the row at position.
     */
    private static void pickCompany(FragmentActivity a, int position) {
        click(a.findViewById(R.id.tv_express));
        RecyclerView options = find(dialog().getWindow().getDecorView(), RecyclerView.class);
        click(options.findViewHolderForAdapterPosition(position).itemView);
    }

    private static FragmentActivity cancel(String id) {
        FragmentActivity a = openPage(true, "OrderCancelFragment", args(id));
        // Waits until the total is filled in, which happens only after the cancel data arrives.
        waitFor(() -> ((TextView) a.findViewById(R.id.total_money_text)).length() > 0);
        return a;
    }

    private static void payWith(FragmentActivity a, int type) {
        click(a.findViewById(R.id.btn_next));
        click(dialog().findViewById(type));
    }

    /** Types the password on the pay dialog's keypad. */
    private static void password(String digits) {
        RecyclerView keys = find(dialog().getWindow().getDecorView(), RecyclerView.class);
        for (char d : digits.toCharArray()) {
            // Digits 1 to 9 are keypad positions 0 to 8 and 0 is position 10; for example 123456
            // clicks positions 0 to 5.
            click(keys.findViewHolderForAdapterPosition(d == '0' ? 10 : d - '1').itemView);
        }
    }

    private static void installAlipay() {
        // Registering a package with Alipay's package name is enough for the app's installed check
        // to pass.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    private static FragmentActivity payPage(String url) {
        Bundle b = new Bundle();
        b.putString("url", url);
        return openPage(true, "PayWebFragment", b);
    }

    private static WebView webView(FragmentActivity a) {
        return find(a.getWindow().getDecorView(), WebView.class);
    }

    /** Where the payment address sends the browser, read without following the redirect. */
    private static String redirect(String url) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 answer's Location header can be read and handed
        // to the web client by hand.
        con.setInstanceFollowRedirects(false);
        assertEquals(302, con.getResponseCode());
        return con.getHeaderField("Location");
    }

    /**
     * Depth-first search that includes the root and returns the first view of the given type, or
     * null when none matches.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
