/*
 * Builder collects the content, button labels and callbacks; show() creates the fragment, gives it
 * the Builder and adds it through the activity's support fragment manager. onCreateView then reads
 * every field from that shared Builder, and either button dismisses the dialog before its callback
 * runs. onStart sizes the window to the screen width less 100dp with content height.
 */
package com.ixlelia.jbk.widgets;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.DialogAlertBinding;
import com.ixlelia.jbk.util.DensityUtils;

/**
 * A message with a positive and a negative button; either button closes it after its callback.
 */
public class AlertFragmentDialog extends DialogFragment {
    /**
     * Set only by Builder.show, before the fragment is shown, so it is in place by the time
     * onCreateView reads it.
     */
    private Builder builder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogAlertBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_alert, container, false);
        binding.titleView.setText("提示");
        binding.contentView.setText(builder.content);
        binding.accomplishButton.setText(builder.positiveText);
        binding.cancelButton.setText(builder.negativeText);
        binding.accomplishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes first, so the callback runs with the dialog already closing; a
                // null callback just closes it.
                dismiss();
                if (builder.positiveCallback != null)
                    builder.positiveCallback.onPositiveClick();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.negativeCallback != null)
                    builder.negativeCallback.onNegativeClick();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: on a 1080-pixel-wide screen where dpToPx(100) gives 300, the window is 780
        // pixels wide.
        int width = getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(getActivity(), 100);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface PositiveCallback {
        void onPositiveClick();
    }

    public interface NegativeCallback {
        void onNegativeClick();
    }

    /**
     * Setters return this so calls chain; nothing is validated, and an unset text stays null.
     */
    public static class Builder {
        private FragmentActivity activity;
        private String content;
        private String positiveText;
        private String negativeText;
        private PositiveCallback positiveCallback;
        private NegativeCallback negativeCallback;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveCallback(PositiveCallback positiveCallback) {
            this.positiveCallback = positiveCallback;
            return this;
        }

        public Builder setNegativeCallback(NegativeCallback negativeCallback) {
            this.negativeCallback = negativeCallback;
            return this;
        }

        /**
         * Every call builds a new fragment sharing this Builder, so calling it twice shows two
         * dialogs under the same tag.
         */
        public AlertFragmentDialog show() {
            AlertFragmentDialog dialog = new AlertFragmentDialog();
            dialog.builder = this;
            dialog.show(activity.getSupportFragmentManager(), "AlertFragmentDialog");
            return dialog;
        }
    }
}
