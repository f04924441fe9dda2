package com.android.project.application;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The app under Robolectric (robolectric.properties). FileProvider keeps the storage roots it
 * read in a static cache, but each test has its own storage folder: the cache is emptied as each
 * test's application starts, so that FileUtil.getFileUri finds the test's own folder.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // sCache is a private FileProvider field. If it is not found, every test fails here
            // with IllegalStateException instead of getting URIs for another test's folder.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
