/*
 * Shared result screen whose texts and button actions depend on the "page_name" argument. It
 * recognizes three names: operator authentication done, login password recovered, and order
 * submitted. initView must call readArguments before updateTexts, because updateTexts and onClick
 * branch on pageName. Back presses and title clicks go through finishPage, which for a "type" of 1
 * opens the phone check page before closing. The left button and the "more" button bypass that
 * check.
 */
package com.ixlelia.jbk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.FragmentSuccessBinding;
import com.ixlelia.jbk.event.OperatorSuccessEvent;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;

import org.greenrobot.eventbus.EventBus;

public class SuccessFragment extends BaseFragment<FragmentSuccessBinding> implements View.OnClickListener {

    /**
     * Set only from arguments; stays null when none were passed.
     */
    private String pageName;
    /**
     * Only used when pageName is the submitted-order case, to open that order's details.
     */
    private String orderId;

    @Override
    protected void initView() {
        binding.setFragment(this);
        readArguments();
        updateTexts();
        activity.applyStatusBarPadding(binding.mContainer, false);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Without arguments, pageName stays null and the title view keeps its layout text.
        if (bundle != null) {
            pageName = bundle.getString("page_name");
            String title = bundle.getString("page_title");
            orderId = bundle.getString("orderId");
            binding.mTitleView.setText(title);
        }
    }

    private void updateTexts() {
        // A missing or unrecognized page name leaves the layout's default texts in place.
        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        if (TextUtils.equals(pageName, "OperatorSuccessFragment")) {
            binding.mTipView.setText("认证成功");
            binding.mMessageView.setText("恭喜你！运营商认证已完成");
        } else if (TextUtils.equals(pageName, "SetPwdSuccessFragment")) {
            binding.mTipView.setText("找回成功");
            binding.mMessageView.setText("请重新登录");
        } else if (TextUtils.equals(pageName, "SubmitOrderSuccessFragment")) {
            // The submitted-order case swaps the message view for a second text view and relabels
            // the button to show loan progress.
            binding.mSubmitButton.setText("查看借款进度");
            binding.mTipView.setText("订单提交成功");
            binding.mMessageView.setVisibility(View.GONE);
            binding.mOtherView.setVisibility(View.VISIBLE);
            binding.mOtherView.setText(getString(R.string.submit_order_success));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // With any other page name the main button does nothing.
                if (TextUtils.equals(pageName, "OperatorSuccessFragment")) {
                    // OperatorSuccessEvent is posted before finishing so listeners learn of the
                    // completed authentication.
                    EventBus.getDefault().post(new OperatorSuccessEvent());
                    activity.finish();
                } else if (TextUtils.equals(pageName, "SetPwdSuccessFragment")) {
                    finishPage();
                } else if (TextUtils.equals(pageName, "SubmitOrderSuccessFragment")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("page_title", "订单详情");
                    bundle.putString("page_name", "OrderDetailFragment");
                    navigateTo(ContainerFullActivity.class, bundle);
                    activity.finish();
                }
                break;
            case R.id.tv_title:
                finishPage();
                break;
            // Closes directly, skipping the type check in finishPage.
            case R.id.tv_left:
                activity.finish();
                break;
            case R.id.btn_more:
                Bundle args = new Bundle();
                args.putString("page_title", "更多借款");
                args.putString("page_name", "WebPageFragment");
                args.putString("url", "http://more-loans.example/");
                navigateTo(ContainerFullActivity.class, args);
                break;
        }
    }


    /**
     * type 为 1 时先打开手机号校验页，再关闭当前页
     */
    private void finishPage() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so no "type" means no redirect; SetPwdFragment
            // forwards type 1, which opens CheckPhoneFragment before this page closes.
            if (bundle.getInt("type") == 1) {
                Bundle args = new Bundle();
                args.putString("page_name", "CheckPhoneFragment");
                navigateTo(ContainerFullActivity.class, args);
            }

        }
        activity.finish();
    }

    @Override
    public boolean onBackPressed() {
        finishPage();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_success;
    }
}
