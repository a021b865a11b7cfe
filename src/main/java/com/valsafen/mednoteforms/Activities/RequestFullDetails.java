/*
 * Turns one request into the extras the inherited detail screen reads, then lets the user resubmit
 * it. onCreate resolves each FIELDS row, either from the parsed full document by its path or from
 * the list row's extras, and stores it under the row's own name. placeReviewView wraps the
 * inherited review panel with a submit button. submitRequest posts every sendable field plus the
 * edited status and description, adding the diagnosis strings for doctors, through one static
 * Volley queue. Subclasses fix the list screen to return to and the doctor flag through the
 * constructor.
 */
package com.valsafen.mednoteforms.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valsafen.mednoteforms.Constants.Url;
import com.valsafen.mednoteforms.Healpers.SharedPreferenceManager;
import com.valsafen.mednoteforms.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the request detail and update screens: Day2DayIssuesFullDetails showing one request
 * document, given whole as "completeJsonArray" (the get_full_doc_* reply) or field by field by a
 * list row, with a submit button under the review panel. Health supervisor screens send the change
 * to update_request_and_submit_device; doctor screens add the diagnosis and send it to
 * doctor_update_requests_docs. On success the list screen opens again.
 */
public abstract class RequestFullDetails extends Day2DayIssuesFullDetails {

    /**
     * find splits paths on "/", so keys with spaces, such as "Student Info" or "Problem Info", are
     * matched exactly as written here.
     */
    static final String P1 = "doc_data/widget_data/page1/", P2 = "doc_data/widget_data/page2/";
    static final String N = P1 + "Problem Info/Normal/", C = P1 + "Problem Info/Chronic/";

    /**
     * Per value: the Day2DayIssuesFullDetails extra, the form field it is sent as (the names of
     * initiate_request_from_device; null = not sent), its place in the document, then the extras
     * the list rows put it under.
     */
    static final String[][] FIELDS = {
            {"Hospitaluid", "unique_id", P1 + "Student Info/Unique ID", "id", "uinqeid"},
            {"Name", "page1_StudentInfo_Name", P1 + "Student Info/Name/field_ref", "name", "Name"},
            {"District", "page1_StudentInfo_District", P1 + "Student Info/District/field_ref", "dist", "district"},
            {"schname", "page1_StudentInfo_SchoolName", P1 + "Student Info/School Name/field_ref", "schName", "schoolName"},
            {"Class", "page1_StudentInfo_Class", P1 + "Student Info/Class/field_ref", "class"},
            {"Section", "page1_StudentInfo_Section", P1 + "Student Info/Section/field_ref", "section"},
            {"diseaseStr", "emergency_identifier", P1 + "Problem Info/Emergency/Disease", "diseasesArray", "diseasee"},
            {"bitesStr", "emergency_bites_identifier", P1 + "Problem Info/Emergency/Bites", "bitesArray", "bites"},
            {"description", "page2_ProblemInfo_Description", P2 + "Problem Info/Description", "probDescription", "discription"},
            {"requestType", "page2_ReviewInfo_RequestType", P2 + "Review Info/Request Type", "requestType", "requesttype"},
            {"status", "page2_ReviewInfo_Status", P2 + "Review Info/Status", "reviewstatus", "statuss"},
            {"docSummery", "page2_DiagnosisInfo_DoctorSummary", P2 + "Diagnosis Info/Doctor Summary", "docSummary", "drsummery"},
            {"prescriptio", "page2_DiagnosisInfo_Prescription", P2 + "Diagnosis Info/Prescription", "docPrescription", "prescrption"},
            {"docAdvice", "page2_DiagnosisInfo_DoctorAdvice", P2 + "Diagnosis Info/Doctor Advice", "docAdvice", "advicee"},
            {"GeneralArrayStr", "normal_general_identifier", N + "General", "GeneralArrayStr"},
            {"HeadArrayStr", "normal_head_identifier", N + "Head", "HeadArrayStr"},
            {"EyesArrayStr", "normal_eye_identifier", N + "Eyes", "EyesArrayStr"},
            {"EntArrayStr", "normal_ent_identifier", N + "Ent", "EntArrayStr"},
            {"Respiratory_systemArrayStr", "normal_rs_identifier", N + "Respiratory_system", "Respiratory_systemArrayStr"},
            {"Cardio_vascular_systemArrayStr", "normal_cvs_identifier", N + "Cardio_vascular_system", "Cardio_vascular_systemArrayStr"},
            {"Gastro_intestinalArrayStr", "normal_gi_identifier", N + "Gastro_intestinal", "Gastro_intestinalArrayStr"},
            {"Genito_urinaryArrayStr", "normal_gu_identifier", N + "Genito_urinary", "Genito_urinaryArrayStr"},
            {"GynaecologyArrayStr", "normal_gyn_identifier", N + "Gynaecology", "GynaecologyArrayStr"},
            {"Endo_crinologyArrayStr", "normal_cri_identifier", N + "Endo_crinology", "Endo_crinologyArrayStr"},
            {"Musculo_skeletal_syatemArrayStr", "normal_msk_identifier", N + "Musculo_skeletal_syatem", "Musculo_skeletal_syatemArrayStr"},
            {"Central_nervous_systemArrayStr", "normal_cns_identifier", N + "Central_nervous_system", "Central_nervous_systemArrayStr"},
            {"PsychiarticArrayStr", "normal_psychiartic_identifier", N + "Psychiartic", "PsychiarticArrayStr"},
            {"EyesArraycStr", "chronic_eyes_identifier", C + "Eyes", "EyesArraycStr", "eye"},
            {"EntArraycStr", "chronic_ent_identifier", C + "Ent", "EntArraycStr", "ent"},
            {"Central_nervous_systemArraycStr", "chronic_cns_identifier", C + "Central_nervous_system", "Central_nervous_systemArraycStr", "cns"},
            {"Respiratory_systemArraycStr", "chronic_rs_identifier", C + "Respiratory_system", "Respiratory_systemArraycStr", "rs"},
            {"Cardio_vascular_systemArraycStr", "chronic_cvs_identifier", C + "Cardio_vascular_system", "Cardio_vascular_systemArraycStr", "cvs"},
            {"Gastro_intestinalArraycStr", "chronic_gi_identifier", C + "Gastro_intestinal", "Gastro_intestinalArraycStr", "gi"},
            {"BloodArrayStr", "chronic_blood_identifier", C + "Blood", "BloodArrayStr", "blood"},
            {"KidneyArrayStr", "chronic_kidney_identifier", C + "Kidney", "KidneyArrayStr", "kidney"},
            {"VandMArrayStr", "chronic_vandm_identifier", C + "VandM", "VandMArrayStr", "vadm"},
            {"BonesArrayStr", "chronic_bones_identifier", C + "Bones", "BonesArrayStr", "bones"},
            {"SkinArrayStr", "chronic_skin_identifier", C + "Skin", "SkinArrayStr", "skin"},
            {"EndoArrayStr", "chronic_endo_identifier", C + "Endo", "EndoArrayStr", "endo"},
            {"OthersArrayStr", "chronic_others_identifier", C + "Others", "OthersArrayStr", "others"},
            {"external_attachments", null, "doc_data/external_attachments", "external_attachments"},
            {"Digital_Images", null, "doc_data/Digital_Images", "Digital_Images"},
            {"Discharge_Summary", null, "doc_data/Discharge_Summary", "Discharge_Summary"},
            {"Lab_Reports", null, "doc_data/Lab_Reports", "Lab_Reports"},
            {"Payments_Bills", null, "doc_data/Payments_Bills", "Payments_Bills"},
            {"Prescriptions", null, "doc_data/Prescriptions", "Prescriptions"},
            {"doc_id", "doc_id", "doc_properties/doc_id", "doc_id"}};

