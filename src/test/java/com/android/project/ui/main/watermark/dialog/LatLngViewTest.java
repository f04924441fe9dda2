/*
 * Tests the coordinate panel for type 1 at position 7. Setup gives BaiDuLocationUtil a fake fix
 * and records every callback as "action,position,type". The tests click the custom, system, format
 * and confirm rows, then read the static slot fields LatLngView.latitudeSlot1 and longitudeSlot1.
 * Because those slots are static, they outlive each test instance and are cleared after every
 * test.
 */
package com.android.project.ui.main.watermark.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.android.project.R;
import com.android.project.ui.location.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LatLngViewTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity, panel
     * and call list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LatLngView view = new LatLngView(activity);
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity.setContentView(view);
        BaiDuLBSBean bean = new BaiDuLBSBean();
        // This latitude string is what the latitude edit later shows as its hint.
        bean.latitude = "120.15";
        bean.lontitude = "30.28";
        BaiDuLocationUtil.getInstance().baiDuLBSBean = bean;
        // The callback's three arguments are joined into one string, so a whole sequence of calls
        // can be compared as one list.
        view.setClickListener((action, position, type) -> calls.add(action + "," + position + "," + type));
    }

    @After
    public void tearDown() {
        // Without this reset, slot 1 from the first test would fill the edits and tick the custom
        // row in the next test.
        LatLngView.latitudeSlot1 = null;
        LatLngView.longitudeSlot1 = null;
    }

    private void click(int id) {
        view.findViewById(id).performClick();
    }

    private EditText edit(int id) {
        return view.findViewById(id);
    }

    /** Typed coordinates are kept in the type's slot and reported; the system row drops them again. */
    @Test
    public void customAndSystemChoicesAreHandedOn() {
        // The 1 selects slot 1 and the 7 comes back as the middle value of every callback string.
        view.setType(1, 7);
        assertEquals("120.15", edit(R.id.view_latlng_latitudeEdit).getHint().toString());
        click(R.id.view_latlng_customLatLngRel);
        edit(R.id.view_latlng_latitudeEdit).setText("116.40");
        edit(R.id.view_latlng_longitudeEdit).setText("39.9");
        click(R.id.view_latlng_sureText);
        // The stored text is normalised, not copied: "116.40" is kept as "116.4", while "39.9" is
        // unchanged.
        assertEquals("116.4", LatLngView.latitudeSlot1);
        assertEquals("39.9", LatLngView.longitudeSlot1);
        assertEquals(View.GONE, view.getVisibility());

        // Reopened, the slot's values fill the edits and the custom row is ticked.
        view.setVisibility(View.VISIBLE);
        // Showing the panel again re-reads slot 1, so the edits and the tick reflect what confirm
        // stored.
        view.setType(1, 7);
        assertEquals("116.4", edit(R.id.view_latlng_latitudeEdit).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_latlng_customLatLngSelectImg).getVisibility());

        // The system row empties slot 1 again, as the assertion right after checks.
        click(R.id.view_latlng_systemLatLngRel);
        assertNull(LatLngView.latitudeSlot1);
        click(R.id.view_latlng_showLatLngFormatRel);
        // The action codes are 1 for a confirmed custom entry, 0 for the system row and 2 for the
        // format row; all three carry position 7 and type 1.
        assertEquals(List.of("1,7,1", "0,7,1", "2,7,1"), calls);
    }

    /** An entry that does not parse, or is 0 on an axis, is refused with a toast and nothing stored. */
    @Test
    public void invalidCustomEntryIsRefused() {
        view.setType(1, 7);
        click(R.id.view_latlng_customLatLngRel);
        // The first entry does not parse ("east"); the second parses but has 0 longitude. Both
        // must be refused.
        for (String[] entry : new String[][]{{"east", "39.9"}, {"116.4", "0"}}) {
            edit(R.id.view_latlng_latitudeEdit).setText(entry[0]);
            edit(R.id.view_latlng_longitudeEdit).setText(entry[1]);
            click(R.id.view_latlng_sureText);
        }
        assertEquals("请输入正确的经纬度", ShadowToast.getTextOfLatestToast());
        // Each refused confirm raises its own toast, so two confirms give two toasts with the same
        // text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(LatLngView.latitudeSlot1);
        // The edit area stays open after a refusal, so the entry can be corrected without
        // reopening the panel.
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_latlng_editLinear).getVisibility());
        assertEquals(List.of(), calls);
    }
}
