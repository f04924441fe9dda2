/*
 * Shows the consent dialog on the given activity and passes the user's choice to the callback.
 */
package com.android.project.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.project.R;

/**
 * The consent dialog shown before the first use: agreeing or refusing is answered through the
 * callback.
 */
public class PrivacyHelper {

    public interface PrivacyCallback {
        void onResult(boolean agreed);
    }

    public static void showPrivacyDialog(Activity activity, final PrivacyCallback callback) {
        // Not cancelable, so back key and outside touch leave it open; it closes only through one
        // of its two buttons, each of which calls the callback once.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_dialog_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(true);
                    }
                })
                .setNegativeButton(R.string.privacy_dialog_refuse, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(false);
                    }
                })
                .show();
    }
}
