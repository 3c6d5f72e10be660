/*
 * Shows the user's "mine" screen. It masks the saved phone number, sends each menu tap to a page
 * hosted in a container activity, and shows customer-service info. The service info comes from
 * MainActivity when it already holds one; otherwise it is fetched and also stored in
 * App.serviceUrl, which the contact-service tap opens with an ACTION_VIEW intent. The bank-card
 * entry first asks the server for the user's verification status and picks the bind page or the
 * card list page from the answer. Each page opened here is named by the page_title and page_name
 * bundle keys.
 */
package com.ixlelia.jbk.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.MineBinding;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.PreferencesUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.ui.activity.MainActivity;
import com.ixlelia.jbk.vo.PerfectInfoStatusVo;
import com.ixlelia.jbk.vo.ServiceVo;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<MineBinding> implements View.OnClickListener {
    @Override
    protected void initView() {
        binding.setFragment(this);
        setupTitleBar();
        // getActivity() must be a MainActivity here, or the cast throws; its ServiceVo, when
        // present, saves a second service request.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity.getServiceVo() == null) {
            loadServiceInfo();
        } else {
            binding.setService(mainActivity.getServiceVo());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The number is read again on every resume, so a number changed on another page shows when
        // the user comes back. The mask keeps the first three characters and everything from index
        // 7, e.g. "12345678901" becomes "123****8901"; an empty or missing value leaves the text
        // unchanged.
        String phone = PreferencesUtils.getString("userPhone");
        if (!TextUtils.isEmpty(phone)) {
            binding.phoneText.setText(
                    phone.substring(0, 3) + "****" + phone.substring(7));
        }
    }

    private void setupTitleBar() {
        activity.applyStatusBarPadding(binding.fragmentView, false);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_my_info:
                //完善资料
                bundle = new Bundle();
                bundle.putString("page_title", "完善资料");
                bundle.putString("page_name", "PerfectInfoFragment");
                // The info and about pages open in ContainerFullActivity, while the other pages
                // open in ContainerActivity.
                navigateTo(ContainerFullActivity.class, bundle);
                break;
            case R.id.tv_message:
                //消息中心
                bundle = new Bundle();
                bundle.putString("page_title", "消息中心");
                bundle.putString("page_name", "MessageFragment");
                navigateTo(ContainerActivity.class, bundle);
                break;
            case R.id.tv_my_bank:
                //绑定银行卡
                openBankCard();
                break;
            case R.id.tv_settings:
                //安全设置
                bundle = new Bundle();
                bundle.putString("page_title", "安全设置");
                bundle.putString("page_name", "SettingsFragment");
                navigateTo(ContainerActivity.class, bundle);
                break;
            case R.id.tv_about_us:
                //关于我们
                bundle = new Bundle();
                bundle.putString("page_title", "关于我们");
                bundle.putString("page_name", "AboutUsFragment");
                navigateTo(ContainerFullActivity.class, bundle);
                break;
            case R.id.tv_service:
                //联系客服
                if (!TextUtils.isEmpty(App.serviceUrl)) {
                    Uri uri = Uri.parse(App.serviceUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Asks the server for the profile status on every tap, so the routing follows the server's
     * current state rather than a cached value.
     */
    private void openBankCard() {
        HttpManager.getApi().queryPerfectInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object value) {
                        onPerfectInfo((PerfectInfoStatusVo) value);
                    }

                    protected void onPerfectInfo(PerfectInfoStatusVo value) {
                        // An unverified user (flag 0) only gets a toast. A verified user goes to
                        // the bind page when the card flag is 0 and to the card list page
                        // otherwise, both under the same title.
                        if (value.getIsVerified() == 0) {
                            ToastUtils.showToast("您尚未进行实名认证");
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("page_title", "绑定银行卡");
                            if (value.getIsCard() == 0) {
                                //绑定银行卡
                                bundle.putString("page_name", "BindBankCardFragment");
                            } else {
                                //我的银行卡
                                bundle.putString("page_name", "BankCardFragment");
                            }
                            navigateTo(ContainerActivity.class, bundle);
                        }
                    }
                });
    }

    private void loadServiceInfo() {
        HttpManager.getApi().serviceInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object value) {
                        onServiceInfo((ServiceVo) value);
                    }

                    protected void onServiceInfo(ServiceVo value) {
                        binding.setService(value);
                        // Storing the URL in the app-wide field lets the contact-service tap use
                        // it without another request.
                        App.serviceUrl = value.getKf_value();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
