/*
 * Extends EHRExpandAdapter so that child rows are check boxes over a shared list of ids. Each
 * child row reads its check mark from the checked list. A tap adds the id to that list or removes
 * it, then redraws the mark from the list. The public constructor binds to this class's static
 * stringArray. The protected constructor lets a subclass pass in its own list instead.
 */
package com.valsafen.mednoteforms.ExpandableList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.valsafen.mednoteforms.Adapters.EHRExpandAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class groups with a check mark per student id; the checked ids are collected in stringArray.
 */
public class ExpandableListAdapter extends EHRExpandAdapter {
    /**
     * Static, so every adapter built through the public constructor adds to the same list, and
     * callers can read the picked ids without holding the adapter.
     */
    public static ArrayList<String> stringArray = new ArrayList<String>();
    private List<String> checked;

    public ExpandableListAdapter(Context context, List<String> headerClass, HashMap<String, List<String>> childItem) {
        this(context, headerClass, childItem, stringArray);
    }

    /**
     * Takes the list by reference, so subclasses and callers see each change as it happens.
     */
    protected ExpandableListAdapter(Context context, List<String> headerClass, HashMap<String, List<String>> childItem, List<String> checked) {
        super(context, headerClass, childItem);
        this.checked = checked;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CheckedTextView child = (CheckedTextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        final String id = (String) getChild(groupPosition, childPosition);
        child.setText(id);
        // The mark comes from the list, not from the view, so rows that are rebuilt on scroll or
        // expand show the current state.
        child.setChecked(checked.contains(id));
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by value, and the contains check keeps the list free of duplicates. The
                // same id listed under two classes shares one check state.
                if (checked.contains(id)) {
                    checked.remove(id);
                } else {
                    checked.add(id);
                }
                // Re-reads the list instead of inverting the view, so the mark always matches the
                // list.
                child.setChecked(checked.contains(id));
            }
        });
        return child;
    }
}
