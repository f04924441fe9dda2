/*
 * Lets the user edit a police-style watermark's four rows (theme, title, address and remark), its
 * text colour and its size, keeping every value in PoliceWatermarkPrefs, BackColorPrefs and
 * ViewSizePrefs rather than in the fragment. Clicks, switch taps, the theme grid and the text
 * editor each write to those prefs and then redraw through refreshViews, which reads them back.
 * Colour and size are keyed by watermarkType and watermarkPosition, so setSizeAndCallback has to
 * run before those prefs mean anything. The address is the exception: it lives only in the address
 * field and is handed to ContentCallback.onConfirm when the panel is closed or confirmed.
 */
package com.android.project.ui.main.watermark;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.callback.IndexCallback;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.adapter.ColorAdapter;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.PoliceWatermarkPrefs;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.view.BuildContentView;

public class PoliceEditFragment extends BaseFragment implements IndexCallback {

    @BindView(R.id.fragment_police_edit_theme)
    RelativeLayout themeRel;
    @BindView(R.id.fragment_police_edit_title)
    RelativeLayout titleRel;
    @BindView(R.id.fragment_police_edit_address)
    RelativeLayout addressRel;
    @BindView(R.id.fragment_police_edit_remark)
    RelativeLayout remarkRel;

    /**
     * Static, so the labels are shared by every instance; the built-in defaults are replaced by
     * localized resource strings each time initViewsAndEvents runs.
     */
    private static String themeLabel = "工作主题";
    private static String titleLabel = "标题";
    private static String addressLabel = "地点";
    private static String remarkLabel = "备注";

    private TextView themeText;
    private ImageView themeSwitch;
    private TextView titleValueText;
    private ImageView titleSwitch;
    private TextView addressText;
    private ImageView addressSwitch;
    private TextView remarkText;
    private ImageView remarkSwitch;

    @BindView(R.id.fragment_build_edit_title)
    TextView titleText;
    @BindView(R.id.fragment_police_edit_recycle)
    RecyclerView recycle;
    @BindView(R.id.fragment_police_edit_buildContentView)
    BuildContentView buildContentView;
    @BindView(R.id.fragment_police_edit_colorView)
    View colorView;
    @BindView(R.id.fragment_police_edit_sizeContent)
    TextView sizeContent;
    @BindView(R.id.fragment_police_edit_textColorView)
    TextColorView textColorView;
    @BindView(R.id.fragment_police_edit_viewSizeView)
    ViewSizeView viewSizeView;

    /**
     * Placeholder shown for an empty title or remark; showEditDialog compares against it so the
     * placeholder is never edited as real text.
     */
    private String hiddenText;
    /**
     * Together with watermarkPosition this is the key for the colour and size prefs; both stay 0
     * until setSizeAndCallback is called.
     */
    private int watermarkType;
    private int watermarkPosition;

    private ContentCallback callback;
    /**
     * Captured from the shared location when the fragment is created; refreshViews falls back to
     * LocationManager2's address while this is null.
     */
    public String address = BaseWaterMarkView.location;
    private ColorAdapter colorAdapter;

