/*
 * Covers two utils that build or load WatermarkItem rows. WatermarkItemUtil.createDefaultItems is
 * checked for whether its row 5 is turned on, with and without a phone identifier.
 * WatermarkListUtils is checked against rows written through WatermarkItemStore: it loads them
 * sorted by position and clears them.
 */
package com.android.project.ui.main.watermark.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.project.application.BaseApplication;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.data.dao.WatermarkItemStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The rows of the time template's defaults and of the dialog list, as their utils give them. */
@RunWith(RobolectricTestRunner.class)
public class ProjectItemsTest {

    @Test
    public void imeiRowIsShownOnlyWhenThePhoneGivesOne() {
        // With no permission granted and no identifier set, row 5 comes back unchecked.
        assertFalse(WatermarkItemUtil.createDefaultItems("t").get(5).checked);

        Context context = BaseApplication.getAppContext();
        // Once READ_PHONE_STATE is granted and the shadow TelephonyManager reports an IMEI, row 5
        // comes back titled "IMEI" and checked.
        Shadows.shadowOf(BaseApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Shadows.shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setImei("490154203237518");
        WatermarkItem imei = WatermarkItemUtil.createDefaultItems("t").get(5);
        assertEquals("IMEI", imei.title);
        assertTrue(imei.checked);
    }

    @Test
    public void dialogListRowsComeBackSortedAndClear() {
        List<WatermarkItem> rows = new ArrayList<>();
        // Rows are inserted in position order 2, 0, 1, so a correctly ordered result shows that
        // the loader sorts them.
        for (int position : new int[]{2, 0, 1}) {
            WatermarkItem item = new WatermarkItem();
            item.id = "r" + position;
            item.type = 3;
            item.position = position;
            rows.add(item);
        }
        WatermarkItemStore.insertAll(rows);
        // The load orders rows by ascending position: position 0 ("r0") comes first and position 2
        // ("r2") last.
        List<WatermarkItem> sorted = WatermarkListUtils.loadSortedWatermarkItems();
        assertEquals("r0", sorted.get(0).id);
        assertEquals("r2", sorted.get(2).id);

        WatermarkListUtils.clearWatermarkItems();
        // After the clear, loading gives an empty list.
        assertTrue(WatermarkListUtils.loadSortedWatermarkItems().isEmpty());
    }
}
