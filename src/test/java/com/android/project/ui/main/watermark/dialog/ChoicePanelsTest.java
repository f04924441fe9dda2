/*
 * Puts each choice panel, TextColorView and ViewSizeView, alone into a bare activity and calls
 * show with a listener. It then taps a row found through row. The tests read what the listener
 * receives and what ViewSizePrefs holds, and expect the panel to hide itself after a pick.
 */
package com.android.project.ui.main.watermark.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChoicePanelsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private View row(View panel, int recyclerId, int position) {
        // Idling the main looper lets the RecyclerView lay out; before that,
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = panel.findViewById(recyclerId);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** As the editors use it: the tapped swatch's index and colour go to the listener. */
    @Test
    public void textColorHandsOnThePickedSwatch() {
        TextColorView view = new TextColorView(activity);
        activity.setContentView(view);
        List<Integer> picks = new ArrayList<>();

        // The listener flattens each call into picks, position first and then colour.
        view.show((position, color) -> {
            picks.add(position);
            picks.add(color);
        });
        row(view, R.id.view_textcolor_recycle, 3).performClick();

        // Swatch 3 gives position 3 and the colour of the resource color_text3.
        assertEquals(List.of(3, activity.getResources().getColor(R.color.color_text3)), picks);
        assertEquals(View.GONE, view.getVisibility());
    }

    /** The current size is ticked, the standard one labelled; a pick is stored before the call. */
    @Test
    public void viewSizeStoresThePickedSize() {
        ViewSizeView view = new ViewSizeView(activity);
        activity.setContentView(view);
        List<Float> seen = new ArrayList<>();

        // A stored 1.2 for these arguments must make row 2 the ticked row.
        ViewSizePrefs.setViewSizeValue(1, 2, 1.2f);
        view.show(1, 2, () -> seen.add(ViewSizePrefs.getViewSizeValue(1, 2)));
        assertEquals(View.VISIBLE, row(view, R.id.view_viewsize_recycle, 2).findViewById(R.id.item_dialoglist_selectImg).getVisibility());
        assertEquals(View.GONE, row(view, R.id.view_viewsize_recycle, 1).findViewById(R.id.item_dialoglist_selectImg).getVisibility());
        // Row 1 is labelled as the standard size, full-width parentheses included.
        assertEquals("1（Standard）", ((TextView) row(view, R.id.view_viewsize_recycle, 1).findViewById(R.id.item_dialoglist_text)).getText().toString());

        row(view, R.id.view_viewsize_recycle, 0).performClick();
        // Row 0 stores 0.8 before the callback runs, so the callback's read of ViewSizePrefs sees
        // 0.8, not the earlier 1.2.
        assertEquals(List.of(0.8f), seen);
        assertEquals(View.GONE, view.getVisibility());
    }
}
