/*
 * Collects return-shipping details for an order: a courier company picked from a server-supplied
 * list and a tracking number. initView reads the order id, starts watching the number field and
 * requests the order's logistics info; the company map in that response fills the picker list. Two
 * flags, one set by the text watcher and one by the picker, must both be true to enable the
 * confirm button. Submit checks the inputs again, posts the trimmed number with the company's
 * integer code, and closes the activity after a confirmation dialog.
 */
package com.ixlelia.jbk.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixlelia.jbk.R;
import com.ixlelia.jbk.event.VoidCallback;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.ExpressInfoBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.util.DialogUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.vo.ExpressVo;
import com.ixlelia.jbk.vo.RadioVo;
import com.ixlelia.jbk.widgets.OptionsDialog;
import com.ixlelia.jbk.widgets.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 填写寄回信息
 */
public class ExpressInfoFragment extends BaseFragment<ExpressInfoBinding> implements View.OnClickListener {
    private String orderId; //订单ID
    /**
     * Filled from the server's company map; each RadioVo pairs a company name with its integer
     * code, and the code is what gets submitted.
     */
    private List<RadioVo> companies = new ArrayList<>();
    /**
     * Index into companies that is also handed back to the picker as its preselection; it starts
     * at 0 but is used for submit only after companySelected becomes true.
     */
    private int selectedCompanyIndex;   //选中快递公司

    private boolean companySelected;    //是否选择过快递公司
    private boolean numberFilled;   //是否已输入快递单号

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_info;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        loadArguments();
        watchNumberInput();
        loadExpressInfo();
    }

    /**
     * 获取参数
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    /**
     * 监听快递单号输入
     */
    private void watchNumberInput() {
        binding.expressNoEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(String text) {
                // Clearing the field disables submit again. Whitespace-only text counts as filled
                // here, but submit trims it and then shows the number toast.
                if (TextUtils.isEmpty(text)) {
                    numberFilled = false;
                } else {
                    numberFilled = true;
                }
                updateSubmitButton();
            }
        });
    }

    /**
     * 更新提交按钮是否可点
     */
    private void updateSubmitButton() {
        // Both flags are required; for example, a typed number with no company picked keeps the
        // button disabled.
        if (companySelected && numberFilled) {
            binding.confirmButton.setEnabled(true);
        } else {
            binding.confirmButton.setEnabled(false);
        }
    }

    /**
     * 加载快递信息
     */
    private void loadExpressInfo() {
        fetchExpressInfo();
    }

    /**
     * 从网络获取快递信息
     */
    private void fetchExpressInfo() {
        // With no order id, no request is sent, the company list stays empty and the company
        // picker never opens.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        HttpManager.getApi().logisticsInfo(orderId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleExpressVo((ExpressVo) o);
                    }

                    protected void handleExpressVo(ExpressVo expressVo) {
                        binding.setExpressVo(expressVo);
                        // Cleared before refilling so that a repeated response does not duplicate
                        // companies.
                        if (!companies.isEmpty()) {
                            companies.clear();
                        }

                        Map<Integer, String> companyMap = expressVo.getLogisticsCompany();
                        Iterator<Integer> iterator = companyMap.keySet().iterator();
                        // Rows are added in the order the map yields its keys, and
                        // selectedCompanyIndex refers to that row order.
                        while (iterator.hasNext()) {
                            Integer key = iterator.next();
                            companies.add(new RadioVo(companyMap.get(key), key));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_express:
                // Until the logistics response has filled the list, tapping the company field does
                // nothing.
                if (companies == null || companies.isEmpty()) {
                    return;
                }
                new OptionsDialog(activity).setOptions(companies).setSelectedIndex(selectedCompanyIndex).show(new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        companySelected = true;
                        updateSubmitButton();
                        // options1 is the chosen row; its name is shown in the company field and
                        // its index is kept for submit.
                        selectedCompanyIndex = options1;
                        binding.expressCompanyView.setText(companies.get(selectedCompanyIndex).getName());
                    }
                });
                break;
            case R.id.btn_next:
                submitExpressInfo();
                break;
        }
    }

    /**
     * 提交快递信息
     */
    private void submitExpressInfo() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        String numberText = binding.expressNoEdit.getText().toString().trim();
        if (TextUtils.isEmpty(numberText)) {
            ToastUtils.showToast("请输入快递单号");
            return;
        }
        // The checks run in order, so with both inputs missing only the number toast appears.
        if (!companySelected) {
            ToastUtils.showToast("请选择快递公司");
            return;
        }

        // The company's integer code, not its display name, is sent with the trimmed number.
        int code = companies.get(selectedCompanyIndex).getValue();
        HttpManager.getApi().saveLogistics(orderId, numberText, code)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The activity is finished from the dialog's completion callback, not
                        // right after the request succeeds.
                        DialogUtils.showMessageDialog(activity, "物流信息已提交", false, new VoidCallback() {
                            @Override
                            public void onComplete() {
                                activity.finish();
                            }
                        });
                    }
                });
    }
}
