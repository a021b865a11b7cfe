package com.valsafen.mednoteforms.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.valsafen.mednoteforms.GallaryView.GalleryAdapter;
import com.valsafen.mednoteforms.GallaryView.SlideshowDialogFragment;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONObject;

/**
 * Shows one request's review, diagnosis and attachment details. The activity itself is the
 * item-selected listener for the spinners it creates.
 */
public class Day2DayIssuesFullDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener {



    //----------------------Activity Stuff-----------------------------------
    String description, reviewType,reviewStatus,prescription,requestType, strdocSummary, strdocAdvice, strdocPrescription, docSummery, docAdvice,prescriptio, lastreviewStatus, lastreviewType,lastprescription;
    TextView requestTypesp;
    Spinner statussp;

    /**
     * Index 0 is a placeholder, not a real status. placeReviewView selects indexes 1 to 6 by
     * string, so reordering or renaming an entry here means updating those checks too.
     */
    String[] statusArray = {"Choose an Option", "Initiated", "Prescribed", "Cured", "Follow-Up", "Under Medication", "Hospitalized"};
    String status;
    /**
     * Positions 0 to 2 are selected by string in placeDiagnosisView, so order and spelling must
     * stay in step with those checks.
     */
    String[] doctor_prescribe_type_array = {"Prescription", "Advice", "Refer 2 Hospital"};

    //----------------------Attachment Stuff-----------------------------------
    ArrayList<AttachItemsPojo> attachItemsPojos, attachItemsPojosDigital_Images, attachItemsPojosPrescriptions, attachItemsPojosLab_Reports, attachItemsPojosDischarge_Summary, attachItemsPojosPayments_Bills;
    LinearLayout imagelayout, imagelayout_XmriDigi, imagelayout_pres, imagelayout_LabReports, imagelayout_DischargSumm, imagelayout_Payment_bills;

    /**
     * These hold JSON text, one string per attachment category. The empty default makes each
     * section skip parsing and show no thumbnails or count.
     */
    private String external_attachments = "", Digital_Images ="", Discharge_Summary="", Lab_Reports="", Payments_Bills="", Prescriptions="";

    /*
   This function sets the Doctors Review information view
 */
    View placeReviewView() {
        // Inflated with a null root, so layout parameters on the XML root are not applied until
        // the caller adds this view to a parent.
        View v = getLayoutInflater().inflate(R.layout.doctor_review_info, null);
        EditText reviewDescr = (EditText) v.findViewById(R.id.reviewDescrip_doc);
        reviewDescr.setText(description);

        requestTypesp = (TextView) v.findViewById(R.id.HSFspRequestType_doc);
        requestTypesp.setText(requestType);

        statussp = (Spinner) v.findViewById(R.id.HSFspStatus_doc);
        // Both spinners on this screen report to the same onItemSelected in this activity, so it
        // has to tell them apart by the parent view. It may also be called for the selection set
        // programmatically below.
        statussp.setOnItemSelectedListener(this);
        ArrayAdapter statusAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, statusArray);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statussp.setAdapter(statusAdapter);

        // status must be non-null before this method runs, or equals() throws. The match is exact
        // and case-sensitive. Each index must line up with statusArray, and an unmatched value
        // leaves the spinner on index 0, "Choose an Option".
        if (status.equals("Initiated"))
            statussp.setSelection(1);
        if (status.equals("Prescribed"))
            statussp.setSelection(2);
        if (status.equals("Cured"))
            statussp.setSelection(3);
        if (status.equals("Follow-Up"))
            statussp.setSelection(4);
        if (status.equals("Under Medication"))
            statussp.setSelection(5);
        if (status.equals("Hospitalized"))
            statussp.setSelection(6);

        return v;

    }
