/*
 * Builds one search-result row per district, putting the district name into the shared search row
 * layout, read by position from the list passed to the constructor.
 */
package com.valsafen.mednoteforms.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsafen.mednoteforms.Pojos.EHRDistrictsPojo;
import com.valsafen.mednoteforms.R;

import java.util.ArrayList;

public class EHRDistrictsAdapter extends BaseAdapter{
    ArrayList<EHRDistrictsPojo>ehrDistrictsPojos;
    Context context;

    public EHRDistrictsAdapter(ArrayList<EHRDistrictsPojo> ehrDistrictsPojos, Context context) {
        this.ehrDistrictsPojos = ehrDistrictsPojos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return ehrDistrictsPojos.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the district pojo, so code handling a pick must fetch the
        // item from the list by that index.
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
        ehrSearchText.setText(ehrDistrictsPojos.get(position).getDisName());
        return view;
    }
}
