/*
 * Builds a drop-down chooser over the album list given at construction. Each call to
 * showAlbumPopup makes a new ListView inside a new PopupWindow and labels every album as
 * name(count), in list order, so row positions match list indexes. A tap closes the popup first,
 * then hands the album at that index to the listener.
 */
package com.android.project.ui.Localalbum.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.android.project.R;
import com.android.project.ui.Localalbum.bean.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The album chooser: a list of the albums, as name(count), dropped down under the top bar; the
 * album tapped goes to the listener.
 */
public class AlbumPresenter {

    private final Context context;
    /**
     * Kept by reference, not copied. The labels are read from it when the popup is shown, and a
     * tap indexes into it later, so it should not change while the popup is open.
     */
    private final List<AlbumInfo> albums;
    private OnAlbumSelectedListener onAlbumSelectedListener;

    public AlbumPresenter(Context context, List<AlbumInfo> albums) {
        this.context = context;
        this.albums = albums;
    }

    public void setOnAlbumSelectedListener(OnAlbumSelectedListener onAlbumSelectedListener) {
        this.onAlbumSelectedListener = onAlbumSelectedListener;
    }

    public void showAlbumPopup(View anchor) {
        List<String> names = new ArrayList<>();
        for (AlbumInfo album : albums) {
            names.add(album.name + "(" + album.count + ")");
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));

        // Full width and as tall as its rows; the true flag makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // With no listener set, a tap only closes the popup.
                if (onAlbumSelectedListener != null) {
                    onAlbumSelectedListener.onAlbumSelected(albums.get(position));
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public interface OnAlbumSelectedListener {
        void onAlbumSelected(AlbumInfo album);
    }
}
