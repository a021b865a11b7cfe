/*
 * A ListView adapter that shows each FieldOfficerStudentListPojo on a two-line built-in row. The
 * name goes on text1 and the unique id on text2. The list is held by reference, so a caller that
 * changes it must call notifyDataSetChanged itself.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.FieldOfficerStudentListPojo;

import java.util.ArrayList;

/**
 * One row per student: name above, unique id below.
 */
public class FieldOfficerStudentListAdapter extends BaseAdapter {
    Context context;
    ArrayList<FieldOfficerStudentListPojo> students;

    public FieldOfficerStudentListAdapter(Context context, ArrayList<FieldOfficerStudentListPojo> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int i) {
        return students.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is only the position, so it changes whenever the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on each call and convertView is not reused.
        View v = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, viewGroup, false);
        ((TextView) v.findViewById(android.R.id.text1)).setText(students.get(i).getStudentName());
        ((TextView) v.findViewById(android.R.id.text2)).setText(students.get(i).getUnique());
        return v;
    }
}
