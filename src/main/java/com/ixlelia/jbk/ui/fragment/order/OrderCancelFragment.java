/*
 * Shows what cancelling an order costs and lets the user pay it. On start it reads the order id,
 * requests the cancel info, and shows two figures: the total of prepayment, penalty and late fee,
 * and in the title text the penalty plus late fee. Next leads through a pay-type chooser and a
 * password dialog to a pay web page opened with the order id and type=1, after which the activity
 * closes. While the view exists the fragment is registered on EventBus, and a PaySuccessEvent also
 * closes the screen.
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
import com.ixlelia.jbk.binding.OrderCancelBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.util.DialogUtils;
import com.ixlelia.jbk.util.StringUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.vo.CancelOrderVo;
import com.ixlelia.jbk.vo.MapResult;
import com.ixlelia.jbk.widgets.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 取消订单
 */
public class OrderCancelFragment extends BaseFragment<OrderCancelBinding> implements View.OnClickListener {
    private String orderId; //订单ID

    /**
     * Null until the cancel-info request succeeds; set from the response's map.
     */
    private CancelOrderVo cancelInfo;   //取消信息

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_cancel;
    }

    @Override
    protected void initView() {
        // Registered before any pay flow can start so that a PaySuccessEvent can close this
        // screen; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        binding.setFragment(this);
        loadArguments();
        activity.applyStatusBarPadding(binding.cancelLayout, false);
        // costText holds the page heading here, while titleText later shows the fee sum.
        binding.costText.setText("取消订单");
        loadCancelInfo();
    }

    /**
     * 获取参数
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    /**
     * 加载取消信息
     */
    private void loadCancelInfo() {
        fetchCancelInfo();
    }

    /**
     * 从网络获取取消信息
     */
    private void fetchCancelInfo() {
        // Without an order id, no request is sent and neither sum is written.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        HttpManager.getApi().cancelOrderInfo(orderId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<MapResult<CancelOrderVo>>() {
                    @Override
                    protected void onSuccess(MapResult<CancelOrderVo> mapResult) {
                        handleCancelInfo(mapResult);
                    }

                    protected void handleCancelInfo(MapResult<CancelOrderVo> result) {
                        // getMap unwraps the CancelOrderVo from the MapResult; it is kept and
                        // bound to the layout before the sums are computed.
                        cancelInfo = result.getMap();
                        binding.setCancelOrderVo(cancelInfo);

                        // Total due is prepayment plus penalty plus late fee, summed as strings by
                        // StringUtils.add. For example, prepayment "100", penalty "20" and late
                        // fee "5" give 125.
                        String totalMoney = StringUtils.add(cancelInfo.getPerPayMoney(), StringUtils.add(cancelInfo.getPenaltyAmount(), cancelInfo.getLateMoney()));
                        binding.totalMoneyText.setText(totalMoney);

                        // The title sum leaves out the prepayment: with penalty "20" and late fee
                        // "5" it reads 25, while the total reads 125.
                        String title = StringUtils.add(cancelInfo.getPenaltyAmount(), cancelInfo.getLateMoney());
                        binding.titleText.setText(title);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The chooser opens only for a known order, since the pay URL needs orderId.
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
                        // the flow stops before the password dialog.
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
                // The password value is not used here; entering one moves straight to the web page
                // for the captured payType.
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
        // payType 1, from the bank button, uses baoFooPayUrl; any other value uses huichaoPayUrl.
        // For order 42 the URL ends with orderId=42&type=1, whereas the extension screen sends
        // type=2.
        if (1 == payType) {
            bundle.putString("url", ApiUrls.baoFooPayUrl + "orderId=" + orderId + "&type=1");
        } else {
            bundle.putString("url", ApiUrls.huichaoPayUrl + "orderId=" + orderId + "&type=1");
        }
        navigateTo(ContainerFullActivity.class, bundle);
        // Finishing here removes the cancel screen as soon as the pay page is launched.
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
