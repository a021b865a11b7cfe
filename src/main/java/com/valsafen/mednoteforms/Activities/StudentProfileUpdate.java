/*
 * Looks up a student record by an id built from the signed-in user's e-mail and a typed number,
 * shows the record's fields for editing, lets the user attach a new photo from the gallery or the
 * camera, and posts the edited fields and photo paths as a multipart upload. onCreate reads the
 * user type, district, school name and e-mail from SharedPreferenceManager and wires every button.
 * The search button sets the static Full_id and calls studentinfoo, which fills the form through a
 * Volley POST and stores doc_id. Picked or captured photos become file paths appended to the
 * static profilepic list. StudentProfileUpdateParsing sends that list together with the doc_id and
 * Full_id of the last search, then clears the list.
 */
package com.valsafen.mednoteforms.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.connect.AppCookieHandler;
import com.valsafen.mednoteforms.connect.SugarHttpsClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class StudentProfileUpdate extends AppCompatActivity {
    ImageView st_profileImg,search_student;
    /**
     * first is the upper-cased first dot-separated token of the e-mail and second is the second
     * token; SchoolName and district come straight from the preferences.
     */
    public String selected1,first,second,SchoolName,district;
    /**
     * Static so that the static getOutputMediaFile can name the camera file after it. The upload
     * also reads it. Its format is first_second_typed: the e-mail "ab.12.x" with "7" typed in the
     * id field gives "AB_12_7".
     */
    public static String Full_id="";
    /**
     * Static and shared by the pickers, the update button and the upload task. Only a successful
     * upload and onBackPressed clear it, so repeated picks pile up and all of them are sent
     * together.
     */
    public static ArrayList<String> profilepic=new ArrayList<>();
    /**
     * PICK_IMAGE and PICK_Camera_IMAGE let onActivityResult tell a gallery result from a camera
     * result.
     */
    private final static int PICK_IMAGE = 1;
    private final static int PICK_Camera_IMAGE = 2;
    EditText uniqeidd,schoolcode,cityidd,st_section;
    EditText st_name,st_class,st_district,school_name;
    LinearLayout st_pf_up_layout;

    /**
     * Passed as the request code when the storage or camera permission is requested.
     */
    private static final int REQUEST_ACESS_STORAGE = 3;
    private static final int REQUEST_ACESS_CAMERA = 4;

    EditText st_mobile_no,st_dob,st_fname;
    /**
     * Holds the date picked last and starts at the current time, so the birth-date picker opens at
     * today until a date is chosen.
     */
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener date;
    DatePickerDialog toDate;
    AlertDialog.Builder mBuilder;
    AlertDialog successDialog;
    GifImageView mGifView;
    TextView succes_msg;
    private SharedPreferenceManager sharedPrefMgr;
    /**
     * doc_id is taken from the search response and sent back with the update, so it always belongs
     * to the record found by the last search.
     */
    String user_type,doc_id;
    public String hs_email;
    /**
     * The file Uri the camera app writes into. It is saved in onSaveInstanceState and restored in
     * onCreate, so the capture result can still be found if the activity is recreated while the
     * camera app runs.
     */
    Uri cameraImageUri;

    private Uri mCropImageUri;
    /**
     * Set to the very list object held in profilepic, not a copy, so later changes to profilepic
     * are visible through it.
     */
    private ArrayList<String> attachPaths;
    CardView st_pf_up_st_profile_update;
    LinearLayout st_pf_up_update_photo;
    FloatingActionButton st_pf_up_fabGallery,st_pf_up_fabCamera;
    CardView st_pf_up_attachmentTyps;
    ProgressDialog pe;
    /**
     * Created lazily by the first search and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile_update);
        // A saved state exists only after recreation; restoring the Uri here lets the camera
        // branch of onActivityResult read the photo.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }

        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        district=sharedPrefMgr.getString("district");
        SchoolName=sharedPrefMgr.getString("schoolName");
        hs_email=sharedPrefMgr.getString("email");
        System.out.println("HB hs email :"+hs_email);
        sharedPrefMgr.closeDB();
        // the first two dot-separated parts of the e-mail give the city and school code
        StringTokenizer st = new StringTokenizer(hs_email, ".");
        // StringTokenizer throws NoSuchElementException when the e-mail has fewer than two
        // dot-separated tokens, so an address without a dot stops onCreate here.
        first=st.nextToken().toUpperCase();
        second=st.nextToken();

        // The view lookups must come first, because initHBView and every listener below use those
        // fields.
        initHBIDs();
        initHBView();
        st_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at myCalendar's date, which is today or the date chosen last.
                toDate = new DatePickerDialog(StudentProfileUpdate.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                toDate.show();
                // Capping the picker at the current time keeps a birth date from being set in the
                // future.
                toDate.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
        });

        search_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full_id is rebuilt on every tap before the empty check, so an empty id field
                // still overwrites it, for example to "AB_12_".
                Full_id=first+"_"+second+"_"+uniqeidd.getText().toString();
                if (TextUtils.isEmpty(uniqeidd.getText().toString()))
                {
                    uniqeidd.setError("plesae enter valid  id");
                    uniqeidd.requestFocus();
                }else {
                    studentinfoo();
                }

            }
        });

        // camera update
        st_pf_up_update_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // Each tap toggles the card that holds the camera and gallery buttons.
                if (st_pf_up_attachmentTyps.getVisibility() == View.GONE)
                    st_pf_up_attachmentTyps.setVisibility(View.VISIBLE);
                else st_pf_up_attachmentTyps.setVisibility(View.GONE);
            }
        });


        st_pf_up_fabCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On Android 6.0 and later the camera permission is checked at run time. When it
                // is missing, the tap only asks for it, and the user must tap again after granting
                // it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission(Manifest.permission.CAMERA, StudentProfileUpdate.this)) {
                        final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        openCameraApp();
                    } else {
                        requestPermission(StudentProfileUpdate.this, new String[]{Manifest.permission.CAMERA}, REQUEST_ACESS_CAMERA);
                    }

                } else {
                    final StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    openCameraApp();
                }

            }

        });
        st_pf_up_fabGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The gallery path is gated on the storage permission instead of the camera
                    // permission.
                    if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getApplicationContext())) {
                        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
                        photoPickerIntent.setType("image/*");
                        // onActivityResult reads only data.getData(), so the picked image is
                        // always handled through its Uri.
                        photoPickerIntent.putExtra("return_data", true);
                        startActivityForResult(photoPickerIntent, PICK_IMAGE);
                    } else {
                        requestPermission(StudentProfileUpdate.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ACESS_STORAGE);
                    }


                } else {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    photoPickerIntent.setType("image/*");
                    photoPickerIntent.putExtra("return_data", true);
                    startActivityForResult(photoPickerIntent, PICK_IMAGE);
                }

            }
        });

        // student profile update
        st_pf_up_st_profile_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(profilepic!=null){
                    // Hands over the shared list itself, so every path gathered since the last
                    // clear goes into this upload.
                    SetAttachPaths(profilepic);
                }
                System.out.println("stu prof update name"+st_name.getText().toString());
                System.out.println("stu prof update mobile"+st_mobile_no.getText().toString());
                System.out.println("stu prof update date_of_birth"+st_dob.getText().toString());
                System.out.println("stu prof update father_name"+st_fname.getText().toString());
                System.out.println("stu prof update class"+st_class.getText().toString());
                System.out.println("stu prof update section"+st_section.getText().toString());
                System.out.println("stu prof update unique_id"+Full_id);

                // A fresh task is created on every tap, because an AsyncTask instance can run only
                // once.
                new StudentProfileUpdateParsing().execute();

            }
        });
        // Assigned after the st_dob listener is registered. That works because the listener reads
        // the date field only when it is tapped.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Storing the choice in myCalendar makes the picker reopen at it next time before
                // the label is formatted.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };


    }
    void initHBView(){
        // Fills the read-only school fields from the e-mail tokens and the preferences before any
        // search.
        cityidd.setText(first);
        schoolcode.setText(second);
        st_district.setText(district);
        school_name.setText(SchoolName);
    }
    void initHBIDs(){

        uniqeidd=findViewById(R.id.st_pf_up_uniqeidd);
        st_name=findViewById(R.id.st_pf_up_st_name);
        schoolcode=findViewById(R.id.st_pf_up_schoolcode);
        cityidd=findViewById(R.id.st_pf_up_cityidd);
        st_class=findViewById(R.id.st_pf_up_st_class);
        st_section=findViewById(R.id.st_pf_up_st_section);
        st_district=findViewById(R.id.st_pf_up_st_district);
        school_name=findViewById(R.id.st_pf_up_school_name);
        search_student=findViewById(R.id.st_pf_up_search_student);
        st_profileImg=findViewById(R.id.st_pf_up_st_profileImg);
        st_mobile_no=findViewById(R.id.st_pf_up_st_mobile);
        st_dob=findViewById(R.id.st_pf_up_st_dob);
        st_fname=findViewById(R.id.st_pf_up_st_fatherName);
        st_pf_up_st_profile_update=findViewById(R.id.st_pf_up_st_profile_update);
        st_pf_up_update_photo=findViewById(R.id.st_pf_up_update_photo);
        st_pf_up_attachmentTyps=findViewById(R.id.st_pf_up_attachmentTyps);
        st_pf_up_fabCamera=findViewById(R.id.st_pf_up_fabCamera);
        st_pf_up_fabGallery=findViewById(R.id.st_pf_up_fabGallery);
        st_pf_up_layout=findViewById(R.id.st_pf_up_layout);

    }
    /**
     * Runs one search for Full_id. A body of exactly "false" leads to the not-found dialog; any
     * other body is parsed as a JSON array whose first element is the record.
     */
    private void studentinfoo() {
        // Locks the id field once a search starts, so Full_id and the shown record cannot drift
        // apart by editing.
        uniqeidd.setFocusable(false);
        final ProgressDialog progressDoalog = new ProgressDialog(this);
        progressDoalog.setMax(100);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.setTitle("please wait");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://healthportal.example/PaaS/healthcare/index.php/healthsupervisor_app/search_unique_id",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        System.out.println("result    " + response);
                        if (progressDoalog.isShowing()) {
                            progressDoalog.dismiss();
                        }

                        // The literal "false" means no record exists; the form is hidden and
                        // CreateNewStudentDialog leads back to the dashboard.
                        if (response.equals("false")) {
                            st_pf_up_layout.setVisibility(View.GONE);
                            CreateNewStudentDialog(Full_id);
                        } else {
                            try {
                                // Only element 0 is used. Any required key missing on the path
                                // doc_data, widget_data, page1 or page2, Personal Information
                                // throws JSONException, which is caught below.
                                JSONArray jsonArray = new JSONArray(response);
                                JSONObject docs_Object = jsonArray.getJSONObject(0);
                                JSONObject doc_data = docs_Object.getJSONObject("doc_data");
                                JSONObject doc_properties = docs_Object.getJSONObject("doc_properties");
                                // doc_id is stored before the rest is parsed, so a record that
                                // fails later parsing still replaces the previous doc_id.
                                doc_id=doc_properties.getString("doc_id");
                                System.out.println("response doc_id info : "+doc_id);

                                JSONObject widget_data = doc_data.getJSONObject("widget_data");
                                JSONObject page_info = widget_data.getJSONObject("page1");

                                JSONObject Personal_Information = page_info.getJSONObject("Personal Information");
                                String Name = Personal_Information.getString("Name");
                                String Date_of_Birth = Personal_Information.getString("Date of Birth");

                                try {
                                    // optJSONObject gives null when Photo is not an object;
                                    // Pic.optString then throws, and the empty catch leaves the
                                    // current image in place.
                                    JSONObject Pic = Personal_Information.optJSONObject("Photo");
                                    String file_path = Pic.optString("file_path");
                                    String cover_image_url = "https://healthportal.example/PaaS/healthcare/" + file_path;
                                    if (file_path.length() > 0) {
                                        Glide.with(getApplicationContext()).load(cover_image_url).into(st_profileImg);
                                    }
                                } catch (Exception e) {
                                }

                                try {
                                    // optString gives "" when Photo is absent, which shows the
                                    // default user drawable. A Photo object yields its JSON text
                                    // and keeps the loaded image.
                                    if (Personal_Information.optString("Photo").equals("")) {
                                        Glide.with(getApplicationContext()).load(R.drawable.user).into(st_profileImg);
                                    }
                                } catch (Exception e) {
                                }

                                //mobile
                                try {
                                    // A missing Mobile object leaves the mobile field as it was.
                                    JSONObject Mobile = Personal_Information.getJSONObject("Mobile");
                                    String Mobile_no = Mobile.optString("mob_num");
                                    st_mobile_no.setText(Mobile_no);
                                } catch (Exception e) {

                                }

                                JSONObject page2_Personal_Information = widget_data.getJSONObject("page2");
                                JSONObject Personal_Information2 = page2_Personal_Information.getJSONObject("Personal Information");
                                String School_Name = Personal_Information2.getString("School Name");
                                String District = Personal_Information2.getString("District");
                                String Class = Personal_Information2.getString("Class");
                                String Section = Personal_Information2.getString("Section");
                                String Father_Name = Personal_Information2.getString("Father Name");

                                // The form fields are set only after all required keys of both
                                // pages have parsed, so a parse failure leaves them unchanged,
                                // apart from the image and mobile set above.
                                st_name.setText(Name);
                                st_class.setText(Class);
                                st_section.setText(Section);
                                st_district.setText(District);
                                school_name.setText(School_Name);
                                st_dob.setText(Date_of_Birth);
                                st_fname.setText(Father_Name);

                                // layout visible after search and view data
                                st_pf_up_layout.setVisibility(View.VISIBLE);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Network or server errors dismiss the spinner and show the Volley error
                        // text; no field changes.
                        if (progressDoalog.isShowing()) {
                            progressDoalog.dismiss();
                        }
                        Toast.makeText(StudentProfileUpdate.this, error.toString(), Toast.LENGTH_LONG).show();

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("unique_id", Full_id);
                parms.put("user_type", user_type);

                return parms;
            }
        };
        // The request queue is created on the first search and reused by later searches.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);

    }


    // open camera
    private void openCameraApp() {
        // The camera writes the full-size photo into the file named by cameraImageUri instead of
        // returning a thumbnail.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageUri = getOutputMediaFileUri(1);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        // When no app can take the capture intent, the tap does nothing.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(cameraIntent, PICK_Camera_IMAGE);
        }
    }

    private static Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    private static File getOutputMediaFile(int type) {

        // Photos go to the Pictures directory on external storage, and the directory is created on
        // first use.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);

        if (!mediaStorageDir.exists())
            if (!mediaStorageDir.mkdirs()) {
                Log.e("Item Attachment", "Failed to create directory MyCameraVideo.");
                return null;
            }

        // Only type 1 gives a file. It is named after Full_id, for example "ProfileAB_12_7.jpg",
        // so a new capture for the same student overwrites the earlier one.
        if (type == 1) {
            return new File(mediaStorageDir.getPath() + File.separator + "Profile"+Full_id+".jpg");
        }
        return null;
    }

    /**
     * Shows a short toast when Android advises explaining the permission, then requests it in
     * either case. Only the first permission in the array decides on the toast.
     */
    public static void requestPermission(AppCompatActivity context, String[] permissionString, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permissionString[0])) {
            Toast.makeText(context, "Application need permission", Toast.LENGTH_SHORT).show();
        }
        ActivityCompat.requestPermissions(context, permissionString, requestCode);
    }

    //    Permission checker
    public static boolean checkPermission(String permissionString, Context context) {
        // True only when the permission is granted right now.
        if (ContextCompat.checkSelfPermission(context, permissionString) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }




    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result is decoded down toward 512 pixels, re-encoded into private storage by
        // bitmapToUriConverter, and the path of that copy is queued for upload.
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    if (data.getData() != null) {
                        Uri imageUri = data.getData();
                        System.out.println("multiple single gall uri  data : "+imageUri);
                        Bitmap bitmap = null;

                        // The first decode reads only the dimensions into options. The stream is
                        // then reopened, because the first decode consumed it, and the image is
                        // decoded subsampled toward the 512 pixel width of the uploaded copy.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        try {
                            InputStream boundsIn = getContentResolver().openInputStream(imageUri);
                            BitmapFactory.decodeStream(boundsIn, null, options);
                            boundsIn.close();
                            options.inSampleSize = calculateInSampleSize(options, 512, 512);
                            options.inJustDecodeBounds = false;
                            InputStream imageIn = getContentResolver().openInputStream(imageUri);
                                bitmap = BitmapFactory.decodeStream(imageIn, null, options);
                            imageIn.close();
                            // The uploaded file is this 512-pixel-wide JPEG copy, not the picked
                            // original.
                            Uri muri = bitmapToUriConverter(bitmap);
                            // getRealPathFromUri falls back to the Uri's own path when its query
                            // gives no cursor.
                            File file = new File(getRealPathFromUri(muri));
                            st_profileImg.setImageBitmap(bitmap);
                            // Appended, not replaced, so every pick since the last clear is
                            // uploaded.
                            profilepic.add(file.toString());

                        } catch (Exception e) {
                            // Any failure to open, decode or write the image leaves profilepic
                            // unchanged.
                            Toast.makeText(getApplicationContext(), "Could not load the selected image", Toast.LENGTH_SHORT).show();
                        }

                    }


                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
        }

        // The camera result is read from the file named by cameraImageUri; the intent data is not
        // used.
        if (requestCode == PICK_Camera_IMAGE) {
            if (resultCode == RESULT_OK) {
                Log.e("Image Name", cameraImageUri.getPath());
                BitmapFactory.Options cameraOptions = new BitmapFactory.Options();
                cameraOptions.inJustDecodeBounds = true;
                // The bounds-only decode fills outWidth and outHeight for calculateInSampleSize,
                // and the second decode reads the pixels at that sample size.
                BitmapFactory.decodeFile(cameraImageUri.getPath(), cameraOptions);
                cameraOptions.inSampleSize = calculateInSampleSize(cameraOptions, 512, 512);
                cameraOptions.inJustDecodeBounds = false;
                final Bitmap cameraBitmap = BitmapFactory.decodeFile(cameraImageUri.getPath(), cameraOptions);
                if (cameraBitmap == null) {
                    Toast.makeText(getApplicationContext(), "Could not load the captured photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Scales to a width of 512 and keeps the aspect ratio: a sampled 1000x750 bitmap
                // becomes 512x384, since 750 × 0.512 = 384.
                int newHeight = (int) (cameraBitmap.getHeight() * (512.0 / cameraBitmap.getWidth()));
                Bitmap imageCamera = Bitmap.createScaledBitmap(cameraBitmap, 512, newHeight, true);
                File file = new File(getFileName(cameraImageUri));
                st_profileImg.setImageBitmap(imageCamera);
                profilepic.add(file.toString());

            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Scales the bitmap to a width of 512 and writes it as a JPEG into the app's private files
     * directory. It returns that file's Uri, or null on any failure.
     */
    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(options, 100, 100);
            options.inJustDecodeBounds = false;

            // The name carries a random int that may be negative, such as "Image-42.jpeg"; a
            // repeated number overwrites the earlier file.
            File file = new File(getFilesDir(), "Image" + new Random().nextInt() + ".jpeg");
            Bitmap resized = null;
            // The width is always set to 512, so a narrower image is enlarged: 1024x768 becomes
            // 512x384.
            resized = Bitmap.createScaledBitmap(mBitmap, 512, (int) (mBitmap.getHeight() * (512.0 / mBitmap.getWidth())), true);

            // openFileOutput writes into getFilesDir under the same name, so the path built from
            // file afterwards points at the bytes written here.
            FileOutputStream fo2 = openFileOutput(file.getName(), Context.MODE_PRIVATE);
            // Quality 100 keeps the JPEG at full quality at the cost of file size.
            resized.compress(Bitmap.CompressFormat.JPEG, 100, fo2);
            fo2.flush();
            fo2.close();
            String fileName = file.getAbsolutePath();
            uri = Uri.fromFile(new File(fileName));
        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the request. For
     * 4000x3000 with 512x512 the halves are 2000x1500: 1 and 2 pass, at 4 the test 375 > 512
     * fails, so 4 is returned and the decode is 1000x750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image no larger than the request in both dimensions keeps the sample size 1. When
        // outWidth and outHeight were never filled they are 0, which also gives 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and
            // keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Gives the file path behind a Uri: the query's DATA column when a cursor comes back,
     * otherwise the Uri's own path.
     */
    private String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(index);
        }
    }

    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("file")) {
            result = uri.getPath();
        } else {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Stores the reference it is given; GetAttachPaths returns that same list to the upload task.
     */
    public void SetAttachPaths(ArrayList<String> attachPaths) {
        this.attachPaths = attachPaths;
    }

    public ArrayList<String> GetAttachPaths() {
        return attachPaths;
    }

    // Create an asynchronous http request and post method
    public class StudentProfileUpdateParsing extends AsyncTask<String, String, String> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(StudentProfileUpdate.this);
            dialog.setCancelable(false);
            dialog.setMessage("Loading Please wait...");
            dialog.show();
        }

        @SuppressLint("WrongThread")
        @Override
        protected String doInBackground(String... strings) {
            HttpPost httppost;
            StringBuffer response = null;
            System.out.println("response doc_id : "+doc_id);
            response = new StringBuffer();
            httppost = new HttpPost("https://healthportal.example/PaaS/healthcare/index.php/healthsupervisor_app/update_student_profile");
            httppost.setHeader("User-Agent", "SCHOOLHEALTH-1.0");
            // The client is shut down in the finally block, whether the request succeeds or fails.
            DefaultHttpClient httpClient = new SugarHttpsClient().getNewHttpClient();

            try {
                MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                GetAttachPaths().size();
                ArrayList<String> list = GetAttachPaths();
                // Each queued path is added under the same part name "update_student_profile", so
                // several photos arrive as repeated parts with that name.
                for (int i = 0; i <= list.size() - 1; i++) {
                    Log.e("path---", list.get(i).substring(profilepic.get(i). lastIndexOf("/") + 1));
                    entity.addPart("update_student_profile", new FileBody(new File(list.get(i))));
                    Log.e("dataSendinimg----------", entity.toString());
                }

                httppost.setEntity(entity);
                CookieStore cookieStore = new BasicCookieStore();
                cookieStore.addCookie(AppCookieHandler.getCookieStore());

                // Copies the session cookie header held by AppCookieHandler, when there is one, so
                // the post runs in the signed-in session.
                if (AppCookieHandler.getCookieHeader() != null) {

                    Log.v("pdf", "notify updatedCookieSet");
                    httppost.addHeader("Cookie", AppCookieHandler.getCookieHeader().getValue());
                }


                    // The text parts are added after setEntity. That works because the request
                    // holds this same entity object and serializes it only in execute.
                    entity.addPart("name", new StringBody(st_name.getText().toString()));
                    entity.addPart("mobile", new StringBody(st_mobile_no.getText().toString()));
                    entity.addPart("date_of_birth", new StringBody(st_dob.getText().toString()));
                    entity.addPart("father_name", new StringBody(st_fname.getText().toString()));
                    entity.addPart("class", new StringBody(st_class.getText().toString()));
                    entity.addPart("section", new StringBody(st_section.getText().toString()));
                    // Full_id and doc_id are the values from the last search.
                    entity.addPart("unique_id", new StringBody(Full_id));
                    entity.addPart("user_type", new StringBody(user_type));
                    entity.addPart("school_name", new StringBody(SchoolName));
                    entity.addPart("district", new StringBody(district));
                    entity.addPart("email", new StringBody(hs_email));
                    entity.addPart("doc_id", new StringBody(doc_id));

                    System.out.println("response doc_id : "+doc_id);



                HttpResponse r_response = httpClient.execute(httppost);

                HttpEntity resEntity = r_response.getEntity();

                String responseStr = "";

                // The lines are joined without separators, which a JSON object body survives.
                InputStream in = resEntity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        responseStr += line;
                    }
                } finally {
                    reader.close();
                }

                Log.v("response for update", responseStr);
                response.append(responseStr);

                // Cleared only after a response body was read. When an exception occurs first, the
                // paths stay queued and are sent again on the next update.
                profilepic.clear();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return responseStr;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }


            // On an exception this returns the empty string. onPostExecute then fails to parse it,
            // and reports that the update failed.
            return response.toString();


        }


        @Override
        protected void onPostExecute(String result) {
            // Dismisses the spinner if it is still showing before the result is handled.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Trimming drops surrounding whitespace so that JSONObject can parse the body.
            String res = result.trim();
            System.out.println("response for update profile post" + res);
            try {

                JSONObject obj = new JSONObject(res);
                final String statuscod = obj.getString("status");
                final String message = obj.getString("message");
                // getString coerces the value, so both a JSON boolean true and the string "true"
                // take the success path.
                if (statuscod.equals("true")) {
                    mBuilder = new AlertDialog.Builder(StudentProfileUpdate.this);
                    View mView = getLayoutInflater().inflate(R.layout.successmessage, null);
                    mBuilder.setView(mView);
                    mGifView = (GifImageView) mView.findViewById(R.id.gif_img);
                    succes_msg = (TextView) mView.findViewById(R.id.tv_sucess_message);
                    successDialog = mBuilder.show();

                    // This waits 5000 ms so the success dialog and animation can be seen before
                    // the activity closes and the dashboard opens; onDestroy dismisses the dialog.
                    Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.up_from_bottom);
                    succes_msg.startAnimation(animation); // on the UI thread: a view is not touched from the thread below
                    Thread timerThread = new Thread() {
                        public void run() {
                            try {
                                sleep(5000);
                                Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);
                                startActivity(intent);
                                finish();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    timerThread.start();


                    GifDrawable mGifFromResource = null;
                    try {
                        mGifFromResource = new GifDrawable(getResources(), R.drawable.sucess);
                        // A loop count of 1 plays the success animation once.
                        mGifFromResource.setLoopCount(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mGifView.setImageDrawable(mGifFromResource);


                    Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                } else {
                    // On a status other than "true" the server's message is shown and the form
                    // stays open for another try.
                    Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();
                }


            } catch (JSONException e1) {
                // Reached when the body is not a JSON object or lacks status or message, including
                // the empty string from a failed request.
                Toast.makeText(getApplicationContext(), "Update failed, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void updateLabel() {

        // 5 March 2010 is shown as "05/03/2010"; Locale.US keeps the digits ASCII whatever the
        // device language.
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        st_dob.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onBackPressed() {
        // Drops the queued photos so they are not uploaded later, and opens the dashboard
        // explicitly instead of the default back behaviour.
        profilepic.clear();
        startActivity(new Intent(getApplicationContext(),DashBoardActivity.class));
        finish();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target Uri across recreation; onCreate reads it back under the same
        // key.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley queue and dismisses a success dialog that is still open, so neither
        // outlives the activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (successDialog != null) {
            successDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * msg is the Full_id that was searched. The dialog cannot be dismissed by back or an outside
     * tap, and its only button opens the dashboard and finishes this activity.
     */
    private void CreateNewStudentDialog(String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(StudentProfileUpdate.this);
        builder.setCancelable(false);
        builder.setTitle("Create new student");
        builder.setMessage("Given " + msg + " is not available");


        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.setCancelable(true);
                Intent i = new Intent(getApplicationContext(), DashBoardActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
