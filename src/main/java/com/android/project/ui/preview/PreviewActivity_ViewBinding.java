/*
 * Connects PreviewActivity's four view fields to views found by id in a source view, and clears
 * them again on unbind. The constructor does all lookups, and unbind can run only once.
 */
package com.android.project.ui.preview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.view.ShareView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    // A missing id fails here, and the quoted field description names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_preview_viewpage, "field 'viewPager'", ViewPager.class);
    target.emptyView = Utils.findRequiredView(source, R.id.activity_preview_empty, "field 'emptyView'");
    target.shareView = Utils.findRequiredViewAsType(source, R.id.activity_preview_shareView, "field 'shareView'", ShareView.class);
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.activity_preview_textContainer, "field 'textContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // A second unbind throws; target is nulled first so this binder keeps no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.emptyView = null;
    target.shareView = null;
    target.textContainer = null;
  }
}
