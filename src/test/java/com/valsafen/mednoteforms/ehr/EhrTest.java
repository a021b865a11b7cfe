/*
 * Drives the student record screen EHRnewExpand against the stub backend from several entry
 * points: the id dialog on the doctor dashboard and on ReportView, the district, school and
 * student search screen, and the HS dashboard's cached class list. Entry tests capture the intent
 * the previous screen started for EHRnewExpand, build the screen from it, and wait until its
 * expandable list holds a group. Other tests open a record directly by id to check the day-to-day
 * issues tab, the screening history tab and the empty tabs of an unknown id. Screen content is
 * compared as the text of visible TextViews, one per line.
 */
package com.valsafen.mednoteforms.ehr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.valsafen.mednoteforms.Activities.AdminDashBoard;
import com.valsafen.mednoteforms.Activities.DashBoardActivity;
import com.valsafen.mednoteforms.Activities.Day2DayIssuesFullDetails;
import com.valsafen.mednoteforms.Activities.EHRnewExpand;
import com.valsafen.mednoteforms.Activities.FullScreenImageView;
import com.valsafen.mednoteforms.Activities.HsEHRActivity;
import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.PieGraphs.ReportView;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A student's health record (EHRnewExpand): opened by id, by district → school → student and from the cached list; its tabs. */
@RunWith(AppTestRunner.class)
public class EhrTest {
    static final String HS = "hyd.61602.hs@school.example", ADMIN = "tswreis.admin@school.example";

    /**
     * Each test starts the stub backend. Logins are stored inside the tests, because the roles
     * differ from test to test.
     */
    @Before
    public void start() throws Exception { AppTests.backend(); }

    /** The text of every visible TextView under the view, one a line. */
    static String text(View v) {
        // Views that are not VISIBLE contribute nothing, and neither do their subtrees, so the
        // result matches what is on screen.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        // Children are walked depth first in layout order. A leaf that is neither a TextView nor a
        // ViewGroup adds nothing. For example, a visible row holding a TextView "A" and a gone
        // TextView "B" gives "A\n".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The record screen as ReportView's EHR dialog starts it for a typed id. */
    static Intent ehrIntent(String studentId) {
        // The id is passed whole, with its three parts already joined by underscores, such as
        // HYD_61602_3.
        return new Intent(RuntimeEnvironment.getApplication(), EHRnewExpand.class)
                .putExtra("schoolType", "tswreis").putExtra("studentId", studentId).putExtra("user_type", "TSWREIS_ADMIN");
    }

    /** Brings up the record screen and waits for its record (the list sits in the first tab once the pager is set). */
    static EHRnewExpand open(Intent intent) {
        // lvExp is looked up on every poll because it can be null until the first tab exists. The
        // ten-second limit covers fetching the record.
        EHRnewExpand ehr = Robolectric.buildActivity(EHRnewExpand.class, intent).setup().get();
        assertTrue(AppTests.settle(() -> ehr.findViewById(R.id.lvExp) != null
                && ((ExpandableListView) ehr.findViewById(R.id.lvExp)).getExpandableListAdapter().getGroupCount() > 0, 10000));
        return ehr;
    }

    /** The shown record's text, its first group opened. */
    static String record(EHRnewExpand ehr) {
        ExpandableListView list = ehr.findViewById(R.id.lvExp);
        // Expanding group 0 adds its children to the view tree so text() can read them. The wait
        // ends once a "Name : " line appears, and the text is then read again for the result.
        list.expandGroup(0);
        AppTests.settle(() -> text(list).contains("Name : "), 3000);
        return text(list);
    }

    /** Waits for the screen to start the record screen and gives its intent. */
    static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        // The wait keeps polling until an intent for EHRnewExpand arrives. If it runs out, the
        // last value polled is returned, which may be null or another screen's intent, and
        // building the record screen from it then fails.
        AppTests.settle(() -> (next[0] = AppTests.nextStarted(from)) != null && next[0].getComponent().getClassName().equals(EHRnewExpand.class.getName()), 5000);
        return next[0];
    }

