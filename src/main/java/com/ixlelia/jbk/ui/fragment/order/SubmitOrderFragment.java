/*
 * Lets the user pick a loan amount option, confirm with the payment password and submit the loan.
 * initView loads the options from the server. The last option is selected by default, and when
 * there are two or three options the matching amount buttons are shown; check highlights one
 * button and copies that option's figures into the summary views and selectedItem. The next button
 * first asks whether a payment password is set: if it is not, the set-password page opens;
 * otherwise PayDialog opens, and the password entered there goes to applyLoan with selectedItem
 * and moneyInfo. A non-empty order id in the answer opens the success page and finishes this
 * activity.
 */
package com.ixlelia.jbk.ui.fragment.order;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.FragmentSubmitOrderBinding;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.StringUtils;
import com.ixlelia.jbk.util.DensityUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.vo.MoneyToVo;
import com.ixlelia.jbk.widgets.PayDialog;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderFragment extends BaseFragment<FragmentSubmitOrderBinding> implements View.OnClickListener {
    /**
     * Null until requestSubmitInfo answers; applyLoan refuses to submit while it is null.
     */
    private MoneyToVo moneyInfo;
    /**
     * The option applyLoan submits. It is set together with moneyInfo and changed only by check.
     */
    private MoneyToVo.MoneyTOListBean selectedItem;
    /**
     * The amount buttons in option order. This is null for one option or for more than three, so
     * check can only be reached when two or three options are shown.
     */
    private List<TextView> moneyViews;

    @Override
    protected void initView() {

        binding.setSubmitOrderFragment(this);
        initViews();
        activity.applyStatusBarPadding(binding.mContainer, false);
        binding.mTitleView.setText("提交订单");
        loadData();
    }

    private void loadData() {
            requestSubmitInfo();
    }

    private void requestSubmitInfo() {
        HttpManager.getApi()
                .submitOrderInfoV2()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        onOrderInfoLoaded((MoneyToVo) o);
                    }
                    protected void onOrderInfoLoaded(MoneyToVo moneyToVo) {
                        moneyInfo = moneyToVo;
                        binding.setMoneyToVo(moneyInfo);
                        // The default is the last option, so the option list must be non-empty
                        // here. showTwoOptions and showThreeOptions also highlight the last index
                        // (1 and 2), so the buttons agree with this default.
                        selectedItem = moneyInfo.getMoneyTOList().get(moneyInfo.getMoneyTOList().size() - 1);
                        binding.mPerPayMoneyView.setText(selectedItem.getPerPayMoney());
                        binding.mPenaltyView.setText(selectedItem.getPenaltyAmount());
                        binding.mReturnMoneyView.setText(selectedItem.getTotalMoney());
                        // The card is shown as its name plus the last four characters of the code,
                        // so a code ending in 5678 shows the card name followed by "（5678）". A
                        // code that is empty or shorter than four characters leaves the view as it
                        // was.
                        String code = moneyToVo.getUserCardCode();
                            if (! TextUtils.isEmpty(code) && code.length() >= 4) {
                            binding.mBankCardView.setText(moneyToVo.getUserCardName() + "（" + code.substring(code.length() - 4) + "）");
                        }
                        // Cleared before the switch, so counts that show no buttons leave no list
                        // from an earlier load.
                        moneyViews = null;
                        // Only one to three options are handled; any other count leaves the picker
                        // as the layout has it, with the last option selected.
                        switch (moneyInfo.getMoneyTOList().size()) {
                            case 1:
                                showSingleOption();
                                break;
                            case 2:
                                showTwoOptions();
                                break;
                            case 3:
                                showThreeOptions();
                                break;
                            default:
                                break;
                        }

                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                activity.finish();
                break;
            case R.id.tv_service_protocol: {
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "借款协议");
                bundle.putString("page_name", "WebPageFragment");
                bundle.putString("url", "https://docs.example/loan_agreement.html");
                navigateTo(ContainerFullActivity.class, bundle);
                break;
            }
            // Button indexes 0 to 2 follow the option list order used in showTwoOptions and
            // showThreeOptions.
            case R.id.tv_money1:
                check(0);
                break;
            case R.id.tv_money2:
                check(1);
                break;
            case R.id.tv_money3:
                check(2);
                break;
            case R.id.btn_next:
                checkPayPassword();
                break;
        }
    }


    private void checkPayPassword() {
        HttpManager.getApi()
                .getPayPwdStatus()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        onPayPwdStatusLoaded((String)o);
                    }

                    protected void onPayPwdStatusLoaded(String status) {
                        // An empty status does nothing, so the user stays on this page.
                        if (TextUtils.isEmpty(status)) return;
                        // "0"：尚未设置交易密码
                        if (TextUtils.equals("0",status)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("page_title", "设置交易密码");
                            // This branch is reached only when status is "0", so the type passed
                            // is always 0.
                            bundle.putInt("type", Integer.parseInt(status));
                            bundle.putString("page_name", "SetPayPwdFragment");
                            navigateTo(ContainerActivity.class, bundle);
                        } else {
                            showPayDialog();
                        }
                    }

                });
    }

    private void showPayDialog() {
        new PayDialog().setPayDialogListener(new PayDialog.PayDialogListener() {
            @Override
            public void onForgetPassword() { //忘记交易密码
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "找回交易密码");
                bundle.putString("page_name", "PayPwdSmsFragment");
                navigateTo(ContainerFullActivity.class, bundle);
            }

            @Override
            public void onPasswordEntered(String payPwd) {
                // The dialog gives back the entered password; the loan is sent with whichever
                // option is selected at that moment.
                applyLoan(payPwd);
            }

        }).show(this);
    }

    private void applyLoan(String payPwd) {
        // Guards against the button being used before the option info has loaded; selectedItem is
        // set whenever moneyInfo is.
        if (moneyInfo == null) {
            ToastUtils.showToast("订单信息异常");
            return;
        }
        // Sends the selected option's per-pay amount and penalty, the performance day, the value
        // StringUtils.add returns for penalty plus per-pay amount, the password, the device info,
        // the equipment name, the fixed platform "android" and the option type.
        HttpManager.getApi()
                .applyLoan(selectedItem.getPerPayMoney(),
                        selectedItem.getPenaltyAmount(),
                        moneyInfo.getPerformanceDay(),
                        StringUtils.add(selectedItem.getPenaltyAmount(),selectedItem.getPerPayMoney()),
                        payPwd,
                        AppInstallUtil.getDeviceInfo(activity),
                        moneyInfo.getEquipmentName(),
                        "android",
                        selectedItem.getType())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {

                    @Override
                    protected void onSuccess(Object o) {
                        onOrderSubmitted((String) o);
                    }

                    protected void onOrderSubmitted(String orderId) {
                        // An empty order id leaves the user on this page with nothing opened.
                        if (TextUtils.isEmpty(orderId)) return;

                        Bundle bundle = new Bundle();
                        bundle.putString("page_title", "提交订单成功");
                        bundle.putString("orderId", orderId);
                        bundle.putString("page_name", "SubmitOrderSuccessFragment");
                        navigateTo(ContainerFullActivity.class, bundle);

                        // Finishing after navigating means the back button from the success page
                        // does not return to this form.
                        activity.finish();
                    }
                });
    }



    /**
     * Draws every character after the first at 1.5 times its size. For "￥500", the "￥" keeps its
     * size and "500" is enlarged. Every caller prefixes "￥", so content always has at least one
     * character.
     */
    private void setHighlightText(String content, TextView view) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);

        //参数：Span对象    开始的下标   结束的下标   标记
        spannableStringBuilder.setSpan(sizeSpan, 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(spannableStringBuilder);
    }
    /**
     * With one option there is nothing to choose, so the picker is hidden and only the amount
     * title is shown.
     */
    private void showSingleOption() {
        binding.mMoneyLayout.setVisibility(View.GONE);
        binding.mMoneyTitleView.setText("借款金额");
    }
    /**
     * Two buttons are sized 108 by 27 dp, and index 1 (the last one) is highlighted.
     */
    private void showTwoOptions() {
        moneyViews = new ArrayList<>(2);
        moneyViews.add(binding.mMoney1View);
        moneyViews.add(binding.mMoney2View);
        binding.mMoneyLayout.setVisibility(View.VISIBLE);
        setHighlightText("￥"+ moneyInfo.getMoneyTOList().get(0).getPerPayMoney(), binding.mMoney1View);
        setHighlightText("￥"+ moneyInfo.getMoneyTOList().get(1).getPerPayMoney(), binding.mMoney2View);
        binding.mMoneyTitleView.setText("选择借款金额");
        AppInstallUtil.setViewSize(binding.mMoney1View, DensityUtils.dpToPx(mContext, 108), DensityUtils.dpToPx(mContext, 27));
        AppInstallUtil.setViewSize(binding.mMoney2View, DensityUtils.dpToPx(mContext, 108), DensityUtils.dpToPx(mContext, 27));
        check(1);
    }
    /**
     * Three buttons are narrower (89 dp) so they fit with the divider. The third button and the
     * divider are made visible here, and index 2 is highlighted.
     */
    private void showThreeOptions() {
        moneyViews = new ArrayList<>(3);
        moneyViews.add(binding.mMoney1View);
        moneyViews.add(binding.mMoney2View);
        moneyViews.add(binding.mMoney3View);
        binding.mMoneyLayout.setVisibility(View.VISIBLE);
        binding.mDivider.setVisibility(View.VISIBLE);
        binding.mMoney3View.setVisibility(View.VISIBLE);
        setHighlightText("￥"+ moneyInfo.getMoneyTOList().get(0).getPerPayMoney(), binding.mMoney1View);
        setHighlightText("￥"+ moneyInfo.getMoneyTOList().get(1).getPerPayMoney(), binding.mMoney2View);
        setHighlightText("￥"+ moneyInfo.getMoneyTOList().get(2).getPerPayMoney(), binding.mMoney3View);
        binding.mMoneyTitleView.setText("选择借款金额");
        AppInstallUtil.setViewSize(binding.mMoney1View, DensityUtils.dpToPx(mContext, 89), DensityUtils.dpToPx(mContext, 27));
        AppInstallUtil.setViewSize(binding.mMoney2View, DensityUtils.dpToPx(mContext, 89), DensityUtils.dpToPx(mContext, 27));
        AppInstallUtil.setViewSize(binding.mMoney3View, DensityUtils.dpToPx(mContext, 89), DensityUtils.dpToPx(mContext, 27));
        check(2);
    }
    /**
     * Highlights the button at index and sets every other button to the plain style; index must be
     * below moneyViews.size().
     */
    private void check(int index) {
        for (int i = 0; i < moneyViews.size(); i++) {
            if (i == index) {
                moneyViews.get(i).setTextColor(getResources().getColor(R.color.white));
                moneyViews.get(i).setBackgroundResource(R.drawable.box_round_warn_13);
            } else {
                moneyViews.get(i).setTextColor(getResources().getColor(R.color.black_a3));
                moneyViews.get(i).setBackgroundResource(R.drawable.box_round_white_13);
            }
        }

        // This becomes the option that applyLoan submits.
        selectedItem = moneyInfo.getMoneyTOList().get(index);
        // The per-pay, penalty and total amounts shown always belong to the option that was just
        // selected.
        binding.mPerPayMoneyView.setText(selectedItem.getPerPayMoney());
        binding.mPenaltyView.setText(selectedItem.getPenaltyAmount());
        binding.mReturnMoneyView.setText(selectedItem.getTotalMoney());
    }

    private void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_order;
    }
}
