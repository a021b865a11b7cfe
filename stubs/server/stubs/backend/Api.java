// Backend stand-in (the real server can't be had here): the endpoints, answering in the shapes the app reads.
package stubs.backend;

import static stubs.backend.Store.*;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers the app's endpoint calls: call picks a handler by endpoint name, passes it the form
 * fields and uploaded parts, and returns a JSON string, plain text such as "No Requests" or
 * "false", or null for a name it does not know. Handlers read and append documents in the named
 * collections reached through db, so a write such as a raised request shows up in later list,
 * dashboard and EHR calls. A request's history lists its stages, and the first entry gives the
 * submitter and the time it was raised. fullDoc lets one user hold a document for up to 15
 * minutes, unless updateRequest releases it sooner.
 */
final class Api {
    static final String[][] IDS = {{"emergency_identifier", "Emergency", "Disease"}, {"emergency_bites_identifier", "Emergency", "Bites"},
        {"normal_general_identifier", "Normal", "General"}, {"normal_head_identifier", "Normal", "Head"}, {"normal_eye_identifier", "Normal", "Eyes"},
        {"normal_ent_identifier", "Normal", "Ent"}, {"normal_rs_identifier", "Normal", "Respiratory_system"}, {"normal_cvs_identifier", "Normal", "Cardio_vascular_system"},
        {"normal_gi_identifier", "Normal", "Gastro_intestinal"}, {"normal_gu_identifier", "Normal", "Genito_urinary"}, {"normal_gyn_identifier", "Normal", "Gynaecology"},
        {"normal_cri_identifier", "Normal", "Endo_crinology"}, {"normal_msk_identifier", "Normal", "Musculo_skeletal_syatem"}, {"normal_cns_identifier", "Normal", "Central_nervous_system"},
        {"normal_psychiartic_identifier", "Normal", "Psychiartic"}, {"chronic_eyes_identifier", "Chronic", "Eyes"}, {"chronic_ent_identifier", "Chronic", "Ent"},
        {"chronic_cns_identifier", "Chronic", "Central_nervous_system"}, {"chronic_rs_identifier", "Chronic", "Respiratory_system"}, {"chronic_cvs_identifier", "Chronic", "Cardio_vascular_system"},
        {"chronic_gi_identifier", "Chronic", "Gastro_intestinal"}, {"chronic_blood_identifier", "Chronic", "Blood"}, {"chronic_kidney_identifier", "Chronic", "Kidney"},
        {"chronic_vandm_identifier", "Chronic", "VandM"}, {"chronic_bones_identifier", "Chronic", "Bones"}, {"chronic_skin_identifier", "Chronic", "Skin"},
        {"chronic_endo_identifier", "Chronic", "Endo"}, {"chronic_others_identifier", "Chronic", "Others"}};
    static final String[][] PAGE2 = {{"page2_ProblemInfo_Description", "Problem Info", "Description"}, {"page2_DiagnosisInfo_DoctorSummary", "Diagnosis Info", "Doctor Summary"},
        {"page2_DiagnosisInfo_Prescription", "Diagnosis Info", "Prescription"}, {"page2_DiagnosisInfo_DoctorAdvice", "Diagnosis Info", "Doctor Advice"},
        {"page2_ReviewInfo_RequestType", "Review Info", "Request Type"}, {"page2_ReviewInfo_Status", "Review Info", "Status"}};
    static final String[][] STUDENT = {{"name", "page1", "Name"}, {"date_of_birth", "page1", "Date of Birth"}, {"class", "page2", "Class"}, {"section", "page2", "Section"},
        {"school_name", "page2", "School Name"}, {"district", "page2", "District"}, {"father_name", "page2", "Father Name"}, {"ad_no", "page2", "AD No"},
        {"blood_group", "page3", "Blood Group"}, {"bp", "page3", "B P"}, {"pulse", "page3", "Pulse"}};
    static final String[][] DAILY = {{"Campus", "Cleanliness Of Campus"}, {"Campus", "Cleanliness Of Campus Times"}, {"Campus", "Animals Around Campus"},
        {"Campus", "Type Of Animal"}, {"Campus", "Other Animal Name"}, {"Toilets", "Cleanliness Toilets or Bathrooms"},
        {"Toilets", "Cleanliness Toilets or Bathrooms In A Day"}, {"Toilets", "Any Damages To The Toilets"}, {"Kitchen", "Cleanliness Of The Kitchen Place"},
        {"Kitchen", "Cleanliness Of The Kitchen Place In A Day"}, {"Kitchen", "Daily Menu Followed"}, {"Kitchen", "Staffmembers Tasty Food Before Serving Meals"},
        {"Kitchen", "Utensils Cleanliness"}, {"Kitchen", "Wellness Centre Cleanliness"}, {"Kitchen", "Hand Gloves Used By Serving People"},
        {"Kitchen", "page2_Cleanliness_DiningHalls"}, {"Kitchen", "Cleanliness Of The Wellness Centre"}};
    static final String[][] INFO = {{"Name", "page1_StudentInfo_Name", "page1", "Name"}, {"District", "page1_StudentInfo_District", "page2", "District"},
        {"School Name", "page1_StudentInfo_SchoolName", "page2", "School Name"}, {"Class", "page1_StudentInfo_Class", "page2", "Class"},
        {"Section", "page1_StudentInfo_Section", "page2", "Section"}};
    static final String[][] ATTENDANCE = {{"Attended", "attended_students_count"}, {"Sick", "sick_students_count"}, {"R2H", "rtoh_students_count"},
        {"Absent", "absent_students_count"}, {"Rest Room", "rest_room_students_count"}};
    static final String[] FO_KEYS = {"doctor_name", "hospialt_name", "investigations", "medication", "patient_details", "review_date"};

