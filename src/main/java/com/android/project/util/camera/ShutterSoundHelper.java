package com.android.project.util.camera;

import android.content.Context;
import android.media.MediaActionSound;

/**
 * The system's shutter click for the photo camera. init loads it at start-up so the first shot
 * does not wait for it.
 */
public class ShutterSoundHelper {

    private static ShutterSoundHelper instance;

    private final MediaActionSound sound = new MediaActionSound();

    private ShutterSoundHelper() {
        // Loaded up front so the first play does not wait for it.
        sound.load(MediaActionSound.SHUTTER_CLICK);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * context is not used. The one instance lives as long as the process.
     */
    public static synchronized ShutterSoundHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ShutterSoundHelper();
        }
        return instance;
    }

    public void play() {
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
