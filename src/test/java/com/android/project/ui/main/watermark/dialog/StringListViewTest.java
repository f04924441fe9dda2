/*
 * Tests the shared string-list panel the way three fragments use it. setType(listKind, buildType)
 * chooses which list is built and where its values come from: stored city choices, the time slot,
 * or the coordinate slots of TimeView and LatLngView, with -1 meaning the live fix. Each tap
 * reports "position,listKind" to the callback. tearDown clears the static city, time and slot
 * fields the tests set.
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
import com.android.project.ui.location.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StringListViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringListView view = new StringListView(activity);
    private final List<String> picks = new ArrayList<>();

    @Before
    public void setUp() {
        activity.setContentView(view);
        BaiDuLBSBean bean = new BaiDuLBSBean();
        bean.latitude = "120.15";
        bean.lontitude = "30.28";
        BaiDuLocationUtil.getInstance().baiDuLBSBean = bean;
        view.setClickListener((position, listKind) -> picks.add(position + "," + listKind));
    }

    @After
    public void tearDown() {
        BaiDuLocationUtil.mCity = null;
        BaiDuLocationUtil.mAdminArea = null;
        TimeView.timeSlot1 = 0;
        LatLngView.latitudeSlot0 = null;
        LatLngView.longitudeSlot0 = null;
    }

    /** Shown and filled as the callers do it. */
    private void open(int listKind, int buildType) {
        // The panel is made visible before setType, in the same order the callers use.
        view.setVisibility(View.VISIBLE);
        view.setType(listKind, buildType);
    }

    private View row(int position) {
        // Idling before every lookup makes rows rebuilt by the latest setType visible to
        // findViewHolderForAdapterPosition.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = view.findViewById(R.id.view_stringlist_recycle);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position) {
        return ((TextView) row(position).findViewById(R.id.item_dialoglist_text)).getText().toString();
    }

    /** As LocationFragment uses it: the stored city choice is ticked; a tap hides the list and reports. */
    @Test
    public void cityListHandsOnThePick() {
        // Row 0 shows mCity without its final character, so "Hangzhou市" becomes "Hangzhou".
        BaiDuLocationUtil.mCity = "Hangzhou市";
        BaiDuLocationUtil.mAdminArea = "Zhejiang";
        // The stored choice 1 puts the tick on row 1 only, as the next asserts check against rows
        // 1 and 2.
        PreferenceHelper.getInstance().putInt("key_cityshowlist_position", 1);

        open(2, -1);
        assertEquals("Hangzhou", text(0));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.item_dialoglist_selectImg).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.item_dialoglist_selectImg).getVisibility());

        // The tap reports row 2 of list kind 2 as "2,2" and hides the panel.
        row(2).performClick();
        assertEquals(List.of("2,2"), picks);
        assertEquals(View.GONE, view.getVisibility());
    }

    /** As BuildEditFragment uses it: the lists show the time and coordinates of the buildType's slot. */
    @Test
    public void formatListsFollowTheSlotOfTheBuildType() {
        // buildType 1 reads timeSlot1, here 365 days of milliseconds after the epoch. Row 3 must
        // equal entry 3 of dateTimeOptions for that instant.
        TimeView.timeSlot1 = 86_400_000L * 365;
        open(0, 1);
        assertEquals(DateFormatUtils.dateTimeOptions(TimeView.timeSlot1).get(3), text(3));
        row(3).performClick();

        LatLngView.latitudeSlot0 = "116.4";
        LatLngView.longitudeSlot0 = "39.9";
        // buildType 0 reads slot 0 and shows its coordinates as "latitude,longitude".
        open(1, 0);
        assertEquals("116.4,39.9", text(0));
        row(0).performClick();

        // CommonEditFragment's list (-1) shows the live fix.
        open(1, -1);
        assertEquals("120.15,30.28", text(0));
        // Only two rows were tapped; the third open only checks the text, so there are two picks.
        assertEquals(List.of("3,0", "0,1"), picks);
    }
}
