/*
 * Shows the state of five verification steps and routes each tap to the page for that step, based
 * on the last status fetched from the server. The status is fetched again on every onResume and on
 * each BackPressEvent from EventBus. Each reply is stored in status, pushed into the binding and
 * drawn into the five status labels by setVerifyStatus. onClick reads that stored status, so until
 * the first reply arrives, any tap other than back or the privacy link only starts another query.
 * When the host was opened with isSell true and all five steps are nonzero, a dialog offers to go
 * on to order submission.
 */
package com.ixlelia.jbk.ui.fragment.info;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.app.ApiUrls;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.PerfectInfoBinding;
import com.ixlelia.jbk.event.BackPressEvent;
import com.ixlelia.jbk.event.VoidCallback;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.ui.activity.WebActivity;
import com.ixlelia.jbk.util.DialogUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.vo.MoxieVo;
import com.ixlelia.jbk.vo.PerfectInfoStatusVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善个人资料
 */
public class PerfectInfoFragment extends BaseFragment<PerfectInfoBinding> implements View.OnClickListener {
    /**
     * Read once from the host activity's extras in onCreate; when true, a fully completed status
     * leads to the order-submission prompt.
     */
    private Boolean isSell = false;
    /**
     * Last status from queryPerfectInfo; it is null until the first reply, and onClick then
     * queries again instead of navigating.
     */
    private PerfectInfoStatusVo status;
    /**
     * Copy of the status's isZhima value, read by the sesame-credit button to choose between the
     * success page (1) and the start page (any other value).
     */
    private int isZhima;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSell = getActivity().getIntent().getExtras().getBoolean("isSell", false);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so BackPressEvent refreshes only
        // arrive while the view exists.
        EventBus.getDefault().register(this);
        binding.setFragment(this);
        activity.applyStatusBarPadding(binding.rootLayout, false);
        binding.titleText.setText(activity.getIntent().getStringExtra("page_title"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_perfect_info;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on every resume refreshes the labels after a step page closes, since that page
        // may have changed a step's state.
        queryPerfectInfo();
    }

    /**
     * Fetches the step status, and bindStatus then stores it, refreshes the labels and may show
     * the order prompt; each reply replaces status with the newest values.
     */
    private void queryPerfectInfo() {
        HttpManager.getApi()
                .queryPerfectInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object result) {
                        bindStatus((PerfectInfoStatusVo) result);
                    }

                    protected void bindStatus(PerfectInfoStatusVo vo) {
                        status = vo;
                        binding.setStatusVo(vo);

                        setVerifyStatus(status.getIsVerified(), binding.realStatusText);
                        setVerifyStatus(status.getIsPhone(), binding.contactStatusText);
                        setVerifyStatus(status.getIsOperator(), binding.operatorStatusText);
                        setVerifyStatus(status.getIsCard(), binding.bankStatusText);
                        setVerifyStatus(status.getIsZhima(), binding.sesameStatusText);
                        isZhima = status.getIsZhima();
                        // Each step only has to be nonzero, so a step still in progress (2) counts
                        // as done here; for example, flags 1,1,2,1,1 with isSell true still show
                        // the prompt.
                        if (isSell && status.getIsCard() != 0 && status.getIsOperator() != 0
                                && status.getIsPhone() != 0 && status.getIsVerified() != 0 && status.getIsZhima() != 0) {
                            VoidCallback callback = new VoidCallback() {
                                @Override
                                public void onComplete() {
                                    submitOrder();
                                }
                            };
                            DialogUtils.showMessageWithCallback(activity, "您已经完善个人资料，现\n在可以去提交订单了~", callback);
                        }
                    }
                });
    }

    /**
     * Maps a step value to a label: 1 shows the verified text in grey with no arrow, and 2 shows
     * the in-progress text in the warning colour with an arrow. 0, or any other value such as 3,
     * falls through to the not-verified text with an arrow.
     */
    public void setVerifyStatus(int verifyStatus, TextView targetView) {
        Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_arrow_right);
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the
        // arrow would have empty bounds and would not show.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        switch (verifyStatus) {
            case 1:
                targetView.setCompoundDrawables(null, null, null, null);
                targetView.setText("已认证");
                targetView.setTextColor(activity.getResources().getColor(R.color.grey_9));
                break;
            case 2:
                targetView.setCompoundDrawables(null, null, drawableRight, null);
                targetView.setText("认证中");
                targetView.setTextColor(activity.getResources().getColor(R.color.warn));
                break;
            case 0:
            default:
                targetView.setCompoundDrawables(null, null, drawableRight, null);
                targetView.setText("未认证");
                targetView.setTextColor(activity.getResources().getColor(R.color.warn));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Back and the privacy link are handled first because neither depends on the fetched
        // status.
        if (view.getId() == R.id.tv_left) {
            activity.finish();
            return;
        }
        if (view.getId() == R.id.tv_user_privacy) {
            Bundle bundle = new Bundle();
            bundle.putString("page_title", "用户隐私协议");
            bundle.putString("page_name", "WebPageFragment");
            bundle.putString("url", ApiUrls.privacyPolicyUrl);
            navigateTo(ContainerFullActivity.class, bundle);
            return;
        }
        // No status yet, so a step tap only starts a fresh query, and the user has to tap again
        // once it arrives.
        if (status == null) {
            queryPerfectInfo();

            return;
        }

        // Real-name verification is reachable before the gate below, since every other step
        // requires it.
        if (view.getId() == R.id.btn_real_name) {
            Bundle bundle = new Bundle();
            bundle.putString("page_title", "实名认证");
            bundle.putString("page_name", "RealNameFragment");
            navigateTo(ContainerFullActivity.class, bundle);
            return;
        }


        // Only 0 blocks here, so a real-name check still in progress (2) already unlocks the other
        // steps.
        if (status.getIsVerified() == 0) {
            ToastUtils.showToast("请先进行实名认证");
            return;
        }

        switch (view.getId()) {
            case R.id.btn_address_book: {
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "上传通讯录");
                // Passes the current address-book step value on to the page being opened.
                bundle.putInt("verifyStatus", status.getIsPhone());
                bundle.putString("page_name", "AddressBookFragment");
                navigateTo(ContainerActivity.class, bundle);
            }
            break;
            case R.id.btn_operator: {
                // Values other than 0, 1 and 2 match no case, and the tap then does nothing.
                switch (status.getIsOperator()) {
                    case 0:
                        // Not started yet: loadOperatorAuth asks the server which page to open.
                        loadOperatorAuth();
                        break;
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putString("page_title", "运营商");
                        bundle.putString("page_name", "OperatorSuccessFragment");
                        navigateTo(ContainerFullActivity.class, bundle);
                        break;
                    case 2:
                        ToastUtils.showToast("后台认证中，请等待");
                        break;
                }
            }
            break;
            case R.id.btn_bind_bank: {
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "绑定银行卡");
                // Only a bound card (1) opens the card view; 0 or an in-progress 2 opens the
                // binding page.
                if (status != null && status.getIsCard() == 1) {
                    bundle.putString("page_name", "BankCardFragment");
                } else {
                    bundle.putString("page_name", "BindBankCardFragment");
                }
                navigateTo(ContainerActivity.class, bundle);
            }
            break;
            case R.id.btn_sesame_credit:
                // 1 opens the success web page, whose URL is built from the configured API base
                // URL; any other value opens SesameFragment to start the step.
                if (isZhima == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "芝麻信用认证");
                    bundle.putString("page_name", "WebPageFragment");
                    bundle.putString("url", App.getConfig().getApiBaseUrl() + "zm/zmSuccess");
                    navigateTo(ContainerFullActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "芝麻信用认证");
                    bundle.putString("page_name", "SesameFragment");
                    navigateTo(ContainerActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; returning from a step page re-queries so the labels and stored
     * status match the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackPressEvent(BackPressEvent event) {
        queryPerfectInfo();
    }

    private void submitOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "SubmitOrderFragment");
        navigateTo(ContainerFullActivity.class, bundle);
        // Finishes the host after starting the submission page, so going back from the order page
        // does not return here.
        getActivity().finish();
    }

    /**
     * Asks the server where the operator step should go: code 1 means it is already done and opens
     * the success page, and any other code opens WebActivity at the URL carried in ext.
     */
    private void loadOperatorAuth() {
        HttpManager.getApi()
                .callBackUrl()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(Object result) {
                        handleCallBack((MoxieVo) result);
                    }

                    protected void handleCallBack(MoxieVo vo) {
                        Bundle bundle = new Bundle();
                        if (vo.getCode() == 1) {
                            bundle.putString("page_title", "运营商");
                            bundle.putString("page_name", "OperatorSuccessFragment");
                            navigateTo(ContainerFullActivity.class, bundle);
                        } else {
                            bundle.putString("url", vo.getExt());
                            navigateTo(WebActivity.class, bundle);
                        }
                    }
                });
    }
}
