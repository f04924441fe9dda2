/*
 * Turns a watermark category tag and a style index within that category into a new
 * BaseWaterMarkView. createView turns away a null context or a -1 tag or type, and hands tags 0 to
 * 4 to one method per category; any other tag also gives null. Each category method builds the
 * view for the style index and logs a MobclickAgent event under "watermark_view" whose value names
 * the category and the index. An unknown style index falls back to that category's style-0 view
 * and logs no event. Several style indexes build a class whose numeric suffix differs from the
 * index.
 */
package com.android.project.ui.main.watermark.util;

import android.content.Context;

import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkBabyView0;
import com.android.project.ui.main.watermark.view.WaterMarkBabyView1;
import com.android.project.ui.main.watermark.view.WaterMarkBabyView2;
import com.android.project.ui.main.watermark.view.WaterMarkBabyView3;
import com.android.project.ui.main.watermark.view.WaterMarkMoodView0;
import com.android.project.ui.main.watermark.view.WaterMarkMoodView1;
import com.android.project.ui.main.watermark.view.WaterMarkMoodView2;
import com.android.project.ui.main.watermark.view.WaterMarkMoodView3;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView0;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView1;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView10;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView11;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView12;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView2;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView3;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView4;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView5;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView6;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView7;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView9;
import com.android.project.ui.main.watermark.view.WaterMarkTravelView0;
import com.android.project.ui.main.watermark.view.WaterMarkTravelView1;
import com.android.project.ui.main.watermark.view.WaterMarkTravelView2;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView0;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView1;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView2;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView4;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView5;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView6;
import com.umeng.analytics.MobclickAgent;

/**
 * 水印视图工厂
 */

public class WatermarkViewFactory {

    /**
     * A null result is possible for a null context, for -1 in either argument, or for a tag
     * outside 0 to 4.
     */
    public static BaseWaterMarkView createView(Context context, int watermarkTag, int watermarkType) {
        if (context == null || watermarkTag == -1 || watermarkType == -1) {
            return null;
        }
        // Tag order is 0 record, 1 work, 2 baby, 3 travel, 4 mood, which is not the order the
        // category methods appear in below.
        switch (watermarkTag) {
            case 0:
                return createRecordView(context, watermarkType);
            case 1:
                return createWorkView(context, watermarkType);
            case 2:
                return createBabyView(context, watermarkType);
            case 3:
                return createTravelView(context, watermarkType);
            case 4:
                return createMoodView(context, watermarkType);
        }
        // Reached only for a tag that is not -1 and not 0 to 4, e.g. 5.
        return null;
    }

    /**
     * 心情
     */
    public static BaseWaterMarkView createMoodView(Context context, int watermarkType) {
        // Styles 0 to 3; any other index builds style 0.
        BaseWaterMarkView view;
        switch (watermarkType) {
            case 0:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_mood0");
                view = new WaterMarkMoodView0(context);
                break;
            case 1:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_mood1");
                view = new WaterMarkMoodView1(context);
                break;
            case 2:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_mood2");
                view = new WaterMarkMoodView2(context);
                break;
            case 3:
                // Style 3 is built without logging an analytics event.
                view = new WaterMarkMoodView3(context);
                break;
            // An unknown index, e.g. 7, builds WaterMarkMoodView0 and logs nothing.
            default:
                view = new WaterMarkMoodView0(context);
                break;
        }
        return view;
    }

    /**
     * 旅行
     */
    public static BaseWaterMarkView createTravelView(Context context, int watermarkType) {
        // Styles 0 to 2; any other index builds style 0.
        BaseWaterMarkView view;
        switch (watermarkType) {
            case 0:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_travel0");
                view = new WaterMarkTravelView0(context);
                break;
            case 1:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_travel1");
                view = new WaterMarkTravelView1(context);
                break;
            case 2:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_travel2");
                view = new WaterMarkTravelView2(context);
                break;
            // An unknown index builds WaterMarkTravelView0 and logs nothing.
            default:
                view = new WaterMarkTravelView0(context);
                break;
        }
        return view;
    }

    /**
     * 宝宝
     */
    public static BaseWaterMarkView createBabyView(Context context, int watermarkType) {
        // Styles 0 to 3; here each index builds the class with the same suffix.
        BaseWaterMarkView view;
        switch (watermarkType) {
            case 0:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_baby0");
                view = new WaterMarkBabyView0(context);
                break;
            case 1:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_baby1");
                view = new WaterMarkBabyView1(context);
                break;
            case 2:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_baby2");
                view = new WaterMarkBabyView2(context);
                break;
            case 3:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_baby3");
                view = new WaterMarkBabyView3(context);
                break;
            // An unknown index builds WaterMarkBabyView0 and logs nothing.
            default:
                view = new WaterMarkBabyView0(context);
                break;
        }
        return view;
    }

    /**
     * 工作
     */
    public static BaseWaterMarkView createWorkView(Context context, int watermarkType) {
        // Styles 0 to 5. From index 3 on, the class suffix differs from the index, while the event
        // value still carries the index.
        BaseWaterMarkView view;
        switch (watermarkType) {
            case 0:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_work0");
                view = new WaterMarkWorkView0(context);
                break;
            case 1:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_work1");
                view = new WaterMarkWorkView1(context);
                break;
            case 2:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_work2");
                view = new WaterMarkWorkView2(context);
                break;
            // Index 3 builds WorkView4, 4 builds WorkView6 and 5 builds WorkView5; the event
            // values read work3, work4 and work5.
            case 3:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_work3");
                view = new WaterMarkWorkView4(context);
                break;
            case 4:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_work4");
                view = new WaterMarkWorkView6(context);
                break;
            case 5:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_work5");
                view = new WaterMarkWorkView5(context);
                break;
            // An unknown index builds WaterMarkWorkView0 and logs nothing.
            default:
                view = new WaterMarkWorkView0(context);
                break;
        }
        return view;
    }

    /**
     * 生活
     */
    public static BaseWaterMarkView createRecordView(Context context, int watermarkType) {
        // Styles 0 to 11. Only 0 and 1 build the class with the same suffix; the event value
        // always carries the index passed in.
        BaseWaterMarkView view;
        switch (watermarkType) {
            case 0:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record0");
                view = new WaterMarkRecordView0(context);
                break;
            case 1:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record1");
                view = new WaterMarkRecordView1(context);
                break;
            // From here on, index and class differ: 2 builds View6, 3 View9, 4 View3, 5 View7, 6
            // View4, 7 View2, 8 View5, 9 View10, 10 View11 and 11 View12.
            case 2:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record2");
                view = new WaterMarkRecordView6(context);
                break;
            case 3:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record3");
                view = new WaterMarkRecordView9(context);
                break;
            case 4:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record4");
                view = new WaterMarkRecordView3(context);
                break;
            case 5:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record5");
                view = new WaterMarkRecordView7(context);
                break;
            case 6:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record6");
                view = new WaterMarkRecordView4(context);
                break;
            case 7:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record7");
                view = new WaterMarkRecordView2(context);
                break;
            case 8:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record8");
                view = new WaterMarkRecordView5(context);
                break;
            case 9:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record9");
                view = new WaterMarkRecordView10(context);
                break;
            case 10:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record10");
                view = new WaterMarkRecordView11(context);
                break;
            case 11:
                MobclickAgent.onEvent(context, "watermark_view", "watermark_record11");
                view = new WaterMarkRecordView12(context);
                break;
            // An unknown index, e.g. 12, builds WaterMarkRecordView0 and logs nothing.
            default:
                view = new WaterMarkRecordView0(context);
                break;
        }
        return view;
    }
}
