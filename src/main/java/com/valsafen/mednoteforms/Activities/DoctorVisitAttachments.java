/*
 * Shows the attachments of one doctor visit as six horizontal image strips: external attachments,
 * digital images, prescriptions, lab reports, discharge summaries and payment bills. onCreate
 * first reads a JSON string from the launching intent and copies each category's nested object, as
 * JSON text, into one of six String fields. It then builds each strip in turn: it sets up a
 * RecyclerView with a GalleryAdapter over its own list, turns every entry's file_path into a full
 * URL and shows the entry count in a TextView. Tapping an image opens a SlideshowDialogFragment
 * with that strip's list and the tapped index.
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

import com.valsafen.mednoteforms.GallaryView.GalleryAdapter;
import com.valsafen.mednoteforms.GallaryView.SlideshowDialogFragment;
import com.valsafen.mednoteforms.Pojos.AttachItemsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity whose whole setup happens in onCreate; after that, state changes only when a thumbnail
 * tap opens the slideshow.
 */
public class DoctorVisitAttachments extends AppCompatActivity {

    /**
     * Raw JSON text from the "attachments" intent extra; it stays null when the activity starts
     * without extras.
     */
    String attachments;

    /**
     * Each category field holds JSON object text, or "" when the category is absent or is not an
     * object. The "" default matters because each later section calls length() on these fields,
     * and they keep "" if parsing fails before they are set.
     */
    private  String  external_attachments="";
    private  String  Digital_Images="";
    private  String Discharge_Summary="";
    private  String  Lab_Reports="";
    private  String Payments_Bills="";
    private  String  Prescriptions="";

    private String jsonString;
    /**
     * Image items for the external attachments strip; the same list is put in the slideshow
     * bundle, so a tapped position indexes straight into it.
     */
    ArrayList<AttachItemsPojo> attachItemsPojos;

    /**
     * Each of these lists backs one strip and is passed whole to the slideshow when one of that
     * strip's images is tapped.
     */
    ArrayList<AttachItemsPojo> attachItemsPojosDigital_Images;

    ArrayList<AttachItemsPojo> attachItemsPojosDischarge_Summary;

    ArrayList<AttachItemsPojo> attachItemsPojosLab_Reports;

    ArrayList<AttachItemsPojo> attachItemsPojosPayments_Bills;
    ArrayList<AttachItemsPojo> attachItemsPojosPrescriptions;

    /**
     * Container layouts looked up in onCreate, one per category section.
     */
    LinearLayout imagelayout,imagelayout_XmriDigi,imagelayout_pres,imagelayout_LabReports,imagelayout_DischargSumm,imagelayout_Payment_bills;