    static String call(String ep, Map<String, String> p, List<Multipart.Part> files) throws Exception {
        switch (ep) {
            case "get_app_version": return o("version", System.getProperty("stubs.backend.app.version", "2.7")).toString(); // a test may set the server's version
            case "dashlogin": return login(p);
            case "to_dashboard":
                if (p.containsKey("que")) return sanitationDrill(p);
                if (p.containsKey("today_date")) return pies(p).toString();
                if (p.containsKey("school_email")) return o("distslist", districts(p)).toString();
                return o("news_feeds", new JSONArray(newest(db("news")))).toString();
            case "to_dashboard_with_date": return pies(p).toString();
            case "chronic_pie_view": return chronicPie(p);
            case "get_hs_requests_count_all": case "get_hs_requests_count_by_school": return requestCounts(p);
            case "get_all_schools_health_status": return allStatus();
            case "get_school_health_status": return schoolStatus(p.get("school_name"));
            case "get_districts_list": return districts(p).toString();
            case "get_schools_list": return schools(p.get("district_id"));
            case "get_students_list_device": return studentIds(p.get("school_name"));
            case "attendanceReportSubmitFromDevice": return attendance(p);
            case "initiate_request_from_device":
                if (or(p.get("unique_id"), "").trim().isEmpty()) return fail("Please enter the student unique id");
                newRequest(p, files, now());
                return ok("Request raised successfully");
            case "get_emergency_docs_device": return hsList(p, "Emergency");
            case "get_normal_docs_device": return hsList(p, "Normal");
            case "get_chronic_docs_device": return hsList(p, "Chronic");
            case "get_cured_docs_device": return hsList(p, "Cured");
            case "get_update_docs_emergency": return doctorList(p, "Emergency");
            case "get_update_docs_normal": return doctorList(p, "Normal");
            case "get_update_docs_chronic": return doctorList(p, "Chronic");
            case "get_full_doc_emergency": case "get_full_doc_normal": case "get_full_doc_chronic": return fullDoc(p);
            case "update_request_and_submit_device": case "doctor_update_requests_docs": {
                JSONObject d = request(p.get("doc_id"));
                if (d == null) return fail("Request not found");
                updateRequest(d, p, files, ep.startsWith("doctor") ? "Doctor" : "HS", now());
                return ok(ep.startsWith("doctor") ? "Response submitted successfully" : "Request updated successfully");
            }
            case "search_unique_id": {
                JSONObject s = student(p.get("unique_id"));
                return s == null ? "false" : new JSONArray().put(s).toString();
            }
            case "get_last_unique_id_from_school": return nextId(p.get("email"));
            case "update_student_profile": return saveStudent(p.getOrDefault("doc_id", ""), p, files);
            case "submit_hb_values_device": case "submit_bmi_values_device":
                if (student(p.get("unique_id")) == null) return o("Status", "false", "message", "Student not found").toString();
                addValue(ep.contains("hb") ? "hb" : "bmi", p, day(0));
                return o("Status", "true", "message", (ep.contains("hb") ? "HB" : "BMI") + " value submitted successfully").toString();
            case "get_submitted_hb_values": return values("hb", p, "HB_values", "hb");
            case "get_submitted_bmi_values": return values("bmi", p, "BMI_values", "bmi", "height", "weight");
            case "doctor_list": return new JSONArray(db("doctors")).toString();
            case "add_doctor_profile": addDoctor(p); return ok("Doctor profile added successfully");
            case "create_doctor_visit_report": return doctorVisit(p, files);
            case "get_submitted_doctor_visit_students": return doctorVisits(p);
            case "create_sanitation_report_device": addSanitation(p, files, day(0)); return ok("Sanitation report submitted successfully");
            case "get_sanitation_report_daily": return dailySanitation(p);
            case "get_student_ehr": return ehr(p.get("uniqueID"));
            case "upload_attachments_to_ehr": return ehrAttach(p.get("unique_id"), paths(files, "ehr"));
            case "psychologist_assessment_form": {
                JSONObject r = new JSONObject(p);
                for (String k : new String[]{"psychologist_attachments", "team_coordinator_attachments"}) r.put(k, new JSONArray());
                for (Multipart.Part f : files) r.getJSONArray(String.valueOf(f.name).replace("[]", "")).put(o("file_path", save("psychology", f)));
                r.put("time", now());
                db("psychology").add(r);
                return ok("Assessment submitted successfully");
            }
            case "update_gcm_id": tokens.put(p.get("userid"), p.get("gcmid")); return o("error", false).toString();
            case "insert_fcm_token_from_users": tokens.put(p.get("email"), p.get("token")); return ok("Token saved");
            case "submit_field_officer": addFieldReport(p, files, now()); return ok("Field officer report submitted successfully");
            case "fetch_field_officer_reports": return fieldReports(p);
            case "chat_rooms": return chat(p, files);
            case "get_unique_id_for_chat": return chatToEhr(p);
            case "device_news_msg": return addNews(p, files);
            default: return null;
        }
    }

    static String ok(String msg) { return o("status", "true", "message", msg).toString(); }

    static String fail(String msg) { return o("status", "false", "message", msg).toString(); }

    static String or(String a, String b) { return a == null || a.isEmpty() ? b : a; }

    static List<JSONObject> newest(List<JSONObject> l) {
        List<JSONObject> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    static List<JSONObject> limit(List<JSONObject> l, String count) {
        int n = count == null || !count.matches("\\d+") ? l.size() : Integer.parseInt(count);
        return l.subList(0, Math.min(n, l.size()));
    }

    static int num(String s) { return s != null && s.trim().matches("\\d+") ? Integer.parseInt(s.trim()) : 0; }

    static double dbl(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; }
    }

    static boolean all(String s) { return s == null || s.isEmpty() || s.equalsIgnoreCase("All"); }

