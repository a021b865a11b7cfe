/*
 * Fills the psychology form with native graphics, so the signature pad's strokes produce real
 * image files, then submits it and reads back what the test backend stored. sign must follow the
 * click that asked for a signature: it takes the pending for-result request, draws on the pad that
 * request starts, saves, and feeds the pad's result back to the form. search launches the form,
 * types the city, school code and number, taps search and waits while a progress dialog is
 * showing. assessment finds a stored record by its family history text, which each test makes
 * unique with System.nanoTime().
 */
package com.valsafen.mednoteforms.psychology;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valsafen.mednoteforms.Activities.CaptureSignatureAcivity;
import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.R;
import com.valsafen.mednoteforms.TSPsycologyForm.PsycologyForm;
import com.valsafen.mednoteforms.database.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The psychologist's assessment of a student with two signatures drawn on the signature pad, and the stand-alone signature screen. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pad's strokes are really drawn and saved
public class PsychologyTest {
    /**
     * Lists the form's eighteen answer groups in the order the tests click them. The tests use
     * each group's first two buttons.
     */
    static final int[] GROUPS = {R.id.memoryAttentionRG, R.id.concentrationRG, R.id.readingRG, R.id.writingRG, R.id.comperhensionRG, R.id.spellingRG,
        R.id.delayedSpeechRG, R.id.mortatActivityRG, R.id.socialSkillsRG, R.id.iqRG, R.id.shortTempRG, R.id.emotionalDisturbRG, R.id.hyperfidgetingRG,
        R.id.persistentnightRG, R.id.persistentDisobeRG, R.id.depressionSadIrriRG, R.id.frequentTempRG, R.id.homeSickRG};

    @Before
    public void login() throws Exception {
        // Every test starts from a running backend with the school health supervisor's login
        // stored.
        AppTests.backend();
        AppTests.storeLogin("hyd.61602.hs@school.example", "hs1234", "TSWREIS_HS");
    }

