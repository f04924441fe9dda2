/*
 * Handles taps and fills values for a layout numbered 1 time, 2 address and 3 weather, where the
 * remaining rows are edited in an EditInputDialog popup. dispatchDialogClick sends row 1 to the
 * fragment's string list and row 2 to the host activity's location screen. Every other row goes to
 * showEditInputDialog, behind this class's own static dispatchLocked flag. The dialog's confirm
 * and cancel handlers both clear the flag, update fragment.items and call refreshItems.
 * fillDialogItemValue sets live content for rows 1 to 3 and leaves the other rows as stored.
 */
package com.android.project.ui.main.watermark.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.project.R;
import com.android.project.data.bean.WatermarkItem;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.BuildEditFragment;
import com.android.project.ui.main.watermark.dialog.EditInputDialog;
import com.android.project.ui.main.watermark.dialog.TimeView;
import com.android.project.ui.main.watermark.dialog.base.BaseDialog;
import com.android.project.ui.main.watermark.dialog.base.ViewConvertListener;
import com.android.project.ui.main.watermark.dialog.base.ViewHolder;
import com.android.project.util.KeyboardUtil;

public class BuildEditDialogHelper {

    /**
     * Set when the dialog opens and cleared by its confirm or cancel button. While it is set,
     * further taps on dialog rows are ignored.
     */
    private static boolean dispatchLocked = false;

    public static void dispatchDialogClick(BuildEditFragment fragment, int position) {
        switch (position) {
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
            // Row 3 (weather) lands here as well, so its text is edited by hand in the dialog.
            default:
                if (dispatchLocked) {
                    return;
                }
                dispatchLocked = true;
                showEditInputDialog(fragment, position);
                break;
        }
    }

    /**
     * content is read once, when the dialog is built, so the field starts from the row's value at
     * the time of the tap.
     */
    public static void showEditInputDialog(final BuildEditFragment fragment, final int position) {
        final String content = fragment.items.get(position).content;

        EditInputDialog.show(fragment.getActivity(), new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseDialog dialog) {
                final TextView confirm = (TextView) holder.getView(R.id.dialog_edit_inpute_confirm);
                final TextView cancel = (TextView) holder.getView(R.id.dialog_edit_inpute_cancel);
                holder.getView(R.id.dialog_edit_inpute_titleLayout).setVisibility(View.GONE);
                final EditText editText = (EditText) holder.getView(R.id.dialog_edit_inpute_contentEdit);
                String inputTxt = content;
                // The Hidden placeholder is shown as an empty field rather than as text to edit.
                if (TextUtils.equals(inputTxt , fragment.getActivity().getString(R.string.Hidden))) {
                    inputTxt = "";
                }
                editText.setText(inputTxt);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // Puts the cursor at the end of the existing text.
                editText.setSelection(editText.getText().length());
                // Raises the keyboard 500 ms later through the fragment's handler, after the
                // dialog has had time to appear and take focus.
                fragment.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtil.showKeyboard(editText);
                    }
                }, 500L);
                // Cancel also unchecks the row, so backing out of the dialog switches the row off
                // as well as keeping its old content.
                cancel.setOnClickListener(v -> {
                    dispatchLocked = false;
                    dialog.dismissDialog();
                    holder.release();
                    fragment.items.get(position).checked = false;
                    fragment.refreshItems();
                });
                // Confirm stores the typed text as it is, empty text included, and checks the row.
                confirm.setOnClickListener(v -> {
                    dispatchLocked = false;
                    holder.release();
                    fragment.items.get(position).content = editText.getText().toString();
                    fragment.items.get(position).checked = true;
                    fragment.refreshItems();
                    dialog.dismissDialog();
                });
            }

        });
    }


    /**
     * Rows 0, 4 and above keep their stored content. Row 1 formats the time from
     * TimeView.timeSlot3 using the row's timeFormatIndex.
     */
    public static void fillDialogItemValue(BuildEditFragment fragment, WatermarkItem item) {
        switch (item.position) {
            case 0:
                break;
            case 1:
                item.content = DateFormatUtils.dateTimeOptions(TimeView.timeSlot3).get(fragment.items.get(item.position).timeFormatIndex);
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
                item.content = WatermarkWeatherUtil.getWeatherText();
                break;
            case 4:
                break;
            default:
                break;
        }
    }

}
