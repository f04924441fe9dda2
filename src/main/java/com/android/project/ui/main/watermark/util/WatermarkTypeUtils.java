/*
 * Maps a pair of values to one of three watermark list types and checks, against the stored lists,
 * whether the list for a pair holds more than one entry. The supported pairs are (0,1), (1,1) and
 * (1,2), each tied to its own store: custom items, build projects and time watermarks. Any other
 * pair resolves to type 0 and is not supported.
 */
package com.android.project.ui.main.watermark.util;

import com.android.project.db.dao.BuildProjectDao;
import com.android.project.db.dao.CustomItemStore;
import com.android.project.db.dao.TimeWatermarkStore;
import com.android.project.db.entity.BuildProject;
import com.android.project.db.entity.CustomItem;
import com.android.project.db.entity.TimeWatermarkItem;

import java.util.List;

/**
 * 水印类型映射工具类
 */
public class WatermarkTypeUtils {

    /**
     * 判断给定组合对应的列表是否多于一项
     *
     * @param first  第一个位置的值
     * @param second 第二个位置的值
     * @return 对应列表为空或不多于一项时返回 false，否则返回 true
     */
    public static boolean hasEnoughItems(int first, int second) {
        // Each check queries the store only when its pair matches. Any other pair reaches the
        // final return true without querying anything.
        if (first == 1 && second == 1) {
            List<BuildProject> list = BuildProjectDao.queryAll();
            if (list == null || list.size() <= 1) {
                return false;
            }
        }

        if (first == 1 && second == 2) {
            List<TimeWatermarkItem> timeList = TimeWatermarkStore.queryAll();
            if (timeList == null || timeList.size() <= 1) {
                return false;
            }
        }

        if (first == 0 && second == 1) {
            List<CustomItem> customList = CustomItemStore.queryAll();
            if (customList == null || customList.size() <= 1) {
                return false;
            }
        }

        // An unsupported pair such as (2,3) also ends up here and returns true.
        return true;
    }


    /**
     * 根据两个位置的值解析得到对应的类型
     *
     * @param first  第一个位置的值
     * @param second 第二个位置的值
     * @return 类型值，未匹配时为 0
     */
    public static int resolveItemType(int first, int second) {
        int result = 0;

        // The pair (0,1) gives 0, which is the same result as an unmatched pair, so callers need
        // isSupportedCombination to tell the two apart.
        if (first == 0 && second == 1) {
            result = 0;
        }
        if (first == 1 && second == 1) {
            result = 1;
        }
        if (first == 1 && second == 2) {
            result = 2;
        }

        return result;
    }

    /**
     * 判断是否支持特定的第一个值和第二个值的组合
     *
     * @param first  第一个值
     * @param second 第二个值
     * @return 如果是支持的组合，返回 true；否则返回 false
     */
    public static boolean isSupportedCombination(int first, int second) {
        // These three pairs are exactly the ones resolveItemType and hasEnoughItems handle.
        if (first == 1 && second == 1) {
            return true;
        }
        if (first == 1 && second == 2) {
            return true;
        }
        if (first == 0 && second == 1) {
            return true;
        }
        // 其他组合都不支持
        return false;
    }
}
