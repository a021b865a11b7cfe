/*
 * Builds the day-to-day issues list from the JSON response text held in the static
 * EHRnewExpand.day2DayResponce. It adds one row for each entry of "docs_requests", and a tap opens
 * Day2DayIssuesFullDetails with that row's fields. onCreateView inflates the layout, starts a
 * fresh row list and calls the parser. The parser reads the patient fields once from the first
 * "docs" entry. For each request it then reads problem categories, diagnosis, review, attachments
 * and the first history time into String fields, which it resets to "" first. It copies those into
 * a Day2DayIssuesPojo. Optional sections use opt* calls inside their own try blocks, while
 * required keys use get* and fail the whole parse.
 */
package com.valsafen.mednoteforms.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valsafen.mednoteforms.Activities.Day2DayIssuesFullDetails;
import com.valsafen.mednoteforms.Activities.EHRnewExpand;
import com.valsafen.mednoteforms.Adapters.Day2DayIssuesAdapter;
import com.valsafen.mednoteforms.Pojos.Day2DayIssuesPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The rows belong to each instance, but the public static strings are shared by every instance.
 * After a parse they are left holding the values of the last request parsed.
 */
public class Day2DayIssuesFragment extends Fragment {

    ListView day2DayIssuesListView;
    /**
     * Recreated empty in each onCreateView, so rebuilding the view parses the response again
     * instead of appending to old rows. The click listener indexes this list by position.
     */
    ArrayList<Day2DayIssuesPojo> day2DayIssuesPojos;
    /**
     * Created only after every request has parsed without a JSONException. If any request fails,
     * no adapter is ever set.
     */
    Day2DayIssuesAdapter day2DayIssuesAdapter;
    /**
     * These are static, so they outlive fragment instances and view re-creation. Each request
     * resets them to "" before they are read, so a missing key leaves "".
     */
    public static String Identifiers;
    /**
     * After the Emergency block this holds the text of Emergency's "Disease" value. It stays ""
     * when Normal or Emergency is absent for the request.
     */
    public static String diseaseStr;
    public static String bitesStr;
    /**
     * These are reset to "" for each request. When a category is missing, its string stays ""
     * (see the Normal and Chronic blocks).
     */
    String GeneralArrayStr,HeadArrayStr,EntArrayStr,EyesArrayStr,Respiratory_systemArrayStr,Cardio_vascular_systemArrayStr,
            Genito_urinaryArrayStr,Gastro_intestinalArrayStr,GynaecologyArrayStr,Endo_crinologyArrayStr,Musculo_skeletal_syatemArrayStr,
            Central_nervous_systemArrayStr,PsychiarticArrayStr;
    /**
     * Chronic-category strings. They are assigned in order from Blood to VandM, so one missing key
     * empties that string and every later one.
     */
    String BloodArrayStr,BonesArrayStr,Cardio_vascular_systemArraycStr,Central_nervous_systemArraycStr,EndoArrayStr,EntArraycStr,
            EyesArraycStr,Gastro_intestinalArraycStr,KidneyArrayStr,OthersArrayStr,Respiratory_systemArraycStr,SkinArrayStr,VandMArrayStr;


    /**
     * These six hold a request's attachment object as JSON text, or "". They start as "" when the
     * class loads. Each request resets them before reading, so a request without the object does
     * not show the previous request's value.
     */
    public static String external_attachments="";
    public static String Digital_Images="";
    public static String Discharge_Summary="";
    public static String Lab_Reports="";
    public static String Payments_Bills="";
    public static String Prescriptions="";

