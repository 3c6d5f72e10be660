/*
 * Signs a user in with a phone number and an SMS code, registering the user on the server if
 * needed. Getting an SMS code takes two requests. requestSmsCode fetches an image captcha and
 * shows it in a panel; submitSmsRequest then sends the phone with the 4-character captcha answer,
 * closes the panel and starts a 60-second countdown. login sends the phone and SMS code and stores
 * any returned token with the phone, then activeUser reports the device. Only the success of that
 * last call posts LoginSuccessEvent and closes the activity. Text watchers enable the send-code
 * and login controls based on input lengths.
 */
package com.ixlelia.jbk.ui.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.LoginNewBinding;
import com.ixlelia.jbk.app.AppConfig;
import com.ixlelia.jbk.event.LoginSuccessEvent;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.ImageUtils;
import com.ixlelia.jbk.util.PreferencesUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.util.UiHelper;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.widgets.SimpleTextWatcher;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 登录(新)
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class LoginNewFragment extends BaseFragment<LoginNewBinding> implements View.OnClickListener {

    @Override
    protected void initView() {
        binding.setFragment(this);
        activity.applyStatusBarPadding(binding.rootLayout, false);
        //设置一下登录过后的默认电话号码
        if(!TextUtils.isEmpty(PreferencesUtils.getString("userPhone"))){
            binding.phoneEdit.setText(PreferencesUtils.getString("userPhone"));
            binding.clearIcon.setVisibility(View.VISIBLE);
            binding.sendCodeText.setEnabled(true);
            binding.phoneEdit.setSelection(PreferencesUtils.getString("userPhone").length());//设置位放在后面
        }
        initTextWatchers();
    }

    private void initTextWatchers() {
        //输入手机号
        binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                AppInstallUtil.updateClearIcon(binding.clearIcon, s);

                // Exactly 11 characters enables sending a code; 10 or 12 characters disable it.
                if (s.length() == 11) {
                    binding.sendCodeText.setEnabled(true);
                } else {
                    binding.sendCodeText.setEnabled(false);
                }
            }
        });
        binding.codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                String phone = binding.phoneEdit.getText().toString();
                // Login is enabled only with a 4-character code and an 11-character phone, and
                // this is checked only when the code text changes.
                if (s.length() == 4 && phone.length() == 11) {
                    binding.loginButton.setEnabled(true);
                } else {
                    binding.loginButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_new;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://关闭
                // Closing the captcha panel also clears the SMS code field.
                binding.captchaPanel.setVisibility(View.GONE);
                binding.codeEdit.setText("");
                break;
            case R.id.ll_code:
            // Both the code row and the send-code text start the captcha step, not the SMS request
            // itself.
            case R.id.tv_get_sms://获取短信验证码
                requestSmsCode();
                break;
            case R.id.tv_ok://确定按钮
                submitSmsRequest();
                break;
            case R.id.iv_clear:
                binding.phoneEdit.setText("");
                break;
            case R.id.btn_next://登录
                login();
                break;
            case R.id.v_register_protocol:
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "注册协议");
                bundle.putString("page_name", "WebPageFragment");
                bundle.putString("url", "https://agreement.example/protocol/register.html");
                navigateTo(ContainerFullActivity.class, bundle);
                break;
        }
    }
    /**
     * 获取短信验证码
     */
    private void requestSmsCode() {

        final String phone = binding.phoneEdit.getText().toString();
        // Length is the only validity rule: any 11 characters pass.
        if (phone.length() != 11) {
            ToastUtils.showToast("请输入有效的手机号码");
            return;
        }

        HttpManager.getApi().getVerificationCode(phone)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    @Override
                    protected void onSuccess(Object t) {
                        // The success value is taken as a Base64 string and decoded to a Bitmap
                        // for display.
                        showCaptcha((String) t);
                    }

                    protected void showCaptcha(String imgStr) {
                        binding.captchaPanel.setVisibility(View.VISIBLE);
                        //将字符串解码成图片
                        Bitmap bitmap = ImageUtils.decodeBase64Image(imgStr);
                        binding.codeImage.setImageBitmap(bitmap);
                        // Any earlier captcha answer is cleared because it belonged to the
                        // previous image.
                        binding.verificationCodeEdit.setText("");
                    }
                });
    }

    /**
     * 提交短信验证码请求
     */
    private void submitSmsRequest() {
        final String phone = binding.phoneEdit.getText().toString();
        if (phone.length() != 11) {
            ToastUtils.showToast("请输入有效的手机号码");
            return;
        }

        String vyCode = binding.verificationCodeEdit.getText().toString();
        // The captcha answer must be exactly 4 characters before the SMS request is sent.
        if (vyCode.length() != 4) {
            ToastUtils.showToast("请输入有效图形验证码");
            return;
        }

        //验证Code 用于获取短信接口
        HttpManager.getApi().getSmsCode(phone, vyCode)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object t) {
                        binding.captchaPanel.setVisibility(View.GONE);
                        // The panel closes and the 60-second countdown on sendCodeText starts only
                        // after the server accepts the captcha answer.
                        ToastUtils.showToast("获取短信验证码成功");
                        //开始倒计时
                        UiHelper.startSmsCountdown(binding.sendCodeText, 60);
                    }
                });
    }

    /**
     * 登录或自动注册
     */
    private void login() {
        final String phone = binding.phoneEdit.getText().toString();
        if (phone.length() != 11) {
            ToastUtils.showToast("请输入有效的手机号码");
            return;
        }

        String smsCode = binding.codeEdit.getText().toString();
        if (smsCode.length() != 4) {
            ToastUtils.showToast("请输入有效的短信验证码");
            return;
        }

        // The platform string android and the configured channel are sent with every login
        // request.
        HttpManager.getApi().loginWithRegister(phone, smsCode, "android", AppConfig.getChannel())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object t) {
                        handleLoginResult((Map<String, String>) t);
                    }

                    protected void handleLoginResult(Map<String, String> map) {
                        String token = map.get("token");
                        // Without a token nothing is stored and no activation runs, so the screen
                        // stays open.
                        if (!TextUtils.isEmpty(token)) {
                            PreferencesUtils.putString("token", token);
                            // The phone is saved so that the next visit pre-fills it in initView.
                            PreferencesUtils.putString("userPhone", phone);
                            activeUser();//激活用户
                        }
                    }
                });
    }

    /**
     * 激活用户
     */
    private void activeUser() {
        HttpManager.getApi().active(2, AppInstallUtil.getDeviceId(mContext), AppInstallUtil.getDeviceModel())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object t) {
                        ToastUtils.showToast("登录成功");
                        // Anything registered on the default EventBus for LoginSuccessEvent is
                        // notified before this activity finishes.
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        activity.finish();
                    }
                });
    }

}
