/*
 * Feedback screen. The send button builds a mail intent to the address held in a string resource,
 * with the app name as subject and the typed text as body, and opens it through a chooser. The
 * screen sends nothing itself; the user finishes in the chosen mail app. Its bus and message hooks
 * do nothing.
 */
package com.android.project.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;

/**
 * Contact form of the settings: the typed text goes to a mail app, addressed to the contact
 * mail of the privacy page.
 */
public class FeedBackActivity extends BaseActivity {

    private EditText contentEdit;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        headerView.setLeftButton(R.drawable.icon_close);
        headerView.setTitle(getStrId(R.string.feedback_title));
        contentEdit = findViewById(R.id.activity_feedback_edit);
        findViewById(R.id.activity_feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto: uri limits the chooser to apps that handle mail.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getStrId(R.string.feedback_mail)));
                intent.putExtra(Intent.EXTRA_SUBJECT, getStrId(R.string.app_name));
                // The text is read at tap time, so whatever is typed then, including nothing,
                // becomes the body.
                intent.putExtra(Intent.EXTRA_TEXT, contentEdit.getText().toString());
                // The chooser is titled with the same string as the screen's header.
                startActivity(Intent.createChooser(intent, getStrId(R.string.feedback_title)));
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