/*
    This function sets the Diagnosis information view
 */
    View placeDiagnosisView() {
        // Inflated without a parent, so the caller must attach the returned view. The fields
        // docSummery, docAdvice and prescriptio must be set before this is called.
        View view = getLayoutInflater().inflate(R.layout.doctor_diagnosis_info, null);

        final EditText docDiagSummery = (EditText) view.findViewById(R.id.docdiagDocSummery);
        docDiagSummery.setText(docSummery);

        final EditText docDiagAdvice = (EditText) view.findViewById(R.id.docdiagDocAdvice);
        docDiagAdvice.setText(docAdvice);

        final Spinner docDiagPrescription = (Spinner) view.findViewById(R.id.docdiagDocPrescription);
        docDiagPrescription.setOnItemSelectedListener(this);
        ArrayAdapter prescriptionSpinner = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, doctor_prescribe_type_array);
        prescriptionSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        docDiagPrescription.setAdapter(prescriptionSpinner);

        // prescriptio must be non-null before this method runs. The indexes follow
        // doctor_prescribe_type_array. An unmatched value leaves the spinner on its default first
        // item, "Prescription".
        if (prescriptio.equals("Prescription"))
            docDiagPrescription.setSelection(0);
        if (prescriptio.equals("Advice"))
            docDiagPrescription.setSelection(1);
        if (prescriptio.equals("Refer 2 Hospital"))
            docDiagPrescription.setSelection(2);

        LinearLayout hsResponce = (LinearLayout) view.findViewById(R.id.doc_responce_to_hs);
        hsResponce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the response area takes a snapshot of the edited summary, advice and
                // chosen prescription type. It also copies the current review status, type and
                // prescription into the last* fields at that moment.
                strdocSummary = docDiagSummery.getText().toString();
                strdocAdvice = docDiagAdvice.getText().toString();
                // getSelectedItem always has a value here because the adapter holds three fixed
                // entries.
                strdocPrescription = docDiagPrescription.getSelectedItem().toString();
                lastreviewStatus = reviewStatus;
                lastreviewType = reviewType;
                lastprescription = prescription;
            }
        });
        return view;
    }