    /**
     * Opened after a successful submit, with the stored user_type and the email as schoolemail.
     */
    final Class<?> listScreen;
    /**
     * Picks the submit URL and the button text. It also decides whether the diagnosis is
     * snapshotted and sent.
     */
    final boolean doctor;

    /**
     * Static, so it is created once on the first submit and shared by every detail screen.
     */
    private static RequestQueue requestQueue;

    /**
     * Subclasses call this from their no-argument constructor, since Android creates activities
     * through one. For example, Normal_Request_Raised_Update passes
     * HealthRequeststActivity_Viewpager and false.
     */
    RequestFullDetails(Class<?> listScreen, boolean doctor) {
        this.listScreen = listScreen;
        this.doctor = doctor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Day2DayIssuesFullDetails reads its own extra names and needs every one non-null, so the
        // request is put under those names ("" for what the request lacks) before it runs.
        Bundle in = getIntent().getExtras();
        // A string that is not valid JSON is only logged, so doc stays null and every row falls
        // back to the extras.
        JSONObject doc = null;
        if (in.containsKey("completeJsonArray")) {
            try {
                doc = new JSONObject(in.getString("completeJsonArray"));
            } catch (JSONException e) {
                System.out.println("request full doc not parsed : " + e);
            }
        }
        Bundle out = new Bundle();
        // Take the "Name" row as an example. The value is the text at page1/Student
        // Info/Name/field_ref in the document; if that is absent, extra "name" is tried, then
        // extra "Name", and otherwise "". The result is stored as "Name".
        for (String[] f : FIELDS) {
            String value = doc != null ? find(doc, f[2]) : null;
            // Stops at the first non-null extra, so names listed earlier in a row take precedence
            // over later ones.
            for (int k = 3; k < f.length && value == null; k++) {
                value = in.getString(f[k]);
            }
            out.putString(f[0], value == null ? "" : value);
        }
        // putExtras merges into the intent's existing extras. The list row's original names
        // remain, and submitRequest later reads the values back under the FIELDS names.
        getIntent().putExtras(out);
        super.onCreate(savedInstanceState);
    }