    static boolean inFilter(String district, String school, Map<String, String> p) {
        return (all(p.get("dt_name")) || p.get("dt_name").equalsIgnoreCase(district)) && (all(p.get("school_name")) || p.get("school_name").equalsIgnoreCase(school));
    }

    static boolean within(String time, String date, int days) {
        try {
            LocalDate t = LocalDate.parse(time.substring(0, 10)), d = LocalDate.parse(date);
            return !t.isAfter(d) && t.isAfter(d.minusDays(days));
        } catch (Exception e) { return false; }
    }

    static int span(String s) {
        s = String.valueOf(s);
        return s.startsWith("Week") ? 7 : s.startsWith("Month") ? 30 : s.startsWith("Year") ? 365 : 1;
    }

    static JSONArray pairs(Map<String, Integer> m) {
        JSONArray a = new JSONArray();
        for (Map.Entry<String, Integer> e : m.entrySet()) a.put(o("label", e.getKey(), "value", e.getValue()));
        return a;
    }

    static String login(Map<String, String> p) throws Exception {
        JSONObject u = user(p.get("email"));
        if (u == null || !u.optString("password").equals(p.get("password"))) return fail("Invalid email or password");
        JSONObject r = copy(u);
        r.remove("password");
        r.put("status", "true");
        r.put("message", "Login successful");
        return r.toString();
    }

    // ---- places and people
    static JSONArray districts(Map<String, String> p) {
        JSONObject u = user(p.get("school_email"));
        boolean rhso = u != null && u.optString("user_type").contains("RHSO");
        JSONArray a = new JSONArray();
        for (JSONObject d : db("districts")) if (!rhso || d.optString("dt_name").equalsIgnoreCase(u.optString("district"))) a.put(d);
        return a;
    }

    static String schools(String districtId) {
        JSONArray a = new JSONArray();
        for (JSONObject s : db("schools"))
            if (all(districtId) || districtId(s.optString("dt_name")).equals(districtId))
                a.put(o("_id", s.opt("_id"), "school_name", s.optString("school_name"), "dt_name", s.optString("dt_name")));
        return a.toString();
    }

    static JSONArray criteria(JSONObject school) {
        JSONArray row = new JSONArray().put(school.optString("school_name"));
        JSONArray c = school.optJSONArray("criteria");
        for (int i = 0; c != null && i < c.length(); i++) row.put(c.optString(i));
        return row;
    }

    static String allStatus() {
        JSONArray a = new JSONArray();
        for (String color : new String[]{"Red", "Yellow", "Green"}) {
            JSONArray crit = new JSONArray();
            for (JSONObject s : db("schools")) if (color.equals(s.optString("status_color"))) crit.put(criteria(s));
            a.put(o("label", color, "value", crit.length(), "criteria", crit));
        }
        return a.toString();
    }

    static String schoolStatus(String name) {
        JSONObject s = school(name);
        JSONArray a = new JSONArray();
        if (s != null) a.put(o("school_name", s.optString("school_name"), "status_color", s.optString("status_color"), "criteria", new JSONArray().put(criteria(s))));
        return a.toString();
    }

    // ---- students
    static JSONObject page(JSONObject s, String page) throws Exception {
        JSONObject pg = s.getJSONObject("doc_data").getJSONObject("widget_data").getJSONObject(page);
        return pg.getJSONObject(pg.keys().next());
    }

    static JSONObject student(String uid) throws Exception {
        for (JSONObject s : db("students")) if (page(s, "page1").optString("Hospital Unique ID").equalsIgnoreCase(String.valueOf(uid))) return s;
        return null;
    }

    static JSONObject blankStudent(String uid) {
        JSONArray e = new JSONArray();
        JSONObject w = o("page1", o("Personal Information", o("Name", "", "Hospital Unique ID", uid, "Date of Birth", "", "Mobile", o("country_code", "91", "mob_num", ""))),
            "page2", o("Personal Information", o("AD No", "", "Class", "", "Date of Exam", day(0), "District", "", "Father Name", "", "School Name", "", "Section", "")),
            "page3", o("Physical Exam", o("B P", "", "Blood Group", "", "BMI%", "", "H B", "", "Height cms", "", "Pulse", "", "Weight kgs", "")),
            "page4", o("Doctor Check Up", o("Description", "", "Advice", "", "Check the box if normal else describe abnormalities", e, "Ortho", e, "Postural", e)),
            "page5", o("Doctor Check Up", o("Defects at Birth", e, "Deficencies", e, "Childhood Diseases", e, "N A D", e)),
            "page6", o("Without Glasses", o("Right", "", "Left", ""), "With Glasses", o("Right", "", "Left", "")),
            "page7", o("Colour Blindness", o("Right", "", "Left", "", "Description", "", "Referral Made", e)),
            "page8", o(" Auditory Screening", o("Right", "", "Left", "", "Description", "", "Speech Screening", e, "D D and disability", e, "Referral Made", e)),
            "page9", o("Dental Check-up", o("Referral Made", e, "Carious Teeth", "", "Flourosis", "", "Indication for extraction", "", "Oral Hygiene", "", "Orthodontic Treatment", "", "Result", "")));
        return o("doc_properties", o("doc_id", id("STU")), "history", o("last_stage", o("current_stage", "Screening", "time", now())),
            "doc_data", o("widget_data", w, "external_attachments", new JSONArray()));
    }

    static String saveStudent(String docId, Map<String, String> p, List<Multipart.Part> files) throws Exception {
        JSONObject s = student(p.get("unique_id"));
        if (s != null && docId.isEmpty()) return fail("A student with this Unique ID already exists");
        boolean created = s == null;
        if (created) db("students").add(s = blankStudent(p.get("unique_id")));
        for (String[] f : STUDENT) if (!or(p.get(f[0]), "").isEmpty()) page(s, f[1]).put(f[2], p.get(f[0]));
        if (p.containsKey("mobile")) page(s, "page1").getJSONObject("Mobile").put("mob_num", p.get("mobile"));
        List<String> photos = paths(files, "students");
        String photo = photos.isEmpty() ? p.get("photo") : photos.get(0);
        if (!or(photo, "").isEmpty()) page(s, "page1").put("Photo", o("file_path", photo));
        return ok(created ? "Student profile created successfully" : "Student profile updated successfully");
    }

