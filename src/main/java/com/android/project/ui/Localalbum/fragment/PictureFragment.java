package com.android.project.ui.Localalbum.fragment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.Localalbum.LocalEditActivity;
import com.android.project.ui.Localalbum.bean.AlbumInfo;
import com.android.project.ui.Localalbum.bean.MediaItem;
import com.android.project.ui.Localalbum.model.LocalMediaItem;
import com.android.project.ui.base.BaseFragment;
import com.android.project.util.TaskExecutor;
import com.android.project.view.recycler.BaseRecyclerAdapter;
import com.android.project.view.recycler.BaseViewHolder;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of LocalAlbumActivity: the device's photos (or, in video mode, videos) as MediaStore
 * lists them, newest first, in a grid. The photos are grouped into albums by folder for the
 * activity's album chooser. A tap opens LocalEditActivity on the item, with the items shown.
 */
public class PictureFragment extends BaseFragment {

    /** The name of the entry of all photos; LocalAlbumActivity tells it by this name. */
    public static final String ALL_PHOTOS = "所有照片";

    /**
     * Read when a query starts; loadMedias takes a copy, so a mode change during a read does not
     * mix the two kinds.
     */
    private boolean isVideo;
    private MediaAdapter adapter;
    /** Every photo or video read, and those the grid shows. */
    private ArrayList<MediaItem> allMedias = new ArrayList<>();
    private ArrayList<MediaItem> shownMedias = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_localpicture;
    }

    @Override
    protected void initViewsAndEvents() {
        // The view exists here, since BaseFragment runs this from onViewCreated.
        RecyclerView recyclerView = getView().findViewById(R.id.fragment_localpicture_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new MediaAdapter();
        recyclerView.setAdapter(adapter);
        loadMedias();
    }

    /** The place of the entry of all photos in albums (0 when it has none). */
    public int findAllPhotosIndex(List<AlbumInfo> albums) {
        for (int i = 0; i < albums.size(); i++) {
            if (ALL_PHOTOS.equals(albums.get(i).name)) {
                return i;
            }
        }
        // Falls back to 0, where groupAlbums puts the entry of all photos anyway.
        return 0;
    }

    /** Shows all the device's videos (true) or photos (false), read again once the page is up. */
    public void setVideoMode(boolean isVideo) {
        this.isVideo = isVideo;
        // Before the page is up the adapter is null: the mode is only kept, and the first load in
        // initViewsAndEvents reads with it.
        if (adapter != null) {
            loadMedias();
        }
    }

    /** Shows the photos of one album folder. */
    public void loadAlbum(File folder) {
        ArrayList<MediaItem> medias = new ArrayList<>();
        for (MediaItem item : allMedias) {
            // Only items directly in the folder match; those in its subfolders are left out.
            if (folder.equals(new File(item.path).getParentFile())) {
                medias.add(item);
            }
        }
        show(medias);
    }

    /**
     * Reads the media on the background thread, then shows them and hands them to the activity:
     * the photos with their albums, the videos as a count.
     */
    private void loadMedias() {
        final LocalAlbumActivity activity = (LocalAlbumActivity) getActivity();
        final ContentResolver resolver = mContext.getContentResolver();
        // The query and the handling of its result both use this copy, even if setVideoMode
        // changes isVideo meanwhile.
        final boolean video = isVideo;
        // Hidden again only by the post below, which is skipped when the page has closed.
        activity.progressRel.setVisibility(View.VISIBLE);
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The query and the grouping run off the main thread; the resolver was taken
                // before the task started.
                final ArrayList<MediaItem> medias = queryMedias(resolver, video);
                // Albums are grouped in video mode too, but only the photo branch hands them on.
                final List<AlbumInfo> albums = groupAlbums(medias);
                // mHandler drops its posts in onDestroyView, so this may not run at all if the
                // page closes first.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // the page may have closed while reading
                        if (getView() == null) {
                            return;
                        }
                        activity.progressRel.setVisibility(View.GONE);
                        // allMedias changes only here, so loadAlbum always filters the last full
                        // read.
                        allMedias = medias;
                        show(medias);
                        if (video) {
                            activity.setVideoCount(medias.size());
                        } else {
                            activity.onAlbumsLoaded(true, albums, medias);
                            activity.updateTabLabels();
                        }
                    }
                });
            }
        });
    }

    private static ArrayList<MediaItem> queryMedias(ContentResolver resolver, boolean video) {
        ArrayList<MediaItem> medias = new ArrayList<>();
        // Only the DATA column is asked for, which is why the path is read at index 0.
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns.MIME_TYPE + " LIKE ?", new String[]{video ? "video/%" : "image/%"},
                MediaStore.MediaColumns.DATE_ADDED + " DESC, " + MediaStore.MediaColumns._ID + " DESC");
        // No cursor means an empty grid and, for photos, only the entry of all photos with count
        // 0.
        if (cursor == null) {
            return medias;
        }
        while (cursor.moveToNext()) {
            MediaItem item = new MediaItem();
            item.path = cursor.getString(0);
            medias.add(item);
        }
        cursor.close();
        return medias;
    }

    /** The entry of all photos first, then one album per folder, in the order first met. */
    private static List<AlbumInfo> groupAlbums(List<MediaItem> medias) {
        List<AlbumInfo> albums = new ArrayList<>();
        AlbumInfo all = new AlbumInfo();
        all.name = ALL_PHOTOS;
        // E.g. 3 photos in DCIM/Camera and 2 in Pictures give all(5), Camera(3), Pictures(2).
        all.count = medias.size();
        albums.add(all);
        Map<String, AlbumInfo> folders = new LinkedHashMap<>();
        for (MediaItem item : medias) {
            File folder = new File(item.path).getParentFile();
            // Keyed by the full path, so two folders with the same name stay two albums.
            AlbumInfo album = folders.get(folder.getPath());
            if (album == null) {
                album = new AlbumInfo();
                album.name = folder.getName();
                album.path = folder.getPath();
                folders.put(album.path, album);
                albums.add(album);
            }
            album.count++;
        }
        return albums;
    }

    private void show(ArrayList<MediaItem> medias) {
        // pick pages through this list, so the grid's positions must be its indexes.
        shownMedias = medias;
        adapter.clearData();
        adapter.addData(medias);
        adapter.notifyDataSetChanged();
    }

    /** Opens the editor on the item tapped, with all the items shown to page through. */
    private void pick(int position) {
        ArrayList<LocalMediaItem> items = new ArrayList<>();
        for (MediaItem media : shownMedias) {
            LocalMediaItem item = new LocalMediaItem();
            item.path = media.path;
            items.add(item);
        }
        // Handed over in a static field, which must be set before the launch.
        LocalEditActivity.selectedItems = items;
        LocalEditActivity.launch(getActivity(), position, isVideo);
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

    /** The grid: a thumbnail per item, marked in video mode. */
    class MediaAdapter extends BaseRecyclerAdapter {

        @Override
        public RecyclerView.ViewHolder createHeader(ViewGroup parent) {
            // This grid has no header.
            return null;
        }

        @Override
        public RecyclerView.ViewHolder createItem(ViewGroup parent) {
            return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_localpicture, parent, false));
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            MediaViewHolder mediaHolder = (MediaViewHolder) holder;
            // Glide.with(view) ties the load to the view, so it stops when the view goes.
            Glide.with(mediaHolder.image).load(((MediaItem) getItem(position)).path).into(mediaHolder.image);
            // Set on every bind, as holders are reused across items.
            mediaHolder.videoText.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        }
    }

    class MediaViewHolder extends BaseViewHolder implements View.OnClickListener {
        ImageView image;
        View videoText;

        MediaViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_localpicture_img);
            videoText = view.findViewById(R.id.item_localpicture_videoText);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position at tap time, an index into shownMedias.
            pick(getAdapterPosition());
        }
    }
}
