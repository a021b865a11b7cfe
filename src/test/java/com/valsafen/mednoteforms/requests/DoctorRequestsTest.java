/*
 * Covers the doctor's side of health requests. Requests are raised through the backend, then the
 * emergency, normal and chronic screens are built from an intent carrying a user type and a school
 * email. A tab page is searched, a row is tapped, and the details screen that follows is read or
 * answered. The helpers login, raise, unique, page, search, tapFirstRow, loaded, shows and stored
 * come from Requests by static import and act on the backend and the login set up before each
 * test. Names from unique keep rows raised by other tests out of each search.
 */
package com.valsafen.mednoteforms.requests;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Activities.ChronicActivity;
import com.valsafen.mednoteforms.Activities.CommanAndAcuateActivity;
import com.valsafen.mednoteforms.Activities.EmergencyActivity;
import com.valsafen.mednoteforms.Activities.EmergencyDocsFullDetails;
import com.valsafen.mednoteforms.Activities.HealthRequeststActivity_Viewpager;
import com.valsafen.mednoteforms.Fragments.ChronicDocResponceFragment;
import com.valsafen.mednoteforms.Fragments.ChronicHsRequestFragment;
import com.valsafen.mednoteforms.Fragments.CommanAndAcuateDocResponceFragment;
import com.valsafen.mednoteforms.Fragments.CommanAndAcuateHsRequestFragment;
import com.valsafen.mednoteforms.Fragments.DoctorResponce;
import com.valsafen.mednoteforms.Fragments.EmergencyDocs;
import com.valsafen.mednoteforms.Fragments.Emergencyst_Fragment;
import com.valsafen.mednoteforms.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.valsafen.mednoteforms.requests.Requests.*;
import static org.junit.Assert.*;

/** The doctor's request screens: the HS's requests listed per type, their full details, the response that moves them to the response tab (and shows the doctor's name to the HS). */
@RunWith(AppTestRunner.class)
public class DoctorRequestsTest {
    @Before
    public void setUp() throws Exception {
        // Each test starts with the backend up and a doctor login stored. Tests that need another
        // user log in again over it.
        AppTests.backend();
        login("tswreis.dr@school.example", "TSWREIS_DOCTOR", "Dr Suresh Rao");
    }

