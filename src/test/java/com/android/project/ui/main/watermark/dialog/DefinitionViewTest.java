/*
 * Drives the picture-quality panel twice, the way SetActivity uses it. The test stores a quality
 * in AppConfig before the first show and checks which row is ticked. It then clicks rows and
 * checks three results: the stored value, the panel hiding after each pick, and the labels passed
 * to the callback, in order.
 */
package com.android.project.ui.main.watermark.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.android.project.R;
import com.android.project.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefinitionViewTest {

    /** As SetActivity uses it: show ticks the stored quality, a pick stores it and reports its label. */
    @Test
    public void pickStoresTheQualityAndReportsItsLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefinitionView view = new DefinitionView(activity);
        activity.setContentView(view);
        List<String> labels = new ArrayList<>();

        // Quality 2 is stored first, so the first show must tick the row whose click later stores
        // 2 and reports "SD".
        AppConfig.setPictureQuality(2);
        view.show(labels::add);
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_definition_biaoqingSelectImg).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.view_definition_gaoqingSelectImg).getVisibility());

        // This click stores 1 and hides the panel, so the view must be shown again before the
        // second pick.
        view.findViewById(R.id.view_definition_gaoqingRel).performClick();
        assertEquals(1, AppConfig.getPictureQuality());
        assertEquals(View.GONE, view.getVisibility());

        view.show(labels::add);
        view.findViewById(R.id.view_definition_biaoqingRel).performClick();
        assertEquals(2, AppConfig.getPictureQuality());
        assertEquals("SD", view.getDefinition());
        // Each pick adds its label to the same list, so the list holds one entry per click in
        // click order: first the row storing 1, then the row storing 2.
        assertEquals(List.of("HD", "SD"), labels);
    }
}
