package com.baidu.contacts.list.pick;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * A default expandable list adapter that takes or receives {@link Cursor}s as
 * parameters that set the underlying data for the adapter. Contains a
 * cursor holder for the group and children cursors.
 */
public abstract class CursorExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Id column for child cursors. -1 means each cursor's "_id" column is looked up.
     */
    private int columnIndex = -1;
    private Context context;

    private CursorHolder groupCursor;

    /**
     * Holders keyed by group position. Each is created on first access to its group and reused
     * afterwards.
     */
    private SparseArray<CursorHolder> childCursors;

    public CursorExpandableAdapter(Cursor groupCursor, Context context) {
        this.context = context;
        this.groupCursor = new CursorHolder(this, groupCursor);
        childCursors = new SparseArray<CursorHolder>();
    }

    /**
     * Returns null when the group position cannot be reached on the group cursor. Otherwise the
     * children are queried once and the holder is cached. getChildrenCount handles the null; the
     * other callers expect a valid group.
     */
    private CursorHolder getChildHolder(int groupPosition) {
        CursorHolder holder = childCursors.get(groupPosition);
        if (holder == null) {
            // first should check group cursor
            Cursor groupCursor = this.groupCursor.getCursorAt(groupPosition);
            if (groupCursor == null) {
                holder = null;
            } else {
                // query children and create the cursor holder
                Cursor cursor = queryChildCursor(this.groupCursor.getCursor(), groupPosition);
                holder = new CursorHolder(this, cursor, columnIndex);
                childCursors.put(groupPosition, holder);
            }
        }
        return holder;
    }

    public Context getContext() {
        return context;
    }

    public Cursor getGroupCursor(int groupPosition) {
        return groupCursor.getCursorAt(groupPosition);
    }

    /**
     * Provides access to the children cursor moved to a child.
     * @param groupPosition
     * @param childPosition
     * @return Cursor
     */
    public Cursor getChildCursor(int groupPosition, int childPosition) {
        // Returns null when the child position cannot be reached.
        return getChildHolder(groupPosition).getCursorAt(childPosition);
    }

    /**
     * Instantiates the Cursor for group children
     * @param cursor of groups
     * @param groupPosition
     * @return Cursor of children
     */
    protected abstract Cursor queryChildCursor(Cursor cursor, int groupPosition);

    /**
     * Instantiate and return a new View for a child.
     * @param context
     * @param groupPosition
     * @param cursor
     * @param isLastChild
     * @param parent
     * @return View
     */
    protected abstract View newChildView(Context context, int groupPosition, Cursor cursor,
            boolean isLastChild, ViewGroup parent);

    /**
     * Instantiate and return a new View for a group.
     * @param context
     * @param cursor
     * @param isExpanded
     * @param parent
     * @return View
     */
    protected abstract View newGroupView(Context context, Cursor cursor, boolean isExpanded,
            ViewGroup parent);

    /**
     * Changes the cursor providing access to the children of a group.
     * @param cursor
     */
    public void setChildCursor(int groupPosition, Cursor cursor) {
        // Creates the holder if needed. The previous child cursor is closed unless it is the same
        // object.
        getChildHolder(groupPosition).setCursor(cursor, columnIndex);
    }

    /**
     * Changes the cursor providing access to the groups.
     * @param cursor
     */
    public void setGroupCursor(Cursor cursor) {
        replaceGroupCursor(cursor);
    }

    /**
     * Bind an existing view to the specified child.
     * @param view
     * @param context
     * @param groupPosition
     * @param cursor
     * @param isLastChild
     */
    protected abstract void bindChildView(View view, Context context, int groupPosition,
            Cursor cursor, boolean isLastChild);

    /**
     * Bind an existing view to the specified group.
     * @param view
     * @param context
     * @param cursor
     * @param isExpanded
     */
    protected abstract void bindGroupView(View view, Context context, Cursor cursor,
            boolean isExpanded);

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public void replaceGroupCursor(Cursor cursor) {
        // Drops the cached child holders, closes the old group cursor unless the same cursor is
        // passed again, then notifies the adapter.
        for (int i = 0; i < childCursors.size(); i++) {
            Cursor child = childCursors.valueAt(i).getCursor();
            if (child != null && !child.isClosed()) {
                child.close();
            }
        }
        childCursors.clear();
        groupCursor.changeCursor(cursor);
    }

    /**
     * Gets the data associated with the given child's position in the given
     * group
     * @param groupPosition
     * @param childPosition
     * @return the Object, which represents the data at the specified child
     *         position.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildCursor(groupPosition, childPosition);
    }

    /**
     * Gets the ID for the given child within the given group
     * @param groupPosition
     * @param childPosition
     * @return the ID associated with the specified child
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChildHolder(groupPosition).getItemId(childPosition);
    }

    /**
     * Gets a View that displays the given child's data for the given group
     * @param groupPosition
     * @param childPosition
     * @return a View displaying the child at the specified position
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        // convertView is reused when given, and binding always runs, so bindChildView must fully
        // reset the view.
        final Cursor cursor = getChildHolder(groupPosition).getCursorAt(childPosition);

        if (cursor == null) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }

        View view;
        if (convertView == null) {
            view = newChildView(context, groupPosition, cursor, isLastChild, parent);
        } else {
            view = convertView;
        }
        bindChildView(view, context, groupPosition, cursor, isLastChild);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CursorHolder holder = getChildHolder(groupPosition);
        // 0 while there is no group cursor or the group is unreachable. In both cases
        // getChildHolder runs no child query.
        boolean validCursor = groupCursor.hasValidCursor() && holder != null;
        return validCursor ? holder.getCount() : 0;
    }

    /**
     * Gets the data associated with the given group
     * @param groupPosition
     * @return the group cursor moved to the specified position.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return getGroupCursor(groupPosition);
    }

    /**
     * Gets the number of groups.
     * @return the number of groups
     */
    @Override
    public int getGroupCount() {
        // 0 when there is no group cursor.
        return groupCursor.getCount();
    }

    /**
     * Gets the ID for the group at the given position.
     * @param groupPosition
     * @return the ID associated with the group
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupCursor.getItemId(groupPosition);
    }

    /**
     * Gets a View that displays the given group.
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent
     * @return the View corresponding to the group at the specified position
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        final Cursor cursor = groupCursor.getCursorAt(groupPosition);
        if (cursor == null) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (convertView == null) {
            convertView = newGroupView(context, cursor, isExpanded, parent);
        }

        bindGroupView(convertView, context, cursor, isExpanded);
        return convertView;
    }

    /**
     * Indicates whether the child and group IDs are stable across changes to
     * the underlying data.
     * @return true if the same ID always refers to the same object, false
     *         otherwise
     */
    @Override
    public boolean hasStableIds() {
        // Ids come from the id column. An unreachable position reports 0.
        return true;
    }

    /**
     * Whether the child at the specified position is selectable.
     * @param groupPosition
     * @param childPosition
     * @return true if the child is selectable
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
