/*
 * Represents one section as an ordered list of widgets built from the section's JSON object, plus
 * a key flag, a permissions code and four screen coordinates. AddWidgets walks the object's keys,
 * skips the "dont_use_this_name" metadata key, and turns each remaining entry into an AppWidget.
 * CheckForMandatory reaches the widgets only when permissions equals AppPermission.ED.
 * GetAttachPaths collects the device paths of file widgets.
 */
package com.valsafen.mednoteforms.connect;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSection {

    public String Abandoned_Name = "dont_use_this_name";
    public LinkedList<AppWidget> WidgetList = new LinkedList<AppWidget>();
    private JSONObject section_object;
    private String title;
    private int widget_count;
    private boolean key=false;

    /**
     * The screen positions for name and value, including valueY declared further down, are each 0
     * until their setter runs.
     */
    private int nameX=0;

    private int nameY=0;

    /**
     * Compared with AppPermission codes. The default 0 matches neither ED nor NN, so such a
     * section skips mandatory checks but still gives attachment paths.
     */
    public int permissions = 0;

    private int valueX=0;

    public int getScreenNameX(){

        return nameX;

    }

    public int getScreenNameY(){

        return nameY;

    }

    public int getScreenValueX(){

        return valueX;

    }

    public int getScreenValueY(){

        return valueY;

    }

    public void setScreenNameX(int nameX){

        this.nameX=nameX;
    }
    public void setScreenNameY(int nameY){

        this.nameY=nameY;
    }

    public void setScreenValueX(int valueX){

        this.valueX=valueX;
    }
    private int valueY=0;


    public void setScreenValueY(int valueY){

        this.valueY=valueY;
    }

    public boolean GetKey(){

        return this.key;
    }

    /**
     * Reads the int "order" first, so a widget object without it throws JSONException before
     * anything is added to WidgetList.
     */
    public void AddNewWidget (String widget_name,JSONObject widgetObject) throws JSONException {

        AppWidget widget = new AppWidget();
        widget.order=widgetObject.getInt("order");


        Log.v("WIDGETNAME======41",widget_name);
        widget.SetWidgetName(widget_name);
        widget.SetWidgetObject(widgetObject);
        widget.SetProperties(widgetObject);

        WidgetList.add(widget);
    }

    public String CheckForMandatory(ArrayList<AppWidget> widgetList,String pid) {
        if (this.permissions == AppPermission.ED) {
            for (int i = 0; WidgetList.size() - 1 >= i; i++) {
                AppWidget widget = WidgetList.get(i);
                widget.CheckForMandatory(widgetList,pid);
            }
        }
        // Returns pid unchanged, whether or not the widgets were checked.
        return pid;
    }

    public void GetAttachPaths (ArrayList<String> path_arr) {
        for (int i = 0; WidgetList.size() - 1 >= i; i++) {
            AppWidget widget = WidgetList.get(i);
            // Adds only FILE widgets that have a non-null device path. path_arr is appended to and
            // never cleared here, so one list can gather paths from many sections.
            if (widget.type == AppWidget.WidgetType.FILE && widget.GetDevicePath() != null) {
                path_arr.add(widget.GetDevicePath());
            }
        }
    }

    @SuppressLint("LongLogTag")
    public void AddWidgets () throws JSONException {
        JSONObject obj;
        // The loop runs widget_count times over the keys, and the metadata key uses up one step
        // without adding a widget. With a count of 3 and keys a, the metadata key, b and c, only a
        // and b are added.
        int widgets_cnt = GetWidgetCnt();
        Iterator<String> keysObj = section_object.keys();
        Iterator<String> widgetS=section_object.keys();
        for (int i=0;widgets_cnt > i;i++) {
            try {
                String widget_title = widgetS.next();
                if(!widget_title.equals(Abandoned_Name)){
                    Log.e("Widget Nameeeeeeeeeeeeeeeeeeeeee ",widget_title);
                    obj = section_object.getJSONObject(widget_title);
                    AddNewWidget(widget_title,obj);
                }

            } catch (JSONException e) {
                // A widget entry that is not an object or lacks an int order ends the loop, and
                // the widgets added before it stay in the list.
                e.printStackTrace();
                break;
            }

        }

    }

    public JSONObject GetSectionObject() {
        return section_object;
    }

    public String GetSectionTitle() {
        return title;
    }

    /**
     * Uses a zero-based index into WidgetList, in the order AddWidgets added the widgets.
     */
    public AppWidget GetWidget (int widgetno) {
        return WidgetList.get(widgetno);
    }

    /**
     * Returns the count stored by SetWidgetCnt, which bounds the AddWidgets loop and includes the
     * metadata key's step.
     */
    public int GetWidgetCnt() {
        return widget_count;
    }


    /**
     * Sets key to true only when the "key" string is exactly "TRUE"; "true" or any other string
     * gives false. A missing "key" throws inside the try and leaves the flag unchanged.
     */
    public void SetProperties(JSONObject widgetproperties){

        try {
            widgetproperties.getString("type").equals("SBreak");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if(widgetproperties.getString("key").equals("TRUE")){
                this.key=true;

            }else{
                this.key=false;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void SetSectionObject(JSONObject section_object) {
        this.section_object = section_object;
    }

    public void SetSectionTitle(String section_title) {
        this.title = section_title;
    }

    public void SetWidgetCnt(int widget_count) {
        this.widget_count = widget_count;
    }
}
