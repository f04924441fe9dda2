/*
 * Tests BuildContentView's confirm and close paths through one listener that joins each callback's
 * position, title and content into a string. A single list comparison therefore checks all three
 * callbacks and their order. Confirm reports the edited title and content, and a null title hides
 * the title row and is reported as null. Close reports null for both title and content, and both
 * actions hide the view.
 */
package com.android.project.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.android.project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuildContentViewTest {

    @Test
    public void editReachesTheListenerAndCancelGivesNull() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuildContentView view = new BuildContentView(activity);
        activity.setContentView(view);
        List<String> results = new ArrayList<>();
        view.setClickListener((position, title, content) -> results.add(position + "|" + title + "|" + content));

        // An editable title comes back with the content.
        view.setData(3, "Heading", "Old title", "Old content");
        ((EditText) view.findViewById(R.id.view_buildcontent_titleEdit)).setText("New title");
        ((EditText) view.findViewById(R.id.view_buildcontent_contentEdit)).setText("New content");
        view.findViewById(R.id.view_buildcontent_confirm).performClick();
        // Confirming hides the whole view, not just the editor.
        assertEquals(View.GONE, view.getVisibility());

        // Without one the title row is hidden and comes back null.
        view.setVisibility(View.VISIBLE);
        view.setData(0, "Heading", null, "Text");
        assertEquals(View.GONE, view.findViewById(R.id.view_buildcontent_titleEdit).getVisibility());
        view.findViewById(R.id.view_buildcontent_confirm).performClick();

        view.setVisibility(View.VISIBLE);
        view.setData(1, "Heading", null, "Kept");
        // Close reports null content even though "Kept" was loaded, so callers can treat null as
        // cancel.
        view.findViewById(R.id.view_buildcontent_closeImg).performClick();

        assertEquals(List.of("3|New title|New content", "0|null|Text", "1|null|null"), results);
        assertEquals(View.GONE, view.getVisibility());
    }
}
