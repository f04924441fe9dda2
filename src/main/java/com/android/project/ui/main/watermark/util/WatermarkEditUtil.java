/*
 * Routes a tap on a watermark edit row to the matching editor, and fills each WatermarkItem's
 * shown content from a live source chosen by its position. Rows 0 and 6 open the shared
 * BuildContentView text editor, and the static isUpdating flag blocks reopening it until its
 * onEditFinished callback runs. Rows 1 and 3 open a default-string list, and row 2 asks the host
 * activity for its location editor. fillItemValue works apart from the editor: it overwrites
 * item.content with the date, address, coordinates, altitude or IMEI, and leaves rows 0 and 6
 * holding their typed text.
 */
package com.android.project.ui.main.watermark.util;

import android.view.View;

import com.android.project.data.bean.WatermarkItem;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.dialog.LatLngView;
import com.android.project.util.DeviceInfoUtil;
import com.android.project.view.BuildContentView;

public class WatermarkEditUtil {

    /**
     * Set when the text editor is opened from onEditAction and cleared only inside its
     * onEditFinished callback; while true, taps on rows 0 and 6 do nothing. It is static, so one
     * open editor blocks those rows in every fragment.
     */
    private static boolean isUpdating;

    /**
     * position indexes fragment.items; rows 4, 5 and any unlisted value fall to default, so
     * tapping them opens nothing.
     */
    public static void onEditAction(final BuildEditFragment fragment, int position) {
        switch (position) {
            case 0:
            case 6:
                // Returns early while an earlier edit is still open, since the flag is cleared
                // only when the editor reports back.
                if(isUpdating)return;
                isUpdating = true;
                showContentEditor(fragment,position);
                break;
            case 1:
                // The argument picks a list, not a row: row 1 passes 0 and row 3 passes 1.
                fragment.showDefaultStringList(0);
                break;
            case 3:
                fragment.showDefaultStringList(1);
                break;
            case 2:
                // Only these two host activities have a location editor; under any other host the
                // tap is ignored.
                if(fragment.getActivity() instanceof MainActivity){
                    ((MainActivity)fragment.getActivity()).showLocation(2);
                }else if(fragment.getActivity() instanceof LocalEditActivity){
                    ((LocalEditActivity)fragment.getActivity()).showLocationEditor(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the shared view with the item's title and current content, shows it, and installs a
     * listener that writes the result back. Called directly it does not set isUpdating, but its
     * listener still clears the flag.
     */
    public static void showContentEditor(final BuildEditFragment fragment, final int position) {
        String lastValue = fragment.items.get(position).content;
        final BuildContentView buildContentView = fragment.buildContentView;
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(position, fragment.items.get(position).title, null, lastValue);
        buildContentView.setClickListener(new BuildContentView.BuildEditListener() {
            @Override
            public void onEditFinished(int position, String name, String value) {
                // Cleared before branching so both outcomes leave rows 0 and 6 tappable again.
                isUpdating =false;
                // A null value leaves the item unchanged and only redraws the list.
                if (value == null){
                    fragment.refreshItems();
                    isUpdating = false;
                }else{
                    // The item is picked by the position the view reports back; saving text also
                    // marks the item checked.
                    fragment.items.get(position).content = value;
                    fragment.items.get(position).checked = true;
                    fragment.refreshItems();
                    isUpdating = false;
                }
            }
        });
    }

    /**
     * 填充各项的显示内容
     */
    public static void fillItemValue(BuildEditFragment fragment,WatermarkItem item) {
        // The source depends on item.position: 0 keeps its content, 1 to 5 read date, address,
        // coordinates, altitude and IMEI, and 6 or more is left alone.
        switch (item.position) {
            case 0:
                item.content = item.content;
                break;
            case 1:
                item.content = DateFormatUtils.currentDateTimeText();
                break;
            case 2:
                // Text set on the fragment takes precedence over the located address.
                if (null == fragment.watermarkText) {
                    item.content = LocationManager2.getInstance().getAddress();
                }else{
                    item.content = fragment.watermarkText;
                }
                break;
            case 3:
                item.editable = true;
                // Formats the latitude and longitude stored in slot 2, using the format index of
                // the fragment's item at the same position rather than of the passed item, and
                // also marks this row editable.
                item.content = GeoCoordinateUtil.getLocationText(LatLngView.latitudeSlot2,LatLngView.longitudeSlot2,fragment.items.get(item.position).coordinateFormatIndex);
                break;
            case 4:
                item.content = LocationManager2.getInstance().getAltitude();
                break;
            case 5:
                item.content = DeviceInfoUtil.getImei();
                break;
            default:
                break;
        }
    }
}
