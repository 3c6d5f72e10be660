// Stand-in for the app's server, which cannot be had: answers the app's calls and pages from in-memory state
// (see the class comment). Run: java stubs/backend/standin/Backend.java <port>
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's server, which cannot be had. It answers every call of ApiService in the
 * HttpResult form {"code", "msg", "data"} (200 success, 401 not logged in, 500 failure) from
 * in-memory state that the calls change, and serves the pages the app opens: payment (a billing
 * stand-in that succeeds only for orders a test marked paid), operator check, zhima authorisation,
 * banner images and plain pages. SMS codes it "sends" are printed, standing in for the gateway.
 * Run: java stubs/backend/standin/Backend.java [port]; tests: Backend.start(0).
 * The static test hooks act on the last started stand-in.
 */
public class Backend {

    static final SecureRandom RND = new SecureRandom();
    static final long DAY = 24 * 60 * 60 * 1000L;
    static final String LOAN_DAYS = "30";
    static final String CAPTCHA_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    /** 5x7 glyphs of CAPTCHA_CHARS, seven rows each, a row's 5 bits as one base-32 digit. */
    static final String FONT = "EH1248VV2421HE26AIV22VGU11HE68GUHHEV124888EHHEHHEEHHF12CEHHVHHHUHHUHHUEHGGGHESIHHHISVGGUGGV"
            + "VGGUGGGEHGNHHFHHHVHHH72222ICHIKOKIHGGGGGGVHRLLHHHHHPLJHHUHHUGGGEHHHLIDUHHUKIHFGGE11UV444444HHHHHHEHHHHHA4"
            + "HHHLLLAHHA4AHHHHA4444V1248GV";
    static final Map<Integer, String> STATUS = map(0, "审核中", 2, "待放款", 3, "履约中", 5, "已取消", 7, "已逾期",
            8, "已关闭", 10, "退款中", 11, "已完成");
    static final List<Integer> OPEN = Arrays.asList(0, 2, 3, 7, 10), CLOSED = Arrays.asList(5, 8, 11);
    static final Map<Integer, String> BANKS = map(1, "中国工商银行", 2, "中国农业银行", 3, "中国银行", 4, "中国建设银行",
            5, "招商银行");
    static final Map<Integer, String> COMPANIES = map(1, "顺丰速运", 2, "中通快递", 3, "圆通速递", 4, "韵达快递");

    static Backend last;

    final HttpServer server;
    final String base;
    final Map<String, User> users = new HashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> gateway = new HashMap<>();
    final Set<String> smsPassed = new HashSet<>();
    final Map<String, Integer> offerCounts = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    final List<Order> allOrders = new ArrayList<>();
    final Set<String> paid = new HashSet<>();
    final List<String[]> banners = new ArrayList<>();
    final List<String[]> seededRoll = new ArrayList<>();
    final Map<String, Fail> nextAnswers = new HashMap<>();
    int seq = 10000;

    static class User {
        String phone, token, loginPwd = "", payPwd = "", deviceModel = "", bankName, cardNo;
        int verified, phoneBook, operator, card, zhima;
        final Map<String, Object> realName = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final List<String> feedback = new ArrayList<>();
    }

    static class Order {
        String id, per, penalty, day, equipment, bank, cardNo;
        User user;
        int status;
        long created, end;
        final List<Map<String, Object>> history = new ArrayList<>();

        void log(String text) {
            history.add(obj("statusStr", text, "dateTime", fmt(System.currentTimeMillis())));
        }

        Map<String, Object> json() {
            return obj("id", id, "status", status, "statusStr", STATUS.get(status), "perPayMoney", per,
                    "penaltyAmount", penalty, "totalMoney", money(new BigDecimal(per).add(new BigDecimal(penalty))),
                    "performanceDay", day, "dateTime", fmt(created), "loanEndTime", fmt(end), "userCardType", bank,
                    "userCardCode", cardNo, "historyList", history);
        }
    }

    static class Message {
        String id, title, content;
        long time = System.currentTimeMillis();
        int isread;

