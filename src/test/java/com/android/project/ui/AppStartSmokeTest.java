/*
 * Each test runs against the host that setUp prepares and tearDown removes. The consent test
 * answers the launcher's dialog twice, first declining and then accepting, and checks what is
 * stored and started each time. It then builds the camera screen from the started intent and
 * launches again to see the consent skipped.
 */
package com.android.project.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.ui.main.MainActivity;
import com.android.project.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import standin.StandInServer;

/** The app from its launcher: the consent, then the camera screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AppStartSmokeTest {

    /**
     * Started in setUp and stopped in tearDown, which JUnit runs even after a failing test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /**
     * Opens the consent dialog with the screen's button, then presses the given dialog button.
     * Idling the main looper after each click lets the posted work run, so the dialog exists
     * before getLatestAlertDialog reads it.
     */
    private static void answer(Activity action, int button) {
        action.findViewById(R.id.activity_action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConsentLeadsToTheCameraScreenOnce() throws Exception {
        Activity action = AppHost.launch();
        assertTrue(action instanceof ActionActivity);

        // Declining keeps the screen open, starts nothing and stores no consent value.
        answer(action, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(action.isFinishing());
        assertNull(shadowOf(action).getNextStartedActivity());
        assertNull(PreferenceHelper.getInstance().getString("key_appaction"));

        // Accepting stores "action" under key_appaction, the same value AppHost.openCameraScreen
        // puts in place for a returning user.
        answer(action, AlertDialog.BUTTON_POSITIVE);
        assertEquals("action", PreferenceHelper.getInstance().getString("key_appaction"));
        assertTrue(action.isFinishing());
        Intent next = shadowOf(action).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds the camera screen from
        // it itself. Idling for a second lets the screen's delayed start-up work run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_camera_bottom_recordButton).getVisibility());
        assertTrue(main.cameraFragment.isResumed());

        // With consent stored, the launcher finishes at once and forwards straight to the camera
        // screen.
        Activity again = AppHost.launch();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // the camera screen's receiver and location callbacks are static: leave none to the next test
        controller.pause().stop().destroy();
    }
}
