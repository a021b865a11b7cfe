/*
 * Adapter for a RecyclerView row of class names, one TextView per EHRClassPojo in the list held by
 * reference. It has no click handling of its own. The nested ClickListener and
 * RecyclerTouchListener add nothing to GalleryAdapter's versions, so callers can name them through
 * this adapter and get the same tap and long-press handling.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsafen.mednoteforms.GallaryView.GalleryAdapter;
import com.valsafen.mednoteforms.Pojos.EHRClassPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

/**
 * A strip of class names; taps reach the caller through RecyclerTouchListener.
 */
public class AttendanceIdsAdapter extends RecyclerView.Adapter<AttendanceIdsAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<EHRClassPojo> classes;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView className;

        public MyViewHolder(View view) {
            super(view);
            className = (TextView) view.findViewById(R.id.className);
        }
    }

    public AttendanceIdsAdapter(Context context, ArrayList<EHRClassPojo> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the attendance_class_item layout. Its TextView must carry the id
        // className, or the holder's field is null.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_class_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.className.setText(classes.get(position).getClassName());
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Adds no methods, so implementers supply GalleryAdapter's onClick and onLongClick.
     */
    public interface ClickListener extends GalleryAdapter.ClickListener {
    }

    /**
     * Only forwards to GalleryAdapter's listener, so taps are reported with the adapter position
     * of the touched row.
     */
    public static class RecyclerTouchListener extends GalleryAdapter.RecyclerTouchListener {
        public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
            super(context, recyclerView, clickListener);
        }
    }
}
