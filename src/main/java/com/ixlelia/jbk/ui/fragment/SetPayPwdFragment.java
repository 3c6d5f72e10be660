/*
 * Collects a six-digit transaction password on a custom keypad and submits it. Digits are added to
 * pwdBuffer and mirrored by six dots. When the sixth digit arrives, input is locked, and after a
 * short delay the entry is routed by type and oldPayPwd. For type 0 the password is entered twice
 * and sent with setPayPwd; for other types the current password is checked first with checkPayPwd,
 * and then the new one is entered twice and sent with updatePassWord. A mismatch or server failure
 * clears the buffer and the affected entries and unlocks the keypad, while success finishes the
 * activity and, for a newly set password, posts GetPayPwdOkEvent.
 */
package com.ixlelia.jbk.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.FragmentSetPayPwdBinding;
import com.ixlelia.jbk.binding.ButtonImageBinding;
import com.ixlelia.jbk.event.GetPayPwdOkEvent;
import com.ixlelia.jbk.event.VoidCallback;
import com.ixlelia.jbk.base.BaseFragment;
import com.ixlelia.jbk.util.DialogUtils;
import com.ixlelia.jbk.util.ToastUtils;
import com.ixlelia.jbk.http.HttpManager;
import com.ixlelia.jbk.http.HttpSubscriber;
import com.ixlelia.jbk.rvlib.PureAdapter;
import com.ixlelia.jbk.rvlib.ViewHolder;
import com.ixlelia.jbk.ui.activity.ContainerFullActivity;
import com.ixlelia.jbk.widgets.AnimationEndListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置交易密码
 */

public class SetPayPwdFragment extends BaseFragment<FragmentSetPayPwdBinding> implements View.OnClickListener {
    //用户输入的密码缓存
    private StringBuffer pwdBuffer = new StringBuffer();
    //用于更新的圆点列表
    private List<View> dots = new ArrayList<>();
    //用于记录第一次输入的数据
    private String firstInput;
    //用于记录第二次的数据
    private String secondInput;
    //设置交易密码或者更新交易密码
    private int type;
    //更新密钥的老密钥
    private String oldPayPwd;

    /**
     * Set to false when the sixth digit is entered and back to true by every reset path, so taps
     * are ignored while an entry is being checked or submitted; after a successful submit it stays
     * false until the activity closes.
     */
    private boolean inputEnabled = true;


    @Override
    protected void initView() {
        binding.setFragment(this);
        initTypeTitle();
        setupKeyboard();
        setupMaskClick();
        showKeyboard();
    }

    private void initTypeTitle() {//设置交易密码0、或修改交易密码1
        // Arguments are required here. A missing type counts as 0, the new-password flow, and any
        // non-zero value takes the change flow.
        type = getArguments().getInt("type", 0);
        if (type == 0) {
            binding.tvTip.setText("请设置6位交易密码");
        } else {
            binding.tvTip.setText("请输入当前交易密码");
        }
    }

    private void setupMaskClick() {
        binding.keyboard.closeView.setOnClickListener(this);
    }

