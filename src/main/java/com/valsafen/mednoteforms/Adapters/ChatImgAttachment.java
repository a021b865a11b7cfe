/*
 * Extends GalleryAdapter to show the files of a chat message. Each bind checks the file name. A
 * video or PDF gets a fixed icon and no click handler. Any other file is loaded as an image by the
 * parent's bind and opens full screen on a tap. The nested ClickListener and RecyclerTouchListener
 * are the gallery's own types under this class's name, for callers wiring up long presses.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valsafen.mednoteforms.Activities.FullScreenImageView;
import com.valsafen.mednoteforms.GallaryView.GalleryAdapter;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

/**
 * The files of one chat message, shown like the gallery: a video or PDF shows its icon (ChatImgsList opens it on a
 * long press, as ChatRoomThreadAdapter marks them), an image its picture, which a tap opens full screen.
 */
public class ChatImgAttachment extends GalleryAdapter {
    private final Context context;
    private final ArrayList<AttachItemsPojo> images;

    public ChatImgAttachment(Context context, ArrayList<AttachItemsPojo> images) {
        super(context, images);
        this.context = context;
        this.images = images;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holds the file's full address, passed to the full-screen view unchanged.
        final String img = images.get(position).getAttachedImg();
        // Clears any listener left by a previous bind, because holders are recycled. Without this,
        // a video or PDF row reusing an image row's holder would still open the old image.
        holder.thumbnail.setOnClickListener(null);
        // Uses contains, not endsWith, so ".mp4" or ".pdf" anywhere in the address selects the
        // icon. The video test runs first.
        if (img.contains(".mp4")) {
            holder.thumbnail.setImageResource(R.drawable.playbutton);
        } else if (img.contains(".pdf")) {
            holder.thumbnail.setImageResource(R.drawable.pdf);
        } else {
            // Only images go through the parent's Glide load, so icon rows never start a network
            // fetch.
            super.onBindViewHolder(holder, position);
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FullScreenImageView.class);
                    intent.putExtra("img", img);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    public interface ClickListener extends GalleryAdapter.ClickListener {
    }

    public static class RecyclerTouchListener extends GalleryAdapter.RecyclerTouchListener {
        public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
            super(context, recyclerView, clickListener);
        }
    }
}
