package com.valsafen.mednoteforms.requests;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valsafen.mednoteforms.AppTests;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the request tests share: a login with its user name, requests raised as another device would, the lists' pages, a swipe. */
final class Requests {
    private Requests() {}

    static String unique(String prefix) { return prefix + Long.toString(System.nanoTime(), 36); }

    static void login(String email, String userType, String username) {
        AppTests.storeLogin(email, "x", userType);
        SharedPreferenceManager prefs = new SharedPreferenceManager(RuntimeEnvironment.getApplication());
        prefs.connectDB();
        prefs.setString("username", username);
        prefs.closeDB();
    }

    static String post(String endpoint, String... params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://health-portal.example/PaaS/healthcare/index.php/healthsupervisor_app/" + endpoint).openConnection();
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes("UTF-8")); }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) { return in.hasNext() ? in.next() : ""; }
    }

    /** Raises a request for a seeded student, as the HS's form sends it (the stand-in fills the rest from the student's record). */
    static void raise(String uid, String name, String type, String symptomKey, String symptom) throws Exception {
        post("initiate_request_from_device", "unique_id", uid, "page1_StudentInfo_Name", name, "page2_ReviewInfo_RequestType", type,
                symptomKey, symptom, "page2_ProblemInfo_Description", "Raised by " + name, "page2_ReviewInfo_Status", "Initiated");
    }

    /** The request document the stand-in stored for the student name. */
    static JSONObject stored(String name) throws Exception {
        JSONArray all = new JSONArray(BackendServer.records("requests"));
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).toString().contains("\"field_ref\":\"" + name + "\"")) return all.getJSONObject(i);
        return null;
    }

    /** A completed pull on the list: the widget calls its refresh listener when its spinner settles (view animations don't run on this host). */
    static void swipeDown(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The page of a tab of a lists screen (a view pager of fragments). */
    static View page(Activity lists, int tab, Class<? extends Fragment> type) {
        ((ViewPager) lists.findViewById(R.id.pager)).setCurrentItem(tab, false);
        AppTests.settle(() -> false, 300);
        for (Fragment f : ((FragmentActivity) lists).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /** The page's list once its first answer has been shown. */
    static ListView loaded(View page) {
        ListView list = page.findViewById(page.findViewById(R.id.lvToDoList) != null ? R.id.lvToDoList : R.id.emergencyList);
        assertTrue(AppTests.settle(() -> list.getAdapter() != null, 10000));
        return list;
    }

    /** Types into the page's search field; gives the number of rows left. */
    static int search(View page, String text) {
        ((EditText) page.findViewById(R.id.inputSearch)).setText(text);
        return loaded(page).getAdapter().getCount();
    }

    static void tapFirstRow(View page) {
        ListView list = loaded(page);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    /** Whether some row of the list shows the text. */
    static boolean shows(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (holds(list.getAdapter().getView(i, null, list), text)) return true;
        return false;
    }

    /** On a page whose list shows rows, Next fails offline, Next is tapped again online, then a pull fails offline; after each failure
     *  (awaited as the page reports it) the rows still shown are tapped, and none may be left. */
    static void tapShownRowsWhenNextOrARefreshFailsOffline(View page, int next, int swipe, Runnable failure) throws Exception {
        ListView list = loaded(page);
        assertTrue(AppTests.settle(() -> list.getChildCount() > 0, 10000));
        AppTests.offline(() -> {
            page.findViewById(next).performClick();
            tapShownRowsAfterTheFailure(list, failure);
        });
        page.findViewById(next).performClick();
        assertTrue(AppTests.settle(() -> list.getChildCount() > 0, 10000));
        AppTests.offline(() -> {
            try { swipeDown(page.findViewById(swipe)); } catch (Exception e) { throw new RuntimeException(e); }
            tapShownRowsAfterTheFailure(list, failure);
        });
    }

    private static void tapShownRowsAfterTheFailure(ListView list, Runnable failure) {
        ShadowToast.reset();
        failure.run();
        for (int i = 0; i < list.getChildCount(); i++) list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
        assertEquals(0, list.getCount());
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
