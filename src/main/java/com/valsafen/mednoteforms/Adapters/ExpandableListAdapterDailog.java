package com.valsafen.mednoteforms.Adapters;

import android.content.Context;

import com.valsafen.mednoteforms.ExpandableList.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The attendance id picker: checked ids are collected in this class's own stringArray. The two
 * check-state arguments are not used (callers pass null).
 */
public class ExpandableListAdapterDailog extends ExpandableListAdapter {
    public static ArrayList<String> stringArray = new ArrayList<String>();

    public ExpandableListAdapterDailog(Context context, List<String> head_data, HashMap<String, List<String>> body_data,
                                       ArrayList<Boolean> isCheckedHeader, HashMap<String, List<Boolean>> listIsCheckedChild) {
        super(context, head_data, body_data, stringArray);
    }
}
