/*
 * Shows and edits the watermark settings for one (category, subCategory) pair. show stores the
 * pair and the callback, and picks which optional rows appear. refresh then fills every row from
 * stored state: time format, background color, size, title text, and the static long/lat state on
 * WaterMarkWorkView0. Each picker writes its choice and calls refresh, so the panel always redraws
 * from stored values rather than from its own fields. Confirm and close both hand customAddress
 * back through the callback.
 */
package com.android.project.ui.main.watermark;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.location.LocationManager2;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.main.watermark.dialog.StringListView;
import com.android.project.ui.main.watermark.dialog.TextColorView;
import com.android.project.ui.main.watermark.dialog.TimeListView;
import com.android.project.ui.main.watermark.dialog.ViewSizeView;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.TimeShowPrefs;
import com.android.project.ui.main.watermark.util.ViewSizePrefs;
import com.android.project.ui.main.watermark.view.WaterMarkWorkView0;
import com.android.project.util.PreferenceHelper;
import com.android.project.view.BuildContentView;

import java.util.List;

public class CommonEditFragment extends BaseFragment{


    @BindView(R.id.fragment_commonedit_timeRel)
    View timeRel;
    @BindView(R.id.fragment_commonedit_timeListView)
    TimeListView timeListView;
    @BindView(R.id.fragment_commonedit_timeContent)
    TextView timeContent;
    @BindView(R.id.fragment_commonedit_addressRel)
    View addressRel;
    @BindView(R.id.fragment_commonedit_addressContent)
    TextView addressContent;
    @BindView(R.id.fragment_commonedit_colorView)
    View colorView;
    @BindView(R.id.fragment_commonedit_viewSizeView)
    ViewSizeView viewSizeView;
    @BindView(R.id.fragment_commonedit_sizeContent)
    TextView sizeContent;
    @BindView(R.id.fragment_commonedit_textColorView)
    TextColorView textColorView;
    @BindView(R.id.fragment_commonedit_titleRel)
    View titleRel;
    @BindView(R.id.fragment_commonedit_titleContent)
    TextView titleContent;
    @BindView(R.id.fragment_commonedit_stringListView)
    StringListView stringListView;
    @BindView(R.id.fragment_commonedi_work0LongLatLinear)
    View work0LongLatLinear;
    @BindView(R.id.fragment_commonedit_work0Tips)
    View work0Tips;
    @BindView(R.id.fragment_commonedit_longLatContent)
    TextView longLatContent;
    @BindView(R.id.fragment_commonedi_work0LongLatSelectImg)
    ImageView work0LongLatSelectImg;
    @BindView(R.id.fragment_commonedit_buildContentView)
    BuildContentView buildContentView;


    /**
     * Set by show; invoked by both the confirm and the close click with the current customAddress.
     */
    private ResultCallback callback;

    /**
     * Group and item within it. Every preference read and write here is keyed by this pair, and
     * the title, address and long/lat rows branch on specific values of it. Both stay 0 until show
     * runs.
     */
    private int category;
    private int subCategory;

