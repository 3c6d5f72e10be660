/*
 * The one dialog lives in a static field; show always dismisses and forgets the previous one
 * before building a loading dialog that a touch outside cannot close, and dismiss does nothing
 * when no dialog is held.
 */
package com.ixlelia.jbk.widgets;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.ixlelia.jbk.R;
import com.ixlelia.jbk.binding.ProgressBinding;

/**
 * One loading dialog at a time; showing a new one closes the previous.
 */
public class ProgressDialogHelper {
    private static Dialog dialog;

    public static void show(Context context) {
        dismiss();
        ProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.default_loading, null, false);
        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            // Cleared even when the dialog was no longer showing, so the static field stops
            // holding it and its Context.
            dialog = null;
        }
    }
}
