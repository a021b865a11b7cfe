/*
 * Shows one image full screen in a zoomable PhotoView, loaded by Picasso from the address in the
 * "img" extra.
 */
package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.valsafen.mednoteforms.R;
import com.squareup.picasso.Picasso;

public class FullScreenImageView extends AppCompatActivity {
    String ProfileImg;
    PhotoView stProfileImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image_view);
        getSupportActionBar().setTitle("Pics");

        ProfileImg = getIntent().getExtras().getString("img","");
        System.out.println("pics attachments : "+ProfileImg);

        stProfileImg = (PhotoView) findViewById(R.id.stFulImg);
        // The extra defaults to "" when the key is absent, so an absent or empty address shows a
        // bundled drawable instead.
        if(ProfileImg.equals("")){
            Picasso.with(getApplicationContext()).load(R.drawable.acute_diseases).into(stProfileImg);
        }else {
            Picasso.with(getApplicationContext()).load(ProfileImg).into(stProfileImg);
        }
    }
}
