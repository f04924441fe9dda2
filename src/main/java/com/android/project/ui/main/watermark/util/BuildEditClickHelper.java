/*
 * Handles taps on the rows of a BuildEditFragment and fills each row's live value by its position.
 * The positions line up with the defaults from EngineeringWatermarkUtil.buildEngineeringItems: 5
 * shooting time, 6 weather, 7 address, 8 altitude and 9 coordinates. dispatchBuildClick sends rows
 * 5 and 9 to the fragment's string lists, row 7 to the host activity's location screen, and every
 * other row to the inline BuildContentView editor. The static dispatchLocked flag is set when that
 * editor opens and cleared only in onEditFinished, so taps on editor rows are ignored until then.
 * fillBuildItemValue writes live content for rows 5 to 9.
 */
package com.android.project.ui.main.watermark.util;

import android.view.View;

import com.android.project.data.bean.WatermarkItem;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.view.BuildContentView;

public class BuildEditClickHelper {

    /**
     * The flag is static, so it is shared by every fragment instance and outlives any one of them.
     * It is separate from the flags in the other helpers.
     */
    private static boolean dispatchLocked = false;

    public static void dispatchBuildClick(BuildEditFragment fragment, int position) {
        switch (position) {
            case 5:
                fragment.showDefaultStringList(0);
                break;
            case 7:
                // Opens location editing with mode 2 on either host activity. With any other host
                // the tap does nothing.
                if (fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) fragment.getActivity()).showLocation(2);
                } else if (fragment.getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) fragment.getActivity()).showLocationEditor(2);
                }
                break;
            case 9:
                fragment.showDefaultStringList(1);
                break;
            // Every row except 5, 7 and 9 reaches this branch, including weather (6) and altitude
            // (8).
            default:
                if (dispatchLocked) {
                    return;
                }
                dispatchLocked = true;
                showBuildContentView(fragment, position);
                break;
        }
    }

    /**
     * Row 0 passes a null editable title, and onEditFinished never writes its title back, so only
     * that row's content can change. Other rows get their title both as the label and as editable
     * text.
     */
    public static void showBuildContentView(final BuildEditFragment fragment, final int position) {
        String title = fragment.items.get(position).title;
        if (position == 0) {
            title = null;
        }
        String content = fragment.items.get(position).content;
        BuildContentView buildContentView = fragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(position, fragment.items.get(position).title, title, content);
        buildContentView.setClickListener(new BuildContentView.BuildEditListener() {
            @Override
            public void onEditFinished(int position, String title, String content) {
                dispatchLocked = false;
                // A null content means nothing was saved, and the row is only redrawn. A saved
                // edit stores the new title and content and marks the row checked.
                if (content == null) {
                    fragment.refreshItems();
                    dispatchLocked = false;
                } else {
                    if (position != 0) {
                        fragment.items.get(position).title = title;
                    }
                    fragment.items.get(position).content = content;
                    fragment.items.get(position).checked = true;
                    fragment.refreshItems();
                    dispatchLocked = false;
                }
            }
        });
    }

    public static void fillBuildItemValue(BuildEditFragment fragment, WatermarkItem item) {
        switch (item.position) {
            case 5:
                // timeFormatIndex selects one of the strings DateFormatUtils.dateTimeOptions
                // builds from TimeView.timeSlot1. It must be within the size of that list.
                item.content = DateFormatUtils.dateTimeOptions(TimeView.timeSlot1).get(fragment.items.get(item.position).timeFormatIndex);
                break;
            case 6:
                item.content = WatermarkWeatherUtil.getWeatherText();
                break;
            case 7:
                // A non-null watermarkText on the fragment replaces the located address.
                if (fragment.watermarkText == null) {
                    item.content = LocationManager2.getInstance().getAddress();
                } else {
                    item.content = fragment.watermarkText;
                }

                break;
            case 8:
                item.content = LocationManager2.getInstance().getAltitude();
                break;
            case 9:
                // Coordinates is forced back to editable each time it is filled.
                item.editable = true;
                // Takes the coordinates from LatLngView slot 1. GeoCoordinateUtil falls back to
                // the current location fix when either value is empty.
                item.content = GeoCoordinateUtil.getLocationText(LatLngView.latitudeSlot1, LatLngView.longitudeSlot1, fragment.items.get(item.position).coordinateFormatIndex);
                break;
            default:
                break;
        }

    }


}
