/*
 * Produces a search row per student ID, filling the shared one-text layout with the ID string of
 * the pojo at that position in the list handed to the constructor.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.EHRStudentIdPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

public class EHRStudentIdAdapter extends BaseAdapter{
    ArrayList<EHRStudentIdPojo>ehrStudentIdPojos;
    Context context;

    public EHRStudentIdAdapter(ArrayList<EHRStudentIdPojo> ehrStudentIdPojos, Context context) {
        this.ehrStudentIdPojos = ehrStudentIdPojos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ehrStudentIdPojos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the plain position rather than the pojo, so a click handler must read the
        // student entry from the list at that index itself.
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
        ehrSearchText.setText(ehrStudentIdPojos.get(position).getStudentId());
        return view;
    }
}
