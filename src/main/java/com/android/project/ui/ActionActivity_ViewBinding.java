/*
 * Connects ActionActivity's button and img fields to views found in source, and routes clicks on
 * the button through a debouncing listener to onClick. unbind undoes this once, nulling the fields
 * and removing the listener.
 */
package com.android.project.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;

public class ActionActivity_ViewBinding implements Unbinder {
  private ActionActivity target;

  private View buttonView;

  @UiThread
  public ActionActivity_ViewBinding(ActionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.activity_action_btn, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.activity_action_btn, "field 'button'", Button.class);
    // Kept so unbind can detach the click listener later.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.activity_action_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.img = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
