/*
 * Shows one student's medical record, passed as a JSON string in the launching intent extra
 * "data". onCreate binds the header and treatment views, hides the doctor-advice and review
 * panels, and then calls completeJsonParsing to fill them. That method reads student details
 * first, then three treatment sections that overwrite the same text views in turn. It then reads
 * six attachment categories, each shown as a horizontal image strip with a "(n)" count label.
 * Tapping an image opens SlideshowDialogFragment on that category's list at the tapped position.
 * Each category's list is shared by reference between its adapter and its tap listener.
 */
package com.valsafen.mednoteforms.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valsafen.mednoteforms.GallaryView.GalleryAdapter;
import com.valsafen.mednoteforms.GallaryView.SlideshowDialogFragment;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything shown comes from the intent string, and onCreate re-reads and re-parses that string
 * each time the activity is created. The fields below only hold view references and the
 * per-category image lists that this parse fills.
 */
public class FieldOfficerStudentFullView extends AppCompatActivity {
    /**
     * Header views filled from the "Student Details" object. Each gets its string as is, so an
     * empty value shows as empty text.
     */
    TextView tvName,tvClass,tvSection,tvMobile,tvUniqueId,tvFatherName;
    /**
     * Raw JSON text from the intent extra. completeJsonParsing parses it once and reads both
     * "doc_data" and "doc_attachments" from that single parsed object.
     */
    String data;
    /**
     * Per-category count labels. Each is set to "(n)" only when its attachment object has at least
     * one key; otherwise it keeps its layout text. otherscount is bound in onCreate and the rest
     * inside the attachment block.
     */
    TextView otherscount,prescriptionCount,xrayDigiCount,paymentBillCount,dischargCount,labReportCount;
    LinearLayout imagelayout,imagelayout_pres,imagelayout_XmriDigi,imagelayout_Payment_bills,
            imagelayout_DischargSumm, imagelayout_LabReports;
    /**
     * Backing lists, one per category, each created fresh during parsing. Every list is handed
     * both to its GalleryAdapter and, through the field, to its tap listener, so the slideshow
     * gets exactly the items the strip displays.
     */
    ArrayList<AttachItemsPojo> attachItemsPojos,attachItemsPojosPrescriptions, attachItemsPojosDigital_Images,
            attachItemsPojosPayments_Bills,attachItemsPojosDischarge_Summary, attachItemsPojosLab_Reports;

    /**
     * Treatment views shared by the Out Patient, Emergency or Admitted and Review Cases sections.
     * For each field, the last section read that has a non-empty value decides the text.
     */
    TextView doctor_name,hospialt_name,investigations,medication,patient_details,
            review_caseclose,review_date,docAdvice;

    /**
     * Panels hidden in onCreate and made visible only when "Doctor Advice" or "review_caseclose"
     * carries non-empty text.
     */
    LinearLayout doctorAdviceLout,reviewLout;

