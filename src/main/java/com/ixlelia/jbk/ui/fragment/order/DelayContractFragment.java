/*
 * Shows the screen for extending an order's fulfilment period and takes payment for it. The screen
 * is filled from a DelayVo passed in the arguments. Next opens a pay-type chooser, then a password
 * dialog; entering a password opens a pay web page in a full-screen container with the order id
 * and type=2, and the activity closes. From initView until onDestroyView the fragment is
 * registered on EventBus, and a PaySuccessEvent also closes the activity.
 */
package com.ixlelia.jbk.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.app.ApiUrls;
import com.ixlelia.jbk.event.PaySuccessEvent;
import com.ixlelia.jbk.event.ResultCallback;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.DelayContractBinding;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.util.DialogUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.vo.DelayVo;
import com.ixlelia.jbk.widgets.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 延长履约期
 */
public class DelayContractFragment extends BaseFragment<DelayContractBinding> implements View.OnClickListener {
    private String orderId; //订单ID

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delay_contract;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so onPaySuccessEvent can fire only while
        // this view exists.
        EventBus.getDefault().register(this);
        binding.setFragment(this);
        // With no arguments bundle, orderId stays null and the Next button ignores taps.
        loadArguments();

        activity.applyStatusBarPadding(binding.contentLayout, false);
        binding.titleView.setText("延长履约期");
    }

    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            // The caller stores a Serializable DelayVo under "vo"; if that key is missing, null is
            // bound to the layout.
            DelayVo delayVo = (DelayVo) bundle.getSerializable("vo");
            binding.setDelayVo(delayVo);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The pay URL is built from orderId, so without one the tap is ignored.
                if (TextUtils.isEmpty(orderId)) {
                    return;
                }
                showPayTypeChooser();
                break;
            case R.id.tv_left:
                activity.finish();
                break;
        }
    }

    /**
     * 选择支付方式弹框
     */
    private void showPayTypeChooser() {
        DialogUtils.showPayDialog(activity, new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer checkedId) {
                switch (checkedId) {
                    case R.id.btn_bank_pay:
                        showPayDialog(1);
                        break;
                    case R.id.btn_ali_pay:
                        // The Ali-pay option needs its app installed; otherwise a toast shows and
                        // no password dialog opens.
                        if (!AppInstallUtil.isAlipayInstalled(activity)) {
                            ToastUtils.showToastInternal("您尚未安装支付宝App，请前往应用市场下载");
                            return;
                        }
                        showPayDialog(2);
                        break;
                }
            }
        });
    }

    /**
     * 展示支付弹框
     */
    private void showPayDialog(final int payType) {
        new PayDialog().setPayDialogListener(new PayDialog.PayDialogListener() {
            @Override
            public void onForgetPassword() {
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "找回交易密码");
                bundle.putString("page_name", "PayPwdSmsFragment");
                navigateTo(ContainerFullActivity.class, bundle);
            }

            @Override
            public void onPasswordEntered(String value) {
                // The entered password is not passed on; any entry moves to the web page for the
                // payType captured when the dialog was built.
                openPayWebPage(payType);
            }
        }).show(this);
    }

    /**
     * 打开对应支付的网页
     */
    private void openPayWebPage(int payType) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "PayWebFragment");
        // payType 1 comes from the bank button and uses baoFooPayUrl; any other value, here 2 from
        // the Ali button, uses huichaoPayUrl. For order 42 the URL ends with orderId=42&type=2.
        if (1 == payType) {
            bundle.putString("url", ApiUrls.baoFooPayUrl + "orderId=" + orderId + "&type=2");
        } else {
            bundle.putString("url", ApiUrls.huichaoPayUrl + "orderId=" + orderId + "&type=2");
        }
        navigateTo(ContainerFullActivity.class, bundle);
        // This screen closes as soon as the pay page is launched.
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        activity.finish();
    }
}
