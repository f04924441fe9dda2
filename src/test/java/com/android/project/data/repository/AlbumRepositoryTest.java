package com.android.project.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.android.project.application.BaseApplication;
import com.android.project.data.bean.AlbumBean;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.file.FileUtil;
import com.android.project.util.file.ImageFileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

/**
 * The album and the work files, as the camera (CameraCaptureListener, CameraFragment), the
 * album screens and the caption editor use them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumRepositoryTest {

    private static String savePhoto(String path) {
        // An 8×8 bitmap is enough to write a real file. Its content is never checked.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        return FileUtil.saveBitmap(bitmap, path);
    }

    @Test
    public void worksAreInsertedFilledListedAndDeleted() {
        // A plain photo goes into the album and the media store
        String photo = savePhoto(ImageFileUtil.getFramePath(null));
        AlbumRepository.insert(photo, -1);
        ImageFileUtil.scanFile(BaseApplication.getAppContext(), false, photo);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo));

        // A stamped photo's row waits without a path until the processor fills it
        long recordId = AlbumRepository.insert("", -1);
        // Only the plain photo is listed; the row with no path stays hidden until insert fills it.
        assertEquals(1, AlbumRepository.getAll().size());
        String stamped = savePhoto(ImageFileUtil.getPicturePath(null));
        // Passing the record id fills the waiting row instead of adding one, so the total below is
        // three, not four.
        AlbumRepository.insert(stamped, recordId);

        String video = ImageFileUtil.getOutputPath(null);
        // The video's file is never written, yet its row is listed until load runs.
        AlbumRepository.addMedia(video);

        List<AlbumBean> all = AlbumRepository.getAll();
        assertEquals(3, all.size());
        // Newest row first.
        assertEquals(video, all.get(0).path);
        // addMedia gives the row type 1, unlike the two photos.
        assertEquals(1, all.get(0).type);
        assertEquals(stamped, all.get(1).path);
        assertEquals(photo, all.get(2).path);

        // Deleting as PreviewActivity does removes the row and the file
        AlbumRepository.delete(all.get(2));
        // AlbumRepository.delete leaves the file behind, so removing it is a separate step here.
        assertTrue(FileUtil.deleteFile(photo));
        // At start-up the video, whose file was never written, leaves the album
        AlbumRepository.load();
        all = AlbumRepository.getAll();
        // load dropped the video's row, whose file never existed. The deleted photo's row stays
        // gone.
        assertEquals(1, all.size());
        assertEquals(stamped, all.get(0).path);
    }

    @Test
    public void worksGoToTheChosenWorkPath() {
        String defaultPath = ImageFileUtil.getWorkPath();
        // With no folder chosen, works go under the WaterMarkCamera directory.
        assertEquals(FileUtil.getDirectoryPath("WaterMarkCamera"), defaultPath);
        assertTrue(ImageFileUtil.getFramePath(null).startsWith(defaultPath + "/"));

        // SetWorkPathActivity stores the chosen folder
        File chosen = new File(FileUtil.getRootDir().getParentFile(), "Site photos");
        // The next path built already uses the chosen folder, with no restart.
        PreferenceHelper.getInstance().put("key_workpath_filepath", chosen.getPath());
        String photo = savePhoto(ImageFileUtil.getPicturePath(null));
        // getParentDir keeps the trailing slash.
        assertEquals(chosen.getPath() + "/", FileUtil.getParentDir(photo));
        assertEquals(1, FileUtil.getFiles(FileUtil.getPhotoDir()).size());

        // TextEditFragment writes the captioned copy beside the photo
        String name = FileUtil.getFileName(photo);
        assertFalse(name.endsWith(".jpg"));
        // getFileName drops the extension, so the caption copy is the name plus "_t.jpg". For
        // example, a.jpg gives a_t.jpg.
        assertEquals(photo.replace(".jpg", "_t.jpg"), FileUtil.getParentDir(photo) + name + "_t.jpg");
    }

    @Test
    public void savedFilesAreSharedThroughTheFileProvider() {
        // SetActivity copies its invite picture out of the assets, then shares it
        String path = FileUtil.getRootDir().getPath() + "/invitefrand_en_1";
        // Nothing is there yet, because each test has its own storage folder.
        assertFalse(FileUtil.isFileExists(path));
        assertTrue(FileUtil.saveFile(new ByteArrayInputStream(new byte[]{1, 2, 3}), path));
        assertTrue(FileUtil.isFileExists(path));

        // This relies on TestBaseApplication emptying FileProvider's cache, so the root found is
        // this test's own folder.
        Uri uri = FileUtil.getFileUri(path);
        assertEquals("content", uri.getScheme());
        assertEquals("com.android.project.fileprovider", uri.getAuthority());
        // Under the provider's root, the path keeps the WaterMarkCamera folder and the file name.
        assertTrue(uri.getPath().endsWith("/WaterMarkCamera/invitefrand_en_1"));
    }
}
