package com.android.project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.KeyboardUtil;

/**
 * Edits one row's title and content. Confirm hands both to the listener; close hands null, so a
 * listener tells a cancel by its null content. Either way the view hides itself.
 */
public class BuildContentView extends BaseDialogView implements View.OnClickListener {

    private TextView headingText;
    private EditText titleEdit;
    private EditText contentEdit;

    private int position;
    private boolean titleEditable;
    private BuildEditListener listener;

    public BuildContentView(@NonNull Context context) {
        super(context);
    }

    public BuildContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_buildcontent;
    }

    @Override
    protected void initViews() {
        headingText = findViewById(R.id.view_buildcontent_title);
        titleEdit = findViewById(R.id.view_buildcontent_titleEdit);
        contentEdit = findViewById(R.id.view_buildcontent_contentEdit);
        findViewById(R.id.view_buildcontent_closeImg).setOnClickListener(this);
        findViewById(R.id.view_buildcontent_confirm).setOnClickListener(this);
    }

    /**
     * @param position      handed back to the listener, to tell which row was edited
     * @param heading       the panel's heading
     * @param editableTitle the title to edit; null leaves the title out of the panel
     * @param content       the content to edit
     */
    public void setData(int position, String heading, String editableTitle, String content) {
        this.position = position;
        // Any non-null title, even an empty one, shows the title field.
        titleEditable = editableTitle != null;
        headingText.setText(heading);
        titleEdit.setVisibility(titleEditable ? VISIBLE : GONE);
        titleEdit.setText(editableTitle);
        contentEdit.setText(content);
        // Puts the cursor at the end of the text.
        contentEdit.setSelection(contentEdit.getText().length());
        // The keyboard opens once the panel has been laid out and shown.
        contentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(contentEdit);
            }
        }, 500);
    }

    public void setClickListener(BuildEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any click but confirm, such as the close image, counts as a cancel and hands nulls.
        String title = null;
        String content = null;
        if (v.getId() == R.id.view_buildcontent_confirm) {
            // The title is null when it is not editable, so only a null content marks a cancel.
            // Confirming empty content hands "".
            title = titleEditable ? titleEdit.getText().toString() : null;
            content = contentEdit.getText().toString();
        }
        // The panel is hidden before the listener runs, so the listener may show it again with new
        // data.
        setVisibility(GONE);
        KeyboardUtil.hideKeyboard(this);
        if (listener != null) {
            listener.onEditFinished(position, title, content);
        }
    }

    public interface BuildEditListener {
        /**
         * @param title   the edited title, or null when the title was not editable or on cancel
         * @param content the edited content, or null on cancel
         */
        void onEditFinished(int position, String title, String content);
    }
}
