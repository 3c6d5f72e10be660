/*
 * Describes each server call as a Retrofit POST relative to the base URL that HttpManager.getApi
 * gives its builder; calls with fields are form-encoded, as Retrofit requires for @Field
 * parameters. Each returns an RxJava Observable that sends nothing until subscribed, and is meant
 * to be composed with HttpManager.handleObservable and received by an HttpSubscriber. Login runs
 * in order: the image captcha, then the SMS code checked against the captcha answer, then
 * loginWithRegister, whose data holds the token. Calls marked login depend on that token being
 * stored under the key the interceptor reads.
 */
package com.ixlelia.jbk.http;

import com.ixlelia.jbk.vo.CancelOrderVo;
import com.ixlelia.jbk.vo.DelayVo;
import com.ixlelia.jbk.vo.ExpressVo;
import com.ixlelia.jbk.vo.IndexBannerVo;
import com.ixlelia.jbk.vo.IndexTextVo;
import com.ixlelia.jbk.vo.MapResult;
import com.ixlelia.jbk.vo.MessageVo;
import com.ixlelia.jbk.vo.MoneyToVo;
import com.ixlelia.jbk.vo.MoxieVo;
import com.ixlelia.jbk.vo.OrderVo;
import com.ixlelia.jbk.vo.PerfectInfoStatusVo;
import com.ixlelia.jbk.vo.RealNameInfoVo;
import com.ixlelia.jbk.vo.ResultList;
import com.ixlelia.jbk.vo.ServiceVo;
import com.ixlelia.jbk.vo.ZhimaVo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's calls. Each answers a HttpResult whose data HttpManager.handleObservable hands on;
 * calls marked "login" need the token header that HttpManager adds.
 */
public interface ApiService {

    // ---- home

    @POST("index/banner")
    Observable<HttpResult<IndexBannerVo>> getIndexBanner();

    /**
     * Not marked login, so it can run before the user signs in; the POST has no fields and sends
     * an empty body.
     */
    @POST("index/rollData")
    Observable<HttpResult<IndexTextVo>> getIndexRollData();

    /**
     * Has no fields, so it needs no form encoding, and it is not marked login.
     */
    @POST("index/serviceInfo")
    Observable<HttpResult<ServiceVo>> serviceInfo();

    // ---- login and passwords

    /** The image captcha for the phone, a Base64 PNG. */
    @FormUrlEncoded
    @POST("user/verificationCode")
    Observable<HttpResult<String>> getVerificationCode(@Field("phone") String phone);

    /** Sends an SMS code once the image captcha's answer matches. */
    @FormUrlEncoded
    @POST("user/smsCode")
    Observable<HttpResult<Object>> getSmsCode(@Field("phone") String phone, @Field("vyCode") String vyCode);

    /** Sends an SMS code to the phone (password recovery, bank card). */
    @FormUrlEncoded
    @POST("user/sendSms")
    Observable<HttpResult<Object>> getSmsCode(@Field("phone") String phone);

    /**
     * Runs before login; getPassword resets the password of the phone whose code was checked last,
     * so this call must succeed first for that phone.
     */
    @FormUrlEncoded
    @POST("user/checkSmsCode")
    Observable<HttpResult<Object>> checkSmsCode(@Field("phone") String phone, @Field("code") String code);

    /** Logs in, registering an unknown phone; data holds "token". */
    @FormUrlEncoded
    @POST("user/loginWithRegister")
    Observable<HttpResult<Map<String, String>>> loginWithRegister(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                                                  @Field("platform") String platform, @Field("channel") String channel);

    /** login */
    @FormUrlEncoded
    @POST("user/active")
    Observable<HttpResult<Object>> active(@Field("type") int type, @Field("deviceId") String deviceId, @Field("deviceModel") String deviceModel);

    /** Resets the login password of the phone whose SMS code was checked last. */
    @FormUrlEncoded
    @POST("user/getPassword")
    Observable<HttpResult<Object>> getPassword(@Field("phone") String phone, @Field("password") String password);

    /** login: "0" while no pay password is set, else "1". */
    @POST("user/payPwdStatus")
    Observable<HttpResult<String>> getPayPwdStatus();

    /** login */
    @FormUrlEncoded
    @POST("user/setPayPwd")
    Observable<HttpResult<Object>> setPayPwd(@Field("payPwd") String payPwd, @Field("confirmPayPwd") String confirmPayPwd);

    /** login */
    @FormUrlEncoded
    @POST("user/checkPayPwd")
    Observable<HttpResult<Object>> checkPayPwd(@Field("payPwd") String payPwd);

