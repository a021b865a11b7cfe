/*
 * Robolectric tests that drive the daily attendance flow: the AttendanceShow form, its four id
 * pickers (sick, r2h, absent, rest room), the drafts kept between them and the final submit to the
 * stub backend. Each test starts from a stub backend and a stored HS login, and most seed the
 * local ids cache so the pickers have classes to list. The helpers are layered: start builds a
 * screen, next waits for the screen it launches, pick works inside one picker, and choose goes
 * from the form through a picker and back to a new form. prefs writes and reads the same
 * preference store the app uses for its drafts and picked ids.
 */
package com.valsafen.mednoteforms.attendance;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Activities.AttendanceAbsentActivity;
import com.valsafen.mednoteforms.Activities.AttendanceForm;
import com.valsafen.mednoteforms.Activities.AttendanceIdsActivity;
import com.valsafen.mednoteforms.Activities.AttendanceR2HActivity;
import com.valsafen.mednoteforms.Activities.AttendanceRestRoomActivity;
import com.valsafen.mednoteforms.Activities.AttendanceShow;
import com.valsafen.mednoteforms.Activities.DashBoardActivity;
import com.valsafen.mednoteforms.ExpandableList.ExpandableList;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.database.DatabaseConstants;
import com.valsafen.mednoteforms.database.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Daily attendance: AttendanceShow (the form), its four id pickers, the drafts and the submit. */
@RunWith(AppTestRunner.class)
public class AttendanceTest {
    static final String HS = "hyd.61602.hs@school.example", SCHOOL = "TSWRS BOYS SCHOOL,HYDERABAD";

    /**
     * Every test begins with a stub backend and an HS login, and stores the school name and
     * district that the form later shows in its read-only header fields.
     */
    @Before
    public void login() throws Exception {
        AppTests.backend();
        AppTests.storeLogin(HS, "hs1234", "TSWREIS_HS");
        prefs("schoolName", SCHOOL, "district", "Hyderabad");
    }

    /**
     * Reads kv as key/value pairs and writes each pair; an odd count makes the last element a key
     * to read back. For example prefs("a", "1", "b") sets a and returns b, while
     * prefs("sickIdsstr") writes nothing and only reads. With an even count it returns null. The
     * store is connected and closed within each call.
     */
    static String prefs(String... kv) {
        SharedPreferenceManager p = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        p.connectDB();
        for (int i = 0; i + 1 < kv.length; i += 2) p.setString(kv[i], kv[i + 1]);
        // The odd-count check is what lets one helper serve both to write drafts and to assert
        // them afterwards.
        String last = kv.length % 2 == 1 ? p.getString(kv[kv.length - 1]) : null;
        p.closeDB();
        return last;
    }

    static Activity start(Class<? extends Activity> screen, Intent intent) {
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(a).setCurrentFocus(a.getWindow().getDecorView().findFocus()); // Robolectric keeps its own current focus
        return a;
    }

    static Activity form() {
        return start(AttendanceShow.class, new Intent(RuntimeEnvironment.getApplication(), AttendanceShow.class));
    }

    static void cache(String json) {
        // Stores a JSON object that maps class names to "Name, ID" strings, with 0 as the second
        // argument; the pickers build their class strip and student list from this cache.
        new DatabaseConstants(RuntimeEnvironment.getApplication()).open().insertAttIds(json, 0);
    }

    static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Polls for up to 3000 ms for the next activity started from `from`, and returns null if
     * nothing starts. The one-element array exists because the lambda cannot assign a local
     * variable.
     */
    static Intent next(Activity from) {
        Intent[] i = new Intent[1];
        AppTests.settle(() -> (i[0] = AppTests.nextStarted(from)) != null, 3000);
        return i[0];
    }

