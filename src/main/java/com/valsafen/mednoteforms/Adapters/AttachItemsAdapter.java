/*
 * Adapter for a RecyclerView of attachment thumbnails. Each bind builds a full image address from
 * the stored path, loads it into the thumbnail with Glide and attaches a click that passes the
 * same address to FullScreenImageView. The list passed in is held as given, not copied.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsafen.mednoteforms.Activities.FullScreenImageView;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

/**
 * Thumbnails of a screening record's attachments (server file paths); a tap opens the image full
 * screen.
 */
public class AttachItemsAdapter extends RecyclerView.Adapter<AttachItemsAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<AttachItemsPojo> attachItemsPojos;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }

    public AttachItemsAdapter(Context context, ArrayList<AttachItemsPojo> attachItemsPojos) {
        this.context = context;
        this.attachItemsPojos = attachItemsPojos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_thumbnail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The stored value is a path relative to the records server. The full address is built
        // once here so that the thumbnail and the full-screen view load the same URL.
        final String img = "https://records.example/PaaS/healthcare/" + attachItemsPojos.get(position).getAttachedImg();
        Glide.with(context).load(img).into(holder.thumbnail);
        // The listener is set again on every bind because holders are recycled. The final img
        // captures this position's address, not whichever row last used the holder.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FullScreenImageView.class);
                intent.putExtra("img", img);
                // The context may be the application context rather than an Activity, and starting
                // an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return attachItemsPojos.size();
    }
}
