package com.android.project.ui.main.watermark.data;

import com.android.project.R;

/**
 * The mood watermark's stickers; the stored "key_moodsticker_position" is an index into this
 * array. WaterMarkMoodView1 gives index 10 and the last index their own image slots.
 */
public class MoodStickerData {

    /**
     * Thirteen entries, indices 0 to 12. Index 12 is the last one, which WaterMarkMoodView1 treats
     * apart, so appending an entry moves that slot.
     */
    public static int[] stickerResIds = new int[]{
            R.drawable.mood_sticker0, R.drawable.mood_sticker1, R.drawable.mood_sticker2,
            R.drawable.mood_sticker3, R.drawable.mood_sticker4, R.drawable.mood_sticker5,
            R.drawable.mood_sticker6, R.drawable.mood_sticker7, R.drawable.mood_sticker8,
            R.drawable.mood_sticker9, R.drawable.mood_sticker10, R.drawable.mood_sticker11,
            R.drawable.mood_sticker12
    };
}