    /** Answers the screen's request for a signature: the pad comes up, a stroke is drawn on it with the finger, Save returns its result. */
    static void sign(Activity from) throws Exception {
        // The screen under test opened the pad for a result. The plain started-activity queue
        // holds the same start and is drained, so that queue is empty for the next request.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).getNextStartedActivity();
        // The pad is built from the class named in the request's component, using that intent. It
        // is made visible so its drawing surface is laid out and can take touches.
        Activity pad = Robolectric.buildActivity(Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class), request.intent)
                .setup().visible().get();
        View surface = ((ViewGroup) pad.findViewById(R.id.signaturePad)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Draws one stroke over 100 ms: down at (20,40), then eight moves that step x by 25 while
        // y alternates between 70 and 40, then up at (220,40).
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        for (int i = 1; i <= 8; i++) surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 20 + 25 * i, 40 + 30 * (i % 2), 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 220, 40, 0));
        pad.findViewById(R.id.saveSign).performClick();
        // Save must finish the pad. The pad's result code and intent are then delivered to the
        // form against the original request.
        assertTrue(pad.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
    }

    static JSONObject assessment(String familyHistory) throws Exception {
        JSONArray all = new JSONArray(BackendServer.records("psychology"));
        // Returns the first stored record whose family_history equals the text exactly, or null
        // when none matches.
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).optString("family_history").equals(familyHistory)) return all.getJSONObject(i);
        return null;
    }

    static Activity search(String city, String school, String number) throws Exception {
        Activity form = AppTests.launch(PsycologyForm.class.getName());
        // The launched intent carries the launcher category, which shows the form is started
        // through its own launcher entry.
        assertTrue(form.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)); // the form's own launcher entry
        ((EditText) form.findViewById(R.id.st_pf_up_cityidd)).setText(city);
        ((EditText) form.findViewById(R.id.st_pf_up_schoolcode)).setText(school);
        ((EditText) form.findViewById(R.id.st_pf_up_uniqeidd)).setText(number);
        form.findViewById(R.id.st_pf_up_search_student).performClick();
        // Continues once no progress dialog is showing. The latest dialog may be absent, closed,
        // or of another kind, such as an error alert.
        AppTests.settle(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || !(ShadowDialog.getLatestDialog() instanceof ProgressDialog), 5000);
        return form;
    }

    @Test
    public void twoAssessmentsEachWithBothSignatures() throws Exception {
        for (int round = 0; round < 2; round++) {
            // Round 0 looks up student 1 and round 1 looks up student 2, so the stored unique ids
            // end in _1 and _2.
            Activity form = search("hyd", "61602", String.valueOf(round + 1));
            assertEquals(round == 0 ? "Arjun K" : "Bharath P", ((EditText) form.findViewById(R.id.st_pf_up_st_name)).getText().toString());
            // Group i gets button (i + round) % 2, which flips each group's choice between rounds.
            // Memory (group 0) takes button 0 in round 0 and is stored as "Average"; IQ (group 9)
            // takes button 1 and is stored as "Good". Round 1 swaps both.
            for (int i = 0; i < GROUPS.length; i++) ((RadioButton) ((RadioGroup) form.findViewById(GROUPS[i])).getChildAt((i + round) % 2)).performClick();
            // nanoTime makes the history text unique, so assessment finds this submission and not
            // one from an earlier round or test.
            String history = "Father diabetic " + System.nanoTime();
            ((EditText) form.findViewById(R.id.familyHistoryEt)).setText(history);
            form.findViewById(R.id.imagesign1).performClick();
            sign(form);
            assertEquals("Signature capture successful!", ShadowToast.getTextOfLatestToast());
            form.findViewById(R.id.imagesign2).performClick();
            sign(form);
            assertNotNull(((ImageView) form.findViewById(R.id.imagesign2)).getDrawable());
            form.findViewById(R.id.submit).performClick();

            // Waits until the backend's psychology records contain the history text, which means
            // the upload arrived.
            assertTrue(AppTests.settle(() -> BackendServer.records("psychology").contains(history), 10000));
            JSONObject stored = assessment(history);
            assertEquals("HYD_61602_" + (round + 1), stored.getString("unique_id"));
            assertEquals(round == 0 ? "Good" : "Average", stored.getString("IQ"));
            assertEquals(round == 0 ? "Average" : "Good", stored.getString("memory_attention"));
            assertEquals(1, stored.getJSONArray("psychologist_attachments").length());
            assertEquals(1, stored.getJSONArray("team_coordinator_attachments").length());
            // Each uploaded signature must exist as a non-empty file under target/backend-files at
            // its stored path.
            for (String k : new String[]{"psychologist_attachments", "team_coordinator_attachments"})
                assertTrue(new File("target/backend-files", stored.getJSONArray(k).getJSONObject(0).getString("file_path")).length() > 0);
            // The part of the stored file name after its last '_' must appear among the signature
            // paths the app kept in SQLite, which ties the upload to the file the app saved.
            String sent = stored.getJSONArray("team_coordinator_attachments").getJSONObject(0).getString("file_path");
            assertTrue(new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllOpthoSigns() // the path the upload read from SQLite
                    .contains(sent.substring(sent.lastIndexOf('_') + 1)));
        }
    }

    @Test
    public void submittingWithoutASignatureSendsNoSignatureFiles() throws Exception {
        // The form is built directly with no search, so the student fields stay empty, and the
        // only answer clicked is the IQ "P" button.
        Activity form = Robolectric.buildActivity(PsycologyForm.class).setup().get();
        ((RadioButton) form.findViewById(R.id.iqP)).performClick();
        String history = "No history " + System.nanoTime();
        ((EditText) form.findViewById(R.id.familyHistoryEt)).setText(history);
        form.findViewById(R.id.submit).performClick();

        assertTrue(AppTests.settle(() -> BackendServer.records("psychology").contains(history), 10000));
        JSONObject stored = assessment(history);
        assertEquals("Poor", stored.getString("IQ"));
        // An unanswered group is stored as an empty string. With the pad never used, both
        // attachment lists are empty.
        assertEquals("", stored.getString("memory_attention"));
        assertEquals(0, stored.getJSONArray("psychologist_attachments").length());
        assertEquals(0, stored.getJSONArray("team_coordinator_attachments").length());
    }

    @Test
    public void redoneSignaturesAreEachSentOnce() throws Exception {
        Activity form = Robolectric.buildActivity(PsycologyForm.class).setup().get();
        // Each signature is captured twice. The second capture must replace the first, so exactly
        // one file per list reaches the backend.
        for (int id : new int[]{R.id.imagesign1, R.id.imagesign1, R.id.imagesign2, R.id.imagesign2}) {
            form.findViewById(id).performClick();
            sign(form);
        }
        String history = "Redone signs " + System.nanoTime();
        ((EditText) form.findViewById(R.id.familyHistoryEt)).setText(history);
        form.findViewById(R.id.submit).performClick();

        assertTrue(AppTests.settle(() -> BackendServer.records("psychology").contains(history), 10000));
        assertEquals(1, assessment(history).getJSONArray("psychologist_attachments").length());
        assertEquals(1, assessment(history).getJSONArray("team_coordinator_attachments").length());
    }

    @Test
    public void submitWithoutNetworkSaysTheFormWasNotSaved() throws Exception {
        Activity form = Robolectric.buildActivity(PsycologyForm.class).setup().get();
        // With the network off, the failure toast must appear and the progress dialog must be
        // closed again, so the form is not left waiting.
        AppTests.offline(() -> {
            form.findViewById(R.id.submit).performClick();
            assertTrue(AppTests.settle(() -> "Form could not be submitted, please try again".equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
    }

    @Test
    public void searchNeedsANumberAndReportsAnUnknownStudent() throws Exception {
        Activity form = search("hyd", "61602", "");
        // An empty number is refused on the field itself with this error text. An unknown number
        // is looked up and comes back as an alert naming the id built from the inputs: "hyd",
        // "61602" and "999" become HYD_61602_999.
        assertEquals("plesae enter valid  id", ((EditText) form.findViewById(R.id.st_pf_up_uniqeidd)).getError().toString());
        form = search("hyd", "61602", "999");
        assertEquals("Given HYD_61602_999 is not available", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void captureSignatureScreenShowsTheDrawnSignature() throws Exception {
        Activity screen = AppTests.launch(CaptureSignatureAcivity.class.getName());
        screen.findViewById(R.id.signature1).performClick();
        sign(screen);
        assertEquals("Signature capture successful!", ShadowToast.getTextOfLatestToast());
        // After the capture, the static signpath1 must name a .png file.
        assertTrue(CaptureSignatureAcivity.signpath1.endsWith(".png"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imagesign1)).getDrawable()).getBitmap();
        // Samples every second pixel in each direction and counts the pure black ones. More than
        // 20 means the drawn stroke, not a blank image, reached the ImageView.
        int ink = 0;
        for (int x = 0; x < shown.getWidth(); x += 2) for (int y = 0; y < shown.getHeight(); y += 2) if (shown.getPixel(x, y) == Color.BLACK) ink++;
        assertTrue(ink > 20); // the stroke drawn on the pad
    }
}
