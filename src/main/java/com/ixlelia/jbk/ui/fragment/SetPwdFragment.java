/*
 * Lets the user set a new login password for the phone number saved in preferences. The submit
 * button is enabled only while the input is non-empty, and the full format check runs on submit.
 * On a successful server call it clears the login data and opens the success page in a full-screen
 * container, forwarding the "type" argument. It then posts GetPwdOkEvent, which SettingsFragment
 * listens for to close its own activity, and finishes.
 */
package com.ixlelia.jbk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.FragmentSetPwdBinding;
import com.ixlelia.jbk.event.GetPwdOkEvent;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.util.PreferencesUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.widgets.SimpleTextWatcher;

import org.greenrobot.eventbus.EventBus;

public class SetPwdFragment extends BaseFragment<FragmentSetPwdBinding> implements View.OnClickListener {
    @Override
    protected void initView() {
        binding.setFragment(this);
        addInputListener();
        // The page title comes from the hosting activity's intent extra, not from the fragment
        // arguments.
        activity.applyStatusBarPadding(binding.mContainer, false);
        binding.mTitleView.setText(activity.getIntent().getStringExtra("page_title"));
    }


    /**
     * 文本监听
     */
    private void addInputListener() {
        binding.mPwdInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                AppInstallUtil.updateClearIcon(binding.mClearIcon, s);
                // Any non-empty text enables the button; length and character rules are checked
                // only in requestResetPassword.
                if (!TextUtils.isEmpty(s)) {
                    binding.mSubmitButton.setEnabled(true);
                } else {
                    binding.mSubmitButton.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                activity.finish();
                break;
            case R.id.iv_clear:
                binding.mPwdInput.setText("");
                break;
            case R.id.btn_next:
                requestResetPassword();
                break;

        }
    }


    /**
     * 校验
     */
    private void requestResetPassword() {
        // The phone number is not typed here; it is read from the "userPhone" preference.
        String phone = PreferencesUtils.getString("userPhone");
        String password = binding.mPwdInput.getText().toString();

        // A password failing the format check never reaches the network; the toast asks for 6-20
        // characters mixing letters and digits.
        if (!AppInstallUtil.isValidPassword(password)) {
            ToastUtils.showToast("请设置6-20位字母加数字登录密码");
            return;
        }

        HttpManager.getApi().getPassword(phone, password).compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Login data is cleared before navigating, so the success page's "log in
                        // again" message holds.
                        App.instance.clearLoginData();
                        Bundle args = new Bundle();
                        args.putString("page_title", "找回登录密码成功");
                        args.putString("page_name", "SetPwdSuccessFragment");
                        // The "type" value passes through unchanged; SuccessFragment.finishPage
                        // opens the phone check page when it is 1.
                        Bundle bundle = getArguments();
                        if (bundle != null) {
                            args.putInt("type", bundle.getInt("type"));
                        }
                        navigateTo(ContainerFullActivity.class, args);
                        // Posted before finishing so a registered SettingsFragment closes its
                        // activity too.
                        EventBus.getDefault().post(new GetPwdOkEvent());
                        activity.finish();
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_pwd;
    }
}