    /**
     * Null until setAddress is called; while it is null or empty, refresh shows the address from
     * LocationManager2 instead.
     */
    public String customAddress;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_commonedit;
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
        // Item clicks with type 1 come from the list opened by the long/lat row (setType(1,-1)).
        // Such a click turns the long/lat display on and stores the chosen position on
        // WaterMarkWorkView0 before redrawing. Other types are ignored.
        stringListView.setClickListener(new StringListView.ItemClickListener() {
            @Override
            public void onItemClick(int position, int type) {
                if(type==1){
                    WaterMarkWorkView0.setLongLatSelect(true);
                    WaterMarkWorkView0.setKeyLongitudelatitudeposition(position);
                    refresh();
                }
            }
        });
    }



    @OnClick({R.id.fragment_commonedit_timeRel,R.id.fragment_commonedit_addressRel,
            R.id.fragment_commonedit_confirm,R.id.fragment_commonedit_closeImg,  R.id.fragment_commonedit_colorRel,R.id.fragment_commonedit_sizeRel,
            R.id.fragment_commonedit_titleRel,
            R.id.fragment_commonedi_work0LongLatLinear,R.id.fragment_commonedi_work0LongLatSelectImg
    })
    public void onClick(View view) {
        // Close and confirm share one branch. Time and color choices are already written to
        // preferences when picked, and title edits when the editor finishes, so closing does not
        // undo them.
        switch (view.getId()){
            case R.id.fragment_commonedit_closeImg:
            case R.id.fragment_commonedit_confirm:
                if(callback!=null){
                    callback.onResult( customAddress);
                }
                break;
            case R.id.fragment_commonedit_timeRel:
                timeListView.show(new TimeListView.TimeSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        TimeShowPrefs.setTimeShowPosition(category,subCategory,position );
                        refresh();
                    }
                });
                break;
            case R.id.fragment_commonedit_addressRel:
                // The request code 4 goes to whichever of the two host activity types holds the
                // fragment; any other host gets no action.
                if(getActivity() instanceof MainActivity) {
                    ((MainActivity)getActivity()).showLocation(4);
                }else if(getActivity() instanceof LocalEditActivity){
                    ((LocalEditActivity)getActivity()).showLocationEditor(4);
                }
                break;
            case R.id.fragment_commonedit_colorRel:
                textColorView.show(new TextColorView.ColorPickListener() {
                    @Override
                    public void onColorPicked(int position, int color) {
                        BackColorPrefs.setBackColorPosition(category, subCategory, position);
                        refresh();
                    }
                });
                break;
            case R.id.fragment_commonedit_sizeRel:
                viewSizeView.show(category,subCategory, new ViewSizeView.SizeSelectListener() {
                    @Override
                    public void onSizeSelected() {
                        refresh();
                    }
                });
                break;
            case R.id.fragment_commonedit_titleRel:
                showTitleEditor(titleContent.getText().toString());
                break;
            case R.id.fragment_commonedi_work0LongLatLinear:
                stringListView.setVisibility(View.VISIBLE);
                // Opens the list in type 1, which the listener set in initViewsAndEvents reacts
                // to.
                stringListView.setType(1,-1);
                break;
            case R.id.fragment_commonedi_work0LongLatSelectImg:
                // Flips the static flag shared with WaterMarkWorkView0; refresh then swaps the
                // switch image and the longitude/latitude text.
                WaterMarkWorkView0.setLongLatSelect(!WaterMarkWorkView0.isLongLatSelect());
                refresh();
                break;
        }
    }


    /**
     * The fields must be assigned before the shouldShow checks, which read category and
     * subCategory. Example: show(1, 0, cb) shows the title row and hides time and address; refresh
     * then adds the long/lat row and tip.
     */
    public void show(int category, int subCategory,ResultCallback callback) {
        this.callback = callback;
        this.category = category;
        this.subCategory = subCategory;

        if(shouldShowTime()){
            timeRel.setVisibility(View.VISIBLE);
        }else{
            timeRel.setVisibility(View.GONE);
        }
        if(shouldShowAddress()){
            addressRel.setVisibility(View.VISIBLE);
        }else{
            addressRel.setVisibility(View.GONE);
        }
        if(shouldShowTitle()){
            titleRel.setVisibility(View.VISIBLE);
        }else{
            titleRel.setVisibility(View.GONE);
        }
        refresh();
    }

    public void setAddress(String address) {//自定义地址
        customAddress = address;
        refresh();
    }

    /**
     * Redraws every row from stored state and can be called any number of times; each picker
     * callback and setAddress end here.
     */
    public void refresh(){
        int timeShowPosition = TimeShowPrefs.getTimeShowPosition(category, subCategory);
        List<String> timeOptions = DateFormatUtils.dateTimeOptions(0);
        // The stored position indexes the option list built by DateFormatUtils; a position outside
        // it makes get throw IndexOutOfBoundsException.
        String timeShow = timeOptions.get(timeShowPosition);
        timeContent.setText(timeShow);
        if(TextUtils.isEmpty(customAddress)) {
            addressContent.setText(LocationManager2.getInstance().getAddress());
        }else{
            addressContent.setText(customAddress);
        }


            int backColorPosition = BackColorPrefs.getBackColorPosition(category, subCategory);
            // The stored position indexes BackColorPrefs.textColorResIds and must be within its
            // length.
            colorView.setBackgroundColor(getResources().getColor(BackColorPrefs.textColorResIds[backColorPosition]));

            float selectSize = ViewSizePrefs.getViewSizeValue(category, subCategory);
            // A value of exactly 1 is labelled with the standard string in full-width parentheses.
            // Any other float is printed as is, so 1.5f shows "1.5".
            if(selectSize==1){
                String standard = getResources().getString(R.string.standard);
                sizeContent.setText("1（" + standard + "）");
            }else{
                sizeContent.setText(""+selectSize);
            }
            // Only subCategory 0 or 3 have a saved title here; a saved empty string falls back to
            // the default resource text.
            if(titleRel.getVisibility()==View.VISIBLE && category==1){
                String title= "";
                if (subCategory == 0) {
                    title = PreferenceHelper.getInstance().getString("key_WaterMarkWorkView0_content");
                    if (TextUtils.isEmpty(title)) {
                        title = BaseApplication.getResString(R.string.Mark);
                    }
                }else if(subCategory==3){
                    title = PreferenceHelper.getInstance().getString("key_WaterMarkWorkView4_content");
                    if (TextUtils.isEmpty(title)) {
                        title = BaseApplication.getResString(R.string.Maintenance_record);
                    }
                }
                titleContent.setText(title);
            }
            // For category 1, subCategory 0 the long/lat row and tip are shown, and the address
            // row keeps the hidden state show gave it.
            if(category ==1&& subCategory==0){
                work0Tips.setVisibility(View.VISIBLE);
                work0LongLatLinear.setVisibility(View.VISIBLE);
                if(WaterMarkWorkView0.isLongLatSelect()){
                    String longitudelatitude = WaterMarkWorkView0.getLongitudelatitude();
                    longLatContent.setText(longitudelatitude);
                    work0LongLatSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_p);
                }else{
                    work0LongLatSelectImg.setImageResource(R.drawable.item_buildedit_switchbtn_n);
                    longLatContent.setText(getResources().getString(R.string.Hidden));
                }
            }else{
                work0Tips.setVisibility(View.GONE);
                work0LongLatLinear.setVisibility(View.GONE);
                // For every other pair the address row is set again here, after show set it; only
                // category 0, subCategory 10 ends hidden.
                if(category==0&& subCategory==10)
                    addressRel.setVisibility(View.GONE);
                else
                    addressRel.setVisibility(View.VISIBLE);
            }
    }


    /**
     * Receives the custom address, or null if setAddress was never called, when the panel is
     * confirmed or closed.
     */
    public interface ResultCallback{
        public void onResult( String content);
    }

    /**
     * The editor's returned content is saved as the title text, under the same keys
     * refresh reads from.
     */
    private void showTitleEditor(String content){
        buildContentView.setVisibility(View.VISIBLE);
        buildContentView.setData(0,BaseApplication.getResString(R.string.Edit_details), null, content);
        buildContentView.setClickListener(new BuildContentView.BuildEditListener() {
            @Override
            public void onEditFinished(int position, String title, String editedText) {
                // An edit for any category other than 1, or for subCategory other than 0 or 3, is
                // not stored; refresh still runs.
                if(category==1){
                    if(subCategory==0){
                        PreferenceHelper.getInstance().putString("key_WaterMarkWorkView0_content",editedText);
                    }else if(subCategory==3){
                        PreferenceHelper.getInstance().putString("key_WaterMarkWorkView4_content",editedText);
                    }
                }

                refresh();
            }
        });

    }

    /**
     * Time row appears only for category 0 with subCategory 10 or 11, and for category 1 with
     * subCategory 6.
     */
    private boolean shouldShowTime(){
        if(category ==0 && (subCategory==10 || subCategory==11)){
            return true;
        }
        if(category==1 && (subCategory==6)){
            return true;
        }

        return false;
    }

    /**
     * Address row is hidden only for 0/7 and 1/0; refresh later sets it again for every pair but
     * 1/0.
     */
    private boolean shouldShowAddress(){
        if(category==0 && subCategory==7){
            return false;
        }
        if(category ==1 && subCategory==0){
            return false;
        }
        return true;
    }

    /**
     * Title row is shown for category 1 with subCategory 0 or 3, the same pairs refresh and the
     * title editor handle.
     */
    private boolean shouldShowTitle(){
        if(category==1 && (subCategory==0 || subCategory==3)){
            return true;
        }
        return false;
    }

}
