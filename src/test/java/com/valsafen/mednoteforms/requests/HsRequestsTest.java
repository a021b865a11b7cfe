/*
 * Checks a health supervisor's health requests end to end: raising emergency, acute and chronic
 * requests from the lists screen's tabs, searching and paging those lists, opening a request and
 * updating it so it moves to the cured tab, the dialog shown when another user holds a request, a
 * refusal without a student id, and the lists failing offline. Each test starts from the backend
 * and login that setUp prepares. Names made by unique() let a search count only the rows of the
 * current test. Results are checked on screen through toasts, dialogs and list counts, and in the
 * documents the backend stored, through stored().
 */
package com.valsafen.mednoteforms.requests;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Activities.Eemergencyst_updateform;
import com.valsafen.mednoteforms.Activities.HealthRequeststActivity_Viewpager;
import com.valsafen.mednoteforms.Activities.NormalDiseaseActivity;
import com.valsafen.mednoteforms.Fragments.Chronicst_Fragment;
import com.valsafen.mednoteforms.Fragments.CuredHsFragment;
import com.valsafen.mednoteforms.Fragments.Emergencyst_Fragment;
import com.valsafen.mednoteforms.Fragments.Normalst_Fragment;
import com.valsafen.mednoteforms.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valsafen.mednoteforms.requests.Requests.*;
import static org.junit.Assert.*;

/** The HS's health requests: raised from the lists' compose buttons, listed per type, opened (with the lock) and updated. */
@RunWith(AppTestRunner.class)
public class HsRequestsTest {
    /**
     * Account of the logged-in user for every test except the paging test, which logs in to
     * another school's account.
     */
    static final String HS = "hyd.61602.hs@school.example";

    /**
     * Runs before each test. The backend is prepared first, then the login and user name are
     * stored, so every screen built later in the test sees this user.
     */
    @Before
    public void setUp() throws Exception {
        AppTests.backend();
        login(HS, "TSWREIS_HS", "Ravi Kumar");
    }

    @Test
    public void theComposeButtonsRaiseEmergencyAcuteAndChronicRequestsThatShowInTheirLists() throws Exception {
        // unique() appends System.nanoTime() in base 36, so the names differ between runs and a
        // search for this name finds only rows raised here.
        String name = unique("Raised");
        Activity lists = Robolectric.buildActivity(HealthRequeststActivity_Viewpager.class).setup().get();
        // One row per pager tab, in tab order 0, 1, 2: the compose button, the form's
        // disease-section button, and a checkbox in that section to tick.
        int[][] tabs = {{R.id.emergencycompose, R.id.emergency_disease, R.id.ch_seizures}, {R.id.normalccompose, R.id.acute_disease, R.id.st_fever},
                {R.id.chroniccompose, R.id.chronic_diseases, R.id.cdEyesglacoumaCb}};
        for (int t = 0; t < 3; t++) {
            ((ViewPager) lists.findViewById(R.id.pager)).setCurrentItem(t, false);
            // The condition never holds and the result is ignored, so the call only gives the
            // pager up to 300 ms to settle.
            AppTests.settle(() -> false, 300);
            lists.findViewById(tabs[t][0]).performClick();
            // Only the emergency compose button asks first; its positive button has to be clicked
            // before the form opens.
            if (t == 0) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            Activity form = AppTests.follow(lists, 5000);
            form.findViewById(R.id.student_info).performClick();
            ((EditText) form.findViewById(R.id.uniqeidd)).setText("HYD_61602_" + (t + 2));
            ((EditText) form.findViewById(R.id.st_name)).setText(name + t);
            form.findViewById(tabs[t][1]).performClick();
            ((CheckBox) form.findViewById(tabs[t][2])).setChecked(true);
            if (t == 2) ((CheckBox) form.findViewById(R.id.cdEyesothersCb)).setChecked(true);
            form.findViewById(R.id.reviewInfo).performClick();
            AppTests.settle(() -> false, 300);
            ((Spinner) form.findViewById(R.id.HSFspRequestType)).setSelection(t + 1);
            ((EditText) form.findViewById(R.id.st_description)).setText("Raised from the list");
            ShadowToast.reset();
            form.findViewById(R.id.st_submit).performClick();
            assertTrue(AppTests.settle(() -> ShadowToast.shownToastCount() > 0, 10000));
            assertEquals("Request raised successfully", ShadowToast.getTextOfLatestToast());
        }
        // A freshly built lists screen loads its lists again and picks up the three new requests.
        Activity again = Robolectric.buildActivity(HealthRequeststActivity_Viewpager.class).setup().get();
        assertEquals(1, search(page(again, 0, Emergencyst_Fragment.class), name + 0));
        assertEquals(1, search(page(again, 1, Normalst_Fragment.class), name + 1));
        assertEquals(1, search(page(again, 2, Chronicst_Fragment.class), name + 2));
        // The chronic request's stored document must list both ticked eye problems, Glacouma first
        // and then Others.
        assertTrue(stored(name + 2).toString().contains("\"Eyes\":[\"Glacouma\",\"Others\"]"));
    }

