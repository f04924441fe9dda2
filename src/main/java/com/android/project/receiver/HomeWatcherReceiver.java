/*
 * Keeps one shared receiver for the close-system-dialogs broadcast and logs when the broadcast's
 * reason is the Home key.
 */
package com.android.project.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Watches the Home key while the camera screen is in front (registered in onResume, removed in
 * onPause).
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    private static HomeWatcherReceiver receiver;

    public static void register(Context context) {
        // A second register is ignored while one receiver is active. unregister clears the field,
        // so the next register makes a new receiver.
        if (receiver == null) {
            receiver = new HomeWatcherReceiver();
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    public static void unregister(Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast also comes when other system dialogs close; those reasons are ignored.
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            Log.i("HomeWatcherReceiver", "home key pressed");
        }
    }
}
