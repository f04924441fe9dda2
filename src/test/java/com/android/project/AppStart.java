package com.android.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;

/**
 * Starts the app as its launcher would, in Robolectric on a phone-sized screen, with the stand-in
 * server answering the version and weather calls, and writes the screen it shows to
 * target/app-start.png. Run with: mvn -B -q test -Dtest=AppStart (not one of the tests: its name
 * is outside surefire's default includes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = AppHost.start();
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            Activity activity = null;
            // The launcher, then each screen it goes on to, as the system would start them
            while (intent != null) {
                // Every started intent names its screen. Only the first, implicit one needs the
                // launcher found by the query.
                String name = intent.getComponent() != null ? intent.getComponent().getClassName() : launchers.get(0).activityInfo.name;
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
                // One second of looper time lets the screen start the next one before it is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // This is null when the screen started nothing, which ends the loop; the last
                // screen built is the one drawn.
                intent = shadowOf(activity).getNextStartedActivity();
            }

            View screen = activity.getWindow().getDecorView();
            // The qualifiers give a 360×800 dp screen at xhdpi, 2 px per dp, so the bitmap comes
            // to about 720×1600 px.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory the test runs in, and its target
            // folder must already exist.
            File png = new File(System.getProperty("user.dir"), "target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(activity.getClass().getSimpleName() + " -> " + png);
        } finally {
            // This runs even when a screen fails to start, so the camera info is always cleared.
            AppHost.stop(server);
        }
    }
}
