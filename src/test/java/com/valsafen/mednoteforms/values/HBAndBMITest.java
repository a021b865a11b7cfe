/*
 * Robolectric tests drive the HB and BMI value lists and their submit forms against
 * AppTests.backend() with a stored school login. Each test clicks views and polls with
 * AppTests.settle for a dialog, toast or list row, while AppTests.follow returns the activity
 * started next. The static helpers carry the shared steps: search for an id, spot the success GIF,
 * check that the form restarts empty and find an exact list row. Dialog and toast checks read
 * whatever Robolectric recorded last, so each check must come right after the action it is about.
 */
package com.valsafen.mednoteforms.values;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.valsafen.mednoteforms.Activities.BIMFormSubmit;
import com.valsafen.mednoteforms.Activities.BMIValuesActicity;
import com.valsafen.mednoteforms.Activities.HBValueSubmit;
import com.valsafen.mednoteforms.Activities.HBValuesActivity;
import com.valsafen.mednoteforms.Activities.LineChartActivity;
import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** HB and BMI: the dashboard's cards open the lists; from there a value is submitted for a searched student and charted. */
@RunWith(AppTestRunner.class)
public class HBAndBMITest {
    /**
     * Runs before every test, so each test starts with the backend set up and a school login
     * stored before it builds any activity.
     */
    @Before
    public void login() throws Exception {
        AppTests.backend();
        AppTests.storeLogin("hyd.61602.hs@school.example", "hs1234", "TSWREIS_HS");
    }

    static EditText text(Activity a, int id) { return (EditText) a.findViewById(id); }