    @Test
    public void theListsSearchShowTenMoreOnNextAndRefreshOnASwipe() throws Exception {
        String name = unique("Paged");
        login("wgl.72101.hs@school.example", "TSWREIS_HS", "Lakshmi Devi");
        // Raises 11 requests directly through the backend, named with the suffixes a to k (i = 0
        // to 10).
        for (int i = 0; i < 11; i++) raise("WGL_72101_1", name + (char) ('a' + i), "Emergency", "emergency_identifier", "Seizures");
        Activity lists = Robolectric.buildActivity(HealthRequeststActivity_Viewpager.class).setup().get();
        View page = page(lists, 0, Emergencyst_Fragment.class);
        ListView list = loaded(page);
        // The first load shows only ten rows.
        assertEquals(10, list.getAdapter().getCount());
        // The ten rows shown include the last request raised (k) but not the first (a); a is
        // reached only through Next.
        assertEquals(1, search(page, name + "k"));
        assertEquals(0, search(page, name + "a"));
        page.findViewById(R.id.next).performClick();
        // Next appends to the list, so the count grows past 10.
        assertTrue(AppTests.settle(() -> list.getAdapter().getCount() > 10, 10000));
        raise("WGL_72101_2", name + "z", "Emergency", "emergency_identifier", "Seizures");
        swipeDown(page.findViewById(R.id.swipeHsEmergencyrecycler));
        assertTrue(AppTests.settle(() -> search(page, name + "z") == 1, 10000));
    }

    @Test
    public void anOpenedRequestIsUpdatedAndMovesToCured() throws Exception {
        String name = unique("Updated");
        // Uses student id suffix 3, the same id the compose test gives its acute request.
        raise("HYD_61602_3", name, "Emergency", "emergency_identifier", "Burns");
        Activity lists = Robolectric.buildActivity(HealthRequeststActivity_Viewpager.class).setup().get();
        View page = page(lists, 0, Emergencyst_Fragment.class);
        assertEquals(1, search(page, name));
        // The search left exactly one row, so row 0 is this request.
        tapFirstRow(page);
        Activity form = AppTests.follow(lists, 5000);
        assertTrue(form instanceof Eemergencyst_updateform);
        form.findViewById(R.id.student_info).performClick();
        // The update form shows the name the request was raised with.
        assertEquals(name, ((EditText) form.findViewById(R.id.stnameDoc)).getText().toString());
        form.findViewById(R.id.reviewInfo).performClick();
        ((EditText) form.findViewById(R.id.reviewDescrip_doc)).setText("Healed, back to class");
        Spinner status = form.findViewById(R.id.HSFspStatus_doc);
        // Picks Cured by its label rather than by position, so the order of the status entries
        // does not matter.
        for (int i = 0; i < status.getCount(); i++) if ("Cured".equals(status.getItemAtPosition(i))) status.setSelection(i);
        form.findViewById(R.id.requestSubmit).performClick();
        Activity back = AppTests.follow(form, 10000);
        assertTrue(ShadowToast.showedToast("Request updated successfully"));
        assertEquals(0, search(page(back, 0, Emergencyst_Fragment.class), name));
        ListView cured = loaded(page(back, 3, CuredHsFragment.class));
        assertTrue(shows(cured, name));
        // The update lands in page2 of the stored document: the description under Problem Info and
        // the status under Review Info.
        JSONObject page2 = stored(name).getJSONObject("doc_data").getJSONObject("widget_data").getJSONObject("page2");
        assertEquals("Healed, back to class", page2.getJSONObject("Problem Info").getString("Description"));
        assertEquals("Cured", page2.getJSONObject("Review Info").getString("Status"));
    }

