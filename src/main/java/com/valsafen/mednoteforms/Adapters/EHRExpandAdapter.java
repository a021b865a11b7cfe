/*
 * Expandable-list adapter over a list of header strings and a map from each header to its child
 * lines. Group and child lookups both go through listDataHeader. A child is found by taking its
 * group's header string as the map key and then indexing that key's list. Group rows use the
 * built-in expandable item layout in bold, and child rows use the one-line list layout. The fields
 * are protected so that subclasses such as ExpandableListAdapter can build their own child views
 * from the same data.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Group headers with their lines of text below.
 */
public class EHRExpandAdapter extends BaseExpandableListAdapter {
    protected Context context;
    protected List<String> listDataHeader;
    protected HashMap<String, List<String>> listDataChild;

    public EHRExpandAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every header must be a key in listDataChild. HashMap.get returns null for a missing key,
        // and size() then throws.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Two headers with the same text share one child list, because lookup goes by header
        // string rather than by position.
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only unique within its group, and hasStableIds returns false, so the list does
        // not rely on ids across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Each call inflates a fresh view and ignores convertView.
        View v = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        TextView header = (TextView) v.findViewById(android.R.id.text1);
        header.setTypeface(null, Typeface.BOLD);
        header.setText((String) getGroup(groupPosition));
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) v.findViewById(android.R.id.text1)).setText((String) getChild(groupPosition, childPosition));
        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so the list delivers child clicks to the screen's listener.
        return true;
    }
}
