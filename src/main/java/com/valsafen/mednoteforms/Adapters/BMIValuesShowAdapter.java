package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.valsafen.mednoteforms.Pojos.BMIValuesShowPojo;

import java.util.ArrayList;

/**
 * List adapter for BMI values (BMIValueShow only declares a field of this type).
 */
public class BMIValuesShowAdapter extends ArrayAdapter<BMIValuesShowPojo> {

    public BMIValuesShowAdapter(Context context, ArrayList<BMIValuesShowPojo> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
