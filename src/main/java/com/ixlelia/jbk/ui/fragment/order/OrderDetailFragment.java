/*
 * Shows one order's details: a status banner, the tail of the bank card, a progress timeline and
 * an action button whose label and visibility depend on the order status. The detail is fetched
 * again on every onResume, so the page reloads after the shipping, extension or cancel screens it
 * opens. Each response clears and refills the timeline adapter and replaces the cached order. The
 * action button branches on whether the loan end time has passed. Before it, a dialog offers
 * shipping info, an extension (which first fetches a DelayVo) or cancellation; after it,
 * cancellation opens directly. A static service URL is fetched if empty and opened from the
 * service link.
 */
package com.ixlelia.jbk.ui.fragment.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.app.App;
import com.ixlelia.jbk.event.ResultCallback;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.binding.ItemLogisticsBinding;
import com.ixlelia.jbk.binding.OrderDetailBinding;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.rvlib.CommonAdapter;
import com.ixlelia.jbk.rvlib.ViewHolder;
import com.ixlelia.jbk.ui.activity.ContainerActivity;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.util.DialogUtils;
import com.ixlelia.jbk.util.TimeUtils;
import com.ixlelia.jbk.vo.DelayVo;
import com.ixlelia.jbk.vo.LogisticsVo;
import com.ixlelia.jbk.vo.OrderVo;
import com.ixlelia.jbk.vo.ServiceVo;

/**
 * 订单详情
 */
public class OrderDetailFragment extends BaseFragment<OrderDetailBinding> implements View.OnClickListener {
    private String orderId; //订单ID
    /**
     * Created in initView, which runs before the onResume fetch whose response handler uses it.
     */
    private CommonAdapter<LogisticsVo> progressAdapter;
    /**
     * Null until the first detail response; read by the click handler and by the timeline binder.
     */
    private OrderVo order;  //订单详情

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void initView() {
        binding.setFragment(this);
        loadArguments();
        // The adapter must exist before onResume starts the first fetch, because the response
        // handler clears and fills it.
        initProgressAdapter();
        ensureServiceInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the order each time the page returns to
        // the foreground.
        fetchOrderDetail();

    }

