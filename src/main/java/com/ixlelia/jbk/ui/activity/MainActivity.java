package com.ixlelia.jbk.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.base.BaseActivity;
import com.ixlelia.jbk.binding.TabBarBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.fragment.HomeFragment;
import com.ixlelia.jbk.ui.fragment.MineFragment;
import com.ixlelia.jbk.ui.fragment.order.OrderFragment;
import com.ixlelia.jbk.vo.ServiceVo;

/**
 * The main screen: the home, order and mine tabs. Each tab's fragment is made when first shown and
 * then kept, hidden while another tab shows.
 */
public class MainActivity extends BaseActivity<TabBarBinding> implements RadioGroup.OnCheckedChangeListener {

    private final Fragment[] tabs = new Fragment[3];
    private int shownTab = -1;

    /** The customer service info, once loaded; MineFragment binds it. */
    private ServiceVo serviceVo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        App.mainActivity = this;
        binding.group.setOnCheckedChangeListener(this);
        showTab(0);
        loadServiceInfo();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == binding.homeButton.getId()) {
            showTab(0);
        } else if (checkedId == binding.orderButton.getId()) {
            showTab(1);
        } else if (checkedId == binding.myButton.getId()) {
            showTab(2);
        }
    }

    private void showTab(int index) {
        if (index == shownTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shownTab >= 0) {
            transaction.hide(tabs[shownTab]);
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new HomeFragment() : index == 1 ? new OrderFragment() : new MineFragment();
            transaction.add(binding.container.getId(), tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
        shownTab = index;
    }

    private void loadServiceInfo() {
        HttpManager.getApi().serviceInfo()
                .compose(HttpManager.<ServiceVo>handleObservable(this))
                .subscribe(new HttpSubscriber<ServiceVo>() {
                    @Override
                    protected void onSuccess(ServiceVo value) {
                        serviceVo = value;
                        App.serviceUrl = value.getKf_value();
                    }
                });
    }

    public ServiceVo getServiceVo() {
        return serviceVo;
    }

    /**
     * Called once the login data is cleared: the main screen goes back to the home tab.
     */
    public void logout() {
        binding.homeButton.setChecked(true);
    }
}
