/*
 * Builds every watermark style through WatermarkViewFactory.createView and checks the texts it
 * shows, in layout order. Each check runs against one fake fix, a stored city display choice and a
 * street set through setLocation. assertThemed then changes the colour and size preferences for
 * the view's tag and type, calls setTheme, and checks every visible text. PreferenceHelper and
 * several static fields outlive a test, so tearDown clears all preferences through reflection and
 * resets the statics.
 */
package com.android.project.ui.main.watermark.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.data.dao.WatermarkItemStore;
import com.android.project.ui.location.baidulbs.bean.BaiDuLBSBean;
import com.android.project.ui.location.baidulbs.util.BaiDuLocationUtil;
import com.android.project.ui.main.watermark.data.MoodStickerData;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.CustomizeWatermarkUtil;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.PoliceWatermarkPrefs;
import com.android.project.ui.main.watermark.util.TimeShowPrefs;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.util.WaterMarkInfoUtil;
import com.android.project.ui.main.watermark.util.WatermarkViewFactory;
import com.android.project.util.DateFormatUtil;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.TimeFormatUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each family's watermarks as the picker makes them (WatermarkViewFactory.createView for every
 * style WatermarkItemFactory offers), then given an address (applyLocation → setLocation) and a
 * theme (applyTheme → setTheme).
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Label prefix of the time row, e.g. "Clock: " followed by a time option.
     */
    private final String clock = context.getString(R.string.Clock) + ": ";
    /**
     * Refreshed by every create, so the time options match the moment the latest view was built.
     */
    private List<String> options;

    /** A fix in 深圳 at 113.9,22.5, shown by its city, with no street and no weather yet. */
    @Before
    public void setUp() {
        BaiDuLBSBean bean = new BaiDuLBSBean();
        bean.latitude = "113.9";
        bean.lontitude = "22.5";
        BaiDuLocationUtil.getInstance().baiDuLBSBean = bean;
        BaiDuLocationUtil.getInstance().weatherBean = null;
        // City choice 0 shows this city without its final character, joined to the street with
        // "·", as in "深圳·Test Street".
        BaiDuLocationUtil.mCity = "深圳市";
        BaiDuLocationUtil.mAdminArea = null;
        BaiDuLocationUtil.mSubLocality = null;
        PreferenceHelper.getInstance().put("key_cityshowlist_position", 0);
        // location is static on BaseWaterMarkView, so it is cleared both before and after each
        // test.
        BaseWaterMarkView.location = null;
    }

    /** PreferenceHelper outlives the test: the themes and texts set here must not reach others. */
    @After
    public void tearDown() throws Exception {
        // The preferences field is private, so reflection is the only way in. commit writes the
        // cleared state synchronously, before the next test starts.
        Field preferences = PreferenceHelper.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        ((SharedPreferences) preferences.get(PreferenceHelper.getInstance())).edit().clear().commit();
        BaiDuLocationUtil.getInstance().baiDuLBSBean = null;
        BaiDuLocationUtil.mCity = null;
        BaseWaterMarkView.location = null;
    }

    /** Made by the factory, placed at the city and street "Test Street", and re-themed. */
    private BaseWaterMarkView create(int tag, int type) {
        // These reset the colour and size for this tag and type. assertThemed sets them to 3 and
        // 1.5, and the same pair is built again later in the same test, e.g. (0, 1).
        BackColorPrefs.setBackColorPosition(tag, type, 0);
        ViewSizePrefs.setViewSizeValue(tag, type, 1f);
        BaseWaterMarkView view = WatermarkViewFactory.createView(context, tag, type);
        view.setLocation("Test Street");
        options = DateFormatUtils.dateTimeOptions(System.currentTimeMillis());
        return view;
    }

    /** The visible text views, in layout order. */
    private static List<TextView> textViews(View view) {
        List<TextView> list = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return list;
        }
        if (view instanceof TextView) {
            list.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(textViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    private static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        for (TextView textView : textViews(view)) {
            list.add(textView.getText().toString());
        }
        return list;
    }

    private static void assertShows(BaseWaterMarkView view, String... parts) {
        // Texts are joined with "|" and checked by substring, so each part may sit anywhere. On
        // failure, the message shows everything that was visible.
        String shown = String.join("|", texts(view));
        for (String part : parts) {
            assertTrue(shown + " lacks " + part, shown.contains(part));
        }
    }

    /**
     * Colour 3 and size 1.5 set for the view's (tag, type), as the editors set them, reach every
     * text once applyTheme calls setTheme; ownColour lists texts that keep a colour of their own.
     */
    private void assertThemed(BaseWaterMarkView view, int tag, int type, int... ownColour) {
        // Sizes are captured first because the check is relative: a 20px text must become 30px
        // after setTheme with size 1.5, within 0.01.
        List<TextView> before = textViews(view);
        float[] sizes = new float[before.size()];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = before.get(i).getTextSize();
        }
        BackColorPrefs.setBackColorPosition(tag, type, 3);
        ViewSizePrefs.setViewSizeValue(tag, type, 1.5f);
        view.setTheme();
        List<TextView> after = textViews(view);
        // Lists of views compare element by element, so this checks that setTheme kept the same
        // text views visible in the same order.
        assertEquals(before, after);
        for (int i = 0; i < sizes.length; i++) {
            String which = "(" + tag + "," + type + ") " + after.get(i).getText();
            assertEquals(which, sizes[i] * 1.5f, after.get(i).getTextSize(), 0.01f);
            boolean own = false;
            for (int id : ownColour) own |= after.get(i).getId() == id;
            if (!own) {
                // The colour check skips any text view whose id is listed in ownColour.
                assertEquals(which, context.getColor(R.color.color_text3), after.get(i).getCurrentTextColor());
            }
        }
    }

    @Test
    public void recordStylesShowTimeAddressAndProjectRows() {
        // The last argument is an option index: type 10 shows only options.get(6), the time, and
        // type 11 shows options.get(3), the date.
        TimeShowPrefs.setTimeShowPosition(0, 10, 6);
        TimeShowPrefs.setTimeShowPosition(0, 11, 3);
        String[] date = DateFormatUtils.currentDateSplit();
        // One pass per record cell, 0 to 11. Types with no case below are checked only for the
        // address line and the theme.
        for (int type = 0; type <= 11; type++) {
            BaseWaterMarkView view = create(0, type);
            switch (type) {
                case 0: assertShows(view, options.get(6), options.get(3) + " " + options.get(5)); break;
                case 2: assertShows(view, TimeFormatUtil.formatTopTimeLine(0)); break;
                case 3: assertShows(view, TimeFormatUtil.formatTopTime(0), TimeFormatUtil.formatClockTime(0)); break;
                case 4: assertShows(view, options.get(6), context.getString(R.string.Record_moment)); break;
                case 5: assertShows(view, options.get(1), options.get(6)); break;
                case 6: assertShows(view, options.get(6), DateFormatUtils.currentDateChinese()); break;
                case 7: assertShows(view, date[2], date[0] + "." + date[1], options.get(5)); break;
                case 9: assertShows(view, options.get(4)); break;
                case 10: assertEquals(List.of(options.get(6)), texts(view)); break;
                case 11: assertShows(view, options.get(3)); break;
            }
            if (type == 1) {
                // The custom project's checked default rows, the address given through setLocation.
                assertEquals(List.of(clock + options.get(0), "Address: Test Street", "Coordinates: 113.9,22.5"), texts(view));
            } else if (type != 10) {
                assertShows(view, "深圳·Test Street");
            }
            // The record3 time and date ids keep their own colour; they are passed for every type
            // and matter only where those ids are present.
            assertThemed(view, 0, type, R.id.item_watermark_record3_timeText, R.id.item_watermark_record3_dateText);
        }

        // Rows the custom editor turns on or sets to another time format show after a refresh.
        List<WatermarkItem> items = CustomizeWatermarkUtil.getCustomizeItems();
        items.get(0).content = "My site";
        items.get(0).checked = true;
        items.get(1).timeFormatIndex = 3;
        items.get(3).checked = false;
        WatermarkItemStore.updateAll(items);
        BaseWaterMarkView view = create(0, 1);
        assertEquals(List.of("My site", clock + options.get(3), "Address: Test Street"), texts(view));

        // The clock face follows the theme chosen in the dialog editor.
        WaterMarkRecordView3.themePosition = 1;
        view = create(0, 4);
        assertEquals(context.getColor(R.color.watermark_clock_black),
                ((ColorDrawable) view.findViewById(R.id.item_watermark_record3_clockLinear).getBackground()).getColor());
        assertEquals(context.getColor(R.color.watermark_clock_white),
                ((TextView) view.findViewById(R.id.item_watermark_record3_timeText)).getCurrentTextColor());
        WaterMarkRecordView3.themePosition = 0;

        // An unknown tag and type yield no view.
        assertNull(WatermarkViewFactory.createView(context, -1, -1));
    }

    @Test
    public void workStylesShowTitlesProjectRowsAndPoliceFields() {
        // With this selection on, work type 0 adds the coordinates line "113.9,22.5". The remark
        // "Shift B" appears on the police styles.
        WaterMarkWorkView0.setLongLatSelect(true);
        PoliceWatermarkPrefs.setPoliceRemarkContent("Shift B");
        PoliceWatermarkPrefs.setPoliceRemarkSelected(true);
        // Colour position 2 gives both the title and the row band of work type 1 the colour
        // watermark_project_color2.
        PreferenceHelper.getInstance().put("key_project_theme_color_position", 2);
        PreferenceHelper.getInstance().put("key_project_theme_position", 1);
        // Formatted to the minute; type 2's time row is checked with startsWith, so text may
        // follow the minute.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(System.currentTimeMillis());
        for (int type = 0; type <= 5; type++) {
            BaseWaterMarkView view = create(1, type);
            List<String> shown = texts(view);
            switch (type) {
                case 0:
                    assertEquals(List.of(context.getString(R.string.Mark), options.get(0), "113.9,22.5"), shown);
                    break;
                case 1:
                    assertEquals(List.of(context.getString(R.string.Engineering_name), "Shooting time: " + options.get(0),
                            "Weather: ", "Address: Test Street"), shown);
                    int band = context.getColor(R.color.watermark_project_color2);
                    assertEquals(band, ((ColorDrawable) view.findViewById(R.id.item_watermark_work1_titleText).getBackground()).getColor());
                    assertEquals(band, ((ColorDrawable) view.findViewById(R.id.item_watermark_work1_itemLinear).getBackground()).getColor());
                    break;
                case 2:
                    assertEquals(3, shown.size());
                    assertTrue(shown.get(0), shown.get(0).startsWith(clock + now));
                    assertEquals(List.of("Address: Test Street", "Coordinates: 113.9,22.5"), shown.subList(1, 3));
                    break;
                case 3:
                    assertEquals(List.of(context.getString(R.string.Maintenance_record), options.get(0), "深圳·Test Street"), shown);
                    break;
                default:
                    // Police: the default theme, no title yet, the address and the remark.
                    assertEquals(List.of(context.getString(R.string.Security_patrol), options.get(0), "深圳·Test Street", "Shift B"), shown);
            }
            // No ids are passed, so every visible text of the work styles must take colour 3.
            assertThemed(view, 1, type);
        }
    }

    @Test
    public void babyStyleShowsNameAgeAndDate() {
        BaseWaterMarkView view = create(2, 0);
        assertEquals(List.of(context.getString(R.string.Baby_happy), options.get(3)), texts(view));
        assertThemed(view, 2, 0);

        // Named, born two years, three months and four days ago, without the icon.
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.DAY_OF_MONTH, -4);
        birth.add(Calendar.MONTH, -3);
        birth.add(Calendar.YEAR, -2);
        WaterMarkInfoUtil.setBabyName("Tom");
        PreferenceHelper.getInstance().putString("key_baby_content", DateFormatUtil.formatDate(birth.getTimeInMillis()));
        // After the toggle, the icon view is GONE once setData has re-read the stored name, birth
        // date and flag.
        WaterMarkInfoUtil.toggleBabyShow();
        view.setData();
        assertEquals("Tom·2 yrs 3 mos", texts(view).get(0));
        assertEquals(View.GONE, view.findViewById(R.id.item_watermark_baby0_image).getVisibility());
    }

    @Test
    public void travelStyleShowsTitleDateAndAddress() {
        BaseWaterMarkView view = create(3, 0);
        assertEquals(List.of(context.getString(R.string.Travel_log), DateFormatUtils.currentDateDotted(), "深圳·Test Street"), texts(view));
        assertThemed(view, 3, 0);
    }

    @Test
    public void moodStylesShowDateTextsAndSticker() {
        // The first mood style shows options 5 and 0: the weekday, then the date and time.
        BaseWaterMarkView view = create(4, 0);
        assertEquals(List.of(options.get(5), options.get(0)), texts(view));

        // Sticker 10 has its own slot.
        PreferenceHelper.getInstance().putInt("key_moodsticker_position", 10);
        view = create(4, 1);
        ImageView slot = view.findViewById(R.id.item_watermark_mood1_img1);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.item_watermark_mood1_img).getVisibility());
        assertEquals(MoodStickerData.stickerResIds[10], Shadows.shadowOf(slot.getDrawable()).getCreatedFromResId());
    }
}
