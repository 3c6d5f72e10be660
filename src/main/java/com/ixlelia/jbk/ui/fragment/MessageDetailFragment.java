/*
 * Shows one message, fetched by the id found in the fragment arguments. The returned MessageVo is
 * handed to the layout binding, which displays it.
 */
package com.ixlelia.jbk.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.MessageDetailBinding;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.vo.MessageVo;

/**
 * 消息详情
 */
public class MessageDetailFragment extends BaseFragment<MessageDetailBinding> {
    @Override
    protected void initView() {
        // With no arguments or an empty id, no request is made and the layout stays unbound.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String id = bundle.getString("id");
            if (!TextUtils.isEmpty(id)) {
                loadDetail(id);
            }
        }
    }

    private void loadDetail(String id) {
        HttpManager.getApi().getUserMessageDetail(id)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    @Override
                    protected void onSuccess(Object t) {
                        // The response is cast to MessageVo, and the layout reads its fields
                        // through the binding.
                        bindDetail((MessageVo)t);
                    }

                    protected void bindDetail(MessageVo message) {
                        binding.setMessage(message);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

}
