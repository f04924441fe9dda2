package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.ui.main.watermark.view.WaterMarkBabyView0;
import com.android.project.ui.main.watermark.view.WaterMarkMoodView1;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView0;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView6;
import com.android.project.ui.main.watermark.view.WaterMarkTravelView0;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView6;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The watermark picker on the camera screen: a style of each category, kept over a restart; the
 * chosen style's edit label.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class WatermarkPickerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    /** The camera's watermark frame; shows its one watermark view while visible. */
    private static ViewGroup cameraFrame(MainActivity main) {
        return main.findViewById(R.id.fragment_camera_frame);
    }

    @Test
    public void aStyleOfEachCategoryShowsOnTheCameraAndStays() throws Exception {
        ActivityController<MainActivity> c = AppHost.openCameraScreen();
        MainActivity main = c.get();
        // the first start shows record style 0
        assertTrue(cameraFrame(main).getChildAt(0) instanceof WaterMarkRecordView0);

        // Each pair is a category and a style. The class at the same index in shown is the view
        // expected; for instance, {1, 4} gives WaterMarkWorkView6.
        int[][] choices = {{0, 2}, {1, 4}, {2, 0}, {3, 0}, {4, 1}};
        Class<?>[] shown = {WaterMarkRecordView6.class, WaterMarkWorkView6.class, WaterMarkBabyView0.class,
                WaterMarkTravelView0.class, WaterMarkMoodView1.class};
        for (int i = 0; i < choices.length; i++) {
            AppHost.chooseWatermark(main, choices[i][0], choices[i][1]);
            // Choosing closes the picker and shows the frame again with exactly one child, so the
            // old watermark view is replaced, not stacked.
            assertEquals(View.GONE, main.findViewById(R.id.activity_main_waterMarkContainer).getVisibility());
            assertEquals(View.VISIBLE, cameraFrame(main).getVisibility());
            assertEquals(1, cameraFrame(main).getChildCount());
            assertEquals(shown[i], cameraFrame(main).getChildAt(0).getClass());
        }
        c.pause().stop().destroy();

        // After a full restart, the last choice, mood style 1, comes back visible.
        c = AppHost.openCameraScreen();
        main = c.get();
        assertEquals(View.VISIBLE, cameraFrame(main).getVisibility());
        assertEquals(WaterMarkMoodView1.class, cameraFrame(main).getChildAt(0).getClass());

        // "none" removes it, also after the next start
        main.findViewById(R.id.item_camera_bottom_watermarkLinear).performClick();
        AppHost.idle(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_waterMarkContainer).getVisibility());
        // the camera's frame hides while the picker is open
        assertEquals(View.INVISIBLE, cameraFrame(main).getVisibility());
        main.findViewById(R.id.fragment_watermark_emptyBtn).performClick();
        AppHost.idle(100);
        // These two clicks choose none. Afterwards the frame stays INVISIBLE instead of showing
        // again.
        main.findViewById(R.id.fragment_watermark_emptyImg).performClick();
        AppHost.idle(100);
        assertEquals(View.INVISIBLE, cameraFrame(main).getVisibility());
        c.pause().stop().destroy();

        c = AppHost.openCameraScreen();
        // The none choice also survives a restart.
        assertEquals(View.INVISIBLE, cameraFrame(c.get()).getVisibility());
        c.pause().stop().destroy();
    }

    @Test
    public void aFingerOnTheChosenStylesEditLabelOpensItsEditor() throws Exception {
        ActivityController<MainActivity> c = AppHost.openCameraScreen();
        MainActivity main = c.get();
        // Mood style 1 is chosen first, so position 1 on the mood page is the selected item, the
        // one whose edit label shows.
        AppHost.chooseWatermark(main, 4, 1);
        main.findViewById(R.id.item_camera_bottom_watermarkLinear).performClick();
        AppHost.idle(100);
        // pickerGrid(main, 4) is the picker's page for category 4; its position 1 holds style 1.
        RecyclerView grid = AppHost.pickerGrid(main, 4);
        AppHost.tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_watermark_item_editText));
        // The label leads straight to the sticker panel, the editor for that style.
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_moodStickerView).getVisibility());
        c.pause().stop().destroy();
    }
}
