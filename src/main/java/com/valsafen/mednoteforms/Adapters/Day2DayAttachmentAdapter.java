/*
 * Shows attached images: each row loads its image from a server address built from the record's
 * stored path and opens a full-screen viewer when tapped. Picasso fetches and sets the image
 * asynchronously, so getView returns before the image appears.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valsafen.mednoteforms.Activities.FullScreenImageView;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Day2DayAttachmentAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<AttachItemsPojo> attachItemsPojos;

    public Day2DayAttachmentAdapter(Context context, ArrayList<AttachItemsPojo> attachItemsPojos) {
        this.context = context;
        this.attachItemsPojos = attachItemsPojos;
    }

    @Override
    public int getCount() {
        return attachItemsPojos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the attachment record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row rather than reusing convertView.
        View view = View.inflate(context, R.layout.attached_item_helping, null);

        ImageView attachedImg = (ImageView)view.findViewById(R.id.attachedImage);
        // The stored path is appended to a fixed base URL. The variable is final so the click
        // listener below can capture the same address.
        final String img="https://app-server.example/PaaS/healthcare/" + attachItemsPojos.get(position).getAttachedImg();

        Picasso.with(context)
                .load(img)
                .into(attachedImg);

        attachedImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent fullScreenImageViews = new Intent(context,FullScreenImageView.class);
                // The full URL, not the bare stored path, is passed under the extra key "img".
                fullScreenImageViews.putExtra("img",img);
                context.startActivity(fullScreenImageViews);

            }
        });

        return view;
    }
}