    /**
     * Runs the two phases in a fixed order: first all six category strings are filled, then each
     * strip reads its string. The strips after the first sit outside the parsing try block, so
     * they are still built, and left empty, when the JSON cannot be parsed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_visit_attachments);

        // Without extras, attachments stays null and the JSONObject constructor below fails. The
        // outer catch logs this, and every category field keeps "".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            attachments = extras.getString("attachments");
            System.out.println("doctor attachments list : "+attachments);
        }

        try {


            // Parsing failures here jump to the outer catch and skip the external attachments
            // strip completely, including its RecyclerView setup.
            JSONObject jsonObject = new JSONObject(attachments);

            // Each category uses the same two steps. optJSONArray returns null rather than
            // throwing, and the field is reset to "". Then optJSONObject returns null for a
            // missing key or a non-object value, so toString throws and the catch keeps "".
            // Example: {"Digital_Images":[]} leaves Digital_Images as "", while
            // {"Digital_Images":{"a":{...}}} stores that object's text.
            try {
                JSONArray external_attachments_Array = jsonObject.optJSONArray("external_attachments");
                external_attachments = "";
            }catch(Exception e){
            }
            try {

                // Only a JSON object reaches the toString call; any other value type ends in the
                // empty catch.
                JSONObject external_attachments_obj = jsonObject.optJSONObject("external_attachments");
                external_attachments = external_attachments_obj.toString();
            }catch(Exception e){
            }
            try {
                JSONArray Digital_Images_Array = jsonObject.optJSONArray("Digital_Images");
                Digital_Images="";
            }catch(Exception e){
            }
            try{
                JSONObject Digital_Images_obj = jsonObject.optJSONObject("Digital_Images");
                Digital_Images = Digital_Images_obj.toString();
            }catch(Exception e){
            }
            try {
                JSONArray Discharge_Summary_Array = jsonObject.optJSONArray("Discharge_Summary");
                Discharge_Summary="";
            }catch(Exception e){
            }
            try{
                JSONObject Discharge_Summary_obj = jsonObject.optJSONObject("Discharge_Summary");
                Discharge_Summary = Discharge_Summary_obj.toString();
            }catch(Exception e){
            }

            // The lab reports, payments and prescriptions blocks log their caught exceptions. The
            // first three categories swallow them silently, so an absent key in those three leaves
            // no trace in the log.
            try {
                JSONArray Lab_Reports_Array = jsonObject.optJSONArray("Lab_Reports");
                Lab_Reports="";

            }catch(Exception e){
                e.printStackTrace();

            }
            try {

                JSONObject Lab_Reports_obj = jsonObject.optJSONObject("Lab_Reports");
                Lab_Reports = Lab_Reports_obj.toString();
            }catch(Exception e){
                e.printStackTrace();
            }
            try {
                JSONArray Payments_Bills_Array = jsonObject.optJSONArray("Payments_Bills");
                Payments_Bills="";
            }catch(Exception e){
                e.printStackTrace();
            }
            try {

                JSONObject Payments_Bills_obj = jsonObject.optJSONObject("Payments_Bills");
                Payments_Bills = Payments_Bills_obj.toString();
            }catch(Exception e){
                e.printStackTrace();
            }
            try {
                JSONArray Prescriptions_Array = jsonObject.optJSONArray("Prescriptions");;
                Prescriptions = "";
            }catch(Exception e){
                e.printStackTrace();
            }
            try{
                JSONObject Prescriptions_obj = jsonObject.optJSONObject("Prescriptions");
                Prescriptions = Prescriptions_obj.toString();
            }catch(Exception e){
                e.printStackTrace();
            }

            // A failure anywhere in this block, such as an entry without file_path, stops the rest
            // of the external attachments setup but not the other five sections.
            try {
                imagelayout = (LinearLayout)findViewById(R.id.update_img);
                TextView otherCount = (TextView)findViewById(R.id.otherCount);

                // The list is created empty before the adapter and click listener capture it. The
                // listener reads the field at tap time, so it sees the items added later.
                attachItemsPojos = new ArrayList<>();
                GalleryAdapter gallery = new GalleryAdapter(getApplicationContext(), attachItemsPojos);
                RecyclerView recycler_view1 = (RecyclerView)findViewById(R.id.recycler_view1);

                RecyclerView.LayoutManager mLayoutManager;
                // Horizontal, not reversed: thumbnails run left to right in the order they are
                // added.
                mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recycler_view1.setLayoutManager(mLayoutManager);
                recycler_view1.setItemAnimator(new DefaultItemAnimator());
                recycler_view1.setAdapter(gallery);
                // Tap handling goes through GalleryAdapter's touch listener. The slideshow gets
                // the full list and the tapped index, so both must stay in the same order.
                recycler_view1.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recycler_view1, new GalleryAdapter.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("images", attachItemsPojos);
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                        newFragment.setArguments(bundle);
                        // The "slideshow" tag is the same in every section. Each tap shows a new
                        // dialog fragment in its own transaction.
                        newFragment.show(ft, "slideshow");
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

                System.out.println("attachments external_attachments full data : "+external_attachments);

                // The null check never fails here, because the field starts as "" and is only ever
                // set to "" or toString output. The length check is the one that matters.
                if (external_attachments!=null) {

                    if (external_attachments.length() > 0) {

                        JSONObject jsonObject_e = new JSONObject(external_attachments);
                        int i = 0;

                        // The empty loop just leaves i equal to the number of top-level keys. For
                        // an object with 3 entries, i ends at 3 and the label reads "(3)". When
                        // the category is empty this line is never reached, and the label keeps
                        // whatever text the layout gives it.
                        for (i = 0; i < jsonObject_e.length(); i++) {

                           }
                        System.out.println("others img count i : " + i);
                        otherCount.setText("(" + i + ")");


                        System.out.println("attachments external_attachments full obj : " + jsonObject_e);

                        // Each top-level key is an arbitrary identifier. Only its value is used,
                        // and it must be an object holding a "file_path" string. Otherwise
                        // getJSONObject or getString throws and the catch ends the loop.
                        Iterator keys = jsonObject_e.keys();
                        while (keys.hasNext()) {
                            // loop to get the dynamic key
                            String currentDynamicKey = (String) keys.next();

                            // get the value of the dynamic key
                            JSONObject currentDynamicValue = jsonObject_e.getJSONObject(currentDynamicKey);

                            String file_url;
                            // The full URL is a fixed base URL with the entry's file_path
                            // appended, so file_path is treated as a relative path with no leading
                            // base.
                            file_url = "https://records.example/PaaS/healthcare/" + currentDynamicValue.getString("file_path");

                            attachItemsPojos.add(new AttachItemsPojo(file_url));

                        }
                        // After the list is filled, a new adapter is built over it and swapped in,
                        // so the strip redraws with the loaded items. The variable gallery now
                        // points to that new adapter for the notify call below.
                        gallery = new GalleryAdapter(getApplicationContext(), attachItemsPojos);
                        recycler_view1.setAdapter(gallery);

                        System.out.println("others count : " + attachItemsPojos.size());
                        System.out.println("others img count : " + jsonObject_e.length());

                    }
                    // This runs even when the category string is empty. In that case it notifies
                    // the original, still-empty adapter.
                    gallery.notifyDataSetChanged();
                }
            }catch(Exception e){
                e.printStackTrace();
            }

        }catch(Exception e){
            // Reached on parse failure of the whole attachments string, or on a missing intent
            // extra.
            e.printStackTrace();
        }

        ///////////Xrays,Mri,CT-Scan,Digital Images///////////

        imagelayout_XmriDigi = (LinearLayout)findViewById(R.id.update_img_XmriDigi);
        // The digital images section mirrors the external attachments one, with its own list,
        // adapter, count label and RecyclerView ids.
        TextView xrayDigiCount = (TextView)findViewById(R.id.xrayDigiCount);
        attachItemsPojosDigital_Images = new ArrayList<>();
        GalleryAdapter galleryAdapterDigital_Images = new GalleryAdapter(getApplicationContext(), attachItemsPojosDigital_Images);
        RecyclerView recycler_view1_XmriDigi = (RecyclerView)findViewById(R.id.recycler_view1_XmriDigi);

        RecyclerView.LayoutManager mLayoutManager_XmriDigi= new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recycler_view1_XmriDigi.setLayoutManager(mLayoutManager_XmriDigi);
        recycler_view1_XmriDigi.setItemAnimator(new DefaultItemAnimator());
        recycler_view1_XmriDigi.setAdapter(galleryAdapterDigital_Images);
        // Captures attachItemsPojosDigital_Images, which is filled later in this method but before
        // any tap can occur.
        recycler_view1_XmriDigi.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recycler_view1_XmriDigi, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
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
        // Each later section has its own try, so a bad entry in one category does not stop the
        // categories after it.
        try{

            // Digital_Images is never null at this point: the field initializer or the parsing
            // step always leaves a String.
            if (Digital_Images.length()> 0) {

                JSONObject jsonObject_DigitialImages = new JSONObject(Digital_Images);

                System.out.println("external Digital_Images full view obj : " + jsonObject_DigitialImages);
                int i = 0;

                // The empty loop ends with i equal to the number of entries. Example: two keys
                // give "(2)" in the label.
                for (i = 0; i < jsonObject_DigitialImages.length(); i++) {

                    }
                System.out.println("others img count i : " + i);
                xrayDigiCount.setText("(" + i + ")");

                // An entry whose value is not an object, or that lacks file_path, ends the loop by
                // throwing. Items added before it stay in the list, but the adapter swap and
                // notify below are skipped.
                Iterator keys = jsonObject_DigitialImages.keys();
                while (keys.hasNext()) {
                    // loop to get the dynamic key
                    String currentDynamicKey = (String) keys.next();

                    // get the value of the dynamic key
                    JSONObject currentDynamicValue = jsonObject_DigitialImages.getJSONObject(currentDynamicKey);

                    String file_url;
                    // Uses the same base URL as every other category. Only the relative file_path
                    // differs between entries.
                    file_url = "https://records.example/PaaS/healthcare/" + currentDynamicValue.getString("file_path");

                    attachItemsPojosDigital_Images.add(new AttachItemsPojo(file_url));

                }

                // Swapping in a new adapter makes the RecyclerView rebind with the now-filled
                // list.
                galleryAdapterDigital_Images = new GalleryAdapter(getApplicationContext(), attachItemsPojosDigital_Images);
                recycler_view1_XmriDigi.setAdapter(galleryAdapterDigital_Images);

            }
            // When Digital_Images is "", this notifies the adapter created at setup, whose list is
            // still empty.
            galleryAdapterDigital_Images.notifyDataSetChanged();
        }catch(Exception e){
            e.printStackTrace();
        }



        ////////////////////Prescriptions//////////////////////////
        imagelayout_pres = (LinearLayout)findViewById(R.id.update_img_Pres);
        // The prescriptions section follows the same steps: set up an empty strip, then fill it
        // from the Prescriptions string.
        TextView prescriptionCount = (TextView)findViewById(R.id.prescriptionCount);
        attachItemsPojosPrescriptions = new ArrayList<>();
        GalleryAdapter galleryAdapterPrescriptions = new GalleryAdapter(getApplicationContext(), attachItemsPojosPrescriptions);
        RecyclerView recycler_view1_Pres = (RecyclerView)findViewById(R.id.recycler_view1_Pres);
        RecyclerView.LayoutManager mLayoutManager_Pres= new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view1_Pres.setLayoutManager(mLayoutManager_Pres);
        recycler_view1_Pres.setItemAnimator(new DefaultItemAnimator());
        recycler_view1_Pres.setAdapter(galleryAdapterPrescriptions);
        // The listener passes attachItemsPojosPrescriptions, so the slideshow only pages through
        // prescription images.
        recycler_view1_Pres.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recycler_view1_Pres, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", attachItemsPojosPrescriptions);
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
        try{

            // An empty string means the key was absent or was not a JSON object. The label is left
            // unset and the strip stays empty.
            if (Prescriptions.length()> 0) {

                JSONObject jsonObject_prescriptions = new JSONObject(Prescriptions);

                System.out.println("external Prescriptions full view obj : " + jsonObject_prescriptions);
                int i = 0;

                // The empty loop ends with i equal to the number of entries. Example: four keys
                // give "(4)".
                for (i = 0; i < jsonObject_prescriptions.length(); i++) {

                    }
                System.out.println("others img count i : " + i);
                prescriptionCount.setText("(" + i + ")");

                Iterator keys = jsonObject_prescriptions.keys();
                while (keys.hasNext()) {
                    // loop to get the dynamic key
                    String currentDynamicKey = (String) keys.next();

                    // get the value of the dynamic key
                    JSONObject currentDynamicValue = jsonObject_prescriptions.getJSONObject(currentDynamicKey);

                    String file_url;
                    // The URL is built from file_path alone. Any other fields in the entry are
                    // ignored.
                    file_url = "https://records.example/PaaS/healthcare/" + currentDynamicValue.getString("file_path");

                    attachItemsPojosPrescriptions.add(new AttachItemsPojo(file_url));

                }

                // The new adapter replaces the one set at setup, so the strip shows the filled
                // list.
                galleryAdapterPrescriptions = new GalleryAdapter(getApplicationContext(), attachItemsPojosPrescriptions);
                recycler_view1_Pres.setAdapter(galleryAdapterPrescriptions);

            }
            // If Prescriptions was "", this call only refreshes the still-empty initial adapter.
            galleryAdapterPrescriptions.notifyDataSetChanged();
        }catch(Exception e){
            e.printStackTrace();
        }



        /////////////////Lab Reports//////////////////

        imagelayout_LabReports = (LinearLayout)findViewById(R.id.update_img_LabReports);
        // The lab reports section uses its own count label and RecyclerView ids but the same
        // parsing and click steps as the others.
        TextView labReportCount = (TextView)findViewById(R.id.labReportCount);
        attachItemsPojosLab_Reports = new ArrayList<>();
        GalleryAdapter galleryAdapterLab_Reports = new GalleryAdapter(getApplicationContext(), attachItemsPojosLab_Reports);
        RecyclerView recycler_view1_LabReports = (RecyclerView)findViewById(R.id.recycler_view1_LabReports);
        RecyclerView.LayoutManager mLayoutManager_LabReports= new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view1_LabReports.setLayoutManager(mLayoutManager_LabReports);
        recycler_view1_LabReports.setItemAnimator(new DefaultItemAnimator());
        recycler_view1_LabReports.setAdapter(galleryAdapterLab_Reports);
        recycler_view1_LabReports.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recycler_view1_LabReports, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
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
        try{

            // Lab_Reports is "" when the intent JSON had no object under that key; a caught and
            // logged exception during parsing also leaves it "".
            if (Lab_Reports.length()> 0) {

                JSONObject jsonObject_LabReports = new JSONObject(Lab_Reports);

                System.out.println("external Lab_Reports full view obj : " + jsonObject_LabReports);
                int i = 0;

                // The empty loop ends with i equal to the number of entries. An empty object "{}"
                // still passes the length check above, since its text has length 2, and shows
                // "(0)".
                for (i = 0; i < jsonObject_LabReports.length(); i++) {

                    }
                System.out.println("others img count i : " + i);
                labReportCount.setText("(" + i + ")");

                Iterator keys = jsonObject_LabReports.keys();
                while (keys.hasNext()) {
                    // loop to get the dynamic key
                    String currentDynamicKey = (String) keys.next();

                    // get the value of the dynamic key
                    JSONObject currentDynamicValue = jsonObject_LabReports.getJSONObject(currentDynamicKey);

                    String file_url;
                    // The entry must hold a string file_path, or getString throws and the catch
                    // below logs it.
                    file_url = "https://records.example/PaaS/healthcare/" + currentDynamicValue.getString("file_path");

                    attachItemsPojosLab_Reports.add(new AttachItemsPojo(file_url));

                }

                galleryAdapterLab_Reports = new GalleryAdapter(getApplicationContext(), attachItemsPojosLab_Reports);
                recycler_view1_LabReports.setAdapter(galleryAdapterLab_Reports);

            }
            // Notifies whichever adapter is current: the swapped-in one after filling, or the
            // initial empty one.
            galleryAdapterLab_Reports.notifyDataSetChanged();
        }catch(Exception e){
            e.printStackTrace();
        }



        //////////////Discharge Summary//////////////

        imagelayout_DischargSumm = (LinearLayout)findViewById(R.id.update_img_DischargSumm);
        // The discharge summary section has the same steps; its slideshow list is
        // attachItemsPojosDischarge_Summary.
        TextView dischargCount = (TextView)findViewById(R.id.dischargCount);
        attachItemsPojosDischarge_Summary = new ArrayList<>();
        GalleryAdapter galleryAdapterDischarge_Summary = new GalleryAdapter(getApplicationContext(), attachItemsPojosDischarge_Summary);
        RecyclerView recycler_view1_DischargSumm = (RecyclerView)findViewById(R.id.recycler_view1_DischargSumm);

        RecyclerView.LayoutManager mLayoutManager_DischargSumm= new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recycler_view1_DischargSumm.setLayoutManager(mLayoutManager_DischargSumm);
        recycler_view1_DischargSumm.setItemAnimator(new DefaultItemAnimator());
        recycler_view1_DischargSumm.setAdapter(galleryAdapterDischarge_Summary);
        recycler_view1_DischargSumm.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recycler_view1_DischargSumm, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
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
        try{

            // Discharge_Summary holds object text only if the intent JSON had an object under that
            // key. An array or a missing key leaves "".
            if (Discharge_Summary.length()> 0) {

                JSONObject jsonObject_DischargeSummary = new JSONObject(Discharge_Summary);

                System.out.println("external Discharge_Summary full view obj : " + jsonObject_DischargeSummary);
                int i = 0;

                // The empty loop ends with i equal to the number of entries, and the label shows
                // that value in parentheses.
                for (i = 0; i < jsonObject_DischargeSummary.length(); i++) {

                    }
                System.out.println("others img count i : " + i);
                dischargCount.setText("(" + i + ")");

                Iterator keys = jsonObject_DischargeSummary.keys();
                while (keys.hasNext()) {
                    // loop to get the dynamic key
                    String currentDynamicKey = (String) keys.next();

                    // get the value of the dynamic key
                    JSONObject currentDynamicValue = jsonObject_DischargeSummary.getJSONObject(currentDynamicKey);

                    String file_url;
                    // The URL is the fixed base URL with this entry's file_path appended.
                    file_url = "https://records.example/PaaS/healthcare/" + currentDynamicValue.getString("file_path");

                    attachItemsPojosDischarge_Summary.add(new AttachItemsPojo(file_url));

                }

                galleryAdapterDischarge_Summary = new GalleryAdapter(getApplicationContext(), attachItemsPojosDischarge_Summary);
                recycler_view1_DischargSumm.setAdapter(galleryAdapterDischarge_Summary);

            }
            // Runs on the adapter swapped in above, or on the initial one when the category was
            // empty.
            galleryAdapterDischarge_Summary.notifyDataSetChanged();
        }catch(Exception e){
            e.printStackTrace();
        }

        /////////////////////Payment Bills/////////////////////

        imagelayout_Payment_bills = (LinearLayout)findViewById(R.id.update_img_Payment_bills);
        // The payment bills section is the last one and follows the same steps as the sections
        // above.
        TextView paymentBillCount = (TextView)findViewById(R.id.paymentBillCount);
        attachItemsPojosPayments_Bills = new ArrayList<>();
        GalleryAdapter galleryAdapterPayments_Bills = new GalleryAdapter(getApplicationContext(), attachItemsPojosPayments_Bills);
        RecyclerView recycler_view1_Payment_bills= (RecyclerView)findViewById(R.id.recycler_view1_Payment_bills);
        RecyclerView.LayoutManager mLayoutManager_Payment_bills= new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_view1_Payment_bills.setLayoutManager(mLayoutManager_Payment_bills);
        recycler_view1_Payment_bills.setItemAnimator(new DefaultItemAnimator());
        recycler_view1_Payment_bills.setAdapter(galleryAdapterPayments_Bills);
        recycler_view1_Payment_bills.addOnItemTouchListener(new GalleryAdapter.RecyclerTouchListener(getApplicationContext(), recycler_view1_Payment_bills, new GalleryAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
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
        try{
            // Payments_Bills is "" when the key was missing or was not an object, so the strip
            // stays empty and the label unset.
            if (Payments_Bills.length()> 0) {

                JSONObject jsonObject_PaymentsBills = new JSONObject(Payments_Bills);

                System.out.println("external Payments_Bills full view obj : " + jsonObject_PaymentsBills);
                int i = 0;

                // The empty loop ends with i equal to the number of entries. Example: one key
                // gives "(1)".
                for (i = 0; i < jsonObject_PaymentsBills.length(); i++) {

                    }
                System.out.println("others img count i : " + i);
                paymentBillCount.setText("(" + i + ")");

                Iterator keys = jsonObject_PaymentsBills.keys();
                while (keys.hasNext()) {
                    // loop to get the dynamic key
                    String currentDynamicKey = (String) keys.next();

                    // get the value of the dynamic key
                    JSONObject currentDynamicValue = jsonObject_PaymentsBills.getJSONObject(currentDynamicKey);

                    String file_url;
                    // The URL is the fixed base URL with this entry's file_path appended, the same
                    // rule as every other category.
                    file_url = "https://records.example/PaaS/healthcare/" + currentDynamicValue.getString("file_path");

                    attachItemsPojosPayments_Bills.add(new AttachItemsPojo(file_url));

                }

                galleryAdapterPayments_Bills = new GalleryAdapter(getApplicationContext(), attachItemsPojosPayments_Bills);
                recycler_view1_Payment_bills.setAdapter(galleryAdapterPayments_Bills);

            }
            // Refreshes the current adapter. A failure while filling this last strip is logged and
            // leaves the activity otherwise as set up.
            galleryAdapterPayments_Bills.notifyDataSetChanged();
        }catch(Exception e){
            e.printStackTrace();
        }

    }
}
