/*
 * Binds WaterMarkFragment's views in the ButterKnife pattern. The constructor finds each required
 * view in source, writes it into the fragment's fields, and sends clicks on four views to
 * target.onClick through debouncing listeners. unbind reverses this: it nulls the fields and
 * removes the listeners, and it can run once.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.XViewPager;

public class WaterMarkFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind fails fast.
     */
    private WaterMarkFragment target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    private View viewFrame;

    private View viewSwitchProjectBtn;

    private View viewEmptyBtn;

    private View viewEmptyImg;

    @UiThread
    public WaterMarkFragment_ViewBinding(final WaterMarkFragment target, View source) {
        this.target = target;

        View view;
        // The description text is used in the error that findRequiredView throws when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.fragment_watermark_frame, "field 'mFrameLayout' and method 'onClick'");
        target.mFrameLayout = Utils.castView(view, R.id.fragment_watermark_frame, "field 'mFrameLayout'", FrameLayout.class);
        viewFrame = view;
        // A DebouncingOnClickListener ignores a second click that comes before the first one has
        // finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.bottomRel = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_bottomRel, "field 'bottomRel'", RelativeLayout.class);
        target.emptyBottomView = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_emptyBottomView, "field 'emptyBottomView'", ImageView.class);
        target.titleRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_titleRecycler, "field 'titleRecycler'", RecyclerView.class);
        target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_watermark_viewpage, "field 'mXViewPager'", XViewPager.class);
        view = Utils.findRequiredView(source, R.id.fragment_watermark_switchProjectBtn, "field 'switchProjectBtn' and method 'onClick'");
        target.switchProjectBtn = Utils.castView(view, R.id.fragment_watermark_switchProjectBtn, "field 'switchProjectBtn'", Button.class);
        viewSwitchProjectBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The empty button and the empty image have no field in the fragment; only their click
        // listeners are wired.
        view = Utils.findRequiredView(source, R.id.fragment_watermark_emptyBtn, "method 'onClick'");
        viewEmptyBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_watermark_emptyImg, "method 'onClick'");
        viewEmptyImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaterMarkFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayout = null;
        target.bottomRel = null;
        target.emptyBottomView = null;
        target.titleRecycler = null;
        target.mXViewPager = null;
        target.switchProjectBtn = null;

        // Removing the listeners drops their references to the fragment.
        viewFrame.setOnClickListener(null);
        viewFrame = null;
        viewSwitchProjectBtn.setOnClickListener(null);
        viewSwitchProjectBtn = null;
        viewEmptyBtn.setOnClickListener(null);
        viewEmptyBtn = null;
        viewEmptyImg.setOnClickListener(null);
        viewEmptyImg = null;
    }
}
