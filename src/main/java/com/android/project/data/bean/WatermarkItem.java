package com.android.project.data.bean;

/**
 * One row of an editable watermark (BuildEditFragment): a title and its content, shown in the
 * watermark when checked. Rows belong to a kind (type 0 custom, 1 engineering, 2 time template,
 * 3 dialog list) and, for the first three, to one project of that kind.
 */
public class WatermarkItem {

    /**
     * Not unique on its own: WatermarkItemStore.updateAll matches a stored row by id and type
     * together.
     */
    public String id;
    /**
     * The kind, 0 to 3. Only kinds 0 to 2 have a projectId.
     */
    public int type;
    /** The row's slot; the fill and click helpers switch on it. */
    public int position;
    /** The id of the CustomItem, BuildProject or TimeWatermarkItem the row belongs to. */
    public String projectId;
    public String title;
    public String content;
    /** Shown in the watermark. */
    public boolean checked;
    /** The row being edited (BuildEditFragment's item click). */
    public boolean selected;
    /** Tapping the row opens its editor. */
    public boolean editable;
    /** The chosen time format (StringListView list 0). */
    public int timeFormatIndex;
    /** The chosen coordinate format (StringListView list 1). */
    public int coordinateFormatIndex;
    public String tag;
    public String remark;
}
