/*
 * Checks the sanitation screens against the backend prepared by AppTests.backend(): the daily,
 * weekly and monthly forms opened from SanitaryForm's pager tabs, their answer checks, photos from
 * a simulated camera app and from a gallery pick, the viewers for a day's attachments, the chart
 * for a date without a report, and the standalone SanitationCamera screen. The login step
 * registers an app for the image-capture intent and grants the camera and storage permissions.
 * photo() then answers each capture request by writing a JPEG where the screen asked and returning
 * RESULT_OK. Submitted reports are read back from the backend's "sanitation" records through
 * stored(), today() and daily().
 */
package com.valsafen.mednoteforms.sanitation;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.valsafen.mednoteforms.Activities.FullScreenImageView;
import com.valsafen.mednoteforms.Activities.PDFViewActivity;
import com.valsafen.mednoteforms.Activities.SanitaryForm;
import com.valsafen.mednoteforms.Activities.SanitationCamera;
import com.valsafen.mednoteforms.Activities.VideoViewActivity;
import com.valsafen.mednoteforms.AppTestRunner;
import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.GroupChating.ChatImgsList;
import com.valsafen.mednoteforms.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;

import stubs.backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sanitation: the daily, weekly and monthly reports from SanitaryForm's tabs, the daily report's attachments, the sanitation camera. */
@RunWith(AppTestRunner.class)
public class SanitationTest {
    /**
     * Used for the login and by today() to pick this user's daily report.
     */
    static final String HS = "hyd.61602.hs@school.example";

