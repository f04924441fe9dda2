package com.android.project.util;

/**
 * The camera's settings (SetActivity's switches and the picture quality), kept in
 * PreferenceHelper, and the values the app fixes for itself.
 */
public class AppConfig {

    /** The folder under the storage root that the app's media is scanned from. */
    public static final String MEDIA_DIR = "WaterMarkCamera";

    /** The upload flag of the version file; 1 lets shared pictures go to the cloud upload. */
    public static int isOssUpload = 0;

    public static boolean isSaveOriginPicture() {
        return getFlag("key_save_origin_picture", false);
    }

    public static void setSaveOriginPicture(boolean save) {
        // The key must match the one isSaveOriginPicture reads, or the switch never takes effect.
        PreferenceHelper.getInstance().put("key_save_origin_picture", save);
    }

    /** Front-camera pictures are mirrored as in the preview. */
    public static boolean isMirrorImage() {
        return getFlag("key_mirror_image", false);
    }

    public static void setMirrorImage(boolean mirror) {
        PreferenceHelper.getInstance().put("key_mirror_image", mirror);
    }

    /** The app's logo watermark is stamped on the works. */
    public static boolean isShowWatermark() {
        // This defaults to on, unlike the save-origin and mirror switches, so a fresh install
        // shows the watermark.
        return getFlag("key_show_watermark", true);
    }

    public static void setShowWatermark(boolean show) {
        PreferenceHelper.getInstance().put("key_show_watermark", show);
    }

    /** The shutter plays its sound. */
    public static boolean isTakeCameraAudio() {
        return getFlag("key_take_camera_audio", true);
    }

    public static void setTakeCameraAudio(boolean audio) {
        PreferenceHelper.getInstance().put("key_take_camera_audio", audio);
    }

    /** The watermark can be dragged on the camera screen. */
    public static boolean isWatermarkMove() {
        return getFlag("key_watermark_move", true);
    }

    public static void setWatermarkMove(boolean move) {
        PreferenceHelper.getInstance().put("key_watermark_move", move);
    }

    /** 1 is HD, 2 is SD. */
    public static int getPictureQuality() {
        // put stores the int as a long, so it is read with getLong and narrowed. A key never
        // written gives 1 (HD).
        return (int) PreferenceHelper.getInstance().getLong("key_picture_quality", 1);
    }

    public static void setPictureQuality(int quality) {
        PreferenceHelper.getInstance().put("key_picture_quality", quality);
    }

    /** A local work is saved under a name the user types. */
    public static boolean isCustomFileName() {
        return getFlag("key_custom_filename", false);
    }

    /** 0 saves the camera's picture as it is; any other mode stamps the watermark on it. */
    public static int getStampMode() {
        // This is fixed at 1, so every picture is stamped.
        return 1;
    }

    /**
     * This is fixed, so the album is never disabled.
     */
    public static boolean isAlbumDisabled() {
        return false;
    }

    /**
     * This is fixed, so videos are always saved.
     */
    public static boolean isSkipVideoSave() {
        return false;
    }

    /**
     * The cast needs the key to hold a Boolean, as the setters above write it. A key never written
     * gives defaultValue.
     */
    private static boolean getFlag(String key, boolean defaultValue) {
        return (Boolean) PreferenceHelper.getInstance().get(key, defaultValue);
    }
}
