/*
 * Lets the user type a caption over a picture and writes the result as a new JPEG next to the
 * source file. setImagePath loads the picture, works out the output path and opens the edit panel.
 * A first confirm swaps that panel for a zoomable caption box sized to the picture's aspect ratio.
 * A second confirm captures the caption box as a bitmap and passes it, with the source and output
 * paths, to CameraProcessor on a worker thread. The color strip recolors the caption and the
 * input, a toggle stored in PreferenceHelper decides whether the file name is prefilled as text,
 * and leaving goes back through PreviewActivity.resetPreview.
 */
package com.android.project.ui.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseFragment;
import com.android.project.ui.main.view.ZoomText;
import com.android.project.ui.main.watermark.util.BackColorPrefs;
import com.android.project.util.KeyboardUtil;
import com.android.project.util.PreferenceHelper;
import com.android.project.util.TaskExecutor;
import com.android.project.util.file.FileUtil;
import com.android.project.util.camera.CameraProcessor;
import com.bumptech.glide.Glide;

/**
 * Expects to be hosted by PreviewActivity, since the close and finish paths cast getActivity() to
 * it.
 */
public class TextEditFragment extends BaseFragment {

    @BindView(R.id.fragment_textedit_editRel)
    RelativeLayout editRel;
    @BindView(R.id.fragment_textedit_editText)
    EditText editText;
    @BindView(R.id.fragment_textedit_colorRecycle)
    RecyclerView colorRecycle;
    @BindView(R.id.fragment_textedit_contentRel)
    RelativeLayout contentRel;
    @BindView(R.id.fragment_textedit_contentText)
    ZoomText contentText;
    @BindView(R.id.fragment_textedit_img)
    ImageView img;
    @BindView(R.id.fragment_textedit_imgRel)
    RelativeLayout imgRel;
    @BindView(R.id.fragment_textedit_showPictureImg)
    ImageView showPictureImg;
    @BindView(R.id.fragment_textedit_showPictureText)
    TextView showPictureText;
    @BindView(R.id.fragment_textedit_progressRel)
    RelativeLayout progressRel;


    /**
     * Path of the source picture; it is decoded again on confirm to read its size, and is passed
     * to the watermark writer.
     */
    private String imagePath;
    /**
     * Replaced with an empty string when FileUtil returns null, so the output path and the label
     * do not read "null".
     */
    private String fileName;
    /**
     * Built as parent directory + file name + "_t.jpg"; if getParentDir gives "/sdcard/DCIM/" and
     * the name is "IMG1", the result is "/sdcard/DCIM/IMG1_t.jpg".
     */
    private String outputPath;

