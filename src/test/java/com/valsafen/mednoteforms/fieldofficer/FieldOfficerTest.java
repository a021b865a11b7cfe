/*
 * Drives the field officer screens against the test backend that is started before each test. A
 * stored login brings up the reports list, and tapping a row builds the next activity from the
 * intent the tapped screen started; the student list and the full view are then read through their
 * text views. The helpers chain in a fixed order: reports, or the splash screen, come first, then
 * open on a reports row reaches the student list, and open again on a student row reaches the full
 * view. open picks the next screen class from the type of the screen that was tapped, so it serves
 * only these two steps.
 */
package com.valsafen.mednoteforms.fieldofficer;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valsafen.mednoteforms.Activities.FieldOfficerAll;
import com.valsafen.mednoteforms.Activities.FieldOfficerStudentFullView;
import com.valsafen.mednoteforms.Activities.FieldOfficerStudentList;
import com.valsafen.mednoteforms.Activities.SplashScreen2;
import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A field officer's reports (FieldOfficerAll) → the students of a row → a student's full view. */
@RunWith(AppTestRunner.class)
public class FieldOfficerTest {
    /**
     * Starts the test backend before each test, because every screen here loads its lists from it.
     */
    @Before
    public void start() throws Exception { AppTests.backend(); }

    /** The landing screen as SplashScreen2 starts it for a stored field officer login, once its reports are in. */
    static Activity reports(String email, String userType) {
        // Every field officer account here uses the same password, so only the email and user type
        // change per call.
        AppTests.storeLogin(email, "fo1234", userType);
        // setup() runs create, start and resume, so the screen has begun loading its reports
        // before the wait below.
        Activity all = Robolectric.buildActivity(FieldOfficerAll.class).setup().get();
        // The wait ends when the list has rows or when the empty view is visible, so this one
        // helper serves officers with and without reports. The assert fails if neither happens
        // within 10 seconds.
        assertTrue(AppTests.settle(() -> ((ListView) all.findViewById(R.id.fieldOfficerReportsList)).getChildCount() > 0
                || all.findViewById(R.id.fieldOfficerEmpty).getVisibility() == View.VISIBLE, 10000));
        return all;
    }

    /** Taps a row and brings up the screen it starts (the student list, or a student's full view). */
    static Activity open(Activity from, ListView list, int row) {
        // Clicks the row as the list's item listener would see it, passing the row index as both
        // the position and the id.
        list.performItemClick(list.getChildAt(row), row, row);
        // A tap on the reports screen leads to the student list. Any other screen passed in is
        // taken to be the student list, whose rows lead to the full view.
        Class<? extends Activity> next = from instanceof FieldOfficerAll ? FieldOfficerStudentList.class : FieldOfficerStudentFullView.class;
        // The intent the tapped screen started is handed to the new activity, so the activity
        // receives whatever extras the tap put on it.
        return Robolectric.buildActivity(next, AppTests.nextStarted(from)).setup().get();
    }

