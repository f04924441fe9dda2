/*
 * Reaches the album grid the way the app does: a plain activity starts the preview, and the
 * preview's header button starts the album. The photo, video and waitFor helpers come from
 * PreviewActivityTest. One test enters selection mode, selects all, deselects one work and deletes
 * the rest. The other taps a work and checks the preview intent and how the grid handles a
 * cancelled result.
 */
package com.android.project.ui.preview;

import static com.android.project.ui.preview.PreviewActivityTest.photo;
import static com.android.project.ui.preview.PreviewActivityTest.video;
import static com.android.project.ui.preview.PreviewActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.data.bean.AlbumBean;
import com.android.project.data.repository.AlbumRepository;
import com.android.project.util.file.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** The album grid, opened from the preview's header as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    private AlbumActivity open() {
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewActivity.startPreview(camera);
        // Each activity is built from the intent its predecessor actually started, so the album
        // receives the extras the app sends.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.view_header_right).performClick();
        return Robolectric.buildActivity(AlbumActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
    }

    private static View cell(AlbumActivity album, int position, int id) {
        // Idle so that cells bound after the last change can be found by position.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = album.findViewById(R.id.activity_album_MyRecyclerView);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void selectsAllAndDeletesTheSelection() throws InterruptedException {
        // All works are created before the album opens, so the grid loads all three.
        String[] paths = {photo("a"), photo("b"), video("v")};
        AlbumActivity album = open();
        // The header's right text switches to selection mode: the delete bar appears and every
        // cell shows its mark.
        album.findViewById(R.id.view_header_rightText).performClick();
        assertEquals(View.VISIBLE, album.findViewById(R.id.activity_album_deleteRel).getVisibility());
        assertEquals(View.VISIBLE, cell(album, 0, R.id.item_album_deleteRel).getVisibility());

        album.findViewById(R.id.activity_album_selectAll).performClick();
        assertEquals("3", ((TextView) album.findViewById(R.id.activity_album_selectNum)).getText().toString());
        // A tap on one mark drops it from the selection
        cell(album, 0, R.id.item_album_deleteRel).performClick();
        assertEquals("2", ((TextView) album.findViewById(R.id.activity_album_selectNum)).getText().toString());

        album.findViewById(R.id.activity_album_deleteBtn).performClick();
        // Deletion runs only after the confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // waitFor polls until the repository holds one entry, rather than checking just once.
        waitFor(() -> AlbumRepository.getAll().size() == 1);
        assertEquals(paths[2], AlbumRepository.getAll().get(0).path);
        // Only the video's record and file remain; both photo files are gone, and the delete bar
        // hides.
        assertTrue(FileUtil.isFileExists(paths[2]));
        assertFalse(FileUtil.isFileExists(paths[0]));
        assertFalse(FileUtil.isFileExists(paths[1]));
        assertEquals(View.GONE, album.findViewById(R.id.activity_album_deleteRel).getVisibility());
    }

    @Test
    public void opensAWorkInThePreview() {
        photo("a");
        String newer = photo("b");
        AlbumActivity album = open();
        cell(album, 0, R.id.item_album_image).performClick();
        // The preview is started for a result with the tapped position and the whole list, newest
        // first, under the key "aLbumBeans".
        Intent intent = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("position", -1));
        ArrayList<AlbumBean> works = (ArrayList<AlbumBean>) intent.getSerializableExtra("aLbumBeans");
        assertEquals(newer, works.get(0).path);
        assertEquals(2, works.size());

        // the preview ends with no result: the grid keeps its works
        shadowOf(album).receiveResult(intent, Activity.RESULT_CANCELED, null);
        RecyclerView grid = album.findViewById(R.id.activity_album_MyRecyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
