/*
 * Shows school health criteria as a list with one text row per record, reading the caller's list
 * by reference each time. getView inflates school_health_critetia_helping anew for each row,
 * prints the record's text to standard output and sets it on the row's TextView.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.SchoolHealthCritetiaPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

public class SchoolHealthCritetiaAdapter extends BaseAdapter {
    ArrayList<SchoolHealthCritetiaPojo> schoolHealthCritetiaPojos;
    Context context;

    public SchoolHealthCritetiaAdapter(Context context, ArrayList<SchoolHealthCritetiaPojo> schoolHealthCritetiaPojos) {
        this.context = context;
        this.schoolHealthCritetiaPojos = schoolHealthCritetiaPojos;
    }

    @Override
    public int getCount() {
        return schoolHealthCritetiaPojos.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the record.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // View.inflate with a null parent creates a new row on each call; the recycled view
        // argument is ignored.
        View v = View.inflate(context, R.layout.school_health_critetia_helping, null);
        TextView SchoolHealthCritetiatv = (TextView) v.findViewById(R.id.SchoolHealthCritetiatv);
        System.out.println("school adapter : " + schoolHealthCritetiaPojos.get(i).getSchoolHealthCritetiastr());
        SchoolHealthCritetiatv.setText(schoolHealthCritetiaPojos.get(i).getSchoolHealthCritetiastr());
        return v;
    }
}
