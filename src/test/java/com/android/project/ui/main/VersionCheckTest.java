package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.util.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** The version file read at start: its upload flag kept; without the server the app still runs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class VersionCheckTest {

    private StandInServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // The flag is static. It is reset so that a value left from another test cannot satisfy
        // the wait.
        AppConfig.isOssUpload = 0;
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        AppConfig.isOssUpload = 0;
        AppHost.stop(server);
    }

    /** The request runs on its own thread and answers through the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms sleep plus 20 ms idle, about 10 s.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            AppHost.idle(20);
        }
        // Fails the test if the wait timed out.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theStartReadsTheUploadFlagAndGoesOnWithoutTheServer() throws Exception {
        controller = AppHost.openCameraScreen();
        await(() -> AppConfig.isOssUpload == 1);
        assertTrue(server.requests().contains("/version/gjversion.txt"));
        // The first screen is closed before the second start.
        controller.pause().stop().destroy();

        // the next start with the server gone: the request fails, the flag stays, the camera runs
        server.stop();
        // tearDown receives null for the server, since this one is already stopped.
        server = null;
        // Reset so that a 1 here could only come from the second start.
        AppConfig.isOssUpload = 0;
        // Cleared so that only this start's "version" log ends the wait.
        ShadowLog.clear();
        controller = AppHost.openCameraScreen();
        // Waiting for the log means the failed request has finished before the flag is checked.
        await(() -> !ShadowLog.getLogsForTag("version").isEmpty());
        assertEquals(0, AppConfig.isOssUpload);
        MainActivity main = controller.get();
        assertTrue(main.cameraFragment.isResumed());
        assertEquals(View.VISIBLE, main.findViewById(R.id.item_camera_bottom_recordButton).getVisibility());
    }
}
