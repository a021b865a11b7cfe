/*
 * A ListView adapter over AttachItemsPojo entries whose attachedImg field holds the student text
 * shown on each row. The constructor copies the entries into arraylist. filter then clears the
 * caller's list and refills it from that copy, keeping only the matching entries and calling
 * notifyDataSetChanged so the list redraws.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists student entries ("name, id"). Like the request adapters, filter rewrites the caller's list
 * from a copy taken at construction, so the caller's positions stay valid.
 */
public class AttendanceNameAdapter extends BaseAdapter {
    ArrayList<AttachItemsPojo> attachItemsPojos;
    Context context;
    private ArrayList<AttachItemsPojo> arraylist;

    public AttendanceNameAdapter(ArrayList<AttachItemsPojo> attachItemsPojos, Context context) {
        this.attachItemsPojos = attachItemsPojos;
        this.context = context;
        // The snapshot is taken once. Entries added to the caller's list after construction are
        // not in it, so the next filter call drops them.
        this.arraylist = new ArrayList<AttachItemsPojo>();
        this.arraylist.addAll(attachItemsPojos);
    }

    @Override
    public int getCount() {
        return attachItemsPojos.size();
    }

    @Override
    public Object getItem(int i) {
        return attachItemsPojos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row view is inflated on every call and convertView is never reused.
        View v = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        TextView name = (TextView) v.findViewById(android.R.id.text1);
        // The attachedImg field carries the display text here, not an image path.
        name.setText(attachItemsPojos.get(i).getAttachedImg());
        return v;
    }

    public void filter(String charText) {
        // The query and each entry are both lowercased with the default locale, so matching
        // ignores case. For example, "s00" matches "Student 7, S007".
        charText = charText.toLowerCase(Locale.getDefault());
        attachItemsPojos.clear();
        // An empty query restores every entry from the snapshot in its original order.
        if (charText.length() == 0) {
            attachItemsPojos.addAll(arraylist);
        } else {
            for (AttachItemsPojo item : arraylist) {
                if (item.getAttachedImg().toLowerCase(Locale.getDefault()).contains(charText)) {
                    attachItemsPojos.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
}