    /**
     * The dot order must match the buffer order, since refreshDots shows dot i only when the
     * buffer holds more than i characters.
     */
    private void setupKeyboard() {
        dots.add(binding.pwdKey1);
        dots.add(binding.pwdKey2);
        dots.add(binding.pwdKey3);
        dots.add(binding.pwdKey4);
        dots.add(binding.pwdKey5);
        dots.add(binding.pwdKey6);

        binding.keyboard.keysList.setLayoutManager(
                new GridLayoutManager(binding.getRoot().getContext(), 3));
        //键盘
        final List keys = new ArrayList<>();
        // Builds the twelve labels of the 3-column grid: indices 0-8 give "1" to "9", 10 gives
        // "0", and 9 and 11 are empty, e.g. i = 3 gives "4". Index 9 is the blank cell and index
        // 11 is the delete key.
        for (int i = 0; i < 12; i++) {
            if (i == 9 || i == 11) {
                keys.add("");
            } else if (i == 10) {
                keys.add("0");
            } else {
                keys.add(String.valueOf(i + 1));
            }
        }
        new PureAdapter<>(R.layout.item_grid_keyboard)
                .setData(keys)
                .setBindListener(new PureAdapter.BindListener() {
                    @Override
                    public void bindItem(ViewHolder holder, Integer position) {
                        ButtonImageBinding binding = (ButtonImageBinding) holder.getBinding();
                        // Cell 9 keeps its button on a transparent background, cell 11 swaps the
                        // button for the delete icon, and digit cells get a white background; each
                        // branch sets both visibilities.
                        if (position == 9) {
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                            binding.btnAction.setVisibility(View.VISIBLE);
                            binding.ivDelete.setVisibility(View.GONE);
                        } else if (position == 11) {
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                            binding.btnAction.setVisibility(View.GONE);
                            binding.ivDelete.setVisibility(View.VISIBLE);
                        } else {
                            binding.btnAction.setVisibility(View.VISIBLE);
                            binding.ivDelete.setVisibility(View.GONE);
                            holder.itemView.setBackgroundResource(R.color.white);
                        }
                    }
                })
                .setClickListener(new PureAdapter.ClickListener() {
                    @Override
                    public void onItemClick(Integer position) {
                        if (!inputEnabled) return;
                        // Taps on the blank cell do nothing.
                        if (position == 9) return;
                        // Delete on an empty buffer falls through to the next branch and appends
                        // cell 11's empty label, which leaves the buffer unchanged.
                        if (position == 11 && pwdBuffer.length() > 0) {//退1位
                            pwdBuffer.deleteCharAt(pwdBuffer.length() - 1);
                            refreshDots();
                        } else if (pwdBuffer.length() < 5) {//到6程序终止了
                            pwdBuffer.append((String) keys.get(position));
                            refreshDots();
                        } else if (pwdBuffer.length() == 5) {
                            inputEnabled = false;
                            pwdBuffer.append((String) keys.get(position));
                            refreshDots();
                            // The 250 ms delay lets the sixth dot show before the buffer is read
                            // and cleared. The entry then goes to handlePwdInput for type 0 or
                            // once the current password is known; otherwise it goes to
                            // checkOldPayPwd, which treats the six digits as the current password.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (type == 0 || !TextUtils.isEmpty(oldPayPwd)) {
                                        handlePwdInput();
                                    } else {
                                        checkOldPayPwd();
                                    }
                                }
                            }, 250);
                        }
                    }
                })
                .attachTo(binding.keyboard.keysList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd:
                showKeyboard();
                break;
            case R.id.iv_close:
                hideKeyboard();
                break;
        }
    }

    private void showKeyboard() {
        // Returns early when the keypad is already visible, so repeated taps on the password row
        // do not restart the slide-in.
        if (binding.keyboard.container.getVisibility() == View.VISIBLE) return;
        binding.keyboard.container.setVisibility(View.VISIBLE);
        binding.keyboard.container.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.translate_bottom_in);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onEnd(Animation animation) {
                binding.keyboard.container.clearAnimation();
            }
        });
        binding.keyboard.container.setAnimation(animation);
        animation.start();
    }

    private void hideKeyboard() {
        binding.keyboard.container.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.translate_bottom_out);
        animation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onEnd(Animation animation) {
                // The keypad is hidden only when the animation ends, so the slide-out stays
                // visible while it plays.
                binding.keyboard.container.setVisibility(View.GONE);
                binding.keyboard.container.clearAnimation();
            }
        });
        binding.keyboard.container.setAnimation(animation);
        animation.start();
    }

    private void handlePwdInput() {
        // The first complete entry is kept and the user is asked to repeat it; the second entry is
        // then compared with it.
        if (TextUtils.isEmpty(firstInput)) {//一次输入
            firstInput = pwdBuffer.toString();
            binding.tvTip.setText("请再次输入6位交易密码");
            pwdBuffer.delete(0, pwdBuffer.length());
            refreshDots();
            inputEnabled = true;
        } else if (TextUtils.isEmpty(secondInput)) {//二次输入
            secondInput = pwdBuffer.toString();
            // On a match the request goes out with the keypad still locked; the submit callbacks
            // unlock it on failure.
            if (TextUtils.equals(firstInput, secondInput)) {//完成输入
                if (type == 0) {
                    submitNewPayPwd();
                } else {
                    updatePayPwd();
                }
            } else {
                ToastUtils.showToast("两次输入密码不一致，请重新设置");
                // On a mismatch both entries are cleared and the user starts again from the first
                // entry. In the change flow oldPayPwd is kept, so the current password is not
                // asked for again.
                if (type == 0) {
                    binding.tvTip.setText("请设置6位交易密码");
                } else {
                    binding.tvTip.setText("请设置新的6位交易密码");
                }
                pwdBuffer.delete(0, pwdBuffer.length());
                firstInput = "";
                secondInput = "";
                refreshDots();
                inputEnabled = true;
            }
        }
    }

    private void refreshDots() {
        for (int i = 0; i < dots.size(); i++) {
            updateDot(dots.get(i), i);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each dot's space, so the row does not shift as digits are
     * typed; e.g. with three digits, dots 0-2 show and dots 3-5 are hidden.
     */
    private void updateDot(View dot, int position) {
        if (position < pwdBuffer.length()) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.INVISIBLE);
        }
    }

    //提交新建的密码的数据
    private void submitNewPayPwd() {
        HttpManager.getApi().setPayPwd(firstInput, secondInput)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    // Posting GetPayPwdOkEvent lets screens waiting for it, such as the SMS
                    // verification page, close along with this one.
                    @Override
                    protected void onSuccess(Object value) {
                        ToastUtils.showToast("交易密码设置成功");
                        //通知已设置交易密码
                        EventBus.getDefault().post(new GetPayPwdOkEvent());
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        // Both entries are cleared, so the password is set again from the start.
                        firstInput = "";
                        secondInput = "";
                        binding.tvTip.setText("请设置6位交易密码");
                        pwdBuffer.delete(0, pwdBuffer.length());
                        refreshDots();
                        inputEnabled = true;
                    }
                });
    }

    //提交更新密码的数据
    private void updatePayPwd() {
        // Only the first entry is sent as the new password, together with the current password
        // that checkPayPwd confirmed; the leading "0" is passed as it stands.
        HttpManager.getApi().updatePassWord("0", oldPayPwd, firstInput)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    @Override
                    protected void onSuccess(Object value) {
                        ToastUtils.showToast("交易密码修改成功");
                        activity.finish();
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        // Clearing oldPayPwd sends the next six-digit entry back through
                        // checkOldPayPwd, so the change starts again from the current password.
                        oldPayPwd = "";
                        firstInput = "";
                        secondInput = "";
                        binding.tvTip.setText("请输入当前交易密码");
                        pwdBuffer.delete(0, pwdBuffer.length());
                        refreshDots();
                        inputEnabled = true;
                    }
                });
    }

    //校验老密钥
    private void checkOldPayPwd() {
        // The digits are captured before the request because either callback clears the buffer;
        // newPwd holds the entry being checked as the current password.
        final String newPwd = pwdBuffer.toString();
        HttpManager.getApi().checkPayPwd(newPwd)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(activity) {
                    @Override
                    protected void onSuccess(Object value) {
                        // Once the confirmed password is stored, later sixth-digit dispatches go
                        // to handlePwdInput instead of checking again.
                        oldPayPwd = newPwd;
                        binding.tvTip.setText("请设置新的6位交易密码");
                        pwdBuffer.delete(0, pwdBuffer.length());
                        refreshDots();
                        inputEnabled = true;
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The base failure handler is not called here; a retry dialog is shown
                        // instead. Its completion opens the transaction-password recovery page
                        // with type 1 and closes this activity.
                        DialogUtils.showRetryDialog(activity,
                                "交易密码不正确，请重新输入", new VoidCallback() {
                                    @Override
                                    public void onComplete() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("page_title", "找回交易密码");
                                        bundle.putInt("type", 1);
                                        bundle.putString("page_name", "PayPwdSmsFragment");
                                        navigateTo(ContainerFullActivity.class, bundle);
                                        activity.finish();
                                    }
                                });
                        // The prompt and keypad are reset without waiting for the dialog, ready
                        // for another try at the current password.
                        binding.tvTip.setText("请输入当前交易密码");
                        pwdBuffer.delete(0, pwdBuffer.length());
                        refreshDots();
                        inputEnabled = true;
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_pay_pwd;
    }
}
