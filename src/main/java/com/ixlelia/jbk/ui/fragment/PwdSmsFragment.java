/*
 * Verifies the user's saved phone number by SMS before a password is reset. The code is requested
 * for the number stored under userPhone, and it is checked with the server once at least four
 * characters are entered; on success the next page opens. The page_name argument picks that page:
 * PayPwdSmsFragment leads to setting a transaction password, and any other value leads to the
 * login-password reset, with the incoming type passed on. The fragment stays registered on
 * EventBus from initView to onDestroyView, so a GetPwdOkEvent or GetPayPwdOkEvent posted by a
 * later page, such as SetPayPwdFragment after a successful set, closes this activity too.
 */
package com.ixlelia.jbk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.PwdSmsBinding;
import com.ixlelia.jbk.event.GetPayPwdOkEvent;
import com.ixlelia.jbk.event.GetPwdOkEvent;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.PreferencesUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.util.UiHelper;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.widgets.SimpleTextWatcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 短信验证
 */

public class PwdSmsFragment extends BaseFragment<PwdSmsBinding> implements View.OnClickListener {
    private String phone;
    private String pageName;

    @Override
    protected void initView() {
        setupPhone();
        // This is paired with unregister in onDestroyView; EventBus throws if the same instance is
        // registered twice.
        EventBus.getDefault().register(this);
        binding.setFragment(this);
        setupSmsInput();
        activity.applyStatusBarPadding(binding.rootLayout, false);
        // The title comes from the hosting activity's intent extras, not from the fragment
        // arguments read in setupPhone.
        binding.titleText.setText(activity.getIntent().getStringExtra("page_title"));
    }

    private void setupPhone() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageName = bundle.getString("page_name");
        }
        phone = PreferencesUtils.getString("userPhone");
        if (!TextUtils.isEmpty(phone)) {
            // Uses the same mask as the profile screen, e.g. "12345678901" is shown as
            // "123****8901"; the phone field keeps the full number for the requests.
            binding.phoneText.setText(
                    phone.substring(0, 3) + "****" + phone.substring(7));
        }
    }

    private void setupSmsInput() {
        binding.codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                AppInstallUtil.updateClearIcon(binding.clearIcon, s);
                String text = binding.codeEdit.getText().toString();

                // The submit button is enabled only for four or more characters; verifySmsCode
                // checks the same minimum again.
                if (TextUtils.isEmpty(text) || text.length() < 4) {
                    binding.submitButton.setEnabled(false);
                } else {
                    binding.submitButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_sms:
                requestSmsCode();
                break;
            case R.id.btn_next:
                verifySmsCode();
                break;
            case R.id.tv_left:
                activity.finish();
                break;
            case R.id.iv_clear:
                binding.codeEdit.setText("");
                break;
        }
    }

    private void requestSmsCode() {
        // A number shorter than 11 characters is rejected before any request; an empty preference
        // also ends here with the toast.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtils.showToast("请重新校验手机号");
            return;
        }

        HttpManager.getApi().getSmsCode(phone)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    // The 60-second countdown on the send text starts only after the server
                    // accepts the request, so a failed request starts no countdown.
                    @Override
                    protected void onSuccess(Object value) {
                        //倒计时60秒开始
                        UiHelper.startSmsCountdown(binding.sendCodeText, 60);
                        ToastUtils.showToast("验证码已发送");
                    }
                });
    }

    private void verifySmsCode() {
        String code = binding.codeEdit.getText().toString();
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtils.showToast("请正确填写验证码");
            return;
        }

        HttpManager.getApi().checkSmsCode(phone, code)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    @Override
                    protected void onSuccess(Object value) {
                        // pageName is null when the fragment had no arguments, and that case takes
                        // the login-password branch.
                        if (TextUtils.equals("PayPwdSmsFragment", pageName)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("page_title", "设置交易密码");
                            // Type 0 makes SetPayPwdFragment ask for a new password directly,
                            // without first checking the current one.
                            bundle.putInt("type", 0);
                            bundle.putString("page_name", "SetPayPwdFragment");
                            navigateTo(ContainerActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("page_title", "找回密码");
                            bundle.putString("page_name", "SetPwdFragment");
                            Bundle args = getArguments();
                            if (args != null) {
                                // Without arguments no type is put, so the receiving page uses its
                                // own default.
                                bundle.putInt("type", args.getInt("type"));
                            }
                            navigateTo(ContainerFullActivity.class, bundle);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPwdOkEvent(GetPwdOkEvent event) {
        // Both events close the whole activity, not only this fragment, so the user does not
        // return to the SMS step after the password is saved.
        activity.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPayPwdOkEvent(GetPayPwdOkEvent event) {
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pwd_sms;
    }
}
