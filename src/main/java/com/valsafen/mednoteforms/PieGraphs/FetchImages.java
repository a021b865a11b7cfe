/*
 * Turns the "imgUrl" extra back into a list of image addresses and shows them in a grid, one
 * Glide-loaded image per cell. Tapping a cell opens FullScreenImageView with that address under
 * "img". The parsed list is the single source for the count, the items and the click target.
 */
package com.valsafen.mednoteforms.PieGraphs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valsafen.mednoteforms.Activities.FullScreenImageView;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows a school's sanitation images in a grid; a tap opens the image full screen.
 */
public class FetchImages extends AppCompatActivity {
    GridView imagesGrid;
    ArrayList<String> image_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetch_images);
        imagesGrid = (GridView) findViewById(R.id.fetchImagesGrid);

        // The extra is an ArrayList's toString(): "[url1, url2]".
        String imgUrl = getIntent().getExtras().getString("imgUrl");
        System.out.println("sanitation images : " + imgUrl);
        image_url = new ArrayList<String>();
        // Drops the surrounding brackets and splits on ", ", so "[a.jpg, b.jpg]" gives a.jpg and
        // b.jpg. "[]" leaves an empty string and therefore no items. An address that itself
        // contains ", " would be split in two.
        String urls = imgUrl.substring(1, imgUrl.length() - 1);
        if (urls.length() > 0) {
            image_url.addAll(Arrays.asList(urls.split(", ")));
        }

        imagesGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return image_url.size();
            }

            @Override
            public Object getItem(int position) {
                return image_url.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new cell is inflated on every call and convertView is ignored, so cells
                // scrolled out of view are not reused.
                View v = LayoutInflater.from(FetchImages.this).inflate(R.layout.fetch_images_item, parent, false);
                ImageView image = (ImageView) v.findViewById(R.id.fetchImageItem);
                Glide.with(FetchImages.this).load(image_url.get(position)).into(image);
                return v;
            }
        });
        imagesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), FullScreenImageView.class);
                // The address itself is passed, not the position, so the full-screen view needs
                // nothing else from this activity.
                intent.putExtra("img", image_url.get(position));
                startActivity(intent);
            }
        });
    }
}