    /**
     * One horizontal image strip per category. recyclerView is the external-attachments strip and
     * is bound in onCreate; the others are bound while the attachments are parsed.
     */
    RecyclerView recyclerView,recyclerViewPres,recyclerViewXmriDigi,
            recyclerView_Payment_bills,recyclerView_DischargSumm,recyclerView_LabReports;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_field_officer_student_full_view);

        // Reads the record JSON string that completeJsonParsing later parses; no parsing happens
        // here.
        data = getIntent().getExtras().getString("data");
        System.out.println("complete data : "+data);

        tvName = (TextView) findViewById(R.id.stNametv);
        tvUniqueId = (TextView) findViewById(R.id.stUniqueIdtv);
        tvMobile = (TextView) findViewById(R.id.stMobiletv);
        tvClass = (TextView) findViewById(R.id.stClasstv);
        tvSection = (TextView) findViewById(R.id.stSectiontv);
        tvFatherName = (TextView) findViewById(R.id.stFNametv);

        // The external-attachments strip and its count are bound here, not in completeJsonParsing,
        // which uses them directly and so needs this binding to run first.
        imagelayout = (LinearLayout) findViewById(R.id.update_img);
        otherscount = (TextView) findViewById(R.id.otherCount);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view1);

        doctor_name = (TextView) findViewById(R.id.doctor_name);
        hospialt_name = (TextView) findViewById(R.id.hospialt_name);
        investigations = (TextView) findViewById(R.id.investigations);
        medication = (TextView) findViewById(R.id.medication);
        patient_details = (TextView) findViewById(R.id.patient_details);

        review_caseclose = (TextView) findViewById(R.id.review_caseclose);
        review_date = (TextView) findViewById(R.id.review_date);
        docAdvice = (TextView) findViewById(R.id.docAdvice);

        doctorAdviceLout = (LinearLayout) findViewById(R.id.doctorAdviceLout);
        reviewLout = (LinearLayout) findViewById(R.id.reviewLout);
        // Both panels start hidden so they appear only when the payload actually supplies advice
        // or case-close text.
        doctorAdviceLout.setVisibility(View.GONE);
        reviewLout.setVisibility(View.GONE);

        // Must come after every binding above, because parsing writes straight into these views
        // and panels.
        completeJsonParsing();
    }

    /**
     * Fills the screen in a fixed order: header, then Out Patient, Emergency or Admitted and
     * Review Cases, then six attachment strips. A malformed string, a missing "doc_data",
     * "widget_data" or student key, or a missing "doc_attachments" raises JSONException to the
     * final catch, which shows a toast. Each treatment section and the attachment block have their
     * own catch, so an absent section is skipped without stopping the rest.
     */
    private void completeJsonParsing() {
        try {
            // Failure here or in the next two lookups skips everything and goes straight to the
            // toast, leaving all views as the layout defines them.
            JSONObject nullObjP = new JSONObject(data);
            JSONObject mrnObj = nullObjP.getJSONObject("doc_data");
            JSONObject form_data = mrnObj.getJSONObject("widget_data");

            // get each label String data

            // student detals
            JSONObject form_data_Stdetals = form_data.getJSONObject("Student Details");
            /*
            Class
            Father Name
            Hospital Unique ID
            mobile_number
            Name
            Section
             */

            // get value
            String Class = form_data_Stdetals.getString("Class");
            // getString throws when a key is absent. All six values are read before any is
            // displayed, so one missing key leaves the whole header unset and ends parsing with
            // the toast.
            String Father_Name = form_data_Stdetals.getString("Father Name");
            String Hospital_Unique_ID = form_data_Stdetals.getString("Hospital Unique ID");
            String mobile_number = form_data_Stdetals.getString("mobile_number");
            String Name = form_data_Stdetals.getString("Name");
            String Section = form_data_Stdetals.getString("Section");

            // display value ...
            tvName.setText(Name);
            tvUniqueId.setText(Hospital_Unique_ID);
            tvMobile.setText(mobile_number);
            tvClass.setText(Class);
            tvSection.setText(Section);
            tvFatherName.setText(Father_Name);


            // This section is guarded on its own, so a missing "Out Patient" object or key is
            // ignored silently. Every value is read before any is shown, so one missing key means
            // none of this section's text appears.
            try {
                // out-patient
                JSONObject form_data_OutPatient = form_data.getJSONObject("Out Patient");
                /*
                 *

                   doctor_name
                   hospialt_name
                   investigations
                   medication
                   patient_details
                   review_date

                 */
                // get value
                String outDoctor_name = form_data_OutPatient.getString("doctor_name");
                String outHospialt_name = form_data_OutPatient.getString("hospialt_name");
                String outInvestigations = form_data_OutPatient.getString("investigations");
                String outMedication = form_data_OutPatient.getString("medication");
                String outPatient_details = form_data_OutPatient.getString("patient_details");
                String outReview_date = form_data_OutPatient.getString("review_date");

                // display

                if(outDoctor_name.length()>0){doctor_name.setText(outDoctor_name);}
                 if(outHospialt_name.length()>0){hospialt_name.setText(outHospialt_name);}
                 if(outInvestigations.length()>0){investigations.setText(outInvestigations);}
                 if(outMedication.length()>0){medication.setText(outMedication);}
                 if(outPatient_details.length()>0){patient_details.setText(outPatient_details);}
                 if(outReview_date.length()>0){review_date.setText(outReview_date);}

            } catch (Exception e) {

            }

            // Read after Out Patient: for example, doctor_name "A" there and "B" here shows "B",
            // while an empty value here keeps "A".
            try {
                // emerg admin
                JSONObject form_data_EmergAdmin = form_data.getJSONObject("Emergency or Admitted");
                /*
                 doctor_name
                 hospialt_name
                 investigations
                 medication
                 patient_details
                 review_date
                 Doctor Advice

                 */

                // get value
                String emergAdmDoctor_name = form_data_EmergAdmin.getString("doctor_name");
                String emergAdmHospialt_name = form_data_EmergAdmin.getString("hospialt_name");
                String emergAdmInvestigations = form_data_EmergAdmin.getString("investigations");
                String emergAdmMedication = form_data_EmergAdmin.getString("medication");
                String emergAdmPatient_details = form_data_EmergAdmin.getString("patient_details");
                String emergAdmReview_date = form_data_EmergAdmin.getString("review_date");
                // This local shares the field's name and hides it inside this block, which is why
                // the field is reached through this.docAdvice below.
                String docAdvice = form_data_EmergAdmin.getString("Doctor Advice");

                // display value

                if(emergAdmDoctor_name.length()>0){doctor_name.setText(emergAdmDoctor_name);}
               if(emergAdmHospialt_name.length()>0){hospialt_name.setText(emergAdmHospialt_name);}
               if(emergAdmInvestigations.length()>0){investigations.setText(emergAdmInvestigations);}
               if(emergAdmMedication.length()>0){medication.setText(emergAdmMedication);}
               if(emergAdmPatient_details.length()>0){patient_details.setText(emergAdmPatient_details);}
               if(emergAdmReview_date.length()>0){review_date.setText(emergAdmReview_date);}
               // Only a non-empty advice string reveals the advice panel; otherwise it stays
               // hidden from onCreate.
               if(docAdvice.length()>0){this.docAdvice.setText(docAdvice);
                   doctorAdviceLout.setVisibility(View.VISIBLE);
               }


            } catch (Exception e) {

            }

            // Read last, so its non-empty values take precedence over both earlier sections for
            // the shared views.
            try {
                // review cases
                JSONObject form_data_reviewCase = form_data.getJSONObject("Review Cases");
                /*
                Review Cases
                 doctor_name
                 hospialt_name
                 investigations
                 medication
                 patient_details
                 review_caseclose
                 review_date
                 */

                // get value
                String reviewDoctor_name = form_data_reviewCase.getString("doctor_name");
                String reviewHospialt_name = form_data_reviewCase.getString("hospialt_name");
                String reviewInvestigations = form_data_reviewCase.getString("investigations");
                String reviewMedication = form_data_reviewCase.getString("medication");
                String reviewPatient_details = form_data_reviewCase.getString("patient_details");
                String reviewcaseclose = form_data_reviewCase.getString("review_caseclose");
                String reviewReview_date = form_data_reviewCase.getString("review_date");



                // display value
                if(reviewDoctor_name.length()>0){doctor_name.setText(reviewDoctor_name);}
                if(reviewHospialt_name.length()>0){hospialt_name.setText(reviewHospialt_name);}
                if(reviewInvestigations.length()>0){investigations.setText(reviewInvestigations);}
                if(reviewMedication.length()>0){medication.setText(reviewMedication);}
                if(reviewPatient_details.length()>0){patient_details.setText(reviewPatient_details);}
                // review_caseclose is the only value that reveals the review panel, and it is
                // shown only when non-empty.
                if(reviewcaseclose.length()>0){this.review_caseclose.setText(reviewcaseclose);
                reviewLout.setVisibility(View.VISIBLE);
                }
                if(reviewReview_date.length()>0){this.review_date.setText(reviewReview_date);}

            } catch (Exception e) {

            }


            // attachments ...
            JSONObject form_data_attach = nullObjP.getJSONObject("doc_attachments");

            // One outer try, with an empty catch, wraps all six categories, and each category's
            // JSON reading has its own inner catch. The "doc_attachments" lookup just above sits
            // outside this try: if it is missing, the final catch shows the toast after the header
            // and treatment text are already filled.
            try {
                // prescriptions
                imagelayout_pres = (LinearLayout) findViewById(R.id.update_img_Pres);
                // Prescriptions: bind the count label and strip, create the list, then the adapter
                // over it. The same setup repeats for each category below.
                prescriptionCount = (TextView) findViewById(R.id.prescriptionCount);
                // The list is created before the adapter and listener so both refer to this one
                // instance.
                attachItemsPojosPrescriptions = new ArrayList<>();
                GalleryAdapter mAdapterPres = new GalleryAdapter(getApplicationContext(), attachItemsPojosPrescriptions);
                recyclerViewPres = (RecyclerView) findViewById(R.id.recycler_view1_Pres);
                // Horizontal and not reversed, so items appear left to right in the order they
                // were added.
                RecyclerView.LayoutManager mLayoutManagerPres = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerViewPres.setLayoutManager(mLayoutManagerPres);
                recyclerViewPres.setItemAnimator(new DefaultItemAnimator());
                recyclerViewPres.setAdapter(mAdapterPres);

                // Tap handler for this strip. It reads the field at tap time, so it always sees
                // the list the current adapter is built on.
                recyclerViewPres.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerViewPres, new GalleryAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        Bundle bundle = new Bundle();
                        // The list itself goes under "images" and the tapped index under
                        // "position", so the slideshow opens on the tapped image.
                        bundle.putSerializable("images", attachItemsPojosPrescriptions);
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        // Shown with the tag "slideshow", the same tag every category uses.
                        newFragment.show(ft, "slideshow");



                    }

                    // Long press is accepted but does nothing.
                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


                try {
                    // Unlike the later categories, this uses getJSONObject, so a missing
                    // "Prescriptions" throws into the catch below. The strip then stays empty and
                    // the count label keeps its layout text.
                    JSONObject form_data_prescriptions = form_data_attach.getJSONObject("Prescriptions");

                    // for multiple
                    if (form_data_prescriptions.length() > 0) {
                        System.out.println("external Prescriptions full view obj : " + form_data_prescriptions);

                        int i = 0;
                        // The loop body is empty and only leaves i equal to length(); for example,
                        // three keys give "(3)".
                        for (i = 0; i < form_data_prescriptions.length(); i++) {
                        }
                        System.out.println("others img count i : " + i);
                        prescriptionCount.setText("(" + i + ")");
                        // Each key maps to an object whose "file_path" is appended to a fixed base
                        // address. Key names are not used, and the order follows the keys()
                        // iteration.
                        Iterator<?> keys = form_data_prescriptions.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            JSONObject nullObject = form_data_prescriptions.getJSONObject(key);
                            // A missing "file_path" throws mid-loop. The count already shows the
                            // full number, entries added before the failure stay in the list, and
                            // the adapter is neither replaced nor notified.
                            String filePath = nullObject.getString("file_path"); // image name

                            String FILE_PATH = "https://records.example/PaaS/healthcare/" + filePath;
                            attachItemsPojosPrescriptions.add(new AttachItemsPojo(FILE_PATH));
                        }
                        // A new adapter is built over the same list and swapped in, so the strip
                        // and the tap listener still agree on the items.
                        mAdapterPres = new GalleryAdapter(getApplicationContext(), attachItemsPojosPrescriptions);
                        recyclerViewPres.setAdapter(mAdapterPres);

                    }
                    // Notifies whichever adapter is current: the replacement after filling, or the
                    // original when the object was empty.
                    mAdapterPres.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // external attach
                attachItemsPojos = new ArrayList<>();
                GalleryAdapter mAdapter = new GalleryAdapter(getApplicationContext(), attachItemsPojos);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);

                recyclerView.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new GalleryAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("images", attachItemsPojos);
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");


                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


                try {
                    // optJSONObject returns null when "external_attachments" is absent or not an
                    // object. The length call below then throws NullPointerException, which the
                    // catch absorbs, leaving this strip empty. The later categories behave the
                    // same way.
                    JSONObject form_exAttachObj = form_data_attach.optJSONObject("external_attachments");
                    System.out.println("attachments external_attachments full : " + form_exAttachObj);

                    // for multiple
                    if (form_exAttachObj.length() > 0) {

                        int i = 0;
                        for (i = 0; i < form_exAttachObj.length(); i++) {
                        }
                        System.out.println("others img count i : " + i);
                        // Only this category writes to otherscount, even though the log text reads
                        // "others" for every category.
                        otherscount.setText("(" + i + ")");
                        Iterator<?> keys = form_exAttachObj.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            JSONObject nullObject = form_exAttachObj.getJSONObject(key);
                            String filePath = nullObject.getString("file_path"); // image name

                            String FILE_PATH = "https://records.example/PaaS/healthcare/" + filePath;
                            attachItemsPojos.add(new AttachItemsPojo(FILE_PATH));
                        }
                        mAdapter = new GalleryAdapter(getApplicationContext(), attachItemsPojos);
                        recyclerView.setAdapter(mAdapter);

                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Lab Reports
                imagelayout_LabReports = (LinearLayout) findViewById(R.id.update_img_LabReports);
                // Lab reports: the same setup as prescriptions, on their own list, adapter and
                // strip.
                labReportCount = (TextView) findViewById(R.id.labReportCount);
                attachItemsPojosLab_Reports = new ArrayList<>();
                GalleryAdapter mAdapterLab_Reports = new GalleryAdapter(getApplicationContext(), attachItemsPojosLab_Reports);
                recyclerView_LabReports = (RecyclerView) findViewById(R.id.recycler_view1_LabReports);
                RecyclerView.LayoutManager mLayoutManagerLab_Reports = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView_LabReports.setLayoutManager(mLayoutManagerLab_Reports);
                recyclerView_LabReports.setItemAnimator(new DefaultItemAnimator());
                recyclerView_LabReports.setAdapter(mAdapterLab_Reports);

                recyclerView_LabReports.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView_LabReports, new GalleryAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("images", attachItemsPojosLab_Reports);
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");



                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


                // This lookup sits outside the inner try because optJSONObject does not throw; a
                // null result is handled by the catch below.
                JSONObject form_data_labReports = form_data_attach.optJSONObject("Lab_Reports");


                try {
                    // for multiple
                    if (form_data_labReports.length() > 0) {
                        System.out.println("external Lab_Reports full view obj : " + form_data_labReports);

                        int i = 0;
                        for (i = 0; i < form_data_labReports.length(); i++) {
                        }
                        System.out.println("others img count i : " + i);
                        // Shows the key count for "Lab_Reports", for example "(2)" for two keys.
                        labReportCount.setText("(" + i + ")");
                        Iterator<?> keys = form_data_labReports.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            JSONObject nullObject = form_data_labReports.getJSONObject(key);
                            String filePath = nullObject.getString("file_path"); // image name

                            String FILE_PATH = "https://records.example/PaaS/healthcare/" + filePath;
                            attachItemsPojosLab_Reports.add(new AttachItemsPojo(FILE_PATH));
                        }
                        mAdapterLab_Reports = new GalleryAdapter(getApplicationContext(), attachItemsPojosLab_Reports);
                        recyclerView_LabReports.setAdapter(mAdapterLab_Reports);

                    }
                    mAdapterLab_Reports.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // dischargSummary
                imagelayout_DischargSumm = (LinearLayout) findViewById(R.id.update_img_DischargSumm);
                // Discharge summaries: the same setup, on their own list and strip.
                dischargCount = (TextView) findViewById(R.id.dischargCount);
                attachItemsPojosDischarge_Summary = new ArrayList<>();
                GalleryAdapter mAdapterDischarge_Summary = new GalleryAdapter(getApplicationContext(), attachItemsPojosDischarge_Summary);
                recyclerView_DischargSumm = (RecyclerView) findViewById(R.id.recycler_view1_DischargSumm);
                RecyclerView.LayoutManager mLayoutManagerDischarge_Summary = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView_DischargSumm.setLayoutManager(mLayoutManagerDischarge_Summary);
                recyclerView_DischargSumm.setItemAnimator(new DefaultItemAnimator());
                recyclerView_DischargSumm.setAdapter(mAdapterDischarge_Summary);

                recyclerView_DischargSumm.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView_DischargSumm, new GalleryAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("images", attachItemsPojosDischarge_Summary);
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");



                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


                // A missing "Discharge_Summary" yields null here and an empty strip after the
                // catch below.
                JSONObject form_data_Discharge_Summary = form_data_attach.optJSONObject("Discharge_Summary");


                try {
                    // for multiple
                    if (form_data_Discharge_Summary.length() > 0) {
                        System.out.println("external Discharge_Summary full view obj : " + form_data_Discharge_Summary);

                        int i = 0;
                        for (i = 0; i < form_data_Discharge_Summary.length(); i++) {
                        }
                        System.out.println("others img count i : " + i);
                        dischargCount.setText("(" + i + ")");
                        Iterator<?> keys = form_data_Discharge_Summary.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            JSONObject nullObject = form_data_Discharge_Summary.getJSONObject(key);
                            String filePath = nullObject.getString("file_path"); // image name

                            String FILE_PATH = "https://records.example/PaaS/healthcare/" + filePath;
                            attachItemsPojosDischarge_Summary.add(new AttachItemsPojo(FILE_PATH));
                        }
                        mAdapterDischarge_Summary = new GalleryAdapter(getApplicationContext(), attachItemsPojosDischarge_Summary);
                        recyclerView_DischargSumm.setAdapter(mAdapterDischarge_Summary);

                    }
                    mAdapterDischarge_Summary.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // payment bills
                imagelayout_Payment_bills = (LinearLayout) findViewById(R.id.update_img_Payment_bills);
                // Payment bills: the same setup, on their own list and strip.
                paymentBillCount = (TextView) findViewById(R.id.paymentBillCount);
                attachItemsPojosPayments_Bills = new ArrayList<>();
                GalleryAdapter mAdapterPayments_Bills = new GalleryAdapter(getApplicationContext(), attachItemsPojosPayments_Bills);
                recyclerView_Payment_bills = (RecyclerView) findViewById(R.id.recycler_view1_Payment_bills);
                RecyclerView.LayoutManager mLayoutManagerPayments_Bills = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView_Payment_bills.setLayoutManager(mLayoutManagerPayments_Bills);
                recyclerView_Payment_bills.setItemAnimator(new DefaultItemAnimator());
                recyclerView_Payment_bills.setAdapter(mAdapterPayments_Bills);

                recyclerView_Payment_bills.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView_Payment_bills, new GalleryAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("images", attachItemsPojosPayments_Bills);
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");



                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


                // A missing "Payments_Bills" yields null here, which the catch below absorbs,
                // leaving the strip empty.
                JSONObject form_data_Payments_Bills = form_data_attach.optJSONObject("Payments_Bills");


                try {
                    // for multiple
                    if (form_data_Payments_Bills.length() > 0) {
                        System.out.println("external Payments_Bills full view obj : " + form_data_Payments_Bills);

                        int i = 0;
                        for (i = 0; i < form_data_Payments_Bills.length(); i++) {
                        }
                        System.out.println("others img count i : " + i);
                        paymentBillCount.setText("(" + i + ")");
                        Iterator<?> keys = form_data_Payments_Bills.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            JSONObject nullObject = form_data_Payments_Bills.getJSONObject(key);
                            String filePath = nullObject.getString("file_path"); // image name

                            String FILE_PATH = "https://records.example/PaaS/healthcare/" + filePath;
                            attachItemsPojosPayments_Bills.add(new AttachItemsPojo(FILE_PATH));
                        }
                        mAdapterPayments_Bills = new GalleryAdapter(getApplicationContext(), attachItemsPojosPayments_Bills);
                        recyclerView_Payment_bills.setAdapter(mAdapterPayments_Bills);

                    }
                    mAdapterPayments_Bills.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // digital Images
                imagelayout_XmriDigi = (LinearLayout) findViewById(R.id.update_img_XmriDigi);
                // Digital images: the last category, with the same setup on their own list and
                // strip.
                xrayDigiCount = (TextView) findViewById(R.id.xrayDigiCount);
                attachItemsPojosDigital_Images = new ArrayList<>();
                GalleryAdapter mAdapterDigital = new GalleryAdapter(getApplicationContext(), attachItemsPojosDigital_Images);
                recyclerViewXmriDigi = (RecyclerView) findViewById(R.id.recycler_view1_XmriDigi);
                RecyclerView.LayoutManager mLayoutManagerDigital = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerViewXmriDigi.setLayoutManager(mLayoutManagerDigital);
                recyclerViewXmriDigi.setItemAnimator(new DefaultItemAnimator());
                recyclerViewXmriDigi.setAdapter(mAdapterDigital);

                recyclerViewXmriDigi.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerViewXmriDigi, new GalleryAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("images", attachItemsPojosDigital_Images);
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        newFragment.show(ft, "slideshow");



                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


                // A missing "Digital_Images" yields null here; the catch below absorbs the
                // resulting exception and the strip stays empty.
                JSONObject form_data_Digital_Images = form_data_attach.optJSONObject("Digital_Images");


                try {
                    // for multiple
                    if (form_data_Digital_Images.length() > 0) {
                        System.out.println("external Digital_Images full view obj : " + form_data_Digital_Images);

                        int i = 0;
                        for (i = 0; i < form_data_Digital_Images.length(); i++) {
                        }
                        System.out.println("others img count i : " + i);
                        xrayDigiCount.setText("(" + i + ")");
                        Iterator<?> keys = form_data_Digital_Images.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            JSONObject nullObject = form_data_Digital_Images.getJSONObject(key);
                            String filePath = nullObject.getString("file_path"); // image name

                            String FILE_PATH = "https://records.example/PaaS/healthcare/" + filePath;
                            attachItemsPojosDigital_Images.add(new AttachItemsPojo(FILE_PATH));
                        }
                        mAdapterDigital = new GalleryAdapter(getApplicationContext(), attachItemsPojosDigital_Images);
                        recyclerViewXmriDigi.setAdapter(mAdapterDigital);

                    }
                    // As with every category, this adapter is the replacement after filling, or
                    // the original empty one when there was nothing to add.
                    mAdapterDigital.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {

            }

        } catch (JSONException e) {
            // Reached on a malformed string or a missing "doc_data", "widget_data", student key or
            // "doc_attachments". Errors inside the separately guarded sections never reach here.
            e.printStackTrace();
            // The only user-visible signal of failure; views already filled before the exception
            // keep their text.
            Toast.makeText(this, "Unable to load record details", Toast.LENGTH_SHORT).show();
        }
    }
}
