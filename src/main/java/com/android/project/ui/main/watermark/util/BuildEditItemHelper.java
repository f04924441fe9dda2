/*
 * Handles taps and fills values for a layout numbered like the defaults in CustomizeWatermarkUtil:
 * 0 custom title, 1 clock, 2 address, 3 coordinates, 4 altitude and 5 weather. Only row 0 opens
 * the inline BuildContentView editor, guarded by a static dispatchLocked flag that onEditFinished
 * clears. Rows 1 and 3 open the fragment's string lists and row 2 opens the host's location
 * screen; other rows do nothing when tapped. fillItemValue writes live content for rows 1 to 5.
 */
package com.android.project.ui.main.watermark.util;

import android.view.View;

import com.android.project.data.bean.WatermarkItem;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.view.BuildContentView;

public class BuildEditItemHelper {

    private static boolean dispatchLocked = false;

    /**
     * Only row 0 checks and takes the lock. Rows 1 to 3 respond even while the editor is open.
     */
    public static void dispatchBuildItemClick(BuildEditFragment fragment, int position) {
        switch (position) {
            case 0:
                if (dispatchLocked) {
                    return;
                }
                dispatchLocked = true;
                showBuildContentEditor(fragment, position);
                break;
            case 1:
                fragment.showDefaultStringList(0);
                break;
            case 2:
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).showLocation(2);
                } else if (fragment.getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) fragment.getActivity()).showLocationEditor(2);
                }
                break;
            case 3:
                fragment.showDefaultStringList(1);
                break;
            default:
                break;
        }
    }

    /**
     * The editor receives a null editable title, and the callback writes only content, so row
     * titles do not change through this editor.
     */
    public static void showBuildContentEditor(final BuildEditFragment fragment, final int position) {
        String content = fragment.items.get(position).content;
        BuildContentView buildContentView = fragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(position, fragment.items.get(position).title, null, content);
        buildContentView.setClickListener(new BuildContentView.BuildEditListener() {
            @Override
            public void onEditFinished(int position, String title, String content) {
                dispatchLocked = false;
                // A null content means nothing was saved, and the row is only redrawn. A saved
                // edit stores the content and marks the row checked.
                if (content == null) {
                    fragment.refreshItems();
                } else {
                    fragment.items.get(position).content = content;
                    fragment.items.get(position).checked = true;
                    fragment.refreshItems();
                }
            }
        });
    }


    public static void fillItemValue(BuildEditFragment fragment, WatermarkItem item) {
        switch (item.position) {
            case 0:
                break;
            case 1:
                // The time options come from DateFormatUtils.currentDateTimeOptions() rather than
                // from a TimeView slot. timeFormatIndex must be within the size of that list.
                item.content = DateFormatUtils.currentDateTimeOptions().get(fragment.items.get(item.position).timeFormatIndex);
                break;
            case 2:
                // A non-null watermarkText on the fragment replaces the located address.
                if (fragment.watermarkText == null) {
                    item.content = LocationManager2.getInstance().getAddress();
                } else {
                    item.content = fragment.watermarkText;
                }
                break;
            case 3:
                // Takes the coordinates from LatLngView slot 0. GeoCoordinateUtil falls back to
                // the current location fix when either value is empty.
                item.content = GeoCoordinateUtil.getLocationText(LatLngView.latitudeSlot0, LatLngView.longitudeSlot0, fragment.items.get(item.position).coordinateFormatIndex);
                break;
            case 4:
                item.content = LocationManager2.getInstance().getAltitude();
                break;
            case 5:
                item.content = WatermarkWeatherUtil.getWeatherText();
                break;
            case 6:
                break;
            default:
                break;
        }
    }


}
