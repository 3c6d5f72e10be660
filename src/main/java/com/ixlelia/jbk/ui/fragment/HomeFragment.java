/*
 * Drives the home screen: a banner carousel, a marquee of recent payouts, a pull-to-refresh
 * wrapper and an apply button. A refresh runs once automatically from initView and again on each
 * pull. It loads the banners and, only after they succeed, the marquee text; the spinner stops
 * when the marquee load ends or when either load fails. The apply button runs a chain of calls
 * (login check, profile-completeness query, borrow check) and opens SubmitOrderFragment only at
 * the end. bannerList and indexText keep the last loaded data for banner taps and the lifecycle
 * callbacks.
 */
package com.ixlelia.jbk.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.HomeBinding;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.event.VoidCallback;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.DialogUtils;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.vo.BannerVo;
import com.ixlelia.jbk.vo.IndexBannerVo;
import com.ixlelia.jbk.vo.IndexTextVo;
import com.ixlelia.jbk.vo.PerfectInfoStatusVo;
import com.ixlelia.jbk.widgets.GlideImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomeBinding> implements SwipeRefreshLayout.OnRefreshListener ,
        View.OnClickListener {
    /**
     * Set by each successful banner load; banner taps index into it by position, so it must match
     * the images last given to the banner.
     */
    private List<BannerVo> bannerList;
    /**
     * The last roll text received; it stays null until one arrives, and while it is null the
     * lifecycle callbacks leave the marquee alone.
     */
    private IndexTextVo indexText;

    @Override
    protected void initView() {
        binding.setFragment(this);
        activity.applyStatusBarPadding(binding.fragmentView, false);
        initBanner();
        initRefresh();
        autoRefresh();//自动刷新
    }

    /**
     * 初始化Banner
     */
    private void initBanner(){
        binding.refreshLayout.setColorSchemeResources(R.color.global_blue_text, R.color.theme_color);
        // Glide loads each image URL. start() runs before any images exist; bindBanners supplies
        // them later through update.
        binding.banner.setImageLoader(new GlideImageLoader())
                .setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A banner without a reurl does nothing when tapped; any other banner
                        // opens WebPageFragment at that URL, titled with the banner title.
                        if (!TextUtils.isEmpty(bannerList.get(position).getReurl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("page_title", bannerList.get(position).getTitle());
                            bundle.putString("page_name", "WebPageFragment");
                            bundle.putString("url", bannerList.get(position).getReurl());
                            navigateTo(ContainerFullActivity.class, bundle);
                        }
                    }
                }).start();
    }
    private void initRefresh() {
        binding.refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 手动调用刷新
     */
    private void autoRefresh() {
        // Posted to the view's message queue, so it runs after initView returns and the layout is
        // in place.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(true);
                // setRefreshing only shows the spinner and does not notify the listener, so
                // onRefresh is called directly to start the loading.
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        loadBanner();
    }

    private void loadBanner(){
        HttpManager.getApi().getIndexBanner()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object t) {
                        bindBanners((IndexBannerVo)t);
                    }

                    protected void bindBanners(IndexBannerVo indexBannerVo) {
                        // Replaced before the images are built, so taps and images stay aligned by
                        // index; for example, three banners give a three-item imageList in the
                        // same order.
                        bannerList = indexBannerVo.getBannerList();
                        List<String> imageList = new ArrayList<>();
                        for (BannerVo entity : bannerList) {
                            imageList.add(entity.getUrl());
                        }
                        // The marquee load starts only from here, so a failed banner load skips it
                        // and leaves the old marquee text on screen.
                        binding.banner.update(imageList);
                        //滚动文字
                        loadRollData();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // The spinner must be stopped here, because on this path loadRollData
                        // never runs to stop it.
                        binding.refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 打开立即申请页面
     */
    private void openSubmitOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "SubmitOrderFragment");
        navigateTo(ContainerFullActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sell://立即申请
                // Logged-out users are sent to CheckPhoneFragment, titled with the app name, and
                // the apply chain does not run.
                if (App.instance.isLoggedIn()) {
                    checkPerfectInfo();
                } else {
                    //打开登录页
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title",getString(R.string.app_name));
                    bundle.putString("page_name", "CheckPhoneFragment");
                    navigateTo(ContainerFullActivity.class, bundle);
                }
                break;
            case R.id.tv_service:
                // Opens App.serviceUrl as a URL only when it is non-empty; otherwise the tap does
                // nothing.
                if (!TextUtils.isEmpty(App.serviceUrl)) {
                    Uri uri = Uri.parse(App.serviceUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
                break;
        }
    }

    private void checkPerfectInfo() {
        HttpManager.getApi().queryPerfectInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    @Override
                    protected void onSuccess(Object object) {
                        handlePerfectInfo((PerfectInfoStatusVo)object);
                    }
                    protected void handlePerfectInfo(PerfectInfoStatusVo data) {
                        // Any one of the five status flags being 0 blocks the apply flow; for
                        // example, all flags at 1 except getIsCard() at 0 still shows the dialog.
                        if (data.getIsVerified() == 0 || data.getIsPhone() == 0 || data.getIsOperator() == 0 || data.getIsCard() == 0 || data.getIsZhima() == 0) {
                            VoidCallback callback=new VoidCallback() {
                                @Override
                                public void onComplete() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("page_title", "完善资料");
                                    bundle.putBoolean("isSell", true);
                                    bundle.putString("page_name", "PerfectInfoFragment");
                                    navigateTo(ContainerFullActivity.class, bundle);
                                }
                            };
                            // PerfectInfoFragment opens only when DialogUtils calls onComplete;
                            // the borrow check is not reached on this path.
                            DialogUtils.showMessageWithCallback(activity, "请先完善资料", callback);
                        } else {
                            checkBorrow();
                        }
                    }
                });
    }
    /**
     * 检测是否可以借款
     */
    private void checkBorrow() {
        HttpManager.getApi().checkBorrow()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    @Override
                    protected void onSuccess(Object t) {
                        openSubmitOrder();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // Replaces the inherited failure handling without calling super, so the
                        // server's reason is shown in a dialog.
                        DialogUtils.showMessage(activity, msg);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play follows visibility: it starts in onStart and stops in onStop.
        binding.banner.startAutoPlay();
        // The marquee is restarted only after roll text has been loaded at least once.
        if(indexText!=null){
            binding.marqueeView.startFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Flipping stops on pause as well as on stop; only onStart or a completed roll load starts
        // it again.
        if(indexText!=null) binding.marqueeView.stopFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stopAutoPlay();
        if(indexText!=null) {
            binding.marqueeView.stopFlipping();
        }
    }

    private void loadRollData(){
        HttpManager.getApi()
                .getIndexRollData()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object t) {
                        // An answer without data arrives as its message, not as roll text.
                        bindRollData(t instanceof IndexTextVo ? (IndexTextVo) t : null);
                    }

                    protected void bindRollData(IndexTextVo indexTextVo){
                        // A null response keeps the previously loaded roll text, so a refresh can
                        // redraw the old entries; with none loaded yet, the marquee stays as it is.
                        if(indexTextVo!=null){
                            indexText = indexTextVo;
                        }
                        // The spinner is stopped before the null check, so a refresh that brings
                        // no roll text at all still ends it.
                        binding.refreshLayout.setRefreshing(false);
                        if(indexText==null) return;
                        List<Spanned> info = new ArrayList<>();
                        // Builds one styled line per roll entry; for example, phone 138****0000
                        // and money 500 give 恭喜138****0000 成功获取500元.
                        for(int i=0;i<indexText.getRollData().size();i++){
                            IndexTextVo.RollDataBean bean = indexText.getRollData().get(i);
                            String barTemp = "恭喜"+bean.getPhone()+" "+"成功获取"+bean.getMoney()+"元";
                            //加粗字符位置
                            String str = bean.getMoney()+"";
                            // 18 is the length of the prefix when the phone text has 11
                            // characters: 2 for 恭喜, 11 for the phone, 1 space and 4 for 成功获取. With
                            // money 500, characters 18 to 21 are made bold.
                            int start = 18;
                            int end = start + str.length();
                            SpannableString spanStr = new SpannableString(barTemp);
                            //设置指定位置textview的样式
                            spanStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            info.add(spanStr);
                        }
                        // The whole list is replaced on each load, and flipping restarts from it.
                        binding.marqueeView.setTextList(info);
                        binding.marqueeView.startFlipping();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        //刷新失败后，隐藏刷新动画
                        binding.refreshLayout.setRefreshing(false);
                    }
                });
    }
}
