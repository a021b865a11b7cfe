// Backend stand-in (the real server can't be had here): in-memory records seeded from stubs/server/seed.json, plus file storage.
package stubs.backend;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

final class Store {
    static final File SEED = new File("stubs/server"), FILES = new File("target/backend-files");
    static final String[] GROUPS = {"external_attachments", "Digital_Images", "Discharge_Summary", "Lab_Reports", "Payments_Bills", "Prescriptions"};
    static final Map<String, List<JSONObject>> db = new HashMap<>();
    static final Map<String, String[]> locks = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    static int seq;

    static void load() throws Exception {
        db.clear();
        locks.clear();
        String text = new String(Files.readAllBytes(new File(SEED, "seed.json").toPath()), "UTF-8");
        for (int d = 0; d <= 400; d++) text = text.replace("@TODAY-" + d + "@", day(-d));
        JSONObject seed = new JSONObject(text.replace("@TODAY@", day(0)));
        for (String k : seed.keySet()) db.put(k, new ArrayList<>());
        for (String k : new String[]{"districts", "schools", "users", "news", "attendance"})
            for (JSONObject r : list(seed.getJSONArray(k))) db.get(k).add(r);
        for (JSONObject s : list(seed.getJSONArray("students"))) Api.saveStudent("", map(s), null);
        for (JSONObject s : list(seed.getJSONArray("students"))) if (s.has("ehr_attachments")) Api.ehrAttach(s.getString("unique_id"), java.util.Arrays.asList(s.getString("ehr_attachments").split(",")));
        for (JSONObject d : list(seed.getJSONArray("doctors"))) Api.addDoctor(map(d));
        for (JSONObject r : list(seed.getJSONArray("requests"))) {
            JSONObject doc = Api.newRequest(map(r), null, r.getString("time"));
            JSONObject reply = r.optJSONObject("doctor_reply");
            if (reply != null) Api.updateRequest(doc, map(reply), null, "Doctor", reply.getString("time"));
        }
        for (JSONObject r : list(seed.getJSONArray("sanitation"))) Api.addSanitation(map(r), null, r.getString("date"));
        for (JSONObject r : list(seed.getJSONArray("field_officer_reports"))) Api.addFieldReport(map(r), null, r.getString("time"));
        for (String k : new String[]{"hb", "bmi"}) for (JSONObject r : list(seed.getJSONArray(k))) Api.addValue(k, map(r), r.getString("date"));
        for (JSONObject r : list(seed.getJSONArray("messages"))) Api.addMessage(map(r), null, r.getString("time"));
    }

    static List<JSONObject> db(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.optJSONObject(i));
        return l;
    }

    static Map<String, String> map(JSONObject o) {
        Map<String, String> m = new HashMap<>();
        for (String k : o.keySet()) m.put(k, o.optString(k));
        return m;
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        } catch (Exception e) { throw new RuntimeException(e); }
        return o;
    }

    static JSONObject copy(JSONObject o) throws Exception { return new JSONObject(o.toString()); }

    static JSONArray items(String csv) {
        JSONArray a = new JSONArray();
        for (String s : (csv == null ? "" : csv).split(",")) if (!s.trim().isEmpty()) a.put(s.trim());
        return a;
    }

    static String day(int offset) { return LocalDate.now().plusDays(offset).toString(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String id(String prefix) { return prefix + System.currentTimeMillis() + (++seq); }

    static JSONObject user(String email) {
        for (JSONObject u : db("users")) if (u.optString("email").equalsIgnoreCase(String.valueOf(email))) return u;
        return null;
    }

    static JSONObject school(String name) {
        for (JSONObject s : db("schools")) if (s.optString("school_name").equalsIgnoreCase(String.valueOf(name))) return s;
        return null;
    }

    static String districtId(String name) {
        for (JSONObject d : db("districts")) if (d.optString("dt_name").equalsIgnoreCase(name)) return d.optJSONObject("_id").optString("$id");
        return "";
    }

    /** HYD_61602_ for hyd.61602.hs@school.example, as the app builds student ids. */
    static String prefix(String email) {
        String[] t = String.valueOf(email).split("\\.");
        return t.length < 3 ? "\u0000" : t[0].toUpperCase() + "_" + t[1] + "_";
    }

    static String schoolOf(String email) {
        JSONObject u = user(email);
        return u == null ? "" : u.optString("schoolName");
    }

    /** Stores an uploaded file under target/backend-files and gives its file_path (relative to /PaaS/healthcare/). */
    static String save(String dir, Multipart.Part part) throws Exception {
        String path = "uploads/" + dir + "/" + System.currentTimeMillis() + "_" + (++seq) + "_" + part.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        File f = new File(FILES, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), part.data);
        return path;
    }

    /** The six attachment groups, each {key: {file_path}}; a file part named like a group (with or without []) goes there, others to external_attachments. */
    static JSONObject groups(List<Multipart.Part> files, String dir, JSONObject into) throws Exception {
        JSONObject g = into != null ? into : new JSONObject();
        for (String k : GROUPS) if (!g.has(k)) g.put(k, new JSONObject());
        for (Multipart.Part f : files == null ? new ArrayList<Multipart.Part>() : files) {
            String name = String.valueOf(f.name).replace("[]", ""), key = "external_attachments";
            for (String k : GROUPS) if (k.equalsIgnoreCase(name)) key = k;
            String path = save(dir, f);
            g.getJSONObject(key).put(path.substring(path.lastIndexOf('/') + 1), o("file_path", path));
        }
        return g;
    }

    static File file(String path) {
        String p = path.replaceAll("^[./]+", "");
        if (p.contains("..")) return null;
        for (File base : new File[]{FILES, new File(SEED, "files")}) {
            File f = new File(base, p);
            if (f.isFile()) return f;
        }
        return null;
    }
}