    /**
     * Parsing runs synchronously on every view creation, before the view is returned.
     * EHRnewExpand.day2DayResponce must already hold the response text; text that is not valid
     * JSON throws a JSONException into the parser's outer catch and the list gets no adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned fragment view to the
        // container itself.
        View views = inflater.inflate(R.layout.attach_items, container, false);

        day2DayIssuesListView = (ListView) views.findViewById(R.id.ehrDay2DayIssuesListView);
        day2DayIssuesPojos = new ArrayList<>();

        // The ListView must be looked up before this call, because the parser sets its adapter and
        // click listener.
        Day2DayIssuesDataParsing(EHRnewExpand.day2DayResponce);


        return views;
    }

    /**
     * Walks the JSON tree using get* for required keys and opt* for optional ones. It fills the
     * shared fields for each request, then adds a pojo per request. It wires the adapter and click
     * listener only if the walk finishes without a JSONException.
     */
    private void Day2DayIssuesDataParsing(String day2DayResponce) {
        try {
            // The text parsed is read from the static field directly rather than from the
            // argument.
            String day2DayResponce1 = EHRnewExpand.day2DayResponce;
            System.out.println("day 2 day issues : "+day2DayResponce1);
            JSONObject jsonObject = new JSONObject(day2DayResponce1);
            JSONArray docsArray = jsonObject.getJSONArray("docs");
            // Only the first "docs" entry is read. An empty array makes getJSONObject(0) throw a
            // JSONException, which ends the whole parse with no rows shown.
            JSONObject docJsonObject = docsArray.getJSONObject(0);
            JSONObject doc_dataObject = docJsonObject.getJSONObject("doc_data");
            JSONObject widget_dataObject = doc_dataObject.getJSONObject("widget_data");
            JSONObject page1Object = widget_dataObject.getJSONObject("page1");
            JSONObject PersonalInformationObject = page1Object.getJSONObject("Personal Information");
            // The patient fields from page1 and page2 of that first doc are passed unchanged into
            // every row. getString throws when a key is absent, so all six keys are required.
            String Hospitaluid = PersonalInformationObject.getString("Hospital Unique ID");
            String Name = PersonalInformationObject.getString("Name");

            JSONObject page2Object = widget_dataObject.getJSONObject("page2");
            JSONObject PersonalInformation2Object = page2Object.getJSONObject("Personal Information");
            String Cclass = PersonalInformation2Object.getString("Class");
            String Section = PersonalInformation2Object.getString("Section");
            String District = PersonalInformation2Object.getString("District");
            String Schname = PersonalInformation2Object.getString("School Name");

            // Each "docs_requests" entry becomes one row, in array order. An empty array skips the
            // loop and still sets an adapter over an empty list.
            JSONArray docs_requestsArray = jsonObject.getJSONArray("docs_requests");
            for (int i = 0; i< docs_requestsArray.length(); i++){

                JSONObject jsonObject1 = docs_requestsArray.getJSONObject(i);
                // Only the first history element's "time" is read, at the end of the iteration. An
                // empty history array throws a JSONException there.
                JSONArray historyArray = jsonObject1.getJSONArray("history");
                JSONObject doc_dataObject2 = jsonObject1.getJSONObject("doc_data");
                JSONObject widget_dataObject2 = doc_dataObject2.getJSONObject("widget_data");
                JSONObject page1Object2 = widget_dataObject2.getJSONObject("page1");
                // page1's "Problem Info" is required. The categories inside it are optional.
                JSONObject problemInfoObject = page1Object2.getJSONObject("Problem Info");
                // These are fields rather than loop locals, so without this reset a category
                // missing from this request would keep the previous request's text.
                Identifiers = "";
                diseaseStr = "";
                bitesStr = "";
                GeneralArrayStr = HeadArrayStr = EntArrayStr = EyesArrayStr = Respiratory_systemArrayStr = Cardio_vascular_systemArrayStr = "";
                Genito_urinaryArrayStr = Gastro_intestinalArrayStr = GynaecologyArrayStr = Endo_crinologyArrayStr = Musculo_skeletal_syatemArrayStr = "";
                Central_nervous_systemArrayStr = PsychiarticArrayStr = "";
                BloodArrayStr = BonesArrayStr = Cardio_vascular_systemArraycStr = Central_nervous_systemArraycStr = EndoArrayStr = EntArraycStr = "";
                EyesArraycStr = Gastro_intestinalArraycStr = KidneyArrayStr = OthersArrayStr = Respiratory_systemArraycStr = SkinArrayStr = VandMArrayStr = "";
                // When "Identifier" is absent or not an array, optJSONArray returns null and the
                // toString throws. Identifiers then stays "".
                try {
                    JSONArray Identifier = problemInfoObject.optJSONArray("Identifier");
                    Identifiers = Identifier.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // One try covers every Normal category, and everything in this block after it,
                // including Emergency and Chronic. The first absent category makes optJSONArray
                // return null and its toString throw. That category and every one assigned after
                // it stay "". Reordering these lines changes which ones are filled.
                try {
                    JSONObject NormalObject = problemInfoObject.optJSONObject("Normal");
                    JSONArray GeneralArray = NormalObject.optJSONArray("General");
                    JSONArray HeadArray = NormalObject.optJSONArray("Head");
                    JSONArray EntArray = NormalObject.optJSONArray("Ent");
                    JSONArray EyesArray = NormalObject.optJSONArray("Eyes");
                    JSONArray Respiratory_systemArray = NormalObject.optJSONArray("Respiratory_system");
                    JSONArray Cardio_vascular_systemArray = NormalObject.optJSONArray("Cardio_vascular_system");
                    JSONArray Genito_urinaryArray = NormalObject.optJSONArray("Genito_urinary");
                    JSONArray Gastro_intestinalArray = NormalObject.optJSONArray("Gastro_intestinal");
                    JSONArray GynaecologyArray = NormalObject.optJSONArray("Gynaecology");
                    JSONArray Endo_crinologyArray = NormalObject.optJSONArray("Endo_crinology");
                    JSONArray Musculo_skeletal_syatemArray = NormalObject.optJSONArray("Musculo_skeletal_syatem");
                    JSONArray Central_nervous_systemArray = NormalObject.optJSONArray("Central_nervous_system");
                    JSONArray PsychiarticArray = NormalObject.optJSONArray("Psychiartic");

                    // Example: if the Normal object lacks "Eyes", then General, Head and Ent are
                    // filled before EyesArray.toString throws. Eyes and every later Normal string,
                    // both Emergency strings and all Chronic strings stay "" for this request.
                    GeneralArrayStr = GeneralArray.toString();
                    HeadArrayStr = HeadArray.toString();
                    EntArrayStr = EntArray.toString();
                    EyesArrayStr = EyesArray.toString();
                    Respiratory_systemArrayStr = Respiratory_systemArray.toString();
                    Cardio_vascular_systemArrayStr = Cardio_vascular_systemArray.toString();
                    Genito_urinaryArrayStr = Genito_urinaryArray.toString();
                    Gastro_intestinalArrayStr = Gastro_intestinalArray.toString();
                    GynaecologyArrayStr = GynaecologyArray.toString();
                    Endo_crinologyArrayStr = Endo_crinologyArray.toString();
                    Musculo_skeletal_syatemArrayStr = Musculo_skeletal_syatemArray.toString();
                    Central_nervous_systemArrayStr = Central_nervous_systemArray.toString();
                    PsychiarticArrayStr = PsychiarticArray.toString();

                    // Emergency is only reached when every Normal category was present. A null
                    // Emergency makes both inner tries throw, which leaves diseaseStr and bitesStr
                    // as "".
                    JSONObject EmergencyObject = problemInfoObject.optJSONObject("Emergency");

                    try {
                        JSONArray DiseaseArray = EmergencyObject.optJSONArray("Disease");
                        diseaseStr = DiseaseArray.toString();

                        JSONArray BitesArray = EmergencyObject.optJSONArray("Bites");
                        bitesStr = BitesArray.toString();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // When Emergency exists, this second try always replaces the first. optString
                    // returns the JSON text of an array value, the text of a plain string value,
                    // and "" for a missing key, so a missing "Bites" ends as "" either way.
                    try {
                        String DiseaseArray = EmergencyObject.optString("Disease");
                        diseaseStr = DiseaseArray.toString();

                        String BitesArray = EmergencyObject.optString("Bites");
                        bitesStr = BitesArray.toString();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // A null Chronic object throws at the first lookup, which leaves every Chronic
                    // string "".
                    JSONObject ChronicObject = problemInfoObject.optJSONObject("Chronic");
                    JSONArray BloodArray = ChronicObject.optJSONArray("Blood");
                    JSONArray BonesArray = ChronicObject.optJSONArray("Bones");
                    JSONArray Cardio_vascular_systemArrayC = ChronicObject.optJSONArray("Cardio_vascular_system");
                    JSONArray Central_nervous_systemArrayC = ChronicObject.optJSONArray("Central_nervous_system");
                    JSONArray EndoArray = ChronicObject.optJSONArray("Endo");
                    JSONArray EntArrayC = ChronicObject.optJSONArray("Ent");
                    JSONArray EyesArrayC = ChronicObject.optJSONArray("Eyes");
                    JSONArray Gastro_intestinalArrayC = ChronicObject.optJSONArray("Gastro_intestinal");
                    JSONArray KidneyArray = ChronicObject.optJSONArray("Kidney");
                    JSONArray OthersArray = ChronicObject.optJSONArray("Others");
                    JSONArray Respiratory_systemArrayC = ChronicObject.optJSONArray("Respiratory_system");
                    JSONArray SkinArray = ChronicObject.optJSONArray("Skin");
                    JSONArray VandMArray = ChronicObject.optJSONArray("VandM");

                    // Example: if this Chronic object lacks "Kidney", the eight strings from Blood
                    // to Gastro_intestinal are set. KidneyArray.toString then throws, and Kidney,
                    // Others, Respiratory_system, Skin and VandM stay "".
                    BloodArrayStr = BloodArray.toString();
                    BonesArrayStr = BonesArray.toString();
                    Cardio_vascular_systemArraycStr = Cardio_vascular_systemArrayC.toString();
                    Central_nervous_systemArraycStr = Central_nervous_systemArrayC.toString();
                    EndoArrayStr = EndoArray.toString();
                    EntArraycStr = EntArrayC.toString();
                    EyesArraycStr = EyesArrayC.toString();
                    Gastro_intestinalArraycStr = Gastro_intestinalArrayC.toString();
                    KidneyArrayStr = KidneyArray.toString();
                    OthersArrayStr = OthersArray.toString();
                    Respiratory_systemArraycStr = Respiratory_systemArrayC.toString();
                    SkinArrayStr = SkinArray.toString();
                    VandMArrayStr = VandMArray.toString();

                }catch (Exception e){
                    e.printStackTrace();
                }

                // These page2 reads use get* outside any inner try. A missing key throws a
                // JSONException to the outer catch, which abandons the remaining requests and
                // skips setting the adapter. Rows already built for earlier requests are then
                // never shown.
                JSONObject page2Object2 = widget_dataObject2.getJSONObject("page2");
                JSONObject problemInfoObject2 = page2Object2.getJSONObject("Problem Info");
                String description = problemInfoObject2.getString("Description");

                JSONObject diagnosisInfoObject = page2Object2.getJSONObject("Diagnosis Info");
                String prescription = diagnosisInfoObject.getString("Prescription");
                String docSummery = diagnosisInfoObject.getString("Doctor Summary");
                String docAdvice = diagnosisInfoObject.getString("Doctor Advice");

                JSONObject ReviewInfoObject = page2Object2.getJSONObject("Review Info");
                String status = ReviewInfoObject.getString("Status");
                String requestType = ReviewInfoObject.getString("Request Type");

                // Each attachment key uses two tries: the first resets the static to "" and the
                // second stores the key's JSON object text. When the key is absent, optJSONObject
                // returns null, toString throws, and the reset "" remains.
                try {
                    JSONArray external_attachmentsArray = doc_dataObject2.optJSONArray("external_attachments");
                    external_attachments ="";
                    System.out.println("external_attachments  : " +i+"  "+external_attachments);

                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                   // A key that holds an array rather than an object is not stored here.
                   // optJSONObject returns null for it, so the "" from the reset stays.
                   external_attachments = doc_dataObject2.optJSONObject("external_attachments").toString();
                    System.out.println("external_attachments  : " +i+"  "+external_attachments);

                }catch (Exception e){
                    e.printStackTrace();
                }


                // Same reset-then-read pattern as external_attachments. An absent or non-object
                // "Digital_Images" leaves "".
                try {
                    JSONArray Digital_ImagesArray = doc_dataObject2.optJSONArray("Digital_Images");
                    Digital_Images ="";
                    System.out.println("Digital_Images  : " +i+"  "+Digital_Images);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    Digital_Images = doc_dataObject2.optJSONObject("Digital_Images").toString();
                    System.out.println("Digital_Images doc : "+Digital_Images);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Same reset-then-read pattern for "Discharge_Summary".
                try {
                    JSONArray Discharge_SummaryArray = doc_dataObject2.optJSONArray("Discharge_Summary");
                    Discharge_Summary ="";
                    System.out.println("Discharge_Summary  : " +i+"  "+Discharge_Summary);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    Discharge_Summary = doc_dataObject2.optJSONObject("Discharge_Summary").toString();
                    System.out.println("Discharge_Summary doc : "+Discharge_Summary);
                }catch (Exception e){
                    e.printStackTrace();
                }


                // Same reset-then-read pattern for "Lab_Reports".
                try {
                    JSONArray Lab_ReportsArray = doc_dataObject2.optJSONArray("Lab_Reports");
                    Lab_Reports ="";
                    System.out.println("Lab_Reports  : " +i+"  "+Lab_Reports);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    Lab_Reports = doc_dataObject2.optJSONObject("Lab_Reports").toString();
                    System.out.println("Lab_Reports doc : "+Lab_Reports);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Same reset-then-read pattern for "Payments_Bills".
                try {
                    JSONArray Payments_BillsArray = doc_dataObject2.optJSONArray("Payments_Bills");
                    Payments_Bills ="";
                    System.out.println("Payments_Bills  : " +i+"  "+Payments_Bills);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    Payments_Bills = doc_dataObject2.optJSONObject("Payments_Bills").toString();
                    System.out.println("Payments_Bills doc : "+Payments_Bills);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Same reset-then-read pattern for "Prescriptions". This is unrelated to the
                // "Prescription" string read from Diagnosis Info.
                try {
                    JSONArray PrescriptionsArray = doc_dataObject2.optJSONArray("Prescriptions");
                    Prescriptions ="";
                    System.out.println("Prescriptions  : " +i+"  "+Prescriptions);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    Prescriptions = doc_dataObject2.optJSONObject("Prescriptions").toString();
                    System.out.println("Prescriptions doc : "+Prescriptions);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The row's time is the first history entry's "time". getString throws if that key
                // is absent, which ends the parse at the outer catch.
                JSONObject historyObject = historyArray.getJSONObject(0);
                String time = historyObject.getString("time");

                // Arguments are positional, so their order must match Day2DayIssuesPojo's
                // constructor. Strings are immutable, so the next iteration reassigning these
                // fields does not change this row's values.
                day2DayIssuesPojos.add(new Day2DayIssuesPojo(time, Identifiers, description, prescription, docSummery, docAdvice, status, requestType,GeneralArrayStr, HeadArrayStr,
                        EntArrayStr, EyesArrayStr, Respiratory_systemArrayStr, Cardio_vascular_systemArrayStr, Genito_urinaryArrayStr, Gastro_intestinalArrayStr, GynaecologyArrayStr,
                        Endo_crinologyArrayStr, Musculo_skeletal_syatemArrayStr, Central_nervous_systemArrayStr,PsychiarticArrayStr,diseaseStr,bitesStr,BloodArrayStr,BonesArrayStr,
                        Cardio_vascular_systemArraycStr,Central_nervous_systemArraycStr,EndoArrayStr,EntArraycStr,EyesArraycStr,Gastro_intestinalArraycStr,KidneyArrayStr,
                        OthersArrayStr,Respiratory_systemArraycStr,SkinArrayStr,VandMArrayStr,external_attachments,Digital_Images,Discharge_Summary,Lab_Reports,Payments_Bills,
                        Prescriptions,Hospitaluid,Name,Cclass,Section,District,Schname));
            }
            // Reached only after every request parsed, so the adapter sees the full list at once.
            day2DayIssuesAdapter = new Day2DayIssuesAdapter( getContext(), day2DayIssuesPojos);
            day2DayIssuesListView.setAdapter(day2DayIssuesAdapter);
            // position indexes day2DayIssuesPojos, the same list handed to the adapter.
            day2DayIssuesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    Intent intent = new Intent(getContext(), Day2DayIssuesFullDetails.class);
                    // Extras are looked up by these exact key strings, including "identifires" and
                    // "prescriptio", so the receiving activity must use the same spellings.
                    intent.putExtra("identifires", day2DayIssuesPojos.get(position).getIdentifiers() );
                    intent.putExtra("description", day2DayIssuesPojos.get(position).getDescription() );
                    intent.putExtra("prescriptio", day2DayIssuesPojos.get(position).getPrescription() );
                    intent.putExtra("docSummery", day2DayIssuesPojos.get(position).getDocSummery() );
                    intent.putExtra("docAdvice", day2DayIssuesPojos.get(position).getDocAdvice() );
                    intent.putExtra("status", day2DayIssuesPojos.get(position).getStatus() );
                    intent.putExtra("requestType", day2DayIssuesPojos.get(position).getRequestType() );

                    // Normal-category values arrive as JSON array text, or "" when the category
                    // was missing or not reached. No separate flag marks which case applies.
                    intent.putExtra("GeneralArrayStr", day2DayIssuesPojos.get(position).getGeneralArrayStr() );
                    intent.putExtra("HeadArrayStr", day2DayIssuesPojos.get(position).getHeadArrayStr() );
                    intent.putExtra("EntArrayStr", day2DayIssuesPojos.get(position).getEntArrayStr() );
                    intent.putExtra("EyesArrayStr", day2DayIssuesPojos.get(position).getEyesArrayStr() );
                    intent.putExtra("Respiratory_systemArrayStr", day2DayIssuesPojos.get(position).getRespiratory_systemArrayStr() );
                    intent.putExtra("Cardio_vascular_systemArrayStr", day2DayIssuesPojos.get(position).getCardio_vascular_systemArrayStr() );
                    intent.putExtra("Genito_urinaryArrayStr", day2DayIssuesPojos.get(position).getGenito_urinaryArrayStr() );
                    intent.putExtra("Gastro_intestinalArrayStr", day2DayIssuesPojos.get(position).getGastro_intestinalArrayStr() );
                    intent.putExtra("GynaecologyArrayStr", day2DayIssuesPojos.get(position).getGynaecologyArrayStr() );
                    intent.putExtra("Endo_crinologyArrayStr", day2DayIssuesPojos.get(position).getEndo_crinologyArrayStr() );
                    intent.putExtra("Musculo_skeletal_syatemArrayStr", day2DayIssuesPojos.get(position).getMusculo_skeletal_syatemArrayStr() );
                    intent.putExtra("Central_nervous_systemArrayStr", day2DayIssuesPojos.get(position).getCentral_nervous_systemArrayStr() );
                    intent.putExtra("PsychiarticArrayStr", day2DayIssuesPojos.get(position).getPsychiarticArrayStr() );

                    // Emergency values are optString results, or "" when Emergency or a Normal
                    // category was absent.
                    intent.putExtra("diseaseStr", day2DayIssuesPojos.get(position).getDiseaseStr() );
                    intent.putExtra("bitesStr", day2DayIssuesPojos.get(position).getBitesStr() );

                    // Chronic values follow the same rule: array text, or "" for a missing key and
                    // every key read after it.
                    intent.putExtra("BloodArrayStr", day2DayIssuesPojos.get(position).getBloodArrayStr() );
                    intent.putExtra("BonesArrayStr", day2DayIssuesPojos.get(position).getBonesArrayStr() );
                    intent.putExtra("Cardio_vascular_systemArraycStr", day2DayIssuesPojos.get(position).getCardio_vascular_systemArraycStr() );
                    intent.putExtra("Central_nervous_systemArraycStr", day2DayIssuesPojos.get(position).getCentral_nervous_systemArraycStr() );
                    intent.putExtra("EndoArrayStr", day2DayIssuesPojos.get(position).getEndoArrayStr() );
                    intent.putExtra("EntArraycStr", day2DayIssuesPojos.get(position).getEntArraycStr() );
                    intent.putExtra("EyesArraycStr", day2DayIssuesPojos.get(position).getEyesArraycStr() );
                    intent.putExtra("Gastro_intestinalArraycStr", day2DayIssuesPojos.get(position).getGastro_intestinalArraycStr() );
                    intent.putExtra("KidneyArrayStr", day2DayIssuesPojos.get(position).getKidneyArrayStr() );
                    intent.putExtra("OthersArrayStr", day2DayIssuesPojos.get(position).getOthersArrayStr() );
                    intent.putExtra("Respiratory_systemArraycStr", day2DayIssuesPojos.get(position).getRespiratory_systemArraycStr() );
                    intent.putExtra("SkinArrayStr", day2DayIssuesPojos.get(position).getSkinArrayStr() );
                    intent.putExtra("VandMArrayStr", day2DayIssuesPojos.get(position).getVandMArrayStr() );

                    // Attachment values are JSON object text, or "".
                    intent.putExtra("external_attachments", day2DayIssuesPojos.get(position).getExternal_attachments() );
                    intent.putExtra("Digital_Images", day2DayIssuesPojos.get(position).getDigital_Images() );
                    intent.putExtra("Discharge_Summary", day2DayIssuesPojos.get(position).getDischarge_Summary() );
                    intent.putExtra("Lab_Reports", day2DayIssuesPojos.get(position).getLab_Reports() );
                    intent.putExtra("Payments_Bills", day2DayIssuesPojos.get(position).getPayments_Bills() );
                    intent.putExtra("Prescriptions", day2DayIssuesPojos.get(position).getPrescriptions() );

                    // The patient fields are the same for every row, because they come from the
                    // first "docs" entry. Note that the Cclass value travels under the key
                    // "Class".
                    intent.putExtra("Hospitaluid", day2DayIssuesPojos.get(position).getHospitaluid() );
                    intent.putExtra("Name", day2DayIssuesPojos.get(position).getName() );
                    intent.putExtra("Class", day2DayIssuesPojos.get(position).getCclass() );
                    intent.putExtra("Section", day2DayIssuesPojos.get(position).getSection() );
                    intent.putExtra("District", day2DayIssuesPojos.get(position).getDistrict() );
                    intent.putExtra("schname", day2DayIssuesPojos.get(position).getSchname() );


                    // Starts the detail screen from this fragment. All row data travels in the
                    // extras above.
                    startActivity(intent);
                }
            });

        } catch (JSONException e) {
            // Only a JSONException reaches here; the inner tries catch the NullPointerExceptions
            // that absent optional values cause. Rows added before the failure stay in the list
            // but are never shown.
            e.printStackTrace();
        }
    }

}
