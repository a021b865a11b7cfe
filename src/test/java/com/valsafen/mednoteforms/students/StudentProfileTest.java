/*
 * Exercises the student-profile screens reached from the dashboard. Before each test, a
 * health-supervisor login with its school name and district is stored, and the camera and storage
 * permissions are granted. Helpers post straight to the backend's healthsupervisor_app endpoints
 * to make students, write one-colour JPEGs, and search a number in StudentProfileUpdate. The tests
 * edit or create a profile with a gallery or camera photo, wait for the success GIF dialog and the
 * move to the dashboard, then search again to read back the saved name, fields and photo colour.
 * Other tests cover a number that is already taken, an unknown number and a missing name.
 */
package com.valsafen.mednoteforms.students;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.valsafen.mednoteforms.Activities.CreateNewStudent;
import com.valsafen.mednoteforms.Activities.DashBoardActivity;
import com.valsafen.mednoteforms.Activities.StudentProfileUpdate;
import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Student profiles: the dashboard's cards open StudentProfileUpdate and CreateNewStudent; both upload to update_student_profile. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentProfileTest {
    /**
     * Base address that post appends an endpoint name and a query string to.
     */
    static final String APP = "https://school-health.example/PaaS/healthcare/index.php/healthsupervisor_app/";

    /**
     * The login, school name and district are written directly to preferences, so the screens open
     * as a logged-in health supervisor without going through the login screen.
     */
    @Before
    public void login() throws Exception {
        AppTests.backend();
        AppTests.storeLogin("hyd.61602.hs@school.example", "hs1234", "TSWREIS_HS");
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.connectDB();
        prefs.setString("schoolName", "TSWRS BOYS SCHOOL,HYDERABAD");
        prefs.setString("district", "Hyderabad");
        prefs.closeDB();
        // Granting these permissions up front keeps the camera and gallery buttons from stopping
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The parameters travel in the URL of a POST that has no body. The \A delimiter makes Scanner
     * return the whole response as one token, trimmed, or an empty string for an empty response.
     */
    static String post(String endpoint, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(APP + endpoint + "?" + query).openConnection();
        c.setRequestMethod("POST");
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) { return s.hasNext() ? s.next().trim() : ""; }
    }

    /** A student of the HS's school at the next free number, made directly at the stand-in; returns the number. */
    static String newStudent(String name) throws Exception {
        // The reply is used as the new student's number and is also returned. With a reply of 17,
        // the student is saved as unique_id HYD_61602_17.
        String n = post("get_last_unique_id_from_school", "email=hyd.61602.hs@school.example");
        post("update_student_profile", "doc_id=&unique_id=HYD_61602_" + n + "&name=" + URLEncoder.encode(name, "UTF-8")
                + "&class=8&section=B&father_name=F&date_of_birth=01/01/2010&school_name=" + URLEncoder.encode("TSWRS BOYS SCHOOL,HYDERABAD", "UTF-8"));
        return n;
    }

    /**
     * Fills an 80x60 bitmap with a single colour and saves it as a JPEG at quality 95. Because
     * JPEG shifts values slightly, the tests compare colour ranges, not exact pixels. mkdirs
     * covers output paths whose folder does not exist yet.
     */
    static File image(File f, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 95, o); }
        return f;
    }

    static EditText text(Activity a, int id) { return (EditText) a.findViewById(id); }

    /**
     * Reads pixel (5,5). It returns 0 when the image holds no bitmap, so colour checks fail and
     * settle keeps retrying until the photo has loaded.
     */
    static int photoPixel(Activity a) {
        ImageView img = a.findViewById(R.id.st_pf_up_st_profileImg);
        return img.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(5, 5) : 0;
    }

    /**
     * A new StudentProfileUpdate is built for each search. Only the number is typed in, and the
     * screen adds the school prefix, as the HYD_61602_99999 message in the unknown-student test
     * shows.
     */
    static Activity search(String number) {
        Activity a = Robolectric.buildActivity(StudentProfileUpdate.class).setup().get();
        assertFalse(a.findViewById(R.id.st_pf_up_st_profile_update).isShown()); // Update is offered only after a search
        text(a, R.id.st_pf_up_uniqeidd).setText(number);
        a.findViewById(R.id.st_pf_up_search_student).performClick();
        // ProgressDialog is itself an AlertDialog, so it is excluded. The wait ends once the
        // progress dialog has closed or a real alert, such as the not-found dialog, is showing.
        AppTests.settle(() -> !ShadowDialog.getLatestDialog().isShowing() || ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog), 5000);
        // The result is not asserted, so search returns after 5000 even if no image ever arrives.
        AppTests.settle(() -> ((ImageView) a.findViewById(R.id.st_pf_up_st_profileImg)).getDrawable() != null, 5000);
        return a;
    }

    /**
     * True only while the latest dialog has a gif_img view with a drawable loaded, which is the
     * success dialog in these flows.
     */
    static boolean gifShown() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.gif_img) != null
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.gif_img)).getDrawable() != null;
    }

    /** The success text shows, and after the GIF's five seconds the form is left for the dashboard. */
    static void dashboardAfterSuccess(Activity form) {
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sucess_message).isShown());
        assertTrue(AppTests.settle(() -> {
            Intent next = AppTests.nextStarted(form);
            return next != null && next.getComponent() != null && DashBoardActivity.class.getName().equals(next.getComponent().getClassName());
        }, 8000));
        assertTrue(AppTests.settle(form::isFinishing, 2000)); // the timer thread finishes the form just after it starts the dashboard
    }

    @Test
    public void profileIsUpdatedWithAGalleryPhotoAndFoundSoAfterwards() throws Exception {
        // The student is made directly on the backend, so the test does not rely on existing data.
        String n = newStudent("Kiran T");
        Activity form = search(n);
        assertEquals("Kiran T", text(form, R.id.st_pf_up_st_name).getText().toString());
        text(form, R.id.st_pf_up_st_name).setText("Kiran Teja");
        // Appending n gives each student made on the same backend a different mobile number.
        text(form, R.id.st_pf_up_st_mobile).setText("9199990" + n);
        form.findViewById(R.id.st_pf_up_update_photo).performClick();
        form.findViewById(R.id.st_pf_up_fabGallery).performClick();
        // The gallery button asks for ACTION_GET_CONTENT for a result. The test answers as a
        // gallery app would, with a file Uri to a magenta JPEG.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + n + ".jpg"), Color.MAGENTA);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        form.findViewById(R.id.st_pf_up_st_profile_update).performClick();
        assertTrue(AppTests.settle(StudentProfileTest::gifShown, 10000));
        assertEquals("Student profile updated successfully", ShadowToast.getTextOfLatestToast());
        dashboardAfterSuccess(form);

        // A new screen searching again proves the values come back from the server, not from the
        // old form.
        Activity again = search(n);
        assertEquals("Kiran Teja", text(again, R.id.st_pf_up_st_name).getText().toString());
        assertEquals("9199990" + n, text(again, R.id.st_pf_up_st_mobile).getText().toString());
        // Magenta is red 255 and green 0, and the thresholds allow for JPEG shifts.
        assertTrue(AppTests.settle(() -> Color.red(photoPixel(again)) > 200 && Color.green(photoPixel(again)) < 50, 5000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // BitmapFactory.decodeFile needs java.io opened to Robolectric's native graphics
    public void newStudentGetsTheSuggestedNumberAndACameraPhoto() throws Exception {
        // Robolectric's package manager knows no apps by default, so this made-up camera lets the
        // ACTION_IMAGE_CAPTURE intent resolve.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "host.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The controller is kept so the activity can be recreated below.
        ActivityController<CreateNewStudent> screen = Robolectric.buildActivity(CreateNewStudent.class).setup();
        Activity form = screen.get();
        // The screen fills in the suggested number by itself and asynchronously, so the test waits
        // until the field is non-empty and uses that value as n.
        assertTrue(AppTests.settle(() -> text(form, R.id.st_pf_up_uniqeidd).length() > 0, 5000));
        String n = text(form, R.id.st_pf_up_uniqeidd).getText().toString();
        text(form, R.id.st_pf_up_st_name).setText("Latha N" + n);
        ((Spinner) form.findViewById(R.id.st_pf_up_st_class_spinner)).setSelection(2);
        text(form, R.id.st_pf_up_st_section).setText("C");
        text(form, R.id.st_pf_up_st_dob).setText("05/03/2010");
        text(form, R.id.st_pf_up_st_fatherName).setText("Naresh N");
        form.findViewById(R.id.st_pf_up_update_photo).performClick();
        form.findViewById(R.id.st_pf_up_fabCamera).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(form).getNextStartedActivityForResult();
        // The test plays the camera: it writes a cyan JPEG to the EXTRA_OUTPUT path the screen
        // gave, and keeps its bytes to find the uploaded copy later.
        byte[] photo = Files.readAllBytes(image(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.CYAN).toPath());
        Activity back = screen.recreate().get(); // the screen is made anew while the camera is open
        // The result reaches the recreated activity with null data, so the screen must have kept
        // the output path across recreation.
        shadowOf(back).receiveResult(shot.intent, Activity.RESULT_OK, null);
        back.findViewById(R.id.st_pf_up_st_profile_update).performClick();
        assertTrue(AppTests.settle(StudentProfileTest::gifShown, 10000));
        assertEquals("Student profile created successfully", ShadowToast.getTextOfLatestToast());
        dashboardAfterSuccess(back);

        Activity found = search(n);
        assertEquals("Latha N" + n, text(found, R.id.st_pf_up_st_name).getText().toString());
        // Spinner index 2 comes back as class 6.
        assertEquals("6", text(found, R.id.st_pf_up_st_class).getText().toString());
        assertEquals("Naresh N", text(found, R.id.st_pf_up_st_fatherName).getText().toString());
        boolean stored = false;
        // A byte-identical file in the backend's upload folder shows the photo was uploaded
        // unchanged.
        for (File f : new File("target/backend-files/uploads/students").listFiles()) stored |= Arrays.equals(photo, Files.readAllBytes(f.toPath()));
        assertTrue(stored);
    }

    @Test
    public void newStudentRefusedForATakenNumberKeepsItsPhotoForTheNextTry() throws Exception {
        Activity form = Robolectric.buildActivity(CreateNewStudent.class).setup().get();
        assertTrue(AppTests.settle(() -> text(form, R.id.st_pf_up_uniqeidd).length() > 0, 5000));
        String n = text(form, R.id.st_pf_up_uniqeidd).getText().toString();
        // newStudent returning n confirms the backend handed out the same number the form
        // suggested.
        assertEquals(n, newStudent("Taken " + n)); // another user takes the number meanwhile
        text(form, R.id.st_pf_up_st_name).setText("Ravi K" + n);
        ((Spinner) form.findViewById(R.id.st_pf_up_st_class_spinner)).setSelection(2);
        text(form, R.id.st_pf_up_st_section).setText("A");
        text(form, R.id.st_pf_up_st_dob).setText("02/02/2011");
        text(form, R.id.st_pf_up_st_fatherName).setText("Kumar K");
        form.findViewById(R.id.st_pf_up_update_photo).performClick();
        form.findViewById(R.id.st_pf_up_fabGallery).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "new" + n + ".jpg"), Color.MAGENTA);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        form.findViewById(R.id.st_pf_up_st_profile_update).performClick();
        // The refusal arrives only as a toast, and the form stays open with its entries.
        assertTrue(AppTests.settle(() -> "A student with this Unique ID already exists".equals(ShadowToast.getTextOfLatestToast()), 10000));
        form.findViewById(R.id.st_pf_up_search_student).performClick(); // the next free number
        // Waits until the field shows a number other than the taken n, and uses that as m.
        assertTrue(AppTests.settle(() -> !text(form, R.id.st_pf_up_uniqeidd).getText().toString().equals(n), 5000));
        String m = text(form, R.id.st_pf_up_uniqeidd).getText().toString();
        // Resubmits without choosing the photo again. The colour check at the end shows the
        // earlier pick was still attached.
        form.findViewById(R.id.st_pf_up_st_profile_update).performClick();
        assertTrue(AppTests.settle(StudentProfileTest::gifShown, 10000));
        assertEquals("Student profile created successfully", ShadowToast.getTextOfLatestToast());
        dashboardAfterSuccess(form);

        Activity found = search(m);
        // The name still ends in the old n, because only the number field changed.
        assertEquals("Ravi K" + n, text(found, R.id.st_pf_up_st_name).getText().toString());
        assertTrue(AppTests.settle(() -> Color.red(photoPixel(found)) > 200 && Color.green(photoPixel(found)) < 50, 5000));
    }

    @Test
    public void unknownStudentIsReportedAndLeadsBackToTheDashboard() {
        Activity form = search("99999");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Given HYD_61602_99999 is not available", shadowOf(dialog).getMessage().toString());
        // The negative button leads to the dashboard rather than back to the search.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppTests.settle(() -> (next[0] = AppTests.nextStarted(form)) != null, 5000));
        assertEquals(DashBoardActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void newStudentWithoutNameIsNotSent() {
        Activity form = Robolectric.buildActivity(CreateNewStudent.class).setup().get();
        // The result is not asserted; the test only needs the screen's own setup to have finished.
        AppTests.settle(() -> text(form, R.id.st_pf_up_uniqeidd).length() > 0, 5000);
        text(form, R.id.st_pf_up_st_section).setText("C");
        form.findViewById(R.id.st_pf_up_st_profile_update).performClick();
        // String.valueOf turns a missing error into "null", so the assertion fails cleanly instead
        // of throwing.
        assertEquals("Please give input", String.valueOf(text(form, R.id.st_pf_up_st_name).getError()));
        // No dialog is showing after the click, so no upload was started.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
