/*
 * Starts the sesame-credit step: tapping the next button calls requestZhima, which asks the server
 * for the user's state. The reply's isAuth string then decides whether an authorisation URL is
 * opened in another app or the success page is shown.
 */
package com.ixlelia.jbk.ui.fragment.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.SesameBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.util.AppInstallUtil;
import android.text.TextUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.vo.ZhimaVo;

/**
 * 芝麻信用认证
 */
public class SesameFragment extends BaseFragment<SesameBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sesame;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
    }

    @Override
    public void onClick(View view) {
        // Only btn_next is handled; other clicks routed here are ignored.
        if (view.getId() == R.id.btn_next) {
            requestZhima();
        }
    }

    /**
     * Sends "1" and branches on isAuth: "0" opens the returned authUrl through ACTION_VIEW, "1"
     * shows the success page, and any other value does nothing.
     */
    public void requestZhima() {
        HttpManager.getApi()
                .requestZhima("1")
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object result) {
                        handleZhimaResult((ZhimaVo) result);
                    }

                    protected void handleZhimaResult(ZhimaVo vo) {
                        switch (vo.getIsAuth()) {
                            case "0":
                                String authUrl = vo.getAuthUrl();
                                // A null or empty authUrl skips the step silently, with no message
                                // to the user.
                                if (!TextUtils.isEmpty(authUrl)) {
                                    // The URL is launched only when
                                    // AppInstallUtil.isAlipayInstalled reports the app is present;
                                    // otherwise a toast asks the user to install it.
                                    if (AppInstallUtil.isAlipayInstalled(activity)) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(authUrl));
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.showToast("您尚未安装支付宝App，请前往应用市场下载");
                                    }
                                }
                                break;
                            case "1":
                                Bundle bundle = new Bundle();
                                bundle.putString("page_title", "芝麻信用认证");
                                bundle.putString("page_name", "WebPageFragment");
                                bundle.putString("url", App.getConfig().getApiBaseUrl() + "zm/zmSuccess");
                                navigateTo(ContainerFullActivity.class, bundle);
                                // Finishing the host takes this page off the back stack, so going
                                // back from the success page skips it; the null check covers a
                                // fragment that has already detached.
                                if (activity != null) {
                                    activity.finish();
                                }
                                break;
                        }
                    }
                });
    }
}