    /**
     * Types the number into the id field, clicks search and waits up to 5 s for the latest dialog
     * to stop showing. The wait's result is ignored, so a search that is still running fails in
     * the asserts that follow, not here.
     */
    static Activity search(Activity form, String number) {
        text(form, R.id.uniqeidd).setText(number);
        form.findViewById(R.id.search_student).performClick();
        AppTests.settle(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        return form;
    }

    /**
     * True only while the latest dialog is showing and its gif_img view holds a drawable; this is
     * how the tests recognise the success dialog, and a refused submit leaves it false.
     */
    static boolean gifShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.gif_img) != null
                && ((ImageView) d.findViewById(R.id.gif_img)).getDrawable() != null;
    }

    /** After the success text and the GIF's five seconds, the form is opened again, empty, for the next student. */
    static Activity nextForm(Activity form, int nameField) throws Exception {
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sucess_message).isShown());
        // The 8 s wait leaves room past the GIF's five seconds for the timer to start the next
        // form.
        Activity next = AppTests.follow(form, 8000);
        assertEquals(form.getClass(), next.getClass());
        assertTrue(AppTests.settle(form::isFinishing, 2000)); // the timer thread finishes the form just after it starts the next one
        assertEquals("", text(next, nameField).getText().toString());
        return next;
    }

    /**
     * Pausing and resuming the list runs its lifecycle again, so a list that loads in onResume
     * fetches the newly submitted value; the rows are then polled for up to 5 s.
     */
    static boolean listed(ActivityController<?> list, String row) {
        list.pause().resume();
        ListView lv = list.get().findViewById(R.id.valuesList);
        return AppTests.settle(() -> {
            // A row must equal the expected string exactly, including the newline and the runs of
            // spaces; an item that is not a String never matches.
            for (int i = 0; i < lv.getCount(); i++) if (row.equals(lv.getItemAtPosition(i))) return true;
            return false;
        }, 5000);
    }

    @Test
    public void hbValueIsSubmittedForTheSearchedStudentAndListed() throws Exception {
        ActivityController<HBValuesActivity> list = Robolectric.buildActivity(HBValuesActivity.class).setup();
        list.get().findViewById(R.id.submitValue).performClick();
        Activity form = search(AppTests.follow(list.get(), 5000), "2");
        assertTrue(form instanceof HBValueSubmit);
        assertEquals("Bharath P", text(form, R.id.st_name).getText().toString());
        assertEquals("5", text(form, R.id.st_class).getText().toString());
        ((Spinner) form.findViewById(R.id.st_bloodGroup)).setSelection(3);
        text(form, R.id.st_HB).setText("13.37");
        form.findViewById(R.id.hbSubmit).performClick();
        assertTrue(AppTests.settle(HBAndBMITest::gifShown, 5000));
        assertEquals("HB value submitted successfully", ShadowToast.getTextOfLatestToast());
        Activity next = search(nextForm(form, R.id.st_name), "3");
        assertTrue(listed(list, "HYD_61602_2  Bharath P\nBlood group: B+   HB: 13.37"));
        ((Spinner) next.findViewById(R.id.st_bloodGroup)).setSelection(3);
        text(next, R.id.st_HB).setText("12.5");
        next.findViewById(R.id.hbSubmit).performClick();
        assertTrue(AppTests.settle(HBAndBMITest::gifShown, 5000));
        assertTrue(listed(list, "HYD_61602_3  Charan M\nBlood group: B+   HB: 12.5"));
    }

    @Test
    public void bmiInFeetIsSentInCentimetresWithTheComputedBmi() throws Exception {
        ActivityController<BMIValuesActicity> list = Robolectric.buildActivity(BMIValuesActicity.class).setup();
        list.get().findViewById(R.id.submitValue).performClick();
        Activity form = search(AppTests.follow(list.get(), 5000), "3");
        assertTrue(form instanceof BIMFormSubmit);
        assertEquals("Charan M", text(form, R.id.st_name).getText().toString());
        ((Spinner) form.findViewById(R.id.height_type)).setSelection(2);
        // The condition never holds, so the call is made only to spend its 200 ms between choosing
        // the unit and typing; its result is ignored.
        AppTests.settle(() -> false, 200);
        text(form, R.id.st_height).setText("5");
        text(form, R.id.st_weight).setText("51");
        // BMI is filled in as the values are typed, before any submit: 5 ft is 1.524 m, and 51 /
        // 1.524² = 51 / 2.3226 ≈ 21.96.
        assertEquals("21.96", text(form, R.id.st_bmi).getText().toString());
        form.findViewById(R.id.bmi_Submit).performClick();
        assertTrue(AppTests.settle(HBAndBMITest::gifShown, 5000));
        nextForm(form, R.id.st_name);
        // The list shows the height in centimetres, 5 × 30.48 = 152.4, next to the same BMI.
        assertTrue(listed(list, "HYD_61602_3  Charan M\nBMI: 21.96   Height: 152.4 cm   Weight: 51 kg"));
    }

    @Test
    public void bmiFollowsTheHeightUnit() {
        Activity form = Robolectric.buildActivity(BIMFormSubmit.class, new Intent().putExtra("UID", "")).setup().get();
        // Each case gives the unit position, height, weight and expected BMI text. Position 0 is
        // centimetres: 45 / 1.5² = 20, shown without decimals. Position 1 is inches and 2 is feet,
        // since 60 in and 5 ft are both 1.524 m, and 45 / 2.3226 ≈ 19.38. A height of "." is not a
        // number and gives an empty BMI.
        String[][] cases = {{"0", "150", "45", "20"}, {"1", "60", "45", "19.38"}, {"2", "5", "45", "19.38"}, {"1", ".", "45", ""}};
        for (String[] c : cases) {
            ((Spinner) form.findViewById(R.id.height_type)).setSelection(Integer.parseInt(c[0]));
            AppTests.settle(() -> false, 200);
            text(form, R.id.st_height).setText(c[1]);
            text(form, R.id.st_weight).setText(c[2]);
            assertEquals(c[3], text(form, R.id.st_bmi).getText().toString());
        }
    }

    @Test
    public void listedValuesOpenTheirMonthlyChart() throws Exception {
        ActivityController<HBValuesActivity> hb = Robolectric.buildActivity(HBValuesActivity.class).setup();
        ListView lv = hb.get().findViewById(R.id.valuesList);
        // Waits up to 5 s for the adapter to be set and hold a row. The result is not asserted, so
        // an empty list fails at the next check instead.
        AppTests.settle(() -> lv.getAdapter() != null && lv.getCount() > 0, 5000);
        assertTrue(String.valueOf(lv.getItemAtPosition(0)).startsWith("HYD_61602_1  Arjun K"));
        shadowOf(lv).performItemClick(0);
        Activity chart = AppTests.follow(hb.get(), 5000);
        assertTrue(chart instanceof LineChartActivity);
        assertTrue(new JSONObject(chart.getIntent().getStringExtra("linechartResponce")).getJSONArray("HB_values").length() >= 3);

        ActivityController<BMIValuesActicity> bmi = Robolectric.buildActivity(BMIValuesActicity.class).setup();
        ListView lb = bmi.get().findViewById(R.id.valuesList);
        AppTests.settle(() -> lb.getAdapter() != null && lb.getCount() > 0, 5000);
        shadowOf(lb).performItemClick(0);
        chart = AppTests.follow(bmi.get(), 5000);
        assertTrue(new JSONObject(chart.getIntent().getStringExtra("linechartResponcebmi")).getJSONArray("BMI_values").length() >= 2);
    }

    @Test
    public void unknownStudentIsRefused() {
        Activity hb = search(Robolectric.buildActivity(HBValueSubmit.class, new Intent().putExtra("UID", "")).setup().get(), "9999");
        assertEquals("", text(hb, R.id.st_name).getText().toString());
        text(hb, R.id.st_HB).setText("11");
        hb.findViewById(R.id.hbSubmit).performClick();
        assertTrue(AppTests.settle(() -> "Student not found".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(gifShown());

        Activity bmi = search(search(Robolectric.buildActivity(BIMFormSubmit.class, new Intent().putExtra("UID", "")).setup().get(), "3"), "9999");
        assertEquals("", text(bmi, R.id.st_name).getText().toString()); // the student searched before is not kept
        text(bmi, R.id.st_height).setText("150");
        text(bmi, R.id.st_weight).setText("45");
        bmi.findViewById(R.id.bmi_Submit).performClick();
        // String.valueOf turns a missing error into "null", so the assertion fails instead of
        // throwing. The BMI form refuses with an error on the name field rather than the toast the
        // HB form shows.
        assertEquals("Please search for details", String.valueOf(text(bmi, R.id.st_name).getError()));
    }
}
