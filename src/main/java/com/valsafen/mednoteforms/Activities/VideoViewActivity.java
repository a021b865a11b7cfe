package com.valsafen.mednoteforms.Activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

import com.valsafen.mednoteforms.R;

/**
 * Plays the video whose URI arrives in the "img" extra and keeps the playback position across
 * rotation.
 */
public class VideoViewActivity extends AppCompatActivity {

    String ProfileImg;
    private int position = 0;
    private VideoView vidPreview;
    private MediaController mediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // A missing "img" extra gives an empty string.
        ProfileImg=getIntent().getExtras().getString("img","");

        System.out.println("pics attachments : "+ProfileImg);
        vidPreview=(VideoView)findViewById(R.id.videoPreview);
        // The field is always null on a new instance, so the controller is built once per activity
        // and anchored to the video view.
        if (mediaController == null) {
            mediaController = new MediaController(VideoViewActivity.this);

            mediaController.setAnchorView(vidPreview);

            vidPreview.setMediaController(mediaController);
        }


        try {
            vidPreview.setVideoURI(Uri.parse(ProfileImg));
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        vidPreview.requestFocus();
        vidPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            // Seek to the saved position and play the video
            public void onPrepared(MediaPlayer mp) {
                vidPreview.seekTo(position);
                // Playback starts automatically only from the beginning. After a restore with a
                // nonzero position it seeks and waits for the user.
                if (position == 0) {
                    vidPreview.start();
                }

                // When video Screen change size.
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

                        // Re-Set the videoView that acts as the anchor for the MediaController
                        mediaController.setAnchorView(vidPreview);
                    }
                });
            }
        });
    }

    // When you change direction of phone, this method will be called.
    // It store the state of video (Current position)
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Store current position.
        savedInstanceState.putInt("CurrentPosition", vidPreview.getCurrentPosition());
        // The position is read before pausing, so the saved value is where playback was.
        vidPreview.pause();
    }

    // After rotating the phone. This method is called.
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Get saved position.
        position = savedInstanceState.getInt("CurrentPosition");
        // Sets position before preparation finishes, so onPrepared seeks to the same spot and
        // skips auto-start when it is nonzero.
        vidPreview.seekTo(position);
    }
}
