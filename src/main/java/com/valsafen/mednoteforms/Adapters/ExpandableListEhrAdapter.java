package com.valsafen.mednoteforms.Adapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class groups with their student ids; the screen handles the child taps. The two check-state
 * arguments are not used (callers pass null).
 */
public class ExpandableListEhrAdapter extends EHRExpandAdapter {

    public ExpandableListEhrAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild,
                                    ArrayList<Boolean> isCheckedHeader, HashMap<String, List<Boolean>> listIsCheckedChild) {
        super(context, listDataHeader, listDataChild);
    }
}
