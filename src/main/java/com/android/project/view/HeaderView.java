/*
 * Inflates its layout into itself and holds the four child views found by id; every setter changes
 * one of those views in place, so the constructor's inflate must run first. The left icon gets a
 * default listener that finishes the screen. A setter given a listener replaces that default. The
 * right icon and the text button are only made visible by their setters.
 */
package com.android.project.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.project.R;

/**
 * The screens' title bar (layout view_header): a left icon that finishes the screen unless given
 * another action, a title, and a right icon or text button.
 */
public class HeaderView extends RelativeLayout {

    private ImageView leftImg;
    private TextView titleText;
    private ImageView rightImg;
    private Button rightBtn;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout's children directly, which is
        // why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_header, this);
        leftImg = findViewById(R.id.view_header_left);
        titleText = findViewById(R.id.view_header_title);
        rightImg = findViewById(R.id.view_header_right);
        rightBtn = findViewById(R.id.view_header_rightText);
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the view's context is not an Activity, a tap on the default left icon does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setLeftButton(int resId) {
        leftImg.setImageResource(resId);
        leftImg.setVisibility(VISIBLE);
    }

    /**
     * The new listener replaces the default one, so the icon no longer finishes the screen.
     */
    public void setLeftButton(int resId, OnClickListener listener) {
        setLeftButton(resId);
        leftImg.setOnClickListener(listener);
    }

    public void setRightButton(int resId, OnClickListener listener) {
        rightImg.setImageResource(resId);
        rightImg.setVisibility(VISIBLE);
        rightImg.setOnClickListener(listener);
    }

    /**
     * Returns the button so the caller can change it further after it is shown.
     */
    public Button setRightTextButton(String text, OnClickListener listener) {
        rightBtn.setText(text);
        rightBtn.setVisibility(VISIBLE);
        rightBtn.setOnClickListener(listener);
        return rightBtn;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
