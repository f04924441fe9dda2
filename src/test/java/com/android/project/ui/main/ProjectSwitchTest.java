package com.android.project.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.project.AppHost;
import com.android.project.R;
import com.android.project.data.dao.WatermarkItemStore;
import com.android.project.db.dao.BuildProjectDao;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * The projects of the editable watermarks on the camera screen: added through the build editor,
 * switched and deleted in the project list, each kind in its own store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ProjectSwitchTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppHost.start();
        // location is static; it is cleared so the watermark cannot start with a value left by
        // another test.
        BaseWaterMarkView.location = null;
    }

    @After
    public void tearDown() {
        AppHost.stop(server);
    }

    private static void click(View view) {
        view.performClick();
        AppHost.idle(100);
    }

    /** The project name on the camera's watermark. */
    private String shownProject() {
        View frame = main.cameraFragment.getView().findViewById(R.id.fragment_camera_frame);
        return ((TextView) frame.findViewById(R.id.item_watermark_work1_titleText)).getText().toString();
    }

    /** In the build editor (save-as-new), names the project in the row that names it and confirms. */
    private void nameNewProject(int nameRow, String name) {
        View editor = main.findViewById(R.id.activity_main_buildEditContainer);
        assertEquals(View.VISIBLE, editor.getVisibility());
        // Each naming must add a project; the list counts below rely on it.
        assertTrue(main.buildEditFragment.saveAsNew);
        RecyclerView rows = editor.findViewById(R.id.fragment_build_edit_buildingEditRecyclerView);
        // Scroll first: a row that is not laid out has no view holder, and the click below would
        // hit null.
        rows.scrollToPosition(nameRow);
        AppHost.idle(100);
        click(rows.findViewHolderForAdapterPosition(nameRow).itemView);
        ((EditText) editor.findViewById(R.id.view_buildcontent_contentEdit)).setText(name);
        click(editor.findViewById(R.id.view_buildcontent_confirm));
        // The first confirm closes the row's text editor; the second saves the project and closes
        // the build editor.
        click(editor.findViewById(R.id.fragment_build_edit_confirm));
        assertEquals(View.GONE, editor.getVisibility());
    }

    private RecyclerView openProjectList() {
        click(main.findViewById(R.id.fragment_camera_switchProjectBtn));
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_main_switchPeojectContainer).getVisibility());
        return main.findViewById(R.id.fragment_switchproject_locationRecyclerView);
    }

    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void projectsAreAddedSwitchedAndDeleted() throws Exception {
        // The engineering watermark, (1,1), as the picker leaves it chosen
        PreferenceHelper.getInstance().put("key_watermark_itemtype", 1);
        PreferenceHelper.getInstance().put("key_watermark_position", 1);
        // The preferences must be written before the screen opens for the watermark to start on
        // that kind.
        ActivityController<MainActivity> controller = AppHost.openCameraScreen();
        main = controller.get();
        assertEquals("Project name", shownProject());
        // Kept so that, after this first project is deleted, the test can check its rows went with
        // it.
        String firstId = BuildProjectDao.queryAll().get(0).id;

        // One project: the button goes straight to the editor, saving as a new project
        click(main.findViewById(R.id.fragment_camera_switchProjectBtn));
        nameNewProject(0, "Site B");
        assertEquals("Site B", shownProject());

        // Two: the button opens the list, whose "+ Add" does the same
        RecyclerView list = openProjectList();
        // The first project plus Site B.
        assertEquals(2, list.getAdapter().getItemCount());
        click(main.findViewById(R.id.fragment_switchproject_addProject));
        assertEquals(View.GONE, main.findViewById(R.id.activity_main_switchPeojectContainer).getVisibility());
        nameNewProject(0, "Site C");
        assertEquals("Site C", shownProject());

        // A tap on a row switches to that project's rows
        list = openProjectList();
        // Rows are in creation order: the first project, Site B, Site C.
        assertEquals("Site B", ((TextView) row(list, 1, R.id.item_project_projectName)).getText().toString());
        click(row(list, 1, R.id.item_project_rootRel));
        assertEquals(View.GONE, main.findViewById(R.id.activity_main_switchPeojectContainer).getVisibility());
        assertEquals("Site B", shownProject());

        // Deleting a project listed above the shown one takes its rows with it; the shown one stays
        list = openProjectList();
        // Row 0 is the first project, not the one shown.
        click(row(list, 0, R.id.item_project_delete));
        AppHost.idle(100);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, BuildProjectDao.queryAll().size());
        // Type 1 is the engineering watermark's store.
        assertTrue(WatermarkItemStore.queryItems(1, firstId).isEmpty());
        click(main.findViewById(R.id.fragment_switchproject_close));
        assertEquals("Site B", shownProject());

        // Deleting the shown project, the watermark falls to the next one; with one left the list
        // offers no delete
        list = openProjectList();
        // Row 0 is now Site B, the shown project.
        click(row(list, 0, R.id.item_project_delete));
        AppHost.idle(100);
        list = main.findViewById(R.id.fragment_switchproject_locationRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        // The last project cannot be deleted from the list.
        assertEquals(View.GONE, row(list, 0, R.id.item_project_delete).getVisibility());
        click(main.findViewById(R.id.fragment_switchproject_close));
        assertEquals("Site C", shownProject());
        // The screen is destroyed and reopened to show the choice and the rows persist.
        controller.pause().stop().destroy();

        // the one left, Site C, and its rows are kept over a restart
        controller = AppHost.openCameraScreen();
        main = controller.get();
        assertEquals("Site C", shownProject());
        controller.pause().stop().destroy();
    }

    @Test
    public void theCustomAndTimeTemplateProjectsAreAddedAndDeletedInTheirOwnStores() throws Exception {
        // {type, style, the editor row that names the project}: custom, then time template
        for (int[] kind : new int[][]{{0, 1, 0}, {1, 2, 6}}) {
            PreferenceHelper.getInstance().put("key_watermark_itemtype", kind[0]);
            PreferenceHelper.getInstance().put("key_watermark_position", kind[1]);
            ActivityController<MainActivity> controller = AppHost.openCameraScreen();
            main = controller.get();
            click(main.findViewById(R.id.fragment_camera_switchProjectBtn));
            nameNewProject(kind[2], "Site B");
            RecyclerView list = openProjectList();
            // The second pass also expects 2. That holds only if the first pass's Site B sits in
            // another store.
            assertEquals(2, list.getAdapter().getItemCount());
            // Row 0 is the kind's first project, so Site B is left.
            click(row(list, 0, R.id.item_project_delete));
            AppHost.idle(100);
            list = main.findViewById(R.id.fragment_switchproject_locationRecyclerView);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Site B", ((TextView) row(list, 0, R.id.item_project_projectName)).getText().toString());
            // Each pass closes its screen so the next one opens with the new preferences.
            controller.pause().stop().destroy();
        }
    }
}
