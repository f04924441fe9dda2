/*
 * Asks WatermarkItemFactory.getItemsByType for the picker grid of several tabs. The test checks
 * that image resources switch with the default locale, that each cell records its tab as category
 * and its index as position, and that only some cells are selectable. The locale is captured when
 * the instance is built and restored after each test.
 */
package com.android.project.ui.main.watermark.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.project.R;
import com.android.project.ui.main.watermark.bean.WaterMarkItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

/** The picker's grid cells, as WaterMarkItemFragment asks for them. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkItemFactoryTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void cellsFollowTheLocaleAndTheirCategory() {
        Locale.setDefault(Locale.TRADITIONAL_CHINESE);
        // Under Traditional Chinese, cell 2 gets the plain drawable; under US it gets the "_en"
        // variant.
        assertEquals(R.drawable.img_watermark_record6, WatermarkItemFactory.getItemsByType(0).get(2).imageResId);

        Locale.setDefault(Locale.US);
        List<WaterMarkItem> record = WatermarkItemFactory.getItemsByType(0);
        // The record tab has 12 cells; WatermarkViewsTest builds a view for record types 0 to 11.
        assertEquals(12, record.size());
        assertEquals(R.drawable.img_watermark_record6_en, record.get(2).imageResId);
        // Not every cell has an English image: cell 10 keeps its plain drawable even under US.
        assertEquals(R.drawable.img_watermark_record11, record.get(10).imageResId);
        assertEquals(R.drawable.img_watermark_work5_en, WatermarkItemFactory.getItemsByType(1).get(3).imageResId);

        // Only the mood sticker style has an editor
        List<WaterMarkItem> mood = WatermarkItemFactory.getItemsByType(4);
        // Cell 1 of tab 4 carries category 4 and position 1, its tab and its index in the list.
        assertEquals(4, mood.get(1).category);
        assertEquals(1, mood.get(1).position);
        assertFalse(mood.get(0).selectable);
        assertTrue(mood.get(1).selectable);
        // An unknown tab falls back to the record styles
        assertEquals(0, WatermarkItemFactory.getItemsByType(9).get(0).category);
    }
}
