package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.valsafen.mednoteforms.GallaryView.GalleryAdapter;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;

import java.util.ArrayList;

/**
 * The files of one chat message, shown like the gallery.
 */
public class ChatImgAttachment extends GalleryAdapter {

    public ChatImgAttachment(Context context, ArrayList<AttachItemsPojo> images) {
        super(context, images);
    }

    public interface ClickListener extends GalleryAdapter.ClickListener {
    }

    public static class RecyclerTouchListener extends GalleryAdapter.RecyclerTouchListener {
        public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
            super(context, recyclerView, clickListener);
        }
    }
}
