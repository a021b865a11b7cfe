/*
 * Renders each school pojo as a single search row holding the school name, looked up by position
 * in the list supplied to the constructor each time a row is drawn.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.EHRSchoolPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

public class EHRSchoolAdapter extends BaseAdapter {
    Context context;
    ArrayList<EHRSchoolPojo> ehrSchoolPojos;

    public EHRSchoolAdapter(Context context, ArrayList<EHRSchoolPojo> ehrSchoolPojos) {
        this.context = context;
        this.ehrSchoolPojos = ehrSchoolPojos;
    }

    @Override
    public int getCount() {
        return ehrSchoolPojos.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is returned in place of the pojo, so anything reacting to a selection needs
        // the list and this index to reach the school.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = View.inflate(context, R.layout.ehr_search_helping, null);
        TextView ehrSearchText = view.findViewById(R.id.ehrSearchText);
        ehrSearchText.setText(ehrSchoolPojos.get(position).getSchool_name());
        return view;
    }
}
