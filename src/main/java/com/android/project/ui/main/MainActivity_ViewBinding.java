/*
 * Connects MainActivity's annotated fields and click handler to its layout. The constructor finds
 * each view by id, assigns it to the activity's field and attaches debounced listeners that
 * forward clicks to onClick. The five clickable views are also kept in this object so that unbind
 * can detach their listeners, then clear every field and its own reference to the activity.
 */
package com.android.project.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.EditSelectView;
import com.android.project.ui.main.watermark.dialog.MoodStickerView;
import com.android.project.ui.main.watermark.dialog.MoodZhuFuView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a second unbind call.
   */
  private MainActivity target;

  private View ratioRelView;
  private View flashRelView;
  private View setRelView;
  private View delayTakeRelView;
  private View cameraSwitchRelView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_main_container, "field 'container'", FrameLayout.class);
    target.waterMarkContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_waterMarkContainer, "field 'waterMarkContainer'", FrameLayout.class);
    target.switchPeojectContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_switchPeojectContainer, "field 'switchPeojectContainer'", FrameLayout.class);
    target.locationContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_locationContainer, "field 'locationContainer'", FrameLayout.class);
    target.buildEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_buildEditContainer, "field 'buildEditContainer'", FrameLayout.class);
    target.policeEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_policeEditContainer, "field 'policeEditContainer'", FrameLayout.class);
    target.commonEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_commonEditContainer, "field 'commonEditContainer'", FrameLayout.class);
    target.dialogEditContainer = Utils.findRequiredViewAsType(source, R.id.activity_main_dialogEditContainer, "field 'dialogEditContainer'", FrameLayout.class);
    target.moodZhuFuView = Utils.findRequiredViewAsType(source, R.id.activity_main_moodZhuFuView, "field 'moodZhuFuView'", MoodZhuFuView.class);
    target.moodStickerView = Utils.findRequiredViewAsType(source, R.id.activity_main_moodStickerView, "field 'moodStickerView'", MoodStickerView.class);
    target.editSelectView = Utils.findRequiredViewAsType(source, R.id.activity_main_editSelectView, "field 'editSelectView'", EditSelectView.class);
    // ratioRel is both a field and a click target, so the view is fetched once, cast for the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.item_camera_top_ratioRel, "field 'ratioRel' and method 'onClick'");
    target.ratioRel = Utils.castView(view, R.id.item_camera_top_ratioRel, "field 'ratioRel'", RelativeLayout.class);
    ratioRelView = view;
    // A debouncing listener drops rapid repeat clicks before forwarding them to the activity's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ratioBtn = Utils.findRequiredViewAsType(source, R.id.item_camera_top_ratioBtn, "field 'ratioBtn'", ImageView.class);
    target.delayTakeImg = Utils.findRequiredViewAsType(source, R.id.item_camera_top_delayTakeImg, "field 'delayTakeImg'", ImageView.class);
    target.leftSetRedCircle = Utils.findRequiredViewAsType(source, R.id.item_camera_top_setRedCircle, "field 'leftSetRedCircle'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.item_camera_top_flashRel, "field 'flashRel' and method 'onClick'");
    target.flashRel = Utils.castView(view, R.id.item_camera_top_flashRel, "field 'flashRel'", RelativeLayout.class);
    flashRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flashImg = Utils.findRequiredViewAsType(source, R.id.item_camera_top_flashImg, "field 'flashImg'", ImageView.class);
    target.privacyRel = Utils.findRequiredViewAsType(source, R.id.activity_main_privacy, "field 'privacyRel'", RelativeLayout.class);
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.view_privacy_text, "field 'privacyText'", TextView.class);
    // The settings, delay and camera-switch views have no fields, so they are looked up only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.item_camera_top_setRel, "method 'onClick'");
    setRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_top_delayTakeRel, "method 'onClick'");
    delayTakeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_camera_top_CameraSwitchRel, "method 'onClick'");
    cameraSwitchRelView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.waterMarkContainer = null;
    target.switchPeojectContainer = null;
    target.locationContainer = null;
    target.buildEditContainer = null;
    target.policeEditContainer = null;
    target.commonEditContainer = null;
    target.dialogEditContainer = null;
    target.moodZhuFuView = null;
    target.moodStickerView = null;
    target.editSelectView = null;
    target.ratioRel = null;
    target.ratioBtn = null;
    target.delayTakeImg = null;
    target.leftSetRedCircle = null;
    target.flashRel = null;
    target.flashImg = null;
    target.privacyRel = null;
    target.privacyText = null;

    ratioRelView.setOnClickListener(null);
    ratioRelView = null;
    flashRelView.setOnClickListener(null);
    flashRelView = null;
    setRelView.setOnClickListener(null);
    setRelView = null;
    delayTakeRelView.setOnClickListener(null);
    delayTakeRelView = null;
    cameraSwitchRelView.setOnClickListener(null);
    cameraSwitchRelView = null;
  }
}
