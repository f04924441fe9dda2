/*
 * Drives the camera screen's address panel after one simulated GPS fix, with ShadowGeocoderAnswer
 * supplying the same places whatever the coordinates. Each test opens the screen, lets fix() wait
 * until the weather request it starts is answered, and then clicks panel rows. It checks both the
 * listed names and the location text on the camera frame's watermark. Rows are read through bound
 * view holders, so a position not laid out would give a null holder.
 */
package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.data.bean.AddressInfo;
import com.android.project.data.dao.AddressDao;
import com.android.project.ui.location.ShadowGeocoderAnswer;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/**
 * The address panel from the camera screen's location button, after a fix in 深圳: the nearby
 * names, adding a typed address, searching, deleting, and the chosen address on the default
 * watermark (record style 0: "city·address").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = ShadowGeocoderAnswer.class)
public class AddressPanelTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // Both are static, so they are cleared before each test: fix() polls weatherBean becoming
        // non-null, and the watermark must not start with a location from an earlier test.
        BaiDuLocationUtil.getInstance().weatherBean = null;
        BaseWaterMarkView.location = null;
        // Turned on before each test because fix() reports its location through the GPS provider.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    private static void click(View view) {
        // Each click is followed by AppHost.idle(100) so its effects are in place before the next
        // check.
        view.performClick();
        AppHost.idle(100);
    }

    /** One GPS fix, then the weather request it starts, answered. */
    private static void fix() throws InterruptedException {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.543123);
        location.setLongitude(113.94321);
        location.setTime(System.currentTimeMillis());
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.simulateLocation(location);
        // Polls at most 500 rounds, each a real 10 ms sleep and then AppHost.idle(10), and stops
        // as soon as weatherBean is set; the assertion below fails the test if it never is.
        for (int i = 0; i < 500 && BaiDuLocationUtil.getInstance().weatherBean == null; i++) {
            Thread.sleep(10);
            AppHost.idle(10);
        }
        assertNotNull(BaiDuLocationUtil.getInstance().weatherBean);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.fragment_locationstreet_locationRecyclerView);
    }

    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Reads every adapter position, so each row must have a bound view holder.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(i, R.id.item_location_locationName)).getText().toString());
        }
        return names;
    }

    private View row(int position, int id) {
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void openPanel() {
        click(main.findViewById(R.id.item_camera_bottom_locationLinear));
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_locationContainer).getVisibility());
    }

    private String shownAddress() {
        View frame = main.cameraFragment.getView().findViewById(R.id.fragment_camera_frame);
        return ((TextView) frame.findViewById(R.id.view_watermark_location_locationText)).getText().toString();
    }

    @Test
    public void thePanelListsAddsSearchesDeletesAndChooses() throws Exception {
        ActivityController<MainActivity> controller = AppHost.openCameraScreen();
        main = controller.get();
        fix();
        // Record style 0 joins the city and the first geocoder result's feature name.
        assertEquals("深圳·科技园", shownAddress());

        // The geocoder's names, then the nearby places
        openPanel();
        // Feature names of both geocoder results come first, in their order, then their premises.
        assertEquals(Arrays.asList("科技园", "深南大道", "腾讯大厦", "深圳湾公园"), rows());

        // Typing filters by part of a name, with the typed text offered first as a new address
        EditText search = main.findViewById(R.id.fragment_locationstreet_searchEdit);
        search.setText("深");
        AppHost.idle(100);
        // Only 深南大道 and 深圳湾公园 contain 深; the typed text leads the list as an "Add:" row, with two
        // spaces after the colon.
        assertEquals(Arrays.asList("Add:  深", "深南大道", "深圳湾公园"), rows());

        // Choosing the offered text saves it and shows it on the watermark
        search.setText("工地三号");
        AppHost.idle(100);
        // No stored or nearby name contains this text, so only its Add row is listed.
        assertEquals(Arrays.asList("Add:  工地三号"), rows());
        // Choosing the Add row closes the panel, puts the text on the watermark, and stores it as
        // the first saved address.
        click(row(0, R.id.item_location_rootRel));
        assertEquals(View.GONE, main.findViewById(R.id.activity_main_locationContainer).getVisibility());
        assertEquals("深圳·工地三号", shownAddress());
        List<AddressInfo> stored = AddressDao.getAll();
        assertEquals("工地三号", stored.get(0).name);

        // Saved addresses come first and can be deleted
        openPanel();
        // The saved address is listed before the nearby names.
        assertEquals(Arrays.asList("工地三号", "科技园", "深南大道", "腾讯大厦", "深圳湾公园"), rows());
        // The delete control drops the row from the list and from AddressDao.
        click(row(0, R.id.item_location_delete));
        assertEquals(Arrays.asList("科技园", "深南大道", "腾讯大厦", "深圳湾公园"), rows());
        assertEquals(0, AddressDao.getAll().size());

        // A nearby name chosen shows on the watermark
        click(row(1, R.id.item_location_rootRel));
        assertEquals(View.GONE, main.findViewById(R.id.activity_main_locationContainer).getVisibility());
        assertEquals("深圳·深南大道", shownAddress());
        controller.pause().stop().destroy();
    }

    @Test
    public void anAddressLockedFromTheSearchStaysLocked() throws Exception {
        ActivityController<MainActivity> controller = AppHost.openCameraScreen();
        main = controller.get();
        fix();
        openPanel();
        // The lock is switched on before typing; the typed row then appears as the bare text,
        // without the "Add:" prefix.
        click(main.findViewById(R.id.fragment_locationstreet_lockLinear));
        EditText search = main.findViewById(R.id.fragment_locationstreet_searchEdit);
        search.setText("深");
        AppHost.idle(100);
        assertEquals(Arrays.asList("深", "深南大道", "深圳湾公园"), rows());
        // Picked through the row's select control rather than the row itself.
        click(row(2, R.id.item_location_select));
        assertEquals("深圳·深圳湾公园", shownAddress());

        // while locked, a tap on another row chooses nothing
        openPanel();
        // While the lock is on, tapping row 0 leaves the panel open and the watermark unchanged.
        click(row(0, R.id.item_location_rootRel));
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_locationContainer).getVisibility());
        assertEquals("深圳·深圳湾公园", shownAddress());
        controller.pause().stop().destroy();
    }
}
