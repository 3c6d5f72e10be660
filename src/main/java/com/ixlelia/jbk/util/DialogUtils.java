package com.ixlelia.jbk.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.event.ResultCallback;
import com.ixlelia.jbk.event.VoidCallback;
import com.ixlelia.jbk.binding.DialogOperateOrderBinding;
import com.ixlelia.jbk.binding.PayChannelBinding;
import com.ixlelia.jbk.binding.DialogConfirmMessageBinding;
import com.ixlelia.jbk.binding.DialogMessageBinding;

public class DialogUtils {
    /**
     * Shared dialog behind every show*Dialog method. Only one is open at a time, because each show
     * dismisses the previous one first.
     */
    private static Dialog dialog;

    /**
     * Standalone full-width dialog that is cancelled 1.5 s after showing. It is not the shared
     * dialog. context must be an Activity because of the cast below.
     */
    public static Dialog showToast(Context context, String msg) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_toast, null);
        TextView tv_message = layout.findViewById(R.id.tv_message);
        tv_message.setText(msg);

        final Dialog dialog = new Dialog(context, R.style.dialog_bottom_style_no);
        dialog.getWindow().setGravity(Gravity.CENTER);//可以设置显示的位置

        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
        dialog.onWindowAttributesChanged(attributes);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialog.setCanceledOnTouchOutside(false);// 点击外部区域不关闭
        dialog.setCancelable(false);// 返回键不关闭
        dialog.setContentView(layout);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    dialog.cancel();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return dialog;
    }

    public static void showMessage(Context context, String message) {
        showMessageDialog(context, message, true, null);
    }

    public static void showMessageWithCallback(Context context, String message, final VoidCallback callback) {
        showMessageDialog(context, message, true, callback);
    }

    /**
     * 显示提示框
     *
     * @param context
     * @param message
     * @param cancelable
     */
    public static void showMessageDialog(Context context, String message, boolean cancelable, final VoidCallback callback) {
        // Callers pass cancelable = true. The callback runs before the dialog closes.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        DialogMessageBinding binding = DataBindingUtil.bind(view);
        binding.tvMessage.setText(message);
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onComplete();
                dismiss();
            }
        });
        showDialog(context, view, cancelable);
    }

    /**
     * Clears the shared reference, so the next getDialog builds a new Dialog for the new context.
     */
    private static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示对话框
     */
    private static void showDialog(Context context, View view, boolean cancelable) {
        // The view has layout params only after setContentView attaches it, so they are read after
        // that call. Width is screen width minus 100dp, e.g. 1080px at density 3 gives 780px.
        dismiss();
        dialog = getDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(context, 100);
        view.setLayoutParams(marginLayoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 获取Dialog
     *
     * @param context
     * @return
     */
    private static Dialog getDialog(Context context) {
        // After dismiss() this is always null, so a fresh Dialog is created each time.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.DialogStyle);
        }
        return dialog;
    }

    /**
     * 显示确认对话框
     *
     * @param context
     * @param message
     * @param callback
     */
    public static void showConfirmDialog(Context context, String message, final VoidCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_message, null);
        DialogConfirmMessageBinding binding = DataBindingUtil.bind(view);
        binding.messageView.setText(message);
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onComplete();
                dismiss();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showDialog(context, view, true);
    }

    public static void showRetryDialog(Context context, String message, final VoidCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_message, null);
        DialogConfirmMessageBinding binding = DataBindingUtil.bind(view);
        binding.messageView.setText(message);
        binding.okButton.setText("再试一次");
        binding.cancelButton.setText("忘记密码");
        // Here "再试一次" only closes the dialog, and the callback is tied to "忘记密码".
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onComplete();
                dismiss();
            }
        });
        showDialog(context, view, true);
    }

    /**
     * 显示订单操作对话框
     *
     * @param context
     * @param expireTime
     * @param callback
     */
    public static void showOperateDialog(Context context, final String expireTime, final ResultCallback<Integer> callback) {
        // callback must be non-null. It receives the id of the clicked button.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_operate_order, null);
        final DialogOperateOrderBinding binding = DataBindingUtil.bind(view);
        binding.btnDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(v.getId());
                dismiss();
            }
        });
        binding.btnExpressInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(v.getId());
                dismiss();
            }
        });
        binding.btnNoSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(v.getId());
                dismiss();
            }
        });
        showBottomDialog(context, view);
        // The countdown starts only when the dialog is showing and expireTime is non-empty. It
        // refreshes every second until that dialog is dismissed.
        if (dialog != null && dialog.isShowing() && !TextUtils.isEmpty(expireTime)) {
            final Handler handler = new Handler();
            final Runnable updateTask = new Runnable() {
                @Override
                public void run() {
                    String text = TimeUtils.getOverdueText(expireTime);
                    boolean isOverdue = TimeUtils.isOverdue(expireTime);
                    // tvTime is made visible while not yet 3 days overdue. This code never hides
                    // it again.
                    if (!isOverdue)
                        binding.tvTime.setVisibility(View.VISIBLE);
                    binding.tvTime.setText(text);
                    handler.postDelayed(this, 1000);
                }
            };
            handler.post(updateTask);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    handler.removeCallbacks(updateTask);
                }
            });
        }
    }

    /**
     * 显示底部对话框
     *
     * @param context
     * @param view
     */
    private static void showBottomDialog(Context context, View view) {
        // Same flow as showDialog but full screen width, pinned to the bottom with a slide
        // animation.
        dismiss();
        dialog = getDialog(context);
        dialog.setContentView(view);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(marginLayoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.AnimTranslateBottom);
        dialog.show();
    }

    /**
     * 显示支付对话框
     *
     * @param context
     * @param callback
     */
    public static void showPayDialog(Context context, final ResultCallback<Integer> callback) {
        // callback must be non-null. It receives the clicked button's id.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_list, null);
        PayChannelBinding binding = DataBindingUtil.bind(view);
        binding.btnBankPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(v.getId());
                dismiss();
            }
        });
        binding.btnAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(v.getId());
                dismiss();
            }
        });
        showBottomDialog(context, view);
    }

    /**
     * 显示版本检测
     *
     * @param context
     * @param updateType 0 正常更新 1 强制更新
     * @param callback
     */
    public static void showVersionDialog(Context context, final int updateType, final VoidCallback callback) {
        // Any updateType other than 0 is treated as forced: either button then ends the process.
        // The back key cannot close it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_message, null);
        DialogConfirmMessageBinding binding = DataBindingUtil.bind(view);
        if (updateType == 0)
            binding.messageView.setText("已检测到新版本，请及时更新");
        else
            binding.messageView.setText("当前版本不可用，请立即更新。");
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.onComplete();
                if (updateType == 0)
                    dismiss();
                else
                    System.exit(0);
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateType == 0)
                    dismiss();
                else
                    System.exit(0);
            }
        });
        showDialog(context, view, false);
    }
}