    /** As the social welfare dashboard opens the three screens for its doctor. */
    static Activity screen(Class<? extends Activity> type, String userType, String email) {
        // The user type and school email go on the intent as the extras "user_type" and
        // "schoolemail".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("user_type", userType).putExtra("schoolemail", email);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The default user type and email, for tests where the doctor's welfare type does not matter.
     */
    static Activity screen(Class<? extends Activity> type) { return screen(type, "PANACEA_DOCTOR", "panacea.dr@school.com"); }

    static Activity openRow(Activity host, int tab, Class<? extends Fragment> type, String name) throws Exception {
        // Opening a row requires the search to narrow the page to exactly one row. The activity
        // the tap started is then followed and returned.
        View page = page(host, tab, type);
        assertEquals(1, search(page, name));
        tapFirstRow(page);
        return AppTests.follow(host, 10000);
    }

    @Test
    public void eachScreenListsTheRequestsTheHsRaised() throws Exception {
        String name = unique("Listed");
        // The three requests share the name prefix. Searching each screen by that prefix finds
        // exactly one row, because each screen lists only its own request type.
        raise("HYD_61602_1", name + "e", "Emergency", "emergency_bites_identifier", "Snake");
        raise("HYD_61602_2", name + "n", "Normal", "normal_general_identifier", "Fever");
        raise("HYD_61602_3", name + "c", "Chronic", "chronic_skin_identifier", "Eczema");
        assertEquals(1, search(page(screen(EmergencyActivity.class), 0, EmergencyDocs.class), name));
        assertEquals(1, search(page(screen(CommanAndAcuateActivity.class), 0, CommanAndAcuateHsRequestFragment.class), name));
        assertEquals(1, search(page(screen(ChronicActivity.class), 0, ChronicHsRequestFragment.class), name));
    }

    @Test
    public void anOpenedRequestShowsItsFullDetails() throws Exception {
        String name = unique("Detailed");
        raise("HYD_61602_5", name, "Emergency", "emergency_identifier", "Seizures");
        Activity details = openRow(screen(EmergencyActivity.class), 0, EmergencyDocs.class, name);
        assertTrue(details instanceof EmergencyDocsFullDetails);
        // Each info header is clicked before its fields are read, which opens that section of the
        // details.
        details.findViewById(R.id.student_info).performClick();
        assertEquals("HYD_61602_5", ((TextView) details.findViewById(R.id.stIdDoc)).getText().toString());
        assertEquals(name, ((TextView) details.findViewById(R.id.stnameDoc)).getText().toString());
        assertEquals("TSWRS BOYS SCHOOL,HYDERABAD", ((TextView) details.findViewById(R.id.stSchoolNameDocs)).getText().toString());
        details.findViewById(R.id.emergency_disease).performClick();
        assertTrue(((CheckBox) details.findViewById(R.id.dedSeizures)).isChecked());
        assertFalse(((CheckBox) details.findViewById(R.id.dedBurns)).isChecked());
        details.findViewById(R.id.reviewInfo).performClick();
        // The review description shows the text of the raised request, "Raised by" followed by the
        // student name.
        assertEquals("Raised by " + name, ((EditText) details.findViewById(R.id.reviewDescrip_doc)).getText().toString());
    }

    @Test
    public void aResponseMovesEachRequestToItsResponseTabWithTheDiagnosisAndTheHsSeesTheDoctor() throws Exception {
        String name = unique("Answered");
        raise("HYD_61602_1", name + "e", "Emergency", "emergency_identifier", "Burns");
        raise("HYD_61602_2", name + "n", "Normal", "normal_general_identifier", "Fever");
        // Each entry holds the host screen, the request tab fragment, the response tab fragment,
        // and the name suffix of the request it answers.
        Object[][] screens = {{EmergencyActivity.class, EmergencyDocs.class, DoctorResponce.class, "e"},
                {CommanAndAcuateActivity.class, CommanAndAcuateHsRequestFragment.class, CommanAndAcuateDocResponceFragment.class, "n"}};
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) s[0];
            Activity details = openRow(screen(type), 0, (Class<? extends Fragment>) s[1], name + s[3]);
            details.findViewById(R.id.diagnosisInfo).performClick();
            ((EditText) details.findViewById(R.id.docdiagDocSummery)).setText("Viral fever " + s[3]);
            ((EditText) details.findViewById(R.id.docdiagDocAdvice)).setText("Rest and fluids");
            ((Spinner) details.findViewById(R.id.docdiagDocPrescription)).setSelection(1);
            details.findViewById(R.id.reviewInfo).performClick();
            ((Spinner) details.findViewById(R.id.HSFspStatus_doc)).setSelection(2);
            details.findViewById(R.id.requestSubmit).performClick();
            // Submitting returns to the host screen, which is found by following the screen the
            // details screen started.
            Activity back = AppTests.follow(details, 10000);
            assertTrue(ShadowToast.showedToast("Response submitted successfully"));
            assertEquals(type, back.getClass());
            // The answered request has left tab 0 and is opened from tab 1, the response tab,
            // where the saved summary shows.
            assertEquals(0, search(page(back, 0, (Class<? extends Fragment>) s[1]), name + s[3]));
            Activity response = openRow(back, 1, (Class<? extends Fragment>) s[2], name + s[3]);
            response.findViewById(R.id.diagnosisInfo).performClick();
            assertEquals("Viral fever " + s[3], ((EditText) response.findViewById(R.id.docdiagDocSummery)).getText().toString());
            assertEquals("Advice", ((Spinner) response.findViewById(R.id.docdiagDocPrescription)).getSelectedItem());
            // The advice is also checked in the stored record, under doc_data, widget_data, page2
            // and "Diagnosis Info".
            JSONObject diagnosis = stored(name + s[3]).getJSONObject("doc_data").getJSONObject("widget_data").getJSONObject("page2").getJSONObject("Diagnosis Info");
            assertEquals("Rest and fluids", diagnosis.getString("Doctor Advice"));
        }
        // Logged in as the HS, the emergency request's row in the loaded list must show the
        // answering doctor's name.
        login("hyd.61602.hs@school.example", "TSWREIS_HS", "Ravi Kumar");
        View hs = page(Robolectric.buildActivity(HealthRequeststActivity_Viewpager.class).setup().get(), 0, Emergencyst_Fragment.class);
        assertEquals(1, search(hs, name + "e"));
        assertTrue(shows(loaded(hs), "Dr Suresh Rao"));
    }

    @Test
    public void nextShowsTenMoreAndTheSearchNarrowsTheList() throws Exception {
        String name = unique("Paged");
        // Raises eleven chronic requests with name suffixes a to k. The first page holds ten, and
        // search covers only loaded rows: k, raised last, is found on the first page, while a,
        // raised first, is found only after Next loads more.
        for (int i = 0; i < 11; i++) raise("WGL_72101_2", name + (char) ('a' + i), "Chronic", "chronic_eyes_identifier", "Myopia");
        View page = page(screen(ChronicActivity.class), 0, ChronicHsRequestFragment.class);
        assertEquals(10, loaded(page).getAdapter().getCount());
        assertEquals(1, search(page, name + "k"));
        assertEquals(0, search(page, name + "a"));
        // The search is cleared before Next, so the later count reflects the whole list.
        search(page, "");
        page.findViewById(R.id.next).performClick();
        assertTrue(AppTests.settle(() -> loaded(page).getAdapter().getCount() > 10, 10000));
        assertEquals(1, search(page, name + "a"));
    }

    @Test
    public void aDoctorWithNoRequestsSeesTheNoRequestMessage() {
        // This doctor's login has no requests, so both tabs show the no-request message and a
        // search finds nothing.
        login("bcwelfare.dr@school.example", "BCWELFARE_DOCTOR", "Dr Anil Varma");
        Activity host = screen(EmergencyActivity.class, "BCWELFARE_DOCTOR", "bcwelfare.dr@school.com");
        View page = page(host, 0, EmergencyDocs.class);
        TextView message = page.findViewById(R.id.noRequest);
        assertTrue(AppTests.settle(() -> message.isShown(), 10000));
        assertEquals("No Request to show...", message.getText().toString());
        assertEquals(0, search(page, "Ravi"));
        View responses = page(host, 1, DoctorResponce.class);
        TextView none = responses.findViewById(R.id.noRequest);
        assertTrue(AppTests.settle(() -> none.isShown(), 10000));
        assertEquals(0, search(responses, "Ravi"));
    }

    @Test
    public void aDoctorWithNoRequestsCanStillTypeInTheSearch() {
        login("bcwelfare.dr@school.example", "BCWELFARE_DOCTOR", "Dr Anil Varma");
        View page = page(screen(CommanAndAcuateActivity.class, "BCWELFARE_DOCTOR", "bcwelfare.dr@school.com"), 0, CommanAndAcuateHsRequestFragment.class);
        TextView message = page.findViewById(R.id.noRequest);
        assertTrue(AppTests.settle(() -> message.isShown(), 10000));
        ((EditText) page.findViewById(R.id.inputSearch)).setText("Ravi");
        assertEquals("No Request to show...", message.getText().toString());
    }

    @Test
    public void eachListShowsNoRowToTapWhenNextOrARefreshFailsOffline() throws Exception {
        // Lists all six tab pages, each as its host screen, tab index and fragment class.
        Object[][] tabs = {{EmergencyActivity.class, 0, EmergencyDocs.class},
                {EmergencyActivity.class, 1, DoctorResponce.class},
                {CommanAndAcuateActivity.class, 0, CommanAndAcuateHsRequestFragment.class},
                {CommanAndAcuateActivity.class, 1, CommanAndAcuateDocResponceFragment.class},
                {ChronicActivity.class, 0, ChronicHsRequestFragment.class},
                {ChronicActivity.class, 1, ChronicDocResponceFragment.class}};
        for (Object[] t : tabs) {
            // Each page gets a fresh host screen, so an offline failure on one tab does not carry
            // into the next.
            @SuppressWarnings("unchecked") View page = page(screen((Class<? extends Activity>) t[0]), (int) t[1], (Class<? extends Fragment>) t[2]);
            // Some pages report a failed Next nowhere, so each failure is given a second to come in.
            tapShownRowsWhenNextOrARefreshFailsOffline(page, R.id.next, R.id.swipeDoctorrecycler, () -> AppTests.settle(() -> false, 1000));
        }
    }
}
