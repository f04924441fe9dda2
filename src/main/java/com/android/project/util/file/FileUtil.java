package com.android.project.util.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.android.project.application.BaseApplication;
import com.android.project.util.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Files and folders of the app on shared storage.
 */
public class FileUtil {

    /** The authority of the FileProvider declared in the manifest. */
    private static final String AUTHORITY_SUFFIX = ".fileprovider";

    /** A folder of that name at the root of shared storage. */
    public static String getDirectoryPath(String name) {
        // A plain path under shared storage. Nothing is created here.
        return Environment.getExternalStorageDirectory().getPath() + "/" + name;
    }

    /** The app's own folder on shared storage, made when missing. */
    public static File getRootDir() {
        File dir = new File(getDirectoryPath(AppConfig.MEDIA_DIR));
        // The result of mkdirs is ignored, so the folder is returned even if it could not be made.
        dir.mkdirs();
        return dir;
    }

    /** The folder the camera saves its works in: the work path. */
    public static String getPhotoDir() {
        return ImageFileUtil.getWorkPath();
    }

    /** The files in a folder (no subfolders); empty when it does not exist. */
    public static List<File> getFiles(String dir) {
        List<File> files = new ArrayList<>();
        File[] list = new File(dir).listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    public static boolean isFileExists(String path) {
        // A null or empty path counts as missing.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static File getFile(String path) {
        return new File(path);
    }

    /**
     * Writes the bitmap as a JPEG, at full quality in HD and lower in SD (AppConfig's picture
     * quality). Returns the path, or null when it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        // Picture quality 2 saves at 80. Every other value saves at 100.
        int quality = AppConfig.getPictureQuality() == 2 ? 80 : 100;
        try (OutputStream out = new FileOutputStream(path)) {
            // The path is returned whenever the stream opens and closes without an IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies a stream (e.g. an asset) into a file and closes it; false when it failed. */
    public static boolean saveFile(InputStream in, String path) {
        // The given stream is closed here on success and on failure, so the caller must not use it
        // afterwards.
        try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A content:// Uri that other apps can read, for sharing the file through an Intent. */
    public static Uri getFileUri(String path) {
        Context context = BaseApplication.getAppContext();
        // The authority must match the manifest's provider, and the file must lie under one of its
        // paths, or FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, new File(path));
    }

    public static boolean deleteFile(String path) {
        // False for an empty path or a failed delete.
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /** The file's name without its extension, e.g. "a" for "/x/a.jpg"; null for no path. */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name like ".nomedia" whole. "a.b.jpg" gives "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The folder of the file, ending with "/", e.g. "/x/" for "/x/a.jpg". */
    public static String getParentDir(String path) {
        // A path without '/' gives "".
        return path.substring(0, path.lastIndexOf('/') + 1);
    }
}
