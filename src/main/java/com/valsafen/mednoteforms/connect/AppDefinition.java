/*
 * Holds a parsed application definition: JSON objects for pages, permissions, header and print
 * template, plus counts and metadata that callers set. Callers must set the counts and JSON
 * objects first. AddPages then builds PageList by fetching pages keyed "1" up to the page count.
 * AddPermissions builds PermissionList from the permissions object's keys. checkForMandatory
 * passes the caller's widget list to every page, which passes it on to its sections and their
 * widgets.
 */
package com.valsafen.mednoteforms.connect;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.TableLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppDefinition {

    public static final String LABEL_USE_PROFILE_HEADER ="use_profile_header";

    public JSONObject printtemplate;
    public final static String NOTIFICATION_PARAM = "notification_parameters";
    public final static String PRINT_TEMPLATE = "print_template";

    private JSONObject app_def_obj;

    public final static String APP_DEF = "app_template";

    public final static String APP_HEADER = "application_header";
    public JSONObject application_header;

    public final static String APP_ID = "app_id";
    private String id;

    public final static String APP_NAME = "app_name";
    private String name;

    final public static String APP_PAGES = "pages";
    private JSONObject pages_object;
    private int pages_count;

    public final static String APP_PERMISSIONS = "permissions";
    private JSONObject permissions_object;
    private int permissions_count;

    public final static String APP_PROPERTIES = "app_properties";

    public final static String APP_STATUS = "status";
    private String status;

    public final static String APP_CREATED = "app_created";
    private String created;

    public static final String HEADER_DETAILS = "header_details";

    public static final String DOC_APPROVAL_HISTORY = "approval_history";

    public static final String COMPANY_NAME = "company_name";
    /**
     * Static, so setting it through any instance changes what every instance returns from
     * GetCompanyName.
     */
    public static String CompanyName;

    public static final String COMPANY_ADDRESS = "company_address";
    /**
     * Static, so it is shared by all instances in the same way as CompanyName.
     */
    public static String CompanyAddress;

    public static final String STAGES = "stages";
    private ArrayList<String> stages;

    private JSONArray StagesArrayObj;

    private JSONObject root_obj;
    private String logo_url = "";
    private String template_url = "";
    /**
     * Starts empty, and no shown method adds to it.
     */
    public ArrayList<NotificationParam> NotificationList = new ArrayList<NotificationParam>();

    public int medi_tab_index;


    /**
     * Non-static inner class, so creating one needs an enclosing instance, e.g. appDef.new
     * NotificationParam().
     */
    public class NotificationParam {
        public String pageNumber = "";
        public String section = "";
        public String field = "";
    }

    static final String REDIRECTED_STAGE_NAME = "redirected_stage";

    static final String REASON = "reason";

    /**
     * Pages in insertion order. AddPages only appends, so calling it twice without removeAllPages
     * adds every page twice.
     */
    public final LinkedList<AppPage> PageList = new LinkedList<AppPage>();

    public final LinkedList<AppPermission> PermissionList = new LinkedList<AppPermission>();

    ArrayList<AppWidget> FileAttachWidgets = new ArrayList<AppWidget>();

    /**
     * Wraps pageObject in a new AppPage and appends it. The page's sections are not built here;
     * the page's own AddSections does that.
     */
    public void AddNewPage (int pageno, JSONObject pageObject) {
        AppPage page = new AppPage();
        page.SetPageNo(pageno);
        page.SetPageObject(pageObject);
        PageList.add(page);
    }

    public void AddNewPermission (String stage_name,JSONObject Permission_obj) {
        AppPermission permission = new AppPermission();
        permission.SetStageName(stage_name);
        permission.SetPermissionObject(Permission_obj);
        PermissionList.add(permission);
    }


    @SuppressLint("LongLogTag")
    public void AddPages () {
        // Needs SetAppPagesCnt and SetAppPages called first. With a count of 0 the loop never runs
        // and PageList stays unchanged.
        int pages_cnt = GetAppPagesCnt();
        Log.v("AddPages total no of pages",String.valueOf(GetAppPagesCnt()));
        JSONObject obj = null;
        // Pages are looked up by the string keys "1", "2" and so on up to the count. The first
        // missing or non-object entry ends the loop: with count 3 and keys "1" and "3", only page
        // 1 is added.
        for (int i=1;pages_cnt >= i;i++) {
            try {
                obj = pages_object.getJSONObject(String.valueOf(i));
            } catch (JSONException e) {
                e.printStackTrace();
                break;
            }
            AddNewPage(i, obj);
        }
        Log.v("Page size",String.valueOf(PageList.size()));
    }



    /**
     * Takes permissions_count keys from the permissions object, in its key iteration order, and
     * adds one AppPermission per stage name. A stage value that is not a JSON object ends the
     * loop, and the stages added before it stay in the list.
     */
    public void AddPermissions (AppDefinition appDef) {

        int permissions_cnt = GetAppPermissionsCnt();
        Iterator<String> stageNames = permissions_object.keys();
        JSONObject obj = null;
        for (int i=0;permissions_cnt > i;i++) {
            try {
                String stage_name = stageNames.next();
                obj = permissions_object.getJSONObject(stage_name);
                AddNewPermission(stage_name,obj);
            } catch (JSONException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Clears only PageList. The counts and the pages object stay set, so AddPages can rebuild the
     * same pages afterwards.
     */
    public void removeAllPages () {
        PageList.clear();
    }
    /**
     * Passes the same widgets list and pid to each page in list order. Each page's returned value
     * is discarded, so any effect comes through the widgets themselves.
     */
    public void checkForMandatory(ArrayList<AppWidget> widgets,String pid){
        for (int i=0;PageList.size()-1 >= i;i++) {
            AppPage page = PageList.get(i);
            page.checkForMandatory(widgets,pid);
        }
    }

    public JSONArray GetAllStageObj() {
        return StagesArrayObj;
    }

    public ArrayList<String> GetAllStages() {
        return stages;
    }

    public JSONObject GetAppDefObj() {
        return app_def_obj;
    }


    public JSONObject GetAppHeaderObj() {
        return application_header;
    }


    @SuppressLint("LongLogTag")
    public JSONObject GetPrintTemplateObj() {
        // Needs printtemplate to be non-null, because toString() is called on it for the log
        // before it is returned.
        Log.v("TEMPLATEIMAGESSSSSSSSSS---------150",printtemplate.toString());
        return printtemplate;
    }


    public String GetAppName() {
        return name;
    }

    public JSONObject GetAppPages() {
        return pages_object;
    }

    public int GetAppPagesCnt() {
        return pages_count;
    }

    public JSONObject GetAppPermissions() {
        return permissions_object;
    }

    public int GetAppPermissionsCnt() {
        return permissions_count;
    }

    public String GetCompanyAddress() {
        return CompanyAddress;
    }

    public String GetCompanyName() {
        return CompanyName;
    }

    public String GetLogoUrl () {
        return logo_url;
    }

    public String GetTemplateUrl () {
        return template_url;
    }


    /**
     * Uses a zero-based index into PageList, while page numbers from AddPages start at 1, so
     * GetPage(0) returns page number 1.
     */
    public AppPage GetPage (int pageno) {
        return PageList.get(pageno);
    }

    /**
     * Uses a zero-based index into PermissionList, in the order AddPermissions added the stages.
     * An index outside the list throws IndexOutOfBoundsException.
     */
    public AppPermission GetPermission (int permissionno) {
        return PermissionList.get(permissionno);
    }

    public JSONObject GetRootObject () {
        return root_obj;
    }

    public void SetAllStageObj(JSONArray stages) {
        this.StagesArrayObj = stages;
    }


    public void SetAllStages(ArrayList<String> stages) {
        this.stages = stages;
    }

    public void SetAppCreatedAt(String created) {
        this.created = created;
    }

    public void SetAppDefObj(JSONObject app_def_obj) {
        this.app_def_obj = app_def_obj;
    }


    public void SetAppHeaderObj(JSONObject application_header) {
        this.application_header = application_header;
    }

    @SuppressLint("LongLogTag")
    public void SetPrintTemplateObj(JSONObject printtemplate) {
        this.printtemplate = printtemplate;
        // Calls toString() on the stored object for logging, so the argument must be non-null.
        Log.v("TEMPLATEIMAGESSSSSSSSSS---------233",this.printtemplate.toString());
    }
    public void SetAppId(String id) {
        this.id = id;
    }

    public void SetAppName(String name) {
        this.name = name;
    }

    public void SetAppPages(JSONObject pages_object) {
        this.pages_object = pages_object;
    }

    public void SetAppPagesCnt(int pages_count) {
        this.pages_count = pages_count;
    }

    public void SetAppPermissions(JSONObject permissions_object) {
        this.permissions_object = permissions_object;
    }

    public void SetAppPermissionsCnt(int permissions_count) {
        this.permissions_count = permissions_count;
    }

    public void SetAppStatus(String status) {
        this.status = status;
    }

    public void SetCompanyAddress(String CompanyAddress) {
        AppDefinition.CompanyAddress = CompanyAddress;
    }

    public void SetCompanyName(String CompanyName) {
        AppDefinition.CompanyName = CompanyName;
    }

    public boolean IF_APOLLO_HOPSITAL = false;

    public boolean IF_FIRST_STAGE_USER = false;

    public void SetLogoUrl(String logo_url) {
        this.logo_url = logo_url;
    }

    @SuppressLint("LongLogTag")
    public void SetTemplateUrl(String pfofileurl) {
        this.template_url = pfofileurl;
        Log.v("TEMPLATEIMAGESSSSSSSSSS---------278",this.template_url );
    }
    public void SetRootObject(JSONObject obj) {
        this.root_obj = obj;

    }
    public boolean USE_PROFILE_HEADER = false;

    public TableLayout medicine_table = null;
    public boolean medicine_table_created = false;

    int RT_FAIL = 1;
    int RT_SUC = 0;

}
