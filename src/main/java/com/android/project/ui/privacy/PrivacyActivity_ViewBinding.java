/*
 * Binds PrivacyActivity's text field to the view with id activity_privacypolicy_text, and unbind
 * clears that field again. The target is nulled on unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.android.project.ui.privacy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.project.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.activity_privacypolicy_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
