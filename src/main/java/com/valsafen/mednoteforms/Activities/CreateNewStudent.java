/*
 * Registers a new student: onCreate loads the supervisor's details from shared preferences, splits
 * the email into a city id and a school code, and asks the server for the student's unique id. The
 * user then fills in the form, picks a birth date and a class, and adds a photo from the camera or
 * the gallery. Each photo path is appended to the static profilepic list in onActivityResult. On
 * submit, the static Full_id is built and StudentProfileUpdateParsing posts the form and every
 * listed photo as one multipart request. A true status shows an animated dialog and opens the
 * dashboard five seconds later.
 */
package com.valsafen.mednoteforms.Activities;

import android.Manifest;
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
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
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
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CreateNewStudent extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Request codes: 3 and 4 are passed to requestPermissions, while 1 and 2 are passed to
     * startActivityForResult, where onActivityResult uses them to tell a gallery pick (1) from a
     * camera capture (2).
     */
    private static final int REQUEST_ACESS_CAMERA = 4;
    private static final int REQUEST_ACESS_STORAGE = 3;
    private static final int PICK_IMAGE = 1;
    private static final int PICK_Camera_IMAGE = 2;
    /**
     * Static, so picked photo paths outlive this activity instance. It is cleared on back press
     * and once the server has saved the student, so the next visit starts empty.
     */
    public static ArrayList<String> profilepic = new ArrayList<>();
    Uri cameraImageUri;
    /**
     * Holds the last birth date picked, so the picker reopens on it; until then it is today.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Static and built only on submit as city_school_unique, e.g. city X, school y and id 17 give
     * X_y_17. getOutputMediaFile also reads it, so a photo taken before the first submit is named
     * with an earlier value, or with an empty id.
     */
    public static String Full_id = "";
    String user_type;
    /**
     * Read from shared preferences or split from hs_email in onCreate and sent as they are as form
     * fields; classSpinStr comes from the class spinner.
     */
    public String district, first, second, SchoolName, hs_email, classSpinStr;
    private SharedPreferenceManager sharedPrefMgr;
    /**
     * SetAttachPaths points this at the same list object as profilepic rather than a copy, so the
     * upload sees every photo added to profilepic.
     */
    private ArrayList<String> attachPaths;
    private Uri mCropImageUri;
    EditText uniqeidd, st_name, schoolcode, cityidd, st_section, st_district, school_name, st_mobile_no, st_dob, st_fname;
    ImageView search_student, st_profileImg;
    TextView succes_msg;
    LinearLayout st_pf_up_update_photo, st_pf_up_layout;
    CardView st_pf_up_st_profile_update, st_pf_up_attachmentTyps;
    FloatingActionButton st_pf_up_fabCamera, st_pf_up_fabGallery;
    Spinner st_pf_up_st_class_spinner;
    ProgressDialog pe;
    AlertDialog.Builder mBuilder;
    AlertDialog successDialog;
    GifImageView mGifView;
    DatePickerDialog toDate;
    DatePickerDialog.OnDateSetListener date;
    /**
     * Made on the first GetLastUniqueId call and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_student);
        // Restores the camera target when the activity was recreated while the camera app was
        // open.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }

        sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        // The preference store is opened only for these reads and closed right after them.
        sharedPrefMgr.connectDB();
        user_type = sharedPrefMgr.getString("user_type");
        district = sharedPrefMgr.getString("district");
        SchoolName = sharedPrefMgr.getString("schoolName");

        hs_email = sharedPrefMgr.getString("email");

        System.out.println("HB hs email :" + hs_email);
        sharedPrefMgr.closeDB();

        // Splits the email on dots: the first token, upper-cased, becomes the city id and the
        // second the school code, e.g. ab.cd.ef gives AB and cd. The email must contain at least
        // one dot, or the second nextToken throws NoSuchElementException.
        StringTokenizer st = new StringTokenizer(hs_email, ".");
        first = st.nextToken().toUpperCase();
        second = st.nextToken();

        // Views must be bound before initHBView fills them and before any listener below is
        // attached to them.
        initHBIDs();
        initHBView();

        // Fetches the unique id as soon as the screen opens; the search icon repeats the same
        // request.
        GetLastUniqueId();
        st_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the date listener assigned at the end of onCreate; the dialog is built only
                // on a tap, by which time that listener is set.
                toDate = new DatePickerDialog(CreateNewStudent.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                toDate.show();
                // Caps the picker at the current time, so a birth date cannot lie in the future.
                toDate.getDatePicker()
                        .setMaxDate(System.currentTimeMillis());

            }
        });
        search_student.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetLastUniqueId();
            }
        }));
        //spinner_class
        ArrayAdapter<CharSequence> cDataAdapter = ArrayAdapter.createFromResource(this, R.array.classes, android.R.layout.simple_spinner_dropdown_item);
        cDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        st_pf_up_st_class_spinner.setAdapter(cDataAdapter);
        st_pf_up_st_class_spinner.setOnItemSelectedListener(this);

        st_pf_up_update_photo.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                if (st_pf_up_attachmentTyps.getVisibility() == View.GONE) {
                    st_pf_up_attachmentTyps.setVisibility(View.VISIBLE);
                } else
                    st_pf_up_attachmentTyps.setVisibility(View.GONE);
            }
        }));
        st_pf_up_fabCamera.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below API 23 permissions are granted at install time, so the camera opens at
                // once. On 23 and up, a missing grant sends a request under code 4 and the camera
                // is not opened on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission(Manifest.permission.CAMERA, CreateNewStudent.this)) {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                        openCameraApp();
                    } else {
                        requestPermission(CreateNewStudent.this, new String[]{Manifest.permission.CAMERA}, REQUEST_ACESS_CAMERA);
                    }
                } else {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    openCameraApp();
                }
            }
        }));
        st_pf_up_fabGallery.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Opening the gallery depends on the storage write permission; without it,
                    // code 3 is requested and the picker is not opened on this tap.
                    if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getApplicationContext())) {
                        // The picked image comes back as a Uri in onActivityResult under
                        // PICK_IMAGE.
                        intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                        intent.setType("image/*");
                        intent.putExtra("return_data", true);
                        startActivityForResult(intent, PICK_IMAGE);
                    } else
                        requestPermission(CreateNewStudent.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_ACESS_STORAGE);
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    intent.setType("image/*");
                    intent.putExtra("return_data", true);
                    startActivityForResult(intent, PICK_IMAGE);
                }
            }
        }));

        st_pf_up_st_profile_update.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rebuilt on every tap from the three id fields, so edits to those fields are in
                // Full_id before the upload reads it.
                Full_id = cityidd.getText().toString() + "_" + schoolcode.getText().toString() + "_"
                        + uniqeidd.getText().toString();


                // Points attachPaths at the shared photo list; with an empty list the form is
                // posted with no photo part.
                if (profilepic != null) {
                    SetAttachPaths(profilepic);
                }
                // Checks run in the order name, section, birth date, father name and stop at the
                // first empty one, so a tap marks only one field; mobile and class are not
                // required.
                if (st_name.getText().toString().length() <= 0) {
                    st_name.setError("Please give input");
                } else if (st_section.getText().toString().length() <= 0) {
                    st_section.setError("Please give input");
                }
                else if (st_dob.getText().toString().length() <= 0) {
                    st_dob.setError("Please give input");
                }
                else if (st_fname.getText().toString().length() <= 0) {
                    st_fname.setError("Please give input");
                } else {
                    System.out.println("stu prof update name" + st_name.getText().toString());
                    System.out.println("stu prof update mobile" + st_mobile_no.getText().toString());
                    System.out.println("stu prof update date_of_birth" + st_dob.getText().toString());
                    System.out.println("stu prof update father_name" + st_fname.getText().toString());
                    System.out.println("stu prof update section" + st_section.getText().toString());
                    System.out.println("stu prof update unique_id" + Full_id);
                    // A new task is made on each tap, because an AsyncTask instance can be
                    // executed only once.
                    new StudentProfileUpdateParsing().execute();

                }
            }
        }));

        // Assigned last in onCreate, but read only when the birth date field is tapped.
        date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based, like Calendar.MONTH, so it is stored
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };
    }

    /**
     * Fills the identity fields from the values loaded in onCreate; initHBIDs must have run first.
     */
    void initHBView() {
        cityidd.setText(first);
        schoolcode.setText(second);
        st_district.setText(district);
        school_name.setText(SchoolName);
    }

    /**
     * Binds every view field; the rest of the class uses these without null checks, so the layout
     * must contain each id.
     */
    void initHBIDs() {
        uniqeidd = findViewById(R.id.st_pf_up_uniqeidd);
        st_name = findViewById(R.id.st_pf_up_st_name);
        schoolcode = findViewById(R.id.st_pf_up_schoolcode);
        cityidd = findViewById(R.id.st_pf_up_cityidd);
        st_section = findViewById(R.id.st_pf_up_st_section);
        st_district = findViewById(R.id.st_pf_up_st_district);
        school_name = findViewById(R.id.st_pf_up_school_name);
        search_student = findViewById(R.id.st_pf_up_search_student);
        st_profileImg = findViewById(R.id.st_pf_up_st_profileImg);
        st_mobile_no = findViewById(R.id.st_pf_up_st_mobile);
        st_dob = findViewById(R.id.st_pf_up_st_dob);
        st_fname = findViewById(R.id.st_pf_up_st_fatherName);
        st_pf_up_st_profile_update = findViewById(R.id.st_pf_up_st_profile_update);
        st_pf_up_update_photo = findViewById(R.id.st_pf_up_update_photo);
        st_pf_up_attachmentTyps = findViewById(R.id.st_pf_up_attachmentTyps);
        st_pf_up_fabCamera = findViewById(R.id.st_pf_up_fabCamera);
        st_pf_up_fabGallery = findViewById(R.id.st_pf_up_fabGallery);
        st_pf_up_layout = findViewById(R.id.st_pf_up_layout);
        st_pf_up_st_class_spinner = findViewById(R.id.st_pf_up_st_class_spinner);
    }

    /**
     * POSTs the health supervisor's email and user type and puts the trimmed response body into
     * the unique-id field. Runs once on create and again on every search tap, reusing one request
     * queue.
     */
    private void GetLastUniqueId() {

        // A new dialog is made on each call and dismissed by whichever listener Volley calls;
        // Volley delivers both on the main thread.
        final ProgressDialog progressDoalog;
        progressDoalog = new ProgressDialog(CreateNewStudent.this);
        progressDoalog.setMax(100);
        progressDoalog.setMessage("Its loading....");
        progressDoalog.setTitle("please wait");
        progressDoalog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDoalog.show();

        StringRequest request = new StringRequest(Request.Method.POST, "https://school-health.example/PaaS/healthcare/index.php/healthsupervisor_app/get_last_unique_id_from_school", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("last unique id result    :" + response);
                if (progressDoalog.isShowing()) {
                    progressDoalog.dismiss();
                }
                // Trimmed so whitespace or line breaks around the id in the body do not end up
                // inside Full_id.
                uniqeidd.setText(response.trim());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDoalog.isShowing()) {
                    progressDoalog.dismiss();
                }
                // On failure the field keeps its previous text and the Volley error is shown as a
                // toast.
                Toast.makeText(CreateNewStudent.this, error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("email", hs_email);
                map.put("user_type", user_type);
                return map;
            }
        };
        // One queue serves every call: it is made on the first fetch and reused on later search
        // taps.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    /**
     * Asks the camera app to write a full-size photo to a file instead of returning a thumbnail;
     * if no app handles the intent, nothing opens, but cameraImageUri has still been replaced.
     */
    private void openCameraApp() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraImageUri = getOutputMediaFileUri(1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivityForResult(intent, PICK_Camera_IMAGE);
    }

    private static Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Builds Pictures/Profile<Full_id>.jpg on external storage; a mediaType other than 1, or a
     * failed mkdirs, returns null. Because the name depends only on Full_id, a second capture
     * under the same id overwrites the first file.
     */
    private static File getOutputMediaFile(int mediaType) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e("Item Attachment", "Failed to create directory MyCameraVideo.");
                return null;
            }
        }

        // Create a media file name
        File mediaFile;
        if (mediaType == 1) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "Profile" + Full_id + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Shows a short toast first when the system says a rationale is due for the first permission,
     * then always asks; the answer comes back under requestCode.
     */
    public static void requestPermission(AppCompatActivity context, String[] permission, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission[0])) {
            Toast.makeText(context, "Application need permission", Toast.LENGTH_SHORT).show();
        }
        ActivityCompat.requestPermissions(context, permission, requestCode);
    }

    /**
     * True only when the given permission is currently granted to the context.
     */
    public static boolean checkPermission(String permission, Context context) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Handles both photo sources. Each success shows a preview and appends one path to profilepic,
     * so several picks before a submit upload several files.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                BitmapFactory.Options options;
                String[] filePath = {MediaStore.Images.Media.DATA};
                // Only a single returned Uri is handled; a result carrying no Uri attaches
                // nothing.
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    System.out.println("multiple single gall uri  data : " + uri);
                    options = new BitmapFactory.Options();
                    // The first pass reads only the image size, so the sample size can be chosen
                    // before any pixels are decoded.
                    options.inJustDecodeBounds = true;
                    try {
                        InputStream boundsStream = getContentResolver().openInputStream(uri);
                        BitmapFactory.decodeStream(boundsStream, null, options);
                        boundsStream.close();
                        // The second pass is subsampled toward the 512 pixel width used for display.
                        options.inSampleSize = calculateInSampleSize(options, 512, 512);
                        options.inJustDecodeBounds = false;

                        // The stream is opened again because the bounds pass has already read the
                        // first one.
                        InputStream imageStream = getContentResolver().openInputStream(uri);
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, options);
                        imageStream.close();

                        // The upload uses a re-encoded copy in app storage, not the picked
                        // original: the bitmap is scaled to 512 pixels wide, written as JPEG, and
                        // its path is read back.
                        Uri url = bitmapToUriConverter(bitmap);
                        String path = getRealPathFromUri(url);
                        File file = new File(path);
                        st_profileImg.setImageBitmap(bitmap);
                        profilepic.add(file.toString());
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Could not attach the selected photo", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PICK_Camera_IMAGE) {
            if (resultCode == RESULT_OK) {
                // cameraImageUri is set by openCameraApp or restored from saved state in onCreate.
                Log.e("Image Name", cameraImageUri.getPath());
                // Reads back the file the camera wrote to cameraImageUri, subsampled toward the
                // 512 pixel width used for display.
                BitmapFactory.Options cameraOptions = new BitmapFactory.Options();
                cameraOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(cameraImageUri.getPath(), cameraOptions);
                cameraOptions.inSampleSize = calculateInSampleSize(cameraOptions, 512, 512);
                cameraOptions.inJustDecodeBounds = false;
                Bitmap myBitmap = BitmapFactory.decodeFile(cameraImageUri.getPath(), cameraOptions);
                // A missing or undecodable file stops here, before any path is added.
                if (myBitmap == null) {
                    Toast.makeText(getApplicationContext(), "Could not load the captured photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                int iDisplayWidth = 512;
                // Scales to exactly 512 wide and keeps the aspect ratio: a 1000 x 750 decode
                // becomes 512 x 384, and narrower images are enlarged.
                Bitmap bmFinal = Bitmap.createScaledBitmap(myBitmap, iDisplayWidth, (int) (myBitmap.getHeight() * ((double) iDisplayWidth / (double) myBitmap.getWidth())), true);
                File f = new File(getFileName(cameraImageUri));
                st_profileImg.setImageBitmap(bmFinal);
                profilepic.add(f.toString());
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            BitmapFactory.Options options=new BitmapFactory.Options();
            options.inSampleSize=calculateInSampleSize(options,100,100);
            options.inJustDecodeBounds = false;

            int iDisplayWidth = 512;

            Bitmap bmFinal = Bitmap.createScaledBitmap(mBitmap, iDisplayWidth, (int) (mBitmap.getHeight() * ((double) iDisplayWidth / (double) mBitmap.getWidth())), true);

            File file = new File(this.getFilesDir(), "Image"
                    + new Random().nextInt() + ".jpeg");
            // openFileOutput takes a bare name and resolves it in getFilesDir, the same directory
            // file points into, so file's absolute path is the one written.
            FileOutputStream out = this.openFileOutput(file.getName(),
                    Context.MODE_PRIVATE);
            bmFinal.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            String filepath = file.getAbsolutePath();

            uri = Uri.fromFile(new File(filepath));
        } catch (Exception e) {
            Log.e("Your Error Message", e.getMessage());
        }
        return uri;
    }
    /**
     * Needs outWidth and outHeight from a bounds-only decode, and zero sizes give 1. Example with
     * 4000 x 3000 against 512 x 512: the halves are 2000 and 1500; sizes 1 and 2 keep both halves
     * above 512, size 4 gives 500 and 375, so it returns 4 and the image decodes at 1000 x 750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // half dimensions larger than the requested size

            while (((halfHeight / inSampleSize)) > reqHeight
                    && ((halfWidth / inSampleSize)) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Returns the DATA column of the first row when the resolver gives a cursor, and the Uri's own
     * path when it gives none.
     */
    private String getRealPathFromUri(Uri tempUri) {
        Cursor cursor = getContentResolver().query(tempUri, null, null, null, null);
        if (cursor == null) {
            return tempUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }
    }

    /**
     * For file Uris this is the full path; for other schemes it is only the provider's display
     * name, or null when no row comes back.
     */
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
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Stores the list reference itself, so later additions to the passed list are visible through
     * GetAttachPaths.
     */
    public void SetAttachPaths(ArrayList<String> list) {
        attachPaths = list;
    }

    public ArrayList<String> GetAttachPaths() {
        return attachPaths;
    }

    /**
     * Reacts only to the class spinner, matched by view id; a label containing "select class"
     * becomes an empty string, which is still sent as the class field.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.st_pf_up_st_class_spinner) {


            classSpinStr = parent.getItemAtPosition(position).toString();
            if (classSpinStr.contains("select class"))
                classSpinStr = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Uploads the form and photos as one multipart POST off the UI thread, and reports the JSON
     * reply in onPostExecute on the UI thread.
     */
    public class StudentProfileUpdateParsing extends AsyncTask<String, String, String> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            dialog = new ProgressDialog(CreateNewStudent.this);
            // Not cancellable, so the dialog stays up until the upload result comes back.
            dialog.setCancelable(false);
            dialog.setMessage("Loading Please wait...");
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {

            System.out.println("response for update profile doinback");
            String response = "";

            HttpPost httppost = new HttpPost("https://school-health.example/PaaS/healthcare/index.php/healthsupervisor_app/update_student_profile");
            // add header
            httppost.setHeader("User-Agent", "SCHOOLHEALTH-1.0");

            SugarHttpsClient sugarHttpsClient = new SugarHttpsClient();
            // The connection manager of this client is shut down in the finally block, whether or
            // not the post succeeds.
            DefaultHttpClient httpClient = sugarHttpsClient.getNewHttpClient();
            try {
                MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                GetAttachPaths().size();
                // paths is the same list object as profilepic, so both indexes read the same
                // entry.
                ArrayList<String> paths = GetAttachPaths();
                for (int i = 0; i <= paths.size() - 1; i++) {
                    String path = profilepic.get(i);
                    Log.e("path---", path.substring(path.lastIndexOf('/') + 1));
                    FileBody imgFileBody = new FileBody(new File(paths.get(i)));
                    // Every photo goes under the same part name, one part per path.
                    entity.addPart("update_student_profile", imgFileBody);
                    Log.e("dataSendinimg----------", entity.toString());
                }
                // Parts added after this line still go out, because the post keeps this entity
                // object and it is only written out during execute.
                httppost.setEntity(entity);
                // Adding Cookies
                CookieStore cookie = new BasicCookieStore();
                cookie.addCookie(AppCookieHandler.getCookieStore());
                // Copies the stored session cookie header from AppCookieHandler onto the request
                // when one exists.
                if (AppCookieHandler.getCookieHeader() != null) {
                    Log.v("pdf", "notify updatedCookieSet");
                    httppost.addHeader("Cookie", AppCookieHandler.getCookieHeader().getValue());
                }

                entity.addPart("name", new StringBody(st_name.getText().toString()));
                entity.addPart("mobile", new StringBody(st_mobile_no.getText().toString()));
                entity.addPart("date_of_birth", new StringBody(st_dob.getText().toString()));
                entity.addPart("father_name", new StringBody(st_fname.getText().toString()));
                entity.addPart("class", new StringBody(classSpinStr));
                entity.addPart("section", new StringBody(st_section.getText().toString()));
                entity.addPart("unique_id", new StringBody(Full_id));
                entity.addPart("user_type", new StringBody(user_type));
                entity.addPart("school_name", new StringBody(SchoolName));
                entity.addPart("district", new StringBody(district));
                entity.addPart("email", new StringBody(hs_email));
                // Always sent, with an empty value.
                entity.addPart("doc_id", new StringBody(""));


                HttpResponse resp = httpClient.execute(httppost);
                HttpEntity httpEntity = resp.getEntity();
                InputStream inputStream = httpEntity.getContent();
                // Lines are joined without their line breaks; onPostExecute only needs the JSON
                // text.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String bufferedStrChunk = null;
                while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                    response += bufferedStrChunk;
                }
                bufferedReader.close();

                Log.v("response for update", response);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return response;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            // On an exception the response is empty or partial. JSON parsing in onPostExecute then
            // fails and a toast reports that the student was not saved.
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // s cannot be null: doInBackground returns the initial empty string or the body read
            // so far.
            String result = s.trim();

            System.out.println("response for update profile post" + result);
            try {
                JSONObject jsonObj = new JSONObject(result);
                String loginStatus = jsonObj.getString("status");
                String message = jsonObj.getString("message");

                // status is compared as the text true; a reply without a status or message key
                // throws JSONException and ends in the failure toast.
                if (loginStatus.equals("true")) {
                    // Cleared only once the student is saved, so a refused post keeps the photo
                    // for the next try.
                    profilepic.clear();
                    mBuilder = new AlertDialog.Builder(CreateNewStudent.this);
                    View mView = getLayoutInflater().inflate(R.layout.successmessage, null);
                    mBuilder.setView(mView);
                    mGifView = mView.findViewById(R.id.gif_img);
                    succes_msg = mView.findViewById(R.id.tv_sucess_message);
                    successDialog = mBuilder.show();
                    // Waits five seconds so the success dialog can be seen, then opens the
                    // dashboard and closes this screen; onDestroy dismisses the dialog.
                    Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_from_bottom);
                    succes_msg.startAnimation(fadeIn); // on the UI thread: a view is not touched from the thread below
                    // The sleep runs on its own thread, so the UI stays responsive during the five
                    // seconds.
                    Thread thread = new Thread() {

                        @Override
                        public void run() {
                            try {
                                sleep(5 * 1000);
                                Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);
                                startActivity(intent);
                                CreateNewStudent.this.finish();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    thread.start();

                    GifDrawable gifFromResource = null;
                    try {
                        // The animation plays once; if it cannot be loaded, the view gets null and
                        // only the text is shown.
                        gifFromResource = new GifDrawable(getResources(), R.drawable.sucess);
                        gifFromResource.setLoopCount(1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mGifView.setImageDrawable(gifFromResource);

                    Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e)

            {
                Toast.makeText(getApplicationContext(), "Student could not be saved, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Writes the date as day/month/year, e.g. 5 March 2010 becomes 05/03/2010; Locale.US keeps
     * ASCII digits whatever the device locale.
     */
    private void updateLabel() {

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        st_dob.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a capture can finish after the activity is
        // recreated.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps queued fetches from being dispatched after the screen is gone;
        // dismissing the success dialog keeps its window from outliving the activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (successDialog != null) {
            successDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour: the static photo list is cleared so it does not
        // carry into the next visit, then the dashboard opens and this screen closes.
        profilepic.clear();
        Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Asks whether to create a student for an id reported as missing; back and outside taps do not
     * close it. No opens the dashboard in a new task and closes this screen, while Yes reveals the
     * form layout.
     */
    private void CreateNewStudentDialog(String thisIdNotAvl) {

        AlertDialog.Builder builder = new AlertDialog.Builder(CreateNewStudent.this);
        builder.setCancelable(false);
        builder.setTitle("Create new student");
        builder.setMessage("Given " + thisIdNotAvl + " is not available \nDo you want to create student");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.setCancelable(true);
                Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                st_pf_up_layout.setVisibility(View.VISIBLE);

            }
        });
        builder.create().show();
    }
}