    /**
     * Joins the first text view of each row with a trailing ';'. Two students give "A;B;" and an
     * empty list gives "".
     */
    static String rows(Activity students) {
        ListView list = students.findViewById(R.id.fieldStudentsList);
        // The wait's result is not checked, so a list still empty after 3 seconds yields an empty
        // string, and the caller's assert catches it.
        AppTests.settle(() -> list.getChildCount() > 0, 3000);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) b.append(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText()).append(';');
        return b.toString();
    }

    static String shown(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void anOfficerOpensEachOfTwoStudentsFullViewWithItsAttachments() throws Exception {
        // Goes through SplashScreen2 and follows the screen it starts, which checks that the
        // splash screen routes this user type to the reports list.
        AppTests.storeLogin("tswreis.fo@school.example", "fo1234", "TSWREIS_FO");
        Activity all = AppTests.follow(Robolectric.buildActivity(SplashScreen2.class).setup().get(), 10000);
        ListView reports = all.findViewById(R.id.fieldOfficerReportsList);
        assertTrue(AppTests.settle(() -> reports.getChildCount() > 0, 10000));
        // The first row is the all-reports entry, and its count of 2 matches the two students
        // listed next.
        assertEquals("All reports (2)", ((TextView) reports.getChildAt(0)).getText().toString());
        Activity students = open(all, reports, 0);
        assertEquals("Dinesh R;Arjun K;", rows(students));

        // One entry per student row, in list order: the unique id, the investigations and the
        // patient details expected on that student's full view.
        String[][] expected = {{"HYD_61602_4", "Chest X-ray, PEFR", "Admitted overnight for acute asthma"}, {"HYD_61602_1", "EEG", "Seizure episode at school, stable now"}};
        for (int i = 0; i < 2; i++) {
            AppCompatActivity full = (AppCompatActivity) open(students, (ListView) students.findViewById(R.id.fieldStudentsList), i);
            assertEquals(expected[i][0], shown(full, R.id.stUniqueIdtv));
            assertEquals(expected[i][1], shown(full, R.id.investigations));
            assertEquals(expected[i][2], shown(full, R.id.patient_details));
            // Only the first student's full view shows the doctor advice block.
            assertEquals(i == 0, full.findViewById(R.id.doctorAdviceLout).getVisibility() == View.VISIBLE);
            // Each student has one other attachment. Tapping it opens a fragment tagged
            // "slideshow", whose counter reads "1 of 1".
            assertEquals("(1)", shown(full, R.id.otherCount));
            RecyclerView others = full.findViewById(R.id.recycler_view1);
            AppTests.settle(() -> others.getChildCount() > 0, 3000);
            AppTests.tap(others, 0);
            AppTests.settle(() -> full.getSupportFragmentManager().findFragmentByTag("slideshow") != null, 3000);
            Fragment slides = full.getSupportFragmentManager().findFragmentByTag("slideshow");
            assertEquals("1 of 1", ((TextView) slides.getView().findViewById(R.id.lbl_count)).getText().toString());
        }
    }

    @Test
    public void eachFieldOfficerRoleSeesItsOwnTwoStudents() {
        // Each entry holds a login email, a user type and the expected student rows behind that
        // role's first report row.
        String[][] roles = {{"bcwelfare.fo@school.example", "BCWELFARE_FO", "Manasa G;Keerthi B;"}, {"ttwreis.fo@school.example", "TTWREIS_FO", "Nandini T;Lavanya D;"}};
        for (String[] role : roles) {
            Activity all = reports(role[0], role[1]);
            assertEquals(role[2], rows(open(all, (ListView) all.findViewById(R.id.fieldOfficerReportsList), 0)));
        }
    }

    @Test
    public void aSectionRowListsOnlyItsStudentsAndAReviewShowsTheCaseClosing() {
        Activity all = reports("ttwreis.fo@school.example", "TTWREIS_FO");
        ListView reports = all.findViewById(R.id.fieldOfficerReportsList);
        // Row 3 is the review section, with one case. Opening it lists only that student rather
        // than every student in the reports.
        assertEquals("Review Cases (1)", ((TextView) reports.getChildAt(3)).getText().toString());
        Activity students = open(all, reports, 3);
        assertEquals("Nandini T;", rows(students));
        Activity full = open(students, (ListView) students.findViewById(R.id.fieldStudentsList), 0);
        // A reviewed case shows the review block with case close set to "Yes" and hides the doctor
        // advice block.
        assertEquals("Yes", shown(full, R.id.review_caseclose));
        assertEquals(View.VISIBLE, full.findViewById(R.id.reviewLout).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.doctorAdviceLout).getVisibility());
    }

    @Test
    public void anOfficerWithoutReportsSeesTheEmptyState() {
        // This officer's login has no reports, so reports() returns through the empty-state branch
        // of its wait.
        Activity all = reports("tswreis.fo2@school.example", "TSWREIS_FO");
        assertEquals(View.VISIBLE, all.findViewById(R.id.fieldOfficerEmpty).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.fieldOfficerReportsList).getVisibility());
    }
}
