/*
 * Connects SwitchProjectFragment's layout to its fields and click handler: it looks up the
 * recycler view, the close image and the add button, and routes clicks on close, add and the empty
 * area to SwitchProjectFragment.onClick. unbind reverses this once, clearing the fields and the
 * listeners.
 */
package com.android.project.ui.main.watermark;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.recycler.MyRecyclerView;

public class SwitchProjectFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear its fields; it is set to null by unbind, which marks the binding as
     * spent.
     */
    private SwitchProjectFragment target;

    private View closeView;
    private View addProjectView;
    private View emptyView;

    @UiThread
    public SwitchProjectFragment_ViewBinding(SwitchProjectFragment target, View source) {
        this.target = target;

        // A required lookup, which fails with the given field description if the layout has no
        // view with this id.
        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_switchproject_locationRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_switchproject_close, "field 'deleteImg' and method 'onClick'");
        target.deleteImg = Utils.castView(view, R.id.fragment_switchproject_close, "field 'deleteImg'", ImageView.class);
        closeView = view;
        // Each listener is a debouncing wrapper, so a burst of rapid taps reaches onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_switchproject_addProject, "field 'addProject' and method 'onClick'");
        target.addProject = Utils.castView(view, R.id.fragment_switchproject_addProject, "field 'addProject'", Button.class);
        addProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The empty area has no field; its view is kept only so its listener can be removed in
        // unbind.
        view = Utils.findRequiredView(source, R.id.fragment_switchproject_empty, "method 'onClick'");
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SwitchProjectFragment target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myRecyclerView = null;
        target.deleteImg = null;
        target.addProject = null;

        // Each stored view loses its listener so it no longer calls back into the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
        addProjectView.setOnClickListener(null);
        addProjectView = null;
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
