/*
 * Shows the about screen with the installed version and, when App.hasNewVersion is set, a tappable
 * update notice. initView fills the texts once. onClick routes taps by view id: back finishes the
 * activity, the notice opens App.updateUrl in an outside viewer, and feedback starts
 * ContainerFullActivity with FeedbackFragment as its page_name.
 */
package com.ixlelia.jbk.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.AboutUsBinding;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;

/**
 * 关于我们&&版本更新
 */

public class AboutUsFragment extends BaseFragment<AboutUsBinding> implements View.OnClickListener {

    @Override
    protected void initView() {
        // Gives the layout binding this fragment, which is how taps in the layout reach onClick.
        binding.setFragment(this);
        // For a version name of 1.2.0 the text reads 版本 V1.2.0.
        binding.tvVersion.setText("版本 V"+ AppInstallUtil.getVersionName(activity));
        activity.applyStatusBarPadding(binding.scrollView, false);
        binding.tvTitle.setText("关于我们");

        // The update notice is shown only while App.hasNewVersion is true; otherwise the row takes
        // no space.
        if (App.hasNewVersion) {
            binding.tvNewVersion.setText("您有新的版本需要更新");
            binding.tvNewVersion.setVisibility(View.VISIBLE);
        } else {
            binding.tvNewVersion.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                activity.finish();
                break;
            case R.id.tv_new_version://点击新版本地址
                // Opens App.updateUrl as a URL in whatever app handles ACTION_VIEW.
                openUrl(App.updateUrl);
                break;
            case R.id.tv_feedback:
                // FeedbackFragment sets its title from the page_title extra of its activity's
                // intent, so the title given here is the one it shows.
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "意见反馈");
                bundle.putString("page_name", "FeedbackFragment");
                navigateTo(ContainerFullActivity.class, bundle);
                break;
        }
    }

    /**
     * 启动浏览器打开URL
     */
    private void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
