package com.ixlelia.jbk.ui.fragment.info;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixlelia.jbk.R;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.BindBankCardBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.util.AppInstallUtil;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.util.UiHelper;
import com.ixlelia.jbk.vo.RadioVo;
import com.ixlelia.jbk.vo.RealNameInfoVo;
import com.ixlelia.jbk.widgets.OptionsDialog;
import com.ixlelia.jbk.widgets.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 绑定银行卡
 */
public class BindBankCardFragment extends BaseFragment<BindBankCardBinding> implements View.OnClickListener {
    private List<RadioVo> banks = new ArrayList<>();
    private int selectedBankIndex = -1;   //选中的银行，-1为未选

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_bank_card;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        binding.bankView.setOnClickListener(this);
        watchInput(binding.cardNoEdit, binding.clearCardIcon);
        watchInput(binding.phoneEdit, binding.clearPhoneIcon);
        watchInput(binding.smsCodeEdit, binding.clearSmsIcon);
        updateConfirmButton();
        loadUserName();
        loadBanks();
    }

    private void watchInput(EditText edit, final ImageView clearIcon) {
        edit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                AppInstallUtil.updateClearIcon(clearIcon, s);
                updateConfirmButton();
            }
        });
    }

    /**
     * 信息填全后才可确认
     */
    private void updateConfirmButton() {
        binding.confirmButton.setEnabled(selectedBankIndex >= 0 && !TextUtils.isEmpty(binding.cardNoEdit.getText())
                && !TextUtils.isEmpty(binding.phoneEdit.getText()) && !TextUtils.isEmpty(binding.smsCodeEdit.getText()));
    }

    private void loadUserName() {
        HttpManager.getApi().realNameInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        binding.nameView.setText(((RealNameInfoVo) o).getUserName());
                    }
                });
    }

    private void loadBanks() {
        HttpManager.getApi().bankList()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(Object o) {
                        banks.clear();
                        // 银行代码 -> 银行名称
                        for (Map.Entry<Integer, String> entry : ((Map<Integer, String>) o).entrySet()) {
                            banks.add(new RadioVo(entry.getValue(), entry.getKey()));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bank:
                if (banks.isEmpty()) {
                    return;
                }
                new OptionsDialog(activity).setOptions(banks).setSelectedIndex(selectedBankIndex).show(new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        selectedBankIndex = options1;
                        binding.bankView.setText(banks.get(options1).getName());
                        updateConfirmButton();
                    }
                });
                break;
            case R.id.tv_get_sms:
                requestSmsCode();
                break;
            case R.id.iv_clear_card:
                binding.cardNoEdit.setText("");
                break;
            case R.id.iv_clear_phone:
                binding.phoneEdit.setText("");
                break;
            case R.id.iv_clear_sms:
                binding.smsCodeEdit.setText("");
                break;
            case R.id.btn_next:
                bindBankCard();
                break;
        }
    }

    private void requestSmsCode() {
        String phone = binding.phoneEdit.getText().toString().trim();
        if (phone.length() < 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        HttpManager.getApi().getSmsCode(phone)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        UiHelper.startSmsCountdown(binding.sendCodeView, 60);
                        ToastUtils.showToast("验证码已发送");
                    }
                });
    }

    private void bindBankCard() {
        HttpManager.getApi().bindBankCard(binding.cardNoEdit.getText().toString().trim(), banks.get(selectedBankIndex).getValue(),
                binding.phoneEdit.getText().toString().trim(), binding.smsCodeEdit.getText().toString().trim())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast("银行卡绑定成功");
                        activity.finish();
                    }
                });
    }
}
