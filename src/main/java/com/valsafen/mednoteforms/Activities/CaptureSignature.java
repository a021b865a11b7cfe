/*
 * Hosts a drawing view inside the signaturePad frame, where touches build one Path that the view
 * redraws on every event. Clear empties that path. Save renders the view into a bitmap of its
 * current size, writes it as a PNG and returns the file's path to the caller through setResult
 * before finishing. If the write fails, the exception text is toasted and the screen stays open
 * with no result set.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.valsafen.mednoteforms.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Signature pad started for a result: Save writes the drawing as a PNG in the app's files dir and
 * returns "status"="done" and "mypahhh"=its path; Clear wipes the pad.
 */
public class CaptureSignature extends AppCompatActivity {
    SignatureView signatureView;
    Button saveSign, clearSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_signature);
        signatureView = new SignatureView(this);
        ((FrameLayout) findViewById(R.id.signaturePad)).addView(signatureView);
        saveSign = (Button) findViewById(R.id.saveSign);
        clearSign = (Button) findViewById(R.id.clearSign);

        clearSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the path removes every stroke at once. The invalidate call makes
                // onDraw run again, so only the white background shows.
                signatureView.path.reset();
                signatureView.invalidate();
            }
        });

        saveSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap takes the view's on-screen size, so the saved image matches what the
                // user sees.
                Bitmap bitmap = Bitmap.createBitmap(signatureView.getWidth(), signatureView.getHeight(), Bitmap.Config.ARGB_8888);
                // Drawing the whole view copies the white background as well as the strokes.
                signatureView.draw(new Canvas(bitmap));
                // The millisecond timestamp gives each save its own file name, so earlier
                // signatures are kept.
                File file = new File(getExternalFilesDir(null), "signature" + System.currentTimeMillis() + ".png");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                } catch (Exception e) {
                    Toast.makeText(CaptureSignature.this, "" + e, Toast.LENGTH_LONG).show();
                    // Returning here skips setResult and finish, so the user can try again.
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("status", "done");
                intent.putExtra("mypahhh", file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    // Draws the finger's path in black on white.
    static class SignatureView extends View {
        /**
         * One Path holds all the strokes. Each ACTION_DOWN starts a new subpath with moveTo, so
         * separate strokes are not joined.
         */
        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignatureView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Other actions, such as ACTION_UP, add nothing to the path and only cause a redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so the MOVE events that follow DOWN keep coming
            // to this view.
            return true;
        }
    }
}
