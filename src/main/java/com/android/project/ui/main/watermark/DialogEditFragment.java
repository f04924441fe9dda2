/*
 * Edits a title and related details, with rows and save targets chosen by editType (0 to 4) and
 * editSubType. show stores the pair and callback. refreshContent fills the title box and content
 * line from preferences, WaterMarkInfoUtil or the current location, then focuses the title box and
 * raises the keyboard after a delay. Color picks are saved as they are made. On confirm the
 * trimmed title is saved under a key chosen by editType, and the callback receives the content
 * field; close skips the title save but still reports content. The type 0 theme lives in the
 * static WaterMarkRecordView3.themePosition and is written to preferences only on confirm.
 */
package com.android.project.ui.main.watermark;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.util.WaterMarkInfoUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;
import com.android.project.ui.main.watermark.view.WaterMarkRecordView3;
import com.android.project.util.KeyboardUtil;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.ToastUtil;
import com.android.project.ui.location.LocationManager2;

public class DialogEditFragment extends BaseFragment{
    @BindView(R.id.fragment_build_edit_title)
    TextView titleText;
    @BindView(R.id.fragment_dialogedit_contentLayout)
    RelativeLayout contentRel;
    @BindView(R.id.fragment_dialogedit_contentText)
    TextView contentText;
    @BindView(R.id.fragment_dialogedit_titleEdit)
    EditText titleEdit;

    /**
     * Theme row, made visible only for editType 0.
     */
    @BindView(R.id.fragment_dialogedit_dianzibiaoThemeLinear)
    LinearLayout shizhongThemeLinear;
    @BindView(R.id.fragment_dialogedit_dianzibiaoThemeText)
    TextView shizhongThemeText;
    @BindView(R.id.fragment_dialogedit_shizhongWhiteImg)
    ImageView shizhongWhiteImg;
    @BindView(R.id.fragment_dialogedit_shizhongBlackImg)
    ImageView shizhongBlackImg;


    /**
     * Baby display switch row; made visible for editType 2 by showBabyOption.
     */
    @BindView(R.id.fragment_dialogedit_babyLinear)
    LinearLayout babyLinear;
    @BindView(R.id.fragment_dialogedit_babySelectImg)
    ImageView babySelectImg;


    @BindView(R.id.fragment_dialogedit_viewSizeView)
    ViewSizeView viewSizeView;

    @BindView(R.id.fragment_dialogedit_colorView)
    View colorView;

    @BindView(R.id.fragment_dialogedit_textColorView)
    TextColorView textColorView;

    @BindView(R.id.fragment_dialogdit_sizeContent)
    TextView sizeContent;

    @BindView(R.id.fragment_dialogedit_arrowRightImg)
    ImageView arrowRightImg;


    /**
     * Set by show; called from both confirm and close through notifyResult.
     */
    private ResultCallback callback;

    /**
     * Location text for types 0 and 3, or the last non-empty value given to setContent. It is not
     * reset between shows.
     */
    private String content;
    /**
     * editType picks which title key, content source and rows apply. Together with editSubType it
     * also keys the color and size preferences.
     */
    private int editType;
    private int editSubType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dialogedit;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {
    }

    @Override
    protected void initViewsAndEvents() {
        titleText.setText(getResources().getString(R.string.Edit_details));
    }

