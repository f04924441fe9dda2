/*
 * Connects SetActivity's layout to its fields and click handler using ButterKnife's Utils and
 * Unbinder types. The constructor finds each required view in source, stores the eight field views
 * on the target, and gives each of the eleven clickable views a DebouncingOnClickListener that
 * forwards to target.onClick. Every clickable view is also kept in a field of this class, so
 * unbind can remove its listener later. unbind may run only once: it clears the target's fields,
 * detaches all eleven listeners and drops the references.
 */
package com.android.project.ui.main.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.DefinitionView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private SetActivity target;

  /**
   * Each click view is held here even when the target has no field for it, because unbind needs
   * the view to remove its listener.
   */
  private View viewSaveOriginPictureSwitch;

  private View viewShowWatermarkSwitch;

  private View viewWaterMarkMoveSwitch;

  private View viewMirrorImagSwitch;

  private View viewContactUsRel;

  private View viewRecommendationFriendsRel;

  private View viewPrivacyRel;

  private View viewVersionRel;

  private View viewGooglePlayPraiseRel;

  private View viewDefinitionRel;

  private View viewTakeCameraAudioSwitch;

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_set_saveOriginPictureSwitch, "field 'originImgSwitch' and method 'onClick'");
    // castView checks that the found view is an ImageView, so a layout that uses a different
    // widget for this id fails here rather than at first use.
    target.originImgSwitch = Utils.castView(view, R.id.activity_set_saveOriginPictureSwitch, "field 'originImgSwitch'", ImageView.class);
    viewSaveOriginPictureSwitch = view;
    // DebouncingOnClickListener is ButterKnife's click filter that drops rapid repeat clicks.
    // doClick forwards the click to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_mirrorImagSwitch, "field 'mirrorImgSwitch' and method 'onClick'");
    target.mirrorImgSwitch = Utils.castView(view, R.id.activity_set_mirrorImagSwitch, "field 'mirrorImgSwitch'", ImageView.class);
    viewMirrorImagSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_showWatermarkSwitch, "field 'showWaterMarkSwitch' and method 'onClick'");
    target.showWaterMarkSwitch = Utils.castView(view, R.id.activity_set_showWatermarkSwitch, "field 'showWaterMarkSwitch'", ImageView.class);
    viewShowWatermarkSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only read or written, with no click handler, are bound in one typed lookup
    // and are not kept for unbinding.
    target.versionText = Utils.findRequiredViewAsType(source, R.id.activity_set_versionText, "field 'versionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_set_waterMarkMoveSwitch, "field 'waterMarkMoveSwitch' and method 'onClick'");
    target.waterMarkMoveSwitch = Utils.castView(view, R.id.activity_set_waterMarkMoveSwitch, "field 'waterMarkMoveSwitch'", ImageView.class);
    viewWaterMarkMoveSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_takeCameraAudioSwitch, "field 'takeCameraAudioSwitch' and method 'onClick'");
    target.takeCameraAudioSwitch = Utils.castView(view, R.id.activity_set_takeCameraAudioSwitch, "field 'takeCameraAudioSwitch'", ImageView.class);
    viewTakeCameraAudioSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.definitionView = Utils.findRequiredViewAsType(source, R.id.activity_set_definitionView, "field 'definitionView'", DefinitionView.class);
    target.definitionText = Utils.findRequiredViewAsType(source, R.id.activity_set_definitionText, "field 'definitionText'", TextView.class);
    // This row has a click handler but no field on the activity, so it is found only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_set_contactUsRel, "method 'onClick'");
    viewContactUsRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_recommendationFriendsRel, "method 'onClick'");
    viewRecommendationFriendsRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_privacyRel, "method 'onClick'");
    viewPrivacyRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_versionRel, "method 'onClick'");
    viewVersionRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_googlePlayPraiseRel, "method 'onClick'");
    viewGooglePlayPraiseRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_definitionRel, "method 'onClick'");
    viewDefinitionRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails the null check above.
    this.target = null;

    // Nulling the activity's view fields stops them holding the view tree once bindings are
    // released.
    target.originImgSwitch = null;
    target.mirrorImgSwitch = null;
    target.showWaterMarkSwitch = null;
    target.versionText = null;
    target.waterMarkMoveSwitch = null;
    target.takeCameraAudioSwitch = null;
    target.definitionView = null;
    target.definitionText = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener, which in turn holds the activity.
    viewSaveOriginPictureSwitch.setOnClickListener(null);
    viewSaveOriginPictureSwitch = null;
    viewMirrorImagSwitch.setOnClickListener(null);
    viewMirrorImagSwitch = null;
    viewShowWatermarkSwitch.setOnClickListener(null);
    viewShowWatermarkSwitch = null;
    viewWaterMarkMoveSwitch.setOnClickListener(null);
    viewWaterMarkMoveSwitch = null;
    viewTakeCameraAudioSwitch.setOnClickListener(null);
    viewTakeCameraAudioSwitch = null;
    viewContactUsRel.setOnClickListener(null);
    viewContactUsRel = null;
    viewRecommendationFriendsRel.setOnClickListener(null);
    viewRecommendationFriendsRel = null;
    viewPrivacyRel.setOnClickListener(null);
    viewPrivacyRel = null;
    viewVersionRel.setOnClickListener(null);
    viewVersionRel = null;
    viewGooglePlayPraiseRel.setOnClickListener(null);
    viewGooglePlayPraiseRel = null;
    viewDefinitionRel.setOnClickListener(null);
    viewDefinitionRel = null;
  }
}