    @Test
    public void aRequestTheDoctorHoldsOpenGivesTheLockMessage() throws Exception {
        String name = unique("Locked");
        raise("HYD_61602_4", name, "Emergency", "emergency_identifier", "Burns");
        post("get_full_doc_emergency", "doc_id", stored(name).getJSONObject("doc_properties").getString("doc_id"),
                "user_type", "PANACEA_DOCTOR", "doc_access", "true", "access_by", "DOCTOR Dr Suresh Rao");
        Activity lists = Robolectric.buildActivity(HealthRequeststActivity_Viewpager.class).setup().get();
        View page = page(lists, 0, Emergencyst_Fragment.class);
        assertEquals(1, search(page, name));
        tapFirstRow(page);
        // Instead of opening the update form, the tap shows a support AlertDialog, possibly only
        // after a reply arrives, hence the 10000 ms wait.
        assertTrue(AppTests.settle(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog, 10000));
        Dialog lock = ShadowDialog.getLatestDialog();
        assertEquals("This request is currently using \nby DOCTOR Dr Suresh Rao please wait....",
                ((TextView) lock.findViewById(android.R.id.message)).getText().toString());
        lock.findViewById(android.R.id.button1).performClick();
        // Dismissing the dialog with its positive button opens no screen.
        assertNull(AppTests.nextStarted(lists));
    }

    @Test
    public void aRequestWithoutAStudentIdIsRefusedWithTheServersMessage() {
        Activity form = Robolectric.buildActivity(NormalDiseaseActivity.class).setup().get();
        form.findViewById(R.id.student_info).performClick();
        ((EditText) form.findViewById(R.id.st_name)).setText(unique("NoId"));
        form.findViewById(R.id.reviewInfo).performClick();
        AppTests.settle(() -> false, 300);
        ((Spinner) form.findViewById(R.id.HSFspRequestType)).setSelection(2);
        form.findViewById(R.id.st_submit).performClick();
        assertTrue(AppTests.settle(() -> ShadowToast.shownToastCount() > 0, 10000));
        assertEquals("Please enter the student unique id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachListShowsNoRowToTapWhenNextOrARefreshFailsOffline() throws Exception {
        // Rows are {tab index, fragment class, Next button id, swipe layout id}. The cured tab (3)
        // uses the same Next and swipe ids as the chronic tab.
        Object[][] tabs = {{3, CuredHsFragment.class, R.id.chronic_next, R.id.swipeHsChronicrecycler},
                {0, Emergencyst_Fragment.class, R.id.next, R.id.swipeHsEmergencyrecycler},
                {1, Normalst_Fragment.class, R.id.normal_next, R.id.swipeHsNormalrecycler},
                {2, Chronicst_Fragment.class, R.id.chronic_next, R.id.swipeHsChronicrecycler}};
        for (Object[] t : tabs) {
            // A new lists screen is built for each tab. The casts from Object are unchecked, hence
            // the suppression.
            @SuppressWarnings("unchecked") View page = page(Robolectric.buildActivity(HealthRequeststActivity_Viewpager.class).setup().get(), (int) t[0], (Class<? extends Fragment>) t[1]);
            // After each offline Next and each offline refresh, the helper runs this check, which
            // waits up to 10000 ms for the "Unable to load requests" toast.
            tapShownRowsWhenNextOrARefreshFailsOffline(page, (int) t[2], (int) t[3], () -> assertTrue(AppTests.settle(() -> ShadowToast.showedToast("Unable to load requests"), 10000)));
        }
    }
}
