package com.android.project;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.WaterMarkItemFragment;
import com.android.project.util.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/**
 * The host the tests run the app in: the stand-in server behind both URL settings, a back and a
 * front camera, the runtime permissions granted; the launcher from the manifest; taps as a finger
 * gives them. Screens that tests start on a phone-sized screen: @Config(qualifiers =
 * "w360dp-h800dp-xhdpi").
 */
public class AppHost {

    public static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start(0);
        PreferenceHelper.getInstance().put("key_version_host", server.baseUrl());
        PreferenceHelper.getInstance().put("key_weather_host", server.baseUrl());
        // Camera ids 0 and 1 are back and front. Their orientations, 90 and 270, are those of a
        // portrait phone's sensors.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return server;
    }

    public static void stop(StandInServer server) {
        if (server != null) {
            server.stop();
        }
        // ShadowCamera keeps camera info statically, so it is cleared for the next test even when
        // there was no server to stop.
        ShadowCamera.clearCameraInfo();
    }

    /** The manifest's launcher activity, started as the home screen starts it. */
    public static Activity launch() throws Exception {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // This takes the first launcher match; if the manifest had none, found.get(0) would throw.
        // setup() runs create, start and resume.
        return Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), main).setup().get();
    }

    /**
     * The camera screen as a returning user reaches it: consent stored, the launcher started, the
     * screen it opens followed. Destroy it at the end of the test (its receiver and the location
     * callbacks are static).
     */
    public static ActivityController<MainActivity> openCameraScreen() throws Exception {
        // With consent stored, the launcher screen finishes at once and starts the camera screen,
        // whose intent is read next.
        PreferenceHelper.getInstance().putString("key_appaction", "action");
        Intent next = shadowOf(launch()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Runs the main-looper tasks due within the next second of looper time.
        idle(1000);
        return controller;
    }

    public static void idle(long millis) {
        // The main looper does not run on its own: this advances its clock and runs whatever falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger's tap on the middle of the view (lists read touches, not clicks). */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap goes to the centre in window coordinates, which the root view dispatches in.
        // E.g. a 100×40 view at (20, 300) is tapped at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart at one point, well short of a long press, so the list's
        // GestureDetector takes it as a single tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the actions posted by the tapped views run.
        idle(100);
    }

    /**
     * Chooses a watermark style as a user does: the bottom bar's watermark button, the category's
     * tab, the style's cell, then the picker's close arrow. The pager scrolls only while frames
     * are drawn.
     */
    public static void chooseWatermark(MainActivity main, int type, int style) {
        chooseWatermark(main, R.id.item_camera_bottom_watermarkLinear, type, style);
    }

    /** The same on another screen with the watermark picker, through its watermark button. */
    public static void chooseWatermark(FragmentActivity main, int button, int type, int style) {
        main.findViewById(button).performClick();
        RecyclerView titles = main.findViewById(R.id.fragment_watermark_titleRecycler);
        // Brings the tab into the layout; otherwise findViewHolderForAdapterPosition returns null.
        titles.scrollToPosition(type);
        idle(100);
        titles.findViewHolderForAdapterPosition(type).itemView.performClick();
        View decor = main.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Five frames 100 ms apart give the page change 500 ms of looper time while the window is
        // drawn.
        for (int i = 0; i < 5; i++) {
            decor.draw(new Canvas(frame));
            idle(100);
        }
        RecyclerView grid = pickerGrid(main, type);
        grid.scrollToPosition(style);
        idle(100);
        // The cell gets a touch, not performClick, because the grid reports rows through its touch
        // listener.
        tap(grid.findViewHolderForAdapterPosition(style).itemView);
        main.findViewById(R.id.fragment_watermark_emptyImg).performClick();
        idle(100);
    }

    /** The watermark picker's grid of the category's styles. */
    public static RecyclerView pickerGrid(FragmentActivity main, int type) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof WaterMarkItemFragment && page.getArguments().getInt("itemType") == type) {
                return page.getView().findViewById(R.id.fragment_watermark_item_MyRecyclerView);
            }
        }
        // Null when no WaterMarkItemFragment of that type is in the fragment manager.
        return null;
    }
}