    static String studentIds(String school) throws Exception {
        Map<String, JSONArray> groups = new java.util.TreeMap<>();
        for (JSONObject s : db("students"))
            if (page(s, "page2").optString("School Name").equalsIgnoreCase(String.valueOf(school)))
                groups.computeIfAbsent("Class " + page(s, "page2").optString("Class"), k -> new JSONArray())
                    .put(page(s, "page1").optString("Name") + ", " + page(s, "page1").optString("Hospital Unique ID")); // "Name, ID": the attendance pickers split the id off
        JSONObject o = new JSONObject();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) o.put(e.getKey(), e.getValue());
        return o.toString();
    }

    static String nextId(String email) throws Exception {
        int max = 0;
        for (JSONObject s : db("students")) {
            String id = page(s, "page1").optString("Hospital Unique ID");
            if (id.startsWith(prefix(email))) max = Math.max(max, num(id.substring(prefix(email).length())));
        }
        return String.valueOf(max + 1);
    }

    static List<String> paths(List<Multipart.Part> files, String dir) throws Exception {
        List<String> l = new ArrayList<>();
        for (Multipart.Part f : files == null ? new ArrayList<Multipart.Part>() : files) l.add(save(dir, f));
        return l;
    }

    static String ehrAttach(String uid, List<String> paths) throws Exception {
        JSONObject s = student(uid);
        if (s == null) return fail("Student not found");
        for (String path : paths) s.getJSONObject("doc_data").getJSONArray("external_attachments").put(o("file_path", path.startsWith("./") ? path : "./" + path));
        return ok(paths.size() + " attachment(s) added to " + uid);
    }

    static String ehr(String uid) throws Exception {
        JSONObject s = student(uid);
        JSONArray reqs = new JSONArray();
        for (JSONObject d : newest(db("requests"))) if (info(d).optString("Unique ID").equalsIgnoreCase(String.valueOf(uid))) reqs.put(d);
        return o("docs", s == null ? new JSONArray() : new JSONArray().put(s), "docs_requests", reqs).toString();
    }

    // ---- HB and BMI
    static void addValue(String kind, Map<String, String> p, String date) throws Exception {
        JSONObject r = new JSONObject(p);
        r.put("date", or(p.get("date"), date));
        db(kind).add(r);
        JSONObject s = student(p.get("unique_id"));
        if (s == null) return;
        JSONObject pe = page(s, "page3");
        if (kind.equals("hb")) {
            pe.put("H B", p.get("hb"));
            if (!or(p.get("blood_group"), "").isEmpty()) pe.put("Blood Group", p.get("blood_group"));
        } else {
            pe.put("Height cms", p.get("height"));
            pe.put("Weight kgs", p.get("weight"));
            pe.put("BMI%", p.get("bmi"));
        }
    }

    static String values(String kind, Map<String, String> p, String key, String... fields) throws Exception {
        String uid = or(p.get("unique_id"), "");
        Map<String, JSONObject> out = new LinkedHashMap<>();
        for (JSONObject r : db(kind)) {
            String id = r.optString("unique_id");
            if (uid.isEmpty() ? !r.optString("email").equalsIgnoreCase(String.valueOf(p.get("email"))) : !uid.equalsIgnoreCase(id)) continue;
            JSONObject e = out.computeIfAbsent(id, k -> o("unique_id", k, "name", "", "blood_group", "", key, new JSONArray()));
            String date = r.optString("date");
            JSONObject point = o("month", LocalDate.parse(date).format(DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)), "date", date);
            for (String f : fields) point.put(f, r.optString(f));
            for (String f : new String[]{"name", "class", "section", "blood_group", "school_name", "district", "date", "hb", "bmi", "height", "weight"})
                if (r.has(f)) e.put(f, r.optString(f));
            e.getJSONArray(key).put(point);
        }
        return new JSONArray(out.values()).toString();
    }

    // ---- requests
    static JSONObject info(JSONObject d) {
        return d.optJSONObject("doc_data").optJSONObject("widget_data").optJSONObject("page1").optJSONObject("Student Info");
    }

    static String field(JSONObject d, String key) { return info(d).optJSONObject(key).optString("field_ref"); }

    static JSONObject review(JSONObject d) { return d.optJSONObject("doc_data").optJSONObject("widget_data").optJSONObject("page2").optJSONObject("Review Info"); }

    static boolean cured(JSONObject d) { return review(d).optString("Status").toLowerCase().contains("cured"); }

    static JSONArray history(JSONObject d) { return d.optJSONArray("history"); }

    static String lastStage(JSONObject d) { return history(d).optJSONObject(history(d).length() - 1).optString("current_stage"); }

    static JSONObject request(String docId) {
        for (JSONObject d : db("requests")) if (d.optJSONObject("doc_properties").optString("doc_id").equals(docId)) return d;
        return null;
    }

    static JSONObject newRequest(Map<String, String> p, List<Multipart.Part> files, String time) throws Exception {
        String uid = or(p.get("unique_id"), "");
        JSONObject s = student(uid);
        JSONObject info = o("Unique ID", uid);
        for (String[] f : INFO) info.put(f[0], o("field_ref", or(p.get(f[1]), s == null ? "" : page(s, f[2]).optString(f[3]))));
        JSONObject problem = o("Emergency", new JSONObject(), "Normal", new JSONObject(), "Chronic", new JSONObject());
        for (String[] f : IDS) problem.getJSONObject(f[1]).put(f[2], items(p.get(f[0])));
        JSONObject page2 = o("Problem Info", new JSONObject(), "Diagnosis Info", new JSONObject(), "Review Info", new JSONObject());
        for (String[] f : PAGE2) page2.getJSONObject(f[1]).put(f[2], or(p.get(f[0]), ""));
        String rt = or(p.get("page2_ReviewInfo_RequestType"), "").toLowerCase();
        String type = rt.contains("emergency") ? "Emergency" : rt.contains("chronic") ? "Chronic" : rt.contains("normal") || rt.contains("acute") ? "Normal"
            : hasItems(problem.getJSONObject("Emergency")) ? "Emergency" : hasItems(problem.getJSONObject("Chronic")) ? "Chronic" : "Normal";
        String school = info.getJSONObject("School Name").optString("field_ref");
        JSONObject u = user(p.get("email"));
        for (JSONObject x : db("users"))
            if (u == null && x.optString("schoolName").equalsIgnoreCase(school) && x.optString("email").contains(".hs")) u = x;
        JSONObject sc = school(school);
        JSONObject d = o("doc_properties", o("doc_id", id("REQ")), "app_properties", o("app_id", "healthcare_" + type.toLowerCase() + "_app"), "request_type", type,
            "history", new JSONArray().put(o("current_stage", "HS", "time", time, "submitted_by", u == null ? or(p.get("email"), "") : u.optString("email"),
                "submitted_by_name", u == null ? or(p.get("username"), "") : u.optString("username"))),
            "doc_data", o("widget_data", o("page1", o("Student Info", info, "Problem Info", problem), "page2", page2),
                "school_contact_details", o("health_supervisor", o("name", u == null ? "" : u.optString("username"), "mobile", u == null ? "" : u.optString("mobile")),
                    "principal", sc == null ? o("name", "", "mobile", "") : sc.opt("principal"))));
        db("requests").add(d);
        attach(d.getJSONObject("doc_data"), files, p.get("attachments"));
        return d;
    }

    static boolean hasItems(JSONObject group) {
        for (String k : group.keySet()) if (group.optJSONArray(k).length() > 0) return true;
        return false;
    }

    static void attach(JSONObject docData, List<Multipart.Part> files, String seeded) throws Exception {
        groups(files, "requests", docData);
        for (String path : or(seeded, "").split(","))
            if (!path.isEmpty()) docData.getJSONObject("external_attachments").put(path.substring(path.lastIndexOf('/') + 1), o("file_path", path));
        boolean any = false;
        for (String g : GROUPS) any |= docData.getJSONObject(g).length() > 0;
        docData.put("attachment_exists", String.valueOf(any));
    }

    static void updateRequest(JSONObject d, Map<String, String> p, List<Multipart.Part> files, String stage, String time) throws Exception {
        JSONObject w = d.getJSONObject("doc_data").getJSONObject("widget_data");
        for (String[] f : INFO) if (p.containsKey(f[1])) w.getJSONObject("page1").getJSONObject("Student Info").put(f[0], o("field_ref", p.get(f[1])));
        for (String[] f : PAGE2) if (p.containsKey(f[0])) w.getJSONObject("page2").getJSONObject(f[1]).put(f[2], p.get(f[0]));
        for (String[] f : IDS) if (p.containsKey(f[0])) w.getJSONObject("page1").getJSONObject("Problem Info").getJSONObject(f[1]).put(f[2], items(p.get(f[0])));
        attach(d.getJSONObject("doc_data"), files, p.get("attachments"));
        JSONObject u = user(p.get("email"));
        history(d).put(o("current_stage", stage, "time", time, "submitted_by", or(p.get("email"), ""), "submitted_by_name", or(p.get("username"), u == null ? "" : u.optString("username"))));
        locks.remove(d.getJSONObject("doc_properties").getString("doc_id"));
    }

    static boolean mine(String email, JSONObject d) {
        String school = field(d, "School Name");
        return info(d).optString("Unique ID").startsWith(prefix(email)) || !school.isEmpty() && school.equalsIgnoreCase(schoolOf(email));
    }

    static String hsList(Map<String, String> p, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : newest(db("requests")))
            if (mine(p.get("email"), d) && (type.equals("Cured") ? cured(d) : type.equals(d.optString("request_type")) && !cured(d))) out.add(d);
        out = limit(out, p.get("count"));
        return out.isEmpty() ? "No Requests" : new JSONArray(out).toString();
    }

    static String doctorList(Map<String, String> p, String type) {
        String state = or(p.get("request_state"), ""), society = or(p.get("user_type"), "").split("_")[0].replace("PANACEA", "TSWREIS") + "_";
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : newest(db("requests"))) {
            JSONObject hs = user(history(d).optJSONObject(0).optString("submitted_by"));
            if (!type.equals(d.optString("request_type")) || !(hs == null ? "TSWREIS_" : hs.optString("user_type")).startsWith(society)) continue;
            if (state.equals("request") && (!lastStage(d).contains("HS") || cured(d)) || state.equals("response") && !lastStage(d).contains("Doctor")) continue;
            out.add(d);
        }
        out = limit(out, p.get("count"));
        return out.isEmpty() ? "false" : new JSONArray(out).toString();
    }

    static String fullDoc(Map<String, String> p) throws Exception {
        JSONObject d = request(p.get("doc_id"));
        if (d == null) return o("doc_access", "false", "status", "false", "message", "Request not found").toString();
        String by = or(p.get("access_by"), ""), id = p.get("doc_id");
        String[] lock = locks.get(id);
        if (lock != null && !lock[0].equals(by) && System.currentTimeMillis() - Long.parseLong(lock[1]) < 15 * 60000)
            return o("doc_access", "true", "access_by", lock[0]).toString();
        if ("true".equals(p.get("doc_access"))) locks.put(id, new String[]{by, String.valueOf(System.currentTimeMillis())});
        JSONObject c = copy(d);
        c.put("doc_access", "false");
        c.put("access_by", by);
        return c.toString();
    }

    // ---- dashboards
    static JSONObject pies(Map<String, String> p) throws Exception {
        String date = or(p.get("today_date"), day(0)), status = or(p.get("request_pie_status"), "All");
        int days = span(p.get("request_pie_span"));
        Map<String, Integer> att = new LinkedHashMap<>(), types = new LinkedHashMap<>(), symptoms = new LinkedHashMap<>(), screening = new LinkedHashMap<>();
        for (String[] a : ATTENDANCE) att.put(a[0], 0);
        for (JSONObject a : db("attendance"))
            if (a.optString("date").equals(date) && inFilter(a.optString("selectDistrict"), a.optString("selectSchool"), p))
                for (String[] k : ATTENDANCE) att.merge(k[0], num(a.optString(k[1])), Integer::sum);
        JSONObject submitted = new JSONObject(), notSubmitted = new JSONObject();
        for (JSONObject s : db("schools")) {
            String name = s.optString("school_name");
            if (!inFilter(s.optString("dt_name"), name, p)) continue;
            boolean done = false;
            for (JSONObject a : db("attendance")) done |= a.optString("date").equals(date) && a.optString("selectSchool").equalsIgnoreCase(name);
            (done ? submitted : notSubmitted).put(name, s.optString("dt_name"));
        }
        for (String t : new String[]{"Emergency", "Normal", "Chronic"}) types.put(t, 0);
        JSONArray chronicIds = new JSONArray();
        for (JSONObject d : db("requests")) {
            if (!inFilter(field(d, "District"), field(d, "School Name"), p)) continue;
            if (d.optString("request_type").equals("Chronic")) chronicIds.put(info(d).optString("Unique ID"));
            if (!within(history(d).optJSONObject(0).optString("time"), date, days) || !(all(status) || status.equalsIgnoreCase(review(d).optString("Status")))) continue;
            types.merge(d.optString("request_type"), 1, Integer::sum);
            JSONObject problem = d.getJSONObject("doc_data").getJSONObject("widget_data").getJSONObject("page1").getJSONObject("Problem Info");
            for (String g : problem.keySet())
                for (String k : problem.getJSONObject(g).keySet())
                    for (int i = 0; i < problem.getJSONObject(g).getJSONArray(k).length(); i++) symptoms.merge(problem.getJSONObject(g).getJSONArray(k).getString(i), 1, Integer::sum);
        }
        for (String l : new String[]{"Anaemia (HB below 12)", "Underweight (BMI below 18.5)", "Overweight (BMI 25 and above)", "Normal"}) screening.put(l, 0);
        for (JSONObject s : db("students")) {
            if (!inFilter(page(s, "page2").optString("District"), page(s, "page2").optString("School Name"), p)) continue;
            double hb = dbl(page(s, "page3").optString("H B")), bmi = dbl(page(s, "page3").optString("BMI%"));
            if (hb <= 0 && bmi <= 0) continue;
            String label = hb > 0 && hb < 12 ? "Anaemia (HB below 12)" : bmi > 0 && bmi < 18.5 ? "Underweight (BMI below 18.5)" : bmi >= 25 ? "Overweight (BMI 25 and above)" : "Normal";
            screening.merge(label, 1, Integer::sum);
        }
        Map<String, JSONObject> sections = new LinkedHashMap<>();
        for (String[] r : DAILY) sections.putIfAbsent(r[0], new JSONObject());
        for (JSONObject rep : db("sanitation")) {
            if (!rep.optString("type").equals("daily") || !rep.optString("date").equals(date) || !inFilter(rep.optString("district"), rep.optString("school_name"), p)) continue;
            for (String[] r : DAILY) {
                String v = daily(rep, r[0]).optString(r[1]);
                if (v.isEmpty()) continue;
                JSONObject q = sections.get(r[0]).has(r[1]) ? sections.get(r[0]).getJSONObject(r[1]) : new JSONObject();
                sections.get(r[0]).put(r[1], q.put(v, q.optInt(v) + 1));
            }
        }
        JSONObject sanitation = new JSONObject();
        int i = 1;
        for (Map.Entry<String, JSONObject> e : sections.entrySet()) sanitation.put(String.valueOf(i++), o(e.getKey(), e.getValue()));
        return o("absent_report", pairs(att), "absent_report_schools_list", o("submitted", submitted, "submitted_count", String.valueOf(submitted.length()),
                "not_submitted", notSubmitted, "not_submitted_count", String.valueOf(notSubmitted.length())),
            "symptoms_report", pairs(symptoms), "request_report", pairs(types), "screening_report", pairs(screening), "chronic_ids", chronicIds, "sanitation_report_obj", sanitation);
    }

    static String requestCounts(Map<String, String> p) throws Exception {
        Map<String, Integer> types = new LinkedHashMap<>();
        for (String t : new String[]{"Emergency", "Normal", "Chronic"}) types.put(t, 0);
        for (JSONObject d : db("requests"))
            if (inFilter(field(d, "District"), field(d, "School Name"), p) && within(history(d).optJSONObject(0).optString("time"), or(p.get("today_date"), day(0)), 1))
                types.merge(d.optString("request_type"), 1, Integer::sum);
        JSONObject o = new JSONObject();
        for (Map.Entry<String, Integer> e : types.entrySet()) o.put(e.getKey(), String.valueOf(e.getValue()));
        return o.toString();
    }

    static String chronicPie(Map<String, String> p) throws Exception {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (JSONObject d : db("requests")) {
            if (!d.optString("request_type").equals("Chronic") || !inFilter(field(d, "District"), field(d, "School Name"), p)) continue;
            JSONObject c = d.getJSONObject("doc_data").getJSONObject("widget_data").getJSONObject("page1").getJSONObject("Problem Info").getJSONObject("Chronic");
            for (String k : c.keySet()) if (c.getJSONArray(k).length() > 0) m.merge(k, 1, Integer::sum);
        }
        return o("request_report", pairs(m)).toString();
    }

    // ---- attendance and sanitation
    static String attendance(Map<String, String> p) throws Exception {
        JSONObject r = new JSONObject(p);
        r.put("date", day(0));
        r.put("time", now());
        db("attendance").add(r);
        return ok("Attendance submitted successfully");
    }

    static JSONObject daily(JSONObject rep, String section) {
        return rep.optJSONObject("doc_data").optJSONObject("widget_data").optJSONObject("daily").optJSONObject(section);
    }

    static void addSanitation(Map<String, String> p, List<Multipart.Part> files, String date) throws Exception {
        JSONObject u = user(p.get("email"));
        String type = p.containsKey("cleanliness_water_loading") ? "monthly" : p.containsKey("water_condition_ro_plant") ? "weekly" : "daily";
        JSONObject r = new JSONObject(p);
        r.put("type", type);
        r.put("date", date);
        r.put("school_name", u == null ? "" : u.optString("schoolName"));
        r.put("district", u == null ? "" : u.optString("district"));
        if (type.equals("daily")) {
            for (JSONObject old : db("sanitation"))
                if (old.optString("type").equals("daily") && old.optString("date").equals(date) && old.optString("email").equalsIgnoreCase(String.valueOf(p.get("email")))) r = old;
            if (!r.has("doc_data")) {
                JSONObject d = new JSONObject();
                for (String[] f : DAILY) (d.has(f[0]) ? d.getJSONObject(f[0]) : d.put(f[0], o("external_attachments", new JSONObject())).getJSONObject(f[0])).put(f[1], "");
                r.put("doc_properties", o("doc_id", id("SAN")));
                r.put("doc_data", o("widget_data", o("daily", d)));
                r.put("history", new JSONArray().put(o("current_stage", "HS", "time", date + " " + now().substring(11), "submitted_by", or(p.get("email"), ""))));
                db("sanitation").add(r);
            }
            for (String[] f : DAILY) {
                String param = f[1].startsWith("page2") ? f[1] : f[1].toLowerCase().replace(' ', '_');
                if (p.containsKey(param)) daily(r, f[0]).put(f[1], p.get(param));
            }
            for (String sec : new String[]{"Campus", "Toilets", "Kitchen"}) {
                JSONObject att = daily(r, sec).getJSONObject("external_attachments");
                List<String> paths = new ArrayList<>();
                for (Multipart.Part f : files == null ? new ArrayList<Multipart.Part>() : files)
                    if (String.valueOf(f.name).toLowerCase().contains(sec.toLowerCase())) paths.add(save("sanitation", f));
                for (String path : or(p.get("hs_req_attachments_" + sec.toLowerCase()), "").split(",")) if (!path.isEmpty()) paths.add(path);
                for (String path : paths) att.put(String.valueOf(att.length()), o("file_path", path));
            }
            return;
        }
        r.put("attachments", groups(files, "sanitation", null));
        db("sanitation").add(r);
    }

    static String dailySanitation(Map<String, String> p) {
        String school = schoolOf(p.get("email"));
        for (JSONObject r : newest(db("sanitation")))
            if (r.optString("type").equals("daily") && r.optString("date").equals(p.get("today_date"))
                && (r.optString("email").equalsIgnoreCase(String.valueOf(p.get("email"))) || !school.isEmpty() && school.equalsIgnoreCase(r.optString("school_name"))))
                return new JSONArray().put(r).toString();
        return "[]";
    }

    static String sanitationDrill(Map<String, String> p) throws Exception {
        String[] q = or(p.get("que"), "/").split("/", 2);
        Map<String, Integer> counts = new LinkedHashMap<>();
        JSONObject schools = new JSONObject(), attachments = new JSONObject();
        for (JSONObject rep : db("sanitation")) {
            JSONObject sec = rep.optString("type").equals("daily") && rep.optString("date").equals(or(p.get("date"), day(0))) ? daily(rep, q[0]) : null;
            if (sec == null || q.length < 2 || !sec.optString(q[1]).equalsIgnoreCase(p.get("opt"))) continue;
            String dt = rep.optString("district"), name = rep.optString("school_name");
            counts.merge(dt, 1, Integer::sum);
            (schools.has(dt) ? schools : schools.put(dt, new JSONArray())).getJSONArray(dt).put(name);
            JSONArray paths = attachments.has(name) ? attachments.getJSONArray(name) : new JSONArray();
            for (String k : sec.getJSONObject("external_attachments").keySet()) paths.put(sec.getJSONObject("external_attachments").getJSONObject(k).getString("file_path"));
            attachments.put(name, paths);
        }
        return o("district_list", pairs(counts), "schools_list", schools, "attachment_list", attachments).toString();
    }

    // ---- doctors and doctor visits
    static void addDoctor(Map<String, String> p) {
        db("doctors").add(o("doc_properties", o("doc_id", id("DOC")), "added_by", p.get("email"), "doc_data", o("widget_data", o("page1", o("Personal Information",
            o("Name", p.get("doc_name"), "Registration No", p.get("rgs_no"), "Mobile", p.get("mobile"), "Current Working Place", p.get("current_working_place"),
                "Specialization", p.get("doc_specialization"), "Qualification", p.get("qualification_id")))))));
    }

    static String doctorVisit(Map<String, String> p, List<Multipart.Part> files) throws Exception {
        db("doctor_visits").add(o("doc_properties", o("doc_id", id("DV")), "email", p.get("email"), "school_name", schoolOf(p.get("email")),
            "doc_data", o("widget_data", o("Student Details", o("Hospital Unique ID", p.get("student_code"), "Name", p.get("student_name"), "Class", p.get("student_class"),
                "Section", p.get("student_section"), "doctor_visiting_date", p.get("doctor_visiting_date"), "Visiting_doctor_name", p.get("select_doc_name"), "remarks", p.get("remarks")))),
            "doc_attachments", groups(files, "doctor_visits", null)));
        return ok("Doctor visit report submitted successfully");
    }

    static String doctorVisits(Map<String, String> p) throws Exception {
        JSONArray a = new JSONArray();
        String school = schoolOf(p.get("email"));
        for (JSONObject v : newest(db("doctor_visits")))
            if (v.getJSONObject("doc_data").getJSONObject("widget_data").getJSONObject("Student Details").optString("doctor_visiting_date").equals(p.get("selected_date"))
                && (v.optString("email").equalsIgnoreCase(String.valueOf(p.get("email"))) || !school.isEmpty() && school.equalsIgnoreCase(v.optString("school_name")))) a.put(v);
        return o("submitted_students", a).toString();
    }

    // ---- field officers
    static void addFieldReport(Map<String, String> p, List<Multipart.Part> files, String time) throws Exception {
        String uid = or(p.get("student_code"), "");
        JSONObject s = student(uid);
        JSONObject details = o("Hospital Unique ID", uid,
            "Name", or(p.get("student_name"), s == null ? "" : page(s, "page1").optString("Name")),
            "Class", or(p.get("student_class"), s == null ? "" : page(s, "page2").optString("Class")),
            "Section", or(p.get("student_section"), s == null ? "" : page(s, "page2").optString("Section")),
            "Father Name", or(p.get("father_name"), s == null ? "" : page(s, "page2").optString("Father Name")),
            "mobile_number", or(p.get("mobile_number"), s == null ? "" : page(s, "page1").getJSONObject("Mobile").optString("mob_num")));
        JSONObject w = o("Student Details", details);
        String[][] sections = {{"Out Patient", "out_patient_"}, {"Emergency or Admitted", "emergency_"}, {"Review Cases", "review_"}};
        for (String[] sec : sections) {
            JSONObject o = new JSONObject();
            boolean filled = false;
            for (String k : FO_KEYS) {
                o.put(k, or(p.get(sec[1] + k.replace("hospialt", "hospital")), ""));
                filled |= !o.getString(k).isEmpty();
            }
            if (sec[1].equals("emergency_")) o.put("Doctor Advice", or(p.get("emergency_doctor_advice"), ""));
            if (sec[1].equals("review_")) o.put("review_caseclose", or(p.get("review_caseclose"), ""));
            if (filled) w.put(sec[0], o);
        }
        JSONObject att = groups(files, "field_officer", null);
        for (String path : or(p.get("attachments"), "").split(",")) if (!path.isEmpty()) att.getJSONObject("external_attachments").put(path.substring(path.lastIndexOf('/') + 1), o("file_path", path));
        db("field_officer_reports").add(o("doc_properties", o("doc_id", id("FO")), "user_type", p.get("user_type"), "email", p.get("email"),
            "history", new JSONArray().put(o("current_stage", "Field Officer", "time", time, "submitted_by", p.get("email"))), "doc_data", o("widget_data", w), "doc_attachments", att));
    }

    static String fieldReports(Map<String, String> p) {
        boolean fo = or(p.get("user_type"), "").endsWith("_FO");
        JSONArray a = new JSONArray();
        for (JSONObject r : newest(db("field_officer_reports"))) if (!fo || r.optString("email").equalsIgnoreCase(p.get("email"))) a.put(r);
        return a.toString();
    }

    // ---- chat and news
    static void addMessage(Map<String, String> p, List<Multipart.Part> files, String time) throws Exception {
        JSONObject u = user(p.get("email"));
        List<String> paths = paths(files, "chat");
        for (String s : or(p.get("attachments"), "").split(",")) if (!s.isEmpty()) paths.add(s);
        JSONObject att = new JSONObject();
        for (String path : paths) att.put(String.valueOf(att.length()), o("file_path", path));
        db("messages").add(o("user_id", u == null ? "" : u.optString("user_id"), "username", u == null ? "" : u.optString("username"), "email", p.get("email"),
            "message", p.get("message"), "created_at", time, "replay_msg", or(p.get("replay_msg"), ""), "replay_msg_user", or(p.get("replay_msg_user"), ""), "attachments", att));
    }

    static String chat(Map<String, String> p, List<Multipart.Part> files) throws Exception {
        if (!p.containsKey("message")) return new JSONArray(db("messages")).toString();
        if (p.get("message").trim().isEmpty() && files.isEmpty()) return fail("Message is empty");
        addMessage(p, files, now());
        return ok("Message sent");
    }

    static String chatToEhr(Map<String, String> p) throws Exception {
        JSONObject att = new JSONObject(or(p.get("attachments"), "{}"));
        List<String> paths = new ArrayList<>();
        for (String k : att.keySet()) paths.add(att.getJSONObject(k).getString("file_path"));
        return ehrAttach(p.get("unique_id"), paths);
    }

    static String addNews(Map<String, String> p, List<Multipart.Part> files) throws Exception {
        JSONObject u = user(p.get("email"));
        JSONObject n = o("news_feed", or(p.get("news_feed"), ""), "username", u == null ? or(p.get("username"), "") : u.optString("username"), "email", p.get("email"), "date", day(0));
        JSONArray att = new JSONArray();
        for (String path : paths(files, "news")) att.put(o("file_path", path));
        if (att.length() > 0) n.put("file_attachment", att);
        db("news").add(n);
        return ok("News posted successfully");
    }
}
