/*
 * Inflates view_stringlist as a vertical list fed by an OptionListAdapter, with this view acting
 * as the adapter's IndexCallback. setType chooses where the options come from and which entry is
 * ticked, based on listKind, and remembers that kind. For kinds 0 and 1 the options depend on
 * buildType, which selects one of the static time slots in TimeView or coordinate slots in
 * LatLngView. A pick arrives in onIndexChanged, which hides the panel and reports (index,
 * listKind); a backdrop tap only hides the panel. For example, setType(1, 2) lists the coordinates
 * of slot 2 with nothing ticked, and a tap on the fourth row calls onItemClick(3, 1).
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.ui.callback.IndexCallback;
import com.android.project.ui.main.watermark.adapter.OptionListAdapter;
import com.android.project.ui.main.watermark.util.AddressListUtil;
import com.android.project.ui.main.watermark.util.DateFormatUtils;
import com.android.project.ui.main.watermark.util.GeoCoordinateUtil;
import com.android.project.util.PreferenceHelper;

import java.util.List;

/**
 * 文字列表选择: time formats (0), coordinate formats (1) or city display choices (2). A pick hides
 * the list and goes to the listener as (index, listKind); the caller stores it.
 */
public class StringListView extends BaseDialogView implements View.OnClickListener, IndexCallback {

    /**
     * This field has no initializer on purpose: initViews sets it from inside the super
     * constructor, and an initializer would run afterwards and reset it to null.
     */
    private OptionListAdapter adapter;
    private ItemClickListener listener;
    /**
     * Holds the kind from the last setType call, so onIndexChanged can say which list the index
     * belongs to.
     */
    private int listKind;

    public StringListView(@NonNull Context context) {
        super(context);
    }

    public StringListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.view_stringlist;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.view_stringlist_emptyView).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.view_stringlist_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OptionListAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * @param listKind 0 time formats, 1 coordinate formats, 2 city display
     * @param buildType the BuildEditFragment type whose time or coordinate slot is shown; -1 for
     *                  the current time and location
     */
    public void setType(int listKind, int buildType) {
        this.listKind = listKind;
        List<String> options;
        // Stays -1 for time and coordinate lists, so no row is ticked in them.
        int selected = -1;
        switch (listKind) {
            case 0:
                options = DateFormatUtils.dateTimeOptions(timeSlot(buildType));
                break;
            case 1:
                options = coordinates(buildType);
                break;
            default:
                // Only the city choice is stored where this view can read it.
                options = AddressListUtil.getAddressCandidates();
                // The stored value is a long narrowed to int; without a stored value it is 0,
                // which ticks the first candidate.
                selected = (int) PreferenceHelper.getInstance().getLong("key_cityshowlist_position", 0L);
                break;
        }
        adapter.setOptions(options, selected);
    }

    /**
     * Only buildType 1 and 3 have their own time slot; every other value, including -1, passes 0
     * to dateTimeOptions.
     */
    private static long timeSlot(int buildType) {
        if (buildType == 1) {
            return TimeView.timeSlot1;
        } else if (buildType == 3) {
            return TimeView.timeSlot3;
        }
        return 0;
    }

    /**
     * BuildType 0 to 3 reads its own latitude and longitude pair; any other value, such as -1,
     * uses the current location.
     */
    private static List<String> coordinates(int buildType) {
        switch (buildType) {
            case 0:
                return GeoCoordinateUtil.resolveLocationCoords(LatLngView.latitudeSlot0, LatLngView.longitudeSlot0);
            case 1:
                return GeoCoordinateUtil.resolveLocationCoords(LatLngView.latitudeSlot1, LatLngView.longitudeSlot1);
            case 2:
                return GeoCoordinateUtil.resolveLocationCoords(LatLngView.latitudeSlot2, LatLngView.longitudeSlot2);
            case 3:
                return GeoCoordinateUtil.resolveLocationCoords(LatLngView.latitudeSlot3, LatLngView.longitudeSlot3);
            default:
                return GeoCoordinateUtil.getCurrentLocationCoords();
        }
    }

    public void setClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A backdrop tap closes the list without calling the listener.
        setVisibility(GONE);
    }

    @Override
    public void onIndexChanged(int index) {
        // The list is hidden first and then reported; with no listener set, a pick only closes the
        // list.
        setVisibility(GONE);
        if (listener != null) {
            listener.onItemClick(index, listKind);
        }
    }

    public interface ItemClickListener {
        /**
         * @param position index of the picked entry
         * @param listKind the kind given to setType
         */
        void onItemClick(int position, int listKind);
    }
}
