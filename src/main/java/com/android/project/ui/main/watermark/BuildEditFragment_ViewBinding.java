/*
 * Connects BuildEditFragment to its inflated layout in the Butter Knife style: the constructor
 * finds each required view by id, assigns it to the fragment's field and routes four buttons to
 * the fragment's onClick. A lookup throws, naming the field or method, when the id is missing or
 * the view has the wrong type, so the layout must contain all thirteen ids. unbind undoes this
 * once: it clears the fields and click listeners, and throws if it is called again.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.view.BuildContentView;

public class BuildEditFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses null to detect a second call.
     */
    private BuildEditFragment target;

    /**
     * Click targets kept so unbind can remove their listeners.
     */
    private View closeView;
    private View confirmView;
    private View sizeView;
    private View yuandaoColorRelView;

    @UiThread
    public BuildEditFragment_ViewBinding(final BuildEditFragment target, View source) {
        this.target = target;

        target.stringListView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_stringListView, "field 'stringListView'", StringListView.class);
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_buildingEditRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_title, "field 'title'", TextView.class);
        target.buildingTheme = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_buildingTheme, "field 'buildingTheme'", LinearLayout.class);
        // Bound as a plain View, since the fragment only sets its background colour.
        target.yuandaoColorView = Utils.findRequiredView(source, R.id.fragment_build_edit_yuandaoColorView, "field 'yuandaoColorView'");
        target.textColorView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_textColorView, "field 'textColorView'", TextColorView.class);
        target.buildContentView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_buildContentView, "field 'buildContentView'", BuildContentView.class);
        target.sizeContent = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_sizeContent, "field 'sizeContent'", TextView.class);
        target.viewSizeView = Utils.findRequiredViewAsType(source, R.id.fragment_build_edit_viewSizeView, "field 'viewSizeView'", ViewSizeView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.fragment_build_edit_closeImg, "method 'onClick'");
        closeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the re-enable step posted by
        // the previous click has run on the main thread, so a quick double tap on close or confirm
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_build_edit_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_build_edit_sizeRel, "method 'onClick'");
        sizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_build_edit_yuandaoColorRel, "method 'onClick'");
        yuandaoColorRelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and nulled first, so a second unbind fails at the null check instead
        // of clearing the fields again.
        BuildEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stringListView = null;
        target.myRecyclerView = null;
        target.title = null;
        target.buildingTheme = null;
        target.yuandaoColorView = null;
        target.textColorView = null;
        target.buildContentView = null;
        target.sizeContent = null;
        target.viewSizeView = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // keep it reachable after unbinding.
        closeView.setOnClickListener(null);
        closeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        sizeView.setOnClickListener(null);
        sizeView = null;
        yuandaoColorRelView.setOnClickListener(null);
        yuandaoColorRelView = null;
    }
}
