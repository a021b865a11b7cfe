/*
 * Pairs a stage name with that stage's permission JSON object. It also defines three int codes, VD
 * 125, ED 126 and NN 127. AppSection compares a section's permissions field with ED before
 * checking mandatory widgets, and AppPage compares it with NN before collecting attachments.
 */
package com.valsafen.mednoteforms.connect;

import java.util.Arrays;

import org.json.JSONObject;

public class AppPermission {

    public final static int VD = 125;
    public final static int ED = 126;
    public final static int NN = 127;

    private String stage_name;

    Arrays[] view_permission;
    Arrays[] edit_permission;
    private JSONObject stage_permission_object = null;

    public void AddViewPermission (Arrays[] view_permission) {
        this.view_permission = view_permission;
    }

    public void AddEditPermission (Arrays[] edit_permission) {
        this.edit_permission = edit_permission;
    }


    public JSONObject GetPermissionObject() {
        return stage_permission_object;
    }

    public String GetStageName() {
        return stage_name;
    }


    public void SetPermissionObject(JSONObject stage_permission_object) {
        this.stage_permission_object = stage_permission_object;
    }

    public void SetStageName(String stage_name) {
        this.stage_name = stage_name;
    }
}
