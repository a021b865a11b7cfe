/*
 * Exercises the dashboard screen and the screens it opens against BackendServer. Tests open it
 * either directly, with user_type and schoolemail extras, or through a real login. They then poll
 * the pie data with AppTests.settle instead of asserting at once. Pies are read through the static
 * fields ReportView.absent and ReportView.request, and their slices are pulled by reflection into
 * a label-to-value map. Several tests change server data with post and then reload the screen,
 * either by pausing and resuming it or by saving the filter popup.
 */
package com.valsafen.mednoteforms.PieGraphs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.support.v7.widget.Toolbar;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.valsafen.mednoteforms.Activities.AdminDashBoard;
import com.valsafen.mednoteforms.Activities.EHRSearchBySchool;
import com.valsafen.mednoteforms.Activities.EHRnewExpand;
import com.valsafen.mednoteforms.Activities.FieldOfficerAll;
import com.valsafen.mednoteforms.Activities.SchoolHealth;
import com.valsafen.mednoteforms.Activities.SchoolHealthCriteria;
import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.GroupChating.Utils;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.database.DatabaseHelper;
import com.valsafen.mednoteforms.util.NetworkUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supervisor / admin / RHSO dashboard: its pies, filter, school status, profile and menu items. */
@RunWith(AppTestRunner.class)
public class ReportViewTest {
    /**
     * Logins used directly; the RHSO one is expected to see its district preselected and locked in
     * the filter.
     */
    static final String ADMIN = "tswreis.admin@school.example", RHSO = "hyd.rhso@school.example";

    /**
     * BackendServer is started before every test, so each test can expect the server to answer.
     */
    @Before
    public void backend() throws Exception { AppTests.backend(); }

