package com.ixlelia.jbk.ui.fragment.info;

import android.os.Bundle;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.BankCardBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.ui.activity.ContainerActivity;

import java.util.Map;

/**
 * 我的银行卡
 */
public class BankCardFragment extends BaseFragment<BankCardBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bank_card;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        loadBankCard();
    }

    private void loadBankCard() {
        HttpManager.getApi().bankCard()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        Map<String, String> card = (Map<String, String>) o;
                        binding.bankNameView.setText(card.get("bankName"));
                        binding.cardTypeView.setText(card.get("cardType"));
                        // 只显示卡号后四位: **** **** **** 1234
                        String cardNo = card.get("cardNo");
                        if (cardNo != null) {
                            binding.cardNoView.setText("**** **** **** " + cardNo.substring(Math.max(cardNo.length() - 4, 0)));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "绑定银行卡");
                bundle.putString("page_name", "BindBankCardFragment");
                navigateTo(ContainerActivity.class, bundle);
                activity.finish();
                break;
        }
    }
}