    /**
     * Runs before each test. The backend is prepared before the login is stored.
     */
    @Before
    public void login() throws Exception {
        AppTests.backend();
        AppTests.storeLogin(HS, "hs1234", "TSWREIS_HS");
        // Registers an activity for ACTION_IMAGE_CAPTURE, so a query for an app that can take
        // photos finds one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "host.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Grants both permissions up front, so the screens find them already granted when they
        // start the camera or write files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes a 64×48 image filled with one colour as a JPEG at quality 90. Missing parent folders
     * are created first, because the screens' requested paths may not exist yet.
     */
    static File image(File f, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        return f;
    }

    /** Answers the screen's camera request as the camera app would: a photo written where the screen asked. */
    static String photo(Activity a, int color) throws Exception {
        // Takes the screen's pending start-for-result, whose intent carries the output Uri.
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        // Also drops that same start from the plain started-activity queue, so a later follow() or
        // nextStarted() sees the screen opened after the camera.
        shadowOf(a).getNextStartedActivity();
        // The photo is written at the file path of the EXTRA_OUTPUT Uri.
        File f = image(new File(((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), color);
        // The result goes back with an empty intent: the image is already at the requested path,
        // so the reply carries no data. The screen reads the file it named.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        return f.getName();
    }

    /**
     * Clicks the child at the given index, for example {R.id.rgKitchenTimes, 2} selects the
     * group's third button.
     */
    static void pick(Activity a, int group, int child) {
        ((RadioButton) ((RadioGroup) a.findViewById(group)).getChildAt(child)).performClick();
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * The backend's sanitation records as JSON.
     */
    static JSONArray stored() throws Exception { return new JSONArray(BackendServer.records("sanitation")); }

    /**
     * Reads one area's answers from a daily report, at doc_data → widget_data → daily → area.
     */
    static JSONObject daily(JSONObject report, String area) throws Exception {
        return report.getJSONObject("doc_data").getJSONObject("widget_data").getJSONObject("daily").getJSONObject(area);
    }

    /** The HS's daily report of today, as the stand-in holds it. */
    static JSONObject today() throws Exception {
        // The loop runs to the end, so if several records match, the last one in the array is
        // returned; if none match, the result is null.
        JSONObject found = null;
        JSONArray all = stored();
        for (int i = 0; i < all.length(); i++) {
            JSONObject r = all.getJSONObject(i);
            // A record matches only when its type is "daily", its email is this user's, and its
            // date is today's ISO date (LocalDate.toString()).
            if (r.optString("type").equals("daily") && r.optString("email").equals(HS) && r.optString("date").equals(LocalDate.now().toString())) found = r;
        }
        return found;
    }

    /**
     * Tab 0 is daily, 1 weekly and 2 monthly, as the tests use them. The pause lets the selected
     * page load.
     */
    static Activity sanitaryForm(int tab) {
        Activity san = Robolectric.buildActivity(SanitaryForm.class).setup().get();
        ((ViewPager) san.findViewById(R.id.sviewpager)).setCurrentItem(tab);
        AppTests.settle(() -> false, 300);
        return san;
    }

    static void searchDate(Activity san, LocalDate day) {
        san.findViewById(R.id.dateee).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so a LocalDate in January (month value 1) is
        // passed as 0.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the date-set callback apply the date before Search reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        san.findViewById(R.id.search).performClick();
    }

    /**
     * A success is the latest dialog, still showing, whose layout holds tv_sucess_message. A toast
     * alone does not count.
     */
    static boolean successShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tv_sucess_message) != null;
    }

    @Test
    public void dailyReportWithPhotosShowsOnTheDailyTab() throws Exception {
        Activity san = sanitaryForm(0);
        san.findViewById(R.id.normalccompose11).performClick();
        Activity form = AppTests.follow(san, 5000);
        String animal = "Bison " + System.nanoTime();
        int[][] answers = {{R.id.rgCampusClean, 0}, {R.id.rgCampusTimes, 1}, {R.id.rgAnimals, 0}, {R.id.rgAnimalType, 3}, {R.id.rgToiletsClean, 1},
            {R.id.rgToiletDamages, 0}, {R.id.rgKitchenClean, 0}, {R.id.rgKitchenTimes, 2}, {R.id.rgDailyMenu, 0}, {R.id.rgStaffTaste, 0}, {R.id.rgUtensils, 0},
            {R.id.rgHandGloves, 1}, {R.id.rgDiningHalls, 0}, {R.id.rgWellnessClean, 0}, {R.id.rgWellnessTimes, 0}};
        for (int[] a : answers) pick(form, a[0], a[1]);
        ((EditText) form.findViewById(R.id.otherAnimalName)).setText(animal);
        // Each camera click is answered by photo() right away, because photo() takes the next
        // pending capture request.
        form.findViewById(R.id.campusCamera).performClick();
        photo(form, Color.GREEN);
        form.findViewById(R.id.kitchenCamera).performClick();
        photo(form, Color.BLUE);
        form.findViewById(R.id.uploadPhotos).performClick();

        Activity back = AppTests.follow(form, 10000);
        assertTrue(back instanceof SanitaryForm);
        assertTrue(ShadowToast.showedToast("Sanitation report submitted successfully"));
        // The daily tab fills in after returning, so the test waits for the typed animal name to
        // appear before reading the other fields.
        assertTrue(AppTests.settle(() -> text(back, R.id.otheranimal).equals(animal), 5000));
        assertEquals("Others", text(back, R.id.typeodfanimal));
        assertEquals("1", text(back, R.id.cleanlessofcampusssyes));
        assertEquals("0", text(back, R.id.bathroomsno));
        assertEquals("0", text(back, R.id.servingpepoleno));

        JSONObject report = today();
        assertEquals(animal, daily(report, "Campus").getString("Other Animal Name"));
        assertEquals("", daily(report, "Toilets").getString("Cleanliness Toilets or Bathrooms In A Day")); // asked only when the toilets are clean
        assertEquals("Thrice", daily(report, "Kitchen").getString("Cleanliness Of The Kitchen Place In A Day"));
        // Both photographed areas, campus and kitchen, must carry attachments in the stored
        // report.
        assertTrue(daily(report, "Campus").getJSONObject("external_attachments").length() > 0);
        assertTrue(daily(report, "Kitchen").getJSONObject("external_attachments").length() > 0);
    }

    @Test
    public void dailyFormStopsAtAnUnansweredQuestion() {
        // Only the first question is answered, so submitting stops at rgCampusTimes: a toast
        // appears, the error sits on that group's first button, and the form stays open.
        Activity form = Robolectric.buildActivity(com.valsafen.mednoteforms.Activities.Daily_Sanitation_Submit_form.class).setup().get();
        pick(form, R.id.rgCampusClean, 0);
        form.findViewById(R.id.uploadPhotos).performClick();
        assertEquals("Please select anyone", ShadowToast.getTextOfLatestToast());
        assertEquals("Please select anyone", ((RadioButton) ((RadioGroup) form.findViewById(R.id.rgCampusTimes)).getChildAt(0)).getError());
        assertFalse(form.isFinishing());
    }

    @Test
    public void weeklyReportWithTwoDormitoryPhotos() throws Exception {
        Activity san = sanitaryForm(1);
        san.findViewById(R.id.weeklyCompose).performClick();
        Activity left = AppTests.follow(san, 5000); // a form left with a dormitory photo and no submit
        left.findViewById(R.id.weeklydormitory).performClick();
        left.findViewById(R.id.fabCameraweeklydormitory).performClick();
        photo(left, Color.RED);
        left.onBackPressed();
        san.findViewById(R.id.weeklyCompose).performClick();
        Activity form = AppTests.follow(san, 5000);
        for (int id : new int[]{R.id.royes, R.id.boarno, R.id.planntno, R.id.wateryes, R.id.Dormitorycleaning_yes, R.id.rb_Dormitorycleaningroom_no,
            R.id.damagesed_no, R.id.rgstoreroomclean_no, R.id.items_yes, R.id.issued_no, R.id.dumbingwaste_yes, R.id.rgdummingp_thrise, R.id.rg_dustbin_yes})
            form.findViewById(id).performClick();
        // The dormitory section is clicked before each of its buttons (camera, then gallery).
        form.findViewById(R.id.weeklydormitory).performClick();
        form.findViewById(R.id.fabCameraweeklydormitory).performClick();
        photo(form, Color.MAGENTA);
        form.findViewById(R.id.weeklydormitory).performClick();
        form.findViewById(R.id.fabGalleryweeklydormitory).performClick();
        // The gallery pick is answered the same way as the camera: its start is taken from both
        // queues, then a cyan file in the cache folder is returned as the result's data Uri.
        Intent pickIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).getNextStartedActivity();
        File picked = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "dorm" + System.nanoTime() + ".jpg"), Color.CYAN);
        shadowOf(form).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        form.findViewById(R.id.weekly_submit).performClick();