    /** In an open picker: taps the class, searches the name and taps the matching student. */
    static void pick(Activity picker, int classes, int students, String className, String name) {
        // Classes are matched by their label text, so a class name that appears nowhere selects
        // nothing and the search below runs against whatever class is current.
        RecyclerView strip = picker.findViewById(classes);
        for (int c = 0; c < strip.getChildCount(); c++)
            if (((TextView) strip.getChildAt(c).findViewById(R.id.className)).getText().toString().equals(className)) AppTests.tap(strip, c);
        // Only the first word of the name is searched, in lower case: "Arjun K, HYD_61602_1"
        // becomes "arjun".
        type(picker, R.id.stIdsSearch, name.split(" ")[0].toLowerCase());
        // A condition that never holds turns settle into a plain 100 ms wait, which gives the
        // search filter time to update the list.
        AppTests.settle(() -> false, 100);
        ListView list = picker.findViewById(students);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((AttachItemsPojo) list.getAdapter().getItem(i)).getAttachedImg().equals(name)) list.performItemClick(list.getChildAt(i), i, i);
    }

    /** Taps an ids field of the form, picks in the picker it opens and confirms; returns the form that opens again. */
    static Activity choose(Activity form, int field, int classes, int students, int confirm, String[][] picks) throws Exception {
        form.findViewById(field).performClick();
        // Tapping an ids field finishes the form and starts a picker. The picker class is taken
        // from that intent, so one helper serves all four pickers.
        Intent i = next(form);
        Activity picker = start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        for (String[] p : picks) pick(picker, classes, students, p[0], p[1]);
        picker.findViewById(confirm).performClick();
        // A confirmed picker starts AttendanceForm, not AttendanceShow, and the test carries on
        // with that new instance. Every call to choose therefore returns a fresh form, which
        // callers must reassign.
        Intent back = next(picker);
        assertEquals(AttendanceForm.class.getName(), back.getComponent().getClassName());
        return start(AttendanceForm.class, back);
    }

    @Test
    public void reportPickedByNameIsSubmittedStoredAndTheDashboardIsBack() throws Exception {
        // The dashboard fills the ids cache when it opens; the wait of up to 10 s for a known
        // student makes sure the pickers have data before the form is used.
        Activity dash = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        assertTrue(AppTests.settle(() -> new DatabaseHelper(dash).getAllAttIds().contains("Eshwar S"), 10000));
        dash.findViewById(R.id.attendance_form).performClick();
        Intent opened = next(dash);
        Activity form = start(AttendanceShow.class, opened);
        assertEquals("Hyderabad", text(form, R.id.attDistrict));
        assertEquals(SCHOOL, text(form, R.id.attSchool));
        // A random count between 100000 and 899999 identifies this run's record among those
        // already stored. For example nanoTime % 800000 = 12345 gives "112345".
        String attended = String.valueOf(100000 + System.nanoTime() % 800000);
        type(form, R.id.attAttended, attended);
        type(form, R.id.sick, "2");
        type(form, R.id.r2h, "1");
        type(form, R.id.absent, "1");
        type(form, R.id.restRoom, "1");

        // The sick count is 2, so exactly two students are picked; each of the other counts is 1,
        // with one pick.
        form = choose(form, R.id.sickIds, R.id.attendance_class, R.id.attendance_student_id, R.id.attendancecomformButton,
                new String[][]{{"Class 5", "Arjun K, HYD_61602_1"}, {"Class 5", "Bharath P, HYD_61602_2"}});
        form = choose(form, R.id.r2hIds, R.id.r2hattendance_class, R.id.r2hattendance_student_id, R.id.r2hattendancecomformButton,
                new String[][]{{"Class 6", "Charan M, HYD_61602_3"}});
        form = choose(form, R.id.absentIds, R.id.absentattendance_class, R.id.absentattendance_student_id, R.id.absentattendancecomformButton,
                new String[][]{{"Class 6", "Dinesh R, HYD_61602_4"}});
        form = choose(form, R.id.restRoomIds, R.id.restroomattendance_class, R.id.restroomattendance_student_id, R.id.restroomattendancecomformButton,
                new String[][]{{"Class 7", "Eshwar S, HYD_61602_5"}});
        // The attended count survives four trips out to pickers and back, which shows the drafts
        // outlive each form instance.
        assertEquals(attended, text(form, R.id.attAttended));
        // The form joins ids with ", ", while the stored record below joins them with "," only.
        assertEquals("HYD_61602_1, HYD_61602_2", text(form, R.id.sickIds));

        form.findViewById(R.id.attendanceSubmit).performClick();
        assertTrue(AppTests.settle(() -> BackendServer.records("attendance").contains("\"" + attended + "\""), 10000));
        JSONArray all = new JSONArray(BackendServer.records("attendance"));
        JSONObject stored = null;
        // Searches all records for the one holding this run's count; if none matches, stored stays
        // null and the next assertion fails with a NullPointerException.
        for (int i = 0; i < all.length(); i++) if (attended.equals(all.getJSONObject(i).optString("attended_students_count"))) stored = all.getJSONObject(i);
        assertEquals("HYD_61602_1,HYD_61602_2", stored.getString("sick_UID"));
        assertEquals("HYD_61602_3", stored.getString("r2h_UID"));
        assertEquals("HYD_61602_4", stored.getString("absent_UID"));
        assertEquals("HYD_61602_5", stored.getString("restRoom_UID"));
        assertEquals("2", stored.getString("sick_students_count"));
        assertEquals(SCHOOL, stored.getString("selectSchool"));
        assertEquals(HS, stored.getString("submitted_by"));

        // getLatestDialog can be null or another dialog until the success dialog shows, so the
        // wait polls for its GIF view.
        assertTrue(AppTests.settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.gif_img) != null, 3000)); // the success dialog
        assertNotNull(((android.widget.ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.gif_img)).getDrawable());
        Activity done = form;
        Intent[] home = new Intent[1];
        assertTrue(AppTests.settle(() -> (home[0] = AppTests.nextStarted(done)) != null, 8000)); // after the GIF's five seconds
        assertEquals(DashBoardActivity.class.getName(), home[0].getComponent().getClassName());
        // After the return to the dashboard the drafts are reset to empty strings, so the next
        // form starts blank.
        assertEquals("", prefs("sickIdsstr"));
        assertEquals("", prefs("attendedstr"));
    }

    @Test
    public void pickerConfirmsOnlyExactlyTheGivenNumberOfIds() {
        // Three students are cached but givenId is "2", so the picker must accept exactly two.
        cache("{\"Class 5\":[\"Arjun K, HYD_61602_1\",\"Bharath P, HYD_61602_2\",\"Arun T, HYD_61602_9\"]}");
        Activity picker = start(AttendanceIdsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttendanceIdsActivity.class).putExtra("givenId", "2"));
        View confirm = picker.findViewById(R.id.attendancecomformButton);
        pick(picker, R.id.attendance_class, R.id.attendance_student_id, "Class 5", "Arjun K, HYD_61602_1");
        confirm.performClick();
        // A single pick is refused with a toast and opens nothing.
        assertEquals("Select 2 id's", ShadowToast.getTextOfLatestToast());
        assertNull(AppTests.nextStarted(picker));

        // A third pick is allowed into the chip row; only the confirm rejects the total of three.
        pick(picker, R.id.attendance_class, R.id.attendance_student_id, "Class 5", "Arun T, HYD_61602_9");
        pick(picker, R.id.attendance_class, R.id.attendance_student_id, "Class 5", "Bharath P, HYD_61602_2");
        confirm.performClick();
        assertEquals("You cant select more than 2 id's", ShadowToast.getTextOfLatestToast());
        assertNull(AppTests.nextStarted(picker));
        // A rejected confirm writes nothing to the preferences.
        assertEquals("", prefs("sickIdsstr"));

        // Chips follow pick order: chip 0 is HYD_61602_1 and chip 1 is HYD_61602_9. Child 1 inside
        // a chip is its close button.
        ViewGroup chips = picker.findViewById(R.id.studentSelectedIds);
        ((ViewGroup) chips.getChildAt(1)).getChildAt(1).performClick(); // the close button of HYD_61602_9
        confirm.performClick();
        assertEquals(AttendanceForm.class.getName(), next(picker).getComponent().getClassName());
        // Closing the chip removed its id, and the two left are saved in pick order.
        assertEquals("HYD_61602_1, HYD_61602_2", prefs("sickIdsstr"));
    }

    @Test
    public void aStudentWhoseChipIsClosedCanBePickedAgain() {
        cache("{\"Class 6\":[\"Charan M, HYD_61602_3\",\"Dinesh R, HYD_61602_4\"]}");
        // Runs in the r2h picker and checks that closing a chip also releases its student for
        // another pick.
        Activity picker = start(AttendanceR2HActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttendanceR2HActivity.class).putExtra("givenId", "2"));
        for (String name : new String[]{"Charan M, HYD_61602_3", "Dinesh R, HYD_61602_4"})
            pick(picker, R.id.r2hattendance_class, R.id.r2hattendance_student_id, "Class 6", name);
        ViewGroup chips = picker.findViewById(R.id.r2hstudentSelectedIds);
        ((ViewGroup) chips.getChildAt(0)).getChildAt(1).performClick(); // the close button of HYD_61602_3
        pick(picker, R.id.r2hattendance_class, R.id.r2hattendance_student_id, "Class 6", "Charan M, HYD_61602_3");
        picker.findViewById(R.id.r2hattendancecomformButton).performClick();
        assertEquals(AttendanceForm.class.getName(), next(picker).getComponent().getClassName());
        // The student picked again is added at the end, so HYD_61602_4 comes before HYD_61602_3.
        assertEquals("HYD_61602_4, HYD_61602_3", prefs("r2hIdsstr"));
    }

    @Test
    public void aStudentTappedTwiceInAPickerCountsOnce() {
        cache("{\"Class 6\":[\"Charan M, HYD_61602_3\",\"Dinesh R, HYD_61602_4\"]}");
        // The arrays run in parallel by index s. Each row of ids holds the class strip, student
        // list, chip row and confirm button of one screen, and keys holds the preference that
        // screen writes.
        Class<?>[] screens = {AttendanceAbsentActivity.class, AttendanceIdsActivity.class, AttendanceR2HActivity.class, AttendanceRestRoomActivity.class};
        int[][] ids = {{R.id.absentattendance_class, R.id.absentattendance_student_id, R.id.absentstudentSelectedIds, R.id.absentattendancecomformButton},
                {R.id.attendance_class, R.id.attendance_student_id, R.id.studentSelectedIds, R.id.attendancecomformButton},
                {R.id.r2hattendance_class, R.id.r2hattendance_student_id, R.id.r2hstudentSelectedIds, R.id.r2hattendancecomformButton},
                {R.id.restroomattendance_class, R.id.restroomattendance_student_id, R.id.restroomstudentSelectedIds, R.id.restroomattendancecomformButton}};
        String[] keys = {"absentIdsstr", "sickIdsstr", "r2hIdsstr", "restRoomIdsstr"};
        for (int s = 0; s < screens.length; s++) {
            Activity picker = start(screens[s].asSubclass(Activity.class), new Intent(RuntimeEnvironment.getApplication(), screens[s]).putExtra("givenId", "2"));
            // HYD_61602_4 is picked twice, yet only two chips remain, so the repeat is ignored
            // rather than added as a second chip.
            for (String name : new String[]{"Dinesh R, HYD_61602_4", "Dinesh R, HYD_61602_4", "Charan M, HYD_61602_3"})
                pick(picker, ids[s][0], ids[s][1], "Class 6", name);
            assertEquals(2, ((ViewGroup) picker.findViewById(ids[s][2])).getChildCount());
            picker.findViewById(ids[s][3]).performClick();
            assertEquals(AttendanceForm.class.getName(), next(picker).getComponent().getClassName());
            assertEquals("HYD_61602_4, HYD_61602_3", prefs(keys[s]));
        }
    }

    @Test
    public void idsClearedWithTheCancelIconStayClearedAfterAnotherPicker() throws Exception {
        // Two classes are cached with one student each, enough for one sick pick and one r2h pick.
        cache("{\"Class 5\":[\"Arjun K, HYD_61602_1\"],\"Class 6\":[\"Charan M, HYD_61602_3\"]}");
        Activity form = form();
        type(form, R.id.sick, "1");
        type(form, R.id.r2h, "1");
        form = choose(form, R.id.sickIds, R.id.attendance_class, R.id.attendance_student_id, R.id.attendancecomformButton,
                new String[][]{{"Class 5", "Arjun K, HYD_61602_1"}});
        assertEquals("HYD_61602_1", text(form, R.id.sickIds));
        form.findViewById(R.id.image).performClick(); // the cancel icon of the sick ids
        form = choose(form, R.id.r2hIds, R.id.r2hattendance_class, R.id.r2hattendance_student_id, R.id.r2hattendancecomformButton,
                new String[][]{{"Class 6", "Charan M, HYD_61602_3"}});
        assertEquals("HYD_61602_3", text(form, R.id.r2hIds));
        // The cleared sick ids stay empty after a trip through the r2h picker, while the sick
        // count itself stays "1".
        assertEquals("", text(form, R.id.sickIds));
        assertEquals("1", text(form, R.id.sick));
    }

    @Test
    public void draftsSurviveLeavingForAPickerAndBackClearsThem() {
        cache("{\"Class 5\":[\"Arjun K, HYD_61602_1\"]}");
        Activity form = form();
        type(form, R.id.attAttended, "401");
        type(form, R.id.sick, "1");
        type(form, R.id.r2h, "0");
        // With an r2h count of 0, tapping its ids field writes "nil" and opens no picker.
        form.findViewById(R.id.r2hIds).performClick();
        assertEquals("nil", text(form, R.id.r2hIds));
        form.findViewById(R.id.sickIds).performClick();
        // With a count of 1 the form finishes itself and passes the count to the picker as
        // givenId.
        assertTrue(form.isFinishing());
        assertEquals("1", next(form).getStringExtra("givenId"));

        // A new form is filled from the saved drafts, including the "nil" written above.
        Activity again = form();
        assertEquals("401", text(again, R.id.attAttended));
        assertEquals("1", text(again, R.id.sick));
        assertEquals("nil", text(again, R.id.r2hIds));

        // Back returns to the dashboard and clears the drafts, so a later form shows an empty
        // attended field.
        again.onBackPressed();
        assertEquals(DashBoardActivity.class.getName(), next(again).getComponent().getClassName());
        assertEquals("", text(form(), R.id.attAttended));
    }

    @Test
    public void countsDecideWhatTheIdsFieldsDoAndEmptyFieldsStopTheSubmit() {
        Activity form = form();
        // With an empty sick count, tapping its ids field sets an error on the count field instead
        // of opening a picker.
        form.findViewById(R.id.sickIds).performClick();
        assertEquals("Please select number of id's", ((EditText) form.findViewById(R.id.sick)).getError().toString());
        // A count above 20, here 25, puts a message into the ids field and opens no picker.
        type(form, R.id.absent, "25");
        form.findViewById(R.id.absentIds).performClick();
        assertEquals("If count is greater than 20 no need to select id's", text(form, R.id.absentIds));
        assertNull(AppTests.nextStarted(form));

        String attended = String.valueOf(100000 + System.nanoTime() % 800000);
        type(form, R.id.attAttended, attended);
        // Counts of 0 let the sick and r2h ids fields fill themselves with "nil". The rest room
        // ids field is never tapped, so it stays empty and must stop the submit.
        for (int count : new int[]{R.id.sick, R.id.r2h, R.id.restRoom}) type(form, count, "0");
        form.findViewById(R.id.sickIds).performClick();
        form.findViewById(R.id.r2hIds).performClick();
        form.findViewById(R.id.attendanceSubmit).performClick();
        assertEquals("Please give Input", ((TextInputLayout) form.findViewById(R.id.attRestRoomIdsError)).getError().toString());
        // Waits 500 ms so that a submit, had it been sent, would have time to reach the backend
        // before the absence is checked.
        AppTests.settle(() -> false, 500);
        assertFalse(BackendServer.records("attendance").contains("\"" + attended + "\""));
    }

    @Test
    public void expandableListShowsTheSchoolsStudentsFromTheLanHost() throws Exception {
        // The screen is started through AppTests.launch by class name, and its adapter only
        // appears once the student list has loaded, which can take up to 10 s.
        Activity list = AppTests.launch(ExpandableList.class.getName());
        ExpandableListView groups = list.findViewById(R.id.lstExpandable);
        assertTrue(AppTests.settle(() -> groups.getExpandableListAdapter() != null, 10000));
        assertEquals("Class 5", groups.getExpandableListAdapter().getGroup(0));
        groups.expandGroup(0);
        AppTests.settle(() -> false, 200);
        // Child 0 is the group header "Class 5", so child 1 is the first student row under it.
        CheckedTextView farhan = (CheckedTextView) groups.getChildAt(1);
        assertEquals("Farhan A, HYD_61605_1", farhan.getText().toString());
        farhan.performClick();
        assertTrue(farhan.isChecked());
        list.findViewById(R.id.button1).performClick();
        // The button shows the checked students as a toast in bracketed list form.
        assertEquals("[Farhan A, HYD_61605_1]", ShadowToast.getTextOfLatestToast());
    }
}
