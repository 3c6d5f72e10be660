package com.ixlelia.jbk.ui.fragment.info;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.ixlelia.jbk.R;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.AddressBookBinding;
import com.ixlelia.jbk.event.PermissionCallback;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.util.ContactUtils;
import com.ixlelia.jbk.util.ToastUtils;

import java.util.List;

/**
 * 上传通讯录
 */
public class AddressBookFragment extends BaseFragment<AddressBookBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_book;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        Bundle bundle = getArguments();
        // 1: 已上传过
        if (bundle != null && bundle.getInt("verifyStatus") == 1) {
            binding.titleView.setText("通讯录已上传");
            binding.contentView.setText("通讯录有变动时可重新上传");
            binding.confirmButton.setText("重新上传");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                checkPermissions(new String[]{Manifest.permission.READ_CONTACTS}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        uploadContacts();
                    }

                    @Override
                    public void onDenied(List<String> failList, boolean alwaysRefused) {
                        activity.showPermissionDialog("上传通讯录需要读取通讯录的权限", alwaysRefused);
                    }
                });
                break;
        }
    }

    private void uploadContacts() {
        String contacts = new Gson().toJson(ContactUtils.loadContacts(activity));
        HttpManager.getApi().uploadContacts(contacts)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast("通讯录上传成功");
                        activity.finish();
                    }
                });
    }
}
