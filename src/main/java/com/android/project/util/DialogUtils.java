/*
 * Builds AlertDialogs on the given activity and reports which button was pressed through a small
 * callback interface. The name dialog also returns the trimmed text of an EditText it creates for
 * itself.
 */
package com.android.project.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.android.project.R;

/**
 * The app's small yes/no dialogs; the answer goes to the callback.
 */
public class DialogUtils {

    /**
     * Gets true for the confirm button and false for cancel.
     */
    public interface DialogCallback {
        void onResult(boolean ok);
    }

    /**
     * On confirm, ok is true and text is what was typed; on cancel, ok is false and text is empty.
     */
    public interface FileNameCallback {
        void onResult(boolean ok, String text);
    }

    /** Asks for a name (a work's file name, a new folder); cancel gives false and "". */
    public static void showFileNameDialog(Activity activity, final FileNameCallback callback) {
        final EditText editText = new EditText(activity);
        // Back key and outside touch cancel the dialog without running either button listener, so
        // the callback is not called in that case.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_file_name)
                .setView(editText)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed, so a name made only of spaces arrives as an empty string with
                        // ok still true.
                        callback.onResult(true, editText.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(false, "");
                    }
                })
                .show();
    }

    /** Asks whether to delete the chosen works. */
    public static void showConfirmDialog(Activity activity, final DialogCallback callback) {
        // One listener serves both buttons, and the which argument tells them apart.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onResult(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dialog_delete_confirm)
                .setPositiveButton(R.string.dialog_confirm, listener)
                .setNegativeButton(R.string.dialog_cancel, listener)
                .show();
    }
}