    /**
     * The review panel with the submit button under it.
     */
    @Override
    View placeReviewView() {
        // The parent's panel is inserted at index 0, so it sits above the submit button, and the
        // wrapper is returned in its place.
        View review = super.placeReviewView();
        LinearLayout v = (LinearLayout) getLayoutInflater().inflate(R.layout.request_full_details_submit, null);
        v.addView(review, 0);
        // The widgets are read at click time, so edits made after the screen opened are what gets
        // sent.
        final Spinner statusSp = (Spinner) review.findViewById(R.id.HSFspStatus_doc);
        final EditText descriptionEt = (EditText) review.findViewById(R.id.reviewDescrip_doc);
        TextView submit = (TextView) v.findViewById(R.id.requestSubmit);
        // The button text depends on whether a doctor or a health supervisor is submitting.
        submit.setText(doctor ? R.string.request_submit_doctor : R.string.request_submit_hs);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRequest(statusSp.getSelectedItem().toString(), descriptionEt.getText().toString());
            }
        });
        return v;
    }

    private void submitRequest(final String status, final String description) {
        // The extras as rewritten in onCreate, read under the FIELDS row names.
        final Bundle b = getIntent().getExtras();
        SharedPreferenceManager sharedPrefMgr = new SharedPreferenceManager(getApplicationContext());
        sharedPrefMgr.connectDB();
        final String user_type = sharedPrefMgr.getString("user_type");
        final String email = sharedPrefMgr.getString("email");
        final String username = sharedPrefMgr.getString("username");
        sharedPrefMgr.closeDB();
        if (doctor) {
            // The diagnosis panel's response area takes the snapshot of summary, advice and
            // prescription type that is sent below.
            diagnosisContentInfo.findViewById(R.id.doc_responce_to_hs).performClick();
        }
        // Doctors post to the doctor response URL; everyone else posts to the request update URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                doctor ? Url.docResponceUrl : Url.update_request_and_submit_device,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The message is shown whatever the status. A reply lacking message or
                            // status is only logged, and the screen stays open.
                            Toast.makeText(RequestFullDetails.this, "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            // Only status "true" opens listScreen and closes this screen. Any
                            // other status leaves the form open, so the user can change it and
                            // submit again.
                            if (jsonObject.getString("status").equals("true")) {
                                Intent intent = new Intent(getApplicationContext(), listScreen);
                                intent.putExtra("user_type", user_type);
                                intent.putExtra("schoolemail", email);
                                startActivity(intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(RequestFullDetails.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Rows with a null form name, the attachment lists, are skipped. Values sent under
                // names ending in "_identifier" are flattened by labels, so ["Fever","Cough"] is
                // sent as "Fever, Cough".
                for (String[] f : FIELDS) {
                    if (f[1] != null) {
                        params.put(f[1], f[1].endsWith("_identifier") ? labels(b.getString(f[0])) : b.getString(f[0]));
                    }
                }
                // These replace the values the loop put under the same names, so the edited panel
                // wins over the stored request. They must stay after the loop.
                params.put("page2_ProblemInfo_Description", description);
                params.put("page2_ReviewInfo_Status", status);
                // These three strings are the ones captured by the performClick on the response
                // area above.
                if (doctor) {
                    params.put("page2_DiagnosisInfo_DoctorSummary", strdocSummary);
                    params.put("page2_DiagnosisInfo_Prescription", strdocPrescription);
                    params.put("page2_DiagnosisInfo_DoctorAdvice", strdocAdvice);
                }
                // The sender's identity comes from the stored login, not from the request being
                // edited.
                params.put("user_type", user_type);
                params.put("email", email);
                params.put("username", username);
                return params;
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(stringRequest);
    }

    /**
     * The text of the value at a "/" path, or null when a step is missing.
     */
    static String find(JSONObject o, String path) {
        // Each key but the last steps into a nested object. A missing step, or one that is not an
        // object, ends the walk with null. For "doc_properties/doc_id" the walk takes doc's
        // "doc_properties" object, then reads its "doc_id" as text.
        String[] keys = path.split("/");
        for (int k = 0; k < keys.length - 1 && o != null; k++) {
            o = o.optJSONObject(keys[k]);
        }
        return o == null ? null : o.optString(keys[keys.length - 1], null);
    }

    /**
     * A JSON array of labels as the form sends them ("a, b"); other text as it is.
     */
    static String labels(String value) {
        // Text that does not parse as a JSON array is returned unchanged, and an empty array gives
        // "".
        try {
            JSONArray array = new JSONArray(value);
            StringBuilder joined = new StringBuilder();
            for (int i = 0; i < array.length(); i++) {
                // A separator goes before every item but the first, so ["a","b","c"] becomes "a,
                // b, c".
                joined.append(i == 0 ? "" : ", ").append(array.getString(i));
            }
            return joined.toString();
        } catch (JSONException e) {
            return value;
        }
    }
}
