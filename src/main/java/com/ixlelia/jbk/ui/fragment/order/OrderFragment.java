/*
 * Shows the order screen as two tabs, each holding an OrderListFragment inside a ViewPager, and
 * opens a web page when the market icon is clicked. initView binds the fragment to the layout,
 * pads the root below the status bar and then builds the pager. The adapter gives each list
 * fragment a "type" argument equal to its tab position, and each list uses that value to choose
 * what it loads. Tab titles come from tabTitles by the same position.
 */
package com.ixlelia.jbk.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.OrderBinding;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.TabLayoutUtils;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;

import java.util.ArrayList;

/**
 * 订单页面
 */
public class OrderFragment extends BaseFragment<OrderBinding> implements View.OnClickListener {
    /**
     * Position in this list is the "type" each page is given, so the first fragment loads type 0
     * and the second loads type 1.
     */
    private ArrayList<OrderListFragment> orderListFragments = new ArrayList<>();
    /**
     * Indexed by page position in getPageTitle, so it needs at least as many entries as
     * orderListFragments.
     */
    private String[] tabTitles = {"借款中","已关闭"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        binding.setOrderFragment(this);

        activity.applyStatusBarPadding(binding.rootLayout, false);

        initViewPager();

    }

    private void initViewPager() {
        orderListFragments.add(new OrderListFragment());
        orderListFragments.add(new OrderListFragment());

        binding.viewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        // The limit equals the page count (2), so both lists stay alive when the user switches
        // tabs and keep their loaded rows.
        binding.viewPager.setOffscreenPageLimit(orderListFragments.size());

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The margin call is queued with post, so it runs on a later pass of the UI thread after
        // setupWithViewPager has built the tabs.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabStripMargins(binding.tabLayout, 65, 65);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // No click listener is set in this class, so onClick is reached only through what the
            // layout does with the fragment it gets from setOrderFragment.
            case R.id.iv_market: {
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "更多借款");
                bundle.putString("page_name", "WebPageFragment");
                bundle.putString("url", "http://loans.example/");
                navigateTo(ContainerFullActivity.class, bundle);
            }
            break;
        }
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The argument is attached just before the fragment is handed to the pager, so
            // OrderListFragment can read "type" in initView.
            Bundle bundle = new Bundle();
            bundle.putInt("type", position);
            orderListFragments.get(position).setArguments(bundle);

            return orderListFragments.get(position);
        }

        @Override
        public int getCount() {
            return orderListFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
