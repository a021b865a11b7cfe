/*
 * Starts each screen by class name through AppTests.launch, the way a host outside the app would,
 * and checks a view that each screen shows. It then drives two screens further: the file picker's
 * result and the health-care form's sections. start casts the launched activity to the requested
 * class, so a launch that brings up a different screen fails with a ClassCastException instead of
 * at a later view lookup.
 */
package com.valsafen.mednoteforms.parts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Activities.BMIValueShow;
import com.valsafen.mednoteforms.Activities.DashChartsActivity;
import com.valsafen.mednoteforms.Activities.DocsListActivity;
import com.valsafen.mednoteforms.Activities.HealthCare;
import com.valsafen.mednoteforms.Activities.Health_Superviser_Diesease;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.ThreeLevel.ThreeLevelExpand;
import com.valsafen.mednoteforms.connect.Application_Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens that nothing in the app starts: the manifest declares them, and the host starts them by name. */
@RunWith(AppTestRunner.class)
public class PartsScreensTest {
    private static <T extends Activity> T start(Class<T> screen) throws Exception {
        return screen.cast(AppTests.launch(screen.getName()));
    }

    @Test
    public void eachScreenShowsWhenTheHostStartsIt() throws Exception {
        // Once the app is up, the app's context holder must return the Robolectric application.
        assertSame(RuntimeEnvironment.getApplication(), Application_Context.getCustomAppContext());
        assertTrue(start(ThreeLevelExpand.class).findViewById(R.id.btn_picker).isShown());
        assertTrue(start(DashChartsActivity.class).findViewById(R.id.apsv).isShown());
        ViewGroup docs = start(DocsListActivity.class).findViewById(R.id.root_layout);
        // The docs list root holds eleven children, and the last one is on screen.
        assertEquals(11, docs.getChildCount());
        assertTrue(docs.getChildAt(10).isShown());
        assertTrue(start(HealthCare.class).findViewById(R.id.HSFcvChronicDiseases).isShown());
        assertTrue(start(Health_Superviser_Diesease.class).findViewById(R.id.chronicbutton).isShown());
        // BMIValueShow has no view to look up, so the only check is that starting it does not
        // finish it.
        assertFalse(start(BMIValueShow.class).isFinishing()); // sets no content: a blank screen
    }

    @Test
    public void thePickerShowsThePathOfThePickedFile() throws Exception {
        ThreeLevelExpand screen = start(ThreeLevelExpand.class);
        screen.findViewById(R.id.btn_picker).performClick();
        // The click must have started an activity for result with ACTION_GET_CONTENT. Its intent
        // is reused to send the picked file back.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Download/report.pdf")));
        // The screen shows the picked URI's path, without the file scheme, as a toast.
        assertEquals("/sdcard/Download/report.pdf", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void healthCareOpensOneSectionAtATimeAndSetsTheRequestType() throws Exception {
        HealthCare screen = start(HealthCare.class);
        Spinner requestType = screen.findViewById(R.id.HSFspRequestType);
        // Opening the chronic diseases section selects item 3 of the request type spinner. Opening
        // emergency selects item 1, and closing emergency again resets the spinner to 0.
        screen.findViewById(R.id.HSFcvChronicDiseases).performClick();
        assertEquals(3, requestType.getSelectedItemPosition());
        // Opening the skin section after the eyes section hides the eyes section, so only one
        // sub-section is open at a time.
        screen.findViewById(R.id.HSFcvCdEyes).performClick();
        screen.findViewById(R.id.HSFcvCdSkin).performClick();
        assertTrue(screen.findViewById(R.id.HSFllCdSkin).isShown());
        assertEquals(View.GONE, screen.findViewById(R.id.HSFllCdEyes).getVisibility());
        // Opening emergency also closes the chronic section.
        screen.findViewById(R.id.HSFcvEmergency_diseases).performClick();
        assertEquals(1, requestType.getSelectedItemPosition());
        assertEquals(View.GONE, screen.findViewById(R.id.HSFllChronicDiseases).getVisibility());
        screen.findViewById(R.id.HSFcvEmergency_diseases).performClick();
        assertEquals(0, requestType.getSelectedItemPosition());
    }
}
