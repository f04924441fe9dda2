/*
 * Drives the mood-sticker panel the way MainActivity uses it. The test seeds a stored sticker
 * position in PreferenceHelper, shows the panel, taps a row of its RecyclerView, and checks what
 * is stored, that the panel hides and what the callback gets. A second show then checks that the
 * static selectedPosition is loaded from the stored pick.
 */
package com.android.project.ui.main.watermark.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoodStickerViewTest {

    /** As MainActivity uses it: a tapped sticker is stored and the panel closes and reports. */
    @Test
    public void tappedStickerIsStored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MoodStickerView view = new MoodStickerView(activity);
        activity.setContentView(view);
        List<String> calls = new ArrayList<>();

        PreferenceHelper.getInstance().putInt("key_moodsticker_position", 2);
        view.setVisible((type, size) -> calls.add(type + "," + size));
        // Idling the main looper lets the RecyclerView bind and lay out its rows; without it, the
        // view-holder lookup below can return null.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView recycler = view.findViewById(R.id.view_moodsticker_recycle);
        recycler.findViewHolderForAdapterPosition(4).itemView.performClick();

        // After the tap, the key that was seeded with putInt is read with getLong, and it returns
        // the tapped position 4.
        assertEquals(4L, PreferenceHelper.getInstance().getLong("key_moodsticker_position", -1));
        assertEquals(View.GONE, view.getVisibility());
        // A sticker tap reports (0, 0) to the callback; the tapped position is not among its
        // arguments.
        assertEquals(List.of("0,0"), calls);

        // The next show starts from the stored sticker.
        view.setVisible(null);
        assertEquals(4, MoodStickerView.selectedPosition);
    }
}
