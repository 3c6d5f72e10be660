/*
 * Shown in a fragment's child FragmentManager; onCreateView wires the forgot-password text, the
 * close key and a three-column keypad built by setupKeys. Each key tap edits pwd, redraws the six
 * dot views, and at the sixth digit dismisses and passes the digits to the listener.
 */
package com.ixlelia.jbk.widgets;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.ButtonImageBinding;
import com.ixlelia.jbk.binding.PayDialogBinding;
import com.ixlelia.jbk.rvlib.PureAdapter;
import com.ixlelia.jbk.rvlib.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that takes the six-digit pay password on its own keypad.
 */
public class PayDialog extends DialogFragment {
    private PayDialogBinding binding;
    /**
     * Used with no null check by the forgot-password tip and on the sixth digit, so it must be set
     * before the dialog is shown.
     */
    private PayDialogListener payDialogListener;
    /**
     * Digits typed so far; never longer than six.
     */
    private StringBuilder pwd = new StringBuilder();
    /**
     * The six dot views in order; dot i is filled while pwd holds more than i digits.
     */
    private TextView[] dots;

    public PayDialog setPayDialogListener(PayDialogListener payDialogListener) {
        this.payDialogListener = payDialogListener;
        return this;
    }

    public void show(Fragment fragment) {
        show(fragment.getChildFragmentManager(), "PayDialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pay, container, false);
        // Gives the layout this dialog, so click handlers declared in the layout can reach
        // onClick.
        binding.setDialog(this);
        dots = new TextView[]{binding.pwdKey1, binding.pwdKey2, binding.pwdKey3,
                binding.pwdKey4, binding.pwdKey5, binding.pwdKey6};
        binding.tvTip.setText("忘记密码");
        binding.tvTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs.
                dismiss();
                payDialogListener.onForgetPassword();
            }
        });
        binding.keyboard.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.keyboard.container.setVisibility(View.VISIBLE);
        setupKeys();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Full width, content height, pinned to the bottom with a slide-up animation; applied in
        // onStart, once the dialog window exists.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimTranslateBottom);
    }

    /**
     * The close icon and the cancel text.
     */
    public void onClick(View view) {
        dismiss();
    }

    private void setupKeys() {
        // 1-9, a blank, 0, and the delete key
        final List<String> keys = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            keys.add(String.valueOf(i));
        }
        keys.add("");
        keys.add("0");
        // The delete key's text is empty like the blank's; only position 11 marks it, both in
        // binding and in clicks.
        keys.add("");
        binding.keyboard.keysList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        new PureAdapter<String>(R.layout.item_grid_keyboard)
                .setData(keys)
                .setBindListener(new PureAdapter.BindListener() {
                    @Override
                    public void bindItem(ViewHolder holder, Integer position) {
                        ButtonImageBinding key = (ButtonImageBinding) holder.getBinding();
                        // Position 11 shows the delete icon in place of the button; 9 and 11 get a
                        // transparent background so only the digit keys look like keys.
                        boolean delete = position == 11;
                        key.btnAction.setVisibility(delete ? View.GONE : View.VISIBLE);
                        key.ivDelete.setVisibility(delete ? View.VISIBLE : View.GONE);
                        if (position == 9 || delete)
                            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                        else
                            holder.itemView.setBackgroundResource(R.color.white);
                    }
                })
                .setClickListener(new PureAdapter.ClickListener() {
                    @Override
                    public void onItemClick(Integer position) {
                        // The blank cell ignores taps and redraws nothing.
                        if (position == 9) return;
                        if (position == 11) {
                            // Delete on an empty entry does nothing; the length check keeps a
                            // digit from being added past six.
                            if (pwd.length() > 0) pwd.deleteCharAt(pwd.length() - 1);
                        } else if (pwd.length() < 6) {
                            pwd.append(keys.get(position));
                        }
                        // All six dots are redrawn on every tap: after 1, 2, 3 then delete, dots 0
                        // and 1 are filled and 2 to 5 are cleared.
                        for (int i = 0; i < dots.length; i++) {
                            dots[i].setText(i < pwd.length() ? "●" : "");
                        }
                        // Reaching six digits dismisses first, then hands the listener the string,
                        // such as 123450.
                        if (pwd.length() == 6) {
                            dismiss();
                            payDialogListener.onPasswordEntered(pwd.toString());
                        }
                    }
                })
                .attachTo(binding.keyboard.keysList);
    }

    public interface PayDialogListener {
        void onForgetPassword();

        void onPasswordEntered(String password);
    }
}