    @SuppressLint("WrongConstant")
    @Override
    protected void initViewsAndEvents() {
        // The labels must be resolved before setItemTitle and showEditDialog use them, which both
        // happen later in this method or on click.
        themeLabel = getStrId(R.string.Work_theme);
        titleLabel = getStrId(R.string.title);
        addressLabel = getStrId(R.string.Address);
        remarkLabel = getStrId(R.string.Remark);
        titleText.setText(getStrId(R.string.Edit_details));
        hiddenText = getResources().getString(R.string.Hidden);

        // Theme options are laid out two per row, in a grid that scrolls vertically.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recycle.setLayoutManager(manager);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        colorAdapter = new ColorAdapter(getContext(), this);
        recycle.setAdapter(colorAdapter);
        // The adapter reports taps back through onIndexChanged, since this fragment is passed as
        // its IndexCallback.
        colorAdapter.setData(PoliceWatermarkPrefs.policeThemeOptions);
        recycle.setNestedScrollingEnabled(false);
        recycle.setHasFixedSize(false);
        recycle.setFocusable(false);

        // All four rows inflate the same item layout, so each row's text and switch are found
        // inside its own container rather than by a unique id.
        themeText = themeRel.findViewById(R.id.item_buildedit_content);
        themeSwitch = themeRel.findViewById(R.id.item_buildedit_switchBtn);
        // Switch indices 0 to 3 map to theme, title, address and remark, matching the cases in
        // onSwitchClicked.
        themeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchClicked(0);
            }
        });

        titleValueText = titleRel.findViewById(R.id.item_buildedit_content);
        titleSwitch = titleRel.findViewById(R.id.item_buildedit_switchBtn);
        titleSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchClicked(1);
            }
        });

        addressText = addressRel.findViewById(R.id.item_buildedit_content);
        addressSwitch = addressRel.findViewById(R.id.item_buildedit_switchBtn);
        addressSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchClicked(2);
            }
        });

        remarkText = remarkRel.findViewById(R.id.item_buildedit_content);
        remarkSwitch = remarkRel.findViewById(R.id.item_buildedit_switchBtn);
        remarkSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSwitchClicked(3);
            }
        });

        setItemTitle(themeRel, themeLabel);
        setItemTitle(titleRel, titleLabel);
        setItemTitle(addressRel, addressLabel);
        setItemTitle(remarkRel, remarkLabel);

        // type: 0 theme, 1 title, 3 remark
        buildContentView.setClickListener(new BuildContentView.BuildEditListener() {
            @Override
            public void onEditFinished(int type, String title, String content) {
                // A null result leaves the prefs untouched and skips the redraw.
                if (content == null) return;
                switch (type) {
                    case 0:
                        // Saving text for a row also turns that row's switch on, so edited text is
                        // never left hidden.
                        PoliceWatermarkPrefs.setPoliceThemeSelected(true);
                        PoliceWatermarkPrefs.setPoliceThemeContent(content);
                        // The option list is handed to the adapter again after the theme content
                        // changes.
                        colorAdapter.setData(PoliceWatermarkPrefs.policeThemeOptions);
                        break;
                    case 1:
                        PoliceWatermarkPrefs.setPoliceTitleSelected(true);
                        PoliceWatermarkPrefs.setPoliceTitleContent(content);
                        break;
                    case 3:
                        PoliceWatermarkPrefs.setPoliceRemarkSelected(true);
                        PoliceWatermarkPrefs.setPoliceRemarkContent(content);
                        break;
                }
                refreshViews();
            }
        });
    }

    /**
     * Turns the address row on and stores the text only in the field, not in prefs; a later
     * setSizeAndCallback call replaces it with the shared location again.
     */
    public void applyAddress(String resultContent) {
        PoliceWatermarkPrefs.setPoliceAddressSelected(true);
        address = resultContent;
        refreshViews();
    }

    /**
     * Type and position key the colour and size prefs, so they must be set before refreshViews
     * reads those prefs. The address is reset to the shared location each time.
     */
    public void setSizeAndCallback(int type, int position, ContentCallback listener) {
        address = BaseWaterMarkView.location;
        watermarkType = type;
        watermarkPosition = position;
        callback = listener;
        refreshViews();
    }

    /**
     * Null roots are skipped; the label view is looked up by the shared item layout id inside the
     * given row.
     */
    public void setItemTitle(View root, String title) {
        if (root == null) return;
        TextView textView = root.findViewById(R.id.item_buildedit_title);
        textView.setText(title);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_police_edit;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter busComming) {
    }

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public void onIndexChanged(int index) {
        // Picking a grid option shows it, switches the theme on and saves it directly, without
        // going through refreshViews.
        themeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        themeText.setText(PoliceWatermarkPrefs.policeThemeOptions[index]);
        PoliceWatermarkPrefs.setPoliceThemeSelected(true);
        PoliceWatermarkPrefs.setPoliceThemeContent(PoliceWatermarkPrefs.policeThemeOptions[index]);
    }

    @OnClick({R.id.fragment_build_edit_closeImg, R.id.fragment_build_edit_confirm,
            R.id.fragment_police_edit_address, R.id.fragment_police_edit_theme, R.id.fragment_police_edit_title,
            R.id.fragment_police_edit_remark, R.id.fragment_police_edit_sizeRel, R.id.fragment_police_edit_colorRel})
    public void onClick(View v) {
        // Row clicks open an editor, colour and size clicks open their pickers, and close or
        // confirm reports back to the caller.
        switch (v.getId()) {
            case R.id.fragment_build_edit_closeImg:
            case R.id.fragment_build_edit_confirm:
                // Closing and confirming behave the same: both pass the current address, and
                // nothing happens if no callback was set.
                if (callback != null) {
                    callback.onConfirm(address);
                }
                break;
            case R.id.fragment_police_edit_address:
                // The address is picked in the host activity; only MainActivity and
                // LocalEditActivity are handled, and other hosts ignore the click.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showLocation(3);
                } else if (getActivity() instanceof LocalEditActivity) {
                    ((LocalEditActivity) getActivity()).showLocationEditor(3);
                }
                break;
            case R.id.fragment_police_edit_theme:
                // Dialog ids match the types handled in onEditFinished. The address has no text
                // dialog and goes through the location picker.
                showEditDialog(0, themeLabel, themeText.getText().toString());
                break;
            case R.id.fragment_police_edit_title:
                showEditDialog(1, titleLabel, titleValueText.getText().toString());
                break;
            case R.id.fragment_police_edit_remark:
                showEditDialog(3, remarkLabel, remarkText.getText().toString());
                break;
            case R.id.fragment_police_edit_colorRel:
                // The picked position is saved and drawn through applyColor; the colour value
                // passed back is not used.
                textColorView.show(new TextColorView.ColorPickListener() {
                    @Override
                    public void onColorPicked(int position, int color) {
                        applyColor(position);
                    }
                });
                break;
            case R.id.fragment_police_edit_sizeRel:
                // The size dialog is opened for the current type and position, and only the size
                // label is refreshed after a choice.
                viewSizeView.show(watermarkType, watermarkPosition, new ViewSizeView.SizeSelectListener() {
                    @Override
                    public void onSizeSelected() {
                        refreshSizeText();
                    }
                });
                break;
        }
    }

    // Toggles an item's visibility; an empty remark opens the editor instead.
    private void onSwitchClicked(int id) {
        // Theme, title and address switches flip even when their text is empty; only the remark
        // requires text first.
        switch (id) {
            case 0:
                PoliceWatermarkPrefs.setPoliceThemeSelected(!PoliceWatermarkPrefs.isPoliceThemeSelected());
                break;
            case 1:
                PoliceWatermarkPrefs.setPoliceTitleSelected(!PoliceWatermarkPrefs.isPoliceTitleSelected());
                break;
            case 2:
                PoliceWatermarkPrefs.setPoliceAddressSelected(!PoliceWatermarkPrefs.isPoliceAddressSelected());
                break;
            case 3:
                if (TextUtils.isEmpty(PoliceWatermarkPrefs.getPoliceRemarkContent())) {
                    showEditDialog(3, remarkLabel, remarkText.getText().toString());
                } else {
                    PoliceWatermarkPrefs.setPoliceRemarkSelected(!PoliceWatermarkPrefs.isPoliceRemarkSelected());
                }
                break;
        }
        // Runs after every case, including the remark editor branch, so the switch icons always
        // match the prefs.
        refreshViews();
    }

    private void showEditDialog(int id, String title, String content) {
        // The dialog opens with the row's current text; the "hidden" placeholder of an empty title
        // or remark opens as an empty field, so it is never saved as the text.
        if (TextUtils.equals(content, hiddenText)) {
            content = "";
        }
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(id, title, null, content);
    }

    private void refreshViews() {
        // Rebuilds every row from the prefs and then re-applies the colour and size for the
        // current type and position.
        themeText.setText(PoliceWatermarkPrefs.getPoliceThemeContent());
        if (PoliceWatermarkPrefs.isPoliceThemeSelected()) {
            themeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            // The adapter's selectedPosition is reset to -1 whenever the theme is off; nothing
            // here sets it again when the theme is on.
            colorAdapter.selectedPosition = -1;
            themeSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // An empty title shows the hidden placeholder, but the title switch still follows its own
        // pref.
        if (TextUtils.isEmpty(PoliceWatermarkPrefs.getPoliceTitleContent())) {
            titleValueText.setText(hiddenText);
        } else {
            titleValueText.setText(PoliceWatermarkPrefs.getPoliceTitleContent());
        }
        if (PoliceWatermarkPrefs.isPoliceTitleSelected()) {
            titleSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            titleSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // A null address shows the location manager's current address without storing it in the
        // field.
        if (address == null) {
            addressText.setText(LocationManager2.getInstance().getAddress());
        } else if (address != null) {
            addressText.setText(address);
        } else {
            addressText.setText("");
        }
        if (PoliceWatermarkPrefs.isPoliceAddressSelected()) {
            addressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            addressSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        if (TextUtils.isEmpty(PoliceWatermarkPrefs.getPoliceRemarkContent())) {
            remarkText.setText(hiddenText);
        } else {
            remarkText.setText(PoliceWatermarkPrefs.getPoliceRemarkContent());
        }
        if (PoliceWatermarkPrefs.isPoliceRemarkSelected()) {
            remarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        } else {
            remarkSwitch.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }

        // The saved colour is written back through applyColor so the preview swatch matches the
        // prefs for this type and position.
        applyColor(BackColorPrefs.getBackColorPosition(watermarkType, watermarkPosition));
        // Keeps the size label in step with the prefs after a type or position change.
        refreshSizeText();
    }

    private void applyColor(int position) {
        // Saves the position before drawing, so the swatch and the stored colour for this type and
        // position always agree.
        BackColorPrefs.setBackColorPosition(watermarkType, watermarkPosition, position);
        // The position must be a valid index into textColorResIds.
        colorView.setBackgroundColor(getResources().getColor(BackColorPrefs.textColorResIds[position]));
    }

    private void refreshSizeText() {
        String text;
        // The size is stored per type and position as a float.
        float viewSizeValue = ViewSizePrefs.getViewSizeValue(watermarkType, watermarkPosition);
        // A value of exactly 1 shows as 1 followed by the localized word for standard in brackets;
        // any other value uses float text, so 1.5 shows as 1.5 and 2 as 2.0.
        if (viewSizeValue == 1) {
            String standard = getResources().getString(R.string.standard);
            text = "1（" + standard + "）";
        } else {
            text = viewSizeValue + "";
        }
        sizeContent.setText(text);
    }

    /**
     * Implemented by the host to receive the chosen address when the panel is closed or confirmed.
     */
    public interface ContentCallback {
        void onConfirm(String address);
    }

}
