/*
 * Feeds a list view with one image tile per attachment. Each row loads a remote image through
 * Glide, using an address made of a fixed base joined to the attachment's stored file name.
 * Tapping the tile opens a full-screen viewer with that same address.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsafen.mednoteforms.Activities.FullScreenImageView;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

public class Day2DayExattachmentAdapter extends BaseAdapter {
    ArrayList<AttachItemsPojo> attachItemsPojos;
    Context context;

    public Day2DayExattachmentAdapter(ArrayList<AttachItemsPojo> attachItemsPojos, Context context) {
        this.attachItemsPojos = attachItemsPojos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return attachItemsPojos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the pojo, so callers index the list with it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        View view = View.inflate(context, R.layout.day2day_attachment_image_helping, null);
        ImageView image = view.findViewById(R.id.exAttachImage);

        // The stored name is appended with no separator added, so it must already be the path
        // below the base folder.
        String img = "https://files.example/PaaS/healthcare/"+attachItemsPojos.get(position).getAttachedImg();

        Glide.with(context).load(img).into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FullScreenImageView.class);
                intent.putExtra("img",img);
                // NEW_TASK lets startActivity succeed when the context passed in is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        return view;
    }
}