    //是否显示文件名， 0表示不显示，1表示显示
    private int selectState;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_textedit;
    }

    @Override
    protected void initViewsAndEvents() {
        // Loads the stored toggle, defaulting to the field's current value of 0; the cast is
        // needed because get returns a general value, and refreshSelectState writes the same key
        // back.
        selectState = (int) PreferenceHelper.getInstance().get("key_showselect_filename", selectState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal strip holding one color swatch per entry of BackColorPrefs.textColorResIds.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecycle.setLayoutManager(linearLayoutManager);

        ColorAdapter adapter = new ColorAdapter(getContext());
        colorRecycle.setAdapter(adapter);

        // Tapping the placed caption reopens the edit panel, so the text can be changed before the
        // second confirm.
        contentText.setClickListener(new ZoomText.ZoomTextClickListener() {
            @Override
            public void onTextClick() {
                showEditView();
            }
        });
    }

    /**
     * 设置图片地址
     */
    public void setImagePath(String imagePath) {
        // Relies on the views being bound and on selectState having been loaded by
        // initViewsAndEvents, because the steps below touch the label, the image and the input.
        this.imagePath = imagePath;

        fileName = FileUtil.getFileName(imagePath);
        if (fileName == null) fileName = "";
        outputPath = FileUtil.getParentDir(imagePath) + fileName + "_t.jpg";
        Log.e("ceshi", "setImagePath: newFilePath ==" + outputPath);

        showPictureText.setText(getResources().getString(R.string.pictureAddWatermark) + "：" + fileName);

        Glide.with(getContext())
                .load(imagePath)
                .into(img);

        // Every new picture starts in the edit panel, not in the caption view.
        showEditView();

        // Runs after the panel opens, so when the toggle is on the input is prefilled with the
        // file name.
        refreshSelectState();
    }

    /**
     * 更新显示文件名状态
     */
    private void refreshSelectState() {
        // With the toggle off, the input keeps whatever it already holds; it is not cleared.
        if (selectState == 1) {
            editText.setText(fileName);
            showPictureImg.setImageResource(R.drawable.icon_select);
        } else {
            showPictureImg.setImageResource(R.drawable.icon_unselect);
        }

        // Persisting here keeps the choice for the next time initViewsAndEvents runs.
        PreferenceHelper.getInstance().put("key_showselect_filename", selectState);
    }

    @OnClick({R.id.fragment_textedit_confirm, R.id.fragment_textedit_closeImg, R.id.fragment_textedit_showPictureLinear})
    public void onClick(View view) {
        // Read once up front because both the confirm and the close branches use it.
        String valueText = editText.getText().toString();

        switch (view.getId()) {
            case R.id.fragment_textedit_confirm:
                // Confirm works in two stages chosen by the edit panel's visibility: the first
                // press places the caption, the second writes the watermarked file.
                if (editRel.getVisibility() == View.VISIBLE) {      //从编辑视图切换到文本视图
                    if (TextUtils.isEmpty(valueText)) {
                        valueText = "";
                    }

                    editRel.setVisibility(View.GONE);

                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(valueText);

                    KeyboardUtil.hideKeyboard(view);

                    int width = imgRel.getWidth();
                    int height = imgRel.getHeight();
                    // The 1f forces float division, so a container of 1080 by 1920 gives 0.5625
                    // rather than 0.
                    float containerRatio = width * 1f / height;
                    ViewGroup.LayoutParams params = contentRel.getLayoutParams();

                    // The whole file is decoded only to read the picture's width and height.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    try {
                        float imageRatio = bitmap.getWidth() * 1f / bitmap.getHeight();
                        // Fits the caption box to the displayed image: a 1080x1000 container
                        // (1.08) with a 3000x4000 image (0.75) takes height 1000 and width 750,
                        // while a 1080x1920 container (0.5625) takes width 1080 and height 1080 /
                        // 0.75 = 1440.
                        if (containerRatio > imageRatio) {    //以高为准
                            params.height = height;
                            params.width = (int) (height * imageRatio);
                        } else {
                            params.width = width;
                            params.height = (int) (width / imageRatio);
                        }
                    } catch (Exception e) {
                    }

                    Log.e("ceshi", "onClick: params.width == " + params.width + ", " + params.height);
                    // Sizing contentRel to the picture's area gives the captured caption bitmap
                    // the picture's shape.
                    contentRel.setLayoutParams(params);

                } else {
                    applyWatermark();
                }

                break;
            case R.id.fragment_textedit_closeImg:
                KeyboardUtil.hideKeyboard(view);

                // With no text, closing leaves the screen at once whichever view is showing.
                if (TextUtils.isEmpty(valueText)) {
                    ((PreviewActivity) getActivity()).resetPreview();
                    return;
                }

                // With text, closing while editing only returns to the caption view and keeps the
                // text; closing from the caption view leaves the screen.
                if (editRel.getVisibility() == View.VISIBLE) {
                    editRel.setVisibility(View.GONE);
                    contentText.setVisibility(View.VISIBLE);
                } else {
                    ((PreviewActivity) getActivity()).resetPreview();
                }
                break;
            case R.id.fragment_textedit_showPictureLinear:
                // Flips between 0 and 1; refreshSelectState then updates the icon, the input and
                // the stored value.
                if(selectState == 0) {
                    selectState = 1;
                } else {
                    selectState = 0;
                }

                refreshSelectState();
                break;
        }
    }

    private void applyWatermark() {
        // The overlay stays up until the worker posts back to hide it.
        progressRel.setVisibility(View.VISIBLE);

        // The caption box is captured here on the UI thread; encoding and writing the picture
        // runs on a worker thread, and the progress view and the return to the preview are posted
        // back to the UI thread.
        final Bitmap caption = captureView(contentRel);
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The returned path is only logged; the UI step below runs whatever the writer
                // returns.
                final String workPath = CameraProcessor.getInstance().saveWatermarkImage(imagePath, caption, outputPath);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressRel.setVisibility(View.GONE);

                        ((PreviewActivity) getActivity()).resetPreview();
                    }
                });

                Log.e("ceshi", "run: workPath == " + workPath);
            }
        });
    }

    /**
     * Rebuilds the view's drawing cache, copies it, and draws the copy onto a fresh ARGB_8888
     * bitmap of the same size; any exception gives null.
     */
    public Bitmap captureView(View view) {
        try {
            //获得一个View对应的Bitmap,不存储到本地
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            if (view == null) {
                return null;
            }

            Bitmap drawingCache = view.getDrawingCache();
            // The copy is taken because the drawing cache bitmap belongs to the view.
            Bitmap bitmap = Bitmap.createBitmap(drawingCache);
            if (bitmap == null) {
                return null;
            }

            int width = 0;
            int height = 0;
            width += bitmap.getWidth();
            height += bitmap.getHeight();
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            int top = 0;
            int left = 0;
            canvas.drawBitmap(bitmap, left, top, null);

            return result;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * 展示编辑文本
     */
    public void showEditView() {
        editRel.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the caption's place in the layout while the panel is
        // shown.
        contentText.setVisibility(View.INVISIBLE);
        // Focus, cursor and keyboard are handled 500 ms later through mHandler, after the
        // visibility changes above have been applied.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                // Puts the cursor after the last character, for example after a prefilled file
                // name.
                editText.setSelection(editText.getText().toString().length());
                editText.setCursorVisible(true);
                KeyboardUtil.showKeyboard(editText);
            }
        }, 500);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * One swatch per color resource id in BackColorPrefs.textColorResIds; it changes the
     * fragment's views directly.
     */
    class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;

        public ColorAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_textcolor1, parent, false);
            ColorViewHolder colorViewHolder = new ColorViewHolder(v);

            return colorViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            colorViewHolder.colorImg.setBackgroundColor(getResources().getColor(BackColorPrefs.textColorResIds[position]));
            colorViewHolder.colorRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time picks the color, which is applied to the
                    // caption, the input text and its hint so all three match.
                    contentText.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[position]));

                    editText.setTextColor(getResources().getColor(BackColorPrefs.textColorResIds[position]));
                    editText.setHintTextColor(getResources().getColor(BackColorPrefs.textColorResIds[position]));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null color table yields an empty strip instead of an exception.
            if (BackColorPrefs.textColorResIds == null) return 0;
            return BackColorPrefs.textColorResIds.length;
        }

        class ColorViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout colorRel;
            ImageView colorImg;

            public ColorViewHolder(@NonNull View itemView) {
                super(itemView);

                // These two views are found by id, not bound through ButterKnife.
                colorRel = itemView.findViewById(R.id.item_textcolor1_rel);
                colorImg = itemView.findViewById(R.id.item_textcolor1_img);
            }
        }
    }
}
