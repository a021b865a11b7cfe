/*
 * Collects two signatures by launching the CaptureSignature screen for a result and showing each
 * returned image in its own preview. Each signature button sends its own request code, and
 * onActivityResult uses that code to choose which static path field and which ImageView get the
 * file path and decoded bitmap from the result extras. The paths are public static fields, so they
 * outlast this activity instance and can be read elsewhere in the process. The save button moves
 * on to SplashScreen2.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.valsafen.mednoteforms.R;

import java.io.File;

public class CaptureSignatureAcivity extends AppCompatActivity {

    /**
     * These start as empty strings and change only when a result with the matching request code
     * comes back with RESULT_OK; only signpath1 and signpath2 are set in this class.
     */
    public static String signpath1 = "", signpath2 = "", signpath3 = "", signpath4 = "";
    /**
     * Request codes tie each result to the button that launched it; onActivityResult handles only
     * 1 and 2, and any other code falls through the switch with no effect.
     */
    public static final int SIGNATURE_ACTIVITY1 = 1, SIGNATURE_ACTIVITY2 = 2,
            SIGNATURE_ACTIVITY3 = 3, SIGNATURE_ACTIVITY4 = 4;
    ImageView img1,img2;
    Button saveSigniture;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_signature_acivity);
        img1 = (ImageView) findViewById(R.id.imagesign1);
        img2 = (ImageView) findViewById(R.id.imagesign2);

        Button sign1 = (Button) findViewById(R.id.signature1);
        Button sign2 = (Button) findViewById(R.id.signature2);

        saveSigniture=(Button)findViewById(R.id.saveSigniture);
        saveSigniture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish() takes this screen off the back stack, so pressing Back in SplashScreen2
                // does not return here.
                startActivity(new Intent(CaptureSignatureAcivity.this,SplashScreen2.class));
                finish();
            }
        });



        sign1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CaptureSignatureAcivity.this,
                        CaptureSignature.class);
                // Request code 1 routes the result to signpath1 and img1, while sign2 uses code 2
                // for signpath2 and img2.
                startActivityForResult(intent, SIGNATURE_ACTIVITY1);

            }
        });

        sign2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CaptureSignatureAcivity.this,
                        CaptureSignature.class);
                startActivityForResult(intent, SIGNATURE_ACTIVITY2);


            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case SIGNATURE_ACTIVITY1:
                // A cancelled or failed capture leaves the stored path and the preview as they
                // were.
                if (resultCode == RESULT_OK) {
                    Bundle signData = data.getExtras();
                    String status1 = signData.getString("status");

                    // Exceptions from building the File or decoding it are caught and printed, so
                    // the status check below still runs when the path is bad.
                    try {

                        signpath1 = signData.getString("mypahhh");
                        Log.d("signpath--82", signpath1);

                        File imgFile1 = new File(signpath1);
                        if (imgFile1.exists()) {

                            // decodeFile returns null for a file it cannot decode, which clears
                            // the preview instead of throwing.
                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile1.getAbsolutePath());
                            img1.setImageBitmap(myBitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (status1.equalsIgnoreCase("done")) {
                        Toast toast = Toast.makeText(this,
                                "Signature capture successful!",
                                Toast.LENGTH_SHORT);
                        // Places the toast at the top of the screen, shifted 105 px right and 50
                        // px down.
                        toast.setGravity(Gravity.TOP, 105, 50);
                        toast.show();
                    }
                }
                break;

            case SIGNATURE_ACTIVITY2:
                if (resultCode == RESULT_OK) {

                    Bundle signData = data.getExtras();
                    String status2 = signData.getString("status");
                    try {

                        signpath2 = signData.getString("mypahhh");
                        Log.d("signpath", signpath2);

                        File imgFile1 = new File(signpath2);
                        if (imgFile1.exists()) {

                            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile1.getAbsolutePath());
                            img2.setImageBitmap(myBitmap);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (status2.equalsIgnoreCase("done")) {
                        Toast toast = Toast.makeText(this,
                                "Signature capture successful!",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 105, 50);
                        toast.show();
                    }
                }
                break;

        }
    }
}
