package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.ui.main.watermark.data.MoodStickerData;
import com.android.project.util.DateTimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * A tap on the camera's watermark opens its editor (MainActivity.openEditorByType), and what is
 * changed there shows on the watermark.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class WatermarkEditorsTest {

    /**
     * These are the panels openEditor checks. The expected one must be VISIBLE and every other one
     * GONE, so a tap that opened two panels fails.
     */
    private static final int[] PANELS = {R.id.activity_main_commonEditContainer, R.id.activity_main_buildEditContainer,
            R.id.activity_main_policeEditContainer, R.id.activity_main_dialogEditContainer, R.id.activity_main_moodStickerView};

    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // Every test starts on the camera screen; tearDown closes this controller.
        controller = AppHost.openCameraScreen();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        AppHost.stop(server);
    }

    /** Chooses the style, taps its watermark on the camera and checks that only this panel opened. */
    private View openEditor(int type, int style, int panel) {
        AppHost.chooseWatermark(main, type, style);
        // The tap goes to the camera's watermark frame, the place a user touches the watermark.
        AppHost.tap(main.findViewById(R.id.fragment_camera_frame));
        for (int id : PANELS) {
            assertEquals(id == panel ? View.VISIBLE : View.GONE, main.findViewById(id).getVisibility());
        }
        return main.findViewById(panel);
    }

    /**
     * Idling 100 ms after the click runs work the click posted, such as a panel being hidden.
     */
    private static void click(View in, int id) {
        in.findViewById(id).performClick();
        AppHost.idle(100);
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out, which is why the Remark
     * test scrolls to row 10 before clicking it.
     */
    private static void clickRow(View in, int listId, int position) {
        RecyclerView list = in.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle(100);
    }

    /** Types into the panel's content editor and confirms it. */
    private static void enter(View in, String text) {
        ((EditText) in.findViewById(R.id.view_buildcontent_contentEdit)).setText(text);
        click(in, R.id.view_buildcontent_confirm);
    }

    private View shown(int id) {
        // Child 0 is the single watermark view; searching inside it reads only the watermark's own
        // views.
        return ((ViewGroup) main.findViewById(R.id.fragment_camera_frame)).getChildAt(0).findViewById(id);
    }

    private String shownText(int id) {
        return ((TextView) shown(id)).getText().toString();
    }

    @Test
    public void theCommonEditorSetsTimeFormatColourSizeAndAddress() {
        // record style 10 shows the time alone, in the format of the editor's time row
        View editor = openEditor(0, 10, R.id.activity_main_commonEditContainer);
        click(editor, R.id.fragment_commonedit_timeRel);
        // Row 3 of the time list is the format the assertion expects: DateTimeUtils.formatDotDate
        // of the current time.
        clickRow(editor, R.id.view_timelist_recycle, 3);
        click(editor, R.id.fragment_commonedit_confirm);
        // Confirm closes the common editor.
        assertEquals(View.GONE, editor.getVisibility());
        assertEquals(DateTimeUtils.formatDotDate(System.currentTimeMillis()), shownText(R.id.item_watermark_record11_timeText));

        editor = openEditor(0, 0, R.id.activity_main_commonEditContainer);
        click(editor, R.id.fragment_commonedit_colorRel);
        // Row 5 of the colour list is color_text5, which is checked on both texts below.
        clickRow(editor, R.id.view_textcolor_recycle, 5);
        click(editor, R.id.fragment_commonedit_sizeRel);
        // Row 2 of the size list scales text by 1.2. At xhdpi, density 2, the 14 sp location text
        // becomes 14 × 1.2 × 2 = 33.6 px and the 40 sp time text 96 px, each checked within 0.5
        // px.
        clickRow(editor, R.id.view_viewsize_recycle, 2);
        // the address row opens the address panel; a typed address is added and picked
        click(editor, R.id.fragment_commonedit_addressRel);
        View panel = main.findViewById(R.id.activity_main_locationContainer);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((EditText) panel.findViewById(R.id.fragment_locationstreet_searchEdit)).setText("8 Harbour Road");
        // Idling lets the typed text reach the list before row 0, the typed address, is picked.
        AppHost.idle(100);
        clickRow(panel, R.id.fragment_locationstreet_locationRecyclerView, 0);
        // Picking the address closes the address panel and fills the editor's address row, while
        // the common editor stays open until its confirm.
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("8 Harbour Road", ((TextView) editor.findViewById(R.id.fragment_commonedit_addressContent)).getText().toString());
        click(editor, R.id.fragment_commonedit_confirm);

        TextView location = (TextView) shown(R.id.view_watermark_location_locationText);
        // Only the end is compared, so any text ahead of the address does not matter.
        assertTrue(location.getText().toString().endsWith("8 Harbour Road"));
        assertEquals(main.getResources().getColor(R.color.color_text5), location.getCurrentTextColor());
        assertEquals(14 * 1.2f * main.getResources().getDisplayMetrics().density, location.getTextSize(), 0.5f);
        TextView time = (TextView) shown(R.id.item_watermark_record0_timeText);
        assertEquals(main.getResources().getColor(R.color.color_text5), time.getCurrentTextColor());
        assertEquals(40 * 1.2f * main.getResources().getDisplayMetrics().density, time.getTextSize(), 0.5f);
    }

    @Test
    public void theBuildAndPoliceEditorsAndTheStickersChangeTheWatermark() {
        // the custom record style: its first row is the user's own text
        View editor = openEditor(0, 1, R.id.activity_main_buildEditContainer);
        // Row 0 opens the content editor inside the build panel. enter types the text and confirms
        // it, then the build panel's own confirm applies it to the watermark.
        clickRow(editor, R.id.fragment_build_edit_buildingEditRecyclerView, 0);
        enter(editor, "Bridge 3 pour");
        click(editor, R.id.fragment_build_edit_confirm);
        assertEquals(View.GONE, editor.getVisibility());
        ViewGroup rows = (ViewGroup) shown(R.id.item_watermark_record1_itemLinear);
        // The custom text shows as the first child of the watermark's row list.
        assertEquals("Bridge 3 pour", ((TextView) rows.getChildAt(0)).getText().toString());

        // work style 4, the police watermark: its title row
        editor = openEditor(1, 4, R.id.activity_main_policeEditContainer);
        // The police watermark's title stays hidden until it is given text.
        assertEquals(View.GONE, shown(R.id.item_watermark_work6_titleText).getVisibility());
        click(editor, R.id.fragment_police_edit_title);
        // the empty title's "hidden" placeholder is not offered as its text
        assertEquals("", ((EditText) editor.findViewById(R.id.view_buildcontent_contentEdit)).getText().toString());
        enter(editor, "Patrol 12");
        // The police panel confirms through the same id as the build panel.
        click(editor, R.id.fragment_build_edit_confirm);
        assertEquals(View.GONE, editor.getVisibility());
        // A non-empty title makes the title view visible.
        assertEquals(View.VISIBLE, shown(R.id.item_watermark_work6_titleText).getVisibility());
        assertEquals("Patrol 12", shownText(R.id.item_watermark_work6_titleText));

        // mood style 1: a sticker picked in the sticker panel
        View stickers = openEditor(4, 1, R.id.activity_main_moodStickerView);
        // A sticker pick applies at once and closes the panel with no confirm; row 4 maps to
        // MoodStickerData.stickerResIds[4].
        clickRow(stickers, R.id.view_moodsticker_recycle, 4);
        assertEquals(View.GONE, stickers.getVisibility());
        ImageView sticker = (ImageView) shown(R.id.item_watermark_mood1_img);
        assertEquals(MoodStickerData.stickerResIds[4], shadowOf(sticker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRowTurnsOnWhenItsEditIsConfirmedNotWhenCancelled() {
        // the engineering watermark's Remark row (10) starts off
        String remark = main.getString(R.string.Remark) + ": ";
        View editor = openEditor(1, 1, R.id.activity_main_buildEditContainer);
        ((RecyclerView) editor.findViewById(R.id.fragment_build_edit_buildingEditRecyclerView)).scrollToPosition(10);
        AppHost.idle(100);
        clickRow(editor, R.id.fragment_build_edit_buildingEditRecyclerView, 10);
        // The close image cancels the content editor. The confirm after it applies the build panel
        // with the row still off.
        click(editor, R.id.view_buildcontent_closeImg);
        click(editor, R.id.fragment_build_edit_confirm);
        ViewGroup rows = (ViewGroup) shown(R.id.item_watermark_work1_itemLinear);
        // After a cancel, no row may carry the Remark prefix.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse(((TextView) rows.getChildAt(i)).getText().toString().startsWith(remark));
        }

        // A second tap on the watermark reopens the same build panel, so editor still refers to
        // it.
        AppHost.tap(main.findViewById(R.id.fragment_camera_frame));
        clickRow(editor, R.id.fragment_build_edit_buildingEditRecyclerView, 10);
        enter(editor, "Pier 4");
        click(editor, R.id.fragment_build_edit_confirm);
        rows = (ViewGroup) shown(R.id.item_watermark_work1_itemLinear);
        // Once confirmed, the Remark row turns on and shows as the last row: its label, a colon, a
        // space, then the text.
        assertEquals(remark + "Pier 4", ((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void anEmptyBabyNameIsRefused() {
        View editor = openEditor(2, 0, R.id.activity_main_dialogEditContainer);
        EditText name = editor.findViewById(R.id.fragment_dialogedit_titleEdit);
        // A name of spaces only has to count as empty.
        name.setText("  ");
        click(editor, R.id.fragment_build_edit_confirm);
        // The refusal shows the Baby_name string as a toast, keeps the panel open and leaves the
        // default Baby_happy title on the watermark.
        assertEquals(main.getString(R.string.Baby_name), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertEquals(main.getString(R.string.Baby_happy), shownText(R.id.item_watermark_baby0_topText));

        name.setText("Mia");
        click(editor, R.id.fragment_build_edit_confirm);
        assertEquals(View.GONE, editor.getVisibility());
        // A real name closes the panel and replaces the title.
        assertEquals("Mia", shownText(R.id.item_watermark_baby0_topText));
    }
}
