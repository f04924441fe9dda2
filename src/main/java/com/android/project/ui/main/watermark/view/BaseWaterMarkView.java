/*
 * Abstract FrameLayout base for watermark overlays: each constructor inflates the subclass layout
 * into this view, then calls findViews and then setData. Because that happens inside the super
 * constructor, subclasses must bind every view in findViews before setData reads it. Subclass
 * field initializers have not yet run at that point. The base adds helpers that turn the view into
 * a Bitmap, build and style text rows, and join city and street from LocationManager2. It also
 * resizes children in dp scaled by a factor m. The static location is shared by all watermark
 * views: loadLocation fills it from preferences, and subclass setLocation overrides write to it.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.ui.location.LocationManager2;
import com.android.project.util.PreferenceHelper;

public abstract class BaseWaterMarkView extends FrameLayout {

    /**
     * Static, so one chosen address is shared by every watermark instance; it stays null until
     * loadLocation finds a non-empty saved value or a subclass setLocation writes it, and
     * subclasses test it with TextUtils.isEmpty, which treats null and "" alike.
     */
    public static String location;

    public BaseWaterMarkView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseWaterMarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflating first is what lets findViewById succeed in findViews, and findViews must precede
     * setData; subclass fields declared without an initializer keep what findViews assigns here,
     * whereas a field with an initializer is overwritten once the super constructor returns.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getContentViewLayoutID(), this);
        findViews();
        setData();
    }

    /**
     * Only a non-empty saved value replaces location; an empty or missing one leaves whatever
     * address is already held, rather than clearing it.
     */
    public static void loadLocation() {
        String savedLocation = PreferenceHelper.getInstance().getString("key_constant_location");
        if (!TextUtils.isEmpty(savedLocation)) {
            location = savedLocation;
        }
    }

    public Bitmap getWaterMarkBitmap() {
        // Discarding the old cache first makes buildDrawingCache capture the current content
        // instead of an earlier snapshot.
        destroyDrawingCache();
        //首先开启View的缓存功能，然后调用View.getDrawingCache()方法获取当前View的截图
        setDrawingCacheEnabled(true);
        //然后调用View.getDrawingCache()方法获取当前View的截图
        buildDrawingCache();
        // No cache (a view not laid out, or too large) gives null here instead of a crash.
        Bitmap cacheBitmap = getDrawingCache() == null ? null : Bitmap.createBitmap(getDrawingCache());

        if (cacheBitmap == null) {
            return null;
        }

        // Pads the copy by 40 px in each dimension and draws it at (20, 25): a 300x100 view gives
        // a 340x140 bitmap with 20 px of margin left and right, 25 px on top and 15 px below, and
        // the new ARGB_8888 bitmap stays transparent in that margin.
        Bitmap bmp = Bitmap.createBitmap(cacheBitmap.getWidth() + 40, cacheBitmap.getHeight() + 40, Bitmap.Config.ARGB_8888);

        //通过Bitmap创建一个新的画布
        Canvas canvas = new Canvas(bmp);

        // 绘制截取的View
        canvas.drawBitmap(cacheBitmap, 20, 25, null);

        return bmp;

    }

    /**
     * Captures the view at its current size without padding, and returns null while width or
     * height is 0, as before the view has been measured and laid out.
     */
    public Bitmap getThisBitMap() {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Calling layout sets this view's bounds to start at (0, 0) in its parent until the
            // next layout pass, so the drawing is not offset by the view's position.
            this.layout(0, 0, width, height);
            this.draw(c);

            return b;
        }
        return null;
    }


    /**
     * No-op by default; subclasses that take colour and size from preferences override it.
     */
    public void setTheme() {
    }

    /**
     * Shows an address the user chose; views with a location line override it, the others ignore
     * it.
     */
    public void setLocation(String text) {
    }


    /**
     * Runs before setData on the same instance, so it must assign every view that setData touches.
     */
    protected abstract void findViews();

    /**
     * Called once from the constructor and public so callers can re-run it to refresh the text
     * after preferences or location change.
     */
    public abstract void setData();


    protected abstract int getContentViewLayoutID();



    /**
     * Adds one line to a vertical list of project rows (the views built from watermark items).
     */
    protected TextView addTextRow(LinearLayout layout, String text) {
        // The row gets the default TextView style; styleTextRows applies the colour and size
        // afterwards.
        TextView row = new TextView(getContext());
        row.setText(text);
        layout.addView(row);
        return row;
    }

    /**
     * Gives every row of such a list the theme's colour and the base size scaled by m.
     */
    protected void styleTextRows(LinearLayout layout, int color, int sp, float m) {
        // Every child of the layout must be a TextView, because the cast throws for any other view
        // type.
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView row = (TextView) layout.getChildAt(i);
            row.setTextColor(color);
            setTextSize(row, sp, m);
        }
    }

    /**
     * Adds a "·" separator only when a city is known, so a city "X" gives "X·" and a null or empty
     * city gives "", letting callers prepend it to the rest of the line unconditionally.
     */
    public String getCity() {
        String city = LocationManager2.getInstance().getCity();
        if (TextUtils.isEmpty(city)) {
            city = "";
        } else {
            city = city + "·";
        }
        return city;
    }


    /**
     * Returns the city exactly as LocationManager2 holds it, with no separator.
     */
    public String getFullCity() {
        return LocationManager2.getInstance().getCity();
    }

    public String getCityStreet() {
        return getCity() + LocationManager2.getInstance().getStreet();
    }

    /**
     * Joins city and street with nothing between them, unlike getCityStreet, which inserts "·".
     */
    public String getFullCityStreet() {
        return getFullCity() + LocationManager2.getInstance().getStreet();
    }

    /**
     * A null view is ignored, and a null or empty address is replaced by a fixed placeholder
     * prompt, so the line is never left blank.
     */
    public void setLocationText(TextView textView, String address) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(address)) {
            address = "未定位到地址，点击水印添加地址";
        }
        textView.setText(address);
    }

    /**
     * Uses the DIP unit, so the size follows screen density but not the user's font-scale setting;
     * sp 15 with f 1.2 gives 18 dp.
     */
    public void setTextSize(TextView textView, int sp, float f) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp * f);
    }

    /**
     * The view's layout params must be RelativeLayout.LayoutParams or the cast throws; margins are
     * read in the order left, top, right, bottom, each scaled by m, converted to px and truncated:
     * margin 4, m 1.5 and density 2 give 6 dp and then 12 px. A width or height of 0 or less keeps
     * the current value.
     */
    public void setRelViewSize(View view, float widthDp, float heightDp, int[] margins, float m) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();

        if (margins != null) {
            lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margins[0] * m, getResources().getDisplayMetrics());
            lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margins[1] * m, getResources().getDisplayMetrics());
            lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margins[2] * m, getResources().getDisplayMetrics());
            lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margins[3] * m, getResources().getDisplayMetrics());
        }

        if (widthDp > 0) {
            lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp * m, getResources().getDisplayMetrics());
        }

        if (heightDp > 0) {
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp * m, getResources().getDisplayMetrics());
        }
        view.setLayoutParams(lp);

    }

    /**
     * Same rules as setRelViewSize, but the view's layout params must be
     * LinearLayout.LayoutParams.
     */
    public void setLinearViewSize(View view, float widthDp, float heightDp, int[] margins, float m) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();

        if (margins != null) {
            lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margins[0] * m, getResources().getDisplayMetrics());
            lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margins[1] * m, getResources().getDisplayMetrics());
            lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margins[2] * m, getResources().getDisplayMetrics());
            lp.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margins[3] * m, getResources().getDisplayMetrics());
        }

        if (widthDp > 0) {
            lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp * m, getResources().getDisplayMetrics());
        }

        if (heightDp > 0) {
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp * m, getResources().getDisplayMetrics());
        }
        view.setLayoutParams(lp);

    }


    /**
     * Works with any layout params because it only touches width and height; 0 or less keeps the
     * current value.
     */
    public void setViewGroupViewSize(View view, float widthDp, float heightDp, float m) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        if (widthDp > 0) {
            lp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp * m, getResources().getDisplayMetrics());
        }

        if (heightDp > 0) {
            lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp * m, getResources().getDisplayMetrics());
        }
        view.setLayoutParams(lp);

    }
}