/*
    This function sets the Attachments information view
 */
    @SuppressLint("RestrictedApi")
    View placeExAttachmentsView() {
        View view = getLayoutInflater().inflate(R.layout.activity_gallery_view, null);

        imagelayout = (LinearLayout) view.findViewById(R.id.update_img);
        TextView countView = (TextView) view.findViewById(R.id.otherCount);
        FloatingActionButton fab1 = (FloatingActionButton) view.findViewById(R.id.sendAttendance);
        // Each section's floating button stays hidden on this screen, and only viewing and tapping
        // thumbnails is wired up.
        fab1.setVisibility(View.GONE);

        attachItemsPojos = new ArrayList<AttachItemsPojo>();
        // The first adapter wraps the still-empty list, so the RecyclerView always has an adapter
        // even when there is no data or parsing fails.
        GalleryAdapter mAdapter = new GalleryAdapter(getApplicationContext(), attachItemsPojos);

        RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.recycler_view1);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1.setLayoutManager(mLayoutManager1);
        recyclerView1.setItemAnimator(new DefaultItemAnimator());
        recyclerView1.setAdapter(mAdapter);

        recyclerView1.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                // The slideshow receives this section's own list and the tapped index, so the
                // position is only meaningful within this list. Any element placed in the list
                // must be Serializable for the bundle to be parceled.
                bundle.putSerializable("images", attachItemsPojos);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            // Long presses on a thumbnail are deliberately left without an action.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        try {
            System.out.println("attachments external_attachments full data : " + external_attachments);
            // Only this section guards against null. The other five strings go straight to
            // length(), so they must never be set to null; they start as empty strings.
            if(external_attachments != null) {
                if (external_attachments.length() > 0) {
                    JSONObject json = new JSONObject(external_attachments);

                    // This loop only brings i up to json.length(), so the badge shows the number
                    // of top-level keys. For example, {"a":{...},"b":{...}} shows "(2)". The count
                    // is set before any entry is read, so a bad entry later still leaves the full
                    // count on screen.
                    int i = 0;
                    while (i < json.length()) {
                        i++;
                    }
                    System.out.println("others img count i : " + i);
                    countView.setText("(" + i + ")");

                    System.out.println("attachments external_attachments full obj : " + json);
                    Iterator<String> iterator = json.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // getJSONObject or getString throws if an entry is not an object or lacks
                        // file_path. The catch below then ends this section only. Items already
                        // added stay in the list, but notifyDataSetChanged is skipped for them.
                        JSONObject jsonObject = json.getJSONObject(key);
                        // Each top-level value must be a JSON object with a "file_path" string.
                        // The key itself is ignored, and the image address is the fixed base
                        // followed by file_path unchanged. For example, a file_path of "p/1.jpg"
                        // yields the base with "p/1.jpg" appended.
                        String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                        AttachItemsPojo imgObj = new AttachItemsPojo(path);
                        attachItemsPojos.add(imgObj);
                    }
                    // A fresh adapter replaces the first one, but it wraps the same list field.
                    // The touch listener reads that field, so slideshow positions still match the
                    // thumbnails shown.
                    mAdapter = new GalleryAdapter(getApplicationContext(), attachItemsPojos);
                    recyclerView1.setAdapter(mAdapter);
                    System.out.println("others count : " + attachItemsPojos.size());
                    System.out.println("others img count : " + json.length());
                }
                // This runs even when the string is empty, so the gallery refreshes against
                // whatever the list holds.
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*------------------------------- Digital Images -------------------------*/
        imagelayout_XmriDigi = (LinearLayout) view.findViewById(R.id.update_img_XmriDigi);
        TextView countView_XmriDigi = (TextView) view.findViewById(R.id.xrayDigiCount);
        FloatingActionButton fab1_XmriDigi = (FloatingActionButton) view.findViewById(R.id.sendAttendance_XmriDigi);
        fab1_XmriDigi.setVisibility(View.GONE);

        attachItemsPojosDigital_Images = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter1 = new GalleryAdapter(getApplicationContext(), attachItemsPojosDigital_Images);

        RecyclerView recyclerView1_XmriDigi = (RecyclerView) view.findViewById(R.id.recycler_view1_XmriDigi);
        RecyclerView.LayoutManager mLayoutManager1_XmriDigi = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_XmriDigi.setLayoutManager(mLayoutManager1_XmriDigi);
        recyclerView1_XmriDigi.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_XmriDigi.setAdapter(mAdapter1);

        recyclerView1_XmriDigi.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_XmriDigi, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", attachItemsPojosDigital_Images);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        try {
            // Same steps as the other-attachments section, applied to Digital_Images. Unlike that
            // section, there is no null check here.
            if (Digital_Images.length()>0) {
                JSONObject json = new JSONObject(Digital_Images);
                System.out.println("external Digital_Images full view obj : " + json);

                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                countView_XmriDigi.setText("(" + i + ")");
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosDigital_Images.add(imgObj);
                }
                mAdapter1 = new GalleryAdapter(getApplicationContext(), attachItemsPojosDigital_Images);
                recyclerView1_XmriDigi.setAdapter(mAdapter1);
            }
            mAdapter1.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*--------------- Prescriptions ------------------*/
        imagelayout_pres = (LinearLayout) view.findViewById(R.id.update_img_Pres);
        TextView countView_pres = (TextView) view.findViewById(R.id.prescriptionCount);
        FloatingActionButton fab1_pres = (FloatingActionButton) view.findViewById(R.id.sendAttendance_Pres);
        fab1_pres.setVisibility(View.GONE);

        attachItemsPojosPrescriptions = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter2 = new GalleryAdapter(getApplicationContext(), attachItemsPojosPrescriptions);

        RecyclerView recyclerView1_pres = (RecyclerView) view.findViewById(R.id.recycler_view1_Pres);
        RecyclerView.LayoutManager mLayoutManager1_pres = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_pres.setLayoutManager(mLayoutManager1_pres);
        recyclerView1_pres.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_pres.setAdapter(mAdapter2);

        recyclerView1_pres.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_pres, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", attachItemsPojosPrescriptions);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        try {
            // Same steps applied to Prescriptions. An empty string skips parsing and leaves the
            // count text as set in the layout.
            if (Prescriptions.length()>0) {
                JSONObject json = new JSONObject(Prescriptions);
                System.out.println("external Prescriptions full view obj : " + json);

                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                countView_pres.setText("(" + i + ")");
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosPrescriptions.add(imgObj);
                }
                mAdapter2 = new GalleryAdapter(getApplicationContext(), attachItemsPojosPrescriptions);
                recyclerView1_pres.setAdapter(mAdapter2);
            }
            mAdapter2.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*----------------------- Lab Reports --------------------------*/
        imagelayout_LabReports = (LinearLayout) view.findViewById(R.id.update_img_LabReports);
        TextView countView_LabReports = (TextView) view.findViewById(R.id.labReportCount);
        FloatingActionButton fab1_LabReports = (FloatingActionButton) view.findViewById(R.id.sendAttendance_LabReports);
        fab1_LabReports.setVisibility(View.GONE);


        attachItemsPojosLab_Reports = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter3 = new GalleryAdapter(getApplicationContext(), attachItemsPojosLab_Reports);

        RecyclerView recyclerView1_LabReports = (RecyclerView) view.findViewById(R.id.recycler_view1_LabReports);
        RecyclerView.LayoutManager mLayoutManager1_LabReports = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_LabReports.setLayoutManager(mLayoutManager1_LabReports);
        recyclerView1_LabReports.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_LabReports.setAdapter(mAdapter3);

        recyclerView1_LabReports.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_LabReports, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", attachItemsPojosLab_Reports);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        try {
            // Same steps applied to Lab_Reports, with a separate list and adapter so taps open
            // only lab report images.
            if (Lab_Reports.length()>0) {
                JSONObject json = new JSONObject(Lab_Reports);
                System.out.println("external Lab_Reports full view obj : " + json);

                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                countView_LabReports.setText("(" + i + ")");
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosLab_Reports.add(imgObj);
                }
                mAdapter3 = new GalleryAdapter(getApplicationContext(), attachItemsPojosLab_Reports);
                recyclerView1_LabReports.setAdapter(mAdapter3);
            }
            mAdapter3.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*--------------------- Discharge Summary -------------------------*/
        imagelayout_DischargSumm = (LinearLayout) view.findViewById(R.id.update_img_DischargSumm);
        TextView countView_DischargSumm = (TextView) view.findViewById(R.id.dischargCount);
        FloatingActionButton fab1_DischargSumm = (FloatingActionButton) view.findViewById(R.id.sendAttendance_DischargSumm);
        fab1_DischargSumm.setVisibility(View.GONE);

        attachItemsPojosDischarge_Summary = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter4 = new GalleryAdapter(getApplicationContext(), attachItemsPojosDischarge_Summary);

        RecyclerView recyclerView1_DischargSumm = (RecyclerView) view.findViewById(R.id.recycler_view1_DischargSumm);
        RecyclerView.LayoutManager mLayoutManager1_DischargSumm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_DischargSumm.setLayoutManager(mLayoutManager1_DischargSumm);
        recyclerView1_DischargSumm.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_DischargSumm.setAdapter(mAdapter4);

        recyclerView1_DischargSumm.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_DischargSumm, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", attachItemsPojosDischarge_Summary);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        try {
            // Same steps applied to Discharge_Summary. A failure here does not affect the payment
            // bills section that follows.
            if (Discharge_Summary.length()>0) {
                JSONObject json = new JSONObject(Discharge_Summary);
                System.out.println("external Discharge_Summary full view obj : " + json);

                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                countView_DischargSumm.setText("(" + i + ")");
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosDischarge_Summary.add(imgObj);
                }
                mAdapter4 = new GalleryAdapter(getApplicationContext(), attachItemsPojosDischarge_Summary);
                recyclerView1_DischargSumm.setAdapter(mAdapter4);
            }
            mAdapter4.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*----------------- Payment Bills -----------------------*/
        imagelayout_Payment_bills = (LinearLayout) view.findViewById(R.id.update_img_Payment_bills);
        TextView countView_Payment_bills = (TextView) view.findViewById(R.id.paymentBillCount);
        FloatingActionButton fab1_payment_bills = (FloatingActionButton) view.findViewById(R.id.sendAttendance_Payment_bills);
        fab1_payment_bills.setVisibility(View.GONE);

        attachItemsPojosPayments_Bills = new ArrayList<AttachItemsPojo>();
        GalleryAdapter mAdapter5 = new GalleryAdapter(getApplicationContext(), attachItemsPojosPayments_Bills);

        RecyclerView recyclerView1_payment_bills = (RecyclerView) view.findViewById(R.id.recycler_view1_Payment_bills);
        RecyclerView.LayoutManager mLayoutManager1_payment_bills = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1_payment_bills.setLayoutManager(mLayoutManager1_payment_bills);
        recyclerView1_payment_bills.setItemAnimator(new DefaultItemAnimator());
        recyclerView1_payment_bills.setAdapter(mAdapter5);

        recyclerView1_payment_bills.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView1_payment_bills, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", attachItemsPojosPayments_Bills);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment sDFragment = SlideshowDialogFragment.newInstance();

                // Passing arguments to the SDFragment
                sDFragment.setArguments(bundle);

                // Displays the dialog
                sDFragment.show(ft, "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        try {
            // Same steps applied to Payments_Bills, the last section before the combined view is
            // returned.
            if (Payments_Bills.length()>0) {
                JSONObject json = new JSONObject(Payments_Bills);
                System.out.println("external Payments_Bills full view obj : " + json);

                int i = 0;
                while (i < json.length()) {
                    i++;
                }
                System.out.println("others img count i : " + i);
                countView_Payment_bills.setText("(" + i + ")");
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject jsonObject = json.getJSONObject(key);
                    String path = "https://files.example/PaaS/healthcare/" + jsonObject.getString("file_path");
                    AttachItemsPojo imgObj = new AttachItemsPojo(path);
                    attachItemsPojosPayments_Bills.add(imgObj);
                }
                mAdapter5 = new GalleryAdapter(getApplicationContext(), attachItemsPojosPayments_Bills);
                recyclerView1_payment_bills.setAdapter(mAdapter5);
            }
            mAdapter5.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
    /**
     * Set only by initEmergencyView, and null until it has run.
     */
    LinearLayout edAbdomenll, edBitesll;
    CardView edAbdomencv, edBitescv;
    /*
    This function sets the Emergency flag views
 */
    void initEmergencyView(View view) {
        edAbdomenll = view.findViewById(R.id.HSFllEdAbdomen);
        edBitesll = view.findViewById(R.id.HSFllEdBites);
        edAbdomencv = view.findViewById(R.id.HSFcvEdAbdomen);
        edBitescv = view.findViewById(R.id.HSFcvEdBites);
    }

}