    /** Opens the EHR dialog where the screen has it and picks the option (by id or by school). */
    static AlertDialog ehrDialog(View opener, int option) {
        // The dialog the click opens is taken as the latest dialog. Checking the radio button
        // switches it to the chosen mode.
        opener.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(option)).setChecked(true);
        AppTests.settle(() -> false, 300); // the school type spinner reports its first item once laid out
        return dialog;
    }

    /** Types the id's three parts into the dialog and taps "Show EHR". */
    static void showById(AlertDialog dialog, String school, String code, String id) {
        ((EditText) dialog.findViewById(R.id.ehrStudentIdsch)).setText(school);
        ((EditText) dialog.findViewById(R.id.ehrStudentIdcode)).setText(code);
        ((EditText) dialog.findViewById(R.id.ehrStudentId)).setText(id);
        // The positive button is the dialog's "Show EHR".
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** ReportView as the start opens it for an admin. */
    static Activity reportView() {
        // The admin login is stored before the activity is built, so the screen starts as that
        // user.
        AppTests.storeLogin(ADMIN, "admin1234", "TSWREIS_ADMIN");
        return Robolectric.buildActivity(ReportView.class, new Intent(RuntimeEnvironment.getApplication(), ReportView.class)
                .putExtra("user_type", "TSWREIS_ADMIN").putExtra("schoolemail", ADMIN)).setup().get();
    }

    @Test
    public void aDoctorOpensARecordByIdFromTheDashboardDialog() {
        AppTests.storeLogin("tswreis.dr@school.example", "dr1234", "TSWREIS_DOCTOR");
        Activity dash = Robolectric.buildActivity(AdminDashBoard.class).setup().get();
        // School, code and number are typed as three parts. The record must show them joined as
        // HYD_61602_1 under "Hospital Unique ID".
        showById(ehrDialog(dash.findViewById(R.id.ehr), R.id.stEhrIdrb), "HYD", "61602", "1");
        assertTrue(record(open(started(dash))).contains("Name : Arjun K\nHospital Unique ID : HYD_61602_1"));
    }

    @Test
    public void adminOpensARecordByIdFromReportView() {
        Activity report = reportView();
        showById(ehrDialog(report.findViewById(R.id.navigation_ehr), R.id.stEhrIdrb), "HYD", "61602", "3");
        assertTrue(record(open(started(report))).contains("Name : Charan M\nHospital Unique ID : HYD_61602_3"));
    }

    @Test
    public void adminSwitchesDistrictsAndFindsAStudentBySchoolAndId() throws Exception {
        Activity report = reportView();
        // Choosing the by-school option moves on to the search screen, which follow returns.
        ehrDialog(report.findViewById(R.id.navigation_ehr), R.id.stEhrSchrb);
        Activity search = AppTests.follow(report, 5000);
        Spinner districts = search.findViewById(R.id.stEhrDistSpinner), schools = search.findViewById(R.id.stEhrSchoolSpinner);
        assertTrue(AppTests.settle(() -> schools.getAdapter() != null, 10000));
        // The districts are selected in turn, index 1 first and then index 0. Each time, the
        // school spinner's first row must show that district's first school, which shows the list
        // reloads on every switch.
        for (String first : new String[]{"TSWRS GIRLS SCHOOL,WARANGAL\n", "TSWRS BOYS SCHOOL,HYDERABAD\n"}) {
            districts.setSelection(first.contains("GIRLS") ? 1 : 0);
            assertTrue(AppTests.settle(() -> schools.getCount() > 0 && text(schools.getAdapter().getView(0, null, schools)).equals(first), 10000));
        }
        AppTests.settle(() -> false, 1000); // the first district's first school loads its students on its own
        // Back on district 0, two schools are listed, and the second is the one whose student is
        // opened below.
        assertEquals(2, schools.getCount());
        assertEquals("SAMPLE SCHOOL,SAMPLE CITY\n", text(schools.getAdapter().getView(1, null, schools)));
        TextView picked = search.findViewById(R.id.ehrStudentIds);
        // Searching before any student is picked must set an error on the picked field and start
        // no screen.
        search.findViewById(R.id.searchEhr).performClick();
        assertEquals("Please select student id", String.valueOf(picked.getError()));
        assertNull(AppTests.nextStarted(search));

        schools.setSelection(1);
        ExpandableListView ids = search.findViewById(R.id.stEhrStudentIdSpinner);
        // After school 1 is chosen, the id list fills with that school's ids, which are prefixed
        // HYD_61605_.
        assertTrue(AppTests.settle(() -> ids.getExpandableListAdapter() != null && ids.getExpandableListAdapter().getChild(0, 0).toString().contains("HYD_61605_"), 10000));
        AppTests.settle(() -> false, 1000);
        search.findViewById(R.id.wxpandDownArrow).performClick();
        int group = 0;
        while (!ids.getExpandableListAdapter().getGroup(group).equals("Class 5")) group++;
        ids.expandGroup(group);
        AppTests.settle(() -> false, 300);
        // Only this group is expanded, so the groups before it take one row each and its first
        // child sits at flat position group + 1. For example, if "Class 5" is group 2, rows 0 to 2
        // are groups and row 3 is its first student.
        ids.performItemClick(ids.getChildAt(group + 1), group + 1, 0);
        // The picked field shows the student's name and id, separated by a comma.
        assertEquals("Farhan A, HYD_61605_1", picked.getText().toString());
        search.findViewById(R.id.searchEhr).performClick();

        assertTrue(record(open(started(search))).contains("Name : Farhan A\nHospital Unique ID : HYD_61605_1"));
    }

    @Test
    public void hsOpensARecordFromTheCachedClassList() {
        AppTests.storeLogin(HS, "hs1234", "TSWREIS_HS");
        // The school name is written between connectDB and closeDB, before the dashboard starts,
        // so the dashboard reads it on creation.
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.connectDB();
        prefs.setString("schoolName", "TSWRS BOYS SCHOOL,HYDERABAD"); // as LoginActivity stores it
        prefs.closeDB();
        Activity dash = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The dashboard fills the SQLite student-id cache after it starts. Waiting until
        // HYD_61602_3 appears there ensures HsEHRActivity has the class list to show.
        assertTrue(AppTests.settle(() -> new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllAttIds().contains("HYD_61602_3"), 10000));
        dash.findViewById(R.id.ehr_layout).performClick();
        // HsEHRActivity is built from the very intent the dashboard started, so it receives that
        // intent's extras.
        Activity cached = Robolectric.buildActivity(HsEHRActivity.class, AppTests.nextStarted(dash)).setup().get();

        RecyclerView classes = cached.findViewById(R.id.r2hattendance_class);
        AppTests.settle(() -> classes.getChildCount() > 0, 3000);
        int row = 0;
        while (!text(classes.getChildAt(row)).equals("Class 6\n")) row++;
        AppTests.tap(classes, row);
        ListView ids = cached.findViewById(R.id.r2hattendance_student_id);
        AppTests.settle(() -> ids.getChildCount() > 0, 3000);
        row = 0;
        while (!text(ids.getChildAt(row)).contains("HYD_61602_3")) row++;
        // Clicking the student row should make the cached-list screen start EHRnewExpand for that
        // id, which started() then captures.
        ids.performItemClick(ids.getChildAt(row), row, row);

        assertTrue(record(open(started(cached))).contains("Name : Charan M\nHospital Unique ID : HYD_61602_3"));
    }

    @Test
    public void aDayToDayIssueOpensItsFullDetailsAndAttachments() {
        EHRnewExpand ehr = open(ehrIntent("HYD_61602_3"));
        ((ViewPager) ehr.findViewById(R.id.ehrViewPager)).setCurrentItem(1);
        ListView issues = ehr.findViewById(R.id.ehrDay2DayIssuesListView);
        AppTests.settle(() -> issues.getChildCount() > 0, 3000);
        Intent details = null;
        // Each issue row is clicked and the intent it starts is checked. The loop stops at the
        // issue whose description extra matches, so the order of the student's other issues does
        // not matter.
        for (int i = 0; details == null && i < issues.getCount(); i++) {
            issues.performItemClick(issues.getChildAt(i), i, i);
            Intent next = AppTests.nextStarted(ehr);
            if ("Pain in the right ear for two days.".equals(next.getStringExtra("description"))) details = next;
        }
        AppCompatActivity full = Robolectric.buildActivity(Day2DayIssuesFullDetails.class, details).setup().get();
        full.findViewById(R.id.student_info).performClick();
        // Tapping student_info fills child_view_hsf, whose text must begin with the student's id,
        // name and further details, one per line.
        assertTrue(text(full.findViewById(R.id.child_view_hsf)).startsWith("HYD_61602_3\nCharan M\n6\nB\nHyderabad\n"));
        full.findViewById(R.id.diagnosisInfo).performClick();
        assertTrue(text(full.findViewById(R.id.child_view_hsf)).contains("Otitis externa"));

        // The attachments section shows one other file. Tapping its thumbnail must open the
        // slideshow fragment at "1 of 1".
        full.findViewById(R.id.exAttachmentsInfo).performClick();
        assertEquals("(1)", ((TextView) full.findViewById(R.id.otherCount)).getText().toString());
        RecyclerView others = full.findViewById(R.id.recycler_view1);
        AppTests.settle(() -> others.getChildCount() > 0, 3000);
        AppTests.tap(others, 0);
        AppTests.settle(() -> full.getSupportFragmentManager().findFragmentByTag("slideshow") != null, 3000);
        Fragment slides = full.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertEquals("1 of 1", ((TextView) slides.getView().findViewById(R.id.lbl_count)).getText().toString());
    }

    @Test
    public void theScreeningHistoryShowsTheRecordsSectionsAndOpensItsAttachment() {
        EHRnewExpand ehr = open(ehrIntent("HYD_61602_1"));
        ((ViewPager) ehr.findViewById(R.id.ehrViewPager)).setCurrentItem(2);
        AppTests.settle(() -> ehr.findViewById(R.id.linearFirst) != null, 3000);
        View screening = ehr.findViewById(R.id.linear_listview);
        long t = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is sent to linearFirst. The test expects that alone to bring up the
        // record's sections in linear_listview.
        ehr.findViewById(R.id.linearFirst).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(text(screening).contains("Physical Exam\n"));
        assertTrue(text(screening).contains("Dental Check-up\n"));

        RecyclerView attachments = ehr.findViewById(R.id.attachmentRecyclerViewEhr);
        AppTests.settle(() -> attachments.getChildCount() > 0, 3000);
        // Clicking the first attachment's thumbnail must start FullScreenImageView, with the
        // image's address in the "img" extra.
        attachments.getChildAt(0).findViewById(R.id.thumbnail).performClick();
        Intent image = AppTests.nextStarted(ehr);
        assertEquals(FullScreenImageView.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("img").endsWith("/uploads/news/news1.png"));
    }

    @Test
    public void anUnknownIdGivesEmptyTabsWithoutACrash() {
        // The screen is built without open(), because open() waits for a group that an unknown id
        // never gets. The pager adapter being set is the sign that loading has ended.
        EHRnewExpand ehr = Robolectric.buildActivity(EHRnewExpand.class, ehrIntent("HYD_61602_999")).setup().get();
        ViewPager pager = ehr.findViewById(R.id.ehrViewPager);
        assertTrue(AppTests.settle(() -> pager.getAdapter() != null, 10000));
        // After moving to the screening tab, all three tabs must be empty: no record groups, no
        // issues adapter, and no visible text in the screening section.
        pager.setCurrentItem(2);
        AppTests.settle(() -> false, 500);
        assertEquals(0, ((ExpandableListView) ehr.findViewById(R.id.lvExp)).getExpandableListAdapter().getGroupCount());
        assertNull(((ListView) ehr.findViewById(R.id.ehrDay2DayIssuesListView)).getAdapter());
        assertEquals("", text(ehr.findViewById(R.id.linear_listview)));
    }
}
