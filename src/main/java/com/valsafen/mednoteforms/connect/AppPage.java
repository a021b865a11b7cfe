/*
 * Represents one page of the definition as an ordered list of sections built from the page's JSON
 * object. AddSections reads each key's nested metadata object for an integer order, sorts the keys
 * by it, and appends one AppSection per key. The sections' widgets are not built here.
 * checkForMandatory and GetAllAttachPaths walk SectionList in order and hand the caller's list to
 * each section.
 */
package com.valsafen.mednoteforms.connect;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPage {

    /**
     * Key of the nested metadata object that every section entry must carry; AddSections reads its
     * "order" field.
     */
    public String Abandoned_Name = "dont_use_this_name";
    public static int count = 0;
    public LinkedList<String> NameList = new LinkedList<String>();
    public LinkedList<AppSection> SectionList = new LinkedList<AppSection>();
    private int pageno;
    private JSONObject page_object;
    private int sections_count;
    public Object tag;

    public void AddNewSection (String section_title,JSONObject sectionObject) {
        AppSection section = new AppSection();
        section.SetSectionTitle(section_title);
        section.SetSectionObject(sectionObject);
        SectionList.add(section);
    }

    /**
     * Returns the given pid unchanged and ignores each section's result, so only side effects on
     * the widgets matter.
     */
    public String checkForMandatory(ArrayList<AppWidget> widgetList,String pid){
        for (int i = 0; SectionList.size() - 1 >= i; i++) {
            AppSection section = SectionList.get(i);
            section.CheckForMandatory(widgetList,pid);
        }
        return pid;
    }
    public void GetAllAttachPaths (ArrayList<String> path_arr) {
        for (int i = 0; SectionList.size() - 1 >= i; i++) {
            AppSection section = SectionList.get(i);
            // Skips sections whose permissions equal NN (127). Any other value, including the
            // default 0, contributes its file paths.
            if (section.permissions != AppPermission.NN) {
                section.GetAttachPaths(path_arr);
            }
        }
    }

    @SuppressLint("LongLogTag")
    public void AddSections () throws JSONException {

        int secs_cnt = GetSectionCnt();

        JSONObject obj = null;
        Iterator<String> keys = page_object.keys();
        Map<Integer, String> moa = new HashMap<Integer, String>();
        while( keys.hasNext() ) {
            String key = keys.next();
            Log.e("sec insideeeeeeeeeee", key);
            // Every key of the page object must hold an object with this nested metadata object
            // and an int "order". Otherwise JSONException escapes the method before any section is
            // added.
            JSONObject secorderobj = page_object.getJSONObject(key).getJSONObject(Abandoned_Name);
            Log.e("dont oderrrrrrrrrrrrrrrrrrrrrrrrrr", String.valueOf(secorderobj.getInt("order")));
            // Keyed by order, so if two sections share an order value, only the one iterated later
            // is kept.
            moa.put(secorderobj.getInt("order"),key);
        }
        // sections are added in ascending "order" value
        Map<Integer, String> treeMap = new TreeMap<Integer, String>(
                moa);
        Iterator<String> obk = page_object.keys();
        String secmenu = "";
        // Entries come out in ascending order value: keys with orders 5, 2 and 9 are added as the
        // order-2, order-5 and then order-9 sections.
        for (Map.Entry<Integer, String> entry : treeMap.entrySet()) {
            secmenu = entry.getValue();
            obj = null;
            try {
                // Each key here already yielded an object in the first loop, so this lookup
                // returns that same object.
                obj = page_object.getJSONObject(secmenu);
            } catch (JSONException e) {
                e.printStackTrace();

            }
            AddNewSection(secmenu, obj);
        }

        Log.e("AddSecTions section length",String.valueOf(SectionList.size()));
    }

    public int GetPageNo(){
        return pageno;
    }

    public JSONObject GetPageObject() {
        return page_object;
    }

    /**
     * Uses a zero-based index into SectionList, which is sorted by ascending order value.
     */
    public AppSection GetSection (int secno) {
        Log.v("AppPage",String.valueOf(SectionList.size()));
        return SectionList.get(secno);
    }

    /**
     * Returns whatever SetSectionCnt stored, which can differ from SectionList.size() after
     * AddSections.
     */
    public int GetSectionCnt() {
        return sections_count;
    }

    public Object getTag(){
        return tag;
    }

    public void SetPageNo(int pageno){
        this.pageno = pageno;
    }

    public void SetPageObject(JSONObject page_object) {
        this.page_object = page_object;
    }

    public void SetSectionCnt(int sections_count) {
        this.sections_count = sections_count;
    }

    public void setTag(Object tag){
        this.tag = tag;
    }
}