        assertTrue(AppTests.settle(SanitationTest::successShown, 10000));
        assertEquals("Sanitation report submitted successfully", ShadowToast.getTextOfLatestToast());
        JSONObject report = null;
        JSONArray all = stored();
        // The report is found by the gallery file's name, which is unique through nanoTime.
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).toString().contains(picked.getName())) report = all.getJSONObject(i);
        assertEquals("weekly", report.getString("type"));
        assertEquals("Twice", report.getString("page2_Cleanliness_Dormitories"));
        // The store-clean answer was no, so the store-cleanliness entry is sent empty.
        assertEquals("", report.getString("page3_Cleanliness_Store")); // asked only when the store is clean
        assertEquals(2, report.getJSONObject("attachments").getJSONObject("external_attachments").length());
        assertTrue(AppTests.follow(form, 10000) instanceof SanitaryForm);
    }

    @Test
    public void weeklyReportSendsThePhotosOfEverySection() throws Exception {
        Activity form = Robolectric.buildActivity(com.valsafen.mednoteforms.Activities.Weekly_sanitation_form_submit.class).setup().get();
        // Dormitorycleaning_no and dumbingwaste_no are picked here, unlike the other weekly test,
        // and each of the three sections below still gets a photo.
        for (int id : new int[]{R.id.royes, R.id.boarno, R.id.planntno, R.id.wateryes, R.id.Dormitorycleaning_no, R.id.damagesed_no,
            R.id.rgstoreroomclean_no, R.id.items_yes, R.id.issued_no, R.id.dumbingwaste_no, R.id.rg_dustbin_yes})
            form.findViewById(id).performClick();
        String[] shots = new String[3];
        int[][] sections = {{R.id.weeklywatersupply, R.id.fabCameraweeklywater}, {R.id.weeklystore, R.id.fabCameraweeklystore}, {R.id.weeklywastemang, R.id.fabCameraweeklywastemanag}};
        for (int i = 0; i < sections.length; i++) {
            form.findViewById(sections[i][0]).performClick();
            form.findViewById(sections[i][1]).performClick();
            shots[i] = photo(form, Color.GREEN);
        }
        form.findViewById(R.id.weekly_submit).performClick();

        assertTrue(AppTests.settle(SanitationTest::successShown, 10000));
        // The newest report is taken to be the last record in the array.
        JSONObject report = stored().getJSONObject(stored().length() - 1);
        assertEquals("weekly", report.getString("type"));
        // Each photo name must appear in the attachments with spaces turned into underscores, for
        // example "a b.jpg" is expected as "a_b.jpg".
        for (String shot : shots) assertTrue(shot, report.getJSONObject("attachments").toString().contains(shot.replace(' ', '_')));
        AppTests.follow(form, 10000); // the form's own timer opens SanitaryForm after 5 s; let it do so within this test
    }

    @Test
    public void monthlyReport() throws Exception {
        Activity san = sanitaryForm(2);
        san.findViewById(R.id.normalccompose111).performClick();
        Activity form = AppTests.follow(san, 5000);
        int before = stored().length();
        form.findViewById(R.id.yes).performClick();
        form.findViewById(R.id.twice).performClick();
        form.findViewById(R.id.sumitmonthly).performClick();

        assertTrue(AppTests.settle(SanitationTest::successShown, 10000));
        JSONObject report = stored().getJSONObject(stored().length() - 1);
        assertTrue(stored().length() > before);
        assertEquals("monthly", report.getString("type"));
        assertEquals("Yes", report.getString("cleanliness_water_loading"));
        assertEquals("Twice", report.getString("cleanliness_waterLoading_times"));
        assertTrue(AppTests.follow(form, 10000) instanceof SanitaryForm);
    }

    @Test
    public void monthlyFormAsksForAnAnswerAndSendsNoTimesForNo() throws Exception {
        Activity form = Robolectric.buildActivity(com.valsafen.mednoteforms.Activities.Monthly_sanitation_form_submit.class).setup().get();
        form.findViewById(R.id.sumitmonthly).performClick();
        // With nothing chosen, submitting only shows a toast. After Yes, the unanswered times
        // question puts the error on the "once" button.
        assertEquals("Please select any one", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.yes).performClick();
        form.findViewById(R.id.sumitmonthly).performClick();
        assertEquals("Please select any one", ((RadioButton) form.findViewById(R.id.once)).getError());

        // Thrice is chosen and then the answer is switched to No. The times row hides, and the
        // report sends the times as empty even though Thrice had been picked.
        form.findViewById(R.id.thrise).performClick();
        form.findViewById(R.id.no).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.linearlayout).getVisibility());
        form.findViewById(R.id.sumitmonthly).performClick();
        assertTrue(AppTests.settle(SanitationTest::successShown, 10000));
        JSONObject report = stored().getJSONObject(stored().length() - 1);
        assertEquals("No", report.getString("cleanliness_water_loading"));
        assertEquals("", report.getString("cleanliness_waterLoading_times"));
        AppTests.follow(form, 10000); // the form's own timer opens SanitaryForm after 5 s; let it do so within this test
    }

    @Test
    public void attachmentsOfADayOpenAsImagePdfAndVideo() throws Exception {
        Activity san = sanitaryForm(0);
        searchDate(san, LocalDate.now().minusDays(1)); // the seeded report has a photo, a PDF and a video of the campus
        // A shown value of "0" signals that the searched day's answers have loaded before the
        // attachments are opened.
        assertTrue(AppTests.settle(() -> text(san, R.id.antextno).equals("0"), 5000));
        san.findViewById(R.id.campusAttach).performClick();
        Activity list = AppTests.follow(san, 5000);
        assertTrue(list instanceof ChatImgsList);
        RecyclerView files = list.findViewById(R.id.chatAttachmentList);
        // The seeded campus attachments are, in order, an image, a PDF and a video.
        assertEquals(3, files.getAdapter().getItemCount());

        // A tap on the image opens the full-screen viewer. Its "img" extra ends with the file's
        // upload path.
        files.getLayoutManager().findViewByPosition(0).performClick();
        Intent image = AppTests.nextStarted(list);
        assertEquals(FullScreenImageView.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("img").endsWith("/PaaS/healthcare/uploads/requests/att1.png"));

        // The PDF and the video open on a long press. Each started intent is fed into a real
        // viewer activity so the URL it loads can be checked.
        longPress(files, 1);
        Activity pdf = Robolectric.buildActivity(PDFViewActivity.class, AppTests.nextStarted(list)).setup().get();
        // The web view's URL holds the PDF path Uri-encoded, so the expected suffix is encoded the
        // same way.
        assertTrue(shadowOf((WebView) pdf.findViewById(R.id.webview)).getLastLoadedUrl().endsWith(Uri.encode("/uploads/sanitation/campus_inspection.pdf")));
        longPress(files, 2);
        Activity video = Robolectric.buildActivity(VideoViewActivity.class, AppTests.nextStarted(list)).setup().get();
        assertTrue(shadowOf((VideoView) video.findViewById(R.id.videoPreview)).getVideoURIString().endsWith("/uploads/sanitation/campus_walk.mp4"));
    }

    /**
     * Sends a press at the item's centre, then moves the main looper 1 s ahead so the long-press
     * timeout passes before the release. Both events share the down time t, and the release is
     * stamped t + 1000.
     */
    static void longPress(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aDateWithNoReportShowsAnEmptyChart() throws Exception {
        Activity san = sanitaryForm(0);
        BarChart chart = san.findViewById(R.id.chart);
        // The chart's data sits in a private mData field of its superclass, so it is read by
        // reflection.
        Field data = chart.getClass().getSuperclass().getDeclaredField("mData");
        data.setAccessible(true);
        // The first load shows five bars.
        assertTrue(AppTests.settle(() -> data(chart, data) != null && data(chart, data).getXVals().length == 5, 5000));
        // A date with no report empties both the x values and the first data set's entries.
        searchDate(san, LocalDate.of(2001, 1, 1));
        assertTrue(AppTests.settle(() -> data(chart, data).getXVals().length == 0, 5000));
        assertTrue(data(chart, data).getDataSets().get(0).getEntries().isEmpty());
    }

    /**
     * Turns IllegalAccessException into AssertionError, so data() can be called inside the settle
     * lambdas.
     */
    static BarData data(BarChart chart, Field f) {
        try { return (BarData) f.get(chart); } catch (IllegalAccessException e) { throw new AssertionError(e); }
    }

    @Test
    public void sanitationCameraAddsPhotosToTodaysReport() throws Exception {
        Activity camera = Robolectric.buildActivity(SanitationCamera.class).setup().get();
        // Uploading before any photo is refused with a toast.
        camera.findViewById(R.id.uploadPhotos).performClick();
        assertEquals("Please take a photo", ShadowToast.getTextOfLatestToast());
        camera.findViewById(R.id.kitchenCamera).performClick();
        String shot = photo(camera, Color.YELLOW);
        camera.findViewById(R.id.uploadPhotos).performClick();

        // After the upload succeeds the screen finishes. The kitchen photo must then be among the
        // attachments of today's daily report.
        assertTrue(AppTests.settle(camera::isFinishing, 10000));
        assertEquals("Sanitation report submitted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(daily(today(), "Kitchen").getJSONObject("external_attachments").toString().contains(shot));
    }
}
