/*
 * Collects camera photos for three areas and uploads them in one multipart POST. bindArea gives
 * each area an empty path list, a thumbnail row and a camera button. The button records which area
 * is being shot and the file the photo will be written to. onActivityResult then adds a thumbnail
 * and the path under that area. The pending area and file path are kept in the saved instance
 * state across recreation. The upload button runs SanitationUpload on a worker thread once
 * readyToUpload passes, and a "true" status calls uploaded.
 */
package com.valsafen.mednoteforms.Activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valsafen.mednoteforms.Constants.Url;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.connect.AppCookieHandler;
import com.valsafen.mednoteforms.connect.SugarHttpsClient;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Camera photos of the campus, toilets and kitchen, posted to create_sanitation_report_device as
 * hs_req_attachments_<area>[] parts; they join that day's daily sanitation report as the area's
 * attachments. Daily_Sanitation_Submit_form adds its answers through {@link #answers}.
 */
public class SanitationCamera extends AppCompatActivity {
    /**
     * Request code that tells onActivityResult the result is from the camera app.
     */
    private static final int PICK_Camera_IMAGE = 2;
    /**
     * When the camera permission is missing, the click only asks for it and returns, so the camera
     * opens on a later tap.
     */
    private static final int REQUEST_ACESS_CAMERA = 4;
    /**
     * Also sets the upload order of parts: every campus photo, then toilets, then kitchen.
     */
    static final String[] AREAS = {"campus", "toilets", "kitchen"};
    /**
     * area names the area whose camera button was tapped last; onActivityResult files the returned
     * photo under it.
     */
    String Supervisorr_email, user_type, area;
    /**
     * The file the pending capture is written to; it is replaced on every camera tap.
     */
    File cameraFile;
    /**
     * Keys are added by bindArea; readyToUpload, onActivityResult and the upload call get on them
     * directly.
     */
    HashMap<String, ArrayList<String>> areaPaths = new HashMap<>();
    HashMap<String, LinearLayout> areaImages = new HashMap<>();
    // Text parts sent besides email and user_type.
    LinkedHashMap<String, String> answers = new LinkedHashMap<>();
    private SharedPreferenceManager sharedPrefMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the layout() hook, so a subclass's layout is in place before bindArea looks
        // up its buttons and rows.
        setContentView(layout());
        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        Supervisorr_email = sharedPrefMgr.getString("email");
        user_type = sharedPrefMgr.getString("user_type");
        sharedPrefMgr.closeDB();
        // Must run after setContentView and before any photo is taken or upload pressed. Without
        // it, the lookups on areaPaths and areaImages return null.
        bindArea("campus", R.id.campusCamera, R.id.campusImages);
        bindArea("toilets", R.id.toiletsCamera, R.id.toiletsImages);
        bindArea("kitchen", R.id.kitchenCamera, R.id.kitchenImages);
        // Restores the pending capture when the activity was recreated while the camera app was
        // open, so the photo still lands under the right area.
        if (savedInstanceState != null) {
            area = savedInstanceState.getString("area");
            String cameraPath = savedInstanceState.getString("cameraFile");
            if (cameraPath != null) {
                cameraFile = new File(cameraPath);
            }
        }
        ((Button) findViewById(R.id.uploadPhotos)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readyToUpload()) {
                    new SanitationUpload().execute();
                }
            }
        });
    }

    // Daily_Sanitation_Submit_form sets its questions around the same photo rows and send button.
    int layout() {
        return R.layout.activity_sanitation_camera;
    }

    boolean readyToUpload() {
        // Passes when at least one area has a photo. For example, a single kitchen photo is
        // enough, with campus and toilets empty.
        if (areaPaths.get("campus").isEmpty() && areaPaths.get("toilets").isEmpty() && areaPaths.get("kitchen").isEmpty()) {
            Toast.makeText(SanitationCamera.this, "Please take a photo", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    void bindArea(final String forArea, int cameraId, int imagesId) {
        areaPaths.put(forArea, new ArrayList<String>());
        areaImages.put(forArea, (LinearLayout) findViewById(imagesId));
        ((Button) findViewById(cameraId)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the permission check, so the area is known even on the tap that only
                // requests permission.
                area = forArea;
                // Run-time permission applies from Android 6 (M) on; older versions skip the
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Weekly_sanitation_form_submit.checkPermission(Manifest.permission.CAMERA, SanitationCamera.this)) {
                    Weekly_sanitation_form_submit.requestPermission(SanitationCamera.this, new String[]{Manifest.permission.CAMERA}, REQUEST_ACESS_CAMERA);
                    return;
                }
                // As in the weekly form: the camera app writes to a file:// URI.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                // Each shot gets a new name: the area followed by the current millisecond count
                // and ".jpg". Repeated shots of one area therefore land in separate files in the
                // app's external pictures folder.
                cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), forArea + System.currentTimeMillis() + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                // If no app can handle the capture intent, the tap does nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(intent, PICK_Camera_IMAGE);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null; the matching restore is in onCreate.
        outState.putString("area", area);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the lists unchanged; only a RESULT_OK adds a photo.
        if (requestCode == PICK_Camera_IMAGE && resultCode == RESULT_OK) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size. calculateInSampleSize picks a factor from
            // that size and a 100 by 100 target, and the second pass decodes with it for the 150
            // by 150 thumbnail.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(cameraFile.getPath(), options);
            options.inSampleSize = Weekly_sanitation_form_submit.calculateInSampleSize(options, 100, 100);
            options.inJustDecodeBounds = false;
            ImageView thumb = new ImageView(this);
            thumb.setPadding(4, 4, 4, 4);
            thumb.setImageBitmap(BitmapFactory.decodeFile(cameraFile.getPath(), options));
            areaImages.get(area).addView(thumb, new LinearLayout.LayoutParams(150, 150));
            // Only the path is kept; the upload reads the full photo file from it.
            areaPaths.get(area).add(cameraFile.getPath());
        }
    }

    // Called after the server answered status "true".
    void uploaded() {
        finish();
    }

    /**
     * Does the blocking network work on a worker thread. The result is the raw reply body, or ""
     * if the request failed before anything was read.
     */
    public class SanitationUpload extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String content = "";
            HttpPost httpPost = new HttpPost(Url.create_sanitation_report_device);
            httpPost.setHeader("User-Agent", "SCHOOLHEALTH-1.0");
            // A new client is made per upload and its connections are shut down in the finally
            // block below.
            DefaultHttpClient httpClient = new SugarHttpsClient().getNewHttpClient();
            try {
                MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                for (String a : AREAS) {
                    for (String path : areaPaths.get(a)) {
                        // Each photo is its own part under the same array-style name. For example,
                        // two toilet photos give two hs_req_attachments_toilets[] parts.
                        mpEntity.addPart("hs_req_attachments_" + a + "[]", new FileBody(new File(path)));
                    }
                }
                mpEntity.addPart("email", new StringBody(Supervisorr_email));
                mpEntity.addPart("user_type", new StringBody(user_type));
                // answers is a LinkedHashMap, so its parts follow email and user_type in the order
                // they were put.
                for (Map.Entry<String, String> answer : answers.entrySet()) {
                    mpEntity.addPart(answer.getKey(), new StringBody(answer.getValue()));
                }
                httpPost.setEntity(mpEntity);
                // Sends the session cookie when AppCookieHandler holds one; without it the post
                // goes with no cookie.
                if (AppCookieHandler.getCookieHeader() != null) {
                    httpPost.addHeader("Cookie", AppCookieHandler.getCookieHeader().getValue());
                }
                HttpResponse response = httpClient.execute(httpPost);
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                try {
                    // Lines are joined without their line breaks, which is enough for a single
                    // JSON reply.
                    for (String line; (line = reader.readLine()) != null; ) {
                        content += line;
                    }
                } finally {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return content;
        }

        @Override
        protected void onPostExecute(String result) {
            System.out.println("sanitation upload : " + result);
            try {
                // An empty or non-JSON body, or one lacking message or status, reaches the catch
                // and shows the retry toast.
                JSONObject json = new JSONObject(result.trim());
                Toast.makeText(SanitationCamera.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                // Only status "true" calls uploaded. Otherwise the photos stay in their lists and
                // upload can be pressed again.
                if (json.getString("status").equals("true")) {
                    uploaded();
                }
            } catch (JSONException e) {
                Toast.makeText(SanitationCamera.this, "Upload failed, please try again", Toast.LENGTH_LONG).show();
            }
        }
    }
}