    @OnClick({R.id.fragment_build_edit_confirm,R.id.fragment_build_edit_closeImg,
            R.id.fragment_dialogedit_contentLayout,R.id.fragment_dialogedit_babyLinear,
            R.id.fragment_dialogedit_shizhongBlackLinear,R.id.fragment_dialogedit_shizhongWhiteLinear,
            R.id.fragment_dialogedit_colorRel, R.id.fragment_dialogdit_sizeRel,
    })
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fragment_build_edit_confirm:
                // trim returns a non-null string, so the empty check for type 1 only keeps an
                // empty title, which refreshContent later replaces with the default text.
                String title = titleEdit.getText().toString().trim();
                if(editType==1){
                    if(TextUtils.isEmpty(title)){
                        title = "";
                    }
                    if(editSubType==0){
                        PreferenceHelper.getInstance().putString("key_WaterMarkWorkView0_content",title);
                    }else if(editSubType==3){
                        PreferenceHelper.getInstance().putString("key_WaterMarkWorkView4_content",title);
                    }
                }else if(editType==2){
                    // A blank baby name stops here with a toast; the callback is not called and
                    // the keyboard stays open.
                    if(TextUtils.isEmpty(title)){
                        ToastUtil.showToast(BaseApplication.getResString(R.string.Baby_name));
                        return;
                    }
                    // Sub type 2 edits the second baby and any other sub type edits the first. The
                    // host is then told to redraw, through whichever of the two activity types
                    // holds the fragment.
                    if(editSubType == 2){
                        WaterMarkInfoUtil.setSecondBabyName(title);
                    }else{
                        WaterMarkInfoUtil.setBabyName(title);
                    }
                    if(getContext() instanceof MainActivity){
                        ((MainActivity)getContext()).refreshAll();
                    }else if(getContext() instanceof LocalEditActivity){
                        ((LocalEditActivity)getContext()).refreshViews();
                    }
                }else if(editType==0){
                    // Persists the theme chosen with the white/black rows, which until now changed
                    // only the static field on WaterMarkRecordView3.
                    PreferenceHelper.getInstance().putInt("key_themeposition",WaterMarkRecordView3.themePosition);
                    PreferenceHelper.getInstance().putString("key_WaterMarkRecordView3_content",title);
                }else if(editType==3 || editType==4){
                    if(editType==3){
                        PreferenceHelper.getInstance().putString("key_WaterMarkTravelView0_title",title);
                    }else if(editType==4 ){
                        PreferenceHelper.getInstance().putString("key_WaterMarkMoodView3_content",title);
                    }
                }
                notifyResult();
                KeyboardUtil.hideKeyboard(view);
                break;
            // Close saves no title, but a theme click has already changed the static field and
            // color picks were stored by applyColor.
            case R.id.fragment_build_edit_closeImg:
                notifyResult();
                KeyboardUtil.hideKeyboard(view);
                break;
            case R.id.fragment_dialogedit_contentLayout:
                // Type 2 picks content into contentText through WaterMarkInfoUtil. Types 0, 3 and
                // 4 open the host's location editor with 1. Type 1 hides this row.
                if(editType==2){
                    WaterMarkInfoUtil.showContentPicker(getContext(), contentText,editSubType);
                }else if(editType==0 || editType==3 || editType==4){
                    if(getContext() instanceof MainActivity){
                        ((MainActivity)getContext()).showLocation(1);
                    }else if(getContext() instanceof LocalEditActivity){
                        ((LocalEditActivity)getContext()).showLocationEditor(1);
                    }
                }
                break;
            case R.id.fragment_dialogedit_shizhongWhiteLinear:
                WaterMarkRecordView3.themePosition = 0;
                refreshTheme();
                break;
            case R.id.fragment_dialogedit_shizhongBlackLinear:
                WaterMarkRecordView3.themePosition = 1;
                refreshTheme();
                break;
            case R.id.fragment_dialogedit_babyLinear:
                // Toggles the stored show flag, then redraws the switch image from it.
                WaterMarkInfoUtil.toggleBabyShow();
                showBabyOption();
                break;
            case R.id.fragment_dialogedit_colorRel:
                textColorView.show(new TextColorView.ColorPickListener() {
                    @Override
                    public void onColorPicked(int position, int color) {
                        applyColor(position);
                    }
                });
                break;
            case R.id.fragment_dialogdit_sizeRel:
                // Passes the same pair that refreshSize reads with, so the label matches the new
                // selection when the callback fires.
                viewSizeView.show(editType, editSubType, new ViewSizeView.SizeSelectListener() {
                    @Override
                    public void onSizeSelected() {
                        refreshSize();
                    }
                });
                break;
        }
    }

    /**
     * Fields come first because refreshContent, applyColor and refreshSize all read editType and
     * editSubType. applyColor is fed the stored position, so it writes back the same value and
     * paints the swatch.
     */
    public void show(int type, int subType,ResultCallback callback) {
        this.callback = callback;
        this.editType = type;
        this.editSubType = subType;
        refreshContent();
        applyColor(BackColorPrefs.getBackColorPosition(type,subType));
        refreshSize();
    }
    private void refreshContent(){
        // Resets the rows to a base state first, so rows turned on for a previous type do not stay
        // visible when the fragment is reused for another.
        contentRel.setVisibility(View.VISIBLE);
        babyLinear.setVisibility(View.GONE);
        shizhongThemeLinear.setVisibility(View.GONE);
        shizhongThemeText.setVisibility(View.GONE);
        if(editType==0){
            shizhongThemeLinear.setVisibility(View.VISIBLE);
            shizhongThemeText.setVisibility(View.VISIBLE);
            refreshTheme();
            String titleText = PreferenceHelper.getInstance().getString("key_WaterMarkRecordView3_content");
            if (TextUtils.isEmpty(titleText)) {
                titleText = BaseApplication.getResString(R.string.Record_moment);
            }
            titleEdit.setText(titleText);
            // A location from BaseWaterMarkView takes priority; LocationManager2's address is used
            // only when it is empty.
            if(!TextUtils.isEmpty(BaseWaterMarkView.location)){
                content = BaseWaterMarkView.location;
            }else {
                content = LocationManager2.getInstance().getAddress();
            }
            contentText.setText(content);
        }else if(editType==1){
            // Sub types other than 0 and 3 leave titleEdit with whatever text it already had.
            if(editSubType==0){
                String titleText = PreferenceHelper.getInstance().getString("key_WaterMarkWorkView0_content");
                if (TextUtils.isEmpty(titleText)) {
                    titleText = BaseApplication.getResString(R.string.Mark);
                }
                titleEdit.setText(titleText);
            }else if(editSubType==3){
                String titleText = PreferenceHelper.getInstance().getString("key_WaterMarkWorkView4_content");
                if (TextUtils.isEmpty(titleText)) {
                    titleText = BaseApplication.getResString(R.string.Maintenance_record);
                }
                titleEdit.setText(titleText);
            }
            contentRel.setVisibility(View.GONE);
        }else if(editType==2){
            showBabyOption();

            String babyName = "";
            if(editSubType == 2){
                babyName = WaterMarkInfoUtil.getSecondBabyName();
                contentText.setText(WaterMarkInfoUtil.getSecondBabyContent());
            }else {
                babyName = WaterMarkInfoUtil.getBabyName();
                contentText.setText(WaterMarkInfoUtil.getBabyContent());
            }
            // With no saved name the box is cleared and the hint asks for the baby name, matching
            // the check on confirm.
            if(TextUtils.isEmpty(babyName)){
                titleEdit.setText("");
                titleEdit.setHint(BaseApplication.getResString(R.string.Baby_name));
            }else {
                titleEdit.setText(babyName);
            }
        }else if(editType==3){
            String titleText = PreferenceHelper.getInstance().getString("key_WaterMarkTravelView0_title");
            if (TextUtils.isEmpty(titleText)) {
                titleText=BaseApplication.getResString(R.string.Travel_log);
            }
            titleEdit.setText(titleText );
            //显示地理位置信息
            if(!TextUtils.isEmpty(BaseWaterMarkView.location)){
                content = BaseWaterMarkView.location;
            }else {
                content = LocationManager2.getInstance().getAddress();
            }
            contentText.setText(content);
        }else if(editType==4){
            // The mood text saved on confirm, so an earlier type's title does not stay.
            titleEdit.setText(PreferenceHelper.getInstance().getString("key_WaterMarkMoodView3_content"));
        }
        // The runnable runs 500 ms later on the looper of the calling thread, because Handler()
        // takes no argument, so this must be called from a thread that has one. It puts the cursor
        // after the last character (after 6 for a six-letter title) and opens the keyboard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                titleEdit.setFocusable(true);
                titleEdit.setFocusableInTouchMode(true);
                titleEdit.setSelection(titleEdit.getText().toString().length());
                titleEdit.setCursorVisible(true);
                KeyboardUtil.showKeyboard(titleEdit);
            }
        },500);
    }

    public void setContent(String content){
        // Null or empty input is ignored and the previous content is kept.
        if(TextUtils.isEmpty(content)){
            return;
        }
        this.content = content;
        contentText.setText(content);
    }

    /**
     * Receives the content field when the panel is confirmed or closed; it is not called when a
     * blank baby name blocks confirm.
     */
    public interface ResultCallback{
        public void onResult(String content);
    }

    /**
     * Saves first, then paints; position must be a valid index into
     * BackColorPrefs.textColorResIds.
     */
    private void applyColor(int position) {
        BackColorPrefs.setBackColorPosition(editType,editSubType,position);
        colorView.setBackgroundColor(getResources().getColor(BackColorPrefs.textColorResIds[position]));
    }

    private void refreshSize() {
        float selectSize = ViewSizePrefs.getViewSizeValue(editType,editSubType);
        // Exactly 1 shows the standard label in full-width parentheses; other values print as
        // floats, so 0.8f shows "0.8".
        if(selectSize==1){
            String standard = getResources().getString(R.string.standard);
            sizeContent.setText("1（" + standard + "）");
        }else{
            sizeContent.setText(""+selectSize);
        }
    }

    private void notifyResult(){
        if(callback!=null){
            callback.onResult(content);
        }
    }

    /**
     * Always makes the row visible; the image follows the stored show flag.
     */
    private void showBabyOption(){
        babyLinear.setVisibility(View.VISIBLE);
        boolean showbaby = WaterMarkInfoUtil.isBabyShow();
        if(showbaby){
            babySelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
        }else{
            babySelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
        }
    }
    private void refreshTheme(){
        // 0 selects the white option; any other value selects black.
        if(WaterMarkRecordView3.themePosition==0) {
            shizhongWhiteImg.setImageResource(R.drawable.icon_select);
            shizhongBlackImg.setImageResource(R.drawable.icon_unselect);
        }else{
            shizhongWhiteImg.setImageResource(R.drawable.icon_unselect);
            shizhongBlackImg.setImageResource(R.drawable.icon_select);
        }
    }


}