    /**
     * setup runs create, start and resume, so loading begins at once. The controller is returned
     * so a test can pause and resume the same screen.
     */
    static ActivityController<ReportView> open(String userType, String email) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportView.class).putExtra("user_type", userType).putExtra("schoolemail", email);
        return Robolectric.buildActivity(ReportView.class, i).setup();
    }

    static Map<String, Float> slices(PieChart chart) {
        try {
            // Reads the chart's data straight from the mData field declared on the Chart base
            // class, by reflection.
            Field f = Chart.class.getDeclaredField("mData");
            f.setAccessible(true);
            PieData d = (PieData) f.get(chart);
            Map<String, Float> m = new LinkedHashMap<>();
            // Each entry's x index picks its label from getXVals: with labels [Attended, Absent],
            // an entry at index 1 with value 37 becomes Absent=37.0. A chart not yet filled gives
            // an empty map, which the wait conditions treat as not loaded. LinkedHashMap keeps the
            // chart's order, so the first key is the first slice.
            if (d != null) for (Entry e : d.getDataSet().getEntries()) m.put(d.getXVals().get(e.getXIndex()), e.getVal());
            return m;
        } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
    }

    static String post(String endpoint, String form) throws Exception {
        // Posts straight to the server with empty credentials, changing its data behind the
        // screen's back. The body is read whole and decoded with the platform charset.
        return new String(NetworkUtils.getInputStream("https://healthcare-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/" + endpoint, "", "", form).readAllBytes());
    }

    static void tap(Activity a, int item) {
        // The item is looked up only under the bottom navigation view, then clicked.
        a.findViewById(R.id.navigation).findViewById(item).performClick();
    }

    /** The shown dialog holding the view (the screen's progress dialogs come and go meanwhile). */
    static Dialog shown(int id) {
        Dialog found = null;
        // Later matches overwrite earlier ones, so the most recently shown matching dialog wins.
        // isShowing drops dialogs that were dismissed but are still listed.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }

    /** The filter popup once its district list has arrived. */
    static Dialog filter() {
        // Waits until the popup is up and its district spinner has items; shown is called twice
        // because the popup may not exist yet on the first check. The wait result is ignored, so
        // the return can be null or a popup with an empty list.
        AppTests.settle(() -> shown(R.id.district_id) != null && ((Spinner) shown(R.id.district_id).findViewById(R.id.district_id)).getCount() > 0, 10000);
        return shown(R.id.district_id);
    }

    static void choose(Spinner s, String item) {
        // Waits for the item to appear, since the school spinner fills only after a district is
        // chosen.
        AppTests.settle(() -> { for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).equals(item)) return true; return false; }, 10000);
        // Every equal entry gets selected, so with duplicates the last one wins.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).equals(item)) s.setSelection(i);
        // The 300 ms of looper time lets the selection listener run and start any follow-up load.
        AppTests.settle(() -> false, 300);
    }

    @Test
    public void adminPiesCountTheStoredAttendance() throws Exception {
        ActivityController<ReportView> c = open("TSWREIS_ADMIN", ADMIN);
        // Waits until the absent pie has an Absent slice before taking the baseline.
        assertTrue(AppTests.settle(() -> slices(ReportView.absent.chart).containsKey("Absent"), 10000));
        float before = slices(ReportView.absent.chart).get("Absent");
        int sections = c.get().sections.size();

        // Adds 37 absentees for one school through the same endpoint a device would use.
        post("attendanceReportSubmitFromDevice", "selectDistrict=Warangal&selectSchool=TSWRS+GIRLS+SCHOOL%2CWARANGAL&attended_students_count=300&absent_students_count=37");
        // Pausing and resuming the screen makes it load again.
        c.pause().resume();

        // The slice must grow by exactly the 37 posted, e.g. from 120 to 157. Exact float equality
        // works because these counts are small whole numbers.
        assertTrue(AppTests.settle(() -> slices(ReportView.absent.chart).get("Absent") == before + 37, 10000));
        // Reloading must not append the sections a second time.
        assertEquals(sections, c.get().sections.size());
    }

    @Test
    public void anUnreachableServerLeavesNoLoadingDialogOpen() throws Exception {
        ActivityController<ReportView> c = open("TSWREIS_ADMIN", ADMIN);
        tap(c.get(), R.id.navigation_filter);
        // The popup is fetched before going offline, because its district list has to load from
        // the server first.
        Dialog popup = filter();
        AppTests.offline(() -> {
            choose((Spinner) popup.findViewById(R.id.district_id), "Warangal");
            // With BackendServer stopped, every load after the district choice and the resume
            // fails.
            c.pause().resume();
            AppTests.settle(() -> false, 2000);
            // After two seconds no progress dialog may still be showing, so failed loads must
            // close theirs.
            for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressDialog && d.isShowing());
        });
    }

    @Test
    public void rhsoSavesItsDistrictFilterAndSeesANewRequestCounted() throws Exception {
        ReportView rv = open("TSWREIS_RHSO", RHSO).get();
        Dialog popup = filter();
        Spinner districts = popup.findViewById(R.id.district_id);
        // An RHSO login gets exactly one district, already selected.
        assertEquals(1, districts.getCount());
        assertEquals("Hyderabad", districts.getSelectedItem());
        // Cancel is hidden for this login, so the popup can only be closed by saving.
        assertEquals(View.GONE, popup.findViewById(R.id.cancel_id).getVisibility());
        popup.findViewById(R.id.save_id).performClick();
        assertTrue(AppTests.settle(() -> slices(ReportView.absent.chart).containsKey("Attended") && !slices(ReportView.request.chart).isEmpty(), 10000));
        // getOrDefault covers a pie that has no Emergency slice yet, counting it as 0.
        float before = slices(ReportView.request.chart).getOrDefault("Emergency", 0f);

        // Creates one emergency request for a student of this district.
        post("initiate_request_from_device", "unique_id=HYD_61605_2&page2_ReviewInfo_RequestType=Emergency&emergency_identifier=Fever");
        tap(rv, R.id.navigation_filter);
        // Saving the filter again reloads the pies with the new request.
        filter().findViewById(R.id.save_id).performClick();

        // The emergency count must rise by exactly one, e.g. from 0 to 1.
        assertTrue(AppTests.settle(() -> slices(ReportView.request.chart).getOrDefault("Emergency", 0f) == before + 1, 10000));
        // The saved district filter persists after saving.
        assertEquals("Hyderabad", Utils.getDistrictFilter(rv));
    }

    @Test
    public void filterNarrowsThePiesByDistrictSchoolAndDateUntilTheNextLogin() throws Exception {
        Activity rv = AppTests.login("tswreis.supervisor@school.example", "sup1234");
        AppTests.settle(() -> slices(ReportView.absent.chart).containsKey("Absent"), 10000);
        // The unfiltered absent pie, kept to compare after logging in again.
        Map<String, Float> all = slices(ReportView.absent.chart);
        tap(rv, R.id.navigation_filter);
        Dialog popup = filter();
        choose((Spinner) popup.findViewById(R.id.district_id), "Warangal");
        // The school spinner fills only after the district is chosen, which choose waits for.
        choose((Spinner) popup.findViewById(R.id.school_id), "TSWRS GIRLS SCHOOL,WARANGAL");
        popup.findViewById(R.id.date_id).performClick();
        DatePickerDialog picker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DatePickerDialog) picker = (DatePickerDialog) d;
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // DatePickerDialog months start at 0, hence getMonthValue() - 1.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date listener queued by the OK click, so the popup holds the date before
        // saving.
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.save_id).performClick();

        // the seed holds one Warangal request dated yesterday (an emergency) and no attendance of yesterday
        assertTrue(AppTests.settle(() -> slices(ReportView.request.chart).equals(Collections.singletonMap("Emergency", 1f))
                && slices(ReportView.absent.chart).isEmpty(), 10000));
        // Both the school name and the date are stored as filters, the date in yyyy-MM-dd form as
        // LocalDate.toString gives it.
        assertEquals("TSWRS GIRLS SCHOOL,WARANGAL", Utils.getSchoolFilter(rv));
        assertEquals(yesterday.toString(), Utils.getDateFilter(rv));

        // A new login clears the stored filters, so the absent pie must equal the unfiltered map
        // again.
        AppTests.login(ADMIN, "admin1234");
        assertTrue(AppTests.settle(() -> slices(ReportView.absent.chart).equals(all), 10000));
    }

    @Test
    public void aSchoolStatusSliceOpensItsCriteria() throws Exception {
        // The first opening only fills the local school status cache.
        open("TSWREIS_ADMIN", ADMIN);
        DatabaseHelper cache = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Waits until the cache holds rows, so the second opening can draw the status pie from it.
        assertTrue(AppTests.settle(() -> cache.getAllSchoolHealthStatus().length() > 0, 10000));
        ReportView rv = open("TSWREIS_ADMIN", ADMIN).get();
        PieChart status = rv.findViewById(R.id.schoolStatuschart);
        // The first slice must be Red, which the touch below relies on.
        assertEquals("Red", slices(status).keySet().iterator().next());

        long t = SystemClock.uptimeMillis();
        float x = status.getWidth() * 0.7f, y = status.getHeight() * 0.4f; // in the first slice, clockwise from the top
        status.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        status.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Touching the first slice opens the criteria list for that status.
        Activity criteria = AppTests.follow(rv, 5000);
        assertTrue(criteria instanceof SchoolHealthCriteria);
        ListView rows = criteria.findViewById(R.id.schoolHealthCritetiaListView);
        assertEquals("TSWRS BOYS SCHOOL,HYDERABAD", ((TextView) rows.getChildAt(0).findViewById(R.id.SchoolHealthCritetiatv)).getText().toString());

        // Clicking a criteria row starts the school health screen for that school.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent next = AppTests.nextStarted(criteria);
        assertEquals(SchoolHealth.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void profileSheetShowsTheLogin() throws Exception {
        // Logs in for real, because the profile sheet shows the stored login.
        Activity rv = AppTests.login(RHSO, "rhso1234");
        tap(rv, R.id.navigation_profile);

        Dialog sheet = shown(R.id.profilename);
        assertEquals("Venkat Reddy", ((TextView) sheet.findViewById(R.id.profilename)).getText().toString());
        assertEquals(RHSO, ((TextView) sheet.findViewById(R.id.profileemail)).getText().toString());
        // This login has no school, so the school field is empty.
        assertEquals("", ((TextView) sheet.findViewById(R.id.profileschoolName)).getText().toString());
        assertEquals("Hyderabad", ((TextView) sheet.findViewById(R.id.profiledistrict)).getText().toString());
    }

    @Test
    public void showEhrOpensTheTypedStudentOrTheSchoolSearch() {
        ReportView rv = open("TSWREIS_ADMIN", ADMIN).get();
        tap(rv, R.id.navigation_ehr);
        android.app.AlertDialog dialog = (android.app.AlertDialog) shown(R.id.stEhrrb);
        // Choosing lookup by id reveals the three id fields.
        dialog.findViewById(R.id.stEhrIdrb).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.stEhrbyIdLout).getVisibility());
        ((EditText) dialog.findViewById(R.id.ehrStudentIdsch)).setText("HYD");
        ((EditText) dialog.findViewById(R.id.ehrStudentIdcode)).setText("61602");
        ((EditText) dialog.findViewById(R.id.ehrStudentId)).setText("1");
        // The three fields are joined with underscores: HYD, 61602 and 1 become HYD_61602_1, sent
        // as studentId.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ehr = AppTests.nextStarted(rv);
        assertEquals(EHRnewExpand.class.getName(), ehr.getComponent().getClassName());
        assertEquals("HYD_61602_1", ehr.getStringExtra("studentId"));

        tap(rv, R.id.navigation_ehr);
        // Choosing search by school starts the school search at once, without the OK button, and
        // passes the user type on.
        shown(R.id.stEhrrb).findViewById(R.id.stEhrSchrb).performClick();
        Intent bySchool = AppTests.nextStarted(rv);
        assertEquals(EHRSearchBySchool.class.getName(), bySchool.getComponent().getClassName());
        assertEquals("TSWREIS_ADMIN", bySchool.getStringExtra("user_type"));
    }

    @Test
    public void aBcWelfareDoctorsMenuReportsOpensTheirPies() throws Exception {
        // The login is stored first, so the admin dashboard reads this user type from preferences.
        AppTests.storeLogin("bcwelfare.dr@school.example", "dr1234", "BCWELFARE_DOCTOR");
        Activity admin = Robolectric.buildActivity(AdminDashBoard.class).setup().get();
        ((Toolbar) admin.findViewById(R.id.action_bar)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        // The settings menu item opens the report screen with the stored user type as extra.
        Activity rv = AppTests.follow(admin, 2000);
        assertEquals("BCWELFARE_DOCTOR", rv.getIntent().getStringExtra("user_type"));
        // The BCWELFARE_DOCTOR pies load and show an Attended slice.
        assertTrue(AppTests.settle(() -> slices(ReportView.absent.chart).containsKey("Attended"), 10000));
    }

    @Test
    public void fieldOfficerItemOpensTheReports() {
        ReportView rv = open("TSWREIS_SUPERVISOR", "tswreis.supervisor@school.example").get();
        tap(rv, R.id.navigation_chart);
        // The chart item of the navigation bar opens the field officer list.
        assertEquals(FieldOfficerAll.class.getName(), AppTests.nextStarted(rv).getComponent().getClassName());
    }

    @Test
    public void offlineTheDashboardAndFilterOnlyWarn() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkUtils.isConnected returns false.
        shadowOf(cm).setActiveNetworkInfo(null);
        ReportView rv = open("TSWREIS_ADMIN", ADMIN).get();
        // Opening the screen offline only shows this toast.
        assertEquals("Please try after network available", ShadowToast.getTextOfLatestToast());

        tap(rv, R.id.navigation_filter);
        assertEquals("No internet available this", ShadowToast.getTextOfLatestToast());
        // The filter tap shows a toast, and no popup with a district spinner is opened.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertNull(d.findViewById(R.id.district_id));
    }

    @Test
    public void sanitationSchoolListOpensTheSchoolsImages() throws Exception {
        // Asks the server directly for the schools answering No to the toilets question today,
        // along with their attachments.
        JSONObject drill = new JSONObject(post("to_dashboard", "date=" + LocalDate.now() + "&que=Toilets%2FCleanliness+Toilets+or+Bathrooms&opt=No"));
        // String.valueOf passes the text null if the answer holds no Hyderabad entry.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), school_list.class)
                .putExtra("schools_list", String.valueOf(drill.getJSONObject("schools_list").opt("Hyderabad")))
                .putExtra("attachment_list", drill.getJSONObject("attachment_list").toString());
        school_list list = Robolectric.buildActivity(school_list.class, i).setup().get();
        // The check button of the school list opens the images of its schools.
        list.findViewById(list.CHECK_BUTTON_ID).performClick();

        Activity images = AppTests.follow(list, 5000);
        assertTrue(images instanceof FetchImages);
        android.widget.GridView grid = images.findViewById(R.id.fetchImagesGrid);
        // The one attachment of that school appears as a single grid item.
        assertEquals(1, grid.getAdapter().getCount());
        assertTrue(grid.getAdapter().getItem(0).toString().endsWith("/uploads/requests/att1.png"));
    }
}
