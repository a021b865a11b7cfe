/*
 * Drives the doctor-visit screens under Robolectric against a stub backend. Before each test it
 * stores an HS-type login and grants external-storage write. Each test then opens the visit form
 * once its doctor spinner has loaded, and fills it through static helpers that type fields, pick a
 * date in the date dialog and attach generated images. Results are checked through the latest
 * toast and dialog, the activity started next, the visit list for a date, the attachments screen
 * with its slideshow, and the records the stub server kept.
 */
package com.valsafen.mednoteforms.doctorvisit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valsafen.mednoteforms.Activities.DoctorVisitAttachments;
import com.valsafen.mednoteforms.Activities.DoctorVist;
import com.valsafen.mednoteforms.Activities.DoctorVistView;
import com.valsafen.mednoteforms.Activities.NewDoctor;
import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Doctor visits: DoctorVistView (the dashboard's card) lists a date's visits; its button opens DoctorVist, which opens NewDoctor. */
@RunWith(AppTestRunner.class)
public class DoctorVisitTest {
    /**
     * Runs before every test: it starts the stub backend, stores the login so screens open as that
     * user, and grants external-storage write to the application.
     */
    @Before
    public void login() throws Exception {
        AppTests.backend();
        AppTests.storeLogin("hyd.61602.hs@school.example", "hs1234", "TSWREIS_HS");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static EditText text(Activity a, int id) { return (EditText) a.findViewById(id); }

    /**
     * Builds DoctorVist through its whole lifecycle, then waits up to five seconds for the doctor
     * spinner to fill, because tests select doctors by index right after.
     */
    static Activity visitForm() {
        Activity form = Robolectric.buildActivity(DoctorVist.class).setup().get();
        AppTests.settle(() -> ((Spinner) form.findViewById(R.id.docVisitSpinner)).getCount() > 0, 5000);
        return form;
    }

    /**
     * Builds a fresh row view from the adapter at position i and reads its ehrSearchText label, so
     * callers compare what a user would see, not the adapter's data object.
     */
    static String doctor(Spinner s, int i) {
        return ((TextView) s.getAdapter().getView(i, null, s).findViewById(R.id.ehrSearchText)).getText().toString();
    }

    /**
     * Month is zero-based as in DatePickerDialog.updateDate, so month 3 means April. Waiting for
     * the dialog to close keeps the next getLatestDialog call from returning this picker.
     */
    static void pickDate(Activity a, int year, int month, int day) {
        a.findViewById(R.id.docVistDate).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppTests.settle(() -> !d.isShowing(), 2000);
    }

    /** Answers the group's "Choose from Gallery" with an image file made here. */
    static void attach(Activity form, int group, int color) throws Exception {
        // The attachment groups sit behind the fabSetting menu. Clicking it only while the group
        // is hidden stops a second attach call from pressing the menu button again.
        if (form.findViewById(group).getVisibility() != View.VISIBLE) form.findViewById(R.id.fabSetting).performClick();
        form.findViewById(group).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the option list is the gallery choice. performItemClick needs a row view, so
        // one is made from the adapter.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        // The chooser was started for a result, so it is taken from that queue to get the intent
        // to answer. Robolectric also records it as a plain started activity, and the next call
        // drains it so a later look at the next started activity does not return the chooser.
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).getNextStartedActivity();
        // An 80x60 bitmap of one colour, saved as JPEG in the app cache, gives the form a real
        // image file to read through the returned Uri.
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = File.createTempFile("attach", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, o); }
        // Delivers the file's Uri as a successful result for the chooser intent, as a gallery pick
        // would.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** A finger tap on the gallery's first thumbnail. */
    static void tapFirst(RecyclerView gallery) {
        View first = gallery.getChildAt(0);
        // Five pixels inside the first child's top-left corner, in the RecyclerView's own
        // coordinates, lands on that thumbnail.
        float x = first.getLeft() + 5, y = first.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a short tap. It goes through the
        // RecyclerView's touch dispatch, the path its item touch handling sees, not through a
        // click on the child.
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        gallery.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void newDoctorIsAddedAndOfferedInTheVisitForm() throws Exception {
        Activity form = visitForm();
        form.findViewById(R.id.createnewdoctor).performClick();
        Activity add = AppTests.follow(form, 5000);
        assertTrue(add instanceof NewDoctor);
        // The nanoTime suffix makes the name unique, so the spinner check can only match the
        // doctor added here.
        String name = "Dr Meena " + System.nanoTime();
        text(add, R.id.docName).setText(name);
        text(add, R.id.docMobile).setText("9000000299");
        text(add, R.id.docQualification).setText("MBBS");
        text(add, R.id.docregNumber).setText("TSMC-77001");
        text(add, R.id.docworkinHos).setText("PHC Amberpet");
        text(add, R.id.docSpecialization).setText("Dermatology");
        add.findViewById(R.id.submitdoctor).performClick();
        Activity back = AppTests.follow(add, 5000);
        assertEquals("Doctor profile added successfully", ShadowToast.getTextOfLatestToast());
        Spinner doctors = back.findViewById(R.id.docVisitSpinner);
        // After returning, the new doctor must appear as the spinner's last entry, read by its
        // displayed label once the list reloads.
        assertTrue(AppTests.settle(() -> doctors.getCount() > 0 && doctor(doctors, doctors.getCount() - 1).equals(name), 5000));
    }

    @Test
    public void visitWithAttachmentsIsListedForItsDateAndOpensThem() throws Exception {
        Activity form = visitForm();
        Spinner doctors = form.findViewById(R.id.docVisitSpinner);
        // Doctor index 1 is chosen here. The list row is later compared against the label at that
        // same index.
        doctors.setSelection(1);
        text(form, R.id.uniqeidd).setText("4");
        // Searching id 4 fills the student's details from the backend. Waiting for st_name to be
        // non-empty makes sure the lookup finished before submit.
        form.findViewById(R.id.search_student).performClick();
        assertTrue(AppTests.settle(() -> text(form, R.id.st_name).length() > 0, 5000));
        pickDate(form, 2011, 3, 17);
        String remark = "Rash " + System.nanoTime();
        text(form, R.id.docVistRemark).setText(remark);
        attach(form, R.id.requestAttachments, Color.RED);
        attach(form, R.id.layoutPrescriptions, Color.BLUE);
        form.findViewById(R.id.submitForm).performClick();
        // The ten-second wait covers a submission that carries two attachments before the list
        // screen starts.
        Activity list = AppTests.follow(form, 10000);
        assertEquals("Doctor visit report submitted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(list instanceof DoctorVistView);
        assertEquals(0, ((ViewGroup) form.findViewById(R.id.prescreptionAttLout)).getChildCount()); // the sent attachments' previews are cleared

        // The list is asked for the same date the visit was filed under. setDoctorVist then loads
        // that day's visits.
        pickDate(list, 2011, 3, 17);
        list.findViewById(R.id.setDoctorVist).performClick();
        ListView rows = list.findViewById(R.id.doctorVistViewList);
        // A one-slot array lets the settle lambda hand out the matching row view, since a lambda
        // can only capture effectively final locals.
        View[] row = new View[1];
        assertTrue(AppTests.settle(() -> {
            // Rows are rebuilt from the adapter and matched by a remark suffix. endsWith allows a
            // label before the remark, and the unique remark singles out this visit among others
            // on that date.
            for (int i = 0; rows.getAdapter() != null && i < rows.getCount(); i++)
                if (((TextView) (row[0] = rows.getAdapter().getView(i, null, rows)).findViewById(R.id.problem)).getText().toString().endsWith(remark)) return true;
            return false;
        }, 5000));
        assertEquals("Name : Dinesh R", ((TextView) row[0].findViewById(R.id.stuname)).getText().toString());
        assertEquals("Doctor Name : " + doctor(doctors, 1), ((TextView) row[0].findViewById(R.id.docname)).getText().toString());

        row[0].findViewById(R.id.showAttachments).performClick();
        Activity files = AppTests.follow(list, 5000);
        assertTrue(files instanceof DoctorVisitAttachments);
        // One file in each group matches the two attach calls made to separate groups.
        assertEquals("(1)", ((TextView) files.findViewById(R.id.otherCount)).getText().toString());
        assertEquals("(1)", ((TextView) files.findViewById(R.id.prescriptionCount)).getText().toString());
        RecyclerView prescriptions = files.findViewById(R.id.recycler_view1_Pres);
        assertTrue(AppTests.settle(() -> prescriptions.getChildCount() == 1, 5000));
        tapFirst(prescriptions);
        // The condition never holds, so this simply lets 300 ms pass for the tap to open the
        // slideshow.
        AppTests.settle(() -> false, 300);
        // The slideshow is a DialogFragment added under the tag "slideshow". Its lbl_count shows
        // the position out of the total, here "1 of 1" for the single prescription.
        DialogFragment slides = (DialogFragment) ((AppCompatActivity) files).getSupportFragmentManager().findFragmentByTag("slideshow");
        assertNotNull(slides);
        assertEquals("1 of 1", ((TextView) slides.getView().findViewById(R.id.lbl_count)).getText().toString());
    }

    @Test
    public void visitSubmittedWithoutNetworkIsReportedNotSubmitted() throws Exception {
        Activity form = visitForm();
        ((Spinner) form.findViewById(R.id.docVisitSpinner)).setSelection(1);
        text(form, R.id.uniqeidd).setText("4");
        form.findViewById(R.id.search_student).performClick();
        assertTrue(AppTests.settle(() -> text(form, R.id.st_name).length() > 0, 5000));
        pickDate(form, 2011, 3, 18);
        text(form, R.id.docVistRemark).setText("Fever");
        // While offline the backend cannot be reached. Submit must end with the failure toast, and
        // the latest dialog must no longer be showing.
        AppTests.offline(() -> {
            form.findViewById(R.id.submitForm).performClick();
            assertTrue(AppTests.settle(() -> "Form could not be submitted, please try again".equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void visitIsFiledUnderTheIdAsTypedAtSubmit() throws Exception {
        // The flow runs twice. In the false case, id 4 and the student's details are typed by
        // hand. In the true case, id 4 is searched and then the field is changed to 5. Both expect
        // the id in the field at submit time, so the true case sends HYD_61602_5 and the false
        // case HYD_61602_4.
        for (boolean searched : new boolean[]{false, true}) {
            Activity form = visitForm();
            ((Spinner) form.findViewById(R.id.docVisitSpinner)).setSelection(1);
            text(form, R.id.uniqeidd).setText("4");
            if (searched) { // searched, then the id edited
                form.findViewById(R.id.search_student).performClick();
                assertTrue(AppTests.settle(() -> text(form, R.id.st_name).length() > 0, 5000));
                text(form, R.id.uniqeidd).setText("5");
            } else { // typed without a search
                text(form, R.id.st_name).setText("Dinesh R");
                text(form, R.id.st_district).setText("Hyderabad");
                text(form, R.id.school_name).setText("TSWRS BOYS SCHOOL,HYDERABAD");
            }
            String remark = "Cough " + System.nanoTime();
            text(form, R.id.docVistRemark).setText(remark);
            form.findViewById(R.id.submitForm).performClick();
            assertTrue(AppTests.follow(form, 10000) instanceof DoctorVistView);
            // The stub server's doctor_visits records are parsed as a JSON array. The last one,
            // the visit just sent, is opened down to doc_data, then widget_data, then "Student
            // Details".
            JSONArray visits = new JSONArray(BackendServer.records("doctor_visits"));
            JSONObject sent = visits.getJSONObject(visits.length() - 1).getJSONObject("doc_data").getJSONObject("widget_data").getJSONObject("Student Details");
            assertEquals(remark, sent.getString("remarks"));
            assertEquals(searched ? "HYD_61602_5" : "HYD_61602_4", sent.getString("Hospital Unique ID"));
        }
    }

    @Test
    public void attachmentsOfAFormLeftByBackAreNotSentWithTheNextVisit() throws Exception {
        // This form gets an attachment and is left by back without being submitted. A second form
        // is then submitted with nothing attached.
        Activity left = visitForm();
        attach(left, R.id.requestAttachments, Color.RED);
        left.onBackPressed();
        Activity form = visitForm();
        ((Spinner) form.findViewById(R.id.docVisitSpinner)).setSelection(1);
        text(form, R.id.uniqeidd).setText("4");
        form.findViewById(R.id.search_student).performClick();
        assertTrue(AppTests.settle(() -> text(form, R.id.st_name).length() > 0, 5000));
        text(form, R.id.docVistRemark).setText("No files");
        form.findViewById(R.id.submitForm).performClick();
        assertTrue(AppTests.follow(form, 10000) instanceof DoctorVistView);
        JSONArray visits = new JSONArray(BackendServer.records("doctor_visits"));
        JSONObject files = visits.getJSONObject(visits.length() - 1).getJSONObject("doc_attachments");
        // Every group under doc_attachments must be an empty object, so no file from the abandoned
        // form may be carried into this visit.
        for (java.util.Iterator<String> k = files.keys(); k.hasNext(); ) assertEquals(0, files.getJSONObject(k.next()).length());
    }

    @Test
    @Config(qualifiers = "ar")
    public void visitsOfTodayAreAskedForInLatinDigitsOnAnArabicDevice() {
        // The "ar" qualifier runs the screen in an Arabic locale. The date field must still equal
        // today formatted with Locale.US in yyyy-MM-dd, which uses ASCII digits.
        Activity list = Robolectric.buildActivity(DoctorVistView.class).setup().get();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), text(list, R.id.docVistDate).getText().toString());
    }

    @Test
    public void visitWithoutAFoundStudentIsRefused() {
        Activity form = visitForm();
        // The backend does not know id 99999, so the search shows the not-available toast and
        // fills no student name. Submit is then refused with an error set on st_name.
        text(form, R.id.uniqeidd).setText("99999");
        form.findViewById(R.id.search_student).performClick();
        assertTrue(AppTests.settle(() -> "Student info not available".equals(ShadowToast.getTextOfLatestToast()), 5000));
        text(form, R.id.docVistRemark).setText("Checked");
        form.findViewById(R.id.submitForm).performClick();
        assertEquals("Please enter requried data", String.valueOf(text(form, R.id.st_name).getError()));
    }
}