        Map<String, Object> json() {
            return obj("id", id, "title", title, "content", content, "createTime", fmt(time), "isread", isread);
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    Backend(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        banners.add(new String[]{"新用户专享", base + "activity/newcomer"});
        banners.add(new String[]{"极速审核", ""});
        banners.add(new String[]{"安全保障", base + "activity/safety"});
        seededRoll.add(new String[]{"13912345678", "3000.00"});
        seededRoll.add(new String[]{"15823456789", "2000.00"});
        seededRoll.add(new String[]{"18634567890", "1000.00"});
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Stand-in backend on " + b.base);
    }

    /** Test hook: starts a stand-in on the port (0 = any free port). */
    public static Backend start(int port) {
        try {
            return last = new Backend(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Test hook: the port it listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** Test hook: stops it. */
    public void stop() {
        server.stop(0);
    }

    /** Test hook: the next payment page of the order succeeds (and takes effect). */
    public static void markPaid(String orderId) {
        synchronized (last) {
            last.paid.add(orderId);
        }
    }

    /** Test hook: moves the order to the status, with a history entry. */
    public static void setOrderStatus(String orderId, int status) {
        synchronized (last) {
            Order o = last.orders.get(orderId);
            o.status = status;
            o.log("订单状态：" + STATUS.get(status));
        }
    }

    /** Test hook: moves the order's loan end (and so its overdue days) to the time in millis. */
    public static void setOrderEnd(String orderId, long end) {
        synchronized (last) {
            last.orders.get(orderId).end = end;
        }
    }

    /** Test hook: sets a profile status field of the user (verified, phoneBook, operator, card, zhima), e.g. 2 while checked. */
    public static void setProfile(String phone, String field, int value) {
        synchronized (last) {
            try {
                User.class.getDeclaredField(field).setInt(last.users.get(phone), value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(field, e);
            }
        }
    }

    /** Test hook: the number of loan options (1 to 3) the phone is offered. */
    public static void setOfferCount(String phone, int n) {
        synchronized (last) {
            last.offerCounts.put(phone, n);
        }
    }

    /** Test hook: the next call of the path (e.g. "index/rollData") answers the code and msg, with no data. */
    public static void answerNext(String path, int code, String msg) {
        synchronized (last) {
            last.nextAnswers.put(path, new Fail(code, msg));
        }
    }

    /** Test hook: the last SMS code "sent" to the phone. */
    public static String smsCode(String phone) {
        synchronized (last) {
            return last.gateway.get(phone);
        }
    }

    /** Test hook: the answer of the phone's current image captcha. */
    public static String captcha(String phone) {
        synchronized (last) {
            return last.captchas.get(phone);
        }
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
        if (!"POST".equals(ex.getRequestMethod())) {
            page(ex, path, p);
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        p.putAll(parse(new String(body.toByteArray(), StandardCharsets.UTF_8)));
        int code = 200;
        String msg = "success";
        Object data = null;
        try {
            if (nextAnswers.containsKey(path.substring(1))) {
                throw nextAnswers.remove(path.substring(1));
            }
            data = call(path.substring(1), p, ex.getRequestHeaders().getFirst("token"));
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (RuntimeException e) {
            code = 500;
            msg = "请求参数有误";
            e.printStackTrace();
        }
        System.out.println("POST " + path + " " + code);
        send(ex, 200, "application/json", json(obj("code", code, "msg", msg, "data", data)));
    }

    Object call(String path, Map<String, String> p, String token) {
        String phone = arg(p, "phone");
        switch (path) {
            case "index/banner": {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    list.add(obj("url", base + "img/" + (i + 1) + ".png", "reurl", banners.get(i)[1],
                            "title", banners.get(i)[0]));
                }
                return obj("bannerList", list);
            }
            case "index/rollData": {
                List<Object> list = new ArrayList<>();
                for (int i = allOrders.size() - 1; i >= 0; i--) {
                    list.add(obj("phone", mask(allOrders.get(i).user.phone), "money", allOrders.get(i).per));
                }
                for (String[] r : seededRoll) {
                    list.add(obj("phone", mask(r[0]), "money", r[1]));
                }
                return obj("rollData", list);
            }
            case "index/serviceInfo":
                return obj("kf_name", "在线客服", "kf_value", base + "service");
            case "user/verificationCode": {
                need(phone.matches("\\d{11}"), "请输入正确的手机号");
                StringBuilder answer = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    answer.append(CAPTCHA_CHARS.charAt(RND.nextInt(CAPTCHA_CHARS.length())));
                }
                captchas.put(phone, answer.toString());
                return Base64.getEncoder().encodeToString(captchaPng(answer.toString()));
            }
            case "user/smsCode":
                need(phone.matches("\\d{11}"), "请输入正确的手机号");
                need(arg(p, "vyCode").equalsIgnoreCase(captchas.get(phone)), "图形验证码错误");
                captchas.remove(phone);
                return sendSms(phone);
            case "user/sendSms":
                need(phone.matches("\\d{11}"), "请输入正确的手机号");
                return sendSms(phone);
            case "user/checkSmsCode":
                checkSms(phone, arg(p, "code"));
                smsPassed.add(phone);
                return null;
            case "user/loginWithRegister": {
                need(phone.matches("\\d{11}"), "请输入正确的手机号");
                checkSms(phone, arg(p, "smsCode"));
                User u = users.get(phone);
                if (u == null) {
                    u = new User();
                    u.phone = phone;
                    for (String k : Arrays.asList("userName", "userCardNo", "userAddress", "education", "marriage",
                            "liveTime", "liveAddress")) {
                        u.realName.put(k, "");
                    }
                    users.put(phone, u);
                }
                byToken.remove(u.token);
                u.token = new BigInteger(128, RND).toString(16);
                byToken.put(u.token, u);
                return obj("token", u.token);
            }
            case "user/getPassword": {
                User u = users.get(phone);
                need(u != null, "该手机号尚未注册");
                need(smsPassed.contains(phone), "请先验证短信验证码");
                need(validLoginPwd(arg(p, "password")), "请设置6-20位字母加数字登录密码");
                smsPassed.remove(phone);
                u.loginPwd = arg(p, "password");
                return null;
            }
        }
        User u = byToken.get(token == null ? "" : token);
        if (u == null) {
            throw new Fail(401, "请先登录");
        }
        String payPwd = arg(p, "payPwd");
        Order o = find(u, arg(p, "orderId"));
        switch (path) {
            case "user/active":
                u.deviceModel = arg(p, "deviceModel");
                return null;
            case "user/payPwdStatus":
                return u.payPwd.isEmpty() ? "0" : "1";
            case "user/setPayPwd":
                need(payPwd.matches("\\d{6}"), "交易密码须为6位数字");
                need(payPwd.equals(arg(p, "confirmPayPwd")), "两次输入的交易密码不一致");
                need(u.payPwd.isEmpty() || smsPassed.remove(u.phone), "请先验证短信验证码");
                u.payPwd = payPwd;
                return null;
            case "user/checkPayPwd":
                need(!u.payPwd.isEmpty(), "请先设置交易密码");
                need(u.payPwd.equals(payPwd), "交易密码错误");
                return null;
            case "user/updatePassWord": {
                String newPwd = arg(p, "newPwd");
                if ("0".equals(arg(p, "type"))) {
                    need(!u.payPwd.isEmpty() && u.payPwd.equals(arg(p, "oldPwd")), "原交易密码错误");
                    need(newPwd.matches("\\d{6}"), "交易密码须为6位数字");
                    u.payPwd = newPwd;
                } else {
                    need(u.loginPwd.equals(arg(p, "oldPwd")), "原登录密码错误");
                    need(validLoginPwd(newPwd), "请设置6-20位字母加数字登录密码");
                    u.loginPwd = newPwd;
                }
                return null;
            }
            case "user/feedback":
                need(!arg(p, "content").trim().isEmpty(), "内容不能为空");
                u.feedback.add(arg(p, "content"));
                return null;
            case "info/status":
                return obj("isVerified", u.verified, "isPhone", u.phoneBook, "isOperator", u.operator,
                        "isCard", u.card, "isZhima", u.zhima);
            case "info/realName":
                return u.realName;
            case "info/saveRealName":
                need(!arg(p, "userName").trim().isEmpty(), "请填写真实姓名");
                need(arg(p, "userCardNo").matches("\\d{17}[\\dXx]|\\d{15}"), "请输入正确的身份证号");
                need(!arg(p, "frontImage").isEmpty() && !arg(p, "backImage").isEmpty() && !arg(p, "handImage").isEmpty(),
                        "请上传身份证照片");
                for (String k : u.realName.keySet()) {
                    u.realName.put(k, arg(p, k));
                }
                u.verified = 1;
                return null;
            case "info/uploadContacts": {
                String contacts = arg(p, "contacts").trim();
                need(contacts.startsWith("[") && contacts.contains("{"), "通讯录为空");
                u.phoneBook = 1;
                return null;
            }
            case "info/bankList":
                return BANKS;
            case "info/bindBankCard": {
                need(u.verified == 1, "请先进行实名认证");
                need(arg(p, "cardNo").matches("\\d{12,19}"), "请输入正确的银行卡号");
                String bank = BANKS.get(Integer.valueOf(arg(p, "bankCode")));
                need(bank != null, "不支持该银行");
                need(phone.matches("\\d{11}"), "请输入正确的手机号");
                checkSms(phone, arg(p, "smsCode"));
                u.bankName = bank;
                u.cardNo = arg(p, "cardNo");
                u.card = 1;
                return null;
            }
            case "info/bankCard":
                need(u.cardNo != null, "尚未绑定银行卡");
                return obj("bankName", u.bankName, "cardType", "储蓄卡", "cardNo", u.cardNo);
            case "info/callBackUrl":
                return obj("code", u.operator == 1 ? 1 : 0, "ext", u.operator == 1 ? "" : base + "operator?token=" + u.token);
            case "info/zhima":
                return obj("isAuth", u.zhima == 1 ? "1" : "0", "authUrl", u.zhima == 1 ? "" : base + "zhima/auth?token=" + u.token);
            case "loan/checkBorrow":
                checkBorrow(u);
                return null;
            case "loan/submitOrderInfoV2": {
                need(u.cardNo != null, "请先绑定银行卡");
                List<Object> list = new ArrayList<>();
                for (int i = 1; i <= offers(u); i++) {
                    String[] m = offer(i);
                    list.add(obj("perPayMoney", m[0], "penaltyAmount", m[1], "totalMoney", m[2], "type", "" + i));
                }
                return obj("moneyTOList", list, "performanceDay", LOAN_DAYS, "equipmentName", equipment(u),
                        "userCardName", u.bankName, "userCardCode", u.cardNo);
            }
            case "loan/applyLoan": {
                need(u.cardNo != null, "请先绑定银行卡");
                need(!u.payPwd.isEmpty(), "请先设置交易密码");
                need(u.payPwd.equals(payPwd), "交易密码错误");
                checkBorrow(u);
                String type = arg(p, "type");
                need(type.matches("[1-3]") && Integer.parseInt(type) <= offers(u), "借款方案有误");
                String[] m = offer(Integer.parseInt(type));
                need(same(m[0], arg(p, "perPayMoney")) && same(m[1], arg(p, "penaltyAmount"))
                        && same(m[2], arg(p, "totalMoney")) && LOAN_DAYS.equals(arg(p, "performanceDay")), "借款方案有误");
                o = new Order();
                o.id = "" + ++seq;
                o.user = u;
                o.per = m[0];
                o.penalty = m[1];
                o.day = LOAN_DAYS;
                o.equipment = arg(p, "equipmentName").isEmpty() ? equipment(u) : arg(p, "equipmentName");
                o.bank = u.bankName;
                o.cardNo = u.cardNo;
                o.created = System.currentTimeMillis();
                o.end = o.created + Long.parseLong(LOAN_DAYS) * DAY;
                o.log("订单已提交，等待审核");
                u.orders.add(o);
                orders.put(o.id, o);
                allOrders.add(o);
                message(u, "订单提交成功", "您的订单No." + o.id + "已提交，借款" + o.per + "元，我们将尽快审核。");
                return o.id;
            }
            case "order/list": {
                boolean open = "0".equals(arg(p, "type"));
                List<Object> list = new ArrayList<>();
                for (int i = u.orders.size() - 1; i >= 0; i--) {
                    Order x = u.orders.get(i);
                    if ((open ? OPEN : CLOSED).contains(x.status)) {
                        list.add(x.json());
                    }
                }
                return obj("list", page(list, p));
            }
            case "order/detail":
                need(o != null, "订单不存在");
                return o.json();
            case "order/logisticsInfo":
                need(o != null, "订单不存在");
                return obj("logisticsCompany", COMPANIES, "addr", "北京市朝阳区望京街10号 设备回收中心",
                        "addressee", "回收中心", "phone", "4008001234",
                        "resInfo", "请于" + fmt(o.end) + "前将" + o.equipment + "寄回，寄出后填写快递单号");
            case "order/saveLogistics": {
                need(o != null, "订单不存在");
                String company = COMPANIES.get(Integer.valueOf(arg(p, "logisticsCode")));
                need(company != null, "请选择快递公司");
                need(!arg(p, "logisticsNo").trim().isEmpty(), "请输入快递单号");
                o.log("设备已寄回\\n" + company + " " + arg(p, "logisticsNo").trim());
                return null;
            }
            case "order/delayContract":
                need(o != null && !closed(o), "订单不存在或已结束");
                return obj("renewalDay", o.day, "renewalMoney", o.penalty);
            case "order/cancelOrderInfo":
                need(o != null && !closed(o), "订单不存在或已结束");
                return obj("map", obj("perPayMoney", o.per, "penaltyAmount", o.penalty, "lateMoney", lateMoney(o)));
            case "message/list": {
                List<Object> list = new ArrayList<>();
                for (int i = u.messages.size() - 1; i >= 0; i--) {
                    list.add(u.messages.get(i).json());
                }
                return page(list, p);
            }
            case "message/detail":
                for (Message m : u.messages) {
                    if (m.id.equals(arg(p, "id"))) {
                        m.isread = 1;
                        return m.json();
                    }
                }
                throw new Fail(500, "消息不存在");
        }
        throw new Fail(404, "接口不存在");
    }

    void page(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        User u = byToken.get(arg(p, "token"));
        int status = 200;
        String title = "页面 " + path, body = "";
        if (path.matches("/img/\\d+\\.png")) {
            int n = Integer.parseInt(path.replaceAll("\\D", ""));
            BufferedImage img = new BufferedImage(360, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(new int[]{0x4A90E2, 0xF5A623, 0x7ED321, 0xBD10E0}[n % 4]));
            g.fillRect(0, 0, 360, 160);
            g.dispose();
            System.out.println("GET " + path + " 200");
            send(ex, 200, "image/png", png(img));
            return;
        } else if (path.equals("/baoFooPay/userPay") || path.equals("/huichao/userPay")) {
            String target = base + (pay(orders.get(arg(p, "orderId")), arg(p, "type")) ? "fuiou/suc" : "fuiou/fail")
                    + "?orderId=" + arg(p, "orderId");
            System.out.println("GET " + path + " 302 " + target);
            ex.getResponseHeaders().set("Location", target);
            ex.sendResponseHeaders(302, -1);
            return;
        } else if (path.equals("/fuiou/suc")) {
            title = "支付成功";
        } else if (path.equals("/fuiou/fail")) {
            title = "支付未完成";
        } else if (path.startsWith("/operator") || path.equals("/zhima/auth")) {
            if (u == null) {
                status = 401;
                title = "登录已失效";
            } else if (path.equals("/operator")) {
                title = "运营商认证";
                body = "<p>手机号 " + u.phone + "</p><a href=\"/operator/submit?token=" + u.token + "\">提交认证</a>";
            } else if (path.equals("/operator/submit")) {
                u.operator = 1;
                title = "运营商认证成功";
            } else if (path.equals("/zhima/auth")) {
                u.zhima = 1;
                title = "芝麻信用授权成功";
            }
        }
        System.out.println("GET " + path + " " + status);
        send(ex, status, "text/html", ("<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    boolean pay(Order o, String type) {
        if (o == null || closed(o) || !type.matches("[12]") || !paid.remove(o.id)) {
            return false;
        }
        if (type.equals("1")) {
            String total = money(new BigDecimal(o.per).add(new BigDecimal(o.penalty)).add(new BigDecimal(lateMoney(o))));
            o.status = 8;
            o.log("已支付" + total + "元，订单已关闭");
            message(o.user, "订单已关闭", "您的订单No." + o.id + "已支付" + total + "元并关闭。");
        } else {
            o.end += Long.parseLong(o.day) * DAY;
            if (o.status == 7 && o.end > System.currentTimeMillis()) {
                o.status = 3;
            }
            o.log("已支付" + o.penalty + "元，履约期延长" + o.day + "天\\n到期时间 " + fmt(o.end));
            message(o.user, "履约期已延长", "您的订单No." + o.id + "履约期已延长" + o.day + "天。");
        }
        return true;
    }

    Object sendSms(String phone) {
        String code = String.format("%04d", RND.nextInt(10000));
        sms.put(phone, code);
        gateway.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return null;
    }

    void checkSms(String phone, String code) {
        need(!code.isEmpty() && code.equals(sms.get(phone)), "短信验证码错误");
        sms.remove(phone);
    }

    void checkBorrow(User u) {
        for (Order o : u.orders) {
            need(o.status != 0 && o.status != 2 && o.status != 3, "您有未完成的订单");
        }
    }

    int offers(User u) {
        Integer n = offerCounts.get(u.phone);
        return n == null ? 3 : Math.max(1, Math.min(3, n));
    }

    void message(User u, String title, String content) {
        Message m = new Message();
        m.id = "" + ++seq;
        m.title = title;
        m.content = content;
        u.messages.add(m);
    }

    /** Option i lends i thousand, with a tenth of it as the penalty. */
    static String[] offer(int i) {
        BigDecimal per = new BigDecimal(1000 * i), penalty = per.divide(BigDecimal.TEN);
        return new String[]{money(per), money(penalty), money(per.add(penalty))};
    }

    /** One percent of the loan per day (begun) past the end of the term. */
    static String lateMoney(Order o) {
        long late = System.currentTimeMillis() - o.end;
        long days = late <= 0 ? 0 : (late + DAY - 1) / DAY;
        return money(new BigDecimal(o.per).multiply(new BigDecimal(days)).divide(new BigDecimal(100)));
    }

    static String equipment(User u) {
        return u.deviceModel.isEmpty() ? "手机" : u.deviceModel;
    }

    static boolean closed(Order o) {
        return o.status == 5 || o.status == 8 || o.status == 11;
    }

    static Order find(User u, String id) {
        for (Order o : u.orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    static List<Object> page(List<Object> all, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(arg(p, "page"))), size = Integer.parseInt(arg(p, "pageSize"));
        size = size > 0 ? size : 10;
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static boolean validLoginPwd(String s) {
        return s.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}");
    }

    static boolean same(String a, String b) {
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static String mask(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static void need(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(500, msg);
        }
    }

    static String arg(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    static Map<String, String> parse(String s) {
        Map<String, String> p = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return p;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The captcha: each character drawn from FONT three times enlarged, over a few noise lines. */
    static byte[] captchaPng(String text) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(RND.nextInt(0xFFFFFF)));
            g.drawLine(RND.nextInt(100), RND.nextInt(40), RND.nextInt(100), RND.nextInt(40));
        }
        for (int i = 0; i < text.length(); i++) {
            int k = CAPTCHA_CHARS.indexOf(text.charAt(i)), x = 6 + i * 24 + RND.nextInt(4), y = 4 + RND.nextInt(12);
            g.setColor(new Color(RND.nextInt(0x80), RND.nextInt(0x80), RND.nextInt(0x80)));
            for (int r = 0; r < 7; r++) {
                int bits = Character.digit(FONT.charAt(k * 7 + r), 32);
                for (int c = 0; c < 5; c++) {
                    if ((bits >> (4 - c) & 1) != 0) {
                        g.fillRect(x + c * 3, y + r * 3, 3, 3);
                    }
                }
            }
        }
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("image") ? type : type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @SuppressWarnings("unchecked")
    static <K, V> Map<K, V> map(Object... kv) {
        Map<K, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((K) kv[i], (V) kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        return map(kv);
    }

    static String json(Object o) {
        if (o == null || o instanceof Number || o instanceof Boolean) {
            return String.valueOf(o);
        }
        StringBuilder b = new StringBuilder();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(b.length() == 0 ? "{" : ",").append(json(String.valueOf(e.getKey()))).append(':')
                        .append(json(e.getValue()));
            }
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (o instanceof Collection) {
            for (Object v : (Collection<?>) o) {
                b.append(b.length() == 0 ? "[" : ",").append(json(v));
            }
            return b.length() == 0 ? "[]" : b.append(']').toString();
        }
        b.append('"');
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