    /** login */
    @FormUrlEncoded
    @POST("user/updatePassWord")
    Observable<HttpResult<Object>> updatePassWord(@Field("type") String type, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    // ---- profile

    /** login */
    @POST("info/status")
    Observable<HttpResult<PerfectInfoStatusVo>> queryPerfectInfo();

    /** login: the saved real-name data, empty fields before the first submit. */
    @POST("info/realName")
    Observable<HttpResult<RealNameInfoVo>> realNameInfo();

    /** login: the three photos are Base64 JPEGs. */
    @FormUrlEncoded
    @POST("info/saveRealName")
    Observable<HttpResult<Object>> saveRealName(@Field("userName") String userName, @Field("userCardNo") String userCardNo,
                                                @Field("userAddress") String userAddress, @Field("education") String education,
                                                @Field("marriage") String marriage, @Field("liveTime") String liveTime,
                                                @Field("liveAddress") String liveAddress, @Field("frontImage") String frontImage,
                                                @Field("backImage") String backImage, @Field("handImage") String handImage);

    /** login: the contacts as a JSON array of ContactVo. */
    @FormUrlEncoded
    @POST("info/uploadContacts")
    Observable<HttpResult<Object>> uploadContacts(@Field("contacts") String contacts);

    /** login: the banks a card can be bound at, by code. */
    @POST("info/bankList")
    Observable<HttpResult<Map<Integer, String>>> bankList();

    /** login */
    @FormUrlEncoded
    @POST("info/bindBankCard")
    Observable<HttpResult<Object>> bindBankCard(@Field("cardNo") String cardNo, @Field("bankCode") int bankCode,
                                                @Field("phone") String phone, @Field("smsCode") String smsCode);

    /** login: the bound card, as "bankName", "cardType" and "cardNo". */
    @POST("info/bankCard")
    Observable<HttpResult<Map<String, String>>> bankCard();

    /** login: operator check; code 1 when done, else ext holds the check page. */
    @POST("info/callBackUrl")
    Observable<HttpResult<MoxieVo>> callBackUrl();

    /** login */
    @FormUrlEncoded
    @POST("info/zhima")
    Observable<HttpResult<ZhimaVo>> requestZhima(@Field("type") String type);

    // ---- loans and orders

    /** login: fails with the reason when the user may not borrow now. */
    @POST("loan/checkBorrow")
    Observable<HttpResult<Object>> checkBorrow();

    /** login */
    @POST("loan/submitOrderInfoV2")
    Observable<HttpResult<MoneyToVo>> submitOrderInfoV2();

    /** login: the new order's id. */
    @FormUrlEncoded
    @POST("loan/applyLoan")
    Observable<HttpResult<String>> applyLoan(@Field("perPayMoney") String perPayMoney, @Field("penaltyAmount") String penaltyAmount,
                                             @Field("performanceDay") String performanceDay, @Field("totalMoney") String totalMoney,
                                             @Field("payPwd") String payPwd, @Field("deviceInfo") String deviceInfo,
                                             @Field("equipmentName") String equipmentName, @Field("platform") String platform,
                                             @Field("type") String type);

    /** login: type 0 open orders, 1 closed ones; pages count from 1. */
    @FormUrlEncoded
    @POST("order/list")
    Observable<HttpResult<ResultList<OrderVo>>> orderList(@Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);

    /** login */
    @FormUrlEncoded
    @POST("order/detail")
    Observable<HttpResult<OrderVo>> orderDetail(@Field("orderId") String orderId);

    /** login */
    @FormUrlEncoded
    @POST("order/logisticsInfo")
    Observable<HttpResult<ExpressVo>> logisticsInfo(@Field("orderId") String orderId);

    /** login */
    @FormUrlEncoded
    @POST("order/saveLogistics")
    Observable<HttpResult<Object>> saveLogistics(@Field("orderId") String orderId, @Field("logisticsNo") String logisticsNo,
                                                 @Field("logisticsCode") int logisticsCode);

    /** login */
    @FormUrlEncoded
    @POST("order/delayContract")
    Observable<HttpResult<DelayVo>> delayContract(@Field("orderId") String orderId);

    /** login */
    @FormUrlEncoded
    @POST("order/cancelOrderInfo")
    Observable<HttpResult<MapResult<CancelOrderVo>>> cancelOrderInfo(@Field("orderId") String orderId);

    // ---- messages and feedback

    /** login */
    @FormUrlEncoded
    @POST("message/list")
    Observable<HttpResult<List<MessageVo>>> getUserMessages(@Field("page") int page, @Field("pageSize") int pageSize);

    /** login: also marks the message read. */
    @FormUrlEncoded
    @POST("message/detail")
    Observable<HttpResult<MessageVo>> getUserMessageDetail(@Field("id") String id);

    /** login */
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<HttpResult<Object>> feedback(@Field("content") String content);
}
