/*
 * Tests RecordButtonView1 by sending touches to a 200x200 button and advancing Robolectric's
 * main-looper clock. idle(millis) moves time forward so delayed callbacks such as the long-press
 * timeout and clickInterval fire on demand. The listener records each callback in events, and also
 * sets the button's recording field on start and end. The tests check that holding starts and
 * later ends a clip, and that a quick tap is a click. A last test pins the RoundProgressBar
 * styleable indices.
 */
package com.android.project.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.android.project.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordButtonView1Test {

    private final List<String> events = new ArrayList<>();
    private RecordButtonView1 button;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        button = new RecordButtonView1(activity);
        activity.setContentView(button, new ViewGroup.LayoutParams(200, 200));
        // Setting recording in the callbacks gives the button the state a host would report after
        // starting or stopping a clip.
        button.setRecordStateLinstener(new RecordButtonView1.RecordStateListener() {
            @Override
            public void onRecordStart() {
                events.add("start");
                button.recording = true;
            }

            @Override
            public void onCountDown(int second) {
            }

            @Override
            public void onRecordEnd() {
                events.add("end");
                button.recording = false;
            }

            @Override
            public void onRecordClick() {
                events.add("click");
            }
        });
        // Idling once runs layout and any work posted during setup before a test touches the
        // button.
        idle(0);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void touch(int action) {
        long time = SystemClock.uptimeMillis();
        // Every event goes to (100, 100), the centre of the 200x200 button, with equal down and
        // event times.
        button.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100, 100, 0));
    }

    @Test
    public void holdingRecordsUntilReleased() {
        // Turning tap mode off and long-press mode on makes holding, not tapping, start a
        // recording.
        button.tapMode = false;
        button.longPressMode = true;
        touch(MotionEvent.ACTION_DOWN);
        // Waiting 100 ms past the system long-press timeout makes the press count as a hold.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals(Collections.singletonList("start"), events);

        // a release sooner than clickInterval after the start ends the clip only then
        touch(MotionEvent.ACTION_UP);
        // Only work due now runs here, so the end has not arrived yet.
        idle(0);
        assertEquals(Collections.singletonList("start"), events);
        // Advancing by clickInterval delivers the delayed end.
        idle(RecordButtonView1.clickInterval);
        assertEquals(Arrays.asList("start", "end"), events);
    }

    @Test
    public void aTapIsAClick() {
        // With the default modes, a down and up with no time between them counts as a click, not a
        // hold.
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        idle(0);
        assertEquals(Collections.singletonList("click"), events);
    }

    @Test
    public void theStyleableKeepsTheOrderTheViewReads() {
        // The test pins these attribute indices at 0 to 5 in this order; adding or renaming an
        // attribute in that styleable can shift them and fail here.
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5}, new int[]{R.styleable.RoundProgressBar_dividerColor,
                R.styleable.RoundProgressBar_fillColor, R.styleable.RoundProgressBar_max,
                R.styleable.RoundProgressBar_ringColor, R.styleable.RoundProgressBar_strokeWidth,
                R.styleable.RoundProgressBar_mode});
    }
}
