/*
 * Drives the profile-completion pages under Robolectric against the Backend server, checking which
 * page, toast or dialog each tap leads to. Each test first creates a new user and login token with
 * user(). It then seeds the verification state, either through the app's own HttpManager API or
 * through Backend.setProfile and visit(). Finally it opens the pages and taps through them.
 * Started activities are read back from the shadow application's queue in order: peekStarted only
 * looks at the next intent, while opened and nextStarted consume it. phone and token are shared by
 * the helpers, so user() must run before any of them.
 */
package com.ixlelia.jbk;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlelia.jbk.app.ApiUrls;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.event.OperatorSuccessEvent;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.ui.activity.MainActivity;
import com.ixlelia.jbk.ui.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    /**
     * Status labels in the on-screen order of their rows. statuses() joins their texts with '|' so
     * a whole column of states compares as one string; five unverified rows give
     * "未认证|未认证|未认证|未认证|未认证|".
     */
    private static final int[] STATUS = {R.id.tv_real_status, R.id.tv_contact_status, R.id.tv_operator_status,
            R.id.tv_bank_status, R.id.tv_sesame_status};

    /**
     * Set by user() and reused by bindCard, verifyAll and the URLs, so every call in a test acts
     * for the same account.
     */
    private String phone;
    private String token;

    @Test
    public void perfectInfoLoadsStatusesAndAsksForRealNameFirst() throws Exception {
        user();
        FragmentActivity a;
        // While this lock is held, perfectInfo skips its wait for the statuses. That lets the test
        // tap before they have loaded and check that the tap neither toasts nor starts anything.
        synchronized (TestApp.backend) {
            a = perfectInfo(false);
            click(a.findViewById(R.id.btn_address_book));
            assertNull(toast());
            assertNull(nextStarted());
        }
        // Once the lock is released the statuses load; for a new user all five are unverified.
        waitFor(() -> statuses(a).equals("未认证|未认证|未认证|未认证|未认证|"));
        assertEquals("完善资料|实名认证|未认证|通讯录|未认证|运营商|未认证|银行卡|未认证|芝麻信用|未认证|用户隐私协议|",
                texts((View) a.findViewById(R.id.btn_real_name).getParent()));
        // Every verification except real name is gated on it: each tap only toasts and starts no
        // page.
        for (int id : new int[]{R.id.btn_address_book, R.id.btn_operator, R.id.btn_bind_bank, R.id.btn_sesame_credit}) {
            click(a.findViewById(id));
            assertEquals("请先进行实名认证", toast());
            assertNull(nextStarted());
        }
        click(a.findViewById(R.id.btn_real_name));
        // The real-name row opens its page without any check, because it is the one step the
        // others depend on.
        assertEquals("实名认证", opened(ContainerFullActivity.class, "RealNameFragment").getStringExtra("page_title"));
        click(a.findViewById(R.id.tv_user_privacy));
        assertEquals(ApiUrls.privacyPolicyUrl, opened(ContainerFullActivity.class, "WebPageFragment").getStringExtra("url"));
        click(a.findViewById(R.id.tv_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void statusTextsFollowTheServersValues() throws Exception {
        user();
        realName();
        // Raw server values: "phoneBook" 2 is expected to show as 认证中, while "card" 7 still shows
        // 未认证 in the next assertion.
        Backend.setProfile(phone, "phoneBook", 2);
        Backend.setProfile(phone, "card", 7);
        FragmentActivity a = perfectInfo(false);
        assertEquals("已认证|认证中|未认证|未认证|未认证|", statuses(a));
        // Index 2 is the end (right) drawable. The verified real-name row has none, while the
        // in-progress contact row keeps its arrow.
        assertNull(((TextView) a.findViewById(R.id.tv_real_status)).getCompoundDrawables()[2]);
        assertNotNull(((TextView) a.findViewById(R.id.tv_contact_status)).getCompoundDrawables()[2]);
    }

    @Test
    public void realNamedUserOpensEachVerification() throws Exception {
        user();
        realName();
        FragmentActivity a = perfectInfo(true);
        // isSell is true, but with only real name done the order prompt must not appear.
        assertFalse(sellPromptShown());
        click(a.findViewById(R.id.btn_address_book));
        // The page passes the current contact status on as "verifyStatus"; it is 0 here, and the
        // default -1 would mean the extra was missing.
        assertEquals(0, opened(ContainerActivity.class, "AddressBookFragment").getIntExtra("verifyStatus", -1));
        click(a.findViewById(R.id.btn_bind_bank));
        opened(ContainerActivity.class, "BindBankCardFragment");
        click(a.findViewById(R.id.btn_sesame_credit));
        opened(ContainerActivity.class, "SesameFragment");
        click(a.findViewById(R.id.btn_operator));
        // The operator tap starts its page asynchronously, so the test polls with peek, which
        // leaves the intent queued for nextStarted.
        waitFor(() -> peekStarted() != null);
        // The operator web page gets the login token as a query parameter.
        assertEquals(App.getConfig().getApiBaseUrl() + "operator?token=" + token, nextStarted().getStringExtra("url"));
    }

    @Test
    public void operatorStatusBranches() throws Exception {
        user();
        realName();
        FragmentActivity a = perfectInfo(false);
        // Marks the operator step done on the server after the page has loaded. The first tap must
        // therefore fetch the new state before it opens the success page, hence the waitFor.
        visit("operator/submit?token=" + token);
        click(a.findViewById(R.id.btn_operator));
        waitFor(() -> peekStarted() != null);
        assertEquals("运营商", opened(ContainerFullActivity.class, "OperatorSuccessFragment").getStringExtra("page_title"));
        a = perfectInfo(false);
        assertEquals("已认证", ((TextView) a.findViewById(R.id.tv_operator_status)).getText().toString());
        click(a.findViewById(R.id.btn_operator));
        opened(ContainerFullActivity.class, "OperatorSuccessFragment");
        // Value 2 means the server is still processing; the tap then only toasts.
        Backend.setProfile(phone, "operator", 2);
        a = perfectInfo(false);
        click(a.findViewById(R.id.btn_operator));
        assertEquals("后台认证中，请等待", toast());
        assertNull(nextStarted());
    }

    @Test
    public void doneVerificationsOpenTheirDonePagesAndTheSellPromptLeadsToTheOrder() throws Exception {
        user();
        // Brings all five verifications to done before the page opens.
        verifyAll();
        FragmentActivity a = perfectInfo(true);
        assertEquals("已认证|已认证|已认证|已认证|已认证|", statuses(a));
        click(a.findViewById(R.id.btn_bind_bank));
        opened(ContainerActivity.class, "BankCardFragment");
        click(a.findViewById(R.id.btn_sesame_credit));
        assertEquals(App.getConfig().getApiBaseUrl() + "zm/zmSuccess",
                opened(ContainerFullActivity.class, "WebPageFragment").getStringExtra("url"));
        // With isSell true and every step verified, the prompt appears; its OK button opens the
        // order page and closes this one.
        assertTrue(sellPromptShown());
        click(dialog().findViewById(R.id.tv_ok));
        opened(ContainerFullActivity.class, "SubmitOrderFragment");
        assertTrue(a.isFinishing());
    }

    @Test
    public void realNameIsFilledInWithPhotosAndOptionsAndSubmitted() throws Exception {
        user();
        FragmentActivity a = realNamePage();
        // The text fields are found by their hint text.
        type(a, "请输入姓名", "张三");
        type(a, "请输入身份证号", "11010119900101123X");
        type(a, "请输入详细地址", "望京街10号");
        // The option indexes map to the labels checked at the end: education 2 is 本科, marriage 1
        // is 已婚, live time 3 is 三年以上, address 0 is 北京.
        choose(a, R.id.ll_education, 2);
        choose(a, R.id.ll_marriage, 1);
        choose(a, R.id.ll_live_time, 3);
        choose(a, R.id.ll_address, 0);
        // A first submit without the three ID photos is refused with a toast.
        click(a.findViewById(R.id.btn_next));
        assertEquals("请上传身份证照片", toast());
        int[] photos = {R.id.iv_front, R.id.iv_back, R.id.iv_hand};
        for (int i = 0; i < 3; i++) {
            click(a.findViewById(photos[i]));
            // Each photo tap starts an ACTION_PICK for result; the test answers it with the URI of
            // a generated PNG.
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
            assertNotNull(((ImageView) a.findViewById(photos[i])).getDrawable());
            // The picked image is written as real_name_<i>.jpg in the cache dir. Its first two
            // bytes, 0xFF 0xD8, are the JPEG start-of-image marker, so the PNG was re-encoded.
            FileInputStream in = new FileInputStream(new File(a.getCacheDir(), "real_name_" + i + ".jpg"));
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
            in.close();
        }
        click(a.findViewById(R.id.btn_next));
        waitFor(a::isFinishing);
        assertEquals("实名信息已提交", toast());
        assertEquals("已认证", ((TextView) perfectInfo(false).findViewById(R.id.tv_real_status)).getText().toString());
        // Reopening the page shows the saved values read back from the server, in screen order.
        String shown = texts(page(realNamePage()).getView());
        assertTrue(shown, shown.contains("张三|11010119900101123X|本科|已婚|北京|望京街10号|三年以上|"));
    }

    @Test
    public void addressBookAsksForContactsAndUploadsThem() throws Exception {
        user();
        realName();
        // ContactsProvider answers contact queries for the page, and GIVEN records every cursor it
        // hands out.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        FragmentActivity a = addressBook(0);
        click(a.findViewById(R.id.btn_next));
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered by hand with request code 1, after which the page explains in a
        // dialog why the permission is needed.
        a.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("上传通讯录需要读取通讯录的权限"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Cleared so that only the cursors from the granted upload are counted.
        ContactsProvider.GIVEN.clear();
        click(a.findViewById(R.id.btn_next));
        FragmentActivity b = a;
        waitFor(b::isFinishing);
        // The upload queries the provider three times and must close every cursor it got.
        assertEquals(3, ContactsProvider.GIVEN.size());
        for (Cursor cursor : ContactsProvider.GIVEN) {
            assertTrue(cursor.isClosed());
        }
        assertEquals("通讯录上传成功", toast());
        assertEquals("已认证", ((TextView) perfectInfo(false).findViewById(R.id.tv_contact_status)).getText().toString());
        // With status 1 the same button reads 重新上传 instead of its first-time label.
        assertEquals("重新上传", ((TextView) addressBook(1).findViewById(R.id.btn_next)).getText().toString());
    }

    @Test
    public void bankCardIsBoundAndShown() throws Exception {
        user();
        realName();
        FragmentActivity a = openPage(false, "BindBankCardFragment", title("绑定银行卡"));
        settle();
        // The cardholder name is filled in from the real-name record saved by realName().
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        View confirm = a.findViewById(R.id.btn_next);
        type(a, R.id.et_bank_card, "6222020200001234567");
        // The clear icon shows only while the card field has text; clearing the field sets it back
        // to INVISIBLE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_clear_card).getVisibility());
        click(a.findViewById(R.id.iv_clear_card));
        assertEquals("", ((TextView) a.findViewById(R.id.et_bank_card)).getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_clear_card).getVisibility());
        type(a, R.id.et_bank_card, "6222020200001234567");
        choose(a, R.id.tv_bank, 4);
        assertEquals("招商银行", ((TextView) a.findViewById(R.id.tv_bank)).getText().toString());
        type(a, R.id.et_phone, phone);
        TextView send = a.findViewById(R.id.tv_get_sms);
        click(send);
        // After a send, the button shows a 60s countdown and is disabled. Idling the main looper
        // for 61 seconds runs the countdown out, and the button comes back enabled as 重新获取.
        waitFor(() -> "60s".contentEquals(send.getText()));
        assertFalse(send.isEnabled());
        assertEquals("验证码已发送", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
        // Confirm stays disabled until a code is typed; Backend.smsCode returns the code the
        // server issued for this phone.
        assertFalse(confirm.isEnabled());
        type(a, R.id.et_sms_code, Backend.smsCode(phone));
        assertTrue(confirm.isEnabled());
        click(confirm);
        waitFor(a::isFinishing);
        assertEquals("银行卡绑定成功", toast());
        FragmentActivity card = openPage(false, "BankCardFragment", title("绑定银行卡"));
        settle();
        // Only the last four digits are shown: 6222020200001234567 becomes "**** **** **** 4567".
        assertEquals("招商银行|储蓄卡|**** **** **** 4567|更换银行卡|", texts(page(card).getView()));
        // 更换银行卡 reopens the binding page and closes this one.
        click(card.findViewById(R.id.btn_next));
        opened(ContainerActivity.class, "BindBankCardFragment");
        assertTrue(card.isFinishing());
    }

    @Test
    public void minesBankCardEntryDependsOnVerificationAndCard() throws Exception {
        user();
        // One MainActivity stays open while realName and bindCard change the server state between
        // taps, so each tap on the bank entry must fetch that state anew.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.tv_my_bank));
        waitFor(() -> "您尚未进行实名认证".equals(toast()));
        assertNull(nextStarted());
        realName();
        click(main.findViewById(R.id.tv_my_bank));
        waitFor(() -> peekStarted() != null);
        assertEquals("绑定银行卡", opened(ContainerActivity.class, "BindBankCardFragment").getStringExtra("page_title"));
        bindCard();
        click(main.findViewById(R.id.tv_my_bank));
        waitFor(() -> peekStarted() != null);
        opened(ContainerActivity.class, "BankCardFragment");
    }

    @Test
    public void operatorPageIsShownAndItsSuccessPagePostsTheEvent() throws Exception {
        user();
        realName();
        String url = App.getConfig().getApiBaseUrl() + "operator?token=" + token;
        // WebActivity loads the given URL and sends the token as an extra HTTP header too.
        Activity web = start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals(token, shadowOf(view).getLastAdditionalHttpHeaders().get("token"));
        visit("operator/submit?token=" + token);
        Bundle extras = title("运营商");
        FragmentActivity success = openPage(true, "OperatorSuccessFragment", extras);
        assertTrue(texts(success.findViewById(android.R.id.content)).contains("认证成功"));
        // The receiver is registered only around the button tap, so exactly one
        // OperatorSuccessEvent is expected.
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        click(success.findViewById(R.id.btn_next));
        EventBus.getDefault().unregister(receiver);
        assertEquals(1, receiver.events);
        assertTrue(success.isFinishing());
        assertEquals("已认证", ((TextView) perfectInfo(false).findViewById(R.id.tv_operator_status)).getText().toString());
    }

    @Test
    public void sesameAuthorisesThroughAlipayThenShowsTheSuccessPage() throws Exception {
        user();
        realName();
        FragmentActivity a = openPage(false, "SesameFragment", title("芝麻信用认证"));
        click(a.findViewById(R.id.btn_next));
        waitFor(() -> toast() != null);
        // No package with Alipay's name is installed yet, so the tap only toasts.
        assertEquals("您尚未安装支付宝App，请前往应用市场下载", toast());
        assertNull(nextStarted());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Installing a package under Alipay's name is enough for the next tap to open the
        // authorisation URL with ACTION_VIEW.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        click(a.findViewById(R.id.btn_next));
        waitFor(() -> peekStarted() != null);
        Intent auth = nextStarted();
        assertEquals(Intent.ACTION_VIEW, auth.getAction());
        assertEquals(App.getConfig().getApiBaseUrl() + "zhima/auth?token=" + token, auth.getDataString());
        // After the authorisation is visited on the server, the next tap opens the success web
        // page and closes this one.
        visit("zhima/auth?token=" + token);
        click(a.findViewById(R.id.btn_next));
        waitFor(a::isFinishing);
        assertEquals(App.getConfig().getApiBaseUrl() + "zm/zmSuccess",
                opened(ContainerFullActivity.class, "WebPageFragment").getStringExtra("url"));
    }

    public static class Receiver {
        int events;

        @Subscribe
        public void on(OperatorSuccessEvent event) {
            events++;
        }
    }

    private void user() {
        // A new phone for each test keeps server state from one test out of the next.
        phone = newPhone();
        token = login(phone);
    }

    private static void realName() {
        // blockingFirst waits for the server to store the record before the test goes on. The ID
        // number differs from the one typed in realNameIsFilledInWithPhotosAndOptionsAndSubmitted.
        HttpManager.getApi().saveRealName("张三", "110101199001011234", "朝阳路1号", "本科", "未婚", "一年至三年", "北京",
                "a", "b", "c").blockingFirst();
    }

    private void bindCard() {
        // A code must be requested first, so that Backend.smsCode has one to return for the
        // binding.
        HttpManager.getApi().getSmsCode(phone).blockingFirst();
        HttpManager.getApi().bindBankCard("6222020200001234567", 1, phone, Backend.smsCode(phone)).blockingFirst();
    }

    private void verifyAll() throws IOException {
        realName();
        // Uses the API for the contacts, real-name and card steps, and visit() for the two
        // web-driven steps.
        HttpManager.getApi().uploadContacts("[{\"name\":\"李四\",\"phone\":\"13800138000\"}]").blockingFirst();
        visit("operator/submit?token=" + token);
        bindCard();
        visit("zhima/auth?token=" + token);
    }

    /** Opens a page of the stand-in as a web view would. */
    private static void visit(String path) throws IOException {
        // execute blocks until the response arrives, and it is closed at once because only the
        // server-side effect matters.
        new OkHttpClient().newCall(new Request.Builder().url(App.getConfig().getApiBaseUrl() + path).build()).execute().close();
    }

    /**
     * Extras carrying "page_title", as the container pages read it.
     */
    private static Bundle title(String title) {
        Bundle extras = new Bundle();
        extras.putString("page_title", title);
        return extras;
    }

    private static FragmentActivity perfectInfo(boolean sell) {
        Bundle extras = title("完善资料");
        extras.putBoolean("isSell", sell);
        FragmentActivity a = openPage(true, "PerfectInfoFragment", extras);
        // The wait is skipped while the caller holds the backend lock, where it would not end.
        // Otherwise the page is returned only after the real-name status has text.
        if (!Thread.holdsLock(TestApp.backend)) {
            waitFor(() -> ((TextView) a.findViewById(R.id.tv_real_status)).length() > 0);
        }
        return a;
    }

    private static FragmentActivity realNamePage() {
        FragmentActivity a = openPage(true, "RealNameFragment", title("实名认证"));
        // Lets the page finish loading its saved values before it is used.
        settle();
        return a;
    }

    private static FragmentActivity addressBook(int status) {
        Bundle extras = title("上传通讯录");
        extras.putInt("verifyStatus", status);
        return openPage(false, "AddressBookFragment", extras);
    }

    private static String statuses(Activity a) {
        StringBuilder out = new StringBuilder();
        for (int id : STATUS) {
            out.append(((TextView) a.findViewById(id)).getText()).append('|');
        }
        return out.toString();
    }

    private static boolean sellPromptShown() {
        Dialog d = dialog();
        // dialog() can be null when nothing has opened one, hence the null check.
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("提交订单");
    }

    private static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The next started activity, checked to be the container of the page; its intent. */
    private static Intent opened(Class<?> container, String pageName) {
        // Consumes the intent. The container is matched by class name and the page by its
        // "page_name" extra.
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(container.getName(), intent.getComponent().getClassName());
        assertEquals(pageName, intent.getStringExtra("page_name"));
        return intent;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void type(Activity a, String hint, String text) {
        ((EditText) byHint(a.findViewById(android.R.id.content), hint)).setText(text);
    }

    private static View byHint(View view, String hint) {
        // getHint() + "" turns a null hint into the text "null", so contentEquals never gets null.
        // The search is depth-first and the first match wins.
        if (view instanceof TextView && hint.contentEquals(((TextView) view).getHint() + "")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the options of the row and taps the option at the index. */
    private static void choose(Activity a, int rowId, int index) {
        click(a.findViewById(rowId));
        Dialog d = dialog();
        // The option list is the first child of the dialog's content view, and picking an option
        // must close the dialog.
        RecyclerView list = (RecyclerView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        click(list.findViewHolderForAdapterPosition(index).itemView);
        assertFalse(d.isShowing());
    }

    private static Uri photo() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "picked.png");
        // A solid blue 60x40 PNG in the external cache dir, returned as a file URI for the pick
        // result.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }
}
