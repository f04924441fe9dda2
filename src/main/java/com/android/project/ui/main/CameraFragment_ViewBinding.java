/*
 * Connects a CameraFragment to its inflated layout: the constructor looks up each view by id in
 * source, stores the typed view in the matching fragment field, and installs click listeners that
 * all forward to the fragment's single onClick. The seven clickable views are also kept here so
 * that unbind, which must run once when the views are no longer needed, can clear the fragment
 * fields and remove those listeners.
 */
package com.android.project.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.project.R;
import com.android.project.ui.main.view.MyFrameLayout;
import com.android.project.view.FocusView;

public class CameraFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null first, and a second unbind
     * sees null and throws.
     */
    private CameraFragment target;

    /**
     * Each of these seven holds a view that got a listener, only so unbind can detach it; four of
     * them are never stored in the fragment.
     */
    private View recordButtonView;
    private View switchProjectBtnView;
    private View frameLayoutView;
    private View albumLinearView;
    private View watermarkLinearView;
    private View editLinearView;
    private View locationLinearView;

    @UiThread
    public CameraFragment_ViewBinding(CameraFragment photoFragment, View source) {
        this.target = photoFragment;
        // Fields are filled in this order; a failing lookup part way through leaves the earlier
        // fields set and the later ones untouched.
        photoFragment.mSufaceViewRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_surfaceviewRel, "field 'mSufaceViewRel'", RelativeLayout.class);
        photoFragment.focusView = Utils.findRequiredViewAsType(source, R.id.fragment_camera_focusView, "field 'focusView'", FocusView.class);
        photoFragment.cameraContainRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_cameraContainRel, "field 'cameraContainRel'", RelativeLayout.class);
        photoFragment.watermarkContainRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_watermarkContainRel, "field 'watermarkContainRel'", RelativeLayout.class);
        // Views that are both a field and a click target are found once as a plain View, then cast
        // for the field, so the same object gets the listener.
        View recordButton = Utils.findRequiredView(source, R.id.item_camera_bottom_recordButton, "field 'recordButton' and method 'onClick'");
        photoFragment.recordButton = Utils.castView(recordButton, R.id.item_camera_bottom_recordButton, "field 'recordButton'", Button.class);
        // Kept only so unbind can remove the listener.
        recordButtonView = recordButton;
        // The debouncing listener drops a click that arrives before its re-enable, posted to the
        // main thread, has run; the flag is shared by all such listeners, so two of these views
        // tapped in the same instant yield one onClick.
        recordButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All seven listeners call the same onClick, so the fragment must tell them apart
                // by the view's id.
                photoFragment.onClick(view);
            }
        });
        photoFragment.leftLinear = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_leftLinear, "field 'leftLinear'", LinearLayout.class);
        photoFragment.rightLinear = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_rightinear, "field 'rightLinear'", LinearLayout.class);
        photoFragment.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_recycle, "field 'titleRecyclerView'", RecyclerView.class);
        photoFragment.videoTimeRel = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_videoTimeRel, "field 'videoTimeRel'", RelativeLayout.class);
        photoFragment.videoTimeText = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_videoTimeText, "field 'videoTimeText'", TextView.class);
        photoFragment.album = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_album, "field 'album'", ImageView.class);
        // Kept as a plain View, so no type check is made.
        photoFragment.bottomEmptyView = Utils.findRequiredView(source, R.id.item_camera_bottomEmptyView, "field 'bottomEmptyView'");
        View switchProjectBtn = Utils.findRequiredView(source, R.id.fragment_camera_switchProjectBtn, "field 'switchProjectBtn' and method 'onClick'");
        photoFragment.switchProjectBtn = Utils.castView(switchProjectBtn, R.id.fragment_camera_switchProjectBtn, "field 'switchProjectBtn'", Button.class);
        switchProjectBtnView = switchProjectBtn;
        switchProjectBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                photoFragment.onClick(view);
            }
        });
        photoFragment.delayText = Utils.findRequiredViewAsType(source, R.id.fragment_camera_delayText, "field 'delayText'", TextView.class);
        photoFragment.coverRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_coverRel, "field 'coverRel'", RelativeLayout.class);
        photoFragment.redImg = Utils.findRequiredViewAsType(source, R.id.item_camera_bottom_edit_redImg, "field 'redImg'", ImageView.class);
        photoFragment.tipsText = Utils.findRequiredViewAsType(source, R.id.fragment_camera_tipsText, "field 'tipsText'", TextView.class);
        photoFragment.progressRel = Utils.findRequiredViewAsType(source, R.id.fragment_camera_progressRel, "field 'progressRel'", RelativeLayout.class);
        View frameLayout = Utils.findRequiredView(source, R.id.fragment_camera_frame, "field 'mFrameLayout' and method 'onClick'");
        photoFragment.mFrameLayout = Utils.castView(frameLayout, R.id.fragment_camera_frame, "field 'mFrameLayout'", MyFrameLayout.class);
        frameLayoutView = frameLayout;
        frameLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                photoFragment.onClick(view);
            }
        });
        photoFragment.testImg = Utils.findRequiredViewAsType(source, R.id.testImg, "field 'testImg'", ImageView.class);
        // The four linear layouts from here on have only a click binding and no fragment field, so
        // their description names just the method.
        View albumLinear = Utils.findRequiredView(source, R.id.item_camera_bottom_albumLinear, "method 'onClick'");
        albumLinearView = albumLinear;
        albumLinear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                photoFragment.onClick(view);
            }
        });

        View watermarkLinear = Utils.findRequiredView(source, R.id.item_camera_bottom_watermarkLinear, "method 'onClick'");
        watermarkLinearView = watermarkLinear;
        watermarkLinear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                photoFragment.onClick(view);
            }
        });
        View editLinear = Utils.findRequiredView(source, R.id.item_camera_bottom_editLinear, "method 'onClick'");
        editLinearView = editLinear;
        editLinear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                photoFragment.onClick(view);
            }
        });
        View locationLinear = Utils.findRequiredView(source, R.id.item_camera_bottom_locationLinear, "method 'onClick'");
        locationLinearView = locationLinear;
        locationLinear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                photoFragment.onClick(view);
            }
        });
    }

    /**
     * Must be called at most once, after the constructor; a second call throws
     * IllegalStateException before touching any view.
     */
    @Override
    @CallSuper
    public void unbind() {
        CameraFragment photoFragment = this.target;
        if (photoFragment == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the instance counts as unbound even if a later step fails.
        this.target = null;

        // Fragment code that reads these fields after unbind gets null.
        photoFragment.mSufaceViewRel = null;
        photoFragment.focusView = null;
        photoFragment.cameraContainRel = null;
        photoFragment.watermarkContainRel = null;
        photoFragment.recordButton = null;
        photoFragment.leftLinear = null;
        photoFragment.rightLinear = null;
        photoFragment.titleRecyclerView = null;
        photoFragment.videoTimeRel = null;
        photoFragment.videoTimeText = null;
        photoFragment.album = null;
        photoFragment.bottomEmptyView = null;
        photoFragment.switchProjectBtn = null;
        photoFragment.delayText = null;
        photoFragment.coverRel = null;
        photoFragment.redImg = null;
        photoFragment.tipsText = null;
        photoFragment.progressRel = null;
        photoFragment.mFrameLayout = null;
        photoFragment.testImg = null;

        // Each listener captures the fragment, so removing it stops these views from keeping the
        // fragment reachable; the stored view is then dropped as well.
        this.recordButtonView.setOnClickListener(null);
        this.recordButtonView = null;
        this.switchProjectBtnView.setOnClickListener(null);
        this.switchProjectBtnView = null;
        this.frameLayoutView.setOnClickListener(null);
        this.frameLayoutView = null;
        this.albumLinearView.setOnClickListener(null);
        this.albumLinearView = null;
        this.watermarkLinearView.setOnClickListener(null);
        this.watermarkLinearView = null;
        this.editLinearView.setOnClickListener(null);
        this.editLinearView = null;
        this.locationLinearView.setOnClickListener(null);
        this.locationLinearView = null;
    }
}
