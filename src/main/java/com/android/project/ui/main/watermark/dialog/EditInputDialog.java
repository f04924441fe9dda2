/*
 * show builds the dialog, attaches the caller's ViewConvertListener, and shows it on the
 * activity's support fragment manager before returning it.
 */
package com.android.project.ui.main.watermark.dialog;

import androidx.fragment.app.FragmentActivity;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.base.BaseDialog;
import com.android.project.ui.main.watermark.dialog.base.ViewConvertListener;

/**
 * 文字输入框: a text field with cancel and confirm (dialog_edit_inpute); the listener wires them.
 */
public class EditInputDialog extends BaseDialog {

    public static EditInputDialog show(FragmentActivity activity, ViewConvertListener listener) {
        EditInputDialog dialog = new EditInputDialog();
        dialog.setConvertListener(listener);
        // The tag "EditInputDialog" lets the fragment manager find this dialog again.
        dialog.show(activity.getSupportFragmentManager(), "EditInputDialog");
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_edit_inpute;
    }
}
