/*
 * Stand-in for the cloud object storage the app uploads shared pictures to (CameraProcessor
 * .uploadSharePicture, when the version file sets isOssUpload). That service and its account are
 * outside the app; this client sends nothing and only keeps what it was handed, in order.
 */
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloudStorage {

    /** One upload: the file and the share channel it went out on. */
    public static class Upload {
        public final File file;
        public final String channel;

        Upload(File file, String channel) {
            this.file = file;
            this.channel = channel;
        }
    }

    private static final CloudStorage INSTANCE = new CloudStorage();

    private final List<Upload> uploads = new ArrayList<>();

    public static CloudStorage getInstance() {
        return INSTANCE;
    }

    public synchronized void upload(File file, String channel) {
        uploads.add(new Upload(file, channel));
    }

    public synchronized List<Upload> getUploads() {
        return new ArrayList<>(uploads);
    }

    public synchronized void clear() {
        uploads.clear();
    }
}