    /**
     * 获取订单详情
     */
    private void fetchOrderDetail() {
        HttpManager.getApi().orderDetail(orderId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleOrderVo((OrderVo) o);
                    }

                    protected void handleOrderVo(OrderVo orderVo) {
                        // Old entries are cleared first so that a refetch replaces the timeline
                        // instead of appending to it.
                        if (!progressAdapter.getData().isEmpty()) {
                            progressAdapter.clearData();
                        }
                        order = orderVo;
                        int status = order.getStatus();
                        // Statuses 5, 8 and 11 hide the loan end time; every other status shows
                        // it.
                        if (status == 5 || status == 8 || status == 11) {
                            binding.loanEndTimeText.setVisibility(View.GONE);
                        } else {
                            binding.loanEndTimeText.setVisibility(View.VISIBLE);
                        }
                        // A null history list leaves the timeline empty.
                        if (orderVo.getHistoryList() != null) {
                            progressAdapter.addAll(orderVo.getHistoryList());
                        }
                        binding.setOrderVo(orderVo);
                        binding.orderIdText.setText("No." + orderVo.getId());

                        String accountNum = orderVo.getUserCardCode();
                        // Shows the card type followed by ** and the last four digits; for
                        // example, a code of 6222001234 becomes the type plus **1234. Codes of
                        // four characters or fewer leave the bank text as it was.
                        if (!TextUtils.isEmpty(accountNum) && accountNum.length() > 4) {
                            binding.bankText.setText(orderVo.getUserCardType() + "**" + accountNum.substring(accountNum.length() - 4));
                        }

                        // Status 3 shows the operate button on the first banner. Statuses 5, 8 and
                        // 11 use the second banner with a disabled status text and no button.
                        // Statuses 7 and 10 use the second banner with an enabled status text and
                        // a refund-prepayment label. Any other status only hides the button and
                        // leaves the banner and status text as they were.
                        switch (order.getStatus()) {
                            case 3:
                                binding.topLayout.setBackgroundResource(R.mipmap.img_topbg11);
                                binding.statusText.setEnabled(false);
                                binding.confirmButton.setText("操作订单");
                                binding.confirmButton.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                            case 8:
                            case 11:
                                binding.topLayout.setBackgroundResource(R.mipmap.img_topbg21);
                                binding.statusText.setEnabled(false);
                                binding.confirmButton.setVisibility(View.GONE);
                                break;
                            case 7:
                            case 10:
                                binding.topLayout.setBackgroundResource(R.mipmap.img_topbg21);
                                binding.statusText.setEnabled(true);
                                binding.confirmButton.setText("退还预付款");
                                binding.confirmButton.setVisibility(View.VISIBLE);
                                break;
                            default:
                                binding.confirmButton.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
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
     * 初始化订单进度Adapter
     */
    private void initProgressAdapter() {
        progressAdapter = new CommonAdapter<LogisticsVo>()
                .setItemLayoutProvider(new CommonAdapter.ItemLayoutProvider() {
                    @Override
                    public int getItemLayoutId(int viewType) {
                        return R.layout.item_order_progress_axis;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return 0;
                    }
                })
                .setItemBinder(new CommonAdapter.ItemBinder() {
                    @Override
                    public void onBind(ViewHolder holder, Integer position) {
                        ItemLogisticsBinding binding = (ItemLogisticsBinding) holder.getBinding();
                        // The server text holds a backslash followed by n; the regex \\\\n matches
                        // those two characters, and each match becomes a real line break.
                        String content = progressAdapter.getData().get(position).getStatusStr().replaceAll("\\\\n", "\n");
                        binding.tvContent.setText(content);
                        // 已结束的订单整条进度轴置灰，其余为蓝色
                        int status = order.getStatus();
                        if (status == 5 || status == 8 || status == 11) {
                            binding.axisHeader.setBackgroundResource(R.color.gray);
                            binding.ivAxis.setImageResource(R.drawable.shape_circle_gray);
                            binding.axisFooter.setBackgroundResource(R.color.gray);
                        } else {
                            binding.axisHeader.setBackgroundResource(R.color.gradient_theme_blue_start);
                            binding.ivAxis.setImageResource(R.drawable.shape_circle_blue);
                            binding.axisFooter.setBackgroundResource(R.color.gradient_theme_blue_start);
                        }

                        // With a single history entry, both connector lines are hidden and only
                        // the dot remains.
                        if (order != null && order.getHistoryList().size() == 1) {
                            binding.axisHeader.setVisibility(View.INVISIBLE);
                            binding.axisFooter.setVisibility(View.INVISIBLE);
                        } else {
                            // Otherwise the first row drops its top line and the last row its
                            // bottom line, so the lines join rows without sticking out at either
                            // end.
                            if (position == 0) {
                                binding.axisHeader.setVisibility(View.INVISIBLE);
                                binding.axisFooter.setVisibility(View.VISIBLE);
                            } else if (position == progressAdapter.getData().size() - 1) {
                                binding.axisHeader.setVisibility(View.VISIBLE);
                                binding.axisFooter.setVisibility(View.INVISIBLE);
                            } else {
                                binding.axisHeader.setVisibility(View.VISIBLE);
                                binding.axisFooter.setVisibility(View.VISIBLE);
                            }
                            // For status 2 the last step is drawn as not yet reached: its top line
                            // and dot turn gray, as does the bottom line of the step before it.
                            // With 4 entries these are positions 3 and 2.
                            if (order.getStatus() == 2) {
                                if (position == progressAdapter.getData().size() - 1) {
                                    binding.axisHeader.setBackgroundResource(R.color.gray);
                                    binding.ivAxis.setImageResource(R.drawable.shape_circle_gray);
                                } else if (position == progressAdapter.getData().size() - 2) {
                                    binding.axisFooter.setBackgroundResource(R.color.gray);
                                }
                            }
                        }

                    }
                })
                .attachTo(binding.recyclerView);
    }

    /**
     * 客服信息未加载时获取
     */
    private void ensureServiceInfo() {
        // App.serviceUrl holds the service link from serviceInfo. It is fetched only while it is
        // still empty, and one fetch serves later screens because the field is static.
        if (TextUtils.isEmpty(App.serviceUrl)) {
            fetchServiceInfo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The button does nothing until the first detail response has set order.
                if (order == null) {
                    return;
                }
                // While the loan end time has not passed, the user picks one of three actions;
                // once it has passed, the cancel page opens directly.
                if (!TimeUtils.isOverdue(order.getLoanEndTime())) {
                    if (TextUtils.isEmpty(orderId)) {
                        return;
                    }
                    DialogUtils.showOperateDialog(activity, order.getLoanEndTime(), new ResultCallback<Integer>() {
                        @Override
                        public void onResult(Integer checkedId) {
                            switch (checkedId) {
                                case R.id.btn_express_info:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("page_title", "寄回信息");
                                    bundle.putString("orderId", orderId);
                                    bundle.putString("page_name", "ExpressInfoFragment");
                                    // Shipping info opens in ContainerActivity with a page title;
                                    // the cancel page opens in ContainerFullActivity.
                                    navigateTo(ContainerActivity.class, bundle);
                                    break;
                                case R.id.btn_delay:
                                    // The extension screen opens only after its DelayVo request
                                    // succeeds.
                                    requestDelayContract();
                                    break;
                                case R.id.btn_no_sell:
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("orderId", orderId);
                                    bundle1.putString("page_name", "OrderCancelFragment");
                                    navigateTo(ContainerFullActivity.class, bundle1);
                                    break;
                            }
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("page_name", "OrderCancelFragment");
                    navigateTo(ContainerFullActivity.class, bundle);
                }
                break;
            case R.id.tv_service:
                // Until fetchServiceInfo has filled App.serviceUrl, tapping the service link does
                // nothing.
                if (!TextUtils.isEmpty(App.serviceUrl)) {
                    Uri uri = Uri.parse(App.serviceUrl);
                    // The URL is handed to whichever app handles ACTION_VIEW for it.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case R.id.tv_left:
                getActivity().finish();
                break;
        }
    }

    /**
     * 请求延长履约期信息
     */
    private void requestDelayContract() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        HttpManager.getApi().delayContract(orderId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleDelayVo((DelayVo) o);
                    }

                    protected void handleDelayVo(DelayVo delayVo) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        // Passed as a Serializable under "vo", the key DelayContractFragment reads
                        // back.
                        bundle.putSerializable("vo", delayVo);
                        bundle.putString("page_name", "DelayContractFragment");
                        navigateTo(ContainerFullActivity.class, bundle);
                    }
                });
    }

    /**
     * 获取客服信息
     */
    private void fetchServiceInfo() {
        HttpManager.getApi().serviceInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(activity) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleServiceVo((ServiceVo) o);
                    }

                    protected void handleServiceVo(ServiceVo serviceVo) {
                        // kf_value becomes the URL that the service link later parses and opens.
                        App.serviceUrl = serviceVo.getKf_value();
                    }
                });
    }
}
