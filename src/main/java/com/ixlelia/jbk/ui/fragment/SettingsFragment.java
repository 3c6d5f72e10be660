/*
 * Settings screen with a logout action and an entry to set or change the pay password. The pay
 * password status is fetched on every onResume, so returning from SetPayPwdFragment shows the new
 * state. The status is stored in payPwdStatus, and the pay password row ignores clicks until a
 * non-empty status has arrived. The fragment registers with EventBus in initView and unregisters
 * in onDestroyView; while registered, a GetPwdOkEvent closes its activity.
 */
package com.ixlelia.jbk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.FragmentSettingsBinding;
import com.ixlelia.jbk.event.GetPwdOkEvent;
import com.ixlelia.jbk.event.LogoutEvent;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements View.OnClickListener {

    /**
     * Null until the first non-empty server response; "0" means no pay password is set yet, any
     * other value means one exists.
     */
    private String payPwdStatus;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        binding.setFragment(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                // Logout removes the stored token, selected device and password, then broadcasts
                // LogoutEvent before the main activity logs out and this page closes.
                PreferencesUtils.remove("token");
                PreferencesUtils.remove("select_device");
                PreferencesUtils.remove("password");
                EventBus.getDefault().post(new LogoutEvent());
                App.mainActivity.logout();
                activity.finish();
                break;
            case R.id.ll_pay_pwd:
                // Clicks before the status has loaded are dropped, so the next page always
                // receives a type.
                if (TextUtils.isEmpty(payPwdStatus))
                    return;
                Bundle bundle = new Bundle();
                if (TextUtils.equals("0", payPwdStatus)) {
                    bundle.putString("page_title", "设置交易密码");
                } else {
                    bundle.putString("page_title", "修改交易密码");
                }
                // The status string becomes the integer "type" argument, so "0" is passed as 0.
                bundle.putInt("type", Integer.parseInt(payPwdStatus));
                bundle.putString("page_name", "SetPayPwdFragment");
                navigateTo(ContainerActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume rather than once in initView, so the label reflects changes made
        // on other pages.
        loadPayPwdStatus();
    }

    /**
     * 获取支付密码状态
     */
    private void loadPayPwdStatus() {
        HttpManager.getApi().getPayPwdStatus().compose(HttpManager.handleObservable(this)).subscribe(new HttpSubscriber<String>(activity) {
            @Override
            protected void onSuccess(String data) {
                showPayPwdStatus(data);
            }

            /**
             * 展示支付密码的状态
             * @param status 返回
             */
            protected void showPayPwdStatus(String status) {

                // An empty response keeps the previous status and label unchanged.
                if (TextUtils.isEmpty(status)) {
                    return;
                }

                payPwdStatus = status;
                // "0" shows the set label in the warning color; every other status shows the
                // change label in grey.
                if (TextUtils.equals("0", payPwdStatus)) {
                    binding.mPayPwdStatusView.setText("设置");
                    binding.mPayPwdStatusView.setTextColor(activity.getResources().getColor(R.color.warn));
                } else {
                    binding.mPayPwdStatusView.setText("修改");
                    binding.mPayPwdStatusView.setTextColor(activity.getResources().getColor(R.color.grey_9));
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread so finishing the activity runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPwdOkEvent(GetPwdOkEvent event) {
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }
}
