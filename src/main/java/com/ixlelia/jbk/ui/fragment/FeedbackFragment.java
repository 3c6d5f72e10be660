/*
 * Collects free-text feedback and sends it to the server. initView wires the layout to this
 * fragment, starts a live count of remaining characters and sets the title from the activity
 * intent's page_title extra. onClick either finishes the activity or, when the trimmed text is
 * non-empty, calls submitFeedback. Only that request's success shows a toast and closes the
 * activity.
 */
package com.ixlelia.jbk.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.FeedbackBinding;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.widgets.SimpleTextWatcher;

/**
 * 意见反馈
 */

public class FeedbackFragment extends BaseFragment<FeedbackBinding> implements View.OnClickListener {

    @Override
    protected void initView() {
        binding.setFragment(this);
        initTextWatcher();
        activity.applyStatusBarPadding(binding.rootLayout, false);
        Intent intent=activity.getIntent();
        binding.titleText.setText(intent.getStringExtra("page_title"));
    }

    private void initTextWatcher() {
        binding.contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                // Shows how many of the 200 characters are left; for example, 15 typed characters
                // give 185/200.
                binding.countText.setText(200 - s.length() + "/200");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left://返回
                activity.finish();
                break;
            case R.id.btn_submit://提交
                // Trimming first means text made only of spaces counts as empty and is rejected
                // with a toast before any request is made.
                String content = binding.contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("内容不能为空");
                    return;
                }
                submitFeedback(content);
                break;
        }
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback(String content) {
        // No failure handler is overridden here, and finish runs only in onSuccess, so after an
        // error the screen stays open with the text still in place.
        HttpManager.getApi().feedback(content)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    @Override
                    protected void onSuccess(Object t) {
                        ToastUtils.showToast("意见反馈已提交");
                        activity.finish();
                    }
                });
    }

}
